package com.quaderio.utils

import com.parse.ParseCloud
import com.parse.ParseObject
import com.quaderio.data.Bank
import com.quaderio.data.Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

object Validator {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    // Mercosul (ABC1D23) and the older ABC-1234 form.
    private val LICENSE_PLATE = Regex("^[A-Za-z]{3}-?[0-9][A-Za-z0-9][0-9]{2}$")

    private fun digitsOnly(input: String): String? =
        input.trim().takeIf { it.matches(Regex("[0-9.\\-/() +]+")) }?.replace(Regex("\\D"), "")

    /** Check digit of the Brazilian mod-11 scheme over digits, weights counting down from weight. */
    private fun checkDigit(digits: String, weights: List<Int>): Int {
        val rest = digits.toList().zip(weights).sumOf { (d, w) -> (d - '0') * w } % 11
        return if (rest < 2) 0 else 11 - rest
    }

    /** 11 digits (mask allowed), not all equal, both check digits right, e.g. 529.982.247-25. */
    fun isValidCpf(cpf: String): Boolean {
        val digits = digitsOnly(cpf) ?: return false
        if (digits.length != 11 || digits.all { it == digits[0] }) return false
        return checkDigit(digits, (10 downTo 2).toList()) == digits[9] - '0' &&
                checkDigit(digits, (11 downTo 2).toList()) == digits[10] - '0'
    }

    /** 14 digits (mask allowed), not all equal, both check digits right, e.g. 11.222.333/0001-81. */
    fun isCnpj(cnpj: String): Boolean {
        val digits = digitsOnly(cnpj) ?: return false
        if (digits.length != 14 || digits.all { it == digits[0] }) return false
        val weights = listOf(5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)
        return checkDigit(digits, weights) == digits[12] - '0' && checkDigit(digits, listOf(6) + weights) == digits[13] - '0'
    }

    /** Area code + number: 10 or 11 digits, mask allowed, e.g. (11)98765-4321. */
    fun isValidPhone(phone: String): Boolean = digitsOnly(phone)?.length in 10..11

    /** A Pix phone key: as isValidPhone, optionally led by the country code (+55). */
    fun isPhone(phone: String): Boolean = digitsOnly(phone)?.length in 10..13

    fun isEmailInvalid(email: String): Boolean = !EMAIL.matches(email.trim())

    fun isEmail(email: String): Boolean = !isEmailInvalid(email)

    /** The first password has at least 6 characters and the second repeats it. */
    fun passwordsMatch(password1: String?, password2: String?): Boolean =
        !password1.isNullOrBlank() && password1.length >= 6 && password1 == password2

    fun isValidRg(rg: String): Boolean = InputSanitizer.sanitize(rg).length in 5..14

    /** Born in the past and at least 18 years old. */
    fun isValidBirthDate(date: Date): Boolean {
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        return !date.after(adult.time)
    }

    fun isValidCity(cities: List<ParseObject>, city: String): Boolean =
        cities.any { it.getString("nome").equals(city.trim(), true) }

    fun isValidGender(genders: List<String>, gender: String): Boolean = genders.contains(gender)

    fun isServiceValid(services: List<Service>, serviceName: String): Boolean = services.any { it.name == serviceName }

    fun isLicensePlateValid(plate: String): Boolean = LICENSE_PLATE.matches(plate)

    fun isColorValid(colors: Array<String>, color: String): Boolean = colors.contains(color)

    /** The bank text as the bank list shows it: "<number> - <name>". */
    fun containsBank(banks: List<Bank>, text: String): Boolean = banks.any { "${it.number} - ${it.name}" == text }

    /** Asks the server whether the value is taken ({field, input, app}); throws when it can't tell. */
    suspend fun isAlreadyRegistered(params: Map<String, String>): Boolean = withContext(Dispatchers.IO) {
        ParseCloud.callFunction<Map<String, Any?>>("validateDoc", params)["exists"] as Boolean
    }

    /** A referrer code is valid when the server knows it; any failure counts as not valid. */
    suspend fun isReferrerValid(params: Map<String, String>): Boolean =
        runCatching { isAlreadyRegistered(params) }.getOrDefault(false)
}
