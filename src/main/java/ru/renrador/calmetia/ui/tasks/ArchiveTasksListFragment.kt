/*
 * Shows archived tasks in a swipe-to-refresh list and reacts to taps on them, acting as the view
 * that TasksListPresenter drives. The presenter is built in onCreateView, each onStart asks it for
 * archive tasks, and it answers through showProgress, hideProgress and showData. onStop stops its
 * subscriptions, so each return to the screen fetches again. Taps open the task details or refusal
 * screens through FragmentNavigator. A task id passed in the arguments is opened once, after data
 * first arrives.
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
import app.calmetia.util.PrefsStore
import dagger.hilt.android.AndroidEntryPoint
import ru.renrador.calmetia.R
import ru.renrador.calmetia.databinding.FragmentArchiveTasksListBinding
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.interactors.tasks.TasksListInteractor
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.presenters.tasks.TasksListPresenter
import ru.renrador.calmetia.ui.BaseFragment
import ru.renrador.calmetia.ui.dialogs.CustomDialog
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.ui.tasks.adapters.ArchiveTaskAdapter
import ru.renrador.calmetia.ui.tasks.details.TaskRefuseActivity
import ru.renrador.calmetia.util.getFormattedAppVersion
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class ArchiveTasksListFragment : Hilt_ArchiveTasksListFragment(), TasksListView {

    companion object {
        private const val KEY_TASK_ID = "KEY_TASK_ID"
        private const val TAG = "TASKS_LIST"
    }

    @Inject
    lateinit var interactor: TasksListInteractor
    @Inject
    lateinit var database: AppDatabase
    @Inject
    lateinit var preferenceManager: PrefsStore

    /**
     * Kept across view recreation: onViewCreated builds it only while it is null, so a fragment
     * whose view is rebuilt reuses the same adapter.
     */
    private var adapter: ArchiveTaskAdapter? = null
    lateinit var presenter: TasksListPresenter
    private var layoutManager: LinearLayoutManager? = null
    private var tasks: List<ViewType>? = null
    private var _binding: FragmentArchiveTasksListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding: FragmentArchiveTasksListBinding get() = _binding!!

    override val formattedAppVersion: String get() {
        // Falls back to an empty string while the fragment is not attached to an activity.
        return activity?.getFormattedAppVersion() ?: ""
    }

    override val title: String get() {
        return getString(R.string.app_name)
    }

    override fun logOut() {
        (activity as? TaskActivity)?.logOut()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentArchiveTasksListBinding.inflate(inflater, container, false)
        // The presenter must exist before onStart, which calls reload on it; creating it here ties
        // a fresh presenter to each new view.
        presenter = TasksListPresenter(interactor, this, database)
        return binding.root
    }

    private var activeTask: TaskEntity? = null
    override fun saveActiveTask(task: TaskEntity?) {
        // The archive list keeps no active task.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (adapter == null) {
            adapter = ArchiveTaskAdapter(this)
        }
        // Pulling to refresh calls getArchiveTasks with false, unlike reload, which relies on the
        // method's default argument.
        binding.swipe.setOnRefreshListener { presenter.getArchiveTasks(false) }
        layoutManager = LinearLayoutManager(getActivity())
        binding.rvArchiveTaskList.layoutManager = layoutManager
        binding.rvArchiveTaskList.adapter = adapter
    }

    override fun getStringFromResources(resId: Int): String {
        return activity?.getString(resId) ?: ""
    }

    /**
     * A tap that lands on a TextView leads to refusing the task: any task other than the active
     * one opens TaskRefuseActivity, while the active task gets a dialog instead. Other taps open
     * the task's details, and non-task items are ignored.
     */
    override fun onItemClicked(item: ViewType, view: View?) {
        if (item is TaskEntity) {
            if (view is TextView) {
                val activeTaskId: String = activeTask?.id ?: ""
                if (activeTaskId != item.id) {
                    val intent = Intent(context, TaskRefuseActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        putExtra(KEY_TASK_ID, item.id)
                    }
                    FragmentNavigator.startAnimated(requireContext(), intent, false)
                    return
                }
                showDialog(
                    CustomDialog.Builder(requireContext())
                        .title(getString(R.string.task_dialog_refuse_title))
                        .message(getString(R.string.task_dialog_refuse_active_task))
                        .build()
                )
                return
            }
            showTask(item.id, false)
        }
    }

    override fun showProgress() {
        binding.swipe.setRefreshing(true)
    }

    override fun hideProgress() {
        binding.swipe.setRefreshing(false)
    }

    override fun showData(data: List<ViewType>) {
        tasks = data
        adapter?.setItems(data)
        // The empty placeholder is shown only when the list has no items, for example after a
        // refresh that returns zero tasks.
        binding.emptyView.visibility = if (data.size > 0) View.GONE else View.VISIBLE

        // Opens a task whose id was handed in through the arguments, then clears the arguments so
        // later refreshes, which call showData again, do not reopen it.
        if (!arguments?.getString(KEY_TASK_ID).isNullOrEmpty()) {
            arguments?.getString(KEY_TASK_ID)?.let { taskId ->
                showTask(taskId, false)
                arguments?.clear()
            }
        }
    }

    override fun showTask(taskId: String, animated: Boolean) {
        val intent = Intent(context, TaskDetailsActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            putExtra(KEY_TASK_ID, taskId)
            // Details of the active task travel along with the id; the object number falls back to
            // 0 when there is no active task.
            putExtra("key_active_task_id", activeTask?.id)
            putExtra("key_active_task_object_number", activeTask?.objectNumber ?: 0)
            putExtra("key_active_task_object_name", activeTask?.objectName)
        }
        FragmentNavigator.startAnimated(requireContext(), intent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        reload()
    }

    override fun onStop() {
        super.onStop()
        presenter.stopSubscriptions()
    }

    override fun isRoot(): Boolean {
        return true
    }

    override fun reload() {
        presenter.getArchiveTasks()
    }

    override val fragmentTag: String get() {
        return TAG
    }
}
