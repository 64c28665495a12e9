/*
 * Callbacks the credits presenter uses: a recharge URL (null hides the button), the amount, the
 * usage log and a usage error.
 */
package com.quaderio.credits

import com.quaderio.core.ParseDriver

interface CreditsFragmentViewable {
    fun setRechargeUrl(url: String?)
    fun setCreditsAmount(amount: Double)
    fun showCreditsUsageLog(list: List<ParseDriver.CreditLog>)
    fun showUsageError()
}
