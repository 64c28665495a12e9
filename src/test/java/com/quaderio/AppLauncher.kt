package com.quaderio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import java.io.File

/**
 * The app's start under Robolectric (run by ./start, left out of `mvn test`): launches the manifest's
 * LAUNCHER activity the way the Android launcher does, follows the activities it starts, prints the
 * screen reached with its visible texts and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        if (System.getenv("START_LOG") != null) ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        // The device's network comes up as on a phone (Robolectric does not call network callbacks)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no LAUNCHER activity")
        var activity: Activity
        val seconds = (System.getenv("START_SECONDS") ?: "20").toLong()
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            println("start: ${type.simpleName}")
            val until = System.currentTimeMillis() + seconds * 1000
            var next = shadowOf(activity).nextStartedActivity
            while (next == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(50)
                next = shadowOf(activity).nextStartedActivity
            }
            intent = next ?: break
        }
        println("screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView.rootView).forEach { println("  $it") }
        val root = activity.window.decorView.rootView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val file = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
