package ru.renrador.calmetia

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import ru.renrador.calmetia.util.Constants
import ru.renrador.calmetia.util.PreferenceManager

/**
 * Starts the backend stand-in and points the app's settings at it, as a person would before a run.
 */
abstract class BackendTest {

    lateinit var backend: BackendStub
    lateinit var preferences: PreferenceManager

    @Before
    fun startBackend() {
        backend = BackendStub()
        val url = backend.start()
        preferences = PreferenceManager(ApplicationProvider.getApplicationContext())
        preferences.setString(Constants.PREFERENCE_CURRENT_SERVER, url)
        preferences.setString(Constants.PREFERENCE_BACKENDS_URL, "$url/api/v1.0/meta/backends")
    }

    /**
     * The screens a test opens stay open, and their polls would go on into the next test and toast there about
     * the stopped server; restarting Rx's schedulers drops them.
     */
    @After
    fun stopBackend() {
        backend.shutdown()
        Schedulers.shutdown()
        Schedulers.start()
    }

    fun logIn(token: String = TOKEN) = preferences.setString(Constants.PREFERENCE_API_TOKEN, token)

    /** Runs the main looper until [condition] holds, while requests finish on their own threads. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Touches the middle of [view] as a finger does: the window hands the touch to whatever it shows there. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        const val PHONE = "+79161234567"
        const val CODE = "1234"
        const val TOKEN = "3f9c1e7a-petrov"
    }
}
