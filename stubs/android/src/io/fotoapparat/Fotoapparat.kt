// Stand-in for Fotoapparat 2.x's camera (io.fotoapparat is not served here): no camera is opened; a picture
// is a generated image (a plain colour, another one for the front lens), delivered on the main thread.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.Selector
import io.fotoapparat.view.CameraView

class Fotoapparat(
    context: Context,
    view: CameraView,
    lensPosition: Selector,
    scaleType: ScaleType = ScaleType.CenterCrop,
    cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    cameraErrorCallback: (Exception) -> Unit = {},
    logger: Logger = Logger {}
) {
    private var lens = lensPosition

    fun start() {}

    fun stop() {}

    fun switchTo(lensPosition: Selector, cameraConfiguration: CameraConfiguration) {
        lens = lensPosition
    }

    fun takePicture() = PhotoResult(BitmapPhoto(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply {
        eraseColor(if (lens.name == "front") Color.YELLOW else Color.BLUE)
    }, 0))
}
