// Stand-in for the Spotlight library (com.takusemba.spotlight 2.x), which no registry here serves:
// only the members the app calls, written from those calls.
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

/**
 * Darkens the activity's window and shows the targets one at a time: start() shows the first,
 * next() the following one (finishing after the last), finish() removes the spotlight.
 */
class Spotlight private constructor(
    private val activity: Activity,
    private val targets: List<Target>,
    private val backgroundColor: Int,
    private val duration: Long,
    private val interpolator: TimeInterpolator
) {
    private var view: SpotlightView? = null
    private var index = -1

    fun start() {
        if (view != null || targets.isEmpty()) return
        view = SpotlightView(activity, backgroundColor).also {
            (activity.window.decorView as ViewGroup).addView(it, MATCH_PARENT, MATCH_PARENT)
            it.alpha = 0f
            it.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator)
        }
        next()
    }

    fun next() {
        val v = view ?: return
        // Switches straight to the next target, without the closing animation that the library
        // plays for the current one.
        if (++index >= targets.size) finish() else v.show(targets[index])
    }

    fun finish() {
        // Removes the view at once with no fade-out, unlike the library, which animates the
        // spotlight away.
        val v = view ?: return
        view = null
        (v.parent as? ViewGroup)?.removeView(v)
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var backgroundColor = 0x99000000.toInt()
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets.toList() }
        fun setBackgroundColor(color: Int): Builder = apply { backgroundColor = color }
        fun setDuration(duration: Long): Builder = apply { this.duration = duration }
        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }
        fun build(): Spotlight = Spotlight(activity, targets, backgroundColor, duration, interpolator)
    }

    private class SpotlightView(context: Context, private val color: Int) : FrameLayout(context) {
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val effectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var target: Target? = null
        private var point = PointF()
        private var value = 0f
        private var animator: ValueAnimator? = null

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_HARDWARE, null)
            isClickable = true
        }

        fun show(t: Target) {
            removeAllViews()
            target = t
            val anchorAt = IntArray(2).also { t.anchor.getLocationInWindow(it) }
            val ownAt = IntArray(2).also { getLocationInWindow(it) }
            point = PointF(anchorAt[0] - ownAt[0] + t.anchor.width / 2f, anchorAt[1] - ownAt[1] + t.anchor.height / 2f)
            t.overlay?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                addView(it, MATCH_PARENT, MATCH_PARENT)
            }
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = t.shape.duration
                interpolator = t.shape.interpolator
                addUpdateListener { value = it.animatedValue as Float; invalidate() }
                start()
            }
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(color)
            val t = target ?: return
            t.effect?.draw(canvas, point, value, effectPaint)
            t.shape.draw(canvas, point, value, holePaint)
        }
    }
}
