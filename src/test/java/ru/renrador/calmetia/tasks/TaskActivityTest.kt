/*
 * Checks how TaskActivity lays out its lists depending on the logged-in user. A user with the
 * archive gets two tabs over a ViewPager2 and nothing in ui_container. The other user gets a
 * single TasksListFragment in ui_container, with no pager adapter and no tabs. It also covers
 * recreation, the notification permission request and the loading indicator when the server is
 * unreachable.
 */
package ru.renrador.calmetia.tasks

import android.Manifest
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.TasksListFragment

@RunWith(RobolectricTestRunner::class)
class TaskActivityTest : TaskScreenTest() {

    @Test
    fun archiveAllowedShowsActiveAndArchiveTabsAndAsksForNotifications() {
        val activity = openTasks().get()

        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        waitUntil { tabs.tabCount == 2 }
        assertEquals("Активные", tabs.getTabAt(0)!!.text)
        assertEquals("Архив", tabs.getTabAt(1)!!.text)
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.ui_container))
        // On first open only POST_NOTIFICATIONS is requested.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun aRecreatedScreenShowsItsTabsAgain() {
        val screen = openTasks()
        waitUntil { screen.get().findViewById<TabLayout>(R.id.tabs).tabCount == 2 }

        screen.recreate()

        waitUntil { screen.get().findViewById<TabLayout>(R.id.tabs).tabCount == 2 }
        assertEquals(2, screen.get().findViewById<ViewPager2>(R.id.pages).adapter!!.itemCount)
    }

    @Test
    fun archiveNotAllowedShowsTheActiveListAlone() {
        // Logs in with the SMIRNOV token, whose user may not see the archive.
        val activity = openTasks(SMIRNOV).get()

        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.ui_container) is TasksListFragment }
        assertNull(activity.findViewById<ViewPager2>(R.id.pages).adapter)
        assertEquals(0, activity.findViewById<TabLayout>(R.id.tabs).tabCount)
    }

    @Test
    fun unreachableServerEndsTheLoading() {
        // Shutting the backend down before opening makes the first request fail. The loading view
        // must still end up hidden.
        backend.shutdown()
        val activity = openTasks().get()

        waitUntil { activity.findViewById<View>(R.id.loading).visibility == View.GONE }
    }
}
