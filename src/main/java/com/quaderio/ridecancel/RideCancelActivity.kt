/*
 * Hosts the server's cancel page in a WebView. onCreate asks the presenter for the ride, and the
 * presenter answers through showRide, which builds the page address and loads it. The page's
 * bridge call returns to the presenter on the UI thread, which then calls onRideCanceled,
 * closeScreen or onCancelError.
 */
package com.quaderio.ridecancel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mobapps.driver.rubbex.BuildConfig
import com.mobapps.driver.rubbex.R
import com.quaderio.core.DriverLog
import com.quaderio.core.RideManager
import com.quaderio.ui.base.BaseActivity

/**
 * The driver cancels the current ride on the server's cancel page (reasons and confirmation). The
 * page calls Android.cancelRideSuccess() once the server has canceled it; the ride then ends here.
 */
class RideCancelActivity : BaseActivity(), RideCancelViewable {

    companion object {
        fun newIntent(context: Context) = Intent(context, RideCancelActivity::class.java)
    }

    /**
     * Built with this activity as its view, so showRide and the outcome callbacks come back here.
     */
    private val presenter = RideCancelPresenter(this)

    /** The page's "Android" object. */
    inner class Bridge {
        // WebView calls JavaScript interface methods on a background thread, so the presenter is
        // reached only through runOnUiThread.
        @JavascriptInterface
        fun cancelRideSuccess() = runOnUiThread { presenter.cancelRideSuccess() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_cancel)
        findViewById<WebView>(R.id.rideCancelWebView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            // The bridge is added before any page loads; showRide loads the page only after
            // initRideInfo answers, so the page can see the object.
            addJavascriptInterface(Bridge(), "Android")
        }
        presenter.initRideInfo()
    }

    override fun showRide(sessionToken: String, rideId: String) {
        // The /parse suffix is stripped from the server URL to reach the server root, trailing
        // slash first. For example, a URL ending in /parse/ loses "/" and then "/parse", and
        // /public/web/cancel_ride.html is appended with the ride, session and app keys as query
        // parameters.
        val page = Uri.parse(BuildConfig.PARSE_SERVER_URL.removeSuffix("/").removeSuffix("/parse") + "/public/web/cancel_ride.html")
            .buildUpon().appendQueryParameter("rideId", rideId).appendQueryParameter("sessionToken", sessionToken)
            .appendQueryParameter("appId", BuildConfig.PARSE_APP_ID).appendQueryParameter("clientKey", BuildConfig.PARSE_CLIENT_KEY).build()
        findViewById<WebView>(R.id.rideCancelWebView).loadUrl(page.toString())
    }

    override fun onRideCanceled() {
        // Only the local driver log is updated; with no current ride or no id, nothing is logged.
        RideManager.currentRide?.id?.let { DriverLog.updateRidesStatus(DriverLog.Status.CANCELED_BY_DRIVER, it) }
    }

    override fun closeScreen() = finish()

    override fun onCancelError() = showMessage(R.string.ride_cancel_error)
}
