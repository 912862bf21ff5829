/*
 * Shows the repair history of one task as a refreshable list. The task id comes only from the
 * arguments Bundle built by newInstance. Each resume or swipe-to-refresh passes that id to a
 * presenter, which receives this fragment as its view. The showProgress, hideProgress and showData
 * callbacks then update the swipe indicator and the list. The presenter is rebuilt in each
 * onCreateView, and its subscriptions are stopped in onPause, which runs before onDestroyView
 * clears the binding.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.ui.tasks.details.adapters.TaskHistoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ru.renrador.calmetia.databinding.FragmentTaskDetailsHistoryBinding as TaskHistoryBinding
import ru.renrador.calmetia.entities.ObjectRepairEntity as TaskEntity2
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor as ReportInteractor
import javax.inject.Inject
import ru.renrador.calmetia.presenters.tasks.details.TaskHistoryPresenter
import ru.renrador.calmetia.R

@AndroidEntryPoint(BaseDetailsFragment::class)
class TaskHistoryFragment : Hilt_TaskHistoryFragment(), TaskHistoryView {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * view callbacks must not arrive after the view is destroyed.
     */
    private var _binding: TaskHistoryBinding? = null
    private val binding: TaskHistoryBinding
        get() = _binding!!

    override val fragmentTag: String
        get() = TAG

    override val title: String
        get() = getString(R.string.task_details_history_title)

    /**
     * Throws if the fragment was created without newInstance, because nothing else stores
     * KEY_TASK_ID.
     */
    private val taskId: String
        get() = arguments?.getString(KEY_TASK_ID)
            ?: throw IllegalArgumentException("Task id can't be null. Please check that it has been already set.")

    /**
     * Not injected but assigned in onCreateView, so any access before the first onCreateView
     * throws.
     */
    lateinit var presenter: TaskHistoryPresenter

    @Inject
    lateinit var interactor: ReportInteractor

    private var adapter: TaskHistoryAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TaskHistoryBinding.inflate(inflater, container, false)
        // Hilt injects interactor when the fragment attaches, which happens before this call.
        presenter = TaskHistoryPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        presenter.stopSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter outlives the view, so items loaded earlier reappear at once when the view is
        // recreated from the back stack.
        if (adapter == null) {
            adapter = TaskHistoryAdapter()
        }

        binding.taskDetailsHistoryList.apply {
            adapter = this@TaskHistoryFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }
        binding.swipe.setOnRefreshListener {
            reload()
        }
    }

    override fun reload() {
        presenter.getObjectRepairs(taskId)
    }

    override fun showData(data: List<TaskEntity2>) {
        adapter?.setItems(data)

        // An empty list shows both empty-state views; any item hides them.
        binding.emptyView.isVisible = data.isEmpty()
        binding.emptyImageView.isVisible = data.isEmpty()
    }

    override fun showProgress() {
        binding.swipe.isRefreshing = true
    }

    override fun hideProgress() {
        binding.swipe.isRefreshing = false
    }

    override fun onItemClicked(item: TaskEntity2, view: View?) {
    }

    companion object {
        private const val KEY_TASK_ID = "KEY_TASK_ID"
        private const val TAG = "TASK_DETAIL_HISTORY"

        fun newInstance(taskId: String): TaskHistoryFragment {
            return TaskHistoryFragment().also {
                it.arguments = Bundle().apply {
                    putString(KEY_TASK_ID, taskId)
                }
            }
        }
    }
}
