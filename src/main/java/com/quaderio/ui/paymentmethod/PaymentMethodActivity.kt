/*
 * Lets the driver choose which offered payment methods they accept, and set a PIX key with its
 * type. onCreate wires both save buttons, then calls presenter.init and requestPixKey. The view
 * callbacks below fill the screen. Each check box is tagged with the PaymentMethod it stands for,
 * which is how saving and showing the checked state map boxes back to methods.
 */
package com.quaderio.ui.paymentmethod

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mobapps.driver.rubbex.R
import com.quaderio.data.PaymentMethod
import com.quaderio.ui.paymentmethod.PaymentMethodPresenter.Companion.IS_CNPJ
import com.quaderio.ui.paymentmethod.PaymentMethodPresenter.Companion.IS_CPF
import com.quaderio.ui.paymentmethod.PaymentMethodPresenter.Companion.IS_EMAIL
import com.quaderio.ui.paymentmethod.PaymentMethodPresenter.Companion.IS_PHONE
import com.quaderio.ui.paymentmethod.PaymentMethodPresenter.Companion.IS_RANDOM

/**
 * The payment methods the driver accepts (one check box per method the city offers; those the
 * config disables cannot be changed) and the driver's PIX key with its type.
 */
class PaymentMethodActivity : AppCompatActivity(), PaymentMethodViewable {

    private val presenter = PaymentMethodPresenter(this)
    /**
     * Spinner entries, in this order. fillPixKey maps a saved type back to its position in this
     * list.
     */
    private val keyTypes = listOf(IS_CPF, IS_CNPJ, IS_EMAIL, IS_PHONE, IS_RANDOM)
    private val methodsList by lazy { findViewById<LinearLayout>(R.id.paymentMethodsList) }
    private val pixKeyType by lazy { findViewById<Spinner>(R.id.pixKeyType) }
    private val pixKeyInput by lazy { findViewById<EditText>(R.id.pixKeyInput) }
    private val pixKeySave by lazy { findViewById<Button>(R.id.pixKeySave) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        pixKeyType.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, keyTypes)
        findViewById<Button>(R.id.paymentMethodsSave).setOnClickListener {
            // Each checked box's tag becomes a new PaymentMethod carrying only its id, its key and
            // enable = true. Only accepted methods are sent; unchecked ones are left out rather
            // than sent as disabled.
            val selected = checkBoxes().filter { it.isChecked }.map { it.tag as PaymentMethod }
                .map { PaymentMethod().apply { id = it.id; key = it.key; enable = true } }
            presenter.saveSelectedPaymentMethods(ArrayList(selected), false)
        }
        pixKeySave.setOnClickListener {
            // The button stays disabled until hideLoading runs, and showMessage also calls it.
            // Repeated taps cannot start a second key save in the meantime.
            pixKeySave.isEnabled = false
            presenter.setPixKey(pixKeyInput.text.toString(), pixKeyType.selectedItem as String)
        }
        presenter.init()
        presenter.requestPixKey(false)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Casting every child holds because showPaymentOptions is the only shown code that adds views
     * to this list, and it adds only check boxes.
     */
    private fun checkBoxes() = (0 until methodsList.childCount).map { methodsList.getChildAt(it) as CheckBox }

    private fun toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    override fun showPaymentOptions(options: ArrayList<PaymentMethod>, disabled: ArrayList<String>) {
        methodsList.removeAllViews()
        options.forEach { method ->
            methodsList.addView(CheckBox(this).apply {
                tag = method
                text = method.key?.let { getString(PaymentMethod.getPaymentMethodByKey(it).label) }
                // A box is locked when the disabled list names either its key or its id. It is
                // still shown and takes whatever checked state showPaymentMethods gives it.
                isEnabled = method.key !in disabled && method.id !in disabled
            })
        }
    }

    override fun showPaymentMethods(methods: ArrayList<PaymentMethod>) {
        // Every box is set, not only the matching ones. A box is checked only if some method with
        // the same id has enable true. The boxes must already exist from showPaymentOptions for
        // anything to show.
        checkBoxes().forEach { box -> box.isChecked = methods.any { it.enable && it.id == (box.tag as PaymentMethod).id } }
    }

    override fun showLoadError() = toast(R.string.payment_methods_fragment_load_error)

    override fun autoFillPixKey(key: String) = pixKeyInput.setText(key)

    override fun fillPixKey(key: String, keyType: String) {
        pixKeyInput.setText(key)
        // An unknown type makes indexOf return -1, which coerceAtLeast turns into 0, the first
        // entry (IS_CPF).
        pixKeyType.setSelection(keyTypes.indexOf(keyType).coerceAtLeast(0))
    }

    /** PIX was chosen without a key: the saved choice is shown again and the key field asks for one. */
    override fun refreshView() {
        presenter.init()
        pixKeyInput.error = getString(R.string.payment_methods_fragment_pix_invalid_size_message)
    }

    override fun onSaveSuccess() = toast(R.string.payment_methods_fragment_save_success)

    override fun showErrorMessage(message: Int) = toast(message)

    override fun showMessage(message: Int) {
        // Unlike showErrorMessage, this also re-enables the PIX save button before the toast.
        hideLoading()
        toast(message)
    }

    override fun hideLoading() {
        pixKeySave.isEnabled = true
    }
}
