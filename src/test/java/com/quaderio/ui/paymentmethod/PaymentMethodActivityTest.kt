/*
 * Drives the payment-method screen against the backend as a driver would: it ticks a method and
 * saves it, then saves Pix keys of two types, checking each toast and the stored row. The driver
 * record is created and fetched before the activity starts, because the screen reads the driver's
 * current methods when it is set up.
 */
package com.quaderio.ui.paymentmethod

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import com.mobapps.driver.rubbex.R
import com.parse.ParseObject
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.ParseDriver
import com.quaderio.data.PaymentMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaymentMethodActivityTest {

    @Test
    fun theDriverChoosesMethodsAndSavesAValidPixKey() {
        val driver = Backend.newDriver("paymentMethods" to mapOf("money" to true))
        runBlocking { ParseDriver.fetch() }
        val screen = Robolectric.buildActivity(PaymentMethodActivity::class.java).setup().get()
        // Taps a button and waits until the latest toast shows the given string resource, so each
        // save or rejection is confirmed before the next step reads the backend.
        fun click(id: Int, toast: Int) {
            screen.findViewById<View>(id).performClick()
            assertTrue(Device.idleUntil { ShadowToast.getTextOfLatestToast() == screen.getString(toast) })
        }
        val list = screen.findViewById<LinearLayout>(R.id.paymentMethodsList)
        // Reads the checkboxes afresh on each call, since the list is filled asynchronously; each
        // child's tag carries its PaymentMethod.
        val boxes = { (0 until list.childCount).map { list.getChildAt(it) as CheckBox } }
        // Six methods are listed, and only "money", which was set when the driver was created,
        // starts checked.
        assertTrue(Device.idleUntil { boxes().size == 6 && boxes().count { it.isChecked } == 1 })
        boxes().first { (it.tag as PaymentMethod).key == "creditMachine" }.isChecked = true
        click(R.id.paymentMethodsSave, R.string.payment_methods_fragment_save_success)
        assertTrue(driver.fetch<ParseObject>().getJSONObject("paymentMethods")!!.getBoolean("creditMachine"))

        val key = screen.findViewById<EditText>(R.id.pixKeyInput)
        key.setText("123")
        click(R.id.pixKeySave, R.string.payment_methods_fragment_pix_cpf_invalid)
        key.setText("529.982.247-25")
        click(R.id.pixKeySave, R.string.payment_methods_fragment_pix_message_success)
        // The dotted and dashed CPF is stored with its punctuation stripped.
        assertEquals("52998224725", driver.fetch<ParseObject>().getString("pixKey"))
        screen.findViewById<Spinner>(R.id.pixKeyType).setSelection(2) // e-mail
        key.setText("driver@example")
        click(R.id.pixKeySave, R.string.fragment_data_user_email_invalid_message)
        key.setText("driver@example.com")
        click(R.id.pixKeySave, R.string.payment_methods_fragment_pix_message_success)
        // The e-mail key is stored exactly as typed.
        assertEquals("driver@example.com", driver.fetch<ParseObject>().getString("pixKey"))
    }
}
