// Stand-in for the Spotlight library (com.takusemba.spotlight 2.x), which no registry here serves:
// only the members the app calls, written from those calls.
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator

class Circle(
    private val radius: Float,
    override val duration: Long = 500L,
    override val interpolator: TimeInterpolator = DecelerateInterpolator(2f)
) : Shape {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) =
        canvas.drawCircle(point.x, point.y, radius * value, paint)
}
