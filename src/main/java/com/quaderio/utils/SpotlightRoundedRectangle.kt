/*
 * Draws the Spotlight highlight as a rounded rectangle centred on the anchor point, growing with
 * the animation value. The screen-fraction size is converted to pixels once, at construction.
 */
package com.quaderio.utils

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import com.takusemba.spotlight.shape.Shape
import java.util.concurrent.TimeUnit

/**
 * height and width are fractions of the screen, stored as pixels through ScreenMetrics.
 */
class SpotlightRoundedRectangle(
    height: Float,
    width: Float,
    private val radius: Float,
    context: Context,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR
) : Shape {
    /**
     * Computed once, so a later change in screen size is not reflected in the shape.
     */
    private val widthPixels: Float= ScreenMetrics(context).widthToPixels(width)
    private val heightPixels: Float= ScreenMetrics(context).heightToPixels(height)

    companion object {
        // Equals 500 milliseconds.
        val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        val DEFAULT_INTERPOLATOR = DecelerateInterpolator(2f)
    }

    override fun draw(
        canvas: Canvas,
        point: PointF,
        value: Float,
        paint: Paint
    ) {

        // value scales the half-extents. For example, with widthPixels 1000 and value 0.5, the
        // offset is 250, so the rectangle spans point.x minus 250 to plus 250. The corner radius
        // is not scaled.
        val widthOffset = (widthPixels / 2) * value
        val heightOffset = (heightPixels / 2) * value

        canvas.drawRoundRect(
            RectF(
                point.x - widthOffset,
                point.y - heightOffset,
                point.x + widthOffset,
                point.y + heightOffset
            ),
            radius,
            radius,
            paint
        )
    }
}
