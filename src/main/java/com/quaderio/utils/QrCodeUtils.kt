/*
 * Renders text as a 512-pixel square black-on-white QR bitmap through ZXing, logging any encoding
 * failure and returning null.
 */
package com.quaderio.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {
    object QrCodeGenerator {
        private const val SIZE = 512

        /** A black-on-white QR code of the text; null when it can't be encoded. */
        fun generateQrCode(text: String): Bitmap? = try {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE)
            // The matrix is read row by row: index i is column i % SIZE and row i / SIZE, so i =
            // 513 reads (1, 1).
            val pixels = IntArray(SIZE * SIZE) { i -> if (matrix.get(i % SIZE, i / SIZE)) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
