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

import app.entities.TaskEntity
import app.task.ReportInteractor
import app.calmetia.util.FragmentNavigator
import ui.tasks.adapters.TaskDetailsPagerAdapter
import app.tasks.details.TaskLoadPresenter

import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.auth.AuthActivity

@AndroidEntryPoint
class TaskDetailsActivity : Hilt_TaskDetailsActivity(), TaskDetailsView {
    @Inject lateinit var interactor: ReportInteractor

    lateinit var presenter: TaskLoadPresenter
    private var showLogs = false
    val TAG = "TASK_DETAIL"

    private var mTaskId: String? = null
    private var mActiveTaskId: String? = null
    private var mActiveTaskObjectNumber: Int? = null
    private var mActiveTaskObjectName: String? = null

    private var adapter: TaskDetailsPagerAdapter? = null

    /**
     * The pager gets 5 tabs only when the report features allow uploading a comment or a photo;
     * otherwise, including when the features or report are null, it gets 4.
     */
    override fun updateTask(taskEntity: TaskEntity) {
        taskEntity.securityCenterFeatures?.report?.let {
            val showExtra = it.canUploadComment || it.canUploadPhoto
            initAdapter(if (showExtra) 5 else 4)
        } ?: initAdapter(4)
    }

    private fun initAdapter(items: Int) {
        // mTaskId is non-null here because a task is loaded only when onCreate found an id. The
        // third argument is true when no active task id came with the intent.
        adapter = TaskDetailsPagerAdapter(this, mTaskId!!, mActiveTaskId == null, items)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val pager = findViewById<ViewPager>(R.id.view_pager)
        tabLayout.setupWithViewPager(pager)
        tabLayout.h(object : TabLayout.d_2 {
            override fun a(tab: TabLayout.g_2) {}
            override fun b(tab: TabLayout.g_2) {
                adapter?.tabIndex = tab.g()
                title = adapter?.e(adapter?.tabIndex!!).toString()
            }
            override fun c(tab: TabLayout.g_2) {}
        })

        pager.setAdapter(adapter)
        for (pos in 0 until adapter?.c()!!) {
            tabLayout.z(pos)?.m(R.layout.item_tab)
            adapter?.bindTabView(tabLayout.z(pos)?.e(), pos)
        }
    }

    override fun onBackPressed() {
        // showLogs is set by showLogFragment, so Back first dismisses the "Logs" fragment instead
        // of leaving. The flag is cleared even when no fragment with that tag is found.
        if (showLogs) {
            showLogs = false
            supportFragmentManager.findFragmentByTag("Logs")?.let {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top, R.anim.enter_from_top, R.anim.exit_to_bottom)
                    .o(it)
                    .h()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_details)

        presenter = TaskLoadPresenter(interactor, this)

        mTaskId = intent.getStringExtra(KEY_TASK_ID)
        mActiveTaskId = intent.getStringExtra(KEY_ACTIVE_TASK_ID)
        // A missing object number falls back to 0.
        mActiveTaskObjectNumber = intent.getIntExtra(KEY_ACTIVE_TASK_OBJECT_NUMBER, 0)
        mActiveTaskObjectName = intent.getStringExtra(KEY_ACTIVE_TASK_OBJECT_NAME)

        // Without a task id nothing can be loaded, so the screen closes. The toolbar and
        // add-expert button are left unset in that case.
        if (mTaskId == null) {
            Toast.makeText(this, getString(R.string.task_detail_wrong_task), Toast.LENGTH_SHORT).show()
            finish()
        } else {
            mTaskId?.let { presenter.loadTask(it) }
            findViewById<FloatingActionButton>(R.id.fabAddExpert).setOnClickListener {
                val intent = Intent(this, ExpertActivity::class.java)
                intent.putExtra(KEY_TASK_ID, mTaskId)
                FragmentNavigator.launcher.launch(this@TaskDetailsActivity, intent, true)
            }
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.s(true)
                it.t(true)
            }
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the banner is rechecked each time the screen comes back.
        updateSnackbar()
    }

    private fun updateSnackbar() {
        val snackbar = findViewById<LinearLayout>(R.id.snackbar)
        // The banner appears only when an active task exists and is a different task. The screen
        // it opens gets the active id as both task id and active id, so that screen shows no
        // banner.
        if (mActiveTaskId != null && mTaskId != mActiveTaskId) {
            snackbar.visibility = View.VISIBLE
            findViewById<TextView>(R.id.title).text = getString(R.string.active_task, mActiveTaskObjectNumber, mActiveTaskObjectName)
            findViewById<TextView>(R.id.open).setOnClickListener {
                val intent = Intent(this, TaskDetailsActivity::class.java)
                intent.putExtra(KEY_TASK_ID, mActiveTaskId)
                intent.putExtra(KEY_ACTIVE_TASK_ID, mActiveTaskId)
                intent.putExtra(KEY_ACTIVE_TASK_OBJECT_NUMBER, mActiveTaskObjectNumber)
                intent.putExtra(KEY_ACTIVE_TASK_OBJECT_NAME, mActiveTaskObjectName)
                FragmentNavigator.launcher.launch(this, intent, true)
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
        FragmentNavigator.launcher.launch(this, AuthActivity.Companion.newIntent(this), true)
    }

    override fun showError(error: Int) {
        val text = getString(error)
        super.showMessage(text)
    }

    override fun taskNotFound() {
        // Skips showing the error view when the activity is already closing, for example after a
        // missing id.
        if (!isFinishing) {
            findViewById<ConstraintLayout>(R.id.error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.close).setOnClickListener {
                finish()
            }
        }
    }

    fun showLogFragment() {
        // Logs open only for a non-empty id. The second argument is true when this task is the
        // active one.
        if (mTaskId != null && mTaskId!!.isNotEmpty()) {
            showLogs = true
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top, R.anim.enter_from_top, R.anim.exit_to_bottom)
            transaction.q(R.id.container, TaskLogsFragment.newInstance(mTaskId!!, mTaskId == mActiveTaskId), "Logs")
            transaction.h()
        }
    }

    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_ACTIVE_TASK_ID = "key_active_task_id"
        const val KEY_ACTIVE_TASK_OBJECT_NUMBER = "key_active_task_object_number"
        const val KEY_ACTIVE_TASK_OBJECT_NAME = "key_active_task_object_name"
    }
}
