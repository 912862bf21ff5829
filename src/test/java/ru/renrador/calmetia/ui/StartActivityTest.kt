/*
 * Robolectric tests of where the start screen leads. Without a stored token it waits and then
 * opens log-in; after logIn() it opens the task screen at once.
 */
package ru.renrador.calmetia.ui

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.ui.auth.AuthActivity
import ru.renrador.calmetia.ui.tasks.TaskActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartActivityTest : BackendTest() {

    @Test
    fun withoutTokenOpensLoginAfterTheDelay() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertNull(shadowOf(start).nextStartedActivity)

        // The login screen must appear within 2000 ms of simulated main-looper time, and not
        // before the looper is advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))

        assertEquals(AuthActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    @Test
    fun withTokenOpensTasksAtOnce() {
        logIn()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        // setup() runs the activity through onResume, so the task screen must already be started
        // without advancing the looper.
        assertEquals(TaskActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }
}
