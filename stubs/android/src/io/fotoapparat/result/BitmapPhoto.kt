// Stand-in for Fotoapparat's results (io.fotoapparat 2.x is not served here): BitmapPhoto, the picture and
// its clockwise rotation relative to the screen; PhotoResult/PendingResult, the taken picture handed to the
// callback on the main thread, as the library hands them over.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

data class BitmapPhoto(@JvmField val bitmap: Bitmap, @JvmField val rotationDegrees: Int)

class PhotoResult(private val photo: BitmapPhoto) {
    fun toBitmap() = PendingResult(photo)
}

class PendingResult<T>(private val result: T?) {
    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(result) }
    }
}
