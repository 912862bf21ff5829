/*
 * Lets the user enter a one-time code for a phone number passed in the arguments, and ask for it
 * again after a countdown. A text watcher submits the code through AuthPresenter as soon as it
 * reaches the configured length, and the button requests a new code. The presenter answers through
 * the AuthView callbacks: progress, errors, a new wait that restarts the countdown, or a null
 * result that opens the task screen. The countdown and the watcher follow the view and resume
 * lifecycle, so both stop before the binding is cleared.
 */
package ru.renrador.calmetia.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calmetia.util.FragmentNavigator
import app.calmetia.util.PrefsStore
import ru.renrador.calmetia.interactors.auth.AuthInteractor
import ru.renrador.calmetia.databinding.FragmentAuthCodeBinding
import ru.renrador.calmetia.presenters.auth.AuthPresenter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.BaseFragment
import ru.renrador.calmetia.ui.tasks.TaskActivity
import ru.renrador.calmetia.util.formatPhoneToE164

@AndroidEntryPoint(BaseFragment::class)
class AuthCodeFragment : Hilt_AuthCodeFragment(), AuthView {

    companion object {
        private const val KEY_PHONE = "key_phone"
        private const val KEY_RETRY = "key_retry"
        private const val TAG = "AUTH_CODE"

        /**
         * The retry argument is the number of seconds the resend countdown starts from when the
         * view is created.
         */
        fun newInstance(phone: String, retry: Int): AuthCodeFragment {
            val fragment = AuthCodeFragment()
            val args = Bundle()
            args.putString(KEY_PHONE, phone)
            args.putInt(KEY_RETRY, retry)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var interactor: AuthInteractor

    @Inject
    lateinit var preferenceManager: PrefsStore

    private var _binding: FragmentAuthCodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    lateinit var presenter: AuthPresenter

    private val phone: String
        get() {
            return arguments?.getString(KEY_PHONE) ?: ""
        }

    private val retry: Int
        get() {
            return arguments?.getInt(KEY_RETRY) ?: 0
        }

    private var countdown: Disposable? = null

    /**
     * Counts down once per second on the main thread. For example, 3 shows 3, 2, 1 and then 0,
     * because takeUntil lets the zero tick through before completing. Completion re-enables the
     * button and shows the no-code text. Any earlier countdown is disposed first, so two timers
     * cannot write to the same label.
     */
    private fun startTimer(seconds: Int) {
        countdown?.dispose()
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
            .takeUntil { count: Long -> seconds - count == 0L }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { count ->
                    val remains = (seconds - count).toInt()
                    binding.timer?.text = getString(R.string.wait_resend, remains)
                },
                {},
                {
                    countdown = null
                    binding.button?.isEnabled = true
                    binding.timer?.text = getString(R.string.no_code)
                },
            )
    }

    private fun stopTimer() {
        countdown?.dispose()
    }

    /**
     * Stops the same code from being sent twice. It is cleared once a full-length code is
     * submitted, and set again only when the length changes, which also clears the status line.
     */
    private var codeChanged = true

    private val completedTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if ((s?.length ?: 0) == resources.getInteger(R.integer.single_auth_code_length)) {
                if (codeChanged) {
                    codeChanged = false
                    // The phone is converted to E.164 before sending, the same form the resend
                    // request in onViewCreated uses.
                    val phone = this@AuthCodeFragment.phone.formatPhoneToE164()
                    val code = binding.code.text.toString()
                    presenter.sendCode(phone, code)
                }
            } else {
                codeChanged = true
                binding.status?.text = ""
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override val fragmentTag = TAG

    override val title = ""

    override fun hideProgress() {
        binding.button?.visibility = View.VISIBLE
        binding.progress?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAuthCodeBinding.inflate(inflater, container, false)
        // The presenter is rebuilt with each view, so it reports to the view instance that is
        // currently shown.
        presenter = AuthPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before the binding is nulled matters, because pending timer ticks dereference
        // the binding and would throw once it is null.
        stopTimer()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        binding.code.removeTextChangedListener(completedTextWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.code.requestFocus()
        // Adding the watcher here and removing it in onPause keeps one watcher registered however
        // often the fragment resumes. It also means no code is submitted while the fragment is
        // paused.
        binding.code.addTextChangedListener(completedTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        // Asks the presenter to drop its ongoing requests whenever the fragment stops.
        presenter.stopSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The countdown starts from the retry seconds in the arguments. A missing value gives 0,
        // which completes on the first tick and enables the button at once.
        startTimer(retry)
        binding.phone.text = phone
        binding.button.setOnClickListener {
            presenter.getCode(phone.formatPhoneToE164())
        }
    }

    override fun restartTimer(seconds: Int) {
        // Disabled here and re-enabled only when the countdown in startTimer completes.
        binding.button?.isEnabled = false
        startTimer(seconds)
    }

    override fun showAuthError(messageResource: Int) {
        val rawMessage = getString(messageResource)
        // Only the text before the first "<br />" is shown, so "Wrong code<br />Try again"
        // displays "Wrong code". A message without the marker is shown whole.
        val endingAt = rawMessage.indexOf("<br />")
        val cleanMessage = if (endingAt > -1) rawMessage.substring(0, endingAt) else rawMessage
        binding.status?.visibility = View.VISIBLE
        binding.status?.text = Html.fromHtml(cleanMessage)
    }

    override fun showProgress() {
        binding.button?.visibility = View.INVISIBLE
        binding.progress?.visibility = View.VISIBLE
    }

    override fun success(data: Int?) {
        // A non-null result is shown as "code sent" and used as the new countdown length in
        // seconds. A null result leads to the task screen instead.
        if (data != null) {
            binding.status?.text = Html.fromHtml(getString(R.string.code_sent))
            binding.status?.visibility = View.VISIBLE
            restartTimer(data)
        } else {
            // Returns without navigating if the fragment is no longer attached to an activity.
            val context = this.activity ?: return
            FragmentNavigator.startAnimated(context, TaskActivity.createIntent(context), true)
        }
    }
}
