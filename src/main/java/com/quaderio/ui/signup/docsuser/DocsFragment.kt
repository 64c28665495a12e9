/*
 * Runs the document-photo step of sign-up: the presenter names a document through requestDocument,
 * and the fragment shows its instructions and points the Fotoapparat camera at the right lens. The
 * user then takes a picture or picks one from the gallery, and either way it lands in the
 * confirmation dialog. Confirming squares the image to JPEG and hands it, with docCurrent, to
 * presenter.insertDocPicture. The presenter's answer comes back as showMessageError, which
 * restores the dialog buttons, or as navigateToFinishStep or a new requestDocument, which close
 * it. The camera lives from onResume to onStop, and cameraBackSide must always match the last lens
 * switch.
 */
package com.quaderio.ui.signup.docsuser

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.mobapps.driver.rubbex.R
import com.quaderio.signup.SignUpBaseFragment
import com.quaderio.utils.ImageUtils
import com.quaderio.utils.gone
import com.quaderio.utils.hasPermissions
import com.quaderio.utils.isActivityAlive
import com.quaderio.utils.visible
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.*
import io.fotoapparat.view.CameraView
import java.io.IOException

class DocsFragment : SignUpBaseFragment(), DocsViewable {

    /**
     * Built with the fragment as its view, before any arguments exist. The flags from the
     * arguments are handed over later, in onViewCreated.
     */
    private var presenter: DocsPresenter = DocsPresenter(this)
    private var camera: Fotoapparat? = null
    /**
     * Set only in requestDocument and read by the confirm button, so a confirm tap before any
     * requestDocument would throw UninitializedPropertyAccessException.
     */
    private lateinit var docCurrent: String
    private var cameraBackSide = false
    /**
     * The dialogs are kept in fields so later calls can check isShowing and dismiss them.
     */
    private var photoConfirmationDialog: AlertDialog? = null
    private var documentsRequiredErrorDialog: AlertDialog? = null
    private var imagePreviewDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState, presenter)

        // This stays null only when there is no arguments bundle, and it is passed on as null.
        // getBoolean returns false for a missing key, and isBike also falls back to false when the
        // bundle is absent.
        val isFromClient: Boolean? = arguments?.getBoolean("isClient")
        val isBike = arguments?.getBoolean("isBike") ?: false
        presenter.initPresenter(isFromClient, isBike)

        // The try-again button in showDialogDocumentsError repeats this same call.
        presenter.checkDocumentsIsRequired()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being recreated, so local data
        // is restored only then.
        if (savedInstanceState != null) {
            presenter.tryRestoreDataLocal()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_docs, container, false)
    }

    override fun onDestroy() {
        // The presenter writes its local copy only when the inherited saveInLocal flag is set.
        // This pairs with tryRestoreDataLocal in onViewStateRestored.
        if (saveInLocal) {
            presenter.saveDataInLocal()
        }
        imagePreviewDialog?.dismiss()
        documentsRequiredErrorDialog?.dismiss()
        super.onDestroy()
    }

    companion object {

        /**
         * These codes are matched again in onRequestPermissionsResult and onActivityResult, so
         * each must stay distinct.
         */
        private const val PERMISSIONS_REQUEST_CODE = 10
        private const val IMAGE_GALLERY_REQUEST_CODE = 30
        private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Define o diálogo de confirmação para o usuário confirmar se quis tirar a imagem
     * ou se quer tentar outra vez
     *
     * @param bmp imagem a ser confirmada
     */
    private fun showPhotoConfirmation(bmp: Bitmap?) {
        val context = context

        if (context != null && bmp != null) {
            // A second capture or gallery result is dropped while a confirmation is still on
            // screen.
            if (photoConfirmationDialog != null && photoConfirmationDialog!!.isShowing) {
                return  // don't open the dialog
            }

            val photoConfirmationLayout = layoutInflater.inflate(R.layout.dialog_photo_confirmation, null)
            val photoImageView = photoConfirmationLayout.findViewById<ImageView>(R.id.photoPreview)
            Glide.with(context).asBitmap().load(bmp).into(photoImageView)
            photoConfirmationDialog = AlertDialog.Builder(context)
                    .setView(photoConfirmationLayout)
                    .create()
            // The dialog is not cancelable, so it closes only through its buttons or through the
            // presenter callbacks that dismiss it.
            photoConfirmationDialog?.setCancelable(false)
            photoConfirmationDialog?.show()

            // The layout is inflated fresh each time, so these two calls set the starting state:
            // buttons shown, spinner hidden.
            photoConfirmationLayout.findViewById<RelativeLayout>(R.id.buttons)?.visible()

            photoConfirmationLayout.findViewById<RelativeLayout>(R.id.loadingSaveInProgress)?.gone()

            photoConfirmationLayout.findViewById<ImageView>(R.id.buttonCancelPhoto).setOnClickListener { photoConfirmationDialog?.dismiss() }
            photoConfirmationLayout.findViewById<ImageView>(R.id.buttonConfirmPhoto).setOnClickListener {
                // A null result from squareJpeg counts as failure: the user gets the rotate-fail
                // toast and the dialog closes without saving.
                val bitmap = ImageUtils.squareJpeg(bmp)

                if (null != bitmap) {
                    // Buttons give way to the spinner while the presenter saves. showMessageError
                    // turns them back, and navigateToFinishStep or requestDocument close the
                    // dialog.
                    photoConfirmationLayout.findViewById<RelativeLayout>(R.id.buttons)?.gone()
                    photoConfirmationLayout.findViewById<RelativeLayout>(R.id.loadingSaveInProgress)?.visible()
                    presenter.insertDocPicture(docCurrent, bitmap)

                } else {
                    showToast(R.string.fragment_docs_image_rotate_fail)
                    photoConfirmationDialog?.dismiss()
                }
            }
        }
    }

    private fun startCamera() {
        // A camera still running from an earlier resume or permission grant is stopped first.
        camera?.stop()

        context?.let {
            // The camera opens on back() here, and requestDocument then switches to the lens each
            // document needs.
            camera = Fotoapparat(
                    context = it,
                    view = view?.findViewById<CameraView>(R.id.cameraView)!!,
                    cameraConfiguration = cameraConfiguration,
                    scaleType = ScaleType.CenterCrop,
                    lensPosition = back(),
                    cameraErrorCallback = { it.printStackTrace() },
                    logger = loggers(logcat())
            )
        }

        view?.findViewById<ProgressBar>(R.id.progressBarCamera)?.gone()

        bindButtons()
        camera!!.start()
    }

    private fun bindButtons() {

        view?.findViewById<AppCompatImageView>(R.id.buttonTakePicture)!!.setOnClickListener {
            // Disabling the button blocks a second takePicture while one is pending. On a null
            // bitmap the early return leaves it disabled and the spinner showing until
            // requestDocument resets both.
            view?.findViewById<AppCompatImageView>(R.id.buttonTakePicture)?.isEnabled = false
            view?.findViewById<ProgressBar>(R.id.progressBarCamera)?.visible()
            camera!!.takePicture()
                    .toBitmap()
                    .whenAvailable {
                        it ?: return@whenAvailable

                        // The camera spinner is not hidden here; requestDocument hides it when the
                        // next document is asked for.
                        showPhotoConfirmation(ImageUtils.uprightPhoto(it)?.bitmap)
                        getView()?.findViewById<AppCompatImageView>(R.id.buttonTakePicture)!!.isEnabled = true
                    }
        }

        view?.findViewById<ImageView>(R.id.buttonGallery)!!.setOnClickListener {
            val intent = Intent()
            // Any image type may be picked, and the result comes back to onActivityResult under
            // IMAGE_GALLERY_REQUEST_CODE.
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMAGE_GALLERY_REQUEST_CODE)
        }

        view?.findViewById<ImageView>(R.id.buttonSwitchCamera)!!.setOnClickListener {
            // This toggles between the same two lens values used in requestDocument. It relies on
            // cameraBackSide being kept in step with every switchTo call.
            if (cameraBackSide) {
                camera!!.switchTo(front(), cameraConfiguration)
            } else {
                camera!!.switchTo(back(), cameraConfiguration)
            }

            cameraBackSide = !cameraBackSide
        }

        // The cancel button opens the inherited cancel dialog, just as the negative button of the
        // documents error dialog does.
        view?.findViewById<ImageButton>(R.id.buttonCancel)!!.setOnClickListener { showCancelDialog(false) }
    }

    override fun navigateToFinishStep() {
        // The confirmation dialog is closed before leaving, so it does not remain over the next
        // step.
        photoConfirmationDialog?.dismiss()
        super.navigateToFinishStep()
    }

    override fun showMessageError(messageCode: Int) {
        // A local copy allows a smart cast. Bringing the buttons back lets the user retry or
        // cancel after the save fails.
        val dialog = photoConfirmationDialog
        if (dialog != null) {
            dialog.findViewById<RelativeLayout>(R.id.loadingSaveInProgress)?.gone()
            dialog.findViewById<RelativeLayout>(R.id.buttons)?.visible()
        }
        showToast(messageCode)
    }

    override fun showDialogDocumentsError() {
        val context = context

        if (context != null && isActivityAlive(context)) {
            // A repeated error report is ignored while the same dialog is still showing.
            if (documentsRequiredErrorDialog != null && documentsRequiredErrorDialog!!.isShowing) {
                return  // don't open the dialog
            }
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.fragment_docs_dialog_docs_required_fail_title))
            builder.setMessage(getString(R.string.fragment_docs_dialog_docs_required_fail_message))
            // Try again reruns the requirement check, and cancel falls back to the cancel dialog.
            builder.setPositiveButton(R.string.try_again)
            { _, _ -> presenter.checkDocumentsIsRequired() }
            builder.setNegativeButton(R.string.cancel) { _, _ -> showCancelDialog(false) }
            documentsRequiredErrorDialog = builder.create()
            documentsRequiredErrorDialog?.show()
        }
    }

    override fun requestDocument(documentCode: String) {
        // The controls are reset because the take-picture handler may have left the button
        // disabled and the spinner visible for the previous document.
        photoConfirmationDialog?.dismiss()
        view?.findViewById<AppCompatImageView>(R.id.buttonTakePicture)?.isEnabled = true
        view?.findViewById<ProgressBar>(R.id.progressBarCamera)?.gone()

        docCurrent = documentCode

        // The camera is null before the first onResume and after onStop, so it is built here when
        // needed.
        if (camera == null) {
            startCamera()
        }

        // This call and the flag set after it establish the default for every document: after
        // switchTo(back()) the flag is true. The switch button reads the flag to pick the other
        // lens, so the flag must always match the last switchTo call.
        camera!!.switchTo(back(), cameraConfiguration)
        cameraBackSide = true

        view?.findViewById<TextView>(R.id.textViewDocument)?.let {
            // Unknown codes are shown as the raw code text instead of a translated message.
            when (documentCode) {
                "FOTO" -> {
                    it.text = getString(R.string.fragment_docs_self_message)
                    // Only "FOTO" overrides the default with front(). The flag is cleared to
                    // match, so the next switch tap goes back to back().
                    camera!!.switchTo(front(), cameraConfiguration)
                    cameraBackSide = false
                }
                "CNH" -> it.text = getString(R.string.fragment_docs_cnh_message)
                "DOCUMENTO" -> it.text = getString(R.string.fragment_docs_safe_message)
                "ANTECEDENTES" -> it.text = getString(R.string.fragment_docs_criminal_message)
                "RESIDENCIA" -> it.text = getString(R.string.fragment_docs_residence_message)
                "ALVARA" -> it.text = getString(R.string.fragment_docs_alvara_message)
                else -> it.text = documentCode
            }

        }

        // The title reads the text set just above, so the when block must run first. A new preview
        // dialog replaces the field on each request.
        imagePreviewDialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.dialog_photo_title, view?.findViewById<TextView>(R.id.textViewDocument)!!.text))
                .setPositiveButton(R.string.ok, null)
                .create()
        imagePreviewDialog?.show()
    }


    /**
     * MediaStore.Images.Media.getBitmap is deprecated, which is what this suppression covers.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    val activity = activity!!
                    // The picked image is decoded at full size from the returned content URI. An
                    // IOException is only logged, so no confirmation dialog appears.
                    val selectedImage = MediaStore.Images.Media.getBitmap(activity.contentResolver, data.data)
                    showPhotoConfirmation(selectedImage)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // An empty result that is not a cancel, such as RESULT_OK with null data, passes
                // silently.
                context?.let {
                    Toast.makeText(it, "Canceled", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Only the first result is checked, because the request lists CAMERA alone.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                showToast(R.string.fragment_docs_camera_permission_required_message)
                // A false rationale after a denial means the user chose not to be asked again, so
                // sign-up is aborted. Otherwise the permission is requested again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    abortSignUp()
                } else {
                    requestPermissions(CAMERA_PERMISSIONS, PERMISSIONS_REQUEST_CODE)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This is checked on every resume, because the camera permission can be revoked while the
        // fragment is in the background. Each pass builds a new camera instance, stopping the one
        // before, and reassigns the button listeners.
        if (hasPermissions(requireContext(), CAMERA_PERMISSIONS)) {
            startCamera()
        } else {
            requestPermissions(CAMERA_PERMISSIONS, PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun onStop() {
        super.onStop()
        camera?.stop()
        // Clearing the field makes a requestDocument that arrives before the next resume build a
        // new camera.
        camera = null
    }

    override fun setConfigurationTopBar(showAll: Boolean) {
        // The first two step indicators are always shown as selected. The third is shown only when
        // showAll is false.
        view?.findViewById<ImageView>(R.id.stepIndicatorFirst)?.visible()
        view?.findViewById<ImageView>(R.id.stepIndicatorFirst)?.setImageResource(R.drawable.tab_indicator_selected)
        view?.findViewById<ImageView>(R.id.stepIndicatorSecond)?.visible()
        view?.findViewById<ImageView>(R.id.stepIndicatorSecond)?.setImageResource(R.drawable.tab_indicator_selected)

        if (!showAll) {
            view?.findViewById<ImageView>(R.id.stepIndicatorThird)?.visible()
            view?.findViewById<ImageView>(R.id.stepIndicatorThird)?.setImageResource(R.drawable.tab_indicator_selected)
        }
    }

    /**
     * One configuration is shared by the constructor and every switchTo call. Focus falls back
     * from continuous-picture to auto to fixed, and JPEG quality is fixed at 90.
     */
    private val cameraConfiguration = CameraConfiguration(
            jpegQuality = manualJpegQuality(90),
            focusMode = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()),
            previewFpsRange = highestFps(),
            sensorSensitivity = highestSensorSensitivity(),
            previewResolution = highestResolution(),
            pictureResolution = highestResolution())
}
