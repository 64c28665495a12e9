// Stand-in for Fotoapparat's CameraConfiguration: the chosen selectors, kept but not applied.
package io.fotoapparat.configuration

import io.fotoapparat.selector.Selector

data class CameraConfiguration(
    val jpegQuality: Selector? = null,
    val focusMode: Selector? = null,
    val previewFpsRange: Selector? = null,
    val sensorSensitivity: Selector? = null,
    val previewResolution: Selector? = null,
    val pictureResolution: Selector? = null
)
