/*
 * Screen that shows an incident-report message and closes on the finish button or the toolbar's up
 * arrow. The presenter is created in onCreate after the layout is set, then initViews asks it for
 * the message, which comes back through showMessageReportIncident or showMessageError.
 */
package com.quaderio.ui.reportincident

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mobapps.driver.rubbex.R

class ReportIncidentActivity : AppCompatActivity(), ReportIncidentViewable {

    companion object {
        private const val TAG = "ReportIncidentActivity"
    }

    private lateinit var presenter: ReportIncidentPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate:")

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_report_incident)

        // Must exist before initViews, which calls the presenter right away.
        presenter = ReportIncidentPresenter(this)

        initViews()
    }

    private fun initViews() {

        // Toolbar
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

        }


        presenter.insertMessage()

        findViewById<Button>(R.id.buttonFinish).setOnClickListener {
            finish()
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        Log.d(TAG, "onSupportNavigateUp:")

        // Up navigation reuses back handling, so it leaves the screen the same way the system back
        // button does; returning true marks the event handled.
        onBackPressed()
        return true
    }

    override fun showMessageReportIncident(message: String) {
        Log.d(TAG, "showMessageReportIncident: message = $message")

        val txtMessage = findViewById<TextView>(R.id.textMessage)
        txtMessage.text = message
    }

    override fun showMessageError() {
        Toast.makeText(
            this,
            getString(R.string.activity_report_message_error),
            Toast.LENGTH_SHORT
        ).show()
    }
}
