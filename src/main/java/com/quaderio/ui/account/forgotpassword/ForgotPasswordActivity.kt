/*
 * Lets a user ask for a password reset, choosing a path by API level. On newer devices a
 * server-hosted reset page runs in a WebView, and its JavaScript calls into
 * ForgotPasswordPresenter through the "Android" bridge. The presenter holds this activity as its
 * ForgotPasswordViewable, which handles loading, errors, navigation and the stored page URL. On
 * older devices a native form asks ParseUser for the reset e-mail directly. The URL the WebView
 * has reached is kept in secondPart and saved across recreation, so a rebuilt activity reopens
 * that page instead of the start page.
 */
package com.quaderio.ui.account.forgotpassword

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mobapps.driver.rubbex.BuildConfig
import com.mobapps.driver.rubbex.R
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.DialogUtils
import com.quaderio.utils.LogManager
import com.quaderio.utils.Validator
import com.quaderio.utils.gone
import com.quaderio.utils.visible
import com.parse.ParseException
import com.parse.ParseUser
import com.parse.RequestPasswordResetCallback

class ForgotPasswordActivity : AppCompatActivity(), ForgotPasswordViewable {

    private val presenter = ForgotPasswordPresenter(this)
    /**
     * Passes the activity itself, because onResetClick looks up views and shows dialogs through
     * that argument.
     */
    private val resetClickListener = View.OnClickListener { onResetClick(this@ForgotPasswordActivity, it) }

    /**
     * Null until showSecondPart records a WebView URL; onSaveInstanceState saves it and onCreate
     * reads it back.
     */
    private var secondPart: String? = null
    /**
     * These getters call findViewById on every access, so they return null when the current layout
     * has no view with that id.
     */
    private val progress_view: View? get() = findViewById(R.id.progress_view)
    private val webFR: WebView? get() = findViewById(R.id.webFR)
    private val btSend: View? get() = findViewById(R.id.btSend)

    private fun showActionBar() {
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogManager.log("forgot_password", mapOf(Pair("View", "entry")))

        // JELLY_BEAN_MR1 is API 17, so the WebView path runs on API 18 and above, and API 17 and
        // below get the native form.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setContentView(R.layout.activity_lembrar_senha)
            showActionBar()

            // Server root without the trailing /parse path
            val baseUrl = BuildConfig.PARSE_SERVER_URL.replace(if (BuildConfig.PARSE_SERVER_URL.contains("/parse/")) "/parse/" else "/parse", "")
            secondPart = savedInstanceState?.getString("secondPart", null)

            // A server URL of the form X/parse/ or X/parse reduces to the base X. The start page
            // is loaded when there is no saved state or the saved URL is null or blank.
            if (savedInstanceState == null || secondPart.isNullOrBlank()) {
                webFR?.loadUrl("$baseUrl/public/web/send_email_reset.html?&addr=$baseUrl&appPackage=${BuildConfig.APPLICATION_ID}")
            } else {
                // Safe to unwrap here, because this branch is reached only when secondPart is
                // neither null nor blank.
                webFR?.loadUrl(secondPart!!)
            }
            webFR?.settings?.javaScriptEnabled = true
            webFR?.webViewClient = WebViewClient()
            // The page reaches these methods as window.Android; without JavaScript enabled it
            // could not call them.
            webFR?.addJavascriptInterface(WebAppInterface(presenter), "Android")
        } else {
            setContentView(R.layout.lembrar_senha_activity_lower_version)
            showActionBar()
            btSend?.setOnClickListener(resetClickListener)
        }
    }

    /**
     * Android calls these methods from a WebView background thread, not the UI thread. Each method
     * only forwards its page arguments to the presenter.
     */
    class WebAppInterface(private val presenter: ForgotPasswordPresenter) {
        @JavascriptInterface
        fun isSecondPart(isSecond: String?) = presenter.setSecondPart(isSecond)

        @JavascriptInterface
        fun loginInApp(username: String?, pass: String?) = presenter.login(username, pass)
    }

    /**
     * Reads the e-mail field, and if it passes validation shows a modal, non-cancelable progress
     * dialog while Parse sends the reset request. The callback always dismisses the dialog first.
     * A null error logs success and shows the sent alert, EMAIL_NOT_FOUND logs a failure and shows
     * the not-found alert, and any other error shows a generic alert without logging.
     */
    private fun onResetClick(activity: ForgotPasswordActivity, view: View) {
        if (!Validator.isEmailInvalid(activity.findViewById<EditText>(R.id.et_mail_reset_password)?.text.toString())) {
            val dialog = ProgressDialog.show(activity, "Aguarde", "Enviando solicitação", true, false)
            ParseUser.requestPasswordResetInBackground(activity.findViewById<EditText>(R.id.et_mail_reset_password)?.text.toString(), RequestPasswordResetCallback { e ->
                dialog.dismiss()
                if (e == null) {
                    val map = HashMap<String, String>()
                    map["Success"] = "True"
                    LogManager.log("Remember Password", map)
                    DialogUtils.showAlert(activity, activity.getString(R.string.senha_enviada), activity.getString(R.string.msg_sucesso_email), "Ok")
                } else if (e.code == ParseException.EMAIL_NOT_FOUND) {
                    val map = HashMap<String, String>()
                    map["Success"] = "False"
                    LogManager.log("Remember Password", map)
                    DialogUtils.showAlert(activity, activity.getString(R.string.ops), activity.getString(R.string.email_nao_encotrado), "Ok")
                } else {
                    DialogUtils.showAlert(activity, activity.getString(R.string.ops), activity.getString(R.string.email_nao_enviado), "Ok")
                }
            })
        } else {
            Toast.makeText(activity, "Informe um e-mail válido", Toast.LENGTH_SHORT).show()
        }
    }

    //region ViewInterface

    override fun showSecondPart() {
        // Captures the page the WebView is showing, so a recreated activity can reload it.
        secondPart = webFR?.url
    }

    override fun showView() {
        hideLoading()
        startActivity(MainActivity.newIntent(this))
        // Finishing removes this screen, so Back from MainActivity does not return here.
        finish()
    }

    override fun showError(messageCode: Int) {
        hideLoading()
        // The account-disabled code gets a non-cancelable dialog whose only button opens
        // LoginActivity and closes this screen. Any other code is shown as a long toast of that
        // string resource.
        if (messageCode == R.string.activity_forgot_password_account_disabled) {
            val activity = this@ForgotPasswordActivity
            AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.activity_forgot_password_change_password_success_title))
                    .setMessage(getString(R.string.activity_forgot_password_account_disabled))
                    .setPositiveButton(getString(R.string.fragment_sign_in_log_out_ok)) { _, _ ->
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                        activity.finish()
                    }
                    .show()
        } else {
            Toast.makeText(this, getString(messageCode), Toast.LENGTH_LONG).show()
        }
    }

    override fun showLoading() {
        // Touches are blocked only while the progress view is shown. hideLoading clears the flag,
        // and showView, showError and showMainScreen each call it first.
        progress_view?.let {
            it.visible()
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun hideLoading() {
        progress_view?.let {
            it.gone()
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Shows a non-cancelable dialog that names the app. Its OK button only closes the dialog, so
     * the activity stays open.
     */
    override fun showMainScreen() {
        hideLoading()
        AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.fragment_sign_in_log_out_dialog_title))
                .setMessage(getString(R.string.fragment_sign_in_log_out_dialog_message, getString(R.string.app_name)))
                .setPositiveButton(getString(R.string.fragment_sign_in_log_out_ok), null)
                .show()
    }

    //endregion

    //region Lifecycle

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's Up arrow behaves the same as the Back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null value is saved as null, and onCreate then treats it like a fresh start.
        outState.putString("secondPart", secondPart)
        super.onSaveInstanceState(outState)
    }

    //endregion
}
