package com.quaderio.ui.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.facebook.FacebookSdk
import com.mobapps.driver.rubbex.R
import com.quaderio.core.CapabilityManager
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.ui.fingerprint.FingerprintActivity
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.LogManager
import java.security.MessageDigest

/** The update prompt; a forced one stays until the driver goes to the store. */
fun showUpdateDialog(activity: Activity, force: Boolean) {
    AlertDialog.Builder(activity)
        .setMessage(if (force) R.string.update_required_message else R.string.update_available_message)
        .setCancelable(!force)
        .setPositiveButton(R.string.update_button) { _, _ ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
            if (force) activity.finish()
        }
        .show()
}

/**
 * The launcher: SplashPresenter checks the session and the driver and says where to go. The presenter
 * hears network changes, so a start without connection goes on by itself once the network is back.
 */
class SplashActivity : AppCompatActivity(), SplashViewable {

    private val presenter = SplashPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        CapabilityManager.registerObserver(presenter)
        start()
    }

    override fun onDestroy() {
        CapabilityManager.unregisterObserver(presenter)
        super.onDestroy()
    }

    private fun start() {
        showMessage(null)
        presenter.init(AppRoomDatabase.get(this), signingSha1())
    }

    /** SHA-1 of the signing certificate (the server's "hashkey"); null when the package has none. */
    @Suppress("DEPRECATION")
    private fun signingSha1(): String? =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()?.let { signature ->
            MessageDigest.getInstance("SHA-1").digest(signature.toByteArray()).joinToString(":") { "%02X".format(it) }
        }

    /** Null shows the progress; a message shows in its place. */
    private fun showMessage(@StringRes message: Int?) {
        findViewById<View>(R.id.splashProgress).visibility = if (message == null) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.splashMessage).text = message?.let { getString(it) } ?: ""
    }

    private fun open(intent: Intent) {
        startActivity(intent)
        finish()
    }

    override fun setFacebookApiKey(facebookApiKey: String) {
        if (facebookApiKey.isBlank()) return
        FacebookSdk.setApplicationId(facebookApiKey)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(applicationContext)
        LogManager.initFacebookLogger(applicationContext)
    }

    /** A logged-in driver unlocks the app first; FingerprintActivity opens home. */
    override fun openHome() = open(Intent(this, FingerprintActivity::class.java))

    override fun openTaximeter() = open(MainActivity.newIntent(this).putExtra(MainActivity.EXTRA_OPEN, MainActivity.OPEN_TAXIMETER))

    override fun showLoginScreen() = open(Intent(this, LoginActivity::class.java))

    override fun showUpdateRequired() = showUpdateDialog(this, true)

    override fun showNoConnection() = showMessage(R.string.splash_no_connection)

    override fun hideNoConnection() = showMessage(null)

    override fun showError() = showMessage(R.string.splash_error)
}
