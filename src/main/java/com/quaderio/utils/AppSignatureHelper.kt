/*
 * Computes short app hashes from the signing certificates of the app's own package.
 * getAppSignatures reads the package name and asks getSignatures for the certificates, which picks
 * the API by platform version. It then passes each certificate's character form to hashSignature
 * and keeps the non-null results. Each hash is SHA-256 over "packageName signature" in UTF-8, cut
 * to its first 9 bytes and written as 11 Base64 characters. Lookup failures give an empty list
 * instead of an exception.
 */
package com.quaderio.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Wraps the given context so that packageName and applicationContext come from it.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {
    companion object {
        val TAG = AppSignatureHelper::class.java.simpleName
        private const val HASH_TYPE: String = "SHA-256"
        /**
         * 9 bytes are 72 bits, which Base64 encodes as exactly 12 characters with no padding (72 /
         * 6); only 11 are kept.
         */
        private const val NUM_HASHED_BYTES: Int = 9
        private const val NUM_BASE64_CHAR: Int = 11
    }

    fun getAppSignatures(): ArrayList<String>
        /**
         * Get all the app signatures for the current package
         */
        {
            val appCodes = ArrayList<String>()

            try {
                // Get all package signatures for the current package
                val packageName: String = packageName
                val signatures: List<Signature> =
                    getSignatures(packageName, applicationContext)

                // For each signature create a compatible hash
                for (signature in signatures) {
                    val hash: String? =
                        this.hashSignature(packageName, signature.toCharsString())
                    if (hash != null) {
                        // Formatting with "%s" leaves the hash unchanged.
                        appCodes.add(String.format("%s", hash))
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(TAG, "Unable to find package to obtain hash.", e)
            }
            return appCodes
        }


    private fun getSignatures(packageName: String, context: Context): List<Signature> {
        return try {
            // API 28 and above read signingInfo, and older versions use GET_SIGNATURES.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val info = context.packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNING_CERTIFICATES
                )
                val signingInfo = info.signingInfo
                // With several signers, all current signers are returned. With one signer, the
                // certificate history is returned, which can include rotated earlier certificates,
                // so one hash is made per certificate in that lineage.
                if (signingInfo.hasMultipleSigners()) {
                    val signatures = signingInfo.apkContentsSigners
                    val signaturesList: MutableList<Signature> = ArrayList(signatures.size)
                    for (signature in signatures) {
                        signaturesList.add(signature)
                    }
                    signaturesList
                } else {
                    val signatures = signingInfo.signingCertificateHistory
                    val signaturesList: MutableList<Signature> = ArrayList(signatures.size)
                    for (signature in signatures) {
                        signaturesList.add(signature)
                    }
                    signaturesList
                }
            } else {
                val info = context.packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES
                )
                val signatures = info.signatures
                val signaturesList: MutableList<Signature> = ArrayList(signatures.size)
                for (signature in signatures) {
                    signaturesList.add(signature)
                }
                signaturesList
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any failure, including a missing package, gives an empty list, so getAppSignatures
            // then returns no hashes.
            emptyList()
        }
    }

    private fun hashSignature(packageName: String, signature: String): String? {
        // The single space separator is part of the hashed input, so changing it changes every
        // hash.
        val appInfo = "$packageName $signature"
        return try {
            // Create an SHA-256 hash function
            val messageDigest: MessageDigest = MessageDigest.getInstance(HASH_TYPE)
            // Update the digest with the concatenated string
            messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))

            // Create the hash
            val hashSignature: ByteArray = messageDigest.digest()

            // Truncate the resulting hash
            val encodedHash: String =
                Base64.encodeToString(
                    hashSignature.copyOfRange(0, NUM_HASHED_BYTES),
                    Base64.NO_PADDING or Base64.NO_WRAP
                )
            // The encoded string always has 12 characters, so taking the first 11 stays within
            // bounds.
            val truncatedHash = encodedHash.substring(0, NUM_BASE64_CHAR)
            Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, truncatedHash))
            truncatedHash
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e)
            // Null signals a missing algorithm, and getAppSignatures skips it.
            null
        }
    }
}
