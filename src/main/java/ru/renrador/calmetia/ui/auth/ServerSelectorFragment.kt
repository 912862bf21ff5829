/*
 * Shows a refreshable list of backend servers during authentication and saves the one the user
 * taps. onCreateView builds the presenter from the injected interactor and this fragment. The
 * fragment also acts as the ServerSelectorView, so showProgress and hideProgress toggle the
 * swipe-refresh spinner and showData hands the list to the adapter. A tap passes the item's url to
 * the presenter, then refreshes that row. Subscriptions stop in onStop, and the binding is dropped
 * in onDestroyView.
 */
package ru.renrador.calmetia.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import ru.renrador.calmetia.ui.auth.adapters.ServerSelectorAdapter

import ru.renrador.calmetia.entities.BackendInfoEntity

import ru.renrador.calmetia.databinding.FragmentServerSelectorBinding

import ru.renrador.calmetia.presenters.auth.ServerSelectorPresenter

import ru.renrador.calmetia.interactors.auth.ServerSelectorInteractor

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.BaseFragment

import ru.renrador.calmetia.util.getFormattedAppVersion

@AndroidEntryPoint(BaseFragment::class)
class ServerSelectorFragment : Hilt_ServerSelectorFragment(), ServerSelectorView {

    @Inject
    lateinit var interactor: ServerSelectorInteractor

    private var _binding: FragmentServerSelectorBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreateView, so touching it before a view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ServerSelectorPresenter

    /**
     * Lazy, so one adapter is kept for the fragment's lifetime and reused when the view is
     * recreated.
     */
    private val adapter: ServerSelectorAdapter by lazy { ServerSelectorAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentServerSelectorBinding.inflate(inflater, container, false)
        // A new presenter is built each time the view is created.
        presenter  = ServerSelectorPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Nothing here restarts them in onStart; data is loaded again only on pull-to-refresh or
        // when the view is recreated.
        presenter.stopSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvServerSelector.layoutManager = LinearLayoutManager(activity)
        binding.rvServerSelector.setHasFixedSize(true)
        binding.rvServerSelector.adapter = adapter
        // Pull-to-refresh runs the same load as the first display.
        binding.swlServerSelector.setOnRefreshListener { presenter.getBackendsInfo() }

        binding.tvServerSelectorVersion.text = requireActivity().getFormattedAppVersion()
        // Initial load, started only after the list and refresh listener are wired.
        presenter.getBackendsInfo()
    }

    override fun showData(data: List<BackendInfoEntity>) {
        adapter.setItems(data)
    }

    override fun showProgress() {
        binding.swlServerSelector.isRefreshing = true
    }

    override fun hideProgress() {
        binding.swlServerSelector.isRefreshing = false
    }

    override val title: String
        get() = getString(R.string.auth_server_selector)

    override val fragmentTag: String
        get() = TAG

    override fun onItemClicked(item: BackendInfoEntity, view: View?) {
        presenter.saveServer(item.url)
        // The server is saved first, then the row is redrawn for the clicked item.
        adapter.updateItem(item)
    }

    companion object {
        private const val TAG = "SERVER_SELECTOR"

        fun newInstance() = ServerSelectorFragment().apply {
            arguments = Bundle()
        }
    }
}
