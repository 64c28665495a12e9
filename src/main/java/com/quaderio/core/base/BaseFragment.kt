/*
 * Base fragment with an overridable no-op onReady hook and a long-toast helper.
 */
package com.quaderio.core.base

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.quaderio.utils.isActivityAlive

open class BaseFragment : Fragment() {

    open fun onReady() {}

    fun showToast(messageId: Int) {
        // Skips the toast when detached, since requireContext throws without a context.
        if (context != null && isActivityAlive(requireContext())) {

            Toast.makeText(
                context,
                getText(messageId),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
