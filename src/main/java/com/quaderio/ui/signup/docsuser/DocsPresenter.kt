/*
 * Runs the sign-up step where a driver uploads photos of required documents. initPresenter sets
 * isClient and isBike first, because isBike changes which documents are asked for.
 * checkDocumentsIsRequired builds the pending list, and the view is asked for its first code. Each
 * insertDocPicture call saves one photo and then asks for the next code or moves to the finish
 * step. Background work runs in launch, and view calls go through runOnMainThread.
 */
package com.quaderio.ui.signup.docsuser

import android.util.Log
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.data.City
import com.quaderio.signup.SignUpPresenter
import com.quaderio.utils.DocumentsUtils
import com.quaderio.utils.runOnMainThread
import com.mobapps.driver.rubbex.R
import com.parse.ParseFile
import kotlinx.coroutines.launch
import java.util.Locale

class DocsPresenter(private val view: DocsViewable) : SignUpPresenter(view){

    /**
     * Pending document codes; the first entry is always the one the view was last asked for.
     */
    private var docsRequired = ArrayList<String>()
    private var isBike = false

    companion object {
        const val TAG = "DocsPresenter"
    }

    private fun requestCityConfigurations() {
        Log.d(TAG, "requestCityConfigurations: ");
        val city = ParseDriver.city ?: return
        // The result is not used here; checkDocumentsIsRequired reads City.city afterwards.
        City.getCityById(city.objectId ?: return, keys = arrayListOf("objectId", "nome", "servicos", "configsDriver"))
    }

    fun initPresenter(isClient: Boolean?, isBike: Boolean) {
        Log.d(TAG, "initPresenter: isClient:$isClient isBike:$isBike")
        if (isClient != null)
            this.isClient = isClient
        this.isBike = isBike
        view.setConfigurationTopBar(this.isClient)
    }

    fun insertDocPicture(docCode: String, picture : ByteArray) {
        Log.d(TAG, "insertDocPicture: docCode:$docCode")
        // The file name uses the lowercase code, while the driver key is looked up with the code
        // uppercased again.
        val docName = docCode.toLowerCase(Locale.getDefault())
        launch {
            try {
                val driver = ParseDriver.fetch()
                val byteFile = ParseFile("$docName.jpg", picture)
                driver.parseObject.put(DocumentsUtils.getKeyDocument(docName.toUpperCase()) , byteFile)
                // Throwing here sends control to the catch, so the error is shown and docsRequired
                // keeps this code.
                if (driver.save() == ParseDriver.SaveResult.ERROR)
                    throw Exception("Save image file error")

                // The match is exact on the code as passed, so "CNH" removes only "CNH" entries.
                docsRequired = ArrayList(docsRequired.filter { it != docCode } )
                runOnMainThread {
                    if (docsRequired.size > 0)
                        view.requestDocument(docsRequired[0])
                    else
                        view.navigateToFinishStep()
                }

            }catch (e : Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.showMessageError(R.string.fragment_docs_error_save)
                }
            }
        }
    }

    fun checkDocumentsIsRequired() {
        Log.d(TAG, "checkDocumentsIsRequired:")

        launch {
            try {
                requestCityConfigurations()
                docsRequired = if (City.city != null && City.city!!.documents.size > 0) {
                    // "FOTO" is added to the city's own documents list, and that same list is
                    // used.
                    City.city!!.documents.apply { this.add("FOTO") }
                }else {
                    AppConfigManager.requireConfig().getAllDocumentsRequired()
                }

                val driver = ParseDriver.fetch()
                // The driver's filterDocuments narrows the list further before the view sees it.
                docsRequired = driver.filterDocuments(docsRequired)
                if (isBike) {
                    // Bike drivers never get asked for CNH, ALVARA or DOCUMENTO.
                    docsRequired = ArrayList(docsRequired.filter { it != "CNH" && it != "ALVARA" && it != "DOCUMENTO" })
                }

                runOnMainThread {
                    if (docsRequired.size > 0)
                        view.requestDocument(docsRequired[0])
                    else
                        view.navigateToFinishStep()
                }

            }catch (e : Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.showDialogDocumentsError()
                }
            }
        }

    }

}
