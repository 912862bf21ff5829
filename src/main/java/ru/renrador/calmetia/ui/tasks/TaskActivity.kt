/*
 * Hosts the task screens and the logout flow. On creation it wires a MainTaskPresenter to an
 * inline view whose callbacks toggle the loading overlay, forward logout and build the tabs, and
 * getTaskWithSubscription then decides the layout through initView. With a subscription it shows a
 * two-page pager of task lists; without one it shows a single TasksListFragment. A task id carried
 * by a notification intent is handed to whichever layout is built. On Android 13 and later it also
 * asks for the notification permission.
 */
package ru.renrador.calmetia.ui.tasks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.calmetia.util.FragmentNavigator
import app.calmetia.util.PrefsStore
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.BaseActivity
import ru.renrador.calmetia.ui.auth.AuthActivity
import ru.renrador.calmetia.ui.tasks.adapters.MainPageAdapter
import ru.renrador.calmetia.util.Constants
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class TaskActivity : Hilt_TaskActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TaskActivity::class.java)
        }

        /**
         * Used for notifications: CLEAR_TASK together with NEW_TASK drops any existing stack and
         * starts this activity fresh, carrying the id of the task to open.
         */
        fun createTaskIntent(context: Context, taskId: String): Intent {
            return Intent(context, TaskActivity::class.java).apply {
                putExtra("ru.renrador.calmetia.ui.tasks.notification_task_id", taskId)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }

        /**
         * Same fresh start as createTaskIntent, but with no task to open.
         */
        fun createClearTopIntent(context: Context): Intent {
            return Intent(context, TaskActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var loading: FrameLayout

    @Inject
    lateinit var interator: MainTaskInteractor

    @Inject
    lateinit var preferenceManager: PrefsStore

    lateinit var presenter: MainTaskPresenter

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; the grant result is ignored.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _: Boolean -> }

    private fun checkPush() {
        // POST_NOTIFICATIONS is a runtime permission only from API level 33, so older versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task)
        // The inline view drives loading, which is assigned later in onCreate; the presenter must
        // not call back before the views below are found.
        presenter = MainTaskPresenter(
            interator,
            object : MainTaskView {
                override val title: String = ""
                override val fragmentTag: String = ""
                override fun showMessage(message: String) {}
                override fun showDialog(dialog: DialogFragment) {}
                override fun showErrorDialog(messageResource: Int) {}
                override fun reload() {}

                override fun showProgress() {
                    loading.visibility = View.VISIBLE
                }

                override fun hideProgress() {
                    loading.visibility = View.GONE
                }

                override fun showMessage(messageResId: Int) {
                }

                override fun logOut() {
                    this@TaskActivity.logOut()
                }

                // The flag from the presenter picks between the pager and the single list in
                // initTabs.
                override fun initView(hasSubscription: Boolean) {
                    initTabs(hasSubscription)
                }
            }
        )

        viewPager = findViewById(R.id.pages)
        tabLayout = findViewById(R.id.tabs)
        loading = findViewById(R.id.loading)
        findViewById<ImageView>(R.id.logout).setOnClickListener {
            onLogoutClick()
        }
        // Settings load on every creation: the pager's adapter is not restored from saved state.
        presenter.getTaskWithSubscription()
        checkPush()
    }

    private fun initTabs(initViewPager: Boolean) {
        // This is the id set by createTaskIntent; it is null when the activity was not opened
        // from a notification. It is taken once, so a recreated screen doesn't open the task again.
        val lastTaskId = intent.getStringExtra(Constants.KEY_NOTIFICATION_TASK_ID)
        intent.removeExtra(Constants.KEY_NOTIFICATION_TASK_ID)
        // Pager branch: MainPageAdapter gets the notification task id, and the mediator titles tab
        // 0 and tab 1 in Russian as active and archive, while any other position gets no text.
        if (initViewPager) {
            val adapter = MainPageAdapter(this, lastTaskId)
            viewPager.adapter = adapter

            // Привязка табов с текстом без иконок
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> "Активные"
                    1 -> "Архив"
                    else -> null
                }
            }.attach()
        } else {
            // Without the pager, the task id reaches the single list through its arguments, and
            // only when one came with the intent.
            val fragment = TasksListFragment.newInstance()
            if (lastTaskId != null) fragment.arguments = Bundle().apply { putString(KEY_TASK_ID, lastTaskId) }
            navigation.navigateToWithOptions(this, fragment, false, false, true)
        }
    }

    /**
     * Asks for confirmation first; only the positive button calls presenter.logOut, and cancel
     * just closes the dialog.
     */
    private fun onLogoutClick() {
        val dialog = MaterialDialog(this)
        dialog.title(text = getString(R.string.logout_dialog_title))
        dialog.message(text = getString(R.string.logout_dialog_message))
        dialog.positiveButton(R.string.logout_dialog_confirm) { _ ->
            presenter.logOut()
        }
        dialog.negativeButton(R.string.logout_dialog_cancel) { _ -> }
        dialog.show()
    }

    /**
     * Called by the presenter's view after logout and by ArchiveTasksListFragment through its
     * activity; it opens the login screen.
     */
    fun logOut() {
        FragmentNavigator.startAnimated(this, AuthActivity.createIntent(this), true)
    }
}
