/*
 * The presenter uses these calls to update the personal-data screen: option lists, the prefilled
 * phone, terms links, CPF visibility and load errors.
 */
package com.quaderio.ui.signup.datauser

import com.quaderio.signup.SignUpViewable

interface DataUserViewable : SignUpViewable {

    fun showTerms(termsUse: String?, termsPrivacy: String?)

    fun showStates(states: ArrayList<String>)

    fun showCities(cities: ArrayList<String>)

    fun showPhone(phone: String)

    /** True when the client's record already holds a CPF. */
    fun updateCpfField(cpfPresent: Boolean)

    fun showLoadDataError()

    fun showGenders(genders: List<String>)

    fun showMessage(messageCode: Int)
}
