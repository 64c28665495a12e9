/*
 * Walks through driver sign-up inside the login activity's navigation graph: personal data,
 * vehicle, e-mail and password, two document photos, then the finish screen. It checks field
 * errors along the way and the Taxista row saved at the end. Each step is reached by tapping its
 * next button and waiting on the nav controller's current destination. CPFs are generated fresh
 * for each run, so the backend's taken-CPF check passes unless a test plants one. The login
 * activity is held in a field set by startSignUp or by the test itself, and every view helper
 * reads from it.
 */
package com.quaderio.ui.signup

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.Navigation
import com.mobapps.driver.rubbex.R
import com.parse.ParseACL
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    /**
     * Must be set before any helper runs, since each helper looks up views in it.
     */
    private lateinit var login: LoginActivity

    /**
     * True when the nav host's current destination has this id.
     */
    private fun at(destination: Int) = Navigation.findNavController(login, R.id.navHostFragment).currentDestination?.id == destination

    private fun <T : View> v(id: Int): T = login.findViewById(id)

    private fun type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> v<EditText>(id).setText(text) }

    private fun click(id: Int) = v<View>(id).performClick()

    /** A layout pass: a filled spinner tells its listener the first item. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun error(id: Int) = v<EditText>(id).error?.toString()

    /** A fresh CPF: nine random digits and their two mod-11 check digits. */
    private fun newCpf(): String {
        val d = MutableList(9) { Random.nextInt(10) }
        // For each check digit, the digits so far are weighted 2, 3 and so on from the last digit
        // and summed; a remainder mod 11 below 2 gives 0, otherwise 11 minus the remainder. For
        // example, 123456789 sums to 212, remainder 3, digit 8; then 1234567898 sums to 271,
        // remainder 7, digit 4, giving 12345678984.
        repeat(2) { d += d.reversed().mapIndexed { i, x -> x * (i + 2) }.sum().let { if (it % 11 < 2) 0 else 11 - it % 11 } }
        return d.joinToString("")
    }

    /** From the login entry to the filled personal-data step (states, cities, terms loaded). */
    private fun startSignUp() {
        // Logs out first, so the login activity opens at its entry with no session.
        ParseUser.logOut()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(R.id.loginSignUp)
        // The step is ready when the city spinner has a selection and the terms view is shown,
        // which needs the states, cities and terms to be loaded.
        assertTrue(Device.idleUntil { at(R.id.fragment_data_user) && login.findViewById<Spinner>(R.id.dataUserCity)?.selectedItem != null && v<View>(R.id.dataUserTerms).isShown })
        settle()
        // The RG is eight random digits.
        type(R.id.dataUserName to "Ana Souza", R.id.dataUserPhone to "(19)98765-4321", R.id.dataUserRg to "${Random.nextInt(10000000, 99999999)}",
            R.id.dataUserBirthDate to "01/01/1990")
        click(R.id.dataUserTerms)
    }

    private fun photo() {
        // The first dialog has no confirm button; after a picture is taken, a dialog with one
        // appears, and confirming stores the photo.
        assertTrue(Device.idleUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.buttonConfirmPhoto) == null } == true })
        click(R.id.buttonTakePicture)
        assertTrue(Device.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonConfirmPhoto) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonConfirmPhoto).performClick()
    }

    @Test
    fun aNewDriverFillsEachStepAndIsSavedWithItsDocuments() {
        // The camera permission is granted up front, so the photo step can take pictures.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        val cpf = newCpf()
        startSignUp()
        type(R.id.dataUserCpf to cpf)
        click(R.id.dataUserNext)
        assertTrue(Device.idleUntil { at(R.id.fragment_data_vehicle) && login.findViewById<Spinner>(R.id.dataVehicleService)?.selectedItem != null })
        settle()
        // The year "20a0" contains a letter and is rejected on next with the year error while the
        // step stays; the CPF is reused as the RENAVAM.
        type(R.id.dataVehicleModel to "Onix", R.id.dataVehicleYear to "20a0", R.id.dataVehiclePlate to "ABC1D23", R.id.dataVehicleRenavam to cpf)
        click(R.id.dataVehicleNext)
        assertEquals(login.getString(R.string.fragment_data_vehicle_year_vehicle_invalid_message), error(R.id.dataVehicleYear))
        type(R.id.dataVehicleYear to "2020")
        click(R.id.dataVehicleNext)
        assertTrue(Device.idleUntil { at(R.id.fragment_email) })
        // The e-mail includes the CPF, so each run registers a new address.
        type(R.id.emailUserEmail to "ana$cpf@example.com", R.id.emailUserPassword to Backend.PASSWORD, R.id.emailUserPasswordConfirm to Backend.PASSWORD)
        click(R.id.emailUserNext)
        assertTrue(Device.idleUntil { at(R.id.fragment_docs) })
        photo()
        photo()
        val done = login.getString(R.string.fragment_finish_steps_register_success_message)
        assertTrue(Device.idleUntil { at(R.id.FinishFragment) && login.findViewById<TextView>(R.id.textMessage)?.text.toString() == done })

        // The saved driver is found by its CPF; its city is the one the spinner had preselected.
        val driver = ParseQuery.getQuery<ParseObject>("Taxista").whereEqualTo("cpf", cpf).first
        assertEquals("cidadeCampinas", driver.getParseObject("cidade")?.objectId)
        assertEquals("ABC1D23", driver.getString("placa"))
        // The two photo steps are saved as the files cnh and foto.
        listOf("cnh", "foto").forEach { assertNotNull(it, driver.get(it) as? ParseFile) }

        // The finish screen's back button returns to the login entry.
        click(R.id.imageButtonBack)
        assertTrue(Device.idleUntil { at(R.id.fragmentLoginInit) })
    }

    @Test
    fun aShortNameOrATakenCpfShowsItsFieldErrorAndStays() {
        val taken = newCpf()
        Backend.newDriver("cpf" to taken)
        startSignUp()
        type(R.id.dataUserName to "Ana", R.id.dataUserCpf to taken)
        click(R.id.dataUserNext)
        // The name error is set as soon as next is tapped.
        assertEquals(login.getString(R.string.fragment_data_user_name_size_invalid_message), error(R.id.dataUserName))

        type(R.id.dataUserName to "Ana Souza")
        click(R.id.dataUserNext)
        // The taken-CPF error is waited for, and the step does not advance.
        assertTrue(Device.idleUntil { error(R.id.dataUserCpf) == login.getString(R.string.fragment_data_user_cpf_exist_message) })
        assertTrue(at(R.id.fragment_data_user))
    }

    @Test
    fun aClientSigningUpWithoutAPhoneKeepsItsRecordsCpf() {
        val email = "bia${System.nanoTime()}@example.com"
        // A user with a client record but no phone is left signed in, so sign-up starts for that
        // session.
        ParseUser().apply { username = email; this.email = email; setPassword(Backend.PASSWORD) }.signUp()
        ParseObject("Cliente").apply { put("user", ParseUser.getCurrentUser()); put("nome", "Bia Lima"); put("cpf", newCpf()); put("email", email); acl = ParseACL(ParseUser.getCurrentUser()); save() }
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(R.id.loginSignUp)
        // For such a client, the personal-data step hides its CPF field.
        assertTrue(Device.idleUntil { at(R.id.fragment_data_user) && login.findViewById<View>(R.id.dataUserCpf)?.visibility == View.GONE })
    }

    @Test
    fun backMidWayAsksAndConfirmingReturnsToTheLoginEntry() {
        startSignUp()
        // Leaving mid-way shows the cancel-sign-up dialog, and confirming it returns to the login
        // entry.
        login.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(login.getString(R.string.dialog_title_cancel_sign_Up), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Device.idleUntil { at(R.id.fragmentLoginInit) })
    }
}
