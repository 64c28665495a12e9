// Stand-in for the Spotlight library (com.takusemba.spotlight 2.x), which no registry here serves:
// only the members the app calls, written from those calls.
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** The hole cut around a target; value runs 0 to 1 over duration. */
interface Shape {
    val duration: Long
    val interpolator: TimeInterpolator
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
