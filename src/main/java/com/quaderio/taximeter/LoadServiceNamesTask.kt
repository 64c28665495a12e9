package com.quaderio.taximeter

import kotlin.jvm.internal.Ref

class LoadServiceNamesTask(private val presenter: TaximeterPresenter,
                           private val deliveryOnly: Boolean,
                           private val animate: Boolean,
                           private val selected: Ref.ObjectRef<List<String>>
) : Function0<Unit> {
    /**
     * A missing "nome" becomes "" so names stay index-aligned with services; selected is read when
     * run.
     */
    override fun invoke() =
            presenter.view.showServiceNames(presenter.services.map { it.getString("nome") ?: "" }, deliveryOnly, animate, selected.element)
}
