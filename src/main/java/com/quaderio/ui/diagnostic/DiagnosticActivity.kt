/*
 * Shows a list of diagnostic checks run by a DiagnosticPresenter, which drives the screen through
 * the DiagnosticViewable callbacks. onCreate sets the layout and then starts the presenter.
 * showAllDiagnostics fills the list and resets the counters, updateDiagnosticStatus moves the
 * percentage as each check succeeds or fails, and showDiagnosticAllStatus swaps the loading views
 * for the result views. Back press and the up arrow both go to the presenter, which answers with
 * showConfirmExitDialog or backToHome. Both dialogs are kept in fields so repeated triggers don't
 * stack them and onDestroy can dismiss them.
 */
package com.quaderio.ui.diagnostic

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.mobapps.driver.rubbex.R
import com.quaderio.partners.DiagnosticAdapter
import com.quaderio.utils.LottieDialog
import com.quaderio.utils.gone
import com.quaderio.utils.runIfActivityAlive
import com.quaderio.utils.visible
import java.text.DecimalFormat

class DiagnosticActivity : AppCompatActivity(), DiagnosticViewable,
    DiagnosticAdapter.OnClickListener {

    /**
     * Created with this activity as its view, but started only in onCreate, after setContentView,
     * so the callbacks' findViewById calls can find their views.
     */
    private val presenter: DiagnosticPresenter = DiagnosticPresenter(this)

    private var helpDialog: AlertDialog? = null

    private var configExitDialog: AlertDialog? = null

    /**
     * Number of checks in the current list, set by showAllDiagnostics; the denominator of the
     * progress ratio.
     */
    private var totalDiagnostics: Int = 0

    /**
     * Checks that have reached SUCCESS or FAIL; reset to 0 whenever a new list is shown.
     */
    private var finishDiagnostics: Int = 0

    private fun updateDiagnosticProgress() {
        Log.d(TAG, "updateDiagnosticProgress:")

        // Converted to Double so the ratio is fractional, e.g. 3 finished of 4 gives 0.75.
        val progress = finishDiagnostics.toDouble() / totalDiagnostics

        findViewById<AppCompatTextView>(R.id.diagnosticProgressText)?.apply {
            // The "#%" pattern multiplies by 100 and keeps no fraction digits, so 0.75 shows as
            // "75%".
            text = DecimalFormat("#%").format(progress)
        }
    }

    override fun onItemClick(item: DiagnosticPresenter.Diagnostic) {
        Log.d(TAG, "onItemClick:")

        runIfActivityAlive(this) { activity ->
            if (helpDialog != null && (helpDialog as AlertDialog).isShowing) {
                return@runIfActivityAlive
            }

            // run returns create()'s dialog, and that dialog is stored in helpDialog; the negative
            // button dismisses it through this field.
            helpDialog = LottieDialog(this, layoutInflater).run {
                setLayout(R.layout.dialog_diagnostic_help)

                setTitle(item.type.titleRes)

                setMessageRes(item.type.messageRes)

                setLottieAnimation(R.raw.help)

                setNegativeButton {
                    helpDialog?.dismiss()
                }

                create()
            }

            helpDialog?.show()
        }
    }

    override fun showAllDiagnostics(diagnostics: List<DiagnosticPresenter.Diagnostic>) {
        Log.d(
            TAG,
            "showAllDiagnostics: " +
                    "size:${diagnostics.size}"
        )

        findViewById<AppCompatTextView>(R.id.diagnosticProgressText)?.apply {
            // Resets the progress text before any check finishes; later updates use the pattern in
            // updateDiagnosticProgress.
            text = DecimalFormat("##.##%").format(0L)
        }

        totalDiagnostics = diagnostics.size

        finishDiagnostics = 0

        findViewById<RecyclerView>(R.id.diagnosticRecyclerView)?.apply {
            // The adapter gets its own ArrayList copy of the checks, and updateItem later changes
            // rows in it.
            adapter = DiagnosticAdapter(ArrayList(diagnostics), this@DiagnosticActivity)
        }
    }

    override fun updateDiagnosticStatus(diagnostic: DiagnosticPresenter.Diagnostic) {
        Log.d(
            TAG,
            "updateDiagnosticStatus: " +
                    "update:${diagnostic.type.name}"
        )

        // Only SUCCESS and FAIL advance the progress; LOADING only names the check being verified,
        // and any other status is ignored.
        when (diagnostic.status) {
            DiagnosticPresenter.DiagnosticStatus.LOADING -> {
                findViewById<AppCompatTextView>(R.id.diagnosticTopicText)?.apply {
                    text = getString(
                        R.string.activity_diagnostic_verify_topic,
                        getString(diagnostic.type.titleRes)
                    )
                }
            }
            DiagnosticPresenter.DiagnosticStatus.SUCCESS -> {
                // Counts once per terminal update, so each check is expected to report SUCCESS or
                // FAIL only once.
                finishDiagnostics++
                updateDiagnosticProgress()

                findViewById<RecyclerView>(R.id.diagnosticRecyclerView).apply {
                    // The nullable cast means a missing list or adapter skips the row update while
                    // the progress still advances.
                    val adapter = this?.adapter as DiagnosticAdapter?

                    adapter?.updateItem(diagnostic)
                }
            }
            DiagnosticPresenter.DiagnosticStatus.FAIL -> {
                finishDiagnostics++
                updateDiagnosticProgress()

                findViewById<RecyclerView>(R.id.diagnosticRecyclerView).apply {
                    val adapter = this?.adapter as DiagnosticAdapter?

                    adapter?.updateItem(diagnostic)
                }
            }
            else -> {
            }
        }
    }

    override fun showConfirmExitDialog() {
        Log.d(
            TAG,
            "showConfirmExitDialog:"
        )

        runIfActivityAlive(this) { activity ->
            if (configExitDialog != null && (configExitDialog as AlertDialog).isShowing) {
                return@runIfActivityAlive
            }

            // Not cancelable, so the user has to choose Exit or Continue.
            configExitDialog = AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(getString(R.string.activity_diagnostic_confirm_exit_dialog_title))
                .setMessage(getString(R.string.activity_diagnostic_confirm_exit_dialog_message))
                .setPositiveButton(R.string.activity_diagnostic_confirm_exit_dialog_exit_label) { _: DialogInterface, _: Int ->
                    configExitDialog?.dismiss()

                    // Goes back through this activity's onBackPressed, and so to the presenter's
                    // handleBackPress, rather than closing the screen directly.
                    onBackPressed()
                }
                .setNegativeButton(R.string.activity_diagnostic_confirm_exit_dialog_continue_label) { _: DialogInterface, _: Int ->
                    configExitDialog?.dismiss()
                }
                .create()

            configExitDialog?.show()
        }
    }

    override fun backToHome() {
        // Calls the superclass directly because this class's onBackPressed would hand control back
        // to the presenter again.
        super.onBackPressed()
    }

    override fun showDiagnosticAllStatus(status: DiagnosticPresenter.DiagnosticStatus) {
        Log.d(
            TAG,
            "showDiagnosticAllStatus:"
        )

        findViewById<LinearLayoutCompat>(R.id.diagnosticLoadingLayout)?.apply { gone() }

        findViewById<LottieAnimationView>(R.id.diagnosticLoadingAnimation)?.apply { gone() }

        // Any status other than SUCCESS replaces the animation and message; on SUCCESS the
        // layout's own defaults stay.
        if (status != DiagnosticPresenter.DiagnosticStatus.SUCCESS) {
            findViewById<LottieAnimationView>(R.id.diagnosticResultAnimation)?.apply {
                setAnimation(R.raw.warning_animation)
            }

            findViewById<AppCompatTextView>(R.id.diagnosticResultMessage)?.apply {
                text = getString(R.string.activity_diagnostic_fail_message)
            }
        }

        findViewById<LinearLayoutCompat>(R.id.diagnosticResultLayout)?.apply { visible() }
    }

    override fun onBackPressed() {
        Log.d(
            TAG,
            "onBackPressed:"
        )

        presenter.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(
            TAG,
            "onCreate:"
        )

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_diagnostic)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // Must follow setContentView, since the presenter's callbacks look up views in this
        // layout.
        presenter.start()
    }

    override fun onDestroy() {
        Log.d(
            TAG,
            "onDestroy:"
        )

        // Dismissing open dialogs before the activity is destroyed keeps their windows from
        // outliving it.
        helpDialog?.dismiss()

        configExitDialog?.dismiss()

        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        Log.d(
            TAG,
            "onSupportNavigateUp:"
        )

        presenter.handleBackPress()

        // Returning true marks up navigation as handled, so the default up behaviour does not also
        // run.
        return true
    }

    companion object {
        private const val TAG = "DiagnosticActivity"
    }
}
