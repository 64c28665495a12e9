// Stand-in for the Spotlight library (com.takusemba.spotlight 2.x), which no registry here serves:
// only the members the app calls, written from those calls.
package com.takusemba.spotlight

import android.view.View
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

/** One step: the view to light up, the hole's shape, an optional effect and the overlay shown. */
class Target private constructor(
    val anchor: View,
    val shape: Shape,
    val effect: RippleEffect?,
    val overlay: View?
) {
    class Builder {
        private var anchor: View? = null
        private var shape: Shape = Circle(100f)
        private var effect: RippleEffect? = null
        private var overlay: View? = null

        fun setAnchor(view: View): Builder = apply { anchor = view }
        fun setShape(shape: Shape): Builder = apply { this.shape = shape }
        fun setEffect(effect: RippleEffect): Builder = apply { this.effect = effect }
        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }
        fun build(): Target = Target(checkNotNull(anchor) { "Target needs an anchor" }, shape, effect, overlay)
    }
}
