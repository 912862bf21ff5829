/*
 * Feeds FCM messages to MyTaskFirebaseMessagingService and checks the notifications it posts and
 * where their taps lead. Per the asserts, the first line of the body becomes the title and the
 * second the text. tapOpensTheTask starts TaskActivity from the notification's saved intent and
 * waits for it to start TaskDetailsActivity for the pushed task. One test then recreates that
 * screen to check the task is not opened a second time.
 */
package ru.renrador.calmetia.tasks

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import ru.renrador.calmetia.push.MyTaskFirebaseMessagingService
import ru.renrador.calmetia.ui.tasks.TaskActivity
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-h2000dp")
class PushTest : TaskScreenTest() {

    /**
     * Each access builds and creates a new service instance.
     */
    private val service get() = Robolectric.buildService(MyTaskFirebaseMessagingService::class.java).create().get()

    private fun push(type: String, taskId: String = "T-1002") = RemoteMessage.Builder("calmetia@fcm.googleapis.com")
        .addData("body", "Новая задача\nКвартира Иванова")
        .addData("notification-type", type)
        .addData("task_id", taskId)
        .build()

    private fun notifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aTaskPushPostsANotificationWhoseTapOpensTheTask() {
        tapOpensTheTask()
    }

    @Test
    fun aTaskNotificationOpensTheTaskForAUserWithoutArchiveOnce() {
        val screen = tapOpensTheTask(SMIRNOV)

        // Recreation must not start the task's details again once the list has loaded.
        screen.recreate()
        waitForRows({ screen.get().onlyList() }) { FLAT in it }
        assertNull(openedScreen(screen.get()))
    }

    private fun tapOpensTheTask(token: String = TOKEN): ActivityController<TaskActivity> {
        logIn(token)
        service.onMessageReceived(push("TASK_ASSIGNED"))

        val notification = notifications().single()
        assertEquals("Новая задача", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Квартира Иванова", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TaskActivity::class.java.name, tap.component!!.className)

        val screen = Robolectric.buildActivity(TaskActivity::class.java, tap).setup()
        val activity = screen.get()

        var details: Intent? = null
        // The details screen is started asynchronously, so the test polls until TaskActivity has
        // started an activity.
        waitUntil { openedScreen(activity)?.also { details = it } != null }
        assertEquals(TaskDetailsActivity::class.java.name, details!!.component!!.className)
        assertEquals("T-1002", details!!.getStringExtra("KEY_TASK_ID"))
        return screen
    }

    @Test
    fun eachOfTwoUnreadTaskNotificationsOpensItsOwnTask() {
        service.onMessageReceived(push("TASK_ASSIGNED", "T-1002"))
        // Advancing the clock one second gives the two notifications different `when` times, so
        // newest-first sorting is fixed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        service.onMessageReceived(push("TASK_ASSIGNED", "T-1003"))

        val opened = notifications().sortedByDescending { it.`when` }.map { notification ->
            notification.contentIntent.send()
            shadowOf(context as Application).nextStartedActivity.getStringExtra(TASK_ID_EXTRA)
        }
        // Each notification keeps its own task id, so the later push does not overwrite the
        // earlier one's intent.
        assertEquals(listOf("T-1003", "T-1002"), opened)
    }

    @Test
    fun anUnassignedPushOpensTheMainScreenWithoutATask() {
        service.onMessageReceived(push("TASK_UNASSIGNED"))

        val tap = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals(TaskActivity::class.java.name, tap.component!!.className)
        // An unassigned push leads to TaskActivity with no task id extra.
        assertNull(tap.getStringExtra(TASK_ID_EXTRA))
    }

    @Test
    fun aNewTokenIsOnlyLogged() {
        service.onNewToken("fcm-token-1")

        // The service only writes a debug log under the tag "MyTaskFirebase".
        assertTrue(ShadowLog.getLogsForTag("MyTaskFirebase").any { it.type == Log.DEBUG && it.msg == "Refreshed token" })
    }

    companion object {
        const val TASK_ID_EXTRA = "ru.renrador.calmetia.ui.tasks.notification_task_id"
    }
}
