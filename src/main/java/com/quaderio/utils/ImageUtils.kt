package com.quaderio.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import io.fotoapparat.result.BitmapPhoto
import java.io.ByteArrayOutputStream

object ImageUtils {
    private const val JPEG_QUALITY = 90

    /** The centred square of the picture as JPEG bytes; null when there is no picture or it fails. */
    fun squareJpeg(bitmap: Bitmap?): ByteArray? = try {
        bitmap?.let {
            val side = minOf(it.width, it.height)
            val square = Bitmap.createBitmap(it, (it.width - side) / 2, (it.height - side) / 2, side, side)
            ByteArrayOutputStream().use { out ->
                square.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
                out.toByteArray()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** The photo turned upright (its rotationDegrees applied); null when that fails. */
    fun uprightPhoto(photo: BitmapPhoto): BitmapPhoto? = try {
        val matrix = Matrix().apply { postRotate(-photo.rotationDegrees.toFloat()) }
        val bitmap = photo.bitmap
        BitmapPhoto(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true), 0)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
