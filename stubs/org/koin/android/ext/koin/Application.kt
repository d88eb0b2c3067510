// Stand-in for Koin 1.0's androidApplication().
package org.koin.android.ext.koin

import org.koin.dsl.module.Module

fun Module.androidApplication() = application
