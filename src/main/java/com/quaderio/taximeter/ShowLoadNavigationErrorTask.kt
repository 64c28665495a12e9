package com.quaderio.taximeter

/**
 * Shows the navigation load error on the presenter's view when run.
 */
class ShowLoadNavigationErrorTask(private val presenter: TaximeterPresenter) : Function0<Unit> {
    override fun invoke() = presenter.view.showLoadNavigationError()
}
