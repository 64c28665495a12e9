/*
 * The presenter calls this to make the screen build its tabs, with or without the wallet.
 */
package com.quaderio.ui.balance

interface BalanceViewable {
    fun showViewPager(walletEnable: Boolean)
}
