package com.quaderio.ui.rideinprogress

class SetButtonsEnabled(
    private val presenter: RideInProgressPresenter,
    private val busy: Boolean
) : () -> Unit {
    override fun invoke() {
        // Inverted: busy true disables the buttons, busy false enables them.
        presenter.view.setButtonsEnabled(!busy)
    }
}
