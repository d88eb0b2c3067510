// Stand-in for the ad service.
package com.telravo.smartkeyboard.ads

import android.content.Context

object InterstitialAdsSingleton {

    /**
     * The context is ignored and nothing is set up.
     */
    fun init(context: Context) {}
}
