/*
 * The presenter reports each validation failure through showFieldError, naming the field with a
 * FieldError and the text with a message code. It moves the flow forward with one of three
 * nextStep overloads, which differ only in how much they pass along about the account (client,
 * bike) with the step code.
 */
package com.quaderio.signup

/** What every sign-up step's view offers its presenter and its own fragment base. */
interface SignUpViewable {

    /**
     * One value for each sign-up form field that can show its own error.
     */
    enum class FieldError {
        ERROR_EMAIL, ERROR_PASSWORD, ERROR_PASSWORD_CONFIRM, ERROR_REFERRER, ERROR_NAME, ERROR_PHONE, ERROR_CPF,
        ERROR_RG, ERROR_BIRTH_DATE, ERROR_STATES, ERROR_CITY, ERROR_GENDER, ERROR_SERVICE, ERROR_GOV_LICENSE,
        ERROR_MODEL, ERROR_YEAR, ERROR_LICENSE_PLATE, ERROR_RNV, ERROR_COLOR
    }

    fun showFieldError(fieldError: FieldError, messageCode: Int)

    fun showWarning(messageCode: Int)

    fun showError(messageCode: Int)

    fun onDataRestored()

    fun showCancelDialog(showMessage: Boolean)

    fun abortSignUp()

    fun navigateToFinishStep()

    fun nextStep(isClient: Boolean, isBike: Boolean, stepCode: Int)

    fun nextStep(isClient: Boolean, stepCode: Int)

    fun nextStep(stepCode: Int)

    fun showDialogReferral(messageCode: Int)
}
