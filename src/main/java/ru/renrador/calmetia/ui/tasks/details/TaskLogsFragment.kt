/*
 * Shows a task's action log as a paged, refreshable list. Resume and swipe-to-refresh call
 * pollActions for the first page, which arrives through showData. Scrolling near the end or
 * tapping a list item requests the next page with the cursor held in nextLog, and that page
 * arrives through addData. setNextLog stores the cursor back into the fragment arguments and tells
 * the adapter whether more pages exist. The adapter's reload item stops automatic paging until the
 * user taps it, and the presenter is rebuilt in each onCreateView and stopped in onPause.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.ui.tasks.details.adapters.TaskLogsAdapter as TaskLogDetailsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ru.renrador.calmetia.ui.list.ViewType as ListItem
import ru.renrador.calmetia.ui.list.LoadMoreScrollListener
import dagger.hilt.android.AndroidEntryPoint
import ru.renrador.calmetia.databinding.FragmentTaskLogsBinding as TaskLogsBinding
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor as ReportInteractor
import javax.inject.Inject
import app.tasks.details.TaskActionsPresenter
import ru.renrador.calmetia.R

@AndroidEntryPoint(BaseDetailsFragment::class)
class TaskLogsFragment : Hilt_TaskLogsFragment(), TaskLogsView {

    private var _binding: TaskLogsBinding? = null
    private val binding: TaskLogsBinding
        get() = _binding!!

    /**
     * Page cursor written by setNextLog; it reads as an empty string before any page arrives or
     * after a null cursor was stored.
     */
    private val nextLog: String
        get() = arguments?.getString(KEY_NEXT) ?: ""


    private val taskId: String
        get() = arguments?.getString(KEY_TASK_ID)
            ?: throw IllegalArgumentException("Task id can't be null. Please check that it has been already set.")

    private val taskEnabled: Boolean
        get() = arguments?.getBoolean(KEY_TASK_IS_ENABLED) ?: true

    override val fragmentTag: String
        get() = TAG

    override val title: String
        get() = getString(R.string.tab_chats)

    @Inject
    lateinit var interactor: ReportInteractor

    lateinit var presenter: TaskActionsPresenter

    private var adapter: TaskLogDetailsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless the host activity is a TaskDetailsActivity.
        binding.flBack.setOnClickListener {
            (activity as TaskDetailsActivity).onBackPressed()
        }

        val manager = LinearLayoutManager(activity)

        // Kept across view recreation so that loaded pages and paging state survive a return from
        // the back stack.
        if (adapter == null) {
            adapter = TaskLogDetailsAdapter(this)
        }

        binding.taskDetailsLogList.apply {
            adapter = this@TaskLogsFragment.adapter
            layoutManager = manager

            addOnScrollListener(
                LoadMoreScrollListener(
                    10,
                    manager,
                    {
                        // Requests the next page only while more items exist and no reload item is shown
                        if (this@TaskLogsFragment.adapter?.hasMore() == true) {

                            // While the reload item is visible, scrolling does not retry; the
                            // retry happens through onItemClicked instead.
                            if (this@TaskLogsFragment.adapter?.isReloadShown() == false) {
                                presenter.loadNextPage(taskId, nextLog)
                            }

                        }
                    },
                ),
            )
        }
        binding.swipe.setOnRefreshListener {
            reload()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TaskLogsBinding.inflate(inflater, container, false)
        presenter = TaskActionsPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        // Must run before _binding is set to null, since it reads binding.
        binding.taskDetailsLogList.clearOnScrollListeners()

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

    override fun reload() {
        presenter.pollActions(taskId)
    }

    /**
     * A non-empty cursor enables further paging, null means no more pages and turns on padding,
     * and an empty string disables paging without padding; for example "abc" gives hasMore true
     * and padding false.
     */
    override fun setNextLog(nextLog: String?) {
        adapter?.setHasMore(!nextLog.isNullOrEmpty())

        adapter?.setPaddingEnabled(nextLog == null)

        // Stored in the arguments so that the cursor is kept with the fragment's saved state.
        arguments?.putString(KEY_NEXT, nextLog)
    }

    override fun showData(data: List<ListItem>) {
        adapter?.setItems(data)

        binding.emptyView.isVisible = data.isEmpty()
        binding.emptyImageView.isVisible = data.isEmpty()
    }

    /**
     * Appends a next page, unlike showData, which replaces all items and toggles the empty-state
     * views.
     */
    override fun addData(data: MutableList<ListItem>) {
        adapter?.appendItems(data)
    }

    override fun showProgress() {
        binding.swipe.isRefreshing = true
    }

    override fun showReloadItem() {
        adapter?.showReload()
    }

    override fun hideProgress() {
        binding.swipe.isRefreshing = false
    }

    /**
     * The adapter is given this fragment as its listener; any item click shows the adapter's
     * progress and retries the next page with the stored cursor.
     */
    override fun onItemClicked(item: ListItem, view: View?) {
        adapter?.showProgress()
        presenter.loadNextPage(taskId, nextLog)
    }

    companion object {
        private const val KEY_TASK_ID = "KEY_TASK_ID"
        private const val KEY_TASK_IS_ENABLED = "KEY_TASK_IS_ENABLED"
        private const val KEY_NEXT = "KEY_NEXT"
        private const val TAG = "TASK_LOG_FRAGMENT"

        fun newInstance(taskId: String, taskIsEnabled: Boolean): TaskLogsFragment {
            return TaskLogsFragment().also {
                it.arguments = Bundle().apply {
                    putString(KEY_TASK_ID, taskId)
                    putBoolean(KEY_TASK_IS_ENABLED, taskIsEnabled)
                }
            }
        }
    }
}
