// Stand-in for Fotoapparat's BitmapPhoto (io.fotoapparat 2.x is not served here): the picture and
// its clockwise rotation relative to the screen, as the library hands them over.
package io.fotoapparat.result

import android.graphics.Bitmap

data class BitmapPhoto(@JvmField val bitmap: Bitmap, @JvmField val rotationDegrees: Int)
