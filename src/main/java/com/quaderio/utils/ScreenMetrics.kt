/*
 * Scales the display's full pixel width or height by a fraction; margins use the height and
 * truncate, e.g. 0.05 of 1920 gives 96.
 */
package com.quaderio.utils

import android.content.Context

/** Turns fractions of the screen (0.0 to 1.0) into pixels. */
class ScreenMetrics(context: Context) {
    private val metrics = context.resources.displayMetrics

    fun widthToPixels(fraction: Float): Float = metrics.widthPixels * fraction

    fun heightToPixels(fraction: Float): Float = metrics.heightPixels * fraction

    fun marginToPixels(fraction: Double): Int = (metrics.heightPixels * fraction).toInt()
}
