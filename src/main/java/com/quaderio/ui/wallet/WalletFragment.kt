/*
 * Shows a driver's wallet: the balance card, a paged list of wallet logs, the linked bank account,
 * a withdraw dialog and a details dialog for a single log. The fragment creates a WalletPresenter
 * in onViewCreated and asks it for data in onResume. The presenter answers through the
 * WalletViewable callbacks (show*, openBankAccount), and those callbacks only update views and
 * dialogs. Three flags are shared between the scroll listener and showWalletLog to control paging:
 * listIsLoading, listIsFinish, and withdrawFee, which is set by showAccountBalance and read by
 * openWithdrawDialog.
 */
package com.quaderio.ui.wallet

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.quaderio.core.base.BaseFragment
import com.quaderio.data.Bank
import com.quaderio.data.BankAccount
import com.quaderio.data.WalletLog
import com.quaderio.partners.TabFragmentViewPagerAdapter
import com.quaderio.partners.WalletLogAdapter
import com.quaderio.ui.bankaccount.BankAccountFragment
import com.quaderio.utils.convertValueToDouble
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import com.quaderio.utils.gone
import com.quaderio.utils.maskMoneyValue
import com.quaderio.utils.runIfActivityAlive
import com.quaderio.utils.visible
import com.mobapps.driver.rubbex.R
import java.text.NumberFormat
import java.text.SimpleDateFormat

class WalletFragment : BaseFragment(), TabFragmentViewPagerAdapter.TabFragment, WalletViewable,
    WalletLogAdapter.InteractionListener {

    /**
     * Assigned in onViewCreated before initViews runs, so every click and scroll handler set up
     * there can use it.
     */
    private lateinit var presenter: WalletPresenter
    /**
     * Kept so showAccountBalanceError can skip building a second error dialog while one is
     * showing, and so onDestroy can dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    private var dialogPayInAppWithdraw: Dialog? = null
    /**
     * Holds the inflated withdraw layout so the show, back-key and close handlers can fade its
     * container in and out.
     */
    private var dialogPayInAppWithdrawView: View? = null
    private var dialogWalletDetails: Dialog? = null
    private var adapter: WalletLogAdapter? = null
    /**
     * Set by the scroll listener when it asks for another page, and cleared in showWalletLog. It
     * stops a second loadMoreLogs call while one is pending.
     */
    private var listIsLoading: Boolean = false
    /**
     * Copied from each showWalletLog call. Once true, scrolling to the bottom no longer requests
     * pages.
     */
    private var listIsFinish: Boolean = false
    /**
     * Starts at -1.0 until showAccountBalance stores the presenter's fee. Any value of zero or
     * less hides the fee card in the withdraw dialog.
     */
    private var withdrawFee: Double = -1.0

    override fun getTitle(): Int = R.string.wallet_fragment_title

    /**
     * Builds a new full-screen, transparent-background dialog on every call. It copies the
     * available balance already shown on the main screen, then sends the entered amount to
     * presenter.withdrawAmount. The button stays disabled until showSuccessfulWithdraw or
     * showWithdrawError re-enables it.
     */
    private fun openWithdrawDialog() {
        context?.let { context ->
            dialogPayInAppWithdraw = Dialog(context)

            dialogPayInAppWithdrawView = View.inflate(context, R.layout.wallet_withdraw_dialog, null)
            dialogPayInAppWithdraw?.apply {
                setContentView(dialogPayInAppWithdrawView!!)
                window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // For example, with a withdrawFee of 2.5 the text shows the fee in the device
                // locale's currency. With the initial -1.0, or with 0, the whole card is hidden
                // instead.
                if (withdrawFee > 0) {
                    val currency = NumberFormat.getCurrencyInstance()
                    findViewById<TextView>(R.id.tvWalletWithdrawMinimumAmountAndTaxTimeLimit)
                        .text = getString(R.string.wallet_fragment_withdraw_minimum_amount_and_tax
                            , currency.format(withdrawFee))
                }
                else {
                    findViewById<CardView?>(R.id.cvWalletWithdrawMinimumAmountAndTaxTimeLimit)?.gone()
                }

                // Reads the text of tvAvailableBalance as it is, so the dialog shows whatever
                // showAccountBalance last wrote there.
                findViewById<TextView>(R.id.tvAvailableBalanceDialog).text = requireView().findViewById<TextView>(R.id.tvAvailableBalance).text

                val etInAppInsertValue = findViewById<EditText>(R.id.withdrawValueEditText)
                maskMoneyValue(etInAppInsertValue)

                // An empty field only shows an error on the input. Any other text is converted
                // with convertValueToDouble and sent to the presenter. Before that, the button is
                // disabled, the loading animation replaces the label, and the keyboard is hidden.
                findViewById<CardView>(R.id.cvPayInAppWithdrawButton).setOnClickListener { view ->
                    if (etInAppInsertValue.text.isEmpty()) {
                        etInAppInsertValue.error = getString(R.string.wallet_fragment_insert_value_error)
                    }
                    else {
                        view.isEnabled = false
                        findViewById<LottieAnimationView>(R.id.withdrawLoading).fadeIn()
                        findViewById<TextView>(R.id.withdrawButtonText).fadeOut()
                        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(dialogPayInAppWithdraw?.findViewById<EditText>(R.id.withdrawValueEditText)?.windowToken, 0)
                        presenter.withdrawAmount(convertValueToDouble(etInAppInsertValue))
                    }
                }

                setOnShowListener {
                    dialogPayInAppWithdrawView?.findViewById<ConstraintLayout>(R.id.layContainerPayInAppWithdraw)?.fadeIn()
                }
                // Returns false, so a back press still reaches the dialog's default key handling
                // after the fade-out and dismiss.
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialogPayInAppWithdrawView?.findViewById<ConstraintLayout>(R.id.layContainerPayInAppWithdraw)?.fadeOut()
                        dialogPayInAppWithdraw?.dismiss()
                    }
                    false
                }

                findViewById<ImageView>(R.id.btnCloseWithDrawDialog).setOnClickListener { _ ->
                    dialogPayInAppWithdrawView?.findViewById<ConstraintLayout>(R.id.layContainerPayInAppWithdraw)?.fadeOut()
                    dialogPayInAppWithdraw?.dismiss()
                }
            }

            dialogPayInAppWithdraw?.show()
        }
    }

    /**
     * Puts the log id on the system clipboard as a plain-text clip, but only while the hosting
     * activity is alive.
     */
    private fun copyId(id: String) {
        context?.runIfActivityAlive { context ->
            val clipboard = context.getSystemService(
                    Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            val clip = ClipData.newPlainText("Wallet log ID", id)
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Wires the reload card, both bank-link cards and the withdraw card to presenter calls. It
     * also attaches the adapter and a linear layout manager to the log list, then adds the paging
     * scroll listener. Both bank cards go through presenter.getBanks, which ends in
     * openBankAccount.
     */
    private fun initViews() {
        adapter = WalletLogAdapter(this)
        view?.findViewById<CardView?>(R.id.cardWalletReload)?.setOnClickListener {
            presenter.reloadLogs()
        }

        requireView().findViewById<CardView>(R.id.cvWalletAccountLinkHeader).setOnClickListener {
            presenter.getBanks()
        }

        requireView().findViewById<CardView>(R.id.cvWalletLinkAccountButton).setOnClickListener {
            presenter.getBanks()
        }
        requireView().findViewById<CardView>(R.id.cvWalletWithDraw).setOnClickListener {
            openWithdrawDialog()
        }

        adapter?.let {
            requireView().findViewById<RecyclerView>(R.id.rvWalletAccountLogs).adapter = it
        }
        requireView().findViewById<RecyclerView>(R.id.rvWalletAccountLogs).layoutManager =
        LinearLayoutManager(context)

        // Requests the next page when the last adapter position is visible. This happens only if
        // the list is not empty, no request is pending and the presenter has not reported the end.
        requireView().findViewById<RecyclerView>(R.id.rvWalletAccountLogs).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

                if (linearLayoutManager != null && recyclerView.adapter != null) {
                    if (linearLayoutManager.findLastVisibleItemPosition()
                            == recyclerView.adapter!!.itemCount - 1) {
                        if (!listIsLoading && recyclerView.adapter!!.itemCount > 0) {
                            if (!listIsFinish) {
                                // bottom of list
                                listIsLoading = true
                                adapter?.removeLoadingItem()
                                Log.d(TAG, "RecyclerView onScrolled to finish count:${recyclerView.adapter!!.itemCount}")
                                // The offset is the adapter count read after removeLoadingItem,
                                // minus one. For example, if 21 items remain, the offset is 20.
                                presenter.loadMoreLogs(recyclerView.adapter!!.itemCount - 1)//offset
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Adapter callback. The presenter loads the details and answers through showLogDetails.
     */
    override fun onItemClick(log: WalletLog) {
        presenter.loadLogDetails(log)
    }

    /**
     * Restores the button and label and shows the success text in the success color. It reuses the
     * same message view that errors use.
     */
    override fun showSuccessfulWithdraw() {
        dialogPayInAppWithdraw?.let {
            it.findViewById<CardView?>(R.id.cvPayInAppWithdrawButton)?.isEnabled = true

            it.findViewById<LottieAnimationView?>(R.id.withdrawLoading)?.fadeOut()
            it.findViewById<TextView?>(R.id.withdrawButtonText)?.fadeIn()

            it.findViewById<TextView?>(R.id.tvWithdrawErrorMessage)?.fadeIn()
            it.findViewById<TextView?>(R.id.tvWithdrawErrorMessage)?.text = getString(R.string.wallet_fragment_withdrawal_successful)
            it.findViewById<TextView?>(R.id.tvWithdrawErrorMessage)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.success_color))
        }
        // The delayed fade looks up the dialog field again when it runs after 5000 ms, so it acts
        // on whatever withdraw dialog exists at that time.
        Handler().postDelayed({
            dialogPayInAppWithdraw?.findViewById<TextView?>(R.id.tvWithdrawErrorMessage)?.fadeOut()
        }, 5000)
    }

    /**
     * Same reset as the success path, but shows the presenter's string resource in the warning
     * color and fades it out after 5000 ms.
     */
    override fun showWithdrawError(message: Int) {
        dialogPayInAppWithdraw?.let {
            it.findViewById<CardView?>(R.id.cvPayInAppWithdrawButton)?.isEnabled = true
            it.findViewById<LottieAnimationView?>(R.id.withdrawLoading)?.fadeOut()
            it.findViewById<TextView?>(R.id.withdrawButtonText)?.fadeIn()

            it.findViewById<TextView?>(R.id.tvWithdrawErrorMessage)?.fadeIn()
            it.findViewById<TextView?>(R.id.tvWithdrawErrorMessage)?.text = getString(message)
            it.findViewById<TextView?>(R.id.tvWithdrawErrorMessage)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.warning_color))

        }
        Handler().postDelayed({
            dialogPayInAppWithdraw?.findViewById<TextView?>(R.id.tvWithdrawErrorMessage)?.fadeOut()
        }, 5000)
    }

    /**
     * Shows a non-cancelable load-error dialog. "Try again" reloads the wallet data. "OK" casts
     * the context to Activity and calls onBackPressed. If the previous dialog is still showing,
     * nothing new is built.
     */
    override fun showAccountBalanceError() {
        Log.d(TAG, "showAccountBalanceError:")
        context?.runIfActivityAlive {
            if (alertDialog?.isShowing == true) {
                return@runIfActivityAlive
            }

            alertDialog = AlertDialog.Builder(it)
                .setCancelable(false)
                .setTitle(getString(R.string.wallet_fragment_title_load_error))
                .setMessage(getString(R.string.wallet_fragment_message_load_error))
                .setPositiveButton(R.string.try_again) { _, _ ->
                    presenter.loadWalletData()
                }
                .setNegativeButton(R.string.ok) { _, _ ->
                    (it as Activity).onBackPressed()
                }
                .create()

            alertDialog?.show()
        }
    }

    /**
     * Stores the fee for the next withdraw dialog and replaces the loading animation with the
     * scroll content. It also writes the balances in the device locale's currency. This method
     * only ever shows the withdraw card and never hides it.
     */
    override fun showAccountBalance(currentBalance: Double, withdrawFee: Double, availableBalance: Double, isShowWithdraw: Boolean) {
        this.withdrawFee = withdrawFee
        Log.d(TAG, "showAccountBalance:")
        view?.findViewById<LottieAnimationView?>(R.id.lavFragmentWalletLoadingAsRoot)?.gone()
        view?.findViewById<NestedScrollView?>(R.id.nestedViewWalletAsRoot)?.visible()

        val currency = NumberFormat.getCurrencyInstance()
        view?.findViewById<CardView>(R.id.cvWalletBalance)?.apply {
            // A negative available balance leaves the available-balance row as it was. For
            // example, -1.0 writes nothing, while 0.0 writes a zero amount and shows the row.
            if (availableBalance >= 0.0) {
                requireView().findViewById<TextView>(R.id.tvAvailableBalance).text = currency.format(availableBalance)
                view?.findViewById<LinearLayout>(R.id.llWalletAvailableBalance)?.visible()
            }

            // For example, a current balance of 0.0, or isShowWithdraw being false, leaves the
            // withdraw card in whatever state it already had.
            if (currentBalance > 0.0) {
                if (isShowWithdraw) {
                    view?.findViewById<CardView>(R.id.cvWalletWithDraw)?.visible()
                }
            }

            requireView().findViewById<TextView>(R.id.tvWalletMainBalance).text = NumberFormat.getCurrencyInstance().format(currentBalance)
        }
    }

    /**
     * Returns early while a details dialog is showing, so repeated taps do not stack dialogs. It
     * fills the header, date and total, then shows each fee line only when that fee is non-zero.
     */
    override fun showLogDetails(log: WalletPresenter.LogDetails) {
        if (dialogWalletDetails?.isShowing == true) {
            return
        }

        context?.let { context ->
            dialogWalletDetails = Dialog(context)
            val view = View.inflate(context, R.layout.dialog_wallet_details, null)
            dialogWalletDetails?.apply {
                setContentView(view)
                window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val currency = NumberFormat.getCurrencyInstance()
                // The id label is prefixed with the taximeter or ride label, depending on
                // log.isTaximeter.
                val taximeterText = if(log.isTaximeter) R.string.wallet_fragment_taximeter_label else R.string.wallet_fragment_ride_label
                findViewById<TextView?>(R.id.tvWalletDetailsIdLabel)?.text = getString(R.string.dialog_wallet_details_id_label, getString(taximeterText), log.id)
                // Uses the default-locale date format, so the time of day is not shown.
                findViewById<TextView?>(R.id.tvWalletDetailsDate)?.text = SimpleDateFormat.getDateInstance().format(log.date)
                findViewById<TextView?>(R.id.tvWalletDetailsTotal)?.text = getString(R.string.dialog_wallet_details_total_label, currency.format(log.total))

                if (log.fees.rideValue != 0.0) {
                    findViewById<TextView?>(R.id.tvWalletDetailsBasicFee)?.apply {
                        text = getString(R.string.dialog_wallet_details_ride_value_label, currency.format(log.fees.rideValue))
                        visible()
                    }
                }

                if (log.fees.appPercent != 0.0) {
                    findViewById<TextView?>(R.id.tvDialogWalletAppRidePercentLabel)?.apply {
                        // The fraction is scaled to a percentage and printed with toString, not
                        // with the currency format. For example, 0.25 becomes "25.0".
                        text = getString(R.string.dialog_wallet_details_app_percentage_label, (log.fees.appPercent * 100).toString())
                        visible()
                    }
                }

                if (log.fees.promotion != 0.0) {
                    findViewById<TextView?>(R.id.tvWalletDetailsPromotion)?.apply {
                        text = getString(R.string.dialog_wallet_details_promotion_fee_label, currency.format(log.fees.promotion))
                        visible()
                    }
                }

                if (log.fees.credits != 0.0) {
                    findViewById<TextView?>(R.id.tvWalletDetailsCredits)?.apply {
                        text = getString(R.string.dialog_wallet_details_credits_fee_label, currency.format(log.fees.credits))
                        visible()
                    }
                }

                if (log.fees.debits != 0.0) {
                    findViewById<TextView?>(R.id.tvWalletDetailsDebits)?.apply {
                        text = getString(R.string.dialog_wallet_details_debits_fee_label, currency.format(log.fees.debits))
                        visible()
                    }
                }

                if (log.fees.appFee != 0.0) {
                    findViewById<TextView?>(R.id.tvWalletDetailsAppFee)?.apply {
                        text = getString(R.string.dialog_wallet_details_app_fee_label, currency.format(log.fees.appFee))
                        visible()
                    }
                }

                if (log.fees.cancel != 0.0) {
                    findViewById<TextView?>(R.id.tvWalletDetailsCancelFee)?.apply {
                        text = getString(R.string.dialog_wallet_details_cancel_fee_label, currency.format(log.fees.cancel))
                        visible()
                    }
                }

                // Copies log.id as captured when this dialog was built.
                findViewById<ImageView?>(R.id.btnWalletDetailsCopy)?.setOnClickListener {
                    copyId(log.id)
                }

                findViewById<ImageView?>(R.id.btnCloseDetailsDialog)?.setOnClickListener { _ ->
                    dialogWalletDetails?.dismiss()
                }

                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialogWalletDetails?.dismiss()
                    }
                    false
                }
            }

            dialogWalletDetails?.show()
        }
    }

    override fun showNoLogResult() {
        Log.d(TAG, "showNoLogResult:")
        // A ViewFlipper shows one child at a time; child 2 holds the no-result text, whichever child
        // was shown before.
        view?.findViewById<ViewFlipper?>(R.id.viewFlipperContainer)?.displayedChild = 2
        view?.findViewById<LinearLayout>(R.id.llWalletLogReload)?.gone()
        view?.findViewById<TextView?>(R.id.tvWalletNoResult)?.visible()
    }

    /**
     * A non-null account shows the account row and the log flipper, and hides the link button. A
     * null account hides the scroll root and the header and fades in the link button.
     */
    override fun showBankAccount(bankAccount: BankAccount?, bankName: String?) {
        bankAccount?.let {
            view?.findViewById<CardView>(R.id.cvWalletLinkAccountButton)?.gone()
            view?.findViewById<RelativeLayout>(R.id.llWalletAccountLink)?.visible()
            view?.findViewById<ViewFlipper?>(R.id.viewFlipperContainer)?.visible()

            // Joins the bank name, the account number and the branch, adding "-digit" only when
            // that digit is not blank. For example: "Bank 1234-5 0001" when the branch digit is
            // blank.
            val accountText = "$bankName ${if (!bankAccount.digit.isNullOrBlank()) "${bankAccount.number}-${bankAccount.digit}" else bankAccount.number} ${if (!bankAccount.branchDigit.isNullOrBlank()) "${bankAccount.branch}-${bankAccount.branchDigit}" else bankAccount.branch}"

            view?.findViewById<TextView?>(R.id.tvWalletAccountLinkInformation)?.text = accountText
            view?.findViewById<CardView?>(R.id.cvWalletAccountLinkHeader)?.visible()
        } ?: run {
            view?.findViewById<NestedScrollView?>(R.id.nestedViewWalletAsRoot)?.gone()
            view?.findViewById<CardView?>(R.id.cvWalletAccountLinkHeader)?.gone()
            view?.findViewById<CardView?>(R.id.cvWalletLinkAccountButton)?.fadeIn()
        }
    }

    /**
     * Uses the same flipper child as showNoLogResult but swaps which of its two views is visible,
     * showing the reload option instead of the no-result text.
     */
    override fun showWalletLogReload() {
        Log.d(TAG, "showWalletLogReload:")
        view?.findViewById<ViewFlipper?>(R.id.viewFlipperContainer)?.displayedChild = 2
        view?.findViewById<TextView?>(R.id.tvWalletNoResult)?.gone()
        view?.findViewById<LinearLayout>(R.id.llWalletLogReload)?.visible()
    }

    /**
     * Public entry point that pops the child back stack immediately. It then hides the bank frame,
     * shows the account row again and reloads the wallet so a newly linked account appears.
     */
    fun closeBankFragment() {
        childFragmentManager.popBackStackImmediate()
        view?.findViewById<FrameLayout?>(R.id.frameWalletApp)?.fadeOut()
        view?.findViewById<RelativeLayout?>(R.id.llWalletAccountLink)?.visible()
        presenter.loadWalletData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView: ")
        return inflater.inflate(R.layout.fragment_wallet, container, false)
    }

    /**
     * Dismisses all three dialogs so none stays on screen after the fragment is destroyed.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy:")
        dialogWalletDetails?.dismiss()
        dialogPayInAppWithdraw?.dismiss()
        alertDialog?.dismiss()

        super.onDestroy()
    }

    /**
     * Reloads the wallet on every resume, including the first one, which comes after onViewCreated
     * has created the presenter.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadWalletData()
    }

    /**
     * The presenter must exist before initViews, because the listeners set up there call it.
     * initViews also uses requireView, which is valid here because the view has already been
     * created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        presenter = WalletPresenter(this)

        initViews()

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Replaces the content of frameWalletApp with a BankAccountFragment for the given banks, then
     * swaps the account row for that frame.
     */
    override fun openBankAccount(bankList: List<Bank>) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.frameWalletApp,
                BankAccountFragment.newInstance(bankList, false)
            )
            .commit()

        view?.findViewById<FrameLayout?>(R.id.frameWalletApp)?.fadeIn()
        view?.findViewById<RelativeLayout?>(R.id.llWalletAccountLink)?.fadeOut()
    }

    /**
     * Stores the end flag and clears any pending page state. If the list is not empty, it moves
     * the flipper to child 1 and appends the items. An empty list still updates both flags but
     * leaves the flipper and adapter untouched.
     */
    override fun showWalletLog(walletLogList: ArrayList<WalletLog>, listIsFinish: Boolean) {
        Log.d(TAG, "showWalletLog:")
        this.listIsFinish = listIsFinish
        if (listIsLoading) {
            adapter?.removeLoadingItem()
            listIsLoading = false
        }

        if (walletLogList.isNotEmpty()) {
            // The flipper's current child is the visible one, so these checks read which child is
            // shown. For example, when the flipper starts on child 0, only the second check fires,
            // and one showNext lands on child 1.
            if (requireView().findViewById<ViewGroup>(R.id.viewFlipperContainer)[2].visibility == View.VISIBLE) {
                view?.findViewById<ViewFlipper?>(R.id.viewFlipperContainer)?.showNext()
            }

            if (requireView().findViewById<ViewGroup>(R.id.viewFlipperContainer)[1].visibility != View.VISIBLE) {
                view?.findViewById<ViewFlipper?>(R.id.viewFlipperContainer)?.showNext()
            }

            adapter?.addItems(walletLogList)
        }
    }

    companion object {
        private const val TAG = "WalletFragment"

        /**
         * Creates the fragment with no arguments. All data is loaded later through the presenter.
         */
        @JvmStatic
        fun newInstance() = WalletFragment()
    }
}
