package ru.renrador.calmetia.tasks

import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.TaskChecked
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.util.Constants
import ru.renrador.calmetia.util.DateUtil
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * The ru qualifier selects the Russian headings and date names the assertions expect. The very
 * tall h2000dp screen lets RecyclerView lay out every row, which matters because rows() reads only
 * laid-out children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-h2000dp")
class TasksListTest : TaskScreenTest() {

    @Test
    fun listsTasksMarksNewOnesAndOpensATaskMarkedSeen() {
        // A stored record with isChecked true marks T-1003 (the STORE row) as already seen, so it
        // is drawn in colorShadow. T-1002 (FLAT) has no such record, so it is drawn as new in
        // colorPrimary.
        db { it.dao.insert(TaskChecked("T-1003", true)) }
        val activity = openTasks(SMIRNOV).get()

        // Waiting for "version", the last row, makes sure the whole list has been laid out before
        // it is read.
        val list = waitForRows({ activity.onlyList() }) { "version" in it }
        val rows = rows(list)
        assertEquals(listOf(STORE, CAFE, FLAT), rows.filter { !it.startsWith("# ") && it != "instructions" && it != "version" })
        assertEquals(3, rows.count { it.startsWith("# ") })
        assertEquals(listOf("instructions", "version"), rows.takeLast(2))
        fun background(task: String) = (row(list, task).findViewById<View>(R.id.container).background as ColorDrawable).color
        assertEquals(ContextCompat.getColor(context, R.color.colorShadow), background(STORE))
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), background(FLAT))
        // The screen is expected to store a record for a task it shows as new, with isChecked
        // false. The test waits for that record before deleting it.
        waitUntil { db { it.dao.getById("T-1002") }?.isChecked == false }
        // a task whose record is gone is marked seen all the same
        db { it.dao.delete(TaskChecked("T-1002", false)) }

        row(list, FLAT).performClick()

        // The click on FLAT opens details for T-1002. The extras also carry the active task T-1001
        // and its object, whose number 1024 and name "Кафе «Ромашка»" together make up the CAFE
        // row text.
        val details = openedScreen(activity)!!
        assertEquals(TaskDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("T-1002", details.getStringExtra("KEY_TASK_ID"))
        assertEquals("T-1001", details.getStringExtra("key_active_task_id"))
        assertEquals(1024, details.getIntExtra("key_active_task_object_number", 0))
        assertEquals("Кафе «Ромашка»", details.getStringExtra("key_active_task_object_name"))
        // Even though the record was deleted, opening the task writes it back with isChecked true.
        waitUntil { db { it.dao.getById("T-1002") }?.isChecked == true }
    }

    @Test
    fun ordersTasksAndGroupsThemUnderDateTitles() {
        // the simulated device clock starts in 1970; "today" and "tomorrow" are read from it
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val today = LocalDate.now()
        // at() gives noon of a day with no zone, in the form the stub's dates use.
        fun at(day: LocalDate) = day.atTime(12, 0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        // title() builds the expected heading for a day after tomorrow with the "d MMMM yyy"
        // pattern in the default locale, which is Russian under the config.
        fun title(day: LocalDate) = "# " + SimpleDateFormat("d MMMM yyy", Locale.getDefault())
            .format(Date.from(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()))
        synchronized(backend) {
            // Each added task is a deep copy of T-1002 that keeps its other fields but gets its
            // own id, object number and name "Объект N".
            fun add(id: String, number: Int, change: JsonObject.() -> Unit) = backend.state["tasks"].asJsonArray.add(
                backend.task("T-1002")!!.deepCopy().apply {
                    addProperty("id", id); addProperty("object_number", number); addProperty("object_name", "Объект $number"); change()
                })
            add("T-2001", 5001) { addProperty("reason", "false_alarm_device"); addProperty("repair_date", at(today.plusDays(3))) }
            // Its norm date is tomorrow, yet the expected list puts it under its repair date five
            // days ahead.
            add("T-2002", 5002) { addProperty("norm_date", at(today.plusDays(1))); addProperty("repair_date", at(today.plusDays(5))) }
            // undated, normal priority, created more than five days ago
            add("T-2003", 5003) { addProperty("created_at", at(today.minusDays(10))) }
            backend.task("T-1001")!!.apply { addProperty("repair_date", at(today)); add("norm_date", JsonNull.INSTANCE) }
            // High priority and created yesterday, with no repair date, so it is expected under
            // "Когда-нибудь", after the older normal-priority T-2003.
            backend.task("T-1002")!!.apply { addProperty("priority", "high"); addProperty("created_at", at(today.minusDays(1))) }
            backend.task("T-1003")!!.addProperty("repair_date", at(today.plusDays(1)))
        }
        val activity = openTasks(SMIRNOV).get()

        val list = waitForRows({ activity.onlyList() }) { "version" in it }

        // Expected order: tomorrow (T-1003), then +3 days (5001), then +5 days (5002), then
        // "Сегодня" holding the active CAFE task, then the undated tasks, then instructions and
        // version.
        assertEquals(listOf(
            "# Завтра", STORE,
            title(today.plusDays(3)), "5001 Объект 5001",
            title(today.plusDays(5)), "5002 Объект 5002",
            "# Сегодня", CAFE,
            "# Когда-нибудь", "5003 Объект 5003", FLAT,
            "instructions", "version"
        ), rows(list))
    }

    @Test
    fun aDateWithAZoneOffsetIsReadInThatZone() {
        // +0545 is 5 h 45 min ahead of UTC, so 10:00 local time is 04:15 UTC.
        assertEquals(Instant.parse("2026-12-18T04:15:00Z").toEpochMilli(),
            DateUtil.getLocalTimestampFullFromDateString("2026-12-18T10:00:00+0545"))
    }

    @Test
    fun pollsForChanges() {
        val activity = openTasks(SMIRNOV).get()
        waitForRows({ activity.onlyList() }) { FLAT in it }

        // The stub's GET tasks returns only tasks with status "assigned" or "started", so a
        // finished T-1002 drops out of the next answer.
        synchronized(backend) { backend.task("T-1002")!!.addProperty("status", "finished") }

        // No user action happens here, so the row can only disappear if the screen re-fetches the
        // list on its own.
        waitForRows({ activity.onlyList() }) { CAFE in it && FLAT !in it }
    }

    @Test
    fun noTasksShowsTheEmptyViewAndANetworkFailureItsMessage() {
        // With every task finished, the stub returns an empty task list.
        synchronized(backend) { listOf("T-1001", "T-1002", "T-1003").forEach { backend.task(it)!!.addProperty("status", "finished") } }
        val screen = openTasks(SMIRNOV)
        val activity = screen.get()
        waitForRows({ activity.onlyList() }) { it == listOf("version") }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView).visibility)

        // ".invalid" is a reserved top-level domain that never resolves, so every request to this
        // server fails.
        preferences.setString(Constants.PREFERENCE_CURRENT_SERVER, "http://calmetia.invalid")
        // Cycling the activity through stop and restart makes it reload from the newly set server,
        // and that reload is expected to fail and show the network_error toast.
        screen.pause().stop().restart().start().resume()

        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.network_error) }
    }

    @Test
    fun instructionsRowOpensTheChannelInTheAppOrElseInTheBrowser() {
        val activity = openTasks(SMIRNOV).get()
        val list = waitForRows({ activity.onlyList() }) { "instructions" in it }

        val instructions = row(list, "instructions").findViewById<TextView>(R.id.tv_telegram_instruction_title)
        assertEquals("Инструкции в Telegram", instructions.text.toString())
        tap(instructions)
        // With no Telegram app installed, the row opens the channel's web link.
        assertEquals("http://www.telegram.me/example_channel", shadowOf(activity).nextStartedActivity.dataString)

        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "org.telegram.messenger" })
        tap(instructions)
        assertEquals("tg://resolve?domain=example_channel", shadowOf(activity).nextStartedActivity.dataString)
    }
}
