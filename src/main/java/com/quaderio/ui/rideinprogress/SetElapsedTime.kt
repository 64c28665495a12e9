package com.quaderio.ui.rideinprogress

/**
 * Callback carrying an elapsed value captured when constructed, not when run.
 */
class SetElapsedTime(
    private val presenter: RideInProgressPresenter,
    private val elapsed: Long
) : () -> Unit {
    override fun invoke() {
        presenter.view.setElapsedTime(elapsed)
    }
}
