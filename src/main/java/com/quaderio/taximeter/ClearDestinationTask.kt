package com.quaderio.taximeter

class ClearDestinationTask(private val presenter: TaximeterPresenter) : Function0<Unit> {

    override fun invoke() {
        // Blank both text fields before resetting the rest of the view.
        presenter.view.showRideInfo("", "")
        presenter.view.resetView()
    }
}
