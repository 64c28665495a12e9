// Stand-in for Fotoapparat's loggers.
package io.fotoapparat.log

import android.util.Log

fun interface Logger {
    fun log(message: String)
}

fun logcat() = Logger { Log.d("Fotoapparat", it) }
fun loggers(vararg loggers: Logger) = Logger { message -> loggers.forEach { it.log(message) } }
