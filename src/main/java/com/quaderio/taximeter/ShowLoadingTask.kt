package com.quaderio.taximeter

/**
 * Shows the loading state on the presenter's view when run.
 */
class ShowLoadingTask(private val presenter: TaximeterPresenter) : Function0<Unit> {
    override fun invoke() = presenter.view.showLoading()
}
