/*
 * Runs a guided overlay tour over views of an activity, built on the Spotlight library.
 * showSpotlight posts a delayed task, and only when that task runs are the anchor views looked up.
 * For the ride-in-progress page, the task turns each SpotLightSteps entry into a Target through
 * addTarget, collecting them in targets. build then makes a Spotlight from that list, and start
 * shows it only if build made one. Each overlay's buttons either advance the tour or finish it and
 * record it as seen in LocalStore. targets is never cleared, so every showSpotlight call on one
 * instance adds to what earlier calls collected.
 */
package com.quaderio.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

class SpotlightManager(val context: Context, val activity: Activity) :
    ContextWrapper(context) {

    private val targets = ArrayList<Target>()
    /**
     * Assigned only by build when targets is non-empty. start checks isInitialized, while the
     * button handlers read it directly because they can only fire on an overlay that is already
     * showing.
     */
    private lateinit var spotlight: Spotlight
    private lateinit var handler: Handler

    companion object {
        private const val TAG = "SpotlightManager"
        private const val DEFAULT_MARGIN = 0

        // FRAGMENTS NAME
        const val RIDE_IN_PROGRESS_FRAGMENT = "RideInProgressFragment"
    }

    /**
     * Each step supplies an anchor view id, title and subtitle string ids, an overlay top margin,
     * a numeric code and an optional highlight shape. Code 3 marks the final step in addTarget,
     * and a null shape selects the ripple circle there.
     */
    enum class SpotLightSteps() {
        PassengerInformation {
            override fun code(): Int = 1
            override fun marginTop(): Double = 0.6

            // The arguments are height 0.08 and width 0.99 as screen fractions with corner radius
            // 10, giving a nearly full-width band around the anchor.
            override fun target(context: Context): Shape =
                SpotlightRoundedRectangle(
                    0.08f, 0.99f, 10f,
                    context = context
                )

            override fun layout(): Int = R.id.clientInfoContainer
            override fun title(): Int = R.string.spotlight_intro_title_1
            override fun subTitle(): Int = R.string.spotlight_intro_sub_title_1
        },
        ButtonOpenMap {
            override fun code(): Int = 2
            override fun marginTop(): Double = 0.6
            override fun target(context: Context): Shape? = null
            override fun layout(): Int = R.id.btnOpenMap
            override fun title(): Int = R.string.spotlight_intro_title_2
            override fun subTitle(): Int = R.string.spotlight_intro_sub_title_2
        },
        ButtonProgressRide {
            override fun code(): Int = 3
            override fun marginTop(): Double = 0.6
            override fun target(context: Context): Shape =
                SpotlightRoundedRectangle(
                    0.08f, 0.99f, 10f,
                    context = context
                )

            override fun layout(): Int = R.id.nextActionContainer
            override fun title(): Int = R.string.spotlight_intro_title_3
            override fun subTitle(): Int = R.string.spotlight_intro_sub_title_3
        };

        abstract fun code(): Int
        abstract fun marginTop(): Double
        abstract fun target(context: Context): Shape?
        abstract fun layout(): Int
        abstract fun title(): Int
        abstract fun subTitle(): Int
    }

    private fun addTarget(
        layoutInflater: LayoutInflater,
        anchor: View?,
        @StringRes title: Int,
        @StringRes subTitle: Int,
        marginTop: Double,
        code: Int,
        shape: Shape? = Circle(100f)
    ) {
        Log.d(TAG, "addTarget: code=$targets")
        // Because a root is passed, the layout is attached to the throwaway FrameLayout and that
        // FrameLayout is returned. overlay is therefore the wrapper, and the findViewById calls
        // below search inside it.
        val overlay = layoutInflater.inflate(R.layout.layout_target, FrameLayout(context))
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only the top margin is set, from the step's marginTop (0.6 for all current steps), so
        // the text block is pushed down from the top of the overlay.
        params.setMargins(
            DEFAULT_MARGIN,
            ScreenMetrics(context).marginToPixels(marginTop),
            DEFAULT_MARGIN,
            DEFAULT_MARGIN
        )

        overlay.findViewById<TextView>(R.id.title).text = overlay.context.getText(title)
        overlay.findViewById<TextView>(R.id.subtitle).text = overlay.context.getText(subTitle)
        overlay.findViewById<RelativeLayout>(R.id.content).layoutParams = params

        // If the activity has no view with the step's id, no Target is added and the step is left
        // out of the tour. Its overlay is still configured below but never shown.
        anchor
            ?.let {
                Target.Builder()
                    .setAnchor(it)
                    .setOverlay(overlay)
                    .run build@{
                        // Every step passes its own target(), so the Circle default never applies
                        // here; a null shape gets a translucent white ripple plus a 100f circle.
                        if (shape == null) {
                            this@build.setEffect(
                                RippleEffect(
                                    100f,
                                    200f,
                                    Color.argb(60, 255, 255, 255)
                                )
                            )
                            this@build.setShape(
                                Circle(100f)
                            )
                        } else {
                            this@build.setShape(shape)
                        }
                        // Inside run the innermost receiver is Target.Builder, so build() here is
                        // the builder's method, not this class's private build.
                        return@build build()
                    }
            }
            ?.let { targets.add(it) }

        // On the last step the close button is relabelled with the final_target text.
        if (code == 3) {
            overlay.findViewById<Button>(R.id.close_target).text = getString(R.string.final_target)
        }

        // The final button ends the tour as seen, as skipping it does.
        overlay.findViewById<View>(R.id.close_target).setOnClickListener {
            if (code == 3) skipAndMarkSeen(this) else showNextTarget(this)
        }
        overlay.findViewById<View>(R.id.close_spotlight).setOnClickListener {
            skipAndMarkSeen(this)
        }
    }

    /**
     * The seen flag is written before finish, so it is stored even when the user leaves at the
     * first step.
     */
    private fun skipAndMarkSeen(spotlightManager: SpotlightManager) {
        LocalStore.getInstance().setSpotlightSeen(value = true)
        spotlightManager.spotlight.finish()
    }

    private fun showNextTarget(spotlightManager: SpotlightManager) {
        spotlightManager.spotlight.next()
    }

    /**
     * Creates the spotlight from the collected targets.
     */
    private fun build() {
        Log.d(TAG, "SpotLight build")
        // With no targets, for example an unknown page or no anchor views found, spotlight stays
        // uninitialized and start shows nothing.
        if (targets.size > 0) {
            // The tour uses a one-second transition with a decelerating curve of factor 2.
            spotlight = Spotlight.Builder(activity)
                .setBackgroundColor(Color.parseColor("#BF000000"))
                .setTargets(targets)
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2f))
                .build()
        }
    }

    /**
     * The order of the addTarget calls sets the order of the tour. build and start run for every
     * page, but only the ride-in-progress page adds targets.
     */
    private fun showTargets(
        page: String,
        spotlightManager: SpotlightManager,
        layoutInflater: LayoutInflater,
    ) {
        // Ride In Progress
        if (page == RIDE_IN_PROGRESS_FRAGMENT) {
            // Anchors are found with activity.findViewById, so the fragment's views must already
            // be attached when the delayed task runs.
            spotlightManager.apply {

                SpotLightSteps.PassengerInformation.apply {
                    addTarget(
                        layoutInflater,
                        activity.findViewById(this.layout()),
                        this.title(),
                        this.subTitle(),
                        this.marginTop(),
                        this.code(),
                        this.target(context)
                    )
                }
                SpotLightSteps.ButtonOpenMap.apply {
                    addTarget(
                        layoutInflater,
                        activity.findViewById(this.layout()),
                        this.title(),
                        this.subTitle(),
                        this.marginTop(),
                        this.code(),
                        this.target(context)
                    )
                }

                SpotLightSteps.ButtonProgressRide.apply {
                    addTarget(
                        layoutInflater,
                        activity.findViewById(this.layout()),
                        this.title(),
                        this.subTitle(),
                        this.marginTop(),
                        this.code(),
                        this.target(context)
                    )
                }
            }
        }

        // Build spotlight
        spotlightManager.build()

        // Start Spotlights process.
        spotlightManager.start()
    }

    private fun start() {
        Log.d(TAG, "SpotLight start")
        if (this::spotlight.isInitialized) {
            spotlight.start()
        }
    }

    /**
     * delay is in milliseconds. The no-argument Handler binds to the calling thread's Looper, so
     * this must be called on a thread that has one, such as the main thread.
     */
    fun showSpotlight(
        page: String,
        inflater: LayoutInflater,
        delay: Long,
    ) {
        Log.d(TAG, "initSpotLight: ")
        handler = Handler()
        handler.postDelayed({ showTargets(page, this@SpotlightManager, inflater) }, delay)
    }
}
