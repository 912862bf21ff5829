/*
 * Launch screen that sends users with a stored API token straight to TaskActivity and everyone
 * else to AuthActivity after a two-second delay.
 */
package ru.renrador.calmetia.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.calmetia.util.FragmentNavigator
import app.calmetia.util.PrefsStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.auth.AuthActivity
import ru.renrador.calmetia.ui.tasks.TaskActivity

@AndroidEntryPoint(AppCompatActivity::class)
class StartActivity : Hilt_StartActivity() {

    @Inject
    lateinit var preferenceManager: PrefsStore

    /**
     * Main-looper handler, so the delayed auth launch runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val openAuth = Runnable {
        FragmentNavigator.startAnimated(this, AuthActivity.createIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        // Hilt injects preferenceManager during super.onCreate, so it is ready here.
        if (preferenceManager.getString("preference_api_token").isNotEmpty()) {
            FragmentNavigator.startAnimated(this, TaskActivity.createIntent(this))
        } else {
            handler.postDelayed(openAuth, 2000)
        }
    }

    override fun onDestroy() {
        // Cancels the pending auth launch so it cannot fire after the activity is destroyed.
        handler.removeCallbacks(openAuth)
        super.onDestroy()
    }
}
