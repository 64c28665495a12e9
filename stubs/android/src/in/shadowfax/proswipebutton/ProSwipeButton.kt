// Stand-in for ProSwipeButton (in.shadowfax:proswipebutton), which no registry here serves: only the members
// the app calls. A plain button; a click counts as a completed swipe.
package `in`.shadowfax.proswipebutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ProSwipeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    fun interface OnSwipeListener {
        fun onSwipeConfirm()
    }

    /** The part of the width a swipe must cover (kept; a click confirms here). */
    private var swipeDistance = 0.85f

    fun setSwipeDistance(distance: Float) {
        swipeDistance = distance
    }

    /** A confirmed swipe disables the button until showResultIcon. */
    fun setOnSwipeListener(listener: OnSwipeListener?) = setOnClickListener {
        isEnabled = false
        listener?.onSwipeConfirm()
    }

    /** After a swipe the button waits; shouldReset makes it usable again. */
    fun showResultIcon(isSuccess: Boolean, shouldReset: Boolean) {
        isEnabled = shouldReset || !isSuccess
    }
}
