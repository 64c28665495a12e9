/*
 * Runs password recovery by SMS in three steps: a yes/no question, a phone-number dialog, and a
 * four-box code screen with a countdown. The activity hands the phone and code to the presenter
 * and gets results back through the view callbacks setCodeSent, showError, updateNumberOfSmsSent,
 * setIsPassenger and startChangePasswordActivity. currentStep, codeSent, unmaskedPhoneNumber,
 * timeLeftInMillis and isPassenger are shared by the dialogs, the timer and the SMS receiver, and
 * are saved so a recreated activity returns to the same step. Once a code is issued, the countdown
 * and the SMS Retriever start together. A received SMS holding the code fills the boxes and
 * validates it, while a timeout marks the code "-1" and offers a resend.
 */
package com.quaderio.ui.account.forgotpasswordsms

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.material.textfield.TextInputLayout
import com.mobapps.driver.rubbex.R
import com.quaderio.ui.base.BaseActivity
import com.quaderio.ui.account.changepassword.ChangePasswordActivity
import com.quaderio.utils.AppSignatureHelper
import com.quaderio.utils.InputSanitizer
import com.quaderio.utils.isActivityAlive
import com.quaderio.utils.visible
import java.util.Locale

class ForgotPasswordSmsActivity : BaseActivity(), ForgotPasswordSmsViewable,
    SmsBroadcastReceiver.OnMessageReceiver{

    private val presenter = ForgotPasswordSmsPresenter(this)
    /**
     * 150000 ms is 2 minutes 30 seconds, the full validity window each newly sent code counts down
     * from.
     */
    private val startTimeInMillis: Long = 150000L // 2min30sec
    /**
     * Remaining time, updated on every tick and saved in the bundle, so a recreated activity
     * resumes the countdown instead of restarting it.
     */
    private var timeLeftInMillis: Long = startTimeInMillis
    private var countDownTimer: CountDownTimer? = null
    private var phoneNumberDialog: AlertDialog? = null
    private var firstDialog: AlertDialog? = null
    private var exitConfirmDialog: AlertDialog? = null
    private var sendSmsAgainDialog: AlertDialog? = null
    private var unmaskedPhoneNumber: String? = null
    /**
     * Issued code as a string; the value "-1" marks it as expired, and onMessageReceived then
     * ignores incoming SMS. It is also forwarded to ChangePasswordActivity as "smsCode".
     */
    private var codeSent: String? = null
    private var smsBroadCast: SmsBroadcastReceiver? = null
    private val appSignatureHelper = AppSignatureHelper(this)
    private var smsRetriever: SmsRetrieverClient? = null
    /**
     * Count reported by the presenter through updateNumberOfSmsSent and handed back on every send
     * request.
     */
    private var numberOfSmsSent: Int = 0
    /**
     * Assigned only when the phone dialog is built; showError's invalid-phone branch writes its
     * error text here.
     */
    private lateinit var numberInputLayout: TextInputLayout
    private var isPassenger: Boolean = false
    /**
     * These getters call findViewById on every access rather than caching the view.
     */
    private val sentToPhoneText: TextView get() = findViewById(R.id.sentToPhoneText)
    private val timerText: TextView get() = findViewById(R.id.timerText)
    private val loadingGroup: View get() = findViewById(R.id.loadingGroup)
    private val verifyButton: View get() = findViewById(R.id.verifyButton)
    private val txtInputPhone1: EditText get() = findViewById(R.id.txtInputPhone1)
    private val txtInputPhone2: EditText get() = findViewById(R.id.txtInputPhone2)
    private val txtInputPhone3: EditText get() = findViewById(R.id.txtInputPhone3)
    private val txtInputPhone4: EditText get() = findViewById(R.id.txtInputPhone4)
    private val constraintLayoutSmsCode: View get() = findViewById(R.id.constraintLayoutSmsCode)
    private val wrongCodeWarning: View get() = findViewById(R.id.wrongCodeWarning)

    /**
     * Saved under "currentStep"; restoreCurrentState uses it to decide which dialog or screen to
     * rebuild.
     */
    private var currentStep = FIRST_STEP

    companion object{
        const val TAG = "ForgotPasswordSmsAct"
        /**
         * The step values are plain strings so they can be stored in and read back from the
         * instance-state bundle.
         */
        const val FIRST_STEP = "WishToContinueQuestionDialog"
        const val SECOND_STEP = "NumberConfirmationDialog"
        const val THIRD_STEP = "ClosePhoneConfirmationDialog"
        const val CHANGE_PASSWORD_SMS_REQUEST = 1
    }

    /**
     * Without saved state the flow starts at the first question. For the third step it restores
     * the phone, the remaining time, the code and the passenger flag. setCodeSent then shows the
     * code layout and restarts the timer. Any other stored value leaves the screen without a
     * dialog.
     */
    private fun restoreCurrentState(savedInstanceState: Bundle?) {
        Log.d(TAG, "restoreCurrentState: ")
        if (savedInstanceState == null) {
            showWishToContinueQuestionDialog()
        } else {
            when (savedInstanceState.getString("currentStep")) {
                FIRST_STEP -> {
                    showWishToContinueQuestionDialog()
                }
                SECOND_STEP -> {
                    showNumberConfirmationDialog()
                }
                THIRD_STEP -> {
                    unmaskedPhoneNumber = savedInstanceState.getString("unmaskedPhoneNumber","")
                    sentToPhoneText.text = getString(
                        R.string.activity_forgot_password_sms_sent_to_phone_x,
                        unmaskedPhoneNumber
                    )
                    // Must be set before setCodeSent, because startTimer reads it; e.g. if 42000
                    // ms were left when the state was saved, the new timer counts from 42000
                    // instead of 150000.
                    timeLeftInMillis = savedInstanceState.getLong("timeLeftInMillis",timeLeftInMillis)
                    codeSent = savedInstanceState.getString("codeSent","")
                    setCodeSent(codeSent?.toInt() ?: -1)
                    isPassenger = savedInstanceState.getBoolean("isPassenger",false)
                }
                else -> { }
            }
        }
    }

    private fun showActionBar() {
        Log.d(TAG, "showActionBar: ")
        supportActionBar?.let {
            it.show()
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }

    /**
     * The positive button goes back through onBackPressed. The negative button has no listener, so
     * it only closes the dialog.
     */
    private fun showExitConfirmDialog() {
        Log.d(TAG, "showExitConfirmDialog: ")
        if (isActivityAlive(this)) {
            exitConfirmDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.activity_forgot_password_sms_do_your_want_to_exit_title))
                .setMessage(getString(R.string.activity_forgot_password_sms_do_your_want_to_exit_message))
                .setPositiveButton(getString(R.string.activity_forgot_password_sms_do_your_want_to_exit_positive)) { _, _ ->
                    onBackPressed()
                }
                .setNegativeButton(getString(R.string.activity_forgot_password_sms_do_your_want_to_exit_negative), null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Builds the phone dialog, prefilled from the "phone" intent extra, and moves the saved step
     * to SECOND_STEP so recreation reopens this dialog.
     */
    private fun showNumberConfirmationDialog() {
        Log.d(TAG, "showNumberConfirmationDialog: ")
        if(isActivityAlive(this)) {
            currentStep = SECOND_STEP
            title = getString(R.string.activity_forgot_password_sms_number_confirmation_title)

            val dialogView = View.inflate(this, R.layout.dialog_number_confirmation, null)
            numberInputLayout = dialogView.findViewById<TextInputLayout>(R.id.txtLayoutPhoneConfirmation)
            val phoneInput = dialogView.findViewById<EditText>(R.id.txtInputPhone)
            phoneInput.setText(intent?.getStringExtra("phone")?.toString() ?: "")
            // The mask pattern is handed to InputSanitizer's watcher; the text shown in the field
            // is the masked form, which is later unmasked before it reaches the presenter.
            phoneInput.addTextChangedListener(
                InputSanitizer.createMaskWatcher("(##)#####-####", phoneInput)
            )

            // The positive button gets a null listener here and its real one in the show listener,
            // so a click does not auto-dismiss the dialog. It stays open until
            // closePhoneConfirmationDialog dismisses it or showError marks the number invalid.
            phoneNumberDialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .setTitle(getString(R.string.activity_forgot_password_sms_number_confirmation_dialog_title))
                .setPositiveButton(
                    getString(R.string.activity_forgot_password_sms_number_confirmation_positive),
                    null
                )
                .setNegativeButton(getString(R.string.activity_forgot_password_sms_number_confirmation_negative)) { _, _ ->
                    onBackPressed()
                }
                .setCancelable(false)
                .create()

            phoneNumberDialog?.setOnShowListener {
                phoneNumberDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                    changeLoadingVisibility(true)

                    val fullPhone = phoneInput.text.toString()
                    // The confirmation text shows the phone exactly as typed, mask included.
                    sentToPhoneText.text = getString(
                        R.string.activity_forgot_password_sms_sent_to_phone_x,
                        fullPhone
                    )

                    unmaskedPhoneNumber = InputSanitizer.unmaskPhone(fullPhone)

                    // Sends the first app signature (null if the list is empty) along with the
                    // running SMS count, so the presenter can ask for a message the SMS Retriever
                    // can match.
                    presenter.validatePhoneNumber(
                        unmaskedPhoneNumber ?: "",
                        appSignatureHelper.getAppSignatures().firstOrNull(),
                        numberOfSmsSent
                    )
                }
            }
            phoneNumberDialog?.show()
        }
    }

    /**
     * Shown when the countdown ends; the positive button requests a fresh code for the same number
     * and the negative one goes back.
     */
    private fun showSendSmsAgainDialog() {
        Log.d(TAG, "showSendSmsAgainDialog: ")
        if (isActivityAlive(this)) {
            sendSmsAgainDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.activity_forgot_password_sms_send_sms_again_title))
                .setMessage(
                    getString(
                        R.string.activity_forgot_password_sms_send_sms_again_message,
                        unmaskedPhoneNumber
                    )
                )
                .setPositiveButton(getString(R.string.activity_forgot_password_sms_send_sms_again_positive)) { dialog, _ ->
                    changeLoadingVisibility(true)
                    // Reset to the full 150 s so that the timer started by the next setCodeSent
                    // counts a whole new window.
                    timeLeftInMillis = startTimeInMillis
                    presenter.sendSms(
                        unmaskedPhoneNumber ?: "",
                        appSignatureHelper.getAppSignatures().firstOrNull(),
                        numberOfSmsSent
                    )
                }
                .setNegativeButton(getString(R.string.activity_forgot_password_sms_send_sms_again_negative)) { dialog, _ ->
                    onBackPressed()
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Entry question of the flow; the positive button moves on to the phone dialog and the
     * negative one goes back.
     */
    private fun showWishToContinueQuestionDialog() {
        Log.d(TAG, "showWishToContinueQuestionDialog: ")
        if (isActivityAlive(this)) {
            firstDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.activity_forgot_password_sms_wish_to_continue_title))
                .setMessage(getString(R.string.activity_forgot_password_sms_wish_to_continue_message))
                .setPositiveButton(
                    getString(R.string.activity_forgot_password_sms_wish_to_continue_positive)
                ) { _, _ -> showNumberConfirmationDialog() }
                .setNegativeButton(
                    getString(R.string.activity_forgot_password_sms_wish_to_continue_negative)
                ) { _, _ -> onBackPressed() }
                .setCancelable(false)
                .show()
        }
    }

    private fun startSmsRetriever() {
        Log.d(TAG, "startSmsRetriever: ")
        // Registered once, before the retriever starts, so its broadcast (sent by Play services) is not missed.
        if (smsBroadCast == null) {
            smsBroadCast = SmsBroadcastReceiver(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            // From API 33 (TIRAMISU) registration takes an export flag; RECEIVER_EXPORTED lets the
            // broadcast from Play services, a separate app, reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) applicationContext.registerReceiver(smsBroadCast, intentFilter, Context.RECEIVER_EXPORTED)
            else applicationContext.registerReceiver(smsBroadCast, intentFilter)
        }
        // Nothing starts while smsRetriever is still null. Each successful call opens a new
        // retrieval window, whose outcome is only logged here.
        smsRetriever?.let {
            val task = it.startSmsRetriever()
           task.addOnSuccessListener {
                Log.d(TAG, "addOnSuccessListener start Success!")
                // Successfully started retriever, expect broadcast intent
            }
            task.addOnFailureListener{
                // Failed to start retriever, inspect Exception for more details
                Log.d(TAG, "SmsRetrievalResult start failed. error:"+it.message)
            }
        }
    }

    /**
     * Each call creates a new one-second CountDownTimer from timeLeftInMillis and replaces the
     * stored reference, which onDestroy and startChangePasswordActivity cancel.
     */
    private fun startTimer() {
        Log.d(TAG, "startTimer: ")
        countDownTimer = object : CountDownTimer(timeLeftInMillis, 1000) {
            override fun onFinish() {
                Log.d(TAG, "onFinish CountDownTimer: ")
                // Marks the code as expired so a late SMS is ignored, then offers a resend.
                codeSent = "-1"
                timerText.text = getString(R.string.activity_forgot_password_sms_valid_by_0_seconds)
                showSendSmsAgainDialog()
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeftInMillis = millisUntilFinished

                // Integer division drops partial seconds; e.g. 95400 ms gives 95 s, which is 1
                // minute 35 seconds, shown as "01:35".
                val totalSeconds: Int = (timeLeftInMillis / 1000).toInt()
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

                timerText.text =
                    getString(R.string.activity_forgot_password_sms_valid_by_x_seconds, timeFormatted)
            }

        }.start()
    }

    private fun changeLoadingVisibility(isVisible: Boolean) {
        loadingGroup.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners: ")
        verifyButton.setOnClickListener {
            changeLoadingVisibility(true)
            // Joins the four boxes in order; an empty box contributes nothing, so the joined code
            // can be shorter than four characters.
            val smsCode = "" + txtInputPhone1.text + txtInputPhone2.text + txtInputPhone3.text + txtInputPhone4.text
            // The presenter gets the issued code, the typed code and the phone; its result arrives
            // as startChangePasswordActivity or showError.
            presenter.validateCode(codeSent ?: "",smsCode,unmaskedPhoneNumber ?: "")
        }

        // Each of the first three boxes moves focus to the next once it holds one character, so a
        // code can be typed without tapping each box.
        txtInputPhone1.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if(txtInputPhone1.length() == 1) {
                    txtInputPhone1.clearFocus()
                    txtInputPhone2.requestFocus()
                    txtInputPhone2.isCursorVisible = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        txtInputPhone2.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if(txtInputPhone2.length() == 1) {
                    txtInputPhone2.clearFocus()
                    txtInputPhone3.requestFocus()
                    txtInputPhone3.isCursorVisible = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        txtInputPhone3.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if(txtInputPhone3.length() == 1) {
                    txtInputPhone3.clearFocus()
                    txtInputPhone4.requestFocus()
                    txtInputPhone4.isCursorVisible = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }



    /**
     *  Callback
     */
    override fun closePhoneConfirmationDialog() {
        Log.d(TAG, "closePhoneConfirmationDialog: ")
        // Reveals the code-entry layout and closes the phone dialog, ending the loading state
        // started by the positive button.
        constraintLayoutSmsCode.visible()
        phoneNumberDialog?.dismiss()
        changeLoadingVisibility(false)
    }

    /**
     * Called by the presenter after a code is sent, and by restoreCurrentState. It marks
     * THIRD_STEP before storing the code, so a later save records the code screen.
     */
    override fun setCodeSent(codeSent: Int) {
        Log.d(TAG, "setCodeSent: ")
        closePhoneConfirmationDialog()
        currentStep = THIRD_STEP
        this.codeSent = codeSent.toString()

        // The timer and the retriever start together, so both cover the same validity window.
        startTimer()
        startSmsRetriever()
        changeLoadingVisibility(false)
    }

    override fun startChangePasswordActivity() {
        Log.d(TAG, "startChangePasswordActivity: ")
        changeLoadingVisibility(false)
        // Cancelled first so onFinish cannot open the resend dialog after leaving.
        countDownTimer?.cancel()
        startActivity(
            Intent(this, ChangePasswordActivity::class.java).apply {
                putExtra("phone", unmaskedPhoneNumber)
                putExtra("smsCode", codeSent)
                putExtra("isPassenger", isPassenger)
                // FORWARD_RESULT hands this activity's pending result request to
                // ChangePasswordActivity, so its result reaches the original caller directly.
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
        )
        // Finished so going back from the next screen does not return to the code entry.
        finish()
    }

    override fun setIsPassenger(isPassenger: Boolean) {
        this.isPassenger = isPassenger
    }

    /**
     *  Android Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: ")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_sms)
        showActionBar()
        // Restoration runs after the content view is set, because the third step writes to
        // sentToPhoneText and the code layout.
        restoreCurrentState(savedInstanceState)
        initListeners()
        // The retriever client is only assigned here, after restoreCurrentState has already run.
        smsRetriever = SmsRetriever.getClient(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Open dialogs are dismissed so their windows do not outlive the activity; the receiver is
        // unregistered from the application context it was registered on.
        firstDialog?.dismiss()
        phoneNumberDialog?.dismiss()
        exitConfirmDialog?.dismiss()
        sendSmsAgainDialog?.dismiss()
        countDownTimer?.cancel()
        smsBroadCast?.let { applicationContext.unregisterReceiver(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d(TAG, "onOptionsItemSelected: ")
        when(item.itemId) {
            android.R.id.home -> {
                // The toolbar's home button asks for confirmation rather than leaving directly.
                showExitConfirmDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved keys match those read in restoreCurrentState; only the third step reads
        // anything besides "currentStep".
        outState.putString("unmaskedPhoneNumber", unmaskedPhoneNumber)
        outState.putLong("timeLeftInMillis",timeLeftInMillis)
        outState.putString("codeSent",codeSent)
        outState.putString("currentStep", currentStep)
        outState.putBoolean("isPassenger",isPassenger)
    }

    /**
     * View
     */
    override fun showError(result: String, messageCode: Int) {
        Log.d(TAG, "showResult: result:$result")
        changeLoadingVisibility(false)
        // Chooses the reaction from the presenter's result string; messageCode is a string
        // resource id.
        when(result) {
            "LIMIT_OF_SMS_EXCEEDED" -> {
                showMessage(messageCode)
                // Reaching the SMS limit shows the message and leaves the flow.
                onBackPressed()
            }
            "SHOW_INVALID_SMS_CODE" -> {
                showMessage(messageCode)
                // A wrong code keeps the code screen open and shows the warning.
                wrongCodeWarning.visible()
            }
            "SHOW_INVALID_PHONE" -> {
                // The invalid-phone error goes on the phone dialog's field, which stays open for
                // another try.
                numberInputLayout.error = null
                // Unlike the other branches, no separate message is shown here.
                numberInputLayout.error = getString(messageCode)
            }
            else -> showMessage(messageCode)
        }
    }


    /**
     * Broadcast
     */
    override fun onMessageReceived(message: String?) {
        Log.d(TAG, "onReceive: ")
        // Incoming SMS is ignored once the timer has marked the code "-1".
        if(codeSent != "-1"){
            // A plain substring test; e.g. a message "Your code is 4821" matches an issued code
            // "4821".
            if (message?.contains(codeSent ?: "") == true ){
                if(!isFinishing) {
                    changeLoadingVisibility(true)
                    // Writes one character per box, so the typed boxes match what the user would
                    // otherwise enter.
                    txtInputPhone1.setText(codeSent?.get(0)?.toString())
                    txtInputPhone2.setText(codeSent?.get(1)?.toString())
                    txtInputPhone3.setText(codeSent?.get(2)?.toString())
                    txtInputPhone4.setText(codeSent?.get(3)?.toString())
                    // Passes the issued code as both the expected and the entered value, since the
                    // SMS already contained it.
                    codeSent?.let { presenter.validateCode(it,it,unmaskedPhoneNumber ?: "")}
                }
            }
        }
    }

    override fun updateNumberOfSmsSent(numberOfSmsSent: Int) {
        Log.d(TAG, "updateNumberOfSmsSent: $numberOfSmsSent")
        // Kept for the next sendSms or validatePhoneNumber call.
        this.numberOfSmsSent = numberOfSmsSent
    }
}
