/*
 * Removes the runnable returned by RideManager.scheduleRunnable() from RideManager's handler, if a
 * handler is set.
 */
package com.quaderio.core

internal object RemoveCallbacksAction : () -> Unit {
    override fun invoke() {
        RideManager.handler?.removeCallbacks(RideManager.scheduleRunnable())
    }
}
