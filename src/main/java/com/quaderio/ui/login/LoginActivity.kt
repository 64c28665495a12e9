/*
 * Hosts the login and sign-up navigation graph in activity_login and overrides back handling for
 * it. Back from the graph's start destination falls through to the default behaviour, back from
 * FinishFragment returns to fragmentLoginInit, and back from any other destination first asks for
 * confirmation before returning there.
 */
package com.quaderio.ui.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.mobapps.driver.rubbex.R

class LoginActivity : AppCompatActivity() {

    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.navHostFragment)
        // FinishFragment is grouped with the start destination so that neither case shows the
        // cancel dialog.
        if (navController.currentDestination?.id == navController.graph.startDestination ||
            navController.currentDestination?.id == R.id.FinishFragment) {
            if (navController.currentDestination?.id == R.id.FinishFragment) {
                // Passing false keeps fragmentLoginInit on the stack, so everything above it is
                // removed and it becomes the visible screen.
                navController.popBackStack(R.id.fragmentLoginInit, false)
            } else {
                super.onBackPressed()
            }
        } else {
            // Leaving the sign-up flow midway asks for confirmation first
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_cancel_sign_Up))
                .setMessage(getString(R.string.dialog_message_cancel_sign_Up))
                .setPositiveButton(
                    R.string.fragment_sign_up_confirm_label,
                    DialogInterface.OnClickListener { dialog, which ->
                        navController.popBackStack(R.id.fragmentLoginInit, false)
                    }
                )
                .setNegativeButton(R.string.fragment_sign_up_cancel_label, null)
                .create().show()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
