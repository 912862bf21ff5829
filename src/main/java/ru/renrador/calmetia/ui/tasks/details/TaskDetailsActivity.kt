/*
 * Shows one task's details as tabbed pages, using the task id and the optional active-task id,
 * number and name read from the launching intent. onCreate builds the presenter, asks it for the
 * task data, and wires up the toolbar and the add-expert button. The TaskDetailsView callbacks do
 * the rest: updateTask sizes the tab adapter, and the other callbacks toggle the progress, error
 * and not-found overlays. onResume refreshes a bar that links to the active task. The showLogs
 * flag links showLogFragment to onBackPressed, so Back first closes the "Logs" fragment.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import app.calmetia.util.FragmentNavigator
import ru.renrador.calmetia.ui.tasks.adapters.TaskDataAdapter
import ru.renrador.calmetia.presenters.tasks.details.TaskDetailsPresenter

import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.BaseActivity
import ru.renrador.calmetia.ui.auth.AuthActivity

@AndroidEntryPoint(BaseActivity::class)
class TaskDetailsActivity : Hilt_TaskDetailsActivity(), TaskDetailsView {
    @Inject lateinit var interactor: TaskDetailsInteractor

    lateinit var presenter: TaskDetailsPresenter
    private var showLogs = false
    val TAG = "TASK_DETAIL"

    private var mTaskId: String? = null
    private var mActiveTaskId: String? = null
    private var mActiveTaskObjectNumber: Int? = null
    private var mActiveTaskObjectName: String? = null

    private var adapter: TaskDataAdapter? = null

    /**
     * The adapter gets five pages when the task report allows uploading a comment or a photo, and
     * four otherwise, including when securityCenterFeatures or taskReport is null. For example,
     * canUploadComment false and canUploadPhoto true gives 5.
     */
    override fun updateTask(taskEntity: TaskEntity) {
        taskEntity.securityCenterFeatures?.taskReport?.let {
            val showExtra = it.canUploadComment || it.canUploadPhoto
            initAdapter(if (showExtra) 5 else 4)
        } ?: initAdapter(4)
    }

    private fun initAdapter(items: Int) {
        // The !! relies on onCreate finishing the activity when no task id was passed. The third
        // argument is true only when the intent carried no active-task id.
        adapter = TaskDataAdapter(this, mTaskId!!, mActiveTaskId == null, items)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val pager = findViewById<ViewPager>(R.id.view_pager)
        tabLayout.setupWithViewPager(pager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                adapter?.selectedItem = tab.position
                // Keeps the screen title in step with the selected page's title.
                title = adapter?.getPageTitle(adapter?.selectedItem!!).toString()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        // The TabLayout was linked to the pager before the adapter was set, so it creates one tab
        // per page here and getTabAt in the loop below finds them.
        pager.setAdapter(adapter)
        // Each tab gets the item_tab layout, which the adapter then fills for that tab's position.
        for (pos in 0 until adapter?.count!!) {
            tabLayout.getTabAt(pos)?.setCustomView(R.layout.item_tab)
            adapter?.updateTabView(tabLayout.getTabAt(pos)?.customView, pos)
        }
    }

    override fun onBackPressed() {
        // While the logs are shown, Back only clears the flag and removes the fragment tagged
        // "Logs". If no fragment with that tag is found, only the flag changes and the activity
        // stays open.
        if (showLogs) {
            showLogs = false
            supportFragmentManager.findFragmentByTag("Logs")?.let {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top, R.anim.enter_from_top, R.anim.exit_to_bottom)
                    .remove(it)
                    .commit()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_details)

        presenter = TaskDetailsPresenter(interactor, this)

        mTaskId = intent.getStringExtra(KEY_TASK_ID)
        mActiveTaskId = intent.getStringExtra(KEY_ACTIVE_TASK_ID)
        // A missing object number becomes 0.
        mActiveTaskObjectNumber = intent.getIntExtra(KEY_ACTIVE_TASK_OBJECT_NUMBER, 0)
        mActiveTaskObjectName = intent.getStringExtra(KEY_ACTIVE_TASK_OBJECT_NAME)

        // Without a task id the activity shows a toast and finishes, and the presenter is never
        // asked for data.
        if (mTaskId == null) {
            Toast.makeText(this, getString(R.string.task_detail_wrong_task), Toast.LENGTH_SHORT).show()
            finish()
        } else {
            mTaskId?.let { presenter.getTaskData(it) }
            findViewById<FloatingActionButton>(R.id.fabAddExpert).setOnClickListener {
                val intent = Intent(this, ExpertActivity::class.java)
                // The expert screen receives the same task id this screen shows.
                intent.putExtra(KEY_TASK_ID, mTaskId)
                FragmentNavigator.startAnimated(this@TaskDetailsActivity, intent)
            }
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
            // The navigation icon closes this activity directly.
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume so the active-task bar matches the current extras.
        updateSnackbar()
    }

    private fun updateSnackbar() {
        val snackbar = findViewById<LinearLayout>(R.id.snackbar)
        // The bar appears only when an active task exists and differs from the shown task. With
        // task "A" and active "B" it is visible. Tapping open starts a new screen with task "B"
        // and active "B", and there the bar is gone.
        if (mActiveTaskId != null && mTaskId != mActiveTaskId) {
            snackbar.visibility = View.VISIBLE
            findViewById<TextView>(R.id.title).text = getString(R.string.active_task, mActiveTaskObjectNumber, mActiveTaskObjectName)
            findViewById<TextView>(R.id.open).setOnClickListener {
                val intent = Intent(this, TaskDetailsActivity::class.java)
                intent.putExtra(KEY_TASK_ID, mActiveTaskId)
                intent.putExtra(KEY_ACTIVE_TASK_ID, mActiveTaskId)
                intent.putExtra(KEY_ACTIVE_TASK_OBJECT_NUMBER, mActiveTaskObjectNumber)
                intent.putExtra(KEY_ACTIVE_TASK_OBJECT_NAME, mActiveTaskObjectName)
                FragmentNavigator.startAnimated(this, intent)
            }
        } else {
            snackbar.visibility = View.GONE
        }
    }

    override fun showProgress() {
        findViewById<FrameLayout>(R.id.progress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<FrameLayout>(R.id.progress).visibility = View.GONE
    }

    fun logOut() {
        FragmentNavigator.startAnimated(this, AuthActivity.createIntent(this), true)
    }

    /**
     * error is a string resource id, resolved here and shown through the base activity's
     * showMessage.
     */
    override fun showError(error: Int) {
        val text = getString(error)
        super.showMessage(text)
    }

    override fun taskNotFound() {
        // Skips the not-found overlay when the activity is already closing, for example after the
        // missing-id finish in onCreate.
        if (!isFinishing) {
            findViewById<ConstraintLayout>(R.id.error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.close).setOnClickListener {
                finish()
            }
        }
    }

    fun showLogFragment() {
        // Logs open only for a non-empty task id. The second argument says whether the shown task
        // is the active one.
        if (mTaskId != null && mTaskId!!.isNotEmpty()) {
            showLogs = true
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top, R.anim.enter_from_top, R.anim.exit_to_bottom)
            // The "Logs" tag is the one onBackPressed looks up to remove this fragment.
            transaction.replace(R.id.container, TaskLogsFragment.newInstance(mTaskId!!, mTaskId == mActiveTaskId), "Logs")
            transaction.commit()
        }
    }

    companion object {
        /**
         * KEY_TASK_ID is also the extra read by the expert screen and reused for the active-task
         * bar's intent.
         */
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_ACTIVE_TASK_ID = "key_active_task_id"
        const val KEY_ACTIVE_TASK_OBJECT_NUMBER = "key_active_task_object_number"
        const val KEY_ACTIVE_TASK_OBJECT_NAME = "key_active_task_object_name"
    }
}
