/*
 * Callable that closes the taximeter through the presenter's view when invoked.
 */
package com.quaderio.taximeter

class DismissTask(private val presenter: TaximeterPresenter) : Function0<Unit> {
    override fun invoke() = presenter.view.finishTaximeter()
}
