package com.mobapps.driver.rubbex

/**
 * Written by hand (the Android build would generate it): the build's fields and the server settings,
 * which point at the stand-ins that stubs/start runs on this machine.
 */
object BuildConfig {
    const val APPLICATION_ID = "com.mobapps.driver.rubbex"
    const val VERSION_CODE = 1
    const val VERSION_NAME = "1.0"
    const val DEBUG = true

    const val PARSE_SERVER_URL = "http://127.0.0.1:1337/parse"
    const val PARSE_APP_ID = "driverAppId"
    const val PARSE_CLIENT_KEY = "driverClientKey"
    const val REALTIME_HOST = "127.0.0.1"
    const val REALTIME_USER = "driver"
    const val REALTIME_PASSWORD = "RABBITMQ_PASSWORD"
    const val HERE_BASE_URL = "http://127.0.0.1:1337/here/"
}
