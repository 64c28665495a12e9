package com.quaderio.taximeter

class RequireDestinationTask(private val presenter: TaximeterPresenter) : Function0<Unit> {

    override fun invoke() {
        // Shows the destination search before asking for a destination.
        presenter.view.showDestination("", "")
        presenter.view.showDestinationRequiredDialog()
    }
}
