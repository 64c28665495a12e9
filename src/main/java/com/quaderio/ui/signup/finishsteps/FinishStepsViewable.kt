/*
 * Lets the presenter show text either as a literal string or a resource id.
 */
package com.quaderio.ui.signup.finishsteps

import com.quaderio.signup.SignUpViewable

interface FinishStepsViewable : SignUpViewable {

    fun setMoreInfoMessage(message: String)

    fun showMessage(message: String)

    fun showMessage(codeMsg: Int)

}
