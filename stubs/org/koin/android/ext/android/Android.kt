// Stand-in for Koin 1.0's start and injection.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks

import org.koin.dsl.module.Module

val beans = Module()

fun startKoin(application: Application, modules: List<Module>) = modules.forEach {
    it.application = application
    beans.putAll(it)
}

/**
 * A missing bean throws NoSuchElementException in this stub, unlike Koin's own
 * definition-not-found error.
 */
inline fun <reified T : Any> ComponentCallbacks.inject() = lazy { beans.get<T>() }
