/*
 * Ranks next characters by frequency share after the context, else by shorter suffixes' scores
 * scaled by 0.4 per dropped character.
 */
package com.telravo.machinelearning.nlp

class StupidBackoffRanking : RankingModel {

    override fun rank(context: String, nGrams: NGrams) = score(context, nGrams).entries.sortedByDescending { it.value }.map { it.key }

    private fun score(context: String, nGrams: NGrams): Map<Char, Double> {
        val backoff = if (context.isEmpty()) emptyMap() else score(context.drop(1), nGrams).mapValues { 0.4 * it.value }
        val counts = nGrams.counts[context].orEmpty()
        val total = counts.values.sum().toDouble()
        // Plus keeps the right map's value, so direct frequencies replace backoff scores.
        return backoff + counts.mapValues { it.value / total }
    }
}
