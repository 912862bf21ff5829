package ru.renrador.calmetia.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.auth.adapters.ServerAdapter

import app.entities.ServerItem

import app.ui.binding.ServerSelectorBinding

import auth.ItemsPresenter

import serverlist.ItemsInteractor

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renrador.calmetia.R

import util.getFormattedAppVersion

@AndroidEntryPoint
class ServerSelectorFragment : Hilt_ServerSelectorFragment(), AuthDataView {

    @Inject
    lateinit var interactor: ItemsInteractor

    private var _binding: ServerSelectorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    lateinit var presenter: ItemsPresenter

    private val adapter: ServerAdapter by lazy { ServerAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ServerSelectorBinding.inflate(inflater, container, false)
        // Built once Hilt has injected interactor, and rebuilt for every new view, so each view
        // gets a fresh presenter.
        presenter  = ItemsPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvServerSelector.layoutManager = LinearLayoutManager(activity)
        binding.rvServerSelector.setHasFixedSize(true)
        binding.rvServerSelector.adapter = adapter
        // Pull-to-refresh and the first load below both go through loadItems.
        binding.swlServerSelector.setOnRefreshListener { presenter.loadItems() }

        binding.tvServerSelectorVersion.text = requireActivity().getFormattedAppVersion()
        presenter.loadItems()
    }

    override fun showData(data: List<ServerItem>) {
        adapter.setItems(data)
    }

    override fun showProgress() {
        binding.swlServerSelector.isRefreshing = true
    }

    override fun hideProgress() {
        binding.swlServerSelector.isRefreshing = false
    }

    override fun getTitle(): String =
        getString(R.string.auth_server_selector)

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun onItemClicked(item: ServerItem, view: View?) {
        // The URL is opened before the adapter is told about the clicked item.
        presenter.openUrl(item.url)
        adapter.updateItem(item)
    }

    companion object {
        private const val TAG = "SERVER_SELECTOR"

        fun newInstance() = ServerSelectorFragment().apply {
            // An empty Bundle keeps arguments non-null for this fragment.
            arguments = Bundle()
        }
    }
}
