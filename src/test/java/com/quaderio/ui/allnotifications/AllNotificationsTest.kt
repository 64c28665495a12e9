/*
 * Checks the two tabs of the notifications screen: the local list kept in Room and the news loaded
 * from the News class on the server. The activity is built lazily on first use, so rows saved
 * before that are already there when it loads. Each tab is found through the type its
 * AllNotificationsListFragment reports. Room work runs on a separate thread that is joined at
 * once, because Room refuses queries on the main thread unless told otherwise. Tapping a row
 * should show its message in the screen's notificationMessage view.
 */
package com.quaderio.ui.allnotifications

import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mobapps.driver.rubbex.R
import com.parse.ParseObject
import com.quaderio.Device
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AllNotificationsTest {
    /**
     * A getter, so each use asks the database for the DAO again.
     */
    private val dao get() = AppRoomDatabase.get(RuntimeEnvironment.getApplication()).notificationDao()
    private val a by lazy { Robolectric.buildActivity(AllNotificationsActivity::class.java).setup().get() }
    /**
     * The view of the tab fragment with this type; null until that fragment exists and has a view.
     */
    private fun tab(type: String) = a.supportFragmentManager.fragments
        .filterIsInstance<AllNotificationsListFragment>().firstOrNull { it.getType() == type }?.view
    /**
     * Null while the list has no rows yet, so a wait can simply test for null.
     */
    private fun rows(type: String) = tab(type)?.findViewById<RecyclerView>(R.id.notificationsRecycler)?.takeIf { it.childCount > 0 }
    private fun RecyclerView.title(i: Int) = getChildAt(i).findViewById<TextView>(android.R.id.text1).text.toString()
    private fun shows(message: String) = Device.idleUntil { a.findViewById<TextView>(R.id.notificationMessage)?.text.toString() == message }

    @Test
    fun theEmptyNotificationsTabSaysSo() {
        // With nothing stored, the tab's flipper shows the emptyAlert child.
        assertTrue(Device.idleUntil { tab("NotificationsList")?.findViewById<ViewFlipper>(R.id.contentFlipper)?.currentView?.id == R.id.emptyAlert })
        assertEquals("Nenhuma notificação por aqui.", tab("NotificationsList")!!.findViewById<TextView>(R.id.alertMessage).text.toString())
    }

    @Test
    fun notificationsShowNewestFirstAndOpeningOneMarksItRead() {
        // Timestamps 1 and 2 make Nova the newer of the two.
        thread { dao.insert(Notification("Antiga", "Primeira", 1L)); dao.insert(Notification("Nova", "Segunda", 2L)) }.join()
        assertTrue(Device.idleUntil { rows("NotificationsList")?.childCount == 2 })
        val list = rows("NotificationsList")!!
        assertEquals(listOf("Nova", "Antiga"), listOf(list.title(0), list.title(1)))
        // Opens the older notification, now at position 1.
        list.getChildAt(1).performClick()
        assertTrue(shows("Primeira"))
        assertEquals("Antiga", a.findViewById<TextView>(R.id.notificationTitle).text.toString())
        var read = listOf<Int>()
        thread { read = dao.getAllNotifications().map { it.wasRead } }.join()
        // The DAO is expected to return Nova, then Antiga, so 0 then 1 means only the opened one
        // is marked read.
        assertEquals(listOf(0, 1), read)
    }

    @Test
    fun theNewsTabShowsTheServersNews() {
        // nanoTime makes the title unique, so the row checked belongs to this run; as the newest
        // saved, it is expected at the top.
        val title = "Campanha ${System.nanoTime()}"
        ParseObject("News").apply { put("title", title); put("message", "Bônus no domingo"); put("type", "news") }.save()
        // Page 1 of the pager is the news tab.
        a.findViewById<ViewPager2>(R.id.view_pager2).currentItem = 1
        assertTrue(Device.idleUntil { rows("NewsList") != null })
        assertEquals(title, rows("NewsList")!!.title(0))
        rows("NewsList")!!.getChildAt(0).performClick()
        assertTrue(shows("Bônus no domingo"))
    }
}
