/*
 * Shows the last sign-up screen. Once the view exists, it passes the view and presenter to the
 * base class, asks the presenter to load the texts, and wires the back button. The presenter then
 * calls setMoreInfoMessage and showMessage, which write into the layout's text views.
 */
package com.quaderio.ui.signup.finishsteps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.mobapps.driver.rubbex.R
import com.quaderio.signup.SignUpBaseFragment

class FinishStepsFragment : SignUpBaseFragment(), FinishStepsViewable {

    private val presenter = FinishStepsPresenter(this)

    private fun setupBackButton() {
        (view?.findViewById<View>(R.id.imageButtonBack) as ImageButton).setOnClickListener { handleBackClick(it) }
    }

    /**
     * Calls forceLogout on the presenter first, then hands the back press to the activity.
     */
    private fun handleBackClick(v: View) {
        presenter.forceLogout()
        activity?.onBackPressed()
    }

    /**
     * The message is the argument of a format string resource, not the whole text shown.
     */
    override fun setMoreInfoMessage(message: String) {
        view?.findViewById<TextView>(R.id.textMoreInfo)?.text =
            getString(R.string.fragment_finish_steps_more_information, message)
    }

    /**
     * Both showMessage overloads hide the progress bar, so any message shown also ends the waiting
     * state.
     */
    override fun showMessage(codeMsg: Int) {
        view?.findViewById<TextView>(R.id.textMessage)?.text = getString(codeMsg)
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.INVISIBLE
    }

    override fun onReady() {}

    override fun showMessage(message: String) {
        view?.findViewById<TextView>(R.id.textMessage)?.text = message
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.INVISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_finish_steps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup runs before initPresenter, and initPresenter runs before the back button is
        // wired.
        super.initViews(view, savedInstanceState, presenter)
        presenter.initPresenter()
        setupBackButton()
    }
}
