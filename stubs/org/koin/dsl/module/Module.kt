// Stand-in for Koin 1.0's module DSL.
package org.koin.dsl.module

import android.app.Application

class Module : HashMap<Class<*>, Lazy<Any>>() {
    lateinit var application: Application

    inline fun <reified T : Any> bean(noinline definition: Module.() -> T) = put(T::class.java, lazy { definition() })

    /**
     * A missing type throws NoSuchElementException here; Koin throws NoBeanDefFoundException.
     */
    inline fun <reified T : Any> get() = getValue(T::class.java).value as T
}

fun module(declare: Module.() -> Unit) = Module().apply(declare)
