package com.quaderio.taximeter

import kotlin.jvm.internal.Ref

class LoadServiceNamesTask(private val presenter: TaximeterPresenter,
                           private val forceClientInfo: Boolean,
                           private val isQrCodeRide: Boolean,
                           private val companiesNames: Ref.ObjectRef<List<String>>
) : Function0<Unit> {
    /**
     * A missing "nome" becomes "" so names stay index-aligned with services; companiesNames is read
     * when run.
     */
    override fun invoke() =
            presenter.view.showOptionsToStartTaximeter(presenter.services.map { it.getString("nome") ?: "" }, forceClientInfo, isQrCodeRide, companiesNames.element)
}
