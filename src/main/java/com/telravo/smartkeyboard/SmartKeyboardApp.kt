/*
 * Application entry point that starts Koin dependency injection with the prediction module and
 * then initializes the interstitial ad singleton, once per process.
 */
package com.telravo.smartkeyboard

import android.app.Application

import com.telravo.smartkeyboard.ads.InterstitialAdsSingleton
import com.telravo.smartkeyboard.di.predictModule

import org.koin.android.ext.android.startKoin

class SmartKeyboardApp : Application() {

    private var mInstance: SmartKeyboardApp? = null

    override fun onCreate() {
        super.onCreate()
        mInstance = this

        startKoin(this, listOf(predictModule))
        InterstitialAdsSingleton.init(this)
    }
}
