/*
 * Shows a draggable floating bubble over other apps through the WindowManager, and opens
 * MainActivity when it is tapped while the app is not in the foreground. onStartCommand inflates
 * and adds the overlay once, then waits for the first layout pass to compute mWidth, the largest x
 * the bubble may take. The touch listener moves the window by editing the shared params and
 * calling updateViewLayout, and on release animates params.x to the left or right edge. onDestroy
 * removes the overlay only if it was added.
 */
package com.quaderio.services

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.mobapps.driver.rubbex.R
import com.quaderio.MobAppsApplication
import com.quaderio.ui.main.MainActivity

import kotlin.math.roundToInt

@Deprecated("Android Q Bubble is newer")
class BubbleService : Service() {

    private var mWindowManager: WindowManager? = null
    private var mOverlayView: View? = null
    /**
     * Screen width minus the bubble card's measured width; it stays 0 until the first global
     * layout, so a release before then snaps to x 0.
     */
    private var mWidth: Int = 0
    private var bubble: ImageView? = null
    /**
     * The one set of layout params shared by onStartCommand, the touch listener and the snap
     * animation; changes take effect only through updateViewLayout.
     */
    private var params: WindowManager.LayoutParams? = null
    private var isMoving = false

    /**
     * Lets a bound client reach this service instance directly.
     */
    inner class BubbleBinder : Binder() {
        fun getService(): BubbleService = this@BubbleService
    }

    override fun onBind(intent: Intent): IBinder {
        return BubbleBinder()
    }

    override fun onCreate() {
        setTheme(R.style.AppTheme)
        super.onCreate()
    }

    override fun onDestroy() {
        mOverlayView?.let { mWindowManager?.removeView(it) }
        super.onDestroy()
    }

    @SuppressLint("InflateParams")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Guards against adding a second overlay when the service receives another start command.
        if (mOverlayView == null) {
            mOverlayView = LayoutInflater.from(this).inflate(R.layout.bubble_layout, null)

            val layoutFlag: Int
            // TYPE_APPLICATION_OVERLAY is the overlay window type on Android O and later; older
            // versions fall back to TYPE_PHONE.
            layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }

            // FLAG_NOT_FOCUSABLE keeps key input going to the windows behind the bubble.
            params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    layoutFlag,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT)
            params?.gravity = Gravity.TOP or Gravity.START
            params?.x = 0
            params?.y = 100
            mWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            mWindowManager?.addView(mOverlayView, params)

            val display = mWindowManager!!.defaultDisplay
            val size = Point()
            display.getSize(size)

            bubble = mOverlayView?.findViewById<ImageView>(R.id.bubbleView)
            val bubbleRoot = mOverlayView?.findViewById<CardView>(R.id.bubbleRoot)
            // The card has no measured width until it is laid out, so mWidth is computed in a
            // one-shot layout callback.
            bubbleRoot?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    bubbleRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    mWidth = size.x - bubbleRoot.measuredWidth
                }
            })

            bubble?.setOnTouchListener(bubbleTouchListener)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private val bubbleTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        private var touchStartX = 0f
        private var touchStartY = 0f
        private var startParamX = 0
        private var startParamY = 0
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Stores the window origin and raw finger position; moves are applied as deltas
                // from these.
                MotionEvent.ACTION_DOWN -> {
                    startParamX = params!!.x
                    startParamY = params!!.y
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // Raw screen coordinates are used because the view itself moves with the
                    // window, so view-relative coordinates would shift under the finger.
                    val xDiff = event.rawX - touchStartX
                    val yDiff = event.rawY - touchStartY
                    // A release within 5 px of the press on both axes counts as a tap.
                    if (Math.abs(xDiff) < 5 && Math.abs(yDiff) < 5 && !MobAppsApplication.isInForeground()) {
                        val intent = MainActivity.newIntent(baseContext)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                    // Snap the bubble to the nearest horizontal edge of the screen
                    val middle = mWidth / 2
                    // For example, with mWidth 900 the middle is 450, so a bubble released at x
                    // 500 animates to 900 and one at x 300 to 0.
                    val nearestXWall = if (params!!.x >= middle) {
                        mWidth.toFloat()
                    } else {
                        0f
                    }
                    val animator = ValueAnimator.ofInt(
                            params!!.x,
                            nearestXWall.toInt())
                    animator.addUpdateListener { animation -> updateBubblePosition(animation) }
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 300
                    animator.start()
                    isMoving = false
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // For example, a press at raw x 200 with params.x 50, then a move to raw x
                    // 260, puts the window at x 110.
                    val diffX = (event.rawX - touchStartX).roundToInt()
                    val diffY = (event.rawY - touchStartY).roundToInt()
                    if (diffX > 1 || diffY > 1) {
                        isMoving = true
                    }
                    params?.x = startParamX + diffX
                    params?.y = startParamY + diffY
                    mWindowManager?.updateViewLayout(mOverlayView, params)
                    return true
                }
            }
            return false
        }

        private fun updateBubblePosition(animation: ValueAnimator) {
            // Skips updates once the overlay is detached, such as an animation still running after
            // onDestroy removed the view.
            if (mWindowManager != null && mOverlayView?.parent != null) {
                params?.x = animation.animatedValue as Int
                mWindowManager?.updateViewLayout(mOverlayView, params)
            }
        }
    }
}
