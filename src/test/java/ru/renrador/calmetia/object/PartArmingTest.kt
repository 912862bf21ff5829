/*
 * Taps part rows in the Object tab's status section and checks two things: the part state kept by
 * the shared backend and the state text shown for the row. The first test disarms part 1 and arms
 * part 2. The second forces each arm_error code on the object in turn. For each code it checks
 * that the toast text matches the code's message and that part 2 stays disarmed on screen.
 */
package ru.renrador.calmetia.objecttab

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PartArmingTest : BackendTest() {

    /**
     * Reads the state string that the backend stores for part n of T-1001, under the backend lock.
     */
    private fun partState(n: Int) = edit { objectOf("T-1001").item("parts") { it["number"].asInt == n }["state"].asString }

    @Test
    fun tappingAPartDisarmsOrArmsIt() {
        val list = objectList(openTaskTab("T-1001", OBJECT_TAB), R.string.task_object_status)

        list.row("Зал").findViewById<TextView>(R.id.button).performClick()
        waitUntil { partState(1) == "disarmed" }
        waitUntil { list.row("Зал").findViewById<TextView>(R.id.state).text == string(R.string.task_object_part_state_disarm) }

        list.row("Склад").findViewById<TextView>(R.id.button).performClick()
        waitUntil { partState(2) == "armed" }
        waitUntil { list.row("Склад").findViewById<TextView>(R.id.state).text == string(R.string.task_object_part_state_arm) }
    }

    @Test
    fun eachArmErrorShowsItsOwnMessage() {
        val list = objectList(openTaskTab("T-1001", OBJECT_TAB), R.string.task_object_status)
        // device_offline shares the device_busy message, and a code with no known value falls back
        // to the network error text.
        val messages = mapOf(
            "unsupported" to R.string.arm_disarm_error_unsupported,
            "device_busy" to R.string.arm_disarm_error_device_busy,
            "device_offline" to R.string.arm_disarm_error_device_busy,
            "timeout" to R.string.arm_disarm_error_timeout,
            "disabled" to R.string.arm_disarm_error_disabled,
            "bad_part_num" to R.string.arm_disarm_error_bad_part_num,
            "need_part_num" to R.string.arm_disarm_error_need_part_num,
            "already_armed" to R.string.arm_disarm_error_already_armed,
            "already_disarmed" to R.string.arm_disarm_error_already_disarmed,
            "no_such_code" to R.string.network_error,
        )

        for ((code, message) in messages) {
            edit { objectOf("T-1001").addProperty("arm_error", code) }
            // Clearing the toasts lets the wait below see only the toast from this tap.
            ShadowToast.reset()
            list.row("Склад").findViewById<TextView>(R.id.button).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(code, string(message), ShadowToast.getTextOfLatestToast())
            assertEquals(string(R.string.task_object_part_state_disarm), list.row("Склад").findViewById<TextView>(R.id.state).text.toString())
        }
        // Every code in the map blocked the arm, so part 2 ends as disarmed on the backend as
        // well.
        assertEquals("disarmed", partState(2))
    }
}
