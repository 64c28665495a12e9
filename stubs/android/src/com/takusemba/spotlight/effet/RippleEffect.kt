// Stand-in for the Spotlight library (com.takusemba.spotlight 2.x), which no registry here serves:
// only the members the app calls, written from those calls.
package com.takusemba.spotlight.effet

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF

/** A ring that grows from offset to offset + radius around the target while fading out. */
class RippleEffect(private val offset: Float, private val radius: Float, private val color: Int) {
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        paint.color = color
        paint.alpha = (Color.alpha(color) * (1f - value)).toInt()
        canvas.drawCircle(point.x, point.y, offset + radius * value, paint)
    }
}
