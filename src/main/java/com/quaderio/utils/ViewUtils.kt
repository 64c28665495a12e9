package com.quaderio.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

private const val FADE_DURATION = 300L
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs the block on the main thread: at once when already there, otherwise posted to the main
 * looper. Takes a lambda or any object that is a () -> Unit.
 */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

fun millisecondsLaterDo(delay: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delay)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Ends VISIBLE at full alpha; a fade-out still running is cancelled, so it never hides the view. */
fun View.fadeIn() {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(FADE_DURATION)
}

/** Ends GONE; the alpha is restored so a later visible() shows the view. */
fun View.fadeOut() {
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }
}

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** True when the context is (or wraps) an Activity that is neither finishing nor destroyed. */
fun isActivityAlive(context: Context?): Boolean {
    val activity = context?.findActivity() ?: return false
    return !activity.isFinishing && !activity.isDestroyed
}

@JvmName("isActivityAliveExt")
fun Context?.isActivityAlive(): Boolean = isActivityAlive(this)

val Activity.isActivityAlive: Boolean
    get() = isActivityAlive(this)

@JvmName("runIfActivityAliveWith")
fun <T : Context> runIfActivityAlive(context: T?, block: (T) -> Unit) {
    if (context != null && isActivityAlive(context)) block(context)
}

fun <T : Context> T.runIfActivityAlive(block: (T) -> Unit) = runIfActivityAlive(this, block)

fun Activity.closeKeyboardFromFragment() {
    val view = currentFocus ?: View(this)
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * Loads the image into expanded and grows it from the thumbnail's bounds to the container's;
 * a tap on the expanded image shrinks it back and shows the thumbnail again.
 */
fun zoomImageFromThumb(thumb: View, expanded: ImageView, container: View, uri: Uri) {
    Glide.with(expanded).load(uri).into(expanded)
    val start = Rect()
    val end = Rect()
    thumb.getGlobalVisibleRect(start)
    container.getGlobalVisibleRect(end)
    val scale = if (end.width() > 0) start.width().toFloat() / end.width() else 1f
    val fromX = (start.left - end.left).toFloat()
    val fromY = (start.top - end.top).toFloat()

    fun animateTo(open: Boolean) = AnimatorSet().apply {
        val scales = if (open) floatArrayOf(scale, 1f) else floatArrayOf(1f, scale)
        playTogether(
            ObjectAnimator.ofFloat(expanded, View.X, *if (open) floatArrayOf(fromX, 0f) else floatArrayOf(0f, fromX)),
            ObjectAnimator.ofFloat(expanded, View.Y, *if (open) floatArrayOf(fromY, 0f) else floatArrayOf(0f, fromY)),
            ObjectAnimator.ofFloat(expanded, View.SCALE_X, *scales),
            ObjectAnimator.ofFloat(expanded, View.SCALE_Y, *scales)
        )
        duration = FADE_DURATION
        if (!open) addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                expanded.gone()
                thumb.alpha = 1f
            }
        })
        start()
    }

    thumb.alpha = 0f
    expanded.pivotX = 0f
    expanded.pivotY = 0f
    expanded.visible()
    animateTo(true)
    expanded.setOnClickListener { animateTo(false) }
}
