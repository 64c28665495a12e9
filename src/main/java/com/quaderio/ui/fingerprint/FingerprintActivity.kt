/*
 * Requires the user to pass a biometric or device-credential check before MainActivity opens.
 * onCreate fills in the title and immediately builds and shows the prompt, and the setup button
 * rebuilds and shows it again. The callback runs on the main executor: success finishes this
 * screen and starts MainActivity, while errors and failed reads show a toast. onPause cancels any
 * prompt still showing.
 */
package com.quaderio.ui.fingerprint

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.mobapps.driver.rubbex.R
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.isActivityAlive
import java.util.concurrent.Executor

class FingerprintActivity : AppCompatActivity() {

  private lateinit var executor: Executor

  private lateinit var biometricPrompt: BiometricPrompt

  private lateinit var promptInfo: BiometricPrompt.PromptInfo

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.d(TAG, "onCreate")
    setContentView(R.layout.activity_fingerprint)
    setupViews()
    setupFingerprint()
  }

  override fun onPause() {
    // setupFingerprint returns early when isActivityAlive is false, so the prompt may never be
    // assigned, and touching an unassigned lateinit would throw.
    if (::biometricPrompt.isInitialized) {
      biometricPrompt.cancelAuthentication()
    }
    super.onPause()
  }

  private fun setupViews() {
    Log.d(TAG, "setupViews")
    val appName = getString(R.string.app_name)
    findViewById<TextView>(R.id.fingerprintTitle).text =
      this@FingerprintActivity.getString(R.string.activity_fingerprint_app_title, appName)
    // Each press builds a new prompt and callback and replaces the previous ones.
    findViewById<Button>(R.id.setupButton).setOnClickListener {
      setupFingerprint()
    }
  }

  private fun setupFingerprint() {
    Log.d(TAG, "setupFingerprint")
    if (!isActivityAlive) return

      // Callbacks are delivered on the main thread, so they can show toasts and start activities
      // directly.
      executor = ContextCompat.getMainExecutor(this)

      biometricPrompt = BiometricPrompt(this, executor,
        object : BiometricPrompt.AuthenticationCallback() {
          override fun onAuthenticationError(
            errorCode: Int,
            errString: CharSequence
          ) {
            super.onAuthenticationError(errorCode, errString)
            // Error codes are not distinguished, so every error shows the same message as a failed
            // read.
            showToast(R.string.activity_fingerprint_read_error)
          }

          override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            showToast(R.string.activity_fingerprint_read_error)
          }

          override fun onAuthenticationSucceeded(
            result: BiometricPrompt.AuthenticationResult
          ) {
            super.onAuthenticationSucceeded(result)
            openMainActivity()
          }
        })

      // Above Q the authenticators API is used, otherwise the older device-credential flag; both
      // allow a fingerprint or the device credential. No negative button is set, so device
      // credential must be allowed or build() throws.
      promptInfo = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        // SDK_INT > Q means API 30 and above, so a device on Q itself takes the else branch.
        BiometricPrompt.PromptInfo.Builder()
          .setTitle(getString(R.string.activity_fingerprint_title))
          .setSubtitle(getString(R.string.activity_fingerprint_app_summary))
          .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
          .build()
      } else {
        BiometricPrompt.PromptInfo.Builder()
          .setTitle(getString(R.string.activity_fingerprint_title))
          .setSubtitle(getString(R.string.activity_fingerprint_app_summary))
          .setDeviceCredentialAllowed(true)
          .build()
      }

      biometricPrompt.authenticate(promptInfo)
  }

  private fun openMainActivity() {
    Log.d(TAG, "openMainActivity")
    // Finishing first removes this screen from the back stack, so pressing back in MainActivity
    // does not return to the prompt.
    finish()
    startActivity(MainActivity.newIntent(this@FingerprintActivity))
  }

  private fun showToast(@StringRes message: Int) {
    Log.d(TAG, "showToast")
    // When isActivityAlive is false, the toast is skipped without any message.
    if (!isActivityAlive) return
      Toast.makeText(this@FingerprintActivity, getText(message), Toast.LENGTH_LONG).show()
  }

  companion object {
    const val TAG = "FingerprintActivity"
  }
}
