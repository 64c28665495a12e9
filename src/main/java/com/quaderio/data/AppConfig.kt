/*
 * Turns one Parse config object into a read-mostly snapshot of driver-app settings, filled once
 * from the constructor. load reads the top-level keys, then passes the nested app-settings JSON to
 * destructuringJsonConfig, which can overwrite flags already set from top-level keys, so the
 * nested value wins wherever both exist. Most fields keep their declared default when a key is
 * absent, and failures inside the guarded blocks are printed and leave that field as it was.
 * Update-app data is pushed into the LocalStore singleton rather than kept here.
 * getAllDocumentsRequired and isMapBoxEnabled derive views from the loaded fields.
 */
package com.quaderio.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaderio.core.LocalStore
import com.quaderio.utils.AppKeys
import com.parse.ParseObject
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Built from a ParseObject, and all reading happens during construction; after that only
 * ridePreferenceCountLimit, creditsService, the social links, splitGeneral and the few other
 * public-setter fields can change from outside, apart from calling destructuringJsonConfig again.
 */
@Deprecated("Rewrite this")
class AppConfig(
    config: ParseObject
) {

    var telefoneContato: String? = null
        private set

    var documents: Array<Documents>? = null
        private set

    /**
     * Besides being the default, this value is the floor applied to a configured accept timeout in
     * load.
     */
    var timeAccept = 12000
        private set

    /**
     * Both distances are assigned unconditionally from getDouble in load, so they are non-null
     * after construction whatever the config holds.
     */
    var radiusDistance: Double? = null
        private set
    var corridaLongaDistancia: Double? = null
        private set

    var urlRealTimeAlternative: String? = null
        private set

    var realTimeIsEnable = true
        private set

    var ridePreferenceCountLimit = 2

    var mensagemRegistroCondutor: String? = null
        private set

    /**
     * The three update intervals keep these defaults unless the matching key holds a number.
     */
    var updateIntervaloOcioso = 420000L
        private set

    var updateIntervaloPadrao = 180000L
        private set

    var updateIntervaloTempoReal = 12000L
        private set

    var creditsService = false

    var isBannerRandomico = false
        private set

    var secondRaceIsAllowed = false
        private set

    var isEsconderCancelarCorrida = false
        private set

    var isExibirPrecoAntes = false
        private set

    var isEsconderTarifas = false
        private set

    var isExibirDestinoAntes = false
        private set

    var isEsconderMetodoPagamento = false
        private set

    var isEsconderCadastroApp = false
        private set

    var isTaximeterAvailable = false
        private set

    var isOpcaoEditarPreco = false
        private set

    var isExibirCancelarNovaCorrida = true
        private set

    var isEsconderNumeroPassageiro = false
        private set

    var skipRidePrice = false
        private set

    var showReasonOfCancel = false
        private set

    var isEsconderChat = false
        private set

    var isBloquearEdicaoDadosVeiculo = false
        private set

    var forceOfflineRideDestiny = false
        private set

    var forceBankRegistration = false
        private set

    var simpleRideButton = false
        private set

    /**
     * Starts empty rather than null; isMapBoxEnabled is true only for the exact, case-sensitive
     * value "mapbox".
     */
    var matrixMode: String? = ""
        private set

    var driverDocuments = ArrayList<String>()
        private set

    var hideHeatMap = false
        private set

    var taximeterUserInformation = false
        private set

    var showAdditionalNote = false
        private set

    var requestGender = false
        private set

    var showPromotionalCodeOnRequest = false
        private set

    var termsUse: JSONObject? = null
        private set

    var termsPrivacy: JSONObject? = null
        private set

    var disablePaymentMethods = ArrayList<String>()
        private set

    var showProductPrice = false
        private set

    var showEstimatedDistance = false
        private set

    /**
     * These three defaults are replaced one by one, only by the entries present under
     * searchApi.driverConfig.
     */
    var searchApi: String? = "HERE_MAPS"
        private set

    var searchToken: String? = "YOUR_HERE_MAPS_API_KEY"
        private set

    var searchType: String? = "SAMPLE"
        private set

    var linkToInstagram: String = ""

    var linkToFacebook: String = ""

    var splitGeneral = false

    var showSpecificDestination = true
        private set

    var isPayInAppEnabled: Boolean = false
    var payinAppPlayer: String? = null

    var enableEmbarkOutArea = false
        private set

    var reportIncidentMessage: String = ""
        private set


    var showDriversOnline: Boolean = false
    var hideTimeAndDistanceOrigin: Boolean = false

    var showQRCODEOfflineRide: Boolean =  false

    var showSpotlight = true
        private set

    var facebookApiKey: String? = null


    /**
     * Replaced as a whole object when app settings carry a "boardingFee" entry, so its defaults
     * apply only when that entry is missing.
     */
    var boardingFee: BoardingFee = BoardingFee()
        private set

    var showPartnerSession = false
        private set

    /**
     * The init block sits after every property initializer, so load's assignments are not undone
     * by the declared defaults; a property with an initializer declared below this block would
     * reset its loaded value.
     */
    init {
        load(config)
    }

    private fun load(config: ParseObject) {
        telefoneContato = config.getString(AppKeys.CONTACT_PHONE)
        // driverDocuments stays an empty list unless the array parses; a Gson or JSON error is
        // printed and the empty list is kept.
        if (config.has(AppKeys.DRIVER_DOCUMENTS)) {
            try {
                val jsonArray = config.getJSONArray(AppKeys.DRIVER_DOCUMENTS)
                if (jsonArray != null) {
                    driverDocuments = Gson().fromJson(
                        jsonArray.toString(),
                        object : TypeToken<ArrayList<String>>() {}.type
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only the driverConfig sub-object is consulted; if it is missing, all three search fields
        // keep their defaults.
        if (config.has("searchApi")) {
            try {
                val jsonObject = config.getJSONObject("searchApi")
                if (jsonObject != null && jsonObject.has("driverConfig")) {
                    val driverConfigJson = jsonObject.getJSONObject("driverConfig")
                    if (driverConfigJson.has("api")) {
                        searchApi = driverConfigJson.getString("api")
                    }
                    if (driverConfigJson.has("token")) {
                        searchToken = driverConfigJson.getString("token")
                    }
                    if (driverConfigJson.has("type")) {
                        searchType = driverConfigJson.getString("type")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // These six flags are assigned without a has check, so whatever getBoolean yields for an
        // absent key is stored; the app-settings block read later may overwrite each of them.
        isOpcaoEditarPreco = config.getBoolean(AppKeys.OPTION_EDIT_PRICE)
        isExibirPrecoAntes = config.getBoolean(AppKeys.SHOW_PRICE_BEFORE)
        isExibirDestinoAntes = config.getBoolean(AppKeys.SHOW_DESTINATION_BEFORE)
        isEsconderMetodoPagamento = config.getBoolean(AppKeys.HIDE_PAYMENT_METHOD)
        isEsconderCancelarCorrida = config.getBoolean(AppKeys.HIDE_CANCEL_DRIVER)
        isEsconderChat = config.getBoolean(AppKeys.HIDE_CHAT)

        // A stored 0, or anything getInt reports as 0, becomes 2; for example 0 gives 2 and 5
        // gives 5. A negative value is kept as is.
        val tmpRidePreferenceCountLimit = config.getInt("ridePreferenceCountLimit")
        ridePreferenceCountLimit = if (tmpRidePreferenceCountLimit == 0) {
            2
        } else {
            tmpRidePreferenceCountLimit
        }
        // destructuringJsonConfig overrides this when the app settings contain "creditsService".
        creditsService = config.getBoolean("creditsService")
        corridaLongaDistancia = config.getDouble("corridaLongaDistancia")
        radiusDistance = config.getDouble("raio_busca")
        forceOfflineRideDestiny = config.getBoolean("forceOfflineRideDestiny")

        // Same pattern as driverDocuments: the list is replaced only when the array converts
        // cleanly.
        if (config.has("disablePaymentMethods")) {
            try {
                val jsonArray = config.getJSONArray("disablePaymentMethods")
                if (jsonArray != null) {
                    disablePaymentMethods = Gson().fromJson(
                        jsonArray.toString(),
                        object : TypeToken<ArrayList<String>>() {}.type
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The URL is read only while real time is on after "active" has been applied; with
        // {"active": false, "url": "x"} the flag becomes false and urlRealTimeAlternative stays
        // null.
        if (config.containsKey("realTime")) {
            try {
                val jsonObject = config.getJSONObject("realTime")
                if (jsonObject != null && jsonObject.has("active")) {
                    realTimeIsEnable = jsonObject.getBoolean("active")
                }
                if (realTimeIsEnable && jsonObject != null && jsonObject.has("url")) {
                    urlRealTimeAlternative = jsonObject.getString("url")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (config.containsKey("updateApp")) {
            try {
                val jsonObject = config.getJSONObject("updateApp")
                // The update info is applied only when the driver entry has both "version" and
                // "type". It is written into the shared LocalStore state, not into this object.
                if (jsonObject != null && jsonObject.has("driver") &&
                    jsonObject.getJSONObject("driver").has("version") &&
                    jsonObject.getJSONObject("driver").has("type")
                ) {
                    LocalStore.getInstance().setForceUpdateVersion(jsonObject.getJSONObject("driver").getInt("version"))
                    // Any type other than the exact string "force", such as "optional", sets the
                    // mode to "reminder".
                    if ("force" == jsonObject.getJSONObject("driver").getString("type")) {
                        LocalStore.getInstance().setUpdateMode("force")
                    } else {
                        LocalStore.getInstance().setUpdateMode("reminder")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A null message leaves the field untouched, and a value from the app settings below
        // replaces this one.
        if (config.getString(AppKeys.DRIVER_REGISTRATION_MESSAGE) != null) {
            mensagemRegistroCondutor = config.getString(AppKeys.DRIVER_REGISTRATION_MESSAGE)
        }
        if (config.has(AppKeys.API_MATRIX_DRIVER)) {
            matrixMode = config.getString(AppKeys.API_MATRIX_DRIVER)
        }
        // The app settings can set this flag again, and that later value wins.
        if (config.has("disparo_segunda_corrida")) {
            secondRaceIsAllowed = config.getBoolean("disparo_segunda_corrida")
        }
        // Must run after the top-level flags above so nested values take precedence; for example,
        // top-level SHOW_PRICE_BEFORE true with nested false ends as false. Keys read after this
        // call are not overlapped by the nested block.
        val jsonObject = config.getJSONObject(AppKeys.APP_SETTINGS)
        if (jsonObject != null) {
            destructuringJsonConfig(jsonObject)
        }

        // Example with the default of 12000: a configured 8000 yields 12000, while 20000 yields
        // 20000. The getNumber check skips absent or non-numeric values.
        if (config.getNumber(AppKeys.ACCEPT_RIDE_TIMEOUT) != null) {
            // the configured timeout never goes below the default
            timeAccept = config.getInt(AppKeys.ACCEPT_RIDE_TIMEOUT).coerceAtLeast(timeAccept)
        }
        if (config.has("showReasonOfCancel"))
            showReasonOfCancel = config.getBoolean("showReasonOfCancel")
        if (config.getNumber(AppKeys.UPDATE_IDLE_INTERVAL) != null) {
            updateIntervaloOcioso = config.getLong(AppKeys.UPDATE_IDLE_INTERVAL)
        }
        if (config.getNumber(AppKeys.UPDATE_DEFAULT_INTERVAL) != null) {
            updateIntervaloPadrao = config.getLong(AppKeys.UPDATE_DEFAULT_INTERVAL)
        }
        if (config.getNumber(AppKeys.UPDATE_REALTIME_INTERVAL) != null) {
            updateIntervaloTempoReal = config.getLong(AppKeys.UPDATE_REALTIME_INTERVAL)
        }
        // Both flags are changed only when the key exists, so their defaults survive a config
        // without them.
        if (config.has("showQRCODEOfflineRide")){
            showQRCODEOfflineRide =  config.getBoolean("showQRCODEOfflineRide")
        }
        if (config.has("skipRidePrice")){
            skipRidePrice =  config.getBoolean("skipRidePrice")
        }
        if (config.has("socialNetworks")){
            // optString gives an empty string for a missing network, so each link is non-null but
            // may be empty.
            config.getJSONObject("socialNetworks")?.let {
                linkToFacebook = it.optString("facebook")
                linkToInstagram = it.optString("instagram")
            }
        }
    }

    /**
     * Overlays app-settings JSON onto this instance, changing only fields whose key is present.
     * Only JSONException is caught: the first such error stops the method, keeping fields set
     * before it and skipping every later key, and an exception of another type, such as one from
     * Gson, leaves the method.
     */
    fun destructuringJsonConfig(jsonObject: JSONObject) {
        try {
            if (jsonObject.has(AppKeys.RANDOM_BANNER_DRIVER)) {
                isBannerRandomico = jsonObject.getBoolean(AppKeys.RANDOM_BANNER_DRIVER)
            }
            if (jsonObject.has(AppKeys.HIDE_APP_REGISTRATION)) {
                isEsconderCadastroApp = jsonObject.getBoolean(AppKeys.HIDE_APP_REGISTRATION)
            }
            if (jsonObject.has(AppKeys.OPTION_EDIT_PRICE)) {
                isOpcaoEditarPreco = jsonObject.getBoolean(AppKeys.OPTION_EDIT_PRICE)
            }
            if (jsonObject.has(AppKeys.SHOW_PRICE_BEFORE)) {
                isExibirPrecoAntes = jsonObject.getBoolean(AppKeys.SHOW_PRICE_BEFORE)
            }
            if (jsonObject.has(AppKeys.SHOW_DESTINATION_BEFORE)) {
                isExibirDestinoAntes = jsonObject.getBoolean(AppKeys.SHOW_DESTINATION_BEFORE)
            }
            if (jsonObject.has(AppKeys.HIDE_PAYMENT_METHOD)) {
                isEsconderMetodoPagamento = jsonObject.getBoolean(AppKeys.HIDE_PAYMENT_METHOD)
            }
            if (jsonObject.has(AppKeys.HIDE_FARES)) {
                isEsconderTarifas = jsonObject.getBoolean(AppKeys.HIDE_FARES)
            }
            if (jsonObject.has(AppKeys.HIDE_CANCEL_DRIVER)) {
                isEsconderCancelarCorrida = jsonObject.getBoolean(
                    AppKeys.HIDE_CANCEL_DRIVER
                )
            }
            if (jsonObject.has(AppKeys.HIDE_PASSENGER_NUMBER)) {
                isEsconderNumeroPassageiro = jsonObject.getBoolean(
                    AppKeys.HIDE_PASSENGER_NUMBER
                )
            }
            if (jsonObject.has(AppKeys.TAXIMETER_AVAILABLE)) {
                isTaximeterAvailable = jsonObject.getBoolean(
                    AppKeys.TAXIMETER_AVAILABLE
                )
            }
            // The value's text is parsed by Gson into Documents entries; once set, documents takes
            // priority over driverDocuments in getAllDocumentsRequired.
            if (jsonObject.has(AppKeys.DOCUMENTS)) {
                documents = Gson().fromJson(
                    jsonObject.getString(AppKeys.DOCUMENTS),
                    Array<Documents>::class.java
                )
            }

            // This runs after load's top-level read of the same key, so a message here replaces
            // that one.
            if (jsonObject.has(AppKeys.DRIVER_REGISTRATION_MESSAGE)) {
                mensagemRegistroCondutor = jsonObject.getString(
                    AppKeys.DRIVER_REGISTRATION_MESSAGE
                )
            }
            if (jsonObject.has(AppKeys.SHOW_CANCEL_NEW_RIDE)) {
                isExibirCancelarNovaCorrida = jsonObject.getBoolean(
                    AppKeys.SHOW_CANCEL_NEW_RIDE
                )
            }
            if (jsonObject.has(AppKeys.LOCK_VEHICLE_DATA_EDIT)) {
                isBloquearEdicaoDadosVeiculo = jsonObject.getBoolean(
                    AppKeys.LOCK_VEHICLE_DATA_EDIT
                )
            }
            if (jsonObject.has("hideHeatMap")) {
                hideHeatMap = jsonObject.getBoolean("hideHeatMap")
            }
            if (jsonObject.has("forceBankRegistration")) {
                forceBankRegistration = jsonObject.getBoolean("forceBankRegistration")
            }
            if (jsonObject.has("simpleRideButton")) {
                simpleRideButton = jsonObject.getBoolean("simpleRideButton")
            }
            // Read from the "solicitar_genero" key.
            if (jsonObject.has("solicitar_genero")) {
                requestGender = jsonObject.getBoolean("solicitar_genero")
            }
            if (jsonObject.has("showPromotionalCodeOnRequest")) {
                showPromotionalCodeOnRequest = jsonObject.getBoolean("showPromotionalCodeOnRequest")
            }
            if (jsonObject.has("taximeterUserInformation")) {
                taximeterUserInformation = jsonObject.getBoolean("taximeterUserInformation")
            }
            if (jsonObject.has("disparo_segunda_corrida")){
                secondRaceIsAllowed = jsonObject.getBoolean("disparo_segunda_corrida")
            }
            // Each link object is stored as raw JSON and only for the sub-keys present; a missing
            // "use" or "privacy" leaves that field null.
            if (jsonObject.has("termLink")) {
                val termLinkJson = jsonObject.getJSONObject("termLink")
                if (termLinkJson.has("privacy")) {
                    termsPrivacy = termLinkJson.getJSONObject("privacy")
                }
                if (termLinkJson.has("use")) {
                    termsUse = termLinkJson.getJSONObject("use")
                }
            }
            if (jsonObject.has("creditsService")) {
                creditsService = jsonObject.getBoolean("creditsService")
            }
            if (jsonObject.has("showAdditionalNote")) {
                showAdditionalNote = jsonObject.getBoolean("showAdditionalNote")
            }
            // The key name differs from the field: "showProductPriceInPaymentDetails" fills
            // showProductPrice.
            if (jsonObject.has("showProductPriceInPaymentDetails")) {
                showProductPrice =
                    jsonObject.getBoolean("showProductPriceInPaymentDetails")
            }
            // Read from the "isShowEstimatedDistance" key.
            if (jsonObject.has("isShowEstimatedDistance")) {
                showEstimatedDistance = jsonObject.getBoolean("isShowEstimatedDistance")
            }
            if (jsonObject.has("showSpecificDestination")) {
                showSpecificDestination = jsonObject.getBoolean("showSpecificDestination")
            }
            if (jsonObject.has(AppKeys.HIDE_PAYMENT_METHOD)) {
                isEsconderMetodoPagamento = jsonObject.getBoolean(AppKeys.HIDE_PAYMENT_METHOD)
            }
            if (jsonObject.has("enableEmbarkOutArea")) {
                enableEmbarkOutArea = jsonObject.getBoolean("enableEmbarkOutArea")
            }
            if (jsonObject.has("reportIncidentMessage")) {
                reportIncidentMessage = jsonObject.getString("reportIncidentMessage")
            }
            if (jsonObject.has("showDriversOnline")) {
                showDriversOnline = jsonObject.getBoolean("showDriversOnline")
            }
            if (jsonObject.has("hideTimeAndDistanceOrigin")){
                hideTimeAndDistanceOrigin =  jsonObject.getBoolean("hideTimeAndDistanceOrigin")
            }
            // The key is spelled "showSpotLight" with a capital L; the field defaults to true when
            // it is absent.
            if (jsonObject.has("showSpotLight")){
                showSpotlight = jsonObject.getBoolean("showSpotLight")
            }
            if (jsonObject.has("showPartnerSession")) {
                showPartnerSession = jsonObject.getBoolean("showPartnerSession")
            }
            // Gson reads the entry's JSON text into a new BoardingFee that replaces the default
            // instance.
            if (jsonObject.has("boardingFee")) {
                boardingFee = Gson().fromJson(jsonObject["boardingFee"].toString(), BoardingFee::class.java)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * "FOTO" always comes first, followed by the uppercased titles from documents, or by the
     * uppercased driverDocuments when documents is null. Example: documents null and
     * driverDocuments ["cnh", "crlv"] gives ["FOTO", "CNH", "CRLV"]. A non-null empty documents
     * array gives just ["FOTO"] and ignores driverDocuments. Uppercasing uses the device locale,
     * so results can vary by locale.
     */
    fun getAllDocumentsRequired(): ArrayList<String> {
        val docs = ArrayList<String>()
        docs.add("FOTO")

        docs.addAll(documents?.map { it.title.uppercase(Locale.getDefault()) } ?: driverDocuments.map { it.uppercase(Locale.getDefault()) })

        return docs
    }

    /**
     * True only when matrixMode equals "mapbox"; null, empty and any other value give false.
     */
    val isMapBoxEnabled: Boolean
        get() {
            return if (matrixMode == null || matrixMode != "mapbox") {
                false
            } else true
        }

    /**
     * Lists the timing values, the main display flags, the contact and registration texts,
     * matrixMode and driverDocuments, not every field.
     */
    override fun toString(): String {
        return (
                "AppConfig{" +
                        "timeAccept=" + timeAccept +
                        ", updateIntervaloOcioso=" + updateIntervaloOcioso +
                        ", updateIntervaloPadrao=" + updateIntervaloPadrao +
                        ", updateIntervaloTempoReal=" + updateIntervaloTempoReal +
                        ", bannerRandomico=" + isBannerRandomico +
                        ", esconderCancelarCorrida=" + isEsconderCancelarCorrida +
                        ", exibirPrecoAntes=" + isExibirPrecoAntes +
                        ", esconderTarifas=" + isEsconderTarifas +
                        ", exibirDestinoAntes=" + isExibirDestinoAntes +
                        ", esconderMetodoPagamento=" + isEsconderMetodoPagamento +
                        ", esconderCadastroApp=" + isEsconderCadastroApp +
                        ", taximetroDisponivel=" + isTaximeterAvailable +
                        ", opcaoEditarPreco=" + isOpcaoEditarPreco +
                        ", exibirCancelarNovaCorrida=" + isExibirCancelarNovaCorrida +
                        ", esconderNumeroPassageiro=" + isEsconderNumeroPassageiro +
                        ", bloquearEdicaoDadosVeiculo=" + isBloquearEdicaoDadosVeiculo +
                        ", esconderChat=" + isEsconderChat +
                        ", mensagemRegistroCondutor='" + mensagemRegistroCondutor + '\'' +
                        ", telefoneContato='" + telefoneContato + '\'' +
                        ", matrixMode='" + matrixMode + '\'' +
                        ", driverDocuments=" + driverDocuments +
                        '}'
                )
    }

    /**
     * Filled by Gson from the DOCUMENTS entry; title feeds getAllDocumentsRequired, and reading
     * either lateinit property before it is set throws.
     */
    inner class Documents {
        lateinit var key: String
        lateinit var title: String
    }

    /**
     * Its defaults (inactive, 0.0, 0) describe the fee until the app settings supply a
     * "boardingFee" entry.
     */
    inner class BoardingFee (
        val active: Boolean = false,
        val value: Double = 0.0,
        val time: Int = 0
    )

}
