/*
 * Runs a driver sign-up over the shared ParseDriver state. setReferrer or saveWithoutReferrer
 * adjusts the referrer field and then launches saveDriver. saveDriver sets default payment
 * methods, signs up a new Parse user or marks an already logged-in one as a client, restricts the
 * record's ACL and saves it. Results reach the view through SignUpViewable calls posted to the
 * main thread. On success the device subscribes to Firebase topics and stores its token, and a
 * client login is also linked to the driver. isClient is set during saveDriver and read later in
 * the same call; nothing shown resets it to false.
 */
package com.quaderio.signup

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import com.parse.ParseACL
import com.parse.ParseCloud
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

abstract class SignUpPresenter(private val view: SignUpViewable) : Presenter() {

    companion object {
        const val TAG = "SignUpPresenter"
        const val FIREBASE_TOPICO_AGUARDANDO_APROVACAO = "_aguardando_aprovacao"
    }

    /**
     * Set true when saveDriver finds a user already logged in. It then decides both the client
     * link on success and keeping the account on ERROR.
     */
    protected var isClient = false

    /**
     * Blocking cloud call on the calling thread; the answer is the "exists" entry of the returned
     * map, so true means the server reports a match for the given inputs.
     */
    protected fun checkInputsUsage(inputs: Map<String, String>): Boolean {
        Log.d(TAG, "checkInputsUsage: inputs:$inputs")
        return ParseCloud.callFunction<HashMap<String, Any?>?>("validateDoc", inputs)?.get("exists") as Boolean
    }

    fun forceLogout() {
        Log.d(TAG, "forceLogout:")
        // Local driver data is cleared before logout; any failure is only printed, so the caller
        // gets no signal.
        launch {
            try {
                ParseDriver.clearData()
                if (ParseUser.getCurrentUser() != null) {
                    ParseUser.logOut()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun saveDataInLocal() {
        Log.d(TAG, "saveDataInLocal:")
        ParseDriver.saveLocal()
    }

    /**
     * Finds the first Cliente row whose user is the current user, fetching only nome, and writes
     * the driver id into taxistaId. It runs on IO because first and save block.
     */
    private suspend fun saveClientReference(driverId: String) {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "saveClientReference: driverId:$driverId")
            val client = ParseQuery.getQuery<ParseObject>("Cliente")
                .whereEqualTo("user", ParseUser.getCurrentUser())
                .selectKeys(listOf("nome"))
                .first
            client.put("taxistaId", driverId)
            client.save()
        }
    }

    protected suspend fun saveDriver(): ParseDriver.SaveResult {
        Log.d(TAG, "saveDriver:")
        return try {

            // Defaults: only money is enabled and every other method starts disabled.
            val jsonPayMethods = JSONObject()
            jsonPayMethods.put("money", true)
            jsonPayMethods.put("creditMachine", false)
            jsonPayMethods.put("debitMachine", false)
            jsonPayMethods.put("voucher", false)
            jsonPayMethods.put("payInApp", false)

            ParseDriver.updatePaymentMethods(jsonPayMethods)

            // A missing user throws into the catch below, which returns ERROR.
            val user = ParseDriver.user ?: throw Exception("User is not initialized in ParseDriver")

            val currentUser = ParseUser.getCurrentUser()
            if (currentUser == null) {
                // Criar um novo usuário no Parse Server
                user.signUp()
            } else {
                // Se o usuário já está logado, marcar como cliente
                isClient = true
            }

            // The ACL is built from the driver user and turns off public read, so it comes after
            // signUp has given that user an identity.
            val acl = ParseACL(ParseDriver.user)
            acl.setPublicReadAccess(false)
            ParseDriver.parseObject.acl = acl
            ParseDriver.setModified(false)

            // Enviar o comando para o Parse Server salvar as informações
            when (val result = ParseDriver.save()) {
                ParseDriver.SaveResult.SUCCESS -> {
                    // Inscrever o motorista nos tópicos de aguardando aprovação

                    FirebaseMessaging.getInstance().subscribeToTopic("com.mobapps.driver.rubbex_aguardando_aprovacao")
                    FirebaseMessaging.getInstance().subscribeToTopic("com.mobapps.driver.rubbex_aguardando_aprovacao_${ParseDriver.cityId}")

                    // The listener runs asynchronously, so the token may be saved after saveDriver
                    // has already returned SUCCESS.
                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
                        ParseDriver.saveToken(it.token)
                        ParseDriver.saveToken()
                        LocalStore.getInstance().setAppVersion("3.22.2")
                    }

                    // Se for cliente, vincular o passageiro ao motorista
                    if (isClient) {
                        // Runs only for a login that already existed; an exception here is caught
                        // below and turns the result into ERROR, although the driver record was
                        // already saved.
                        saveClientReference(ParseDriver.driverId())
                    }
                    result
                }
                // No cleanup here: the user and session stay, and only a warning is shown.
                ParseDriver.SaveResult.ERROR_INVALID_REFERRER -> {
                    runOnMainThread {
                        view.showWarning(R.string.fragment_finish_referrer_invalid_message)
                    }
                    result
                }
                ParseDriver.SaveResult.ERROR -> {
                    // Only an account created by this sign-up is deleted and its session ended, so a
                    // retry can sign up again; an existing client login is kept.
                    if (ParseUser.getCurrentUser() != null && !isClient) {
                        ParseUser.getCurrentUser().delete()
                        ParseUser.logOut()
                    }
                    runOnMainThread {
                        view.showError(R.string.fragment_finish_steps_register_fail_message)
                    }
                    result
                }
                else -> {
                    result
                }
            }
        } catch (ex: Exception) {
            // Any exception, for example from signUp or a query, shows the generic failure and
            // returns ERROR without touching the session.
            ex.printStackTrace()
            runOnMainThread {
                view.showError(R.string.fragment_finish_steps_register_fail_message)
            }
            ParseDriver.SaveResult.ERROR
        }
    }

    fun saveWithoutReferrer() {
        Log.d(TAG, "saveWithoutReferrer:")
        // The referrer is removed before the coroutine starts, so saveDriver saves the record
        // without it.
        ParseDriver.parseObject.remove("referrer")
        launch {
            saveDriver()
        }
    }

    fun setReferrer(referrer: String) {
        Log.d(TAG, "setReferrer:")
        if (referrer.isNotBlank()) {
            // A non-blank code needs at least 8 characters. "AB12345" (7) shows the size warning
            // and returns without saving, while "AB123456" is stored as {"id": "AB123456"}.
            if (referrer.length < 8) {
                view.showWarning(R.string.fragment_email_referrer_invalid_size_message)
                return
            }
            ParseDriver.setReferrer(JSONObject().put("id", referrer))
        } else {
            // Blank input behaves like saveWithoutReferrer.
            ParseDriver.parseObject.remove("referrer")
        }

        launch {
            saveDriver()
        }
    }

    fun tryRestoreDataLocal() {
        Log.d(TAG, "tryRestoreDataLocal:")
        launch {
            // The view is told only through this callback, so onDataRestored fires when
            // ParseDriver invokes it.
            ParseDriver.restoreLocal {
                view.onDataRestored()
            }
        }
    }
}
