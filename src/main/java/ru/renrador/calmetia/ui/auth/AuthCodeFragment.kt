package ru.renrador.calmetia.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calmetia.util.DateUtils2
import app.calmetia.util.FragmentNavigator
import app.calmetia.util.PrefsStore
import domain.AuthInteractor
import app.ui.binding.NumericKeypadBinding
import auth.PhoneAuthPresenter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.TaskActivity

@AndroidEntryPoint
class AuthCodeFragment : BaseFragment(), AuthView {

    companion object {
        private const val KEY_PHONE = "key_phone"
        private const val KEY_RETRY = "key_retry"
        private const val TAG = "AUTH_CODE"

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

    private var _binding: NumericKeypadBinding? = null
    private val binding get() = _binding!!

    lateinit var presenter: PhoneAuthPresenter

    private val phone: String
        get() {
            return arguments?.getString(KEY_PHONE) ?: ""
        }

    private val retry: Int
        get() {
            // getInt already yields 0 for a missing key; the elvis only covers absent arguments.
            return arguments?.getInt(KEY_RETRY) ?: 0
        }

    private var countdown: Disposable? = null

    private fun startTimer(seconds: Int) {
        countdown?.dispose()
        // interval emits 0 at once, and takeUntil completes after the tick where count equals
        // seconds. For seconds = 3 the hint shows 3, 2, 1, 0 and then onComplete runs; for 0 it
        // completes on the first tick.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
            .takeUntil { count: Long -> seconds - count == 0L }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { count ->
                    val remains = (seconds - count).toInt()
                    binding.hintText?.text = getString(R.string.wait_resend, remains)
                },
                {},
                {
                    // Cleared so that stopTimer after completion has nothing left to dispose.
                    countdown = null
                    binding.actionButton?.isEnabled = true
                    binding.hintText?.text = getString(R.string.no_code)
                },
            )
    }

    private fun stopTimer() {
        countdown?.dispose()
    }

    /**
     * Set to false once a full-length code has been submitted, so it is confirmed at most once
     * until the length changes again.
     */
    private var codeChanged = true

    private val completedTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Submits automatically when the input reaches the configured code length; no button
            // press is needed.
            if ((s?.length ?: 0) == resources.getInteger(R.integer.single_auth_code_length)) {
                if (codeChanged) {
                    codeChanged = false
                    val phone = DateUtils2.normalizePhone(this@AuthCodeFragment.phone)
                    val code = binding.codeInput.text.toString()
                    presenter.confirmCode(phone, code)
                }
            } else {
                // Any shorter or longer input re-arms submission and clears the previous error
                // text.
                codeChanged = true
                binding.subtitleText?.text = ""
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun getFragmentTag() = TAG

    override fun getTitle() = ""

    override fun hideProgress() {
        binding.actionButton?.visibility = View.VISIBLE
        binding.loadingBar?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = NumericKeypadBinding.inflate(inflater, container, false)
        presenter = PhoneAuthPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown must be disposed before the binding is nulled, because its callbacks read
        // binding and would throw afterwards.
        stopTimer()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The watcher is attached only while resumed, so text changes made while paused never
        // trigger a submission.
        binding.codeInput.removeTextChangedListener(completedTextWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.codeInput.requestFocus()
        binding.codeInput.addTextChangedListener(completedTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first countdown runs for the seconds passed in by the phone screen.
        startTimer(retry)
        binding.titleText.text = phone
        binding.actionButton.setOnClickListener {
            presenter.requestCode(DateUtils2.normalizePhone(phone))
        }
    }

    override fun restartTimer(seconds: Int) {
        binding.actionButton?.isEnabled = false
        startTimer(seconds)
    }

    override fun showAuthError(messageResource: Int) {
        val rawMessage = getString(messageResource)
        // Only the part before the first "<br />" is shown; for example "A<br />B" becomes "A".
        val endingAt = rawMessage.indexOf("<br />")
        val cleanMessage = if (endingAt > -1) rawMessage.substring(0, endingAt) else rawMessage
        binding.subtitleText?.visibility = View.VISIBLE
        binding.subtitleText?.text = Html.fromHtml(cleanMessage)
    }

    override fun showProgress() {
        binding.actionButton?.visibility = View.INVISIBLE
        binding.loadingBar?.visibility = View.VISIBLE
    }

    /**
     * Non-null data is a new resend countdown in seconds; null means the code was accepted and the
     * task screen opens.
     */
    override fun success(data: Int?) {
        if (data != null) {
            binding.subtitleText?.text = Html.fromHtml(getString(R.string.code_sent))
            binding.subtitleText?.visibility = View.VISIBLE
            restartTimer(data)
        } else {
            // The fragment may already be detached when the result arrives; in that case nothing
            // is launched.
            val context = this.activity ?: return
            FragmentNavigator.launch(context, TaskActivity.createIntent(context), true)
        }
    }
}
