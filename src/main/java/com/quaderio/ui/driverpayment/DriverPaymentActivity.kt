/*
 * Displays the server's web section in a WebView, building its address from the Parse server URL
 * by dropping the "/parse" path and appending "/web/". Links with the same scheme, host and port
 * as that address open inside the WebView, and any other link is handed to an external app. Each
 * page start updates historyVisible and calls invalidateOptionsMenu, and onCreateOptionsMenu reads
 * that flag to show or hide the history item. The back key and up navigation step back through the
 * WebView's own history before leaving the activity.
 */
package com.quaderio.ui.driverpayment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.mobapps.driver.rubbex.BuildConfig
import com.mobapps.driver.rubbex.R

class DriverPaymentActivity : AppCompatActivity() {

  private lateinit var baseUrl: String
  private var historyVisible = true

  @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_driver_payment)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeButtonEnabled(true)
    val parseServerUrl = BuildConfig.PARSE_SERVER_URL
    // Strip the "/parse" path from the server URL and point to the web section
    baseUrl = parseServerUrl.removeSuffix(
      if (!parseServerUrl.contains("/parse/"))
        "/parse"
      else
        "/parse/"
    ) + "/web/"
    Log.d(TAG, "onCreate: $baseUrl")
    findViewById<WebView>(R.id.webView).apply {
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
      webChromeClient = WebChromeClient()
      // Page scripts can reach the JavascriptBridge under the name "Android".
      addJavascriptInterface(JavascriptBridge(this@DriverPaymentActivity), "Android")
      webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
          // Returning false lets the WebView load same-origin pages itself, and returning true
          // stops it from loading the link.
          if (isBaseUrlOrigin(url)) return false
          try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
          } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "shouldOverrideUrlLoading: no handler for $url", e)
          }
          return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)
          Log.d(TAG, "onPageStarted: $url")
          // The history item is hidden on any URL containing "history", and also when url is null.
          val visible = url?.contains("history") == false
          if (historyVisible != visible) {
            historyVisible = visible
            invalidateOptionsMenu()
          }
        }
      }
    }.loadUrl(baseUrl)
  }

  private fun isBaseUrlOrigin(url: String): Boolean {
    val base = Uri.parse(baseUrl)
    val target = Uri.parse(url)
    return target.scheme.equals(base.scheme, ignoreCase = true) &&
      target.host.equals(base.host, ignoreCase = true) &&
      target.port == base.port
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    Log.d(TAG, "onCreateOptionsMenu: ")
    menuInflater.inflate(R.menu.menu_driver_payment, menu)
    // This runs again after every invalidateOptionsMenu, so visibility always follows the latest
    // page start.
    menu?.findItem(R.id.action_see_history)?.let {
      it.isVisible = historyVisible
    }
    return true
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    Log.d(TAG, "onKeyDown: ")
    findViewById<WebView>(R.id.webView).let {
      if (keyCode == KeyEvent.KEYCODE_BACK && it.canGoBack()) {
        it.goBack()
        return true
      }
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    Log.d(TAG, "onOptionsItemSelected: ")
    when (item.itemId) {
      R.id.action_see_history ->
        findViewById<WebView>(R.id.webView).loadUrl(baseUrl + "history")
      else -> return super.onOptionsItemSelected(item)

    }
    return true
  }

  override fun onSupportNavigateUp(): Boolean {
    Log.d(TAG, "onSupportNavigateUp: ")
    findViewById<WebView>(R.id.webView).let {
      if (it.canGoBack()) {
        it.goBack()
        return true
      }
    }
    // This is reached only when the WebView has no earlier page to go back to.
    onBackPressed()
    return super.onSupportNavigateUp()
  }

  companion object {
    private const val TAG = "DriverPaymentActivity"
  }
}
