package com.quaderio

import com.parse.ParseObject
import com.parse.ParseUser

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
}
