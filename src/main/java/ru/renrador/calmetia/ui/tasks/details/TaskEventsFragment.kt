/*
 * Lists a task's events page by page and keeps re-requesting them while the fragment is resumed.
 * The presenter delivers results through showData, addData and setNextEvent. The continuation
 * token from setNextEvent is kept in the fragment arguments and read back through nextEvent. That
 * read happens when a scroll nears the end or an item is tapped. onResume and swipe-to-refresh
 * both restart a CountDownTimer whose ticks fetch events again, and onPause stops the timer and
 * the presenter's subscriptions.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renrador.calmetia.ui.tasks.details.adapters.TaskEventsAdapter as TaskDetailsAdapter
import ru.renrador.calmetia.ui.list.ViewType as ListItem
import ru.renrador.calmetia.ui.list.LoadMoreScrollListener
import app.ui.binding.FragmentTaskEventsBinding
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor as ReportInteractor
import ru.renrador.calmetia.presenters.tasks.details.TaskEventsPresenter as ObjectEventsPresenter

import ru.renrador.calmetia.R

@AndroidEntryPoint(BaseDetailsFragment::class)
class TaskEventsFragment : Hilt_TaskEventsFragment(), TaskEventsView {

    private var _binding: FragmentTaskEventsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span.
     */
    private val binding get() = _binding!!

    /**
     * Only newInstance stores this argument, so a fragment created any other way throws on first
     * use.
     */
    private val taskId: String
        get() = arguments?.getString(KEY_TASK_ID) ?: throw IllegalArgumentException("Task id can't be null. Please check that it has been already set.")

    private val nextEvent: String
        get() = arguments?.getString(KEY_NEXT) ?: ""

    lateinit var presenter: ObjectEventsPresenter

    @Inject lateinit var interactor: ReportInteractor

    private var adapter: TaskDetailsAdapter? = null

    /**
     * Lets startTimer and stopTimer know whether a countdown is running, so it is cancelled only
     * when needed.
     */
    private var timerStarted = false

    // Polls for the latest events every 10 seconds while running
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 10000L) {
        override fun onTick(millisUntilFinished: Long) {
            // With Long.MAX_VALUE as the total, onFinish is effectively never reached and ticks
            // continue until cancel.
            presenter.getObjectEvents(taskId)
        }
        override fun onFinish() {}
    }

    override fun showData(data: List<ListItem>) {
        adapter?.let {
            it.setItems(data)
        }
        // The empty stub and empty state always share one visibility, shown only for an empty
        // list.
        binding.emptyStub.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyState.visibility = binding.emptyStub.visibility
    }

    override fun addData(data: MutableList<ListItem>) {
        adapter?.let {
            it.appendItems(data)
        }
    }

    override fun setNextEvent(nextEventString: String?) {
        adapter?.let {
            // "abc" gives more pages and no padding. "" gives no more pages and no padding. null
            // gives no more pages with padding enabled.
            it.setHasMore(nextEventString != null && nextEventString.isNotEmpty())
            it.setPaddingEnabled(nextEventString == null)
        }
        // Saved so that the next page request reads this token through nextEvent.
        arguments?.putString(KEY_NEXT, nextEventString)
    }

    override fun showProgress() {}

    override fun hideProgress() {
        // Ends the spinner that the swipe listener turned on.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showReloadItem() {
        adapter?.showReload()
    }

    override fun reload() = startTimer()

    /**
     * Any item click is treated as the reload tap: the adapter shows progress and the next page is
     * requested with the stored token.
     */
    override fun onItemClicked(item: ListItem, view: View?) {
        adapter?.showProgress()
        presenter.getMoreObjectEvents(taskId, nextEvent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTaskEventsBinding.inflate(inflater, container, false)
        presenter = ObjectEventsPresenter(interactor, this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(activity)
        val scrollListener = LoadMoreScrollListener(10, layoutManager) {
            adapter?.let {
                // Skips the request when no more pages exist or the reload item is shown, so a
                // failed page isn't re-requested on every scroll.
                if (it.hasMore() && !it.isReloadShown()) {
                    presenter.getMoreObjectEvents(taskId, nextEvent)
                }
            }
        }
        // The adapter outlives the view, so items already loaded are kept when the view is
        // recreated.
        if (adapter == null) {
            adapter = TaskDetailsAdapter(this@TaskEventsFragment)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            reload()
        }
    }

    private fun startTimer() {
        // Cancelling first means a restart begins a fresh countdown instead of running two.
        if (timerStarted) {
            timer.cancel()
        }
        timerStarted = true
        timer.start()
    }

    private fun stopTimer() {
        if (timerStarted) {
            timerStarted = false
            timer.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Polling starts each time the fragment becomes visible.
        reload()
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
        // Both the timer and the presenter's subscriptions stop while paused, so no results arrive
        // for a hidden view.
        presenter.stopSubscriptions()
    }

    override fun onDestroyView() {
        // The listeners are removed while the binding is still set, and _binding is cleared
        // afterwards.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
        _binding = null
    }

    override val title: String
        get() = getString(R.string.task_details_events_title)

    override val fragmentTag: String
        get() = TAG

    companion object {
        private const val TAG = "TASK_DETAIL_EVENTS"
        private const val KEY_TASK_ID = "KEY_TASK_ID"
        private const val KEY_NEXT = "KEY_NEXT"

        /**
         * The task id goes into the arguments bundle, which the taskId getter later reads.
         */
        fun newInstance(taskId: String): TaskEventsFragment {
            val bundle = Bundle()
            val fragment = TaskEventsFragment()
            bundle.putString(KEY_TASK_ID, taskId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
