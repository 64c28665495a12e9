package com.quaderio.credits

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mobapps.driver.rubbex.R

/** Hosts CreditsFragment; opened from the balance screen's menu when the credits service is on. */
class CreditsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.credits_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, CreditsFragment()).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
