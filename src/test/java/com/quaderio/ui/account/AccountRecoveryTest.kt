/*
 * Covers two ways a driver gets back into the account: a login through the reset web page's script
 * interface, and the SMS flow whose code leads to the change-password screen. The driver helper
 * creates a driver, keeps only the username and logs out, so every screen starts with no current
 * user. webLogin opens ForgotPasswordActivity, checks which page it loaded and calls the page's
 * JavaScript bridge directly. smsScreen confirms the screen's first dialog and types a phone into
 * the next. The code itself is read back from the server's SmsCode class and delivered through an
 * SMS-retriever broadcast.
 */
package com.quaderio.ui.account

import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.mobapps.driver.rubbex.R
import com.parse.ParseUser
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.ui.account.changepassword.ChangePasswordActivity
import com.quaderio.ui.account.forgotpassword.ForgotPasswordActivity
import com.quaderio.ui.account.forgotpasswordsms.ForgotPasswordSmsActivity
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class AccountRecoveryTest {

    /**
     * Returns the username, not the row, and logs out so the recovery screens open signed out.
     */
    private fun driver(vararg fields: Pair<String, Any>) =
        Backend.newDriver(*fields).let { ParseUser.getCurrentUser().username.also { ParseUser.logOut() } }

    /**
     * Class name of the next activity the screen started, or null if it started none.
     */
    private fun started(activity: Activity) = Device.nextStarted(activity)?.component?.className

    /** The reset page's script on its second step: Android.isSecondPart, then Android.loginInApp. */
    private fun webLogin(user: String) = buildActivity(ForgotPasswordActivity::class.java).setup().get().also {
        val web = shadowOf(it.findViewById<WebView>(R.id.webFR))
        // The page must come from send_email_reset.html on the local server before the bridge is
        // driven.
        assertTrue(web.lastLoadedUrl.startsWith("http://127.0.0.1:1337/public/web/send_email_reset.html?"))
        (web.getJavascriptInterface("Android") as ForgotPasswordActivity.WebAppInterface)
            .run { isSecondPart("true"); loginInApp(user, Backend.PASSWORD) }
    }

    @Test
    fun aLoginThroughTheResetPageReachesHome() =
        assertEquals(MainActivity::class.java.name, started(webLogin(driver())))

    @Test
    fun aDisabledAccountIsSentBackToLogin() {
        // ativo false: the login from the page should end in a dialog and then go back to login.
        val activity = webLogin(driver("ativo" to false))
        // This dialog is the platform AlertDialog, unlike the appcompat ones the SMS screen shows.
        Device.idleUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, started(activity))
    }

    // The screen's own dialogs (Play services, missing here, shows one of its own kind)
    private fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last()

    /**
     * Fills the phone field of the newest appcompat dialog and confirms it.
     */
    private fun typePhone(phone: String) {
        dialog().findViewById<EditText>(R.id.txtInputPhone)!!.setText(phone)
        dialog().getButton(BUTTON_POSITIVE).performClick()
    }

    /**
     * Confirms the screen's opening dialog, runs the queued main-thread work so the phone dialog
     * appears, then types the phone.
     */
    private fun smsScreen(phone: String) = buildActivity(ForgotPasswordSmsActivity::class.java).setup().get().also {
        dialog().getButton(BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        typePhone(phone)
    }

    /**
     * Waits until the code-entry layout is on screen, which means the phone was accepted.
     */
    private fun codeShown(a: Activity) = assertTrue(Device.idleUntil { a.findViewById<View>(R.id.constraintLayoutSmsCode).isShown })

    /**
     * A fresh 11-digit number starting with 199. nanoTime modulo 100,000,000 plus 100,000,000
     * gives nine digits led by 1, and dropping that 1 keeps eight digits with their leading zeros.
     * Example: remainder 42 gives 100000042, then 00000042, so 19900000042.
     */
    private fun newPhone() = "199" + (System.nanoTime() % 100_000_000 + 100_000_000).toString().drop(1)

    /** The SMS the carrier would deliver (the stand-in keeps it, master key only). */
    private fun sms(phone: String) = URL("http://127.0.0.1:1337/parse/classes/SmsCode?order=-createdAt&where=" +
            URLEncoder.encode("""{"user":"$phone"}""", "UTF-8")).openConnection().run {
        setRequestProperty("X-Parse-Application-Id", "driverAppId")
        setRequestProperty("X-Parse-Master-Key", "driverMasterKey")
        // Takes the message of the newest SmsCode row for this phone (ordered by createdAt
        // descending). With no row for the phone, getJSONObject(0) throws.
        JSONObject(getInputStream().reader().readText()).getJSONArray("results").getJSONObject(0).getString("message")
    }

    @Test
    fun theSmsCodeLetsTheDriverSetANewPassword() {
        // Each test uses a new phone, so the newest SmsCode row for it belongs to this run.
        val phone = newPhone()
        val user = driver("telefone" to phone)
        val activity = smsScreen(phone)
        codeShown(activity)
        // Status(0) is the success status code. The extra carries the full SMS text, and the
        // screen has to read the code out of it.
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(0)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms(phone)))
        val next = Device.nextStarted(activity)!!
        assertEquals(ChangePasswordActivity::class.java.name, next.component?.className)
        // Opens the change screen with the intent the SMS screen started, carrying whatever that
        // screen passed along.
        val change = buildActivity(ChangePasswordActivity::class.java, next).setup().get()
        val confirmation = change.findViewById<EditText>(R.id.txtNewPasswordConfirmation)
        fun type(again: String) {
            change.findViewById<EditText>(R.id.txtNewPassword).setText("novaSenha9")
            confirmation.setText(again)
            change.findViewById<View>(R.id.changePasswordButton).performClick()
        }
        // A confirmation that differs must set the mismatch error on the confirmation field. The
        // matching one then finishes the screen with RESULT_OK.
        type("novaSenha8")
        val different = change.getString(R.string.activity_change_password_different_passwords)
        assertTrue(Device.idleUntil { confirmation.error == different })
        type("novaSenha9")
        assertTrue(Device.idleUntil { change.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        // ParseUser.logIn throws if the new password did not reach the server, so this call is the
        // check.
        ParseUser.logIn(user, "novaSenha9")
    }

    @Test
    fun anUnknownPhoneOrAWrongCodeIsRefused() {
        val phone = newPhone()
        driver("telefone" to phone)
        // An unknown number goes first. The screen toasts and leaves the phone dialog open, which
        // typePhone then fills with the real number.
        val activity = smsScreen("19000000000")
        val unknown = activity.getString(R.string.activity_forgot_password_sms_invalid_user)
        assertTrue(Device.idleUntil { ShadowToast.getTextOfLatestToast() == unknown })
        typePhone(phone)
        codeShown(activity)
        listOf(R.id.txtInputPhone1, R.id.txtInputPhone2, R.id.txtInputPhone3, R.id.txtInputPhone4)
            .forEach { activity.findViewById<EditText>(it).setText("0") } // codes run from 1000
        activity.findViewById<View>(R.id.verifyButton).performClick()
        // A wrong code shows the warning instead of moving on.
        assertTrue(Device.idleUntil { activity.findViewById<View>(R.id.wrongCodeWarning).isShown })
    }
}
