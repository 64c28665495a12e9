package com.quaderio

import com.mobapps.driver.rubbex.BuildConfig
import com.parse.ParseObject
import com.parse.ParseUser
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder

/** Test data made through the backend stand-in (stubs/start), the way the app's other side would. */
object Backend {
    const val PASSWORD = "segredo1"

    /** Signs up a new user with an active driver row in the seeded city; the user stays logged in. */
    fun newDriver(vararg fields: Pair<String, Any>): ParseObject {
        val email = "driver${System.nanoTime()}@example.com"
        ParseUser().apply { username = email; this.email = email; setPassword(PASSWORD) }.signUp()
        return ParseObject("Taxista").apply {
            put("user", ParseUser.getCurrentUser())
            put("ativo", true)
            put("nome", "Ana")
            put("cidade", ParseObject.createWithoutData("Cidade", "cidadeCampinas"))
            fields.forEach { (key, value) -> put(key, value) }
            save()
        }
    }

    /** The row as the server holds it, read over REST: a query through the SDK would merge into the app's own copy of it. */
    fun row(className: String, id: String) = get("classes/$className/$id")

    /** The rows of [className] pointing at [owner] under [key], read as [row] reads one. */
    fun rows(className: String, key: String, owner: ParseObject) = get("classes/$className?where=" + URLEncoder.encode(
        JSONObject().put(key, JSONObject().put("__type", "Pointer").put("className", owner.className).put("objectId", owner.objectId)).toString(), "UTF-8"))
        .getJSONArray("results").let { list -> List(list.length()) { list.getJSONObject(it) } }

    private fun get(path: String) = JSONObject(URL("${BuildConfig.PARSE_SERVER_URL.removeSuffix("/")}/$path").openConnection().apply {
        setRequestProperty("X-Parse-Application-Id", BuildConfig.PARSE_APP_ID)
        setRequestProperty("X-Parse-Client-Key", BuildConfig.PARSE_CLIENT_KEY)
        ParseUser.getCurrentUser()?.sessionToken?.let { setRequestProperty("X-Parse-Session-Token", it) }
    }.getInputStream().reader().readText())
}
