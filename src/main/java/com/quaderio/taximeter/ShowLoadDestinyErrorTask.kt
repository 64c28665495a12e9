package com.quaderio.taximeter

/**
 * Shows the destination load error on the presenter's view when run.
 */
class ShowLoadDestinyErrorTask(private val presenter: TaximeterPresenter) : Function0<Unit> {
    override fun invoke() = presenter.view.showLoadDestinyError()
}
