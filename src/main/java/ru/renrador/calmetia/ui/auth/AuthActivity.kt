/*
 * Hosts the sign-in flow: it inflates its layout and, on a fresh start, opens the phone entry
 * screen. Later steps are swapped in by those fragments calling showFragment on it.
 */
package ru.renrador.calmetia.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class AuthActivity : Hilt_AuthActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AuthActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // Skipped when state is restored, because the system then brings back the fragment already
        // shown, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            navigation.navigateToWithOptions(this, AuthPhoneFragment.newInstance(), false, false, true)
        }
    }
}
