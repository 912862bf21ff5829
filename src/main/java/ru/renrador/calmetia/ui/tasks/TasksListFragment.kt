/*
 * Shows the active task list and routes its taps. onCreateView builds the binding and a new
 * presenter; onViewCreated keeps one adapter across view recreations and wires pull-to-refresh.
 * onStart requests tasks and onStop stops the presenter's subscriptions. The presenter calls back
 * to toggle the spinner, deliver rows and save the active task, which later blocks its refusal and
 * goes to the details screen.
 */
package ru.renrador.calmetia.ui.tasks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.calmetia.util.FragmentNavigator
import dagger.hilt.android.AndroidEntryPoint
import ru.renrador.calmetia.R
import ru.renrador.calmetia.databinding.FragmentTasksListBinding
import ru.renrador.calmetia.entities.TaskChecked
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.interactors.tasks.TasksListInteractor
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.presenters.tasks.TasksListPresenter
import ru.renrador.calmetia.ui.BaseFragment
import ru.renrador.calmetia.ui.dialogs.CustomDialog
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.ui.tasks.adapters.TaskAdapter
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.ui.tasks.details.TaskRefuseActivity
import ru.renrador.calmetia.util.getFormattedAppVersion
import javax.inject.Inject

/**
 * Key for a task id, read from fragment arguments and written into the details and refuse intents.
 */
const val KEY_TASK_ID = "KEY_TASK_ID"

/**
 * The active task list: tasks grouped under date titles, then the instructions and version rows.
 */
@AndroidEntryPoint(BaseFragment::class)
class TasksListFragment : Hilt_TasksListFragment(), TasksListView {

    companion object {
        private const val TAG = "TASKS_LIST"

        fun newInstance(): TasksListFragment = TasksListFragment()
    }

    @Inject
    lateinit var interactor: TasksListInteractor
    @Inject
    lateinit var database: AppDatabase

    private var adapter: TaskAdapter? = null
    /**
     * Created anew in each onCreateView; onStart and onStop rely on that having run.
     */
    lateinit var presenter: TasksListPresenter
    /**
     * Set by the presenter through saveActiveTask; while null, no task is blocked from refusal.
     */
    private var activeTask: TaskEntity? = null
    private var _binding: FragmentTasksListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentTasksListBinding get() = _binding!!

    override val title: String get() = getString(R.string.app_name)

    override val fragmentTag: String get() = TAG

    /**
     * Empty when the fragment is not attached to an activity.
     */
    override val formattedAppVersion: String get() = activity?.getFormattedAppVersion() ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTasksListBinding.inflate(inflater, container, false)
        presenter = TasksListPresenter(interactor, this, database)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created once per fragment instance and reattached to each new list view, so its rows
        // survive view recreation.
        if (adapter == null) {
            adapter = TaskAdapter(this)
        }
        // Pull-to-refresh passes false to getTasks, while reload uses the presenter's default
        // argument.
        binding.swipe.setOnRefreshListener { presenter.getTasks(false) }
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Tasks are requested each time the fragment starts, not only on creation.
        reload()
    }

    override fun onStop() {
        super.onStop()
        presenter.stopSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun reload() {
        presenter.getTasks()
    }

    override fun isRoot(): Boolean = true

    /**
     * Does nothing when the host activity is not a TaskActivity.
     */
    override fun logOut() {
        (activity as? TaskActivity)?.logOut()
    }

    override fun getStringFromResources(resId: Int): String = getString(resId)

    override fun saveActiveTask(task: TaskEntity?) {
        activeTask = task
    }

    override fun showProgress() {
        binding.swipe.isRefreshing = true
    }

    override fun hideProgress() {
        binding.swipe.isRefreshing = false
    }

    override fun showData(data: List<ViewType>) {
        adapter?.setItems(data)
        // The list always ends with the version row, so emptiness is judged by the task rows.
        binding.emptyView.visibility = if (data.any { it is TaskEntity }) View.GONE else View.VISIBLE

        // A task id passed in arguments (from a notification) opens once, on the first data.
        arguments?.getString(KEY_TASK_ID)?.let { taskId ->
            arguments?.clear()
            // Clearing the arguments first means later showData calls find no id and skip this.
            showTask(taskId, false)
        }
    }

    /**
     * Only TaskEntity rows react; titles and other rows are ignored.
     */
    override fun onItemClicked(item: ViewType, view: View?) {
        if (item !is TaskEntity) return
        when {
            // A row tap reports the row first and then viewChecked: the second call marks it seen.
            view?.id == R.id.viewChecked -> presenter.updateNewTaskChecked(TaskChecked(item.id, true))
            // The row's action menu reports its TextView: refuse the task.
            view is TextView -> refuseTask(item)
            else -> showTask(item.id, false)
        }
    }

    private fun refuseTask(task: TaskEntity) {
        // Refusing the active task only shows an explanatory dialog and starts nothing.
        if (activeTask?.id == task.id) {
            showDialog(
                CustomDialog.Builder(requireContext())
                    .title(getString(R.string.task_dialog_refuse_title))
                    .message(getString(R.string.task_dialog_refuse_active_task))
                    .build()
            )
            return
        }
        val intent = Intent(context, TaskRefuseActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            putExtra(KEY_TASK_ID, task.id)
        }
        FragmentNavigator.startAnimated(requireContext(), intent)
    }

    /**
     * Besides the task id, the details screen gets the active task's id, object number and name,
     * with object number 0 when there is no active task.
     */
    override fun showTask(taskId: String, isRoot: Boolean) {
        val intent = Intent(context, TaskDetailsActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            putExtra(KEY_TASK_ID, taskId)
            putExtra("key_active_task_id", activeTask?.id)
            putExtra("key_active_task_object_number", activeTask?.objectNumber ?: 0)
            putExtra("key_active_task_object_name", activeTask?.objectName)
        }
        FragmentNavigator.startAnimated(requireContext(), intent)
    }
}
