/*
 * Shows a task's object details (cameras, customers, parts and photos) as one list and keeps it
 * fresh by polling while the screen is visible. onResume calls reload, which restarts a
 * CountDownTimer that asks the presenter for data every 10 seconds. The presenter answers through
 * showData, update and the progress callbacks. onPause cancels the timer and stops the presenter's
 * subscriptions. Taps are routed by item type to another activity, a dialog or a presenter
 * command. The presenter is built in onCreateView, so it exists before onResume first starts
 * polling.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.ui.tasks.details.adapters.TaskObjectAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import ru.renrador.calmetia.ui.list.ExpandableTitle
import ru.renrador.calmetia.ui.list.ItemDivider
import ru.renrador.calmetia.ui.list.ViewType as ListItem
import dagger.hilt.android.AndroidEntryPoint
import ru.renrador.calmetia.databinding.FragmentTaskDetailsObjectBinding as TaskObjectBinding
import ru.renrador.calmetia.ui.dialogs.CustomDialog as ConfirmationDialogFragment
import ru.renrador.calmetia.entities.AddCamera as AddCameraItem
import ru.renrador.calmetia.entities.CameraShortEntity
import ru.renrador.calmetia.entities.CustomerEntity
import ru.renrador.calmetia.entities.PartEntity
import ru.renrador.calmetia.entities.TaskPhotoEntity
import ru.renrador.calmetia.entities.TaskPhotoEntityViewWrapper
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor as ReportInteractor
import javax.inject.Inject
import ru.renrador.calmetia.presenters.tasks.details.TaskObjectPresenter as ArmingPresenter
import ru.renrador.calmetia.Colors
import ru.renrador.calmetia.Ids
import ru.renrador.calmetia.Strings
import ru.renrador.calmetia.models.CustomerRole
import ru.renrador.calmetia.models.PartStatus
import ru.renrador.calmetia.ui.camera.CameraActivity
import ru.renrador.calmetia.ui.tasks.details.photo.TaskPhotoActivity
import ru.renrador.calmetia.util.Navigation as FragmentNavigator
import ru.renrador.calmetia.util.PreferenceManager as PrefsStore

@AndroidEntryPoint(BaseDetailsFragment::class)
class TaskObjectFragment : Hilt_TaskObjectFragment(), TaskObjectView {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: TaskObjectBinding? = null
    private val binding get() = _binding!!

    /**
     * Records whether the timer is running, so startTimer cancels a running loop before restarting
     * and stopTimer cancels only when needed.
     */
    private var timerStarted: Boolean = false

    /**
     * Holds the photos from the latest showData, passed whole to the photo viewer together with
     * the tapped photo.
     */
    private var photos: ArrayList<TaskPhotoEntity> = arrayListOf()

    /**
     * Survives view recreation: it is created once in onViewCreated and attached to each new
     * RecyclerView, keeping its items and expanded state.
     */
    private var adapter: TaskObjectAdapter? = null

    @Inject
    lateinit var interactor: ReportInteractor

    @Inject
    lateinit var preferenceManager: PrefsStore

    /**
     * Built by hand rather than injected because it needs this fragment as its view; it is
     * replaced each time the view is created.
     */
    lateinit var presenter: ArmingPresenter

    override val fragmentTag = TAG

    /**
     * Returns an empty string when the fragment is detached instead of throwing.
     */
    override fun getStringFromResources(resId: Int): String = activity?.getString(resId) ?: ""

    override val title get() = getString(Strings.task_details_object_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TaskObjectBinding.inflate(inflater, container, false)
        presenter = ArmingPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // The timer is cancelled first so no tick starts a new request after subscriptions are
        // stopped.
        stopTimer()
        presenter.stopSubscriptions()
    }

    override fun onResume() {
        super.onResume()

        // Every return to the foreground restarts polling, which also triggers an immediate load.
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (adapter == null) {
            adapter = TaskObjectAdapter(this, object : OnConfiguratorSelected {
                override fun selected(url: String, taskId: String) {
                    // Below Android N the configurator URL goes to any app that handles
                    // ACTION_VIEW; from N on it opens in ConfiguratorActivity with the task id and
                    // URL as extras.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)

                        startActivity(intent)
                    } else {

                        val intent = Intent(requireContext(), ConfiguratorActivity::class.java)
                        intent.putExtra("KEY_TASK_ID", taskId)
                        intent.putExtra("KEY_CONFIGURATOR_URL", url)
                        FragmentNavigator.startAnimated(requireContext(), intent, true) // open new activity
                    }
                }
            })
        }

        binding.taskDetailsObjectList.adapter = adapter
        binding.taskDetailsObjectList.layoutManager = LinearLayoutManager(activity)
        binding.taskDetailsObjectList.addItemDecoration(ItemDivider(requireActivity(), colorRes = Colors.divider))

        binding.swipe.setOnRefreshListener {
            // Pull-to-refresh restarts the polling loop; the spinner stays on until the presenter
            // calls hideProgress().
            binding.swipe.isRefreshing = true
            reload()
        }
    }

    override fun onItemClicked(item: ListItem, view: View?) {
        // on Expandable title - expand or collapse the child items
        if (item is ExpandableTitle) {
            if (item.isExpanded) {
                adapter?.collapseTitle(item)
            } else {
                adapter?.expandTitle(item)
            }
            return
        }

        // Only an information, deny or grant dialog falls through to showDialog; every other
        // branch acts and returns early.
        val dialog = when (item) {

            is CameraShortEntity -> {
                val ctx = activity ?: return
                val intent = CameraActivity.createCameraIntent(ctx, getTaskId(), item.id)
                FragmentNavigator.startAnimated(ctx, intent, false)
                return
            }

            is AddCameraItem -> {
                // Adding a camera is allowed only when this task's id equals the id stored as the
                // task in work; otherwise a dialog explains the refusal.
                if(!isTaskInWork()) {
                    ConfirmationDialogFragment.Builder(requireActivity())
                        .title(getString(Strings.task_object_adding_camera_title))
                        .message(getString(Strings.task_object_adding_camera_refuse))
                        .build()
                } else {
                    val ctx = activity ?: return
                    val intent = CameraActivity.createIntent(ctx, getTaskId())
                    FragmentNavigator.startAnimated(ctx, intent, false)
                    return
                }
            }

            is CustomerEntity -> {
                when(view?.id){

                    // Callphone
                    Ids.customer_phone -> {
                        // The dialer is opened with whatever number the tapped TextView shows;
                        // with no dialer app a toast is shown instead.
                        val uri = Uri.parse("tel:" + (view as TextView).text)
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        try {
                            startActivity(intent)
                        } catch (s: ActivityNotFoundException) {
                            Toast.makeText(requireContext(), getString(Strings.dialer_not_found), Toast.LENGTH_SHORT).show()
                        }
                        return
                    }

                    // Manage MyAlarm access
                    Ids.myalarm_access -> {
                        if (!item.isButtonEnabled()) {
                            Toast.makeText(requireContext(), getString(Strings.task_not_started_message), Toast.LENGTH_SHORT).show()
                            return
                        }
                        // A non-null myalarmRole means the customer already has access, so the tap
                        // offers to deny it; a null role leads to the grant dialog, but only for a
                        // valid phone.
                        item.myalarmRole?.run {
                            ConfirmationDialogFragment.Builder(requireActivity())
                                .message(getString(Strings.task_dialog_deny_access_message))
                                .setPositiveButton(getString(Strings.task_dialog_deny_access_positive)) {
                                    FirebaseAnalytics.getInstance(requireContext()).logEvent("disable_user_from_myalarm", Bundle())
                                    presenter.denyAccessToObject(getTaskId(), item)
                                }
                                .setNegativeButton {
                                    FirebaseAnalytics.getInstance(requireContext()).logEvent("cancel_disable_user_from_myalarm", Bundle())
                                }
                                .build()
                        } ?: run {
                            if (!item.isPhoneEnabled()) {
                                Toast.makeText(requireContext(), getString(Strings.invalid_phone_message), Toast.LENGTH_SHORT).show()
                                return
                            } else {
                                ConfirmationDialogFragment.GrantAccessBuilder(
                                    requireActivity(),
                                    {
                                        // Here this is the dialog's content view, from which the
                                        // chosen role is read; if neither radio button is checked,
                                        // the lambda throws.
                                        val view: View = this
                                        val rbCustomerRoleAdmin: RadioButton = view.findViewById(Ids.role_admin)
                                        val roleUser: RadioButton = view.findViewById(Ids.role_user)

                                        val customerRole = when {
                                            rbCustomerRoleAdmin.isChecked -> CustomerRole.ADMIN
                                            roleUser.isChecked -> CustomerRole.USER
                                            else -> throw IllegalArgumentException("Customer role can be only admin or user")
                                        }

                                        FirebaseAnalytics.getInstance(requireContext()).logEvent("invite_user_to_myalarm", Bundle())
                                        // The phone is normalised before sending, e.g.
                                        // "89001234567" becomes "+79001234567".
                                        item.customerPhone = getCorrectCustomerPhone(item.customerPhone)
                                        presenter.grantAccessToObject(getTaskId(), item, customerRole)
                                    },
                                    { FirebaseAnalytics.getInstance(requireContext()).logEvent("cancel_invite_user_to_myalarm", Bundle()) }
                                ).build()
                            }
                        }
                    }
                    else -> return
                }
            }

            is PartEntity -> {
                // A tap toggles the part: an armed part is disarmed and a disarmed one armed.
                // ARMING and DISARMING are ignored, so repeated taps during a request send no
                // second command.
                if (item.status == PartStatus.ARM) {
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("object_disarm_part", Bundle())
                    presenter.disarmPart(getTaskId(), item)
                    return
                } else if (item.status == PartStatus.DISARM) {
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("object_arm_part", Bundle())
                    presenter.armPart(getTaskId(), item)
                    return
                } else {
                    return
                }
            }

            is TaskPhotoEntity -> {
                // The viewer gets the full photo list from the last load, so it can page from the
                // tapped photo to the others.
                FragmentNavigator.startAnimated(requireActivity(), TaskPhotoActivity.newIntent(requireActivity(), photos, item))
                return
            }

            else -> return
        }

        showDialog(dialog)
    }

    override fun update(item: ListItem) {
        adapter?.updateItem(item)
    }

    /**
     * Puts the item into a transitional state while a request runs: a customer's role becomes
     * CHANGING, with the old role saved in previousRole; an ARM part becomes DISARMING and a
     * DISARM part becomes ARMING.
     */
    override fun showProgress(item: ListItem) {
        if (item is CustomerEntity) {
            item.previousRole = item.myalarmRole
            item.myalarmRole = CustomerRole.CHANGING
        } else if (item is PartEntity) {
            if (item.status == PartStatus.ARM) {
                item.status = PartStatus.DISARMING
            } else if (item.status == PartStatus.DISARM) {
                item.status = PartStatus.ARMING
            }
        }

        update(item)
    }

    /**
     * Undoes showProgress: the customer's saved role is restored, ARMING goes back to DISARM and
     * DISARMING back to ARM. An item already updated to a final state is left unchanged apart from
     * the redraw.
     */
    override fun hideProgress(item: ListItem) {
        if (item is CustomerEntity) {
            item.myalarmRole = item.previousRole
        } else if (item is PartEntity) {
            if (item.status == PartStatus.ARMING) {
                item.status = PartStatus.DISARM
            } else if (item.status == PartStatus.DISARMING) {
                item.status = PartStatus.ARM
            }
        }

        update(item)
    }

    override fun showProgress() {
        // do nothing, just a stub
    }

    /**
     * Called by the presenter after a load to stop the pull-to-refresh spinner.
     */
    override fun hideProgress() {
        binding.swipe.isRefreshing = false
    }

    // Converts an 11-digit number with a leading "8" to the "+7" form
    private fun getCorrectCustomerPhone(customerPhone: String): String {
        return if (customerPhone.startsWith("8") && customerPhone.length == 11) {
            customerPhone.replaceFirst("8", "+7")
        } else {
            customerPhone
        }
    }

    /**
     * Throws if the fragment was created without the task id argument that newInstance sets.
     */
    private fun getTaskId(): String = (arguments?.getString("KEY_TASK_ID") ?: throw IllegalArgumentException("Task id can't be null. Please check that it has been already set."))

    /**
     * Compares this fragment's task id with the one stored under the preference key; a missing
     * argument matches only a missing preference.
     */
    private fun isTaskInWork() = arguments?.getString("KEY_TASK_ID") == preferenceManager.getString("preference_task_in_work_id")

    override fun reload() {
        startTimer()
    }

    /**
     * Photos are rebuilt from the new list: they are cleared, then taken from the last
     * TaskPhotoEntityViewWrapper found. With no wrapper the list stays empty.
     */
    override fun showData(data: List<ListItem>) {
        adapter?.setItems(data)
        photos.clear()

        data.forEach {
            if (it is TaskPhotoEntityViewWrapper) {
                photos = ArrayList(it.photos.map { photo -> photo as TaskPhotoEntity })
            }
        }
    }

    private fun startTimer() {
        if (timerStarted) {
            // Cancelling first keeps a single polling loop; start() then restarts the countdown
            // from its full length.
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

    /**
     * With a Long.MAX_VALUE duration the countdown never ends in practice. onTick fires at start
     * and then about every 10000 ms, each time requesting the object data.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 10000) {
            override fun onTick(millisUntilFinished: Long) {
                presenter.getTaskObjectData(getTaskId())
            }

            override fun onFinish() { /* do nothing */
            }
        }

    companion object {
        private const val TAG = "TASK_DETAIL_OBJECT"

        /**
         * Stores the task id under the same key getTaskId and isTaskInWork read.
         */
        fun newInstance(taskId: String): TaskObjectFragment {
            val args = Bundle()
            val fragment = TaskObjectFragment()
            args.putString("KEY_TASK_ID", taskId)
            fragment.arguments = args
            return fragment
        }
    }
}
