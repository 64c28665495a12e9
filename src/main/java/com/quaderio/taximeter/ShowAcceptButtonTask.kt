package com.quaderio.taximeter

/**
 * simpleButton is fixed at construction, unlike the Ref-backed tasks' values.
 */
class ShowAcceptButtonTask(private val presenter: TaximeterPresenter,
                           private val simpleButton: Boolean) : Function0<Unit> {
    override fun invoke() = presenter.view.showAcceptButton(simpleButton)

}
