/*
 * Koin definitions for next-letter prediction: a map read from the bundled asset is passed to
 * NGrams, and SmartKeyboard injects that NGrams together with the RankingModel bound here.
 */
package com.telravo.smartkeyboard.di

import com.telravo.machinelearning.nlp.NGrams
import com.telravo.machinelearning.nlp.RankingModel
import com.telravo.machinelearning.nlp.StupidBackoffRanking

import java.io.ObjectInputStream

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.module

val predictModule = module {
    // Language model deserialized from the bundled asset
    bean {
        // use closes the asset stream once its single object has been read.
        ObjectInputStream(androidApplication().assets.open("saved_model")).use {
            it.readObject() as HashMap<String, MutableMap<Char, Int>>
        }
    }

    bean { NGrams(get()) }

    bean<RankingModel> { StupidBackoffRanking() }
}
