/*
 * Shows the driver's share code, which it gets from SharePresenter, and offers to send it as text
 * through a chooser. The layout must be set before presenter.init, because the presenter answers
 * through showShareCode or onShareError, and both need the views. The share button is made visible
 * only when a non-empty code arrives.
 */
package com.quaderio.ui.share

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.mobapps.driver.rubbex.R
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.visible

/** The driver's share code, sent on through any app that takes text. */
class ShareActivity : BaseActivity(), ShareViewable {

    private val presenter = SharePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.init()
    }

    override fun showShareCode(code: String?) {
        // A null or empty code is treated as an error, so the button is never shown for it.
        if (code.isNullOrEmpty()) return onShareError()
        findViewById<TextView>(R.id.shareCode).text = code
        findViewById<TextView>(R.id.shareButton).apply {
            visible()
            setOnClickListener {
                // The code is put into the activity_share_text template. A null chooser title
                // leaves the system default.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.activity_share_text, code))
                startActivity(Intent.createChooser(send, null))
            }
        }
    }

    override fun onShareError() = showMessage(R.string.activity_share_error)

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
