/*
 * Orders candidate next characters for a context using n-gram counts.
 */
package com.telravo.machinelearning.nlp

interface RankingModel {

    // Best first.
    fun rank(context: String, nGrams: NGrams): List<Char>
}
