/*
 * Drives the vehicle-data step of driver sign-up. On init it loads the city configuration, the
 * services offered in the driver's city (or all active services when the city lists none) and
 * whether a government licence document is required. It reports those results to the view on the
 * main thread. setService must pick a service before insertDataVehicle runs, which validates
 * fields in a fixed order, writes them to ParseDriver, checks the renavam remotely, stores the
 * chosen service, saves the driver for clients and navigates; serviceList, service,
 * shouldShowGovLicence and listColors carry state between these calls.
 */
package com.quaderio.ui.signup.datavehicle

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.data.City
import com.quaderio.data.Service
import com.quaderio.signup.SignUpPresenter
import com.quaderio.signup.SignUpViewable
import com.quaderio.utils.LogManager
import com.quaderio.utils.Validator
import com.quaderio.utils.runOnMainThread
import com.parse.ParseException
import kotlinx.coroutines.launch
import org.json.JSONObject

class DataVehiclePresenter(private val view: DataVehicleViewable) : SignUpPresenter(view) {

    /**
     * Assigned only in initPresenter, so initPresenter must run before setColor or
     * insertDataVehicle reads it, or lateinit access throws.
     */
    private lateinit var listColors: Array<String>

    private var serviceList = ArrayList<Service>()
    /**
     * Assigned only by setService; insertDataVehicle checks isInitialized before using it.
     */
    private lateinit var service: Service
    /**
     * Stays false until verifyIfGovLicenceIsEnabled finishes, so a service picked earlier is
     * reported to the view with false.
     */
    private var shouldShowGovLicence = false

    companion object {
        const val TAG = "DataVehiclePresenter"
    }

    private fun requestAllServices(){
        Log.d(TAG, "requestAllServices:")

        launch {
            try {

                val ids = requestServicesIdsByCity() // Pega a lista de Ids dos serviços disponíveis na cidade
                // An empty id list, for example when City.city is null or has no "servicos", falls
                // back to every active service.
                val allServices = if(ids.isEmpty()) Service.getAllActives() else Service.getManyById(ids)
                serviceList = ArrayList(allServices)

                if (serviceList.isNotEmpty()) {
                    runOnMainThread {
                        view.showServices(serviceList)
                    }
                } else {
                    runOnMainThread {
                        view.showFieldError(SignUpViewable.FieldError.ERROR_SERVICE, R.string.fragment_data_vehicle_no_services_available_message)
                    }
                }


            } catch (e: ParseException) {
                // Only ParseException is caught here; other exceptions from the lookups are not
                // handled in this block.
                e.printStackTrace()
                runOnMainThread {
                    view.showFieldError(SignUpViewable.FieldError.ERROR_SERVICE, R.string.fragment_data_vehicle_no_services_available_general_message)
                }
            }
        }
    }

    private fun requestCityConfigurations(){
        Log.d(TAG, "requestCityConfigurations: ")
        val city = ParseDriver.city

        // Does nothing when there is no driver city or it has no objectId; only the four listed
        // fields are requested.
        city?.objectId?.let { cityId ->
            City.getCityById(cityId, null, null, arrayListOf("objectId", "nome", "servicos", "configsDriver"))
        }
    }

    private fun requestServicesIdsByCity() : ArrayList<String>{
        Log.d(TAG, "requestServicesByCity: ")
        val result = ArrayList<String>()

        val city = City.city


        // Each entry must be a JSONObject with "idServico", and ids keep array order:
        // [{"idServico":"a"},{"idServico":"b"}] gives ["a","b"].
        city?.getJSONArray("servicos")?.let { services ->

            for (i in 0 until services.length()){

                val service = services[i] as JSONObject
                val serviceId = service.getString("idServico")

                result.add(serviceId)

            }

        }

        return result
    }

    private suspend fun verifyIfGovLicenceIsEnabled() {
        Log.d(TAG, "verifyIfGovLicenceIsEnabled: ")
        // Verifica se a documentação da empresa requer o Alvará para abrir a opção ou não
        val city = City.city

        // A non-empty city document list takes precedence; the app-wide list is used only when the
        // city is null or lists no documents. Matching ignores case, so "Alvara" counts.
        if(city != null && city.documents.size > 0){
            shouldShowGovLicence = city.documents.firstOrNull { "ALVARA".equals(it, ignoreCase = true) } != null
        }else{
            shouldShowGovLicence = AppConfigManager.requireConfig().getAllDocumentsRequired()
                .firstOrNull { "ALVARA".equals(it, ignoreCase = true) } != null
        }


        // The field is only ever hidden here, never shown again by this presenter.
        if(!shouldShowGovLicence) {
            runOnMainThread {
                view.hideGovLicenceField()
            }
        }
    }

    /**
     *
     * API Section
     *
     */

    fun initPresenter(isClient: Boolean?, colors: Array<String>){
        Log.d(TAG, "initPresenter isClient = $isClient, colors = $colors")
        // A null argument keeps the isClient value inherited from SignUpPresenter.
        if(isClient != null){
            this.isClient = isClient
        }

        this.listColors = colors

        // requestAllServices starts its own coroutine and returns at once, so the licence check
        // runs without waiting for the service list.
        launch {
            requestCityConfigurations()
            requestAllServices()
            verifyIfGovLicenceIsEnabled()
        }
    }

    fun insertDataVehicle(licence: String, model: String, year: String, licensePlate: String, rnv: String, serviceInput: String, color: String) {
        // Checagem se o serviço é válido
        // setService must have picked a service first, and the typed name must still match one of
        // the loaded options.
        if (this::service.isInitialized && Validator.isServiceValid(serviceList, serviceInput)) {

            // Se não for bike (pois eles não inserem os dados da moto), irá checar sobre as informações do veículo
            if (!service.isBike) {

                // A blank licence is an error only when the licence is required; otherwise it
                // passes and is still stored below.
                if (licence.isBlank() && shouldShowGovLicence) {
                    view.showFieldError(SignUpViewable.FieldError.ERROR_GOV_LICENSE, R.string.fragment_data_vehicle_gov_license_invalid_message)
                    return
                } else if (model.isBlank()) {
                    view.showFieldError(SignUpViewable.FieldError.ERROR_MODEL, R.string.fragment_data_vehicle_model_vehicle_invalid_message)
                    return
                } else if (year.toIntOrNull() == null) {
                    view.showFieldError(SignUpViewable.FieldError.ERROR_YEAR, R.string.fragment_data_vehicle_year_vehicle_invalid_message)
                    return
                } else if (licensePlate.isBlank() || !Validator.isLicensePlateValid(licensePlate.trim())) {
                    view.showFieldError(SignUpViewable.FieldError.ERROR_LICENSE_PLATE, R.string.fragment_data_vehicle_board_vehicle_invalid_message)
                    return
                } else if (rnv.isBlank()) {
                    view.showFieldError(SignUpViewable.FieldError.ERROR_RNV, R.string.fragment_data_vehicle_rnv_vehicle_invalid_message)
                    return
                } else if (color.isBlank()) {
                    view.showFieldError(SignUpViewable.FieldError.ERROR_COLOR, R.string.fragment_data_vehicle_color_error_message)
                    return
                } else if(!Validator.isColorValid(listColors, color)){
                    view.showFieldError(SignUpViewable.FieldError.ERROR_COLOR, R.string.fragment_data_vehicle_color_error_message)
                    return
                } else {
                    // Todas as informações estão válidas, agora as atribuirá a Lib
                    ParseDriver.setGovLicence(licence)
                    ParseDriver.setVehicleModel(model)
                    ParseDriver.setVehicleYear(year.toInt())
                    ParseDriver.setRenavam(rnv)
                    ParseDriver.setLicensePlate(licensePlate.trim())
                }
            }

            // Bike services skip both the vehicle fields above and the renavam uniqueness check.
            launch {
                // Caso não seja Bike, verifica se o renavam já está cadastrado
                if(!service.isBike) {
                    try {
                        val params = mapOf(Pair("field", "renavam"),
                            Pair("input", rnv),
                            Pair("app", "driver")
                        )

                        // A true result stops the step before the service or driver is saved.
                        if(Validator.isAlreadyRegistered(params)){
                            runOnMainThread {
                                view.showFieldError(SignUpViewable.FieldError.ERROR_RNV, R.string.fragment_data_vehicle_rnv_vehicle_existing_info_message)
                            }
                            return@launch
                        }
                    } catch (e: Exception) {
                        // Any failure of the remote check also blocks the step, with a generic
                        // renavam error.
                        e.printStackTrace()
                        runOnMainThread {
                            view.showFieldError(SignUpViewable.FieldError.ERROR_RNV, R.string.fragment_data_vehicle_rnv_vehicle_error)
                        }
                        return@launch
                    }

                }

                LogManager.log("registration", mapOf("status" to "data_vehicle_completed"))

                // Salvará as informações mínimas de serviço: os services

                // The same service id goes into both "availableServices" and "servicos_prestados",
                // replacing what an earlier submit of this step stored.
                ParseDriver.parseObject.put("availableServices", listOf(service.objectId))

                ParseDriver.parseObject.put("servicos_prestados", listOf(service.objectId))

                // Salvar o Motorista com alterações desta tela
                if (isClient) {
                    // Only clients are saved at this step; a result other than SUCCESS ends the
                    // coroutine without navigating or showing an error here.
                    val result = super.saveDriver()
                    if(result != ParseDriver.SaveResult.SUCCESS)
                        return@launch
                }

                // Se a ação for um sucesso irá abrir a próxima tela
                runOnMainThread {
                    // Clients continue to the documents screen, others to the email screen.
                    val action = if(isClient) {
                        R.id.action_fragment_data_vehicle_to_fragment_docs
                    }else {
                        R.id.action_fragment_data_vehicle_to_fragment_email
                    }

                    view.nextStep(isClient, service.isBike, action)
                }

            }

        } else {
            view.showFieldError(SignUpViewable.FieldError.ERROR_SERVICE, R.string.fragment_data_vehicle_service_error_message)
        }
    }

    fun setColor(color: String){
        Log.d(TAG, "setColor: color = $color")

        // An invalid or blank color is ignored without showing an error; insertDataVehicle repeats
        // the check.
        if(color.isNotBlank() && Validator.isColorValid(listColors, color)) {
            ParseDriver.setVehicleColor(color)
        }
    }

    fun setService(serviceName: String) {
        Log.d(TAG, "setService: serviceName:$serviceName")

        // Matching is exact and case-sensitive and takes the first match; an unknown name leaves
        // any earlier selection unchanged.
        val firstService = serviceList.firstOrNull({ it.name == serviceName })
        firstService?.let {

            service = firstService

            if(firstService.isBike) {
                view.onBikeServiceSelected()
            }else {
                view.onVehicleServiceSelected(shouldShowGovLicence)
            }

        }
    }
}
