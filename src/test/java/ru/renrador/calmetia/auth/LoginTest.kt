/*
 * Drives the auth screens against the backend stub: the phone keypad, the code keypad, and what
 * the server's answers show. Each test builds AuthActivity itself and treats the fragment in
 * ui_container as the current screen. It waits with waitUntil while requests finish. Some tests
 * set values in the stub's state before the request that reads them.
 */
package ru.renrador.calmetia.auth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.auth.AuthActivity
import ru.renrador.calmetia.ui.auth.AuthCodeFragment
import ru.renrador.calmetia.ui.tasks.TaskActivity
import ru.renrador.calmetia.util.Constants

@RunWith(RobolectricTestRunner::class)
class LoginTest : BackendTest() {

    private lateinit var activity: AuthActivity

    /**
     * Read anew on every use, so it follows fragment changes; it throws while the container is
     * empty.
     */
    private val screen: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.ui_container)!!

    private fun text(id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    private fun button() = screen.requireView().findViewById<View>(R.id.button)

    private fun string(id: Int, vararg args: Any) = activity.getString(id, *args)

    private fun openPhoneScreen() {
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    }

    /** Types on the phone screen's in-app keypad. */
    private fun typePhone(digits: String) = digits.forEach {
        // The digit's distance from '0' is its index: '7' picks PHONE_KEYS[7].
        activity.findViewById<View>(PHONE_KEYS[it - '0']).performClick()
    }

    private fun clearPhone() {
        while (text(R.id.phone).isNotEmpty()) activity.findViewById<View>(R.id.tv_clear_code).performClick()
    }

    /** Types on the code screen's keypad; "⌫" deletes. */
    private fun typeCode(keys: String) = keys.forEach { key ->
        codeKeys(screen.requireView().findViewById(R.id.keyboard)).first { it.text == key.toString() }.performClick()
    }

    /**
     * Collects every TextView under group, depth first, so keys nested in rows are found too.
     */
    private fun codeKeys(group: ViewGroup): List<TextView> = (0 until group.childCount).map { group.getChildAt(it) }
        .flatMap { if (it is ViewGroup) codeKeys(it) else listOfNotNull(it as? TextView) }

    /**
     * Sends a full number and returns once the code screen shows.
     */
    private fun requestCode() {
        openPhoneScreen()
        typePhone("79161234567")
        button().performClick()
        waitUntil { screen is AuthCodeFragment }
    }

    @Test
    fun logsInWithPhoneAndSmsCode() {
        openPhoneScreen()
        // The button stays off until the mask is filled, and ten digits are one short.
        assertFalse(button().isEnabled)
        typePhone("7916123456")
        assertEquals("+7 (916) 123-45-6", text(R.id.phone))
        assertFalse(button().isEnabled)
        typePhone("7")
        assertEquals("+7 (916) 123-45-67", text(R.id.phone))

        button().performClick()
        waitUntil { screen is AuthCodeFragment }
        // Here the resend countdown starts at 60, and the button stays off while it runs.
        waitUntil { text(R.id.timer) == string(R.string.wait_resend, 60) }
        assertFalse(button().isEnabled)
        // Typing the fourth digit submits the code without a button press.
        typeCode(CODE)

        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TaskActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(TOKEN, preferences.getString(Constants.PREFERENCE_API_TOKEN))
    }

    @Test
    fun phoneErrorsShowTheirMessages() {
        openPhoneScreen()
        // No country mask fits, so all 16 digits are sent and the server rejects the format.
        typePhone("1234567890123456")
        button().performClick()
        waitUntil { text(R.id.status) == string(R.string.auth_phone_format_error) }

        clearPhone()
        typePhone("79990000000")
        button().performClick()
        waitUntil { text(R.id.status) == string(R.string.auth_phone_server_conflict_error) }

        // With the server stopped, the same request fails at the network level and shows a toast,
        // not a status.
        backend.shutdown()
        button().performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == string(R.string.network_error) }
    }

    @Test
    fun wrongCodeThenTooManyTriesRestartsTheCountdown() {
        // With code_attempts at 1, the first wrong code gets the wrong-code status and the next
        // submit gets the limit status.
        backend.state.addProperty("code_attempts", 1)
        requestCode()

        typeCode("0000")
        waitUntil { text(R.id.status) == string(R.string.auth_code_wrong_error) }
        // Deleting one digit leaves three, so the next key makes four and submits again.
        typeCode("⌫")
        assertEquals("", text(R.id.status))

        // Set just before the second submit; the countdown that follows starts from this value, 5
        // here.
        backend.state.addProperty("code_retry", 5)
        typeCode("0")
        waitUntil { text(R.id.status) == string(R.string.auth_code_limit_error) }
        waitUntil { text(R.id.timer) == string(R.string.wait_resend, 5) }
        assertFalse(button().isEnabled)
        assertEquals("", preferences.getString(Constants.PREFERENCE_API_TOKEN))
    }

    @Test
    fun resendUnlocksWhenTheCountdownEndsAndLocksAgain() {
        backend.state.addProperty("code_retry", 1)
        requestCode()
        assertFalse(button().isEnabled)

        // With code_retry at 1, the countdown ends after about a second and the button turns on.
        waitUntil { button().isEnabled }
        assertEquals(string(R.string.no_code), text(R.id.timer))

        button().performClick()
        waitUntil { text(R.id.status) == string(R.string.code_sent) }
        assertFalse(button().isEnabled)
    }

    companion object {
        private val PHONE_KEYS = intArrayOf(
            R.id.tv_key0, R.id.tv_key1, R.id.tv_key2, R.id.tv_key3, R.id.tv_key4,
            R.id.tv_key5, R.id.tv_key6, R.id.tv_key7, R.id.tv_key8, R.id.tv_key9,
        )
    }
}
