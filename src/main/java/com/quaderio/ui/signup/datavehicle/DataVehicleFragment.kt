/*
 * Collects the vehicle sign-up step and passes the values to DataVehiclePresenter. The colour list
 * comes from resources and goes to both the presenter and the colour spinner; services arrive
 * later through showServices. Each spinner selection is reported to the presenter right away. Next
 * sends every field at once. The presenter switches field visibility through onBikeServiceSelected
 * and onVehicleServiceSelected.
 */
package com.quaderio.ui.signup.datavehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.mobapps.driver.rubbex.R
import com.quaderio.data.Service
import com.quaderio.signup.SignUpBaseFragment
import com.quaderio.signup.SignUpViewable.FieldError
import com.quaderio.utils.gone
import com.quaderio.utils.visible

/** Sign-up step "vehicle data" (nav destination fragment_data_vehicle; argument "isClient"). */
class DataVehicleFragment : SignUpBaseFragment(), DataVehicleViewable {

    private val presenter = DataVehiclePresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_data_vehicle, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState, presenter)
        val colors = resources.getStringArray(R.array.color_list)
        // A missing "isClient" argument passes null to the presenter.
        presenter.initPresenter(arguments?.getBoolean("isClient"), colors)
        fill(R.id.dataVehicleColor, colors.toList()) { presenter.setColor(it) }
        view.findViewById<View>(R.id.dataVehicleNext).setOnClickListener {
            // The selections are sent again here as text, even though the spinner listeners have
            // already reported them.
            presenter.insertDataVehicle(
                text(R.id.dataVehicleGovLicence), text(R.id.dataVehicleModel), text(R.id.dataVehicleYear),
                text(R.id.dataVehiclePlate), text(R.id.dataVehicleRenavam), selected(R.id.dataVehicleService),
                selected(R.id.dataVehicleColor)
            )
        }
    }

    private fun text(id: Int) = view?.findViewById<TextView>(id)?.text?.toString()?.trim() ?: ""

    private fun selected(id: Int) = view?.findViewById<Spinner>(id)?.selectedItem?.toString() ?: ""

    /**
     * The listener reads from items rather than from the adapter, so items must be the same list
     * the adapter shows.
     */
    private fun fill(id: Int, items: List<String>, action: (String) -> Unit) {
        view?.findViewById<Spinner>(id)?.apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The position indexes items directly. For services this passes the name to
                // setService, not the Service object.
                override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, rowId: Long) = action(items[position])

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
    }

    override fun showFieldError(fieldError: FieldError, messageCode: Int) {
        // Errors that have no field on this screen are shown as a toast.
        val field = when (fieldError) {
            FieldError.ERROR_GOV_LICENSE -> R.id.dataVehicleGovLicence
            FieldError.ERROR_MODEL -> R.id.dataVehicleModel
            FieldError.ERROR_YEAR -> R.id.dataVehicleYear
            FieldError.ERROR_LICENSE_PLATE -> R.id.dataVehiclePlate
            FieldError.ERROR_RNV -> R.id.dataVehicleRenavam
            else -> return showToast(messageCode)
        }
        view?.findViewById<EditText>(field)?.apply { error = getString(messageCode); requestFocus() }
    }

    override fun showServices(services: ArrayList<Service>) = fill(R.id.dataVehicleService, services.map { it.name }) { presenter.setService(it) }

    override fun hideGovLicenceField() {
        view?.findViewById<View>(R.id.dataVehicleGovLicence)?.gone()
    }

    override fun onBikeServiceSelected() {
        // Hides the whole group of vehicle fields.
        view?.findViewById<View>(R.id.dataVehicleFields)?.gone()
    }

    override fun onVehicleServiceSelected(showGovLicence: Boolean) {
        view?.findViewById<View>(R.id.dataVehicleFields)?.visible()
        // The licence field follows the flag on every call, so switching services can show it
        // again after hideGovLicenceField has hidden it.
        view?.findViewById<View>(R.id.dataVehicleGovLicence)?.visibility = if (showGovLicence) View.VISIBLE else View.GONE
    }
}
