/*
 * Drives the personal-data signup step. It loads the authenticated user's existing client record,
 * the active states and, on request, one state's cities from Parse, and it shows the configured
 * terms and gender options. View selections come back through requestCitiesByState, setCity and
 * setBirthDate, which fill presenter fields and ParseDriver. insertDataUser then validates the
 * form, with a shorter path when isClient is true, and writes accepted values into ParseDriver. On
 * a coroutine it also checks terms agreement, gender and server-side CPF/RG reuse before moving to
 * the vehicle step. City lookups read listStates, which is filled only after the state query
 * started by initPresenter succeeds.
 */
package com.quaderio.ui.signup.datauser

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.data.AppConfig
import com.quaderio.signup.SignUpPresenter
import com.quaderio.signup.SignUpViewable
import com.quaderio.utils.InputSanitizer
import com.quaderio.utils.LogManager
import com.quaderio.utils.Validator
import com.quaderio.utils.runOnMainThread
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.launch

class DataUserPresenter(private val view: DataUserViewable) : SignUpPresenter(view) {

    /**
     * Set by initPresenter when its argument is non-blank, and by insertDataUser to the sanitized
     * input. Because it is lateinit, getDataPassenger checks isInitialized before reading it.
     */
    private lateinit var phone: String
    /**
     * Assigned only through setBirthDate. insertDataUser rejects the form while it is still
     * uninitialized.
     */
    private lateinit var birthDate: Date
    /**
     * The objectId of the state matched in requestCitiesByState. It is null until a state is
     * chosen or when the chosen name matches no loaded state, and either case fails new-user
     * validation.
     */
    private var stateId: String? = null
    /**
     * Assigned only when the state query returns at least one row.
     */
    private lateinit var listStates: List<ParseObject>
    /**
     * Replaced on each non-empty city query. setCity and the new-user city check look names up in
     * it.
     */
    private lateinit var listCities: List<ParseObject>
    /**
     * True only when the loaded client record holds a non-blank "cpf". It lets a client skip both
     * CPF entry and the CPF reuse check.
     */
    private var cpfClientIsPresent: Boolean = false

    companion object {
        const val TAG = "DataUserPresenter"
    }

    /**
     * Reads the "link" of each configured term object. A term absent from the config reaches
     * showTerms as null.
     */
    private suspend fun getTerms(config: AppConfig) {

        Log.d(TAG, "getTerms:")

        var termsUse: String? = null
        var termsPrivacy: String? = null

        config.termsUse?.also { tempTermsUse ->

            termsUse = tempTermsUse.getString("link")
        }

        config.termsPrivacy?.also { tempTermsPrivacy ->

            termsPrivacy = tempTermsPrivacy.getString("link")
        }

        runOnMainThread {
            view.showTerms(
                termsUse,
                termsPrivacy
            )
        }

    }


    /**
     * Queries active "Estado" rows sorted by "nome", fetching only that key. The names are posted
     * to the view in query order. An empty result and a ParseException show different state error
     * messages.
     */
    private fun requestAllStates() {

        launch {

            try {

                val query = ParseQuery.getQuery<ParseObject>("Estado")
                query.orderByAscending("nome")
                query.whereEqualTo("status", true)
                query.selectKeys(listOf("nome"))

                val states = query.find()

                if (!states.isNullOrEmpty()) {

                    val tempList = ArrayList<String>(states.size)

                    for (state in states) {

                        tempList.add(state.getString("nome"))
                    }

                    // Assigned on the background coroutine before the names are posted, so a state
                    // the user picks from the shown list can be resolved by requestCitiesByState.
                    listStates = states


                    runOnMainThread {
                        view.showStates(
                            tempList
                        )
                    }


                } else {

                    runOnMainThread {
                        view.showFieldError(
                            SignUpViewable.FieldError.ERROR_STATES,
                            R.string.fragment_data_user_no_states_available_message
                        )
                    }

                }


            } catch (e: ParseException) {

                e.printStackTrace()
                runOnMainThread {
                    view.showFieldError(
                        SignUpViewable.FieldError.ERROR_STATES,
                        R.string.fragment_data_user_no_states_available_general_message
                    )
                }

            }

        }

    }


    /**
     * Loads the first "Cliente" whose "user" is the current ParseUser. It copies name, CPF, email,
     * city, the record's objectId as "clientId", an optional "central" and the record's ACL into
     * ParseDriver. A null result copies nothing and leaves cpfClientIsPresent false.
     */
    fun getDataPassenger() {

        Log.d(TAG, "getDataPassenger:")

        launch {

            try {

                val query = ParseQuery.getQuery<ParseObject>("Cliente")
                query.whereEqualTo("user", ParseUser.getCurrentUser())

                query.selectKeys(
                    listOf(
                        "nome",
                        "cpf",
                        "email",
                        "cidade",
                        "clientId",
                        "central"
                    )
                )
                val passenger = query.first

                passenger?.also { tempPassenger ->

                    ParseDriver.setName(tempPassenger.getString("nome"))
                    // initPresenter sets the phone field only when its argument is non-blank; without
                    // one, no phone is set here.
                    if (this@DataUserPresenter::phone.isInitialized) ParseDriver.setPhone(InputSanitizer.sanitize(phone))

                    // The CPF is copied only when the record has the key, so a record without it
                    // leaves ParseDriver's CPF untouched.
                    if (tempPassenger.containsKey("cpf")) {
                        ParseDriver.setCpf(tempPassenger.getString("cpf"))
                    }

                    ParseDriver.setEmail(tempPassenger.getString("email"))
                    ParseDriver.setCity(tempPassenger.getParseObject("cidade"))
                    ParseDriver.parseObject.put("clientId", tempPassenger.objectId.toString())
                    tempPassenger.getParseObject("central")
                        ?.also { tempCentral ->
                            ParseDriver.parseObject.put("central", tempCentral)
                        }
                    ParseDriver.parseObject.setACL(tempPassenger.acl)
                    // A record whose "cpf" is present but blank gives false, so the CPF field
                    // still has to be filled and validated in insertDataUser.
                    cpfClientIsPresent =
                        tempPassenger.containsKey("cpf") && !tempPassenger.getString("cpf")
                            .isNullOrBlank()

                    runOnMainThread {
                        view.updateCpfField(cpfClientIsPresent)
                    }

                }


            } catch (e: ParseException) {

                e.printStackTrace()
                runOnMainThread { view.showLoadDataError() }
            }

        }

    }

    /**
     * Must run before the other calls. It sets isClient, which picks the branch in insertDataUser,
     * and it starts the state load that requestCitiesByState relies on.
     */
    fun initPresenter(phone: String?) {

        Log.d(TAG, "initPresenter: phone:" + phone)
        if (!phone.isNullOrBlank()) {

            this.phone = phone
            view.showPhone(
                phone
            )
        }

        // This runs before getDataPassenger is launched, so it comes ahead of the copying of
        // client data into ParseDriver.
        ParseDriver.clearData()
        // Only an authenticated current user is treated as an existing client. Everyone else goes
        // through full new-user validation.
        if (ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser()
                .isAuthenticated
        ) {
            ParseDriver.setUser(ParseUser.getCurrentUser())
            isClient = true
            getDataPassenger()

        } else {

            isClient = false
        }

        requestAllStates()

        LogManager.log("registration", mapOf("status" to "started"))

        // Terms and the gender list come from the app config. The gender list is shown only when
        // config.requestGender is true.
        launch {

            val config = AppConfigManager.requireConfig()
            getTerms(config)
            if (config.requestGender) {
                runOnMainThread {
                    view.showGenders(
                        ParseDriver.getGenderList()
                    )
                }
            }

        }

    }


    /**
     * The synchronous checks stop at the first failure and show one field error. New users need a
     * name, phone, CPF, state and city. Clients need a CPF only when their record lacks one. RG
     * and birth date are required from everyone.
     */
    fun insertDataUser(
        name: String,
        phone: String,
        rg: String,
        cpf: String,
        city: String,
        termsAgree: Boolean,
        gender: String
    ) {

        Log.d(
            TAG,
            "insertDataUser: name:" + name + " phone:" + phone + " rg:" + rg + " cpf:" + cpf + " city:" + city + " termsAgree:" + termsAgree + " gender:" + gender
        )

        if (!isClient) {

            if (name.isEmpty()) {

                view.showFieldError(
                    SignUpViewable.FieldError.ERROR_NAME,
                    R.string.fragment_data_user_name_invalid_message
                )
                return
            }

            // Counts words after trimming and dropping empty pieces. For example, "  A   B " trims
            // to "A   B", splits into "A", "", "", "B", and keeps 2 words, so it passes, while a
            // single word fails.
            if (name.trim().splitToSequence(' ').filter { it.isNotEmpty() }.toList().size < 2) {
                view.showFieldError(
                    SignUpViewable.FieldError.ERROR_NAME,
                    R.string.fragment_data_user_name_size_invalid_message
                )
                return
            }

            if (!Validator.isValidPhone(phone)) {

                view.showFieldError(
                    SignUpViewable.FieldError.ERROR_PHONE,
                    R.string.fragment_data_user_phone_invalid_message
                )

                return
            }

            if (!Validator.isValidCpf(cpf)) {

                view.showFieldError(
                    SignUpViewable.FieldError.ERROR_CPF,
                    R.string.fragment_data_user_cpf_invalid_message
                )
                return
            }

            // stateId is only set by requestCitiesByState, so a state must have been chosen
            // through it.
            if (stateId.isNullOrBlank()) {

                view.showFieldError(
                    SignUpViewable.FieldError.ERROR_STATES,
                    R.string.select_state
                )

                return
            }

            if (city.isBlank()) {

                view.showFieldError(
                    SignUpViewable.FieldError.ERROR_CITY,
                    R.string.select_city
                )
                return
            }

            // Without a loaded city list no typed city can be valid.
            if (!this::listCities.isInitialized || !Validator.isValidCity(listCities, city)) {

                view.showFieldError(
                    SignUpViewable.FieldError.ERROR_CITY,
                    R.string.select_city
                )
                return
            }

            // Values reach ParseDriver only after every new-user check passes. The phone field is
            // overwritten with the sanitized copy.
            ParseDriver.setCpf(InputSanitizer.sanitize(cpf))
            this.phone = InputSanitizer.sanitize(phone)
            ParseDriver.setName(name)
            ParseDriver.setPhone(this.phone)


        } else {

            // For a client whose record already has a CPF, the typed cpf is ignored. Otherwise it
            // must be valid and is stored sanitized.
            if (!cpfClientIsPresent && !Validator.isValidCpf(cpf)) {

                view.showFieldError(
                    SignUpViewable.FieldError.ERROR_CPF,
                    R.string.fragment_data_user_cpf_invalid_message
                )
                return

            } else if (!cpfClientIsPresent) {
                ParseDriver.setCpf(InputSanitizer.sanitize(cpf))
            }

        }

        if (!Validator.isValidRg(rg)) {

            view.showFieldError(
                SignUpViewable.FieldError.ERROR_RG,
                R.string.fragment_data_user_rg_invalid_message
            )
            return
        }

        // The birth date must have been set via setBirthDate and must also pass
        // Validator.isValidBirthDate.
        if (!this::birthDate.isInitialized || !Validator.isValidBirthDate(
                birthDate
            )
        ) {

            view.showFieldError(
                SignUpViewable.FieldError.ERROR_BIRTH_DATE,
                R.string.fragment_data_user_birth_date_invalid_message
            )
            return
        }

        // RG and birth date are written before the asynchronous checks, so they remain in
        // ParseDriver even if a later check stops the step.
        ParseDriver.setRg(rg)
        ParseDriver.setBirthDate(birthDate)

        // The remaining checks run on a coroutine, and their errors are posted with
        // runOnMainThread.
        launch {
            // Agreement is required only when at least one term is configured. With neither term
            // configured, termsAgree false passes and no term ids are recorded.
            if (AppConfigManager.requireConfig().termsUse != null || AppConfigManager.requireConfig().termsPrivacy != null) {

                if (!termsAgree) {

                    runOnMainThread {
                        view.showMessage(
                            R.string.fragment_data_user_no_agree_terms_message
                        )
                    }
                    return@launch
                }

            }

            // Records the "id" of each configured term under "privacy" and "use" in
            // ParseDriver.terms. A missing term adds no entry.
            if (termsAgree) {

                val config = AppConfigManager.requireConfig()

                config.termsPrivacy?.also { tempTermsPrivacy ->
                    ParseDriver.terms = ParseDriver.terms
                        .put("privacy", tempTermsPrivacy.getString("id"))
                }

                config.termsUse?.also { tempTermsUse ->
                    ParseDriver.terms = ParseDriver.terms
                        .put("use", tempTermsUse.getString("id"))
                }

            }


            // Gender is checked only for new users, and only when requestGender is set. The stored
            // value is the code from genderCode, not the displayed label.
            if (!isClient) { //CADASTRO
                if (AppConfigManager.requireConfig().requestGender) {
                    if (gender.isBlank() || !Validator.isValidGender(
                            ParseDriver.getGenderList(),
                            gender
                        )
                    ) {
                        runOnMainThread {
                            view.showFieldError(
                                SignUpViewable.FieldError.ERROR_GENDER,
                                R.string.fragment_data_user_gender_invalid_message
                            )
                        }
                        return@launch
                    }

                    ParseDriver.setGender(
                        ParseDriver.genderCode(gender)
                    )
                }
            }

            // The CPF reuse check is skipped only for a client whose record already has a CPF. A
            // true result from checkInputsUsage shows the CPF-exists error and stops.
            if (!(isClient && cpfClientIsPresent)) {

                if (super.checkInputsUsage(
                        hashMapOf(
                            "doc" to "cpf",
                            "input" to InputSanitizer.sanitize(cpf)
                        )
                    )) {

                    runOnMainThread {
                        view.showFieldError(
                            SignUpViewable.FieldError.ERROR_CPF,
                            R.string.fragment_data_user_cpf_exist_message
                        )
                    }
                    return@launch
                }

            }

            // RG reuse is checked for every user, using the sanitized value.
            if (super.checkInputsUsage(
                    hashMapOf(
                        "doc" to "rg",
                        "input" to InputSanitizer.sanitize(rg)
                    )
                )) {

                runOnMainThread {
                    view.showFieldError(
                        SignUpViewable.FieldError.ERROR_RG,
                        R.string.fragment_email_user_rg_exist_message
                    )
                }
                return@launch
            }


            // Logs completion and navigates to the vehicle step, passing isClient along.
            runOnMainThread {
                LogManager.log("registration", mapOf("status" to "data_user_completed"))
                view.nextStep(
                    isClient,
                    R.id.action_fragment_data_user_to_fragment_data_vehicle
                )
            }

        }

    }

    /**
     * A blank name does nothing. Otherwise the state is matched case-insensitively in listStates,
     * and stateId takes its objectId, or null when nothing matches. Then up to 900 active "Cidade"
     * rows of that state are fetched, sorted by "nome".
     */
    fun requestCitiesByState(stateName: String) {

        if (!stateName.isBlank()) {
            val tempState = listStates.firstOrNull { s ->
                s.getString("nome").equals(stateName, true)
            }

            stateId = tempState?.objectId

            launch {

                try {

                    val query = ParseQuery.getQuery<ParseObject>("Cidade")
                    // With this limit, a state with more active cities shows only the first 900 by
                    // name.
                    query.limit = 900
                    query.selectKeys(
                        listOf(
                            "objectId",
                            "estado",
                            "nome"
                        )
                    )
                    query.whereEqualTo("status", true)
                    query.orderByAscending("nome")
                    query.whereEqualTo(
                        "estado", ParseObject.createWithoutData(
                            "Estado", tempState?.objectId
                        )
                    )

                    val cities = query.find()

                    if (!cities.isNullOrEmpty()) {

                        val tempList = ArrayList<String>(cities.size)

                        for (city in cities) {

                            tempList.add(city.getString("nome"))
                        }

                        // Replaced only on a non-empty result. An empty result or a ParseException
                        // keeps the list loaded for an earlier state.
                        listCities = cities

                        runOnMainThread {
                            view.showCities(
                                tempList
                            )
                        }

                    } else {

                        runOnMainThread {
                            view.showFieldError(
                                SignUpViewable.FieldError.ERROR_CITY,
                                R.string.fragment_data_user_no_cities_available_message
                            )
                        }

                    }


                } catch (e: ParseException) {
                    e.printStackTrace()
                    runOnMainThread {
                        view.showFieldError(
                            SignUpViewable.FieldError.ERROR_CITY,
                            R.string.fragment_data_user_no_cities_available_general_message
                        )
                    }
                }

            }

        }
    }

    /**
     * The only writer of birthDate, which insertDataUser requires.
     */
    fun setBirthDate(date: Date) {
        birthDate = date
    }

    /**
     * Finds the first city in listCities whose "nome" matches case-insensitively and stores it in
     * ParseDriver. No match leaves ParseDriver's city unchanged.
     */
    fun setCity(cityName: String) {

        val tempCity = listCities.firstOrNull { city ->
            city.getString("nome").equals(cityName, true)
        }
        tempCity?.also { city ->

            ParseDriver.setCity(city)
        }

    }

}
