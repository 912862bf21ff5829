/*
 * Tests the server list that opens when eleven zeros are typed on the phone screen. A second
 * BackendStub is added to the first stub's backends list, so the countdown it sends shows which
 * server took a request. The failing case points the list URL at a path the stub doesn't serve.
 */
package ru.renrador.calmetia.auth

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.auth.AuthActivity
import ru.renrador.calmetia.ui.auth.AuthCodeFragment
import ru.renrador.calmetia.ui.auth.AuthPhoneFragment
import ru.renrador.calmetia.ui.auth.ServerSelectorFragment
import ru.renrador.calmetia.util.Constants

@RunWith(RobolectricTestRunner::class)
class ServerSelectorTest : BackendTest() {

    private lateinit var activity: AuthActivity

    private val screen: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.ui_container)!!

    private fun typePhone(digits: String) = digits.forEach {
        activity.findViewById<View>(PHONE_KEYS[it - '0']).performClick()
    }

    /** The server rows' radio buttons, once the list is laid out. */
    private fun rows(): List<RadioButton> {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvServerSelector)
        // Only rows the RecyclerView has laid out as children are read, each by its R.id.button.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.button) }
    }

    @Test
    fun serviceNumberOpensTheServerListAndTheChoiceTakesTheNextRequests() {
        val other = BackendStub()
        val otherUrl = other.start()
        other.state.addProperty("code_retry", 7)
        // Added to the list the first stub serves; with the entries already there, the screen
        // shows three rows.
        backend.state["backends"].asJsonArray.add(JsonObject().apply {
            addProperty("url", otherUrl)
            addProperty("description", "Второй стенд")
        })
        // The finally block stops the second stub even when an assertion fails, since stopBackend
        // stops only the first.
        try {
            activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
            typePhone("00000000000")

            waitUntil { screen is ServerSelectorFragment && rows().size == 3 }
            // Only the first row starts checked, and the new entry is the third row, labelled with
            // its description.
            assertEquals(listOf(true, false, false), rows().map { it.isChecked })
            assertEquals("Второй стенд", rows()[2].text.toString())

            // The tap saves the row's URL at once, but the radio states change later, so the test
            // waits for them.
            tap(rows()[2])
            assertEquals(otherUrl, preferences.getString(Constants.PREFERENCE_CURRENT_SERVER))
            waitUntil { rows().map { it.isChecked } == listOf(false, false, true) }

            // Back returns to the phone screen, and its next request uses the saved server.
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil { screen is AuthPhoneFragment && screen.view != null }
            typePhone("79161234567")
            screen.requireView().findViewById<View>(R.id.button).performClick()

            // Only the chosen server answers with a 7-second countdown.
            waitUntil { screen is AuthCodeFragment }
            waitUntil { screen.requireView().findViewById<TextView>(R.id.timer).text.toString() == activity.getString(R.string.wait_resend, 7) }
        } finally {
            other.shutdown()
        }
    }

    @Test
    fun failedServerListShowsItsError() {
        // Appends a path to the current server that the stub doesn't serve, so the list request
        // fails.
        preferences.setString(Constants.PREFERENCE_BACKENDS_URL, preferences.getString(Constants.PREFERENCE_CURRENT_SERVER) + "/nothing")
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        typePhone("00000000000")

        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.auth_server_selector_network_error) }
        assertEquals(0, rows().size)
    }

    companion object {
        private val PHONE_KEYS = intArrayOf(
            R.id.tv_key0, R.id.tv_key1, R.id.tv_key2, R.id.tv_key3, R.id.tv_key4,
            R.id.tv_key5, R.id.tv_key6, R.id.tv_key7, R.id.tv_key8, R.id.tv_key9,
        )
    }
}
