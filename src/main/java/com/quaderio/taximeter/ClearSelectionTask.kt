package com.quaderio.taximeter

/**
 * Removes the current selection on the presenter's view when run.
 */
class ClearSelectionTask(private val presenter: TaximeterPresenter) : Function0<Unit> {
    override fun invoke() = presenter.view.removeSelection()
}
