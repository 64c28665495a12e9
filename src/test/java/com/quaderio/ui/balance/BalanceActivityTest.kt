/*
 * Exercises the pages of the balance screen (ride history at 0, today's summary at 1, wallet at 2)
 * and the bank-account form that the wallet and the home screen open. open makes the driver, lets
 * the test save related rows, fetches the driver into ParseDriver and only then builds the screen,
 * waiting for the pager's adapter before it switches page. ride and walletLog save rows that point
 * at that driver. Amounts are compared through the default currency format, the same one the
 * expectations use. The v and text helpers search the screen's window unless a dialog's decor view
 * is passed.
 */
package com.quaderio.ui.balance

import android.app.AlertDialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mobapps.driver.rubbex.R
import com.parse.ParseObject
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.wallet.WalletFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.text.NumberFormat

@RunWith(RobolectricTestRunner::class)
class BalanceActivityTest {
    private val money = NumberFormat.getCurrencyInstance()
    private lateinit var driver: ParseObject
    private lateinit var screen: BalanceActivity
    private lateinit var controller: ActivityController<BalanceActivity>
    /**
     * One account at bank 001, passed to the wallet tests that need an account already linked.
     */
    private val account = "bankAccounts" to listOf(mapOf("bank_id" to "001", "number" to "12345"))

    /** The balance screen on [tab] for a new driver with [fields], after [row] makes the driver's data. */
    private fun open(tab: Int, vararg fields: Pair<String, Any>, row: () -> Any = {}) {
        driver = Backend.newDriver(*fields)
        // Related rows are saved before the fetch and before the screen, so the screen's first
        // load sees them.
        row()
        runBlocking { ParseDriver.fetch() }
        controller = Robolectric.buildActivity(BalanceActivity::class.java).setup()
        screen = controller.get()
        val pager = screen.findViewById<ViewPager>(R.id.pagerBalance)
        // The page is switched only once the pager has its adapter.
        assertTrue(Device.idleUntil { pager.adapter != null })
        pager.currentItem = tab
    }

    /**
     * A completed ride worth 21 for this driver; two of them give the 42 the summary test expects.
     */
    private fun ride() = ParseObject("Corrida").apply {
        put("taxista", driver); put("total", 21); put("addressOriginText", "Rua A, 1")
        // The status is a pointer to the StatusCorrida row with objectId completed, made without
        // fetching it.
        put("status", ParseObject.createWithoutData("StatusCorrida", "completed")); save()
    }

    /**
     * One ride entry of 30, which becomes the whole wallet balance.
     */
    private fun walletLog() = ParseObject("WalletLog").apply { put("driver", driver); put("value", 30); put("type", "ride"); save() }

    private fun v(id: Int, root: View = screen.window.decorView): View? = root.findViewById(id)
    private fun text(id: Int, root: View = screen.window.decorView) = root.findViewById<TextView>(id)?.text?.toString()
    /**
     * Waits until the view is on screen and returns it for the test to tap.
     */
    private fun shown(id: Int): View { assertTrue(Device.idleUntil { v(id)?.isShown == true }); return v(id)!! }
    /**
     * Waits for exactly one row in the list, then taps it.
     */
    private fun tapOnlyRow(id: Int) = (v(id) as RecyclerView).run { assertTrue(Device.idleUntil { childCount == 1 }); getChildAt(0).performClick() }
    private fun string(id: Int) = screen.getString(id)

    @Test
    fun rideHistoryListsTheDriversRideAndOpensItsDetail() {
        open(0) { ride() }
        tapOnlyRow(R.id.rideHistoryList)
        assertTrue(Device.idleUntil { text(R.id.rideDetailOrigin) == "Rua A, 1" })
        // The detail opens inside balanceFrame of the same activity.
        assertTrue(v(R.id.balanceFrame)!!.isShown)
    }

    @Test
    fun todaysSummaryCountsAndTotalsTodaysRidesAndHomeShowsTheTotal() {
        // Two rides of 21 each: count 2 and total 42.
        open(1) { ride(); ride() }
        assertTrue(Device.idleUntil { text(R.id.todaySummaryRidesCount) == "2" })
        assertEquals(money.format(42.0), text(R.id.todaySummaryMoneyTotal))
        // A home screen built afterwards shows the same 42 in its today-earning label.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<TextView>(R.id.homeTodayEarning)
        assertTrue(Device.idleUntil { home.isShown && home.text == screen.getString(R.string.home_today_earning, money.format(42.0)) })
        // the driver has no credits: home says so
        assertTrue(Device.idleUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text == string(R.string.home_no_balance_alert) } })
    }

    @Test
    fun walletShowsBalanceStatementAndEntryDetail() {
        open(2, account) { walletLog() }
        // The balance equals the single 30 entry.
        assertTrue(Device.idleUntil { text(R.id.tvWalletMainBalance) == money.format(30.0) })
        tapOnlyRow(R.id.rvWalletAccountLogs)
        assertTrue(Device.idleUntil { ShadowDialog.getLatestDialog() != null })
        // The entry's detail dialog shows the same 30 as its total.
        assertEquals("Total: " + money.format(30.0), text(R.id.tvWalletDetailsTotal, ShadowDialog.getLatestDialog().window!!.decorView))
        // a failed load of the statement, and another one, show the reload button
        val wallet = screen.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().single()
        // Calling showWalletLogReload twice in a row leaves the flipper on child 2, the reload
        // view.
        repeat(2) { wallet.showWalletLogReload(); assertEquals(2, (v(R.id.viewFlipperContainer) as ViewFlipper).displayedChild) }
    }

    @Test
    fun withdrawalAboveTheBalanceIsRefusedAndOneWithinItRequested() {
        open(2, account) { walletLog() }
        shown(R.id.cvWalletWithDraw).performClick()
        val open = ShadowDialog.getLatestDialog()
        val dialog = open.window!!.decorView
        // Types an amount in cents, taps send, waits until the button is enabled again, then
        // returns the message line.
        fun withdraw(cents: String): String? {
            (v(R.id.withdrawValueEditText, dialog) as EditText).setText(cents)
            val send = v(R.id.cvPayInAppWithdrawButton, dialog)!!.apply { performClick() }
            assertTrue(Device.idleUntil { send.isEnabled })
            return text(R.id.tvWithdrawErrorMessage, dialog)
        }
        // 5000 cents is 50.00, above the 30.00 balance. 1000 cents is 10.00, within it.
        assertEquals(string(R.string.wallet_fragment_withdraw_error_amount), withdraw("5000"))
        assertEquals(string(R.string.wallet_fragment_withdrawal_successful), withdraw("1000"))
        controller.destroy() // the dialog goes with the screen
        // The dialog is no longer showing once the activity is destroyed.
        assertFalse(open.isShowing)
    }

    @Test
    fun bankAccountIsLinkedFromTheWalletOnceEveryFieldIsFilledAndEditedAsPrefilled() {
        // This driver has no bankAccounts, so the wallet offers the link button.
        open(2, "players" to mapOf("iugu" to "p1"), "payInEnabled" to true)
        shown(R.id.cvWalletLinkAccountButton).performClick()
        val save = shown(R.id.registerBankAccountBt)
        // a company's identifier typed, then the first owner type chosen again: it is not sent
        val owner = v(R.id.accountOwnerTypeInput) as AutoCompleteTextView
        // Calls the dropdown's listener directly with a position and id, as a tap on an item
        // would.
        owner.onItemClickListener.onItemClick(null, null, 1, 1)
        (v(R.id.identifierNumberInput) as EditText).setText("11222333000181")
        owner.onItemClickListener.onItemClick(null, null, 0, 0)
        assertTrue(Device.idleUntil { v(R.id.identifierNumberContainer)!!.visibility == View.GONE })
        (v(R.id.branchInput) as EditText).setText("12340")
        save.performClick()
        assertEquals(string(R.string.bank_account_fragment_edit_text_error_not_filled), (v(R.id.accountNumberInput) as EditText).error)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        (v(R.id.accountNumberInput) as EditText).setText("123456")
        save.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Account 123456 and branch 12340 split off their last digits: 12345-6 and 1234-0, the
        // branch digit shown as X.
        assertTrue(Device.idleUntil { text(R.id.tvWalletAccountLinkInformation)?.endsWith(" 12345-6 1234-X") == true })
        // bank 001 stores a branch digit 0 as X
        val stored = { driver.fetch<ParseObject>().getList<Map<String, Any>>("bankAccounts")!!.single() }
        // identifierNumber is null because the first owner type was chosen again before saving.
        assertEquals(listOf("X", null), listOf(stored()["branch_digit"], stored()["identifierNumber"]))

        shown(R.id.cvWalletAccountLinkHeader).performClick()
        shown(R.id.eraseBankAccountBt) // a new form, with the account shown
        // The reopened form comes filled with the stored account number.
        assertEquals("123456", text(R.id.accountNumberInput))
        // an account digit 0 leaves the branch digit as typed
        (v(R.id.accountNumberInput) as EditText).setText("654320")
        (v(R.id.branchInput) as EditText).setText("12345")
        v(R.id.registerBankAccountBt)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().also { assertTrue(it.isShowing) }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // 654320 splits into 65432-0 and branch 12345 into 1234-5.
        assertTrue(Device.idleUntil { text(R.id.tvWalletAccountLinkInformation)?.endsWith(" 65432-0 1234-5") == true })
        // Editing keeps the bank the account was linked with.
        assertEquals("001", stored()["bank_id"])
    }

    @Test
    fun homeOpensTheBankFormTheConfigForcesAndClosesItOnceSaved() {
        driver = Backend.newDriver()
        // Home is opened with a driver already fetched.
        runBlocking { ParseDriver.fetch() } // as the splash leaves it
        // Feeds the config a JSON with forceBankRegistration set to true, which should make home
        // open the bank form.
        AppConfigManager.requireConfig().destructuringJsonConfig(JSONObject().put("forceBankRegistration", true))
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        assertTrue(Device.idleUntil { v(R.id.registerBankAccountBt, root)?.isShown == true })
        (v(R.id.branchInput, root) as EditText).setText("12345")
        (v(R.id.accountNumberInput, root) as EditText).setText("123456")
        v(R.id.registerBankAccountBt, root)!!.performClick()
        // The save goes through only after this confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Once saved, the form leaves the hierarchy, so the lookup returns null.
        assertTrue(Device.idleUntil { v(R.id.registerBankAccountBt, root) == null })
        // number keeps the account without its last digit: 123456 is stored as 12345.
        assertEquals("12345", driver.fetch<ParseObject>().getList<Map<String, Any>>("bankAccounts")!!.single()["number"])
    }
}
