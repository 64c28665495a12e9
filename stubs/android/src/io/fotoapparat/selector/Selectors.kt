// Stand-in for Fotoapparat's selector functions (lens, focus, quality, fps, sensitivity, resolution): each
// names its choice; the stand-in camera only looks at the lens.
package io.fotoapparat.selector

class Selector(val name: String, val value: Any? = null)

fun back() = Selector("back")
fun front() = Selector("front")
fun manualJpegQuality(quality: Int) = Selector("jpegQuality", quality)
fun firstAvailable(vararg selectors: Selector) = Selector("firstAvailable", selectors.toList())
fun continuousFocusPicture() = Selector("continuousFocusPicture")
fun autoFocus() = Selector("autoFocus")
fun fixed() = Selector("fixed")
fun highestFps() = Selector("highestFps")
fun highestSensorSensitivity() = Selector("highestSensorSensitivity")
fun highestResolution() = Selector("highestResolution")
