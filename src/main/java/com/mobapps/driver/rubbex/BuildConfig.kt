package com.mobapps.driver.rubbex

/** Written by hand (the Android build would generate it): the build's fields and the server settings. */
object BuildConfig {
    const val APPLICATION_ID = "com.mobapps.driver.rubbex"
    const val VERSION_CODE = 1
    const val VERSION_NAME = "1.0"
    const val DEBUG = true
}
