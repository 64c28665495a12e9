package com.quaderio.ui.account.changepassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.mobapps.driver.rubbex.R
import com.quaderio.ui.base.BaseActivity

/**
 * Last step of the SMS recovery (started by ForgotPasswordSmsActivity with the extras "phone", "smsCode" and
 * "isPassenger"): the new password twice. On success the result (forwarded to whoever started the SMS
 * recovery) is RESULT_OK with the phone, and the driver is back on the login screen.
 */
class ChangePasswordActivity : BaseActivity(), ChangePasswordViewable {

    private val presenter = ChangePasswordPresenter(this)
    private val newPassword: EditText get() = findViewById(R.id.txtNewPassword)
    private val newPasswordConfirmation: EditText get() = findViewById(R.id.txtNewPasswordConfirmation)
    private val changeButton: Button get() = findViewById(R.id.changePasswordButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        changeButton.setOnClickListener {
            changeButton.isEnabled = false
            presenter.changePassword(newPassword.text.toString(), newPasswordConfirmation.text.toString(),
                intent.getStringExtra("phone") ?: "", intent.getStringExtra("smsCode") ?: "",
                intent.getBooleanExtra("isPassenger", false))
        }
    }

    override fun showPhone(phone: String) {
        Toast.makeText(this, getString(R.string.activity_change_password_success, phone), Toast.LENGTH_LONG).show()
        setResult(Activity.RESULT_OK, Intent().putExtra("phone", phone))
        finish()
    }

    override fun showError(code: String, messageCode: Int) {
        changeButton.isEnabled = true
        if (code == ChangePasswordPresenter.RESETTING_PASSWORD_ERROR) showMessage(messageCode)
        else newPasswordConfirmation.error = getString(messageCode)
    }
}
