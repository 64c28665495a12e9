/*
 * Shows the signed-in driver's profile and turns presenter callbacks into screen updates.
 * ProfilePresenter gets this activity as its ProfileViewable: onCreate calls init, every onResume
 * asks for fresh driver data, and the presenter answers through the show* methods. User actions go
 * the other way: the popup menu and ratings row open other screens, the missing-info dialog sends
 * chosen values back, and the logout dialog hands the Room database to the presenter. Every view
 * is looked up through a getter, so these views can only be used after setContentView.
 */
package com.quaderio.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.mobapps.driver.rubbex.R
import com.quaderio.MobAppsApplication
import com.quaderio.core.ParseDriver
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.ui.driverdescription.DriverDescriptionActivity
import com.quaderio.ui.paymentmethod.PaymentMethodActivity
import com.quaderio.ui.ratings.RatingsActivity
import com.quaderio.ui.services.ServicesActivity
import com.quaderio.ui.splash.SplashActivity
import com.quaderio.utils.CompanyNameResolver
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import com.quaderio.utils.gone
import com.quaderio.utils.isActivityAlive
import com.quaderio.utils.visible


import java.util.Locale

class ProfileActivity : AppCompatActivity(), ProfileViewable {

    /**
     * Built together with the activity, before any layout exists. It is not initialised until
     * onCreate calls init.
     */
    private val presenter: ProfilePresenter = ProfilePresenter(this)
    /**
     * Each getter calls findViewById on every access and caches nothing. Before setContentView, or
     * for an id not in the layout, it returns null.
     */
    private val profileActivityDriverNameTextView get() = findViewById<TextView>(R.id.profileActivityDriverNameTextView)
    private val profileRidesCounterTextView get() = findViewById<TextView>(R.id.profileRidesCounterTextView)
    private val profileRatingAverageTextView get() = findViewById<TextView>(R.id.profileRatingAverageTextView)
    private val profileDriverIdTextView get() = findViewById<TextView>(R.id.profileDriverIdTextView)
    private val profileDriverEmailTextView get() = findViewById<TextView>(R.id.profileDriverEmailTextView)
    private val profileDriverPhoneTextView get() = findViewById<TextView>(R.id.profileDriverPhoneTextView)
    private val profileVehicleColorTextView get() = findViewById<TextView>(R.id.profileVehicleColorTextView)
    private val driverPermissionNumberValue get() = findViewById<TextView>(R.id.driverPermissionNumberValue)
    private val profileVehicleLicensePlateTextView get() = findViewById<TextView>(R.id.profileVehicleLicensePlateTextView)
    private val profileVehicleModelTextView get() = findViewById<TextView>(R.id.profileVehicleModelTextView)
    private val profileVehicleYearTextView get() = findViewById<TextView>(R.id.profileVehicleYearTextView)
    private val driverVehicleServiceValue get() = findViewById<TextView>(R.id.driverVehicleServiceValue)
    private val profileGenderTextView get() = findViewById<TextView>(R.id.profileGenderTextView)
    private val driverDescriptionValue get() = findViewById<TextView>(R.id.driverDescriptionValue)
    private val textViewAppVersion get() = findViewById<TextView>(R.id.textViewAppVersion)
    private val termsOfUse get() = findViewById<TextView>(R.id.termsOfUse)
    private val termsOfPrivacy get() = findViewById<TextView>(R.id.termsOfPrivacy)
    private val profileDriverPhotoImageView get() = findViewById<ImageView>(R.id.profileDriverPhotoImageView)
    private val profileInstagramImageView get() = findViewById<ImageView>(R.id.profileInstagramImageView)
    private val profileFacebookImageView get() = findViewById<ImageView>(R.id.profileFacebookImageView)
    private val backProfileButton get() = findViewById<View>(R.id.backProfileButton)
    private val moreProfileButton get() = findViewById<View>(R.id.moreProfileButton)
    private val profileRatingsRelativeLayout get() = findViewById<RelativeLayout>(R.id.profileRatingsRelativeLayout)
    private val logOutProgressBar get() = findViewById<ProgressBar>(R.id.logOutProgressBar)
    private val socialNetworksProfileLinearLayout get() = findViewById<LinearLayout>(R.id.socialNetworksProfileLinearLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate:")
        // Must come before presenter.init and initView, because both may touch views that only
        // exist once the layout is inflated.
        setContentView(R.layout.activity_profile)
        presenter.init()
        initView()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume:")
        // Runs on every resume, including the return from description, services, ratings or
        // payment screens, so changes made there show up here.
        presenter.driverInfoUpdate()
    }

    override fun onSupportNavigateUp(): Boolean {
        Log.d(TAG, "onSupportNavigateUp:")
        // Up navigation goes through the back path, so it ends in finish() and its slide
        // animation.
        onBackPressed()
        return true
    }

    override fun finish() {
        super.finish()
        Log.d(TAG, "finish:")
        // Called after super.finish() so this slide pair replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun showDriverInfo(
        driverId: String?,
        driverName: String?,
        driverProfileImageUrl: String?,
        driverEmail: String?,
        driverPhone: String?,
        driverPermissionNumber: String?,
        driverLicensePlate: String?,
        driverVehicleModel: String?,
        driverVehicleYear: String?,
        driverFinishedRidesCounter: String,
        driverRatingAverage: String,
        vehicleColor: String,
        driverService: String?,
        gender: String
    ) {
        Log.d(TAG, "showDriverInfo")
        profileActivityDriverNameTextView.text = driverName
        profileRidesCounterTextView.text = driverFinishedRidesCounter
        // driverRatingAverage must parse as a float, or toFloat throws NumberFormatException.
        // String.format uses the default locale, so "4.5" shows as "4.50" or "4,50" depending on
        // the device.
        profileRatingAverageTextView.text = String.format("%.2f", driverRatingAverage.toFloat())
        profileDriverIdTextView.text = driverId
        profileDriverEmailTextView.text = driverEmail
        profileDriverPhoneTextView.text = driverPhone
        profileVehicleColorTextView.text = vehicleColor

        // A null or empty permission number hides the view and leaves its old text unchanged.
        if (driverPermissionNumber.isNullOrEmpty()) driverPermissionNumberValue.gone() else driverPermissionNumberValue.text =
            driverPermissionNumber

        // The plate is upper-cased with the device locale. A null plate clears the text.
        profileVehicleLicensePlateTextView.text = driverLicensePlate?.toUpperCase(Locale.getDefault())
        profileVehicleModelTextView.text = driverVehicleModel
        profileVehicleYearTextView.text = driverVehicleYear
        // Hides the service line when no service is given. showServicesUpdate makes it visible
        // again when a value arrives later.
        if (driverService.isNullOrEmpty()) {
            driverVehicleServiceValue.gone()
        } else {
            driverVehicleServiceValue.text = driverService
        }
        profileGenderTextView.text = gender

        // Skips the image load when isActivityAlive reports false, because Glide cannot start a
        // request for a destroyed activity.
        if (isActivityAlive(this)) {
            // A non-null URL loads with the anonymous icon as placeholder, and an empty string
            // still takes this branch. Only null loads the anonymous icon directly. Both paths
            // crop to a circle.
            driverProfileImageUrl?.let {
                Glide.with(this).load(it).placeholder(R.drawable.icon_user_anonymous).circleCrop()
                    .into(profileDriverPhotoImageView)
            } ?: Glide.with(this).load(R.drawable.icon_user_anonymous).circleCrop()
                .into(profileDriverPhotoImageView)
        }
    }

    override fun showLogOutSuccess() {
        Log.d(TAG, "showLogOutSuccess")
        // Clears the app-level session first, so the splash screen starts with no logged-in user.
        MobAppsApplication.logOutUser()
        Intent(applicationContext, SplashActivity::class.java).apply {
            // CLEAR_TASK only works together with NEW_TASK, and starting from applicationContext
            // also needs NEW_TASK. Together they drop this activity and everything below it from
            // the back stack.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
        }
    }

    override fun showLogOutError() {
        Log.d(TAG, "showLogOutError")
        Toast.makeText(
            this,
            getString(R.string.activity_profile_log_out_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showMissingInfo(isVehicleColorMissing: Boolean, isGenderMissing: Boolean) {
        Log.d(TAG, "showMissingInfo")
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        // Inflated with a null parent because the dialog, not a view group, will host the layout.
        val view = inflater.inflate(R.layout.dialog_fill_missing_informations, null)

        val colorList = resources.getStringArray(R.array.color_list).asList()
        // Only the missing sections are made visible and given adapters. A section that is not
        // needed keeps a spinner with no adapter.
        if (isVehicleColorMissing) {
            view?.findViewById<LinearLayout>(R.id.linearMissingColor)?.visible()
            view?.findViewById<Spinner>(R.id.spinnerColor)?.adapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, colorList)
        }

        if (isGenderMissing) {
            view?.findViewById<LinearLayout>(R.id.linearMissingGender)?.visible()
            view?.findViewById<Spinner>(R.id.spinnerGender)?.adapter =
                ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_dropdown_item,
                    ParseDriver.getGenderList()
                )
        }

        // If a spinner has no adapter, selectedItem is null, and Kotlin's nullable toString passes
        // the text "null" to the presenter for that field.
        dialogBuilder.setView(view).setPositiveButton(R.string.ok) { dialog, which ->
            presenter.setMissingInformation(
                view?.findViewById<Spinner>(R.id.spinnerColor)?.selectedItem.toString(),
                view?.findViewById<Spinner>(R.id.spinnerGender)?.selectedItem.toString()
            )
        }
        val missingInfoDialog = dialogBuilder.create()
        // With cancel disabled, back presses and outside taps do not close the dialog; only OK
        // does.
        missingInfoDialog.setCancelable(false)
        missingInfoDialog.show()
    }

    override fun showDescriptionUpdate(driverDescription: String?) {
        Log.d(TAG, "showDescriptionUpdate: description=$driverDescription")
        // A null description leaves the previous text and visibility as they were.
        if (driverDescription != null) {
            driverDescriptionValue.text = driverDescription
            driverDescriptionValue.visible()
        }
    }

    override fun showServicesUpdate(services: String?) {
        Log.d(TAG, "showServicesUpdate: services=$services")
        // A non-null value sets the text and shows the view, undoing an earlier gone() from
        // showDriverInfo.
        if (services != null) {
            driverVehicleServiceValue.text = services
            driverVehicleServiceValue.visible()
        }
    }

    override fun showToastError(message: Int) {
        // The log tag text differs from the method name. message must be a string resource id.
        Log.d(TAG, "showLoadDriverInfoError")
        Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show()
    }

    private fun initView() {
        Log.d(TAG, "initViews")
        backProfileButton.setOnClickListener { onBackPressed() }
        // Passes the button itself so the popup menu is anchored to it.
        moreProfileButton.setOnClickListener { showMenu(moreProfileButton) }
        profileRatingsRelativeLayout.setOnClickListener {
            Intent(this, RatingsActivity::class.java).apply { startActivity(this) }
        }
        // The version label comes from a format string resource filled with a fixed literal.
        textViewAppVersion.text = getString(R.string.fragment_sign_in_version_number, "3.22.2")
    }

    private fun showMenu(view: View) {
        Log.d(TAG, "showMenu:")
        val popup = PopupMenu(this, view)
        popup.menuInflater.inflate(R.menu.menu_profile, popup.menu)
        popup.show()
        // The listener is attached right after show(), before any tap can arrive. Returning true
        // marks every click as handled, including ids not listed here.
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.driverDescriptionMenuProfile -> Intent(
                    this,
                    DriverDescriptionActivity::class.java
                ).apply { startActivity(this) }
                R.id.logoutMenuProfile -> showLogOutDialog()
                R.id.paymentMethodsMenuProfile -> Intent(
                    this,
                    PaymentMethodActivity::class.java
                ).apply { startActivity(this) }
                R.id.ratingMenuProfile -> Intent(this, RatingsActivity::class.java).apply {
                    startActivity(
                        this
                    )
                }
                R.id.servicesAvailable -> {
                    Intent(this, ServicesActivity::class.java).apply { startActivity(this) }
                }
            }
            return@setOnMenuItemClickListener true
        }
    }

    private fun showLogOutDialog() {
        Log.d(TAG, "showLogOutDialog")
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.activity_profile_want_logout))
            .setPositiveButton(getString(R.string.activity_profile_logout_dialog_yes)) { _, _ ->
                moreProfileButton.fadeOut()
                backProfileButton.fadeOut()
                logOutProgressBar.fadeIn()
                // The presenter gets the app's Room database so it can act on local data during
                // logout.
                presenter.logOut(AppRoomDatabase.get(this))
            }
            .setNegativeButton(getString(R.string.activity_profile_logout_dialog_no), null).show()
    }

    override fun showTermsOfUseAndPrivacy(termsOfUseLink: String?, termsOfPrivacyLink: String?) {
        Log.d(TAG, "showTermsOfUseAndPrivacy:")
        // isNullOrBlank also hides a link made only of whitespace. The social links below are
        // checked only for emptiness.
        if (termsOfUseLink.isNullOrBlank()) {
            termsOfUse.gone()
        } else {
            setTermsLink(
                termsOfUse,
                "use",
                R.string.activity_profile_terms_of_use,
                termsOfUseLink
            )
        }

        if (termsOfPrivacyLink.isNullOrBlank()) {
            termsOfPrivacy.gone()
        } else {
            setTermsLink(
                termsOfPrivacy,
                "privacy",
                R.string.activity_profile_terms_of_privacy,
                termsOfPrivacyLink
            )
        }
    }

    override fun showSocialNetworks(instagramLink: String, facebookLink: String) {
        // The container is always shown. Each icon becomes visible and clickable only when its
        // link is not empty.
        socialNetworksProfileLinearLayout?.visible()
        if (instagramLink.isNotEmpty()) {
            profileInstagramImageView?.visible()
            profileInstagramImageView?.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // Uri.parse does not validate the link. An ACTION_VIEW intent hands it to
                // whichever app handles that URI.
                intent.data = Uri.parse(instagramLink)
                startActivity(intent)
            }
        }
        if (facebookLink.isNotEmpty()) {
            profileFacebookImageView?.visible()
            profileFacebookImageView?.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(facebookLink)
                startActivity(intent)
            }
        }
    }

    /**
     * Used by the terms link click callback.
     */
    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun setTermsLink(
        textView: TextView,
        target: String,
        textRes: Int,
        link: String
    ) {
        Log.d(TAG, "setTermsLink: link=$link")
        // The cast needs the string resource to contain markup, because getText returns a plain
        // String otherwise and the cast would throw ClassCastException.
        textView.text =
            CompanyNameResolver.buildLinkText(
                target,
                this.getText(textRes) as SpannedString,
                this,
                link,
                object :
                    CompanyNameResolver.LinkClickListener { /* Called when Terms of Use/Privacy is clicked */
                    // The URL passed to this callback comes from CompanyNameResolver and is opened
                    // with a view intent.
                    override fun onLinkClick(url: String) {
                        openLink(url)
                    }

                })
        // Without LinkMovementMethod, clickable spans in a TextView ignore taps, so this is needed
        // for the link to respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private const val TAG = "ProfileActivity"
    }
}
