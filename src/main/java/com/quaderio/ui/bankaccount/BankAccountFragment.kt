/*
 * Shows a form for registering, editing or erasing a bank account, and relays each action to
 * BankAccountPresenter. The presenter reports back through the BankAccountViewable callbacks.
 * onViewCreated reads the bank list and the obligatory flag from the arguments, passes the list to
 * presenter.init, and then initViews wires the dropdowns, input watchers and click handlers.
 * Saving runs through isEditTextsFilled, a confirmation dialog, a loading overlay that blocks
 * touches, and the presenter call; the success callback closes the screen. The bankList field is
 * shared by these steps: the arguments set it, showBankList and showBankAccount replace it, and
 * onBankSelected indexes it by dropdown position.
 */
package com.quaderio.ui.bankaccount

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.mobapps.driver.rubbex.R
import com.quaderio.bankaccount.BankAccountPresenter
import com.quaderio.bankaccount.BankAccountViewable
import com.quaderio.data.Bank
import com.quaderio.data.BankAccount
import com.quaderio.ui.wallet.WalletFragment
import com.quaderio.utils.InputSanitizer
import com.quaderio.utils.Validator
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import com.quaderio.utils.gone
import com.quaderio.utils.visible

/**
 * Use the [BankAccountFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BankAccountFragment : Fragment(), BankAccountViewable {

    /**
     * Built when the fragment is constructed, with this fragment as its view; the presenter's
     * results come back through the overridden show methods below.
     */
    private val presenter: BankAccountPresenter = BankAccountPresenter(this)
    /**
     * Stays null until initViews creates it, and is added to the identifier input only when
     * onAccountTypeSelected receives position 1.
     */
    private var maskCnpj: TextWatcher? = null
    /**
     * onBankSelected reads this list by dropdown position, so its order must match the adapter
     * entries that showBankList builds from it.
     */
    private var bankList: List<Bank> = emptyList()
    /**
     * Set from the FORCE_BANK_REGISTRATION argument and used only to choose the info dialog
     * message.
     */
    private var forceBankRegistration = false
    /**
     * Set in onAttach only when the host context implements InteractionListener, and cleared in
     * onDetach; while it is null, closing goes through the parent WalletFragment.
     */
    private var listener: InteractionListener? = null

    private fun openDialogConfirm(bankAccount: BankAccount) {
        // For display, the branch digit is joined to the branch, or set apart with " -" and the
        // digit resource text when the result is longer than four characters. For example, "1234"
        // and "5" give "12345", which has length 5, so the text is rebuilt; "123" and "4" stay
        // "1234".
        var branch = bankAccount.branch + bankAccount.branchDigit
        if (branch.length > 4) {
            branch = bankAccount.branch + " -" + getString(R.string.bank_account_fragment_bank_account_info_digit,
                    bankAccount.branchDigit)
        }

        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.bank_account_fragment_confirm_bank_account_info))
        // The bank and account type come from the dropdown text as shown, not from the model. The
        // identifier and variation lines are added only when those values are non-empty.
        builder.setMessage(StringBuilder()
                .append(getString(R.string.bank_account_fragment_bank_account_info,
                        view?.findViewById<MaterialAutoCompleteTextView>(R.id.bankInput)?.text.toString(),
                        branch,
                        bankAccount.number,
                        bankAccount.digit,
                        view?.findViewById<MaterialAutoCompleteTextView>(R.id.accountTypeInput)?.text))
                .append(if (bankAccount.identifierNumber.isNullOrEmpty()) ""
                else getString(R.string.bank_account_fragment_bank_account_info_identifier_number,
                        bankAccount.identifierNumber))
                .append(if (bankAccount.variation.isNullOrEmpty()) ""
                else getString(R.string.bank_account_fragment_bank_account_info_variation,
                        bankAccount.variation))
                .toString())
        builder.setPositiveButton(getString(R.string.bank_account_fragment_confirm)) { dialog, which ->
            onSaveBankConfirmed(bankAccount, dialog, which)
        }

        builder.setNegativeButton(getString(R.string.bank_account_fragment_cancel)) { dialog, which ->
            onSaveBankCancelled(dialog, which)
        }

        builder.show()
    }

    /**
     * The loading overlay is shown before the presenter call, so touches are already blocked when
     * the request starts; hideLoading undoes it in the success and management-error callbacks.
     */
    private fun onSaveBankConfirmed(bankAccount: BankAccount, dialog: DialogInterface, which: Int) {
        this.showLoading()
        presenter.saveBankAccount(bankAccount, view?.findViewById<MaterialAutoCompleteTextView>(R.id.bankInput)?.text.toString())
        dialog.dismiss()
    }

    private fun onSaveBankCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Does nothing unless the view exists and isEditTextsFilled passes; on success it builds the
     * model and only opens the confirmation, without saving.
     */
    private fun saveBankClick() {
        if (view != null && isEditTextsFilled()) {
            val accountTypeArray = resources.getStringArray(R.array.account_type)
            val accountTypeString = view?.findViewById<MaterialAutoCompleteTextView>(R.id.accountTypeInput)?.text.toString()
            // Maps the shown account type to the value sent: index 0 gives "corrente", index 1
            // gives "poupanca", and any other index, including -1 for text not in the array, gives
            // "".
            val accountTypePos = accountTypeArray.indexOf(accountTypeString)
            val accountType: String = if (accountTypePos == 0) "corrente" else if (accountTypePos == 1) "poupanca" else ""

            // The last character of the sanitized account number is taken as its check digit. For
            // example, "123456" gives number "12345" and digit "6". This relies on the sanitized
            // text having at least one character.
            val accountNumberAndDigit: String = InputSanitizer.sanitize(view?.findViewById<TextInputEditText>(R.id.accountNumberInput)!!.text.toString())
            var variation = view?.findViewById<AppCompatEditText>(R.id.variationInput)?.text.toString()
            val bankAccountBranch: String = InputSanitizer.sanitize(view?.findViewById<TextInputEditText>(R.id.branchInput)!!.text.toString())
            val bankAccountDigit = accountNumberAndDigit.substring(
                    accountNumberAndDigit.length - 1,
                    accountNumberAndDigit.length)
            val bankAccountNumber = accountNumberAndDigit.substring(0,
                    accountNumberAndDigit.length - 1)
            // The branch is split the same way: "12345" gives branch "1234" and branch digit "5".
            val bankAccountBranchDigit = bankAccountBranch.substring(
                    bankAccountBranch.length - 1,
                    bankAccountBranch.length)
            val bankAccountBranchNumber = bankAccountBranch.substring(0,
                    bankAccountBranch.length - 1)
            // Takes the text before the first "-", without the space before it. For entries built in
            // showBankList, that is the bank number part.
            val bankTextParts = view?.findViewById<MaterialAutoCompleteTextView>(R.id.bankInput)?.text.toString().split("-")
            val bankAccountForm = BankAccount(bankAccountNumber,
                    bankTextParts[0].trim(),
                    accountType,
                    bankAccountBranchNumber,
                    bankAccountDigit,
                    bankAccountBranchDigit,
                    null,
                    variation)

            // The identifier is set only when the field has text, and is sanitized like the other
            // numeric inputs.
            if (!view?.findViewById<AppCompatEditText>(R.id.identifierNumberInput)?.text.isNullOrEmpty()) {
                bankAccountForm.identifierNumber = InputSanitizer.sanitize(view?.findViewById<TextInputEditText>(R.id.identifierNumberInput)!!.text.toString())
            }

            openDialogConfirm(bankAccountForm)
        }
    }

    /**
     * Only asks for confirmation; erasing starts in onEraseBankConfirmed.
     */
    private fun eraseBankClick() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.bank_account_fragment_confirm_delete_bank_account))
        builder.setMessage(getString(R.string.bank_account_fragment_confirm_delete_bank_account_message))
        builder.setPositiveButton(getString(R.string.bank_account_fragment_confirm)) { dialog, which ->
            onEraseBankConfirmed(dialog, which)
        }

        builder.setNegativeButton(getString(R.string.bank_account_fragment_cancel)) { dialog, which ->
            onEraseBankCancelled(dialog, which)
        }

        builder.show()
    }

    /**
     * The touch-blocking flag is cleared only when the loading layout is found, which mirrors how
     * showLoading sets it.
     */
    private fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loadingLayout)?.let {
            it.gone()
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun onEraseBankConfirmed(dialog: DialogInterface, which: Int) {
        this.showLoading()
        presenter.eraseBankAccount()
        dialog.dismiss()
    }

    private fun onEraseBankCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks input on the whole window, so every path after showLoading must
     * reach hideLoading to restore touch.
     */
    private fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loadingLayout)?.let {
            it.visible()
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Runs only while a context is available; otherwise no listeners or adapters are attached.
     */
    private fun initViews() {
        context?.let {
            val accountTypes = resources.getStringArray(R.array.account_type)

            // A null key listener makes the field selection-only. setText with filter false
            // preselects the first entry without opening the suggestion list.
            view?.findViewById<AutoCompleteTextView>(R.id.accountTypeInput)?.keyListener = null
            val accountTypeAdapter = ArrayAdapter(it, android.R.layout.simple_list_item_1, accountTypes)
            view?.findViewById<MaterialAutoCompleteTextView>(R.id.accountTypeInput)?.setAdapter(accountTypeAdapter)
            view?.findViewById<AutoCompleteTextView>(R.id.accountTypeInput)?.setText(accountTypeAdapter.getItem(0).toString(), false)

            val accountOwnerTypes = resources.getStringArray(R.array.account_owner_type)

            view?.findViewById<AutoCompleteTextView>(R.id.accountOwnerTypeInput)?.keyListener = null
            val accountOwnerTypeAdapter = ArrayAdapter(it, android.R.layout.simple_list_item_1, accountOwnerTypes)
            view?.findViewById<MaterialAutoCompleteTextView>(R.id.accountOwnerTypeInput)?.setAdapter(accountOwnerTypeAdapter)
            view?.findViewById<AutoCompleteTextView>(R.id.accountOwnerTypeInput)?.setText(accountOwnerTypeAdapter.getItem(0).toString(), false)

            // The mask is created here but attached only when the owner type at position 1 is
            // chosen.
            maskCnpj = InputSanitizer.createMaskWatcher("##.###.###/####-##", view?.findViewById<EditText>(R.id.identifierNumberInput)!!)

            view?.findViewById<MaterialAutoCompleteTextView>(R.id.accountOwnerTypeInput)!!.setOnItemClickListener { parent, view, position, id ->
                onAccountTypeSelected(parent, view, position, id)
            }

            view?.findViewById<AutoCompleteTextView>(R.id.bankInput)?.setOnItemClickListener { parent, view, position, id ->
                onBankSelected(parent, view, position, id)
            }

            // Each numeric field gets a digits watcher that acts on that same field.
            view?.findViewById<TextInputEditText>(R.id.branchInput)!!.addTextChangedListener(
                InputSanitizer.createDigitsWatcher(
                    view?.findViewById<EditText>(R.id.branchInput)))

            view?.findViewById<TextInputEditText>(R.id.accountNumberInput)!!.addTextChangedListener(
                InputSanitizer.createDigitsWatcher(
                    view?.findViewById<EditText>(R.id.accountNumberInput)))

            view?.findViewById<ImageView>(R.id.payInAppInfoIcon)!!.setOnClickListener { v ->
                onInfoIconClick(v)
            }

            view?.findViewById<CardView>(R.id.registerBankAccountBt)!!.setOnClickListener { view ->
                onSaveClick(view)
            }

            view?.findViewById<ImageView>(R.id.eraseBankAccountBt)!!.setOnClickListener { view ->
                onEraseClick(view)
            }

            view?.findViewById<TextView>(R.id.bankAccountBackBt)!!.setOnClickListener { view ->
                onBackClick(view)
            }
        }
    }

    /**
     * Clears any earlier error on the owner type field before applying the new selection.
     */
    private fun onAccountTypeSelected(parent: AdapterView<*>? , itemView: View? , position: Int , id: Long ) {
        view?.findViewById<TextInputLayout>(R.id.accountOwnerTypeContainer)!!.isErrorEnabled = false

        // Position 0 hides and clears the identifier. Position 1 shows it, clears it, and attaches
        // the CNPJ mask. isEditTextsFilled requires the identifier only while its container is visible.
        if (position == 0) {
            view?.findViewById<TextInputLayout>(R.id.identifierNumberContainer)?.fadeOut()
            view?.findViewById<TextInputEditText>(R.id.identifierNumberInput)?.setText("")
        } else if (position == 1) {
            view?.findViewById<TextInputLayout>(R.id.identifierNumberContainer)?.fadeIn()
            view?.findViewById<TextInputEditText>(R.id.identifierNumberInput)?.setText("")
            view?.findViewById<TextInputLayout>(R.id.identifierNumberContainer)?.hint = getString(R.string.bank_account_fragment_write_subject_identifier_cnpj)
            view?.findViewById<TextInputEditText>(R.id.identifierNumberInput)?.addTextChangedListener(this.maskCnpj)
        }
    }

    /**
     * The position is used directly as an index into bankList. Banks "001" and "104" show the
     * variation field; any other bank clears and hides it.
     */
    private fun onBankSelected(parent: AdapterView<*>? , itemView: View? , position: Int , id: Long ) {
        view?.findViewById<TextInputLayout>(R.id.bankContainer)!!.isErrorEnabled = false
        val bank = this.bankList[position]
        if (bank.number != "001" && bank.number != "104") {
            view?.findViewById<TextInputEditText>(R.id.variationInput)?.text = null
            view?.findViewById<TextInputLayout>(R.id.variationContainer)?.fadeOut()
        } else {
            view?.findViewById<TextInputLayout>(R.id.variationContainer)?.fadeIn()
        }
    }

    /**
     * Shows one of two warnings, depending on whether registration is obligatory.
     */
    private fun onInfoIconClick(v: View) {
        val builder = AlertDialog.Builder(activity)
                .setPositiveButton(R.string.ok, null)
        if (forceBankRegistration) {
            builder.setMessage(R.string.bank_account_fragment_pay_in_app_warning_obligatory)
        } else {
            builder.setMessage(R.string.bank_account_fragment_pay_in_app_warning)
        }
        builder.show()
    }

    private fun onSaveClick(v: View) {
        saveBankClick()
    }

    private fun onEraseClick(v: View) {
        eraseBankClick()
    }

    /**
     * Uses the listener when the host implements it; otherwise it casts the parent fragment to
     * WalletFragment.
     */
    private fun onBackClick(v: View) {
        if (listener == null) {
            (parentFragment as WalletFragment).closeBankFragment()
        } else {
            listener?.closeBankFragment()
        }
    }

    /**
     * The bank text must match an entry that Validator.containsBank finds in bankList; otherwise
     * the bank container shows the error. After that, only the first empty field, in the order
     * branch, account number, identifier, gets an error. The identifier counts only while its
     * container is visible. Returns true when no field is empty.
     */
    private fun isEditTextsFilled(): Boolean {
        if (Validator.containsBank(this.bankList, view?.findViewById<AutoCompleteTextView>(R.id.bankInput)?.text.toString())) {

            val emptyField = if (view?.findViewById<TextInputEditText>(R.id.branchInput)!!.text.toString().isEmpty()) {
                view?.findViewById<TextInputEditText>(R.id.branchInput)
            } else if (view?.findViewById<TextInputEditText>(R.id.accountNumberInput)!!.text.toString().isEmpty()) {
                view?.findViewById<TextInputEditText>(R.id.accountNumberInput)
            } else if (this.view?.findViewById<View>(R.id.identifierNumberContainer)!!.visibility == View.VISIBLE && view?.findViewById<TextInputEditText>(R.id.identifierNumberInput)!!.text.toString().isEmpty()) {
                view?.findViewById<TextInputEditText>(R.id.identifierNumberInput)
            } else {
                null
            }

            if (emptyField != null) {
                emptyField.error = getString(R.string.bank_account_fragment_edit_text_error_not_filled)
            }

            return emptyField == null
        } else {
            view?.findViewById<TextInputLayout>(R.id.bankContainer)!!.error = getString(R.string.bank_account_fragment_edit_text_error_not_filled)
            return false
        }
    }

    /**
     * Shows the message only while a context is attached; the view is left as it is.
     */
    override fun showBankAccountCouldNtLoadError() {
        context?.let {
            Toast.makeText(it, getString(R.string.bank_account_fragment_load_bank_account_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Called when no account exists: it hides the spinner and the erase button, reveals the form,
     * and relabels the save button as register.
     */
    override fun showEmptyBankAccount() {
        view?.findViewById<ProgressBar>(R.id.bankAccountLoading)?.gone()
        view?.findViewById<ImageView>(R.id.eraseBankAccountBt)?.gone()
        view?.findViewById<ScrollView>(R.id.bankAccountInfoContainer)?.fadeIn()
        view?.findViewById<TextView>(R.id.registerBankAccountText)?.text = getString(R.string.bank_account_fragment_register)
    }

    /**
     * Removes the overlay so the form can be edited again after a failed save or erase.
     */
    override fun showBankAccountManagementError() {
        context?.let {
            hideLoading()
            Toast.makeText(it, getString(R.string.bank_account_fragment_saving_bank_account_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces both bankList and the adapter so that positions stay aligned. Entries read "number
     * - name", which saveBankClick later splits on "-". The first entry is preselected with the
     * same variation rule as onBankSelected, so the list is expected to hold at least one bank.
     */
    override fun showBankList(bankList: List<Bank>) {
        Log.d(TAG, "showBankList")
        context?.let {

            this.bankList = bankList
            val bankNames = bankList.map { bank ->
                "${bank.number} - ${bank.name}"
            }.toTypedArray()

            val adapter = ArrayAdapter(it, android.R.layout.simple_list_item_1, bankNames)
            view?.findViewById<MaterialAutoCompleteTextView>(R.id.bankInput)?.setAdapter(adapter)
            view?.findViewById<AutoCompleteTextView>(R.id.bankInput)?.setText(adapter.getItem(0).toString(), false)
            if (bankList[0].number != "001" && bankList[0].number != "104") {
                view?.findViewById<TextInputEditText>(R.id.variationInput)?.text = null
                view?.findViewById<TextInputLayout>(R.id.variationContainer)?.fadeOut()
            } else {
                view?.findViewById<TextInputLayout>(R.id.variationContainer)?.fadeIn()
            }
        }
    }

    /**
     * Removes the overlay before closing, and closes the same way as the back button.
     */
    override fun showBankAccountManagementSuccess() {
        hideLoading()
        if (listener == null) {
            (parentFragment as WalletFragment).closeBankFragment()
        } else {
            listener?.closeBankFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only hosts that implement InteractionListener become the listener.
        if (context is InteractionListener) {
            listener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView: ")
        return inflater.inflate(R.layout.fragment_bank_account, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        Log.d(TAG, "onPause: ")
        super.onPause()
    }

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
    }

    /**
     * The arguments are read before presenter.init so that the presenter receives the passed list;
     * a missing or unreadable list becomes empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        arguments?.let {
            bankList = try {
                it.getParcelableArrayList<Bank>(BANK_LIST)?.toList() ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
            forceBankRegistration = it.getBoolean(FORCE_BANK_REGISTRATION, false)
        }
        presenter.init(bankList)
        // Listeners are attached after the presenter is initialised and before super is called.
        initViews()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Does nothing if the view is gone. A null bankAccount skips the field filling but still hides
     * the spinner and reveals the form.
     */
    override fun showBankAccount(bankAccount: BankAccount?, bankList: List<Bank>) {
        Log.d(TAG, "showBankAccount:")

        view?.let {

            this.bankList = bankList

            bankAccount?.let {
                // Branch and account number are shown with their digits joined again, which is the
                // reverse of the split done in saveBankClick.
                view?.findViewById<TextInputEditText>(R.id.branchInput)!!.setText(bankAccount.branch + bankAccount.branchDigit)
                view?.findViewById<TextInputEditText>(R.id.accountNumberInput)!!.setText(bankAccount.number + bankAccount.digit)
                // A type starting with "corrente" selects item 0; any other value, including null,
                // selects item 1. When the adapter is missing, the first array entry is used.
                view?.findViewById<AutoCompleteTextView>(R.id.accountTypeInput)?.setText(view?.findViewById<AutoCompleteTextView>(R.id.accountTypeInput)?.adapter?.getItem(if (bankAccount.type?.startsWith("corrente") == true) 0 else 1)?.toString()
                        ?: resources.getStringArray(R.array.account_type)[0], false)

                // Sets the bank text from the bank whose number equals bankId; when no bank
                // matches, the text is left unchanged.
                bankList.forEach { bank ->
                    if (bank.number == bankAccount.bankId) {
                        view?.findViewById<AutoCompleteTextView>(R.id.bankInput)?.setText("${bank.number} - ${bank.name}")
                    }
                }

                // The erase button appears only when an account exists.
                view?.findViewById<View>(R.id.eraseBankAccountBt)!!.visible()
            }

            view?.findViewById<View>(R.id.bankAccountLoading)!!.gone()
            view?.findViewById<View>(R.id.registerBankAccountBt)!!.fadeIn()
            view?.findViewById<View>(R.id.bankAccountInfoContainer)!!.fadeIn()
        }
    }

    override fun showBankListCouldNtLoadError() {
        context?.let {
            Toast.makeText(it, getString(R.string.bank_account_fragment_load_bank_list_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Hosts implement this to close the fragment themselves instead of relying on WalletFragment.
     */
    interface InteractionListener {
        fun closeBankFragment()
    }

    /**
     * The argument keys must stay the same in newInstance and onViewCreated.
     */
    companion object {
        const val TAG: String = "BankAccountFragment"
        private const val BANK_LIST = "bank_list"
        private const val FORCE_BANK_REGISTRATION = "force_bank_registration"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param bankList the banks offered for selection.
         * @param isSignUp true when registering a bank account is obligatory.
         * @return A new instance of fragment [BankAccountFragment].
         */
        @JvmStatic
        fun newInstance(
                bankList: List<Bank>,
                isSignUp: Boolean
        ) =
                BankAccountFragment().apply {
                    arguments = Bundle().apply {
                        // The list is copied into an ArrayList because putParcelableArrayList
                        // takes that type; isSignUp becomes forceBankRegistration.
                        putParcelableArrayList(BANK_LIST, ArrayList(bankList))
                        putBoolean(FORCE_BANK_REGISTRATION, isSignUp)
                    }
                }
    }
}
