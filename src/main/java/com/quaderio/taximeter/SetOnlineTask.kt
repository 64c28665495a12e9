package com.quaderio.taximeter

/**
 * online is fixed at construction, unlike the Ref-backed tasks' values.
 */
class SetOnlineTask(private val presenter: TaximeterPresenter,
                    private val online: Boolean) : Function0<Unit> {
    override fun invoke() = presenter.view.updateOnline(online)

}
