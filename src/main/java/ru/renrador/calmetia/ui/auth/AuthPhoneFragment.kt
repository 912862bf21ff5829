/*
 * Collects a phone number through an on-screen keypad and asks for a sign-in code.
 * PhoneFormatWatcher formats the field while the user types, allows only "RU" numbers, and its
 * callback enables the button once enough digits are present. The button sends the number in E.164
 * form through AuthPresenter. On success, the activity shows AuthCodeFragment with the typed phone
 * and the returned seconds. The presenter is rebuilt with each view, and its subscriptions stop
 * whenever the fragment stops.
 */
package ru.renrador.calmetia.ui.auth

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import ru.renrador.calmetia.interactors.auth.AuthInteractor
import app.calmetia.util.PrefsStore
import ru.renrador.calmetia.databinding.FragmentAuthPhoneBinding
import phone.PhoneFormatter
import phone.PhoneFormatWatcher
import ru.renrador.calmetia.presenters.auth.AuthPresenter
import ru.renrador.calmetia.ui.BaseFragment
import ru.renrador.calmetia.util.formatPhoneToE164
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class AuthPhoneFragment : Hilt_AuthPhoneFragment(), AuthView {

    companion object {
        private const val TAG = "AUTH_PHONE"

        fun newInstance(): AuthPhoneFragment {
            val fragment = AuthPhoneFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var interactor: AuthInteractor

    @Inject
    lateinit var preferenceManager: PrefsStore

    private var _binding: FragmentAuthPhoneBinding? = null
    private val binding get() = _binding!!

    lateinit var presenter: AuthPresenter
    private var listener: PhoneFormatWatcher? = null

    override val fragmentTag = TAG

    /**
     * Counts the characters of the extracted value, so 11 passes and 10 does not.
     */
    private fun isPhoneCorrect(phone: String): Boolean {
        return phone.length >= 11
    }

    override val title = ""

    override fun hideProgress() {
        binding.button.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
    }

    override fun isRoot() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAuthPhoneBinding.inflate(inflater, container, false)
        presenter = AuthPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        binding.phone.requestFocus()
    }

    override fun onStop() {
        super.onStop()
        presenter.stopSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback runs on every formatting pass. Besides toggling the button, it sends one
        // specific input to the server selector.
        listener = PhoneFormatWatcher.create(binding.phone, true, false, null, object : PhoneFormatter.PhoneFormatListener {
            override fun onFormatted(correct: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                // An all-zero number opens the server selector instead of signing in
                if (extractedValue.formatPhoneToE164() == "00000000000") {
                    // The field is reset to "+" before the screen changes, so the value that
                    // triggered the switch does not stay in the field.
                    binding.phone.setText("+")
                    val activity = this@AuthPhoneFragment.requireActivity() as AuthActivity
                    activity.showFragment(ServerSelectorFragment.newInstance())
                }
                binding.button.isEnabled = isPhoneCorrect(extractedValue)
            }
        })
        listener?.setAllowedCountries(listOf("RU"))

        // The system keyboard is suppressed. The keypad view writes into the field through an
        // input connection created from that field.
        binding.phone.showSoftInputOnFocus = false
        binding.keyboard.setInputConnection(binding.phone.onCreateInputConnection(EditorInfo()))

        // The hint comes from the watcher, so it follows the same formatting as the typed text.
        binding.phone.hint = listener?.hint()

        binding.button.setOnClickListener {
            // The field holds formatted text, so it is converted to E.164 before being sent.
            presenter.getCode(binding.phone.text.toString().formatPhoneToE164())
        }
    }

    /**
     * No countdown runs on this screen, so this AuthView callback does nothing here.
     */
    override fun restartTimer(seconds: Int) {}

    override fun showAuthError(messageResource: Int) {
        // Unlike the code screen, the whole message is rendered, including anything after a "<br
        // />".
        binding.status.text = Html.fromHtml(getString(messageResource))
    }

    override fun showProgress() {
        binding.button.visibility = View.INVISIBLE
        binding.progress.visibility = View.VISIBLE
    }

    override fun success(data: Int?) {
        // The formatted text is passed on as it appears. The code screen displays it as is and
        // converts it to E.164 when requesting a new code, while data becomes its countdown start.
        val phone = binding.phone.text.toString()
        (this.activity as? AuthActivity)?.showFragment(AuthCodeFragment.newInstance(phone, data!!))
    }
}
