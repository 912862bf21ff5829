/*
 * Checks two ways a TaskActivity session ends: the confirmed logout action, and a token the stub
 * treats as blocked. Either way the app starts AuthActivity and the stored token becomes empty.
 */
package ru.renrador.calmetia.auth

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.auth.AuthActivity
import ru.renrador.calmetia.ui.tasks.TaskActivity
import ru.renrador.calmetia.util.Constants

@RunWith(RobolectricTestRunner::class)
class LogoutTest : BackendTest() {

    private fun assertLoggedOut(activity: TaskActivity) {
        waitUntil {
            // Drains every activity started so far, so any earlier starts can't hide the
            // AuthActivity one.
            generateSequence { shadowOf(activity).nextStartedActivity }
                .any { it.component?.className == AuthActivity::class.java.name }
        }
        assertEquals("", preferences.getString(Constants.PREFERENCE_API_TOKEN))
    }

    @Test
    fun logOutActionAfterConfirmingEndsTheSession() {
        logIn("8b2d4c90-smirnov")
        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.list) != null }

        // A touch rather than performClick, so the event goes to whatever view the window shows at
        // that spot.
        tap(activity.findViewById(R.id.logout))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        assertLoggedOut(activity)
        // The stub's own user record shows the session closed on the server side as well.
        assertFalse(backend.user("+79037654321")!!["logged_in"].asBoolean)
    }

    @Test
    fun blockedUserIsLoggedOut() {
        logIn("c0ffee02-kozlov")
        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()

        assertLoggedOut(activity)
    }
}
