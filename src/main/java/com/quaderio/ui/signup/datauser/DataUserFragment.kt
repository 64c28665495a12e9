/*
 * Collects the personal-data sign-up step and passes the values to DataUserPresenter. Picking a
 * state asks the presenter for that state's cities, which come back through showCities, and
 * picking a city reports it. Next parses the birth date, reads every field and calls
 * insertDataUser. The presenter reports problems through showFieldError, which marks the matching
 * field or falls back to a toast.
 */
package com.quaderio.ui.signup.datauser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.mobapps.driver.rubbex.R
import com.quaderio.signup.SignUpBaseFragment
import com.quaderio.signup.SignUpViewable.FieldError
import com.quaderio.utils.gone
import com.quaderio.utils.visible
import java.text.SimpleDateFormat
import java.util.Locale

/** Sign-up step "personal data" (nav destination fragment_data_user; optional argument "phone"). */
class DataUserFragment : SignUpBaseFragment(), DataUserViewable {

    private val presenter = DataUserPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_data_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState, presenter)
        // The listeners are attached before initPresenter, so any selection made after the
        // presenter fills the spinners reaches it.
        onSelected(R.id.dataUserState) { presenter.requestCitiesByState(it) }
        onSelected(R.id.dataUserCity) { presenter.setCity(it) }
        view.findViewById<View>(R.id.dataUserNext).setOnClickListener { next() }
        // A missing "phone" argument passes null to the presenter.
        presenter.initPresenter(arguments?.getString("phone"))
    }

    /**
     * Returns the trimmed text of the field. A missing view or field gives an empty string.
     */
    private fun text(id: Int) = view?.findViewById<TextView>(id)?.text?.toString()?.trim() ?: ""

    /**
     * Returns the selected item as text, or an empty string when nothing is selected or the
     * spinner is absent.
     */
    private fun selected(id: Int) = view?.findViewById<Spinner>(id)?.selectedItem?.toString() ?: ""

    private fun onSelected(id: Int, action: (String) -> Unit) {
        // fill replaces only the adapter, so this listener stays in place when the state or city
        // list is reloaded.
        view?.findViewById<Spinner>(id)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, rowId: Long) =
                action(parent.getItemAtPosition(position).toString())

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun fill(id: Int, items: List<String>) {
        view?.findViewById<Spinner>(id)?.apply {
            // The new adapter replaces the whole list. The spinner is shown once any list arrives,
            // even an empty one.
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
            visible()
        }
    }

    private fun next() {
        // Strict parsing rejects impossible days, such as the 31st of a 30-day month, instead of
        // rolling them into the next month.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { isLenient = false }
        // An empty or unparsable birth date is not sent, so the presenter keeps whatever date it
        // held before. insertDataUser runs either way.
        runCatching { format.parse(text(R.id.dataUserBirthDate)) }.getOrNull()?.let { presenter.setBirthDate(it) }
        // The terms count as accepted only when the checkbox exists and is checked.
        presenter.insertDataUser(
            text(R.id.dataUserName), text(R.id.dataUserPhone), text(R.id.dataUserRg), text(R.id.dataUserCpf),
            selected(R.id.dataUserCity), view?.findViewById<CheckBox>(R.id.dataUserTerms)?.isChecked == true,
            selected(R.id.dataUserGender)
        )
    }

    override fun showFieldError(fieldError: FieldError, messageCode: Int) {
        // Errors that have no field on this screen are shown as a toast instead of an inline
        // error.
        val field = when (fieldError) {
            FieldError.ERROR_NAME -> R.id.dataUserName
            FieldError.ERROR_PHONE -> R.id.dataUserPhone
            FieldError.ERROR_CPF -> R.id.dataUserCpf
            FieldError.ERROR_RG -> R.id.dataUserRg
            FieldError.ERROR_BIRTH_DATE -> R.id.dataUserBirthDate
            else -> return showToast(messageCode)
        }
        // The inline error text comes from messageCode, and focus moves to the field so the driver
        // sees it.
        view?.findViewById<EditText>(field)?.apply { error = getString(messageCode); requestFocus() }
    }

    override fun showTerms(termsUse: String?, termsPrivacy: String?) {
        // With neither link there is nothing to show, so the checkbox keeps its layout visibility.
        if (termsUse == null && termsPrivacy == null) return
        view?.findViewById<View>(R.id.dataUserTerms)?.visible()
        // Each link that is present goes on its own line.
        view?.findViewById<TextView>(R.id.dataUserTermsLinks)?.text = listOfNotNull(termsUse, termsPrivacy).joinToString("\n")
    }

    override fun showStates(states: ArrayList<String>) = fill(R.id.dataUserState, states)

    override fun showCities(cities: ArrayList<String>) = fill(R.id.dataUserCity, cities)

    override fun showGenders(genders: List<String>) = fill(R.id.dataUserGender, genders)

    override fun showPhone(phone: String) {
        view?.findViewById<TextView>(R.id.dataUserPhone)?.text = phone
    }

    override fun updateCpfField(cpfPresent: Boolean) {
        // False leaves the field as it is, so once hidden here it is never shown again.
        if (cpfPresent) view?.findViewById<View>(R.id.dataUserCpf)?.gone()
    }

    override fun showLoadDataError() = showToast(R.string.fragment_data_user_load_data_error)

    override fun showMessage(messageCode: Int) = showToast(messageCode)
}
