/*
 * Exercises the customers section of the Object tab. It covers revoking and granting a customer's
 * role through the row button and its dialog, the guards that stop a grant, and the error dialogs
 * for a conflict and for an unavailable service. Helpers read a customer's myalarm_role straight
 * from the shared backend under its lock, and they read the role text shown in the list. Each step
 * therefore waits for both the stored state and the displayed state. The last test points the app
 * at a second MockWebServer mid-run by rewriting the current server preference.
 */
package ru.renrador.calmetia.objecttab

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.util.Constants

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CustomerAccessTest : BackendTest() {

    private fun customer(task: String, uid: String) = edit { objectOf(task).item("customers") { it["customer_uid"].asString == uid } }

    /**
     * A JSON null role reads as Kotlin null, which is the state the revoke step waits for.
     */
    private fun role(uid: String) = edit { customer("T-1001", uid)["myalarm_role"].takeUnless { it.isJsonNull }?.asString }

    private fun roleText(list: RecyclerView, name: String) = list.row(name).findViewById<TextView>(R.id.role).text.toString()

    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
        idle()
    }

    @Test
    fun revokeAndGrantAccessOnTheStartedTask() {
        val list = objectList(openTaskTab("T-1001", OBJECT_TAB), R.string.task_object_customers)

        list.row("Смирнова Анна Сергеевна").findViewById<TextView>(R.id.button).performClick()
        idle()
        dialogClick(R.id.dialogPositive)
        waitUntil { role("cu-1024-1") == null }
        waitUntil { roleText(list, "Смирнова Анна Сергеевна").startsWith(string(R.string.task_object_customer_role_none)) }

        list.row("Кузнецов Олег").findViewById<TextView>(R.id.button).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The positive button stays disabled until a role is picked in the dialog.
        assertFalse(dialog.findViewById<TextView>(R.id.dialogPositive).isEnabled)
        dialogClick(R.id.dialogUser)
        dialogClick(R.id.dialogPositive)
        waitUntil { role("cu-1024-2") == "user" }
        waitUntil { roleText(list, "Кузнецов Олег") == string(R.string.task_object_customer_role_user) }
    }

    @Test
    fun grantNeedsAStartedTaskAndAValidPhone() {
        val assigned = objectList(openTaskTab("T-1002", OBJECT_TAB), R.string.task_object_customers)
        assigned.row("Иванов Павел Андреевич").findViewById<TextView>(R.id.button).performClick()
        // T-1002 is not the active task passed to the activity (that is T-1001), so tapping its
        // customer only shows the not-in-work toast.
        assertEquals(string(R.string.task_not_in_work_warning), ShadowToast.getTextOfLatestToast())

        edit { customer("T-1001", "cu-1024-2").addProperty("customer_phone", "12-34") }
        val started = objectList(openTaskTab("T-1001", OBJECT_TAB), R.string.task_object_customers)
        // Resetting the dialogs here lets the null check below show that the invalid phone opened
        // no dialog.
        ShadowDialog.reset()
        started.row("Кузнецов Олег").findViewById<TextView>(R.id.button).performClick()
        idle()
        assertEquals(string(R.string.invalid_phone_message), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun grantConflictAndUnavailableServiceShowTheirDialogs() {
        val list = objectList(openTaskTab("T-1001", OBJECT_TAB), R.string.task_object_customers)
        edit { customer("T-1001", "cu-1024-2").addProperty("myalarm_role", "admin") }

        grant(list)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialogMessage) != null }
        assertEquals(string(R.string.task_dialog_grant_access_error_409), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogMessage).text.toString())

        val unavailable = MockWebServer()
        unavailable.enqueue(MockResponse().setResponseCode(503))
        unavailable.start()
        // Later requests go to the 503 server, which answers the next grant with its single queued
        // response.
        preferences.setString(Constants.PREFERENCE_CURRENT_SERVER, unavailable.url("").toString().trimEnd('/'))
        grant(list)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialogMessage) != null }
        assertEquals(string(R.string.task_dialog_grant_access_error_503), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogMessage).text.toString())
        assertEquals("/api/v1.0/tasks/T-1001/object/grant_access", unavailable.takeRequest().path)
        unavailable.shutdown()
    }

    private fun grant(list: RecyclerView) {
        list.row("Кузнецов Олег").findViewById<TextView>(R.id.button).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.dialogAdmin).performClick()
        // The dialogs are reset after Admin is picked and before the positive tap, so the callers'
        // waits can only see the error dialog that the tap produces.
        ShadowDialog.reset()
        dialog.findViewById<TextView>(R.id.dialogPositive).performClick()
        idle()
    }
}
