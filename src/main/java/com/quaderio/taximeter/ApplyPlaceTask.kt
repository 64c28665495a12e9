package com.quaderio.taximeter

import kotlin.jvm.internal.Ref

class ApplyPlaceTask(private val presenter: TaximeterPresenter,
                     private val hasPlace: Ref.BooleanRef) : Function0<Unit> {
    /**
     * Reads hasPlace when run, so later writes to the reference count.
     */
    override fun invoke() = presenter.view.setPlace(hasPlace.element)
}
