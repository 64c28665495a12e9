// Stand-in for Fotoapparat's CameraView: the preview area, a plain FrameLayout here (nothing is drawn).
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
