/*
 * Drives a driver's payment-method settings screen: it loads the methods the driver may offer,
 * then the subset the driver has switched on, and saves later changes to the driver record. `init`
 * starts a coroutine that fetches the driver's city options, or falls back to every enabled
 * method, and shows them. It then calls `loadPaymentMethodsEnabled`, which builds
 * `activePaymentMethods`. `saveSelectedPaymentMethods` compares against that list before any
 * coroutine starts, so it must not run before the load has filled it. Pix key reads and writes go
 * through the same fetched driver, and every view call made from a coroutine is posted with
 * `runOnMainThread`.
 */
package com.quaderio.ui.paymentmethod

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.data.PaymentMethod
import com.quaderio.utils.InputSanitizer
import com.quaderio.utils.Validator
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch
import org.json.JSONObject

class PaymentMethodPresenter(
    private val view: PaymentMethodViewable,
) : Presenter() {

    /**
     * Methods the driver has switched on. This list is built once by the load, then replaced only
     * after a successful save, and it is the baseline for the "nothing changed" check.
     */
    private lateinit var activePaymentMethods: ArrayList<PaymentMethod>
    /**
     * Last option list shown to the view, written by both the city path and the fallback path.
     */
    private var paymentsOptions: ArrayList<PaymentMethod>? = null

    fun init(){
        loadPaymentsAvailable()
    }

    /**
     * Fetches the driver and turns its key→Boolean payment map into `PaymentMethod` entries,
     * keeping only the keys whose value is true.
     */
    private fun loadPaymentMethodsEnabled(){
        launch {
            try {
                val driver = ParseDriver.fetch()

                Log.d(TAG, "loadPaymentMethodsEnabled methods:${driver.paymentMethods}")
                // A driver with an empty map is seeded and saved before it is read, so a fresh
                // driver ends up with only cash (MONEY) switched on.
                if(driver.paymentMethods.length() == 0){
                    val initialSettings = JSONObject()
                    initialSettings.put(PaymentMethod.Method.MONEY.key, true)
                    initialSettings.put(PaymentMethod.Method.CREDIT_CARD.key, false)
                    initialSettings.put(PaymentMethod.Method.DEBIT_CARD.key, false)
                    initialSettings.put(PaymentMethod.Method.VOUCHER.key, false)
                    initialSettings.put(PaymentMethod.Method.PAYMENT_ON_APP.key, false)
                    initialSettings.put(PaymentMethod.Method.PIX.key, false)

                    driver.updatePaymentMethods(initialSettings)
                    driver.save()
                }
                // Once the list exists, later calls reuse it instead of rebuilding it from the
                // fetched map.
                if (!::activePaymentMethods.isInitialized){
                    activePaymentMethods = arrayListOf()

                    val paymentMethodKeys = driver.paymentMethods.keys()
                    while (paymentMethodKeys.hasNext()){
                        val key = paymentMethodKeys.next()
                        // `getBoolean` throws if a value is not a boolean, which lands in the
                        // catch and shows the load error. For example, {"money":true,"pix":false}
                        // yields one entry whose key is "money".
                        if(driver.paymentMethods.getBoolean(key)){
                            val paymentMethod = PaymentMethod()
                            paymentMethod.id = PaymentMethod.getPaymentMethodByKey(key).id
                            paymentMethod.enable = true
                            paymentMethod.key = key
                            activePaymentMethods.add(paymentMethod)
                        }
                    }
                }
                runOnMainThread {
                    view.showPaymentMethods(activePaymentMethods)
                }

            } catch (e: Exception){
                e.printStackTrace()
                runOnMainThread {
                    view.showLoadError()
                }
            }
        }
    }

    private fun loadPaymentsAvailable(){
        launch {
            try {
                // The config is read outside the inner try, so a failure here skips the fallback
                // and goes straight to `showLoadError`.
                val disablePaymentMethods = AppConfigManager.requireConfig().disablePaymentMethods

                try {
                    val driver = ParseDriver.fetch()
                    // Missing city is signalled by an exception whose message the inner catch
                    // checks, so the fallback can run.
                    val driverCityId = driver.city?.objectId
                        ?: throw Exception(PaymentError.DRIVER_NO_HAVE_CITY.message)

                    val paymentMethods = PaymentMethod.getPaymentsByCity(driverCityId)

                    // A null result and an empty result are both treated as a city with no
                    // configuration.
                    if(paymentMethods == null || paymentMethods.length() <= 0) {
                        throw Exception(PaymentError.CITY_NOT_CONFIGURED.message)
                    }

                    val paymentMethodArray = ArrayList<PaymentMethod>()
                    for (i in 0 until paymentMethods.length()) {
                        val paymentMethod = PaymentMethod()
                        // Each array element is turned into a string and resolved to its method
                        // definition, which supplies the id and key.
                        val method = PaymentMethod.getPaymentMethod(paymentMethods[i].toString())
                        paymentMethod.id =  method.id
                        paymentMethod.key = method.key
                        paymentMethodArray.add(paymentMethod)
                    }
                    paymentsOptions = paymentMethodArray
                    runOnMainThread {
                        view.showPaymentOptions(paymentMethodArray, disablePaymentMethods)
                    }
                    // The enabled set is loaded only after the options have been posted to the
                    // view.
                    loadPaymentMethodsEnabled()
                } catch (e: Exception) {
                    Log.d(TAG, "loadPayInAppAvailability Exception:${e.message}")
                    e.printStackTrace()
                    // Errors are matched by message text, so only the two `PaymentError` cases
                    // fall back. Anything else is rethrown to the outer catch.
                    if(e.message == PaymentError.DRIVER_NO_HAVE_CITY.message || e.message == PaymentError.CITY_NOT_CONFIGURED.message){
                        // No city-specific configuration: fall back to every enabled payment method
                        val parsePayments = PaymentMethod.getAllPaymentsEnable()
                        val allEnabled = if (parsePayments != null) {
                            val paymentMethodArray: ArrayList<PaymentMethod> = arrayListOf()
                            for (item in parsePayments) {
                                val paymentMethod = PaymentMethod()
                                val method = PaymentMethod.getPaymentMethod(item.objectId)
                                paymentMethod.id =  method.id
                                paymentMethod.key = method.key
                                paymentMethodArray.add(paymentMethod)
                            }
                            paymentMethodArray
                        } else null
                        // When `getAllPaymentsEnable` returns null, no options and no error are
                        // shown, and the enabled list is not loaded.
                        if (allEnabled != null){
                            val options = ArrayList(allEnabled)
                            paymentsOptions = options
                            runOnMainThread {
                                view.showPaymentOptions(options, disablePaymentMethods)
                            }
                            loadPaymentMethodsEnabled()
                        }
                    } else {
                        throw e
                    }
                }
            } catch (e: Exception){
                e.printStackTrace()
                runOnMainThread {
                    view.showLoadError()
                }
            }
        }
    }

    /**
     * Reads the stored Pix key. With `copy` true, the raw key is handed to `autoFillPixKey`.
     * Otherwise the key is classified by checking CPF, CNPJ, phone and email in that order, and
     * anything else is treated as random. A key that passes more than one check gets the earliest
     * type.
     */
    fun requestPixKey(copy:Boolean){
        launch {
            try {
                val driver = ParseDriver.fetch()
                runOnMainThread {

                    // With no stored key, nothing is sent to the view.
                    val pixKey = driver.pixKey ?: return@runOnMainThread

                    if (copy) {
                        view.autoFillPixKey(pixKey)
                        return@runOnMainThread
                    }

                    if (Validator.isValidCpf(pixKey)){
                        view.fillPixKey(pixKey, IS_CPF)
                        return@runOnMainThread
                    }

                    if (Validator.isCnpj(pixKey)){
                        view.fillPixKey(pixKey, IS_CNPJ)
                        return@runOnMainThread
                    }

                    if (Validator.isPhone(pixKey)){
                        view.fillPixKey(pixKey, IS_PHONE)
                        return@runOnMainThread
                    }

                    if (Validator.isEmail(pixKey)){
                        view.fillPixKey(pixKey, IS_EMAIL)
                        return@runOnMainThread
                    } else {
                        view.fillPixKey(pixKey, IS_RANDOM)
                        return@runOnMainThread
                    }
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * Saves the selection only if it differs from `activePaymentMethods`. When it does not differ,
     * the "not changed" message appears only when `pix` is false; true or null stays silent.
     */
    fun saveSelectedPaymentMethods(selected: ArrayList<PaymentMethod>, pix:Boolean? = false) {
        // "Unchanged" means the sizes match and every selected entry has an active entry with the
        // same id and `enable` flag. For example, active [money, pix] and selected [money, pix],
        // both enabled, count as unchanged.
        val noChangedPaymentMethod = activePaymentMethods.size == selected.size &&
            selected.all { candidate ->
                activePaymentMethods.any { active ->
                    active.id == candidate.id && active.enable == candidate.enable
                }
            }

        if(!noChangedPaymentMethod) {
            launch {
                try {
                    val driver = ParseDriver.fetch()

                    // If Pix appears in the selection (enabled or not) while the driver has no Pix
                    // key, the view is refreshed and nothing is saved.
                    val pixMethod = selected.firstOrNull { it.id == PaymentMethod.Method.PIX.id }
                    if (pixMethod != null) {
                        if (driver.pixKey.isNullOrBlank()) {
                            runOnMainThread {
                                view.refreshView()
                            }
                            return@launch
                        }
                    }

                    val allPaymentMethods = JSONObject()

                    for (paymentMethod in selected) {
                        // Entries without a key are left out of the map sent to
                        // `updatePaymentMethods`.
                        val key = paymentMethod.key ?: continue
                        allPaymentMethods.put(key, paymentMethod.enable)
                    }

                    driver.updatePaymentMethods(allPaymentMethods)
                    val result = driver.save()

                    if (result == ParseDriver.SaveResult.SUCCESS) {
                        // The baseline is replaced only on success, so a failed save is compared
                        // against the old list next time.
                        activePaymentMethods = selected
                        runOnMainThread {
                            view.showPaymentMethods(selected)
                            view.onSaveSuccess()
                        }
                    } else {
                        runOnMainThread {
                            view.showErrorMessage(R.string.payment_methods_fragment_voucher_save_error)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnMainThread {
                        view.showErrorMessage(R.string.payment_methods_fragment_voucher_save_error)
                    }
                }
            }
        } else {
            if (pix == false) {
                view.showErrorMessage(R.string.payment_methods_fragment_voucher_not_changed_options_error)
            }
        }
    }

    /**
     * Checks the key against its declared type, showing a message and returning on the first
     * failure. Only a key that passes is saved to the driver.
     */
    fun setPixKey(key:String, keyType:String) {

        if (keyType == IS_CPF && !Validator.isValidCpf(key)){
            return view.showMessage(R.string.payment_methods_fragment_pix_cpf_invalid)
        }

        if (keyType == IS_CNPJ && !Validator.isCnpj(key)){
            return view.showMessage(R.string.payment_methods_fragment_pix_cnpj_invalid)
        }

        if (keyType == IS_EMAIL && !Validator.isEmail(key)){
            return view.showMessage(R.string.fragment_data_user_email_invalid_message)
        }

        if (keyType == IS_PHONE && !Validator.isPhone(key)){
            return view.showMessage(R.string.fragment_data_user_phone_invalid_message)
        }

        // Because && binds tighter than ||, an empty key is rejected for every type. A
        // whitespace-only key is rejected only when the type is RANDOM.
        if (keyType == IS_RANDOM && key.isBlank() || key.isEmpty()){
            return view.showMessage(R.string.payment_methods_fragment_pix_invalid_size_message)
        }

        launch {
            try {
                val driver = ParseDriver.fetch()

                // Email and random keys are stored exactly as typed. CPF, CNPJ and phone keys pass
                // through `InputSanitizer.sanitize` before saving.
                if (keyType == IS_EMAIL || keyType == IS_RANDOM) {
                    driver.updatePixKey(key)
                } else {
                    driver.updatePixKey(InputSanitizer.sanitize(key))
                }

                val result = driver.save()

                if (result == ParseDriver.SaveResult.SUCCESS) {
                    runOnMainThread {
                        // The loading indicator is hidden only on the success path.
                        view.hideLoading()
                        view.showMessage(R.string.payment_methods_fragment_pix_message_success)
                    }
                } else {
                    runOnMainThread {
                        view.showMessage(R.string.payment_methods_fragment_pix_message_error)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.showMessage(R.string.payment_methods_fragment_pix_message_error)
                }
            }
        }
    }

    companion object {
        const val TAG = "PaymentMethodPresenter"

        /**
         * Type tags passed to `fillPixKey` and compared against `keyType` in `setPixKey`.
         */
        const val IS_CPF = "CPF"
        const val IS_CNPJ = "CNPJ"
        const val IS_EMAIL = "EMAIL"
        const val IS_PHONE = "PHONE"
        const val IS_RANDOM = "RANDOM"
    }

    /**
     * The message strings are exception texts that `loadPaymentsAvailable` compares to choose its
     * fallback path.
     */
    enum class PaymentError(val message: String){
        CITY_NOT_CONFIGURED("city not have methods configured"),
        DRIVER_NO_HAVE_CITY("driver not have city")
    }
}
