package com.quaderio.taximeter

import kotlin.jvm.internal.Ref

class RestoreAcceptButtonTask(private val presenter: TaximeterPresenter,
                              private val simpleButton: Ref.BooleanRef) : Function0<Unit> {
    /**
     * Reads simpleButton when run, so later writes to the reference count.
     */
    override fun invoke() = presenter.view.showAcceptButton(simpleButton.element)
}
