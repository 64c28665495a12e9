/*
 * Lets the driver view and edit a description. onCreate creates the presenter, asks it to load the
 * stored text and then wires the save button. A click swaps the button label for a Lottie
 * animation and passes the raw input to the presenter. The presenter answers through
 * setDriverDescription, driverDescriptionSuccess or driverDescriptionError, and both result
 * callbacks hide the animation and show the label again. Views are looked up by id on each access
 * rather than kept in fields.
 */
package com.quaderio.ui.driverdescription

import android.os.Bundle
import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.closeKeyboardFromFragment
import com.quaderio.utils.gone
import com.quaderio.utils.visible
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout

class DriverDescriptionActivity : BaseActivity(), DriverDescriptionViewable {

  private lateinit var presenter: DriverDescriptionPresenter
  /**
   * Each getter calls findViewById again, so these may only be read after setContentView in
   * onCreate.
   */
  private val btnSaveCard get() = findViewById<View>(R.id.btnSaveCard)
  private val btnContinueText get() = findViewById<TextView>(R.id.btnContinueText)
  private val btnSaveDescriptionAnimation get() = findViewById<LottieAnimationView>(R.id.btnSaveDescriptionAnimation)
  private val inputDescription get() = findViewById<EditText>(R.id.inputDescription)
  private val inputDescriptionLayout get() = findViewById<TextInputLayout>(R.id.inputDescriptionLayout)

  companion object {
    private const val TAG = "DriverDescription"
  }

  private fun initViews() {
    Log.d(TAG, "validateFieldDescription: ")
    btnSaveCard.setOnClickListener {

        btnContinueText.gone()

        btnSaveDescriptionAnimation.visible()


      // Text is read at click time. Blank input is still sent, and the presenter answers with
      // driverDescriptionError, which restores the button.
      val message = inputDescription.text.toString()
      presenter.saveDriverDescription(message)
    }
  }

  override fun setDriverDescription(driverDescription: String?) {
    Log.d(TAG, "setDriverDescription: message=${driverDescription}")
    // A null description leaves the field as the layout set it.
    driverDescription?.also {
      inputDescription.setText(it)
    }
  }

  override fun driverDescriptionSuccess(messageRes: Int) {
    Log.d(TAG, "driverDescriptionSuccess:")
    showMessage(messageRes)
    inputDescriptionLayout.error = null

    btnSaveDescriptionAnimation.gone()

    btnContinueText.visible()
  }

  override fun driverDescriptionError(messageRes: Int) {
    Log.d(TAG, "driverDescriptionError:")
    // Shown under the input field rather than as a message. Load failures also land here, so an
    // error can appear before the user types.
    inputDescriptionLayout.error = getString(messageRes)

    btnSaveDescriptionAnimation.gone()

    btnContinueText.visible()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    Log.d(TAG, "onCreate:")
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_driver_description)
    // Must be assigned before initViews, because the click listener reads presenter.
    presenter = DriverDescriptionPresenter(this)
    presenter.getDescription()
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
    }
    initViews()
  }

  override fun onDestroy() {
    closeKeyboardFromFragment()
    super.onDestroy()
  }

  override fun onPause() {
    closeKeyboardFromFragment()
    super.onPause()
  }

  override fun onSupportNavigateUp(): Boolean {
    Log.d(TAG, "onSupportNavigateUp:")
    onBackPressed()
    return true
  }

}
