/*
 * Loads the URL from the intent into a WebView with JavaScript and DOM storage on, and passes the
 * task id from the intent to a presenter built in onCreate. The presenter answers through the
 * ConfiguratorView methods. A message becomes a toast. A missing task closes the screen. Log-out
 * opens the auth screen and finishes this one. Subscriptions stop in onDestroy, before the
 * superclass call.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.ConfiguratorInteractor
import ru.renrador.calmetia.presenters.tasks.details.ConfiguratorPresenter
import ru.renrador.calmetia.ui.auth.AuthActivity
import ru.renrador.calmetia.util.Navigation
import ru.renrador.calmetia.util.toast

@AndroidEntryPoint(AppCompatActivity::class)
class ConfiguratorActivity : Hilt_ConfiguratorActivity(), ConfiguratorView {

    @Inject
    lateinit var interactor: ConfiguratorInteractor

    lateinit var presenter: ConfiguratorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_configurator)
        // Built only after super.onCreate, where Hilt fills the injected interactor.
        presenter = ConfiguratorPresenter(interactor, this)

        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.webChromeClient = WebChromeClient()
        // A missing extra loads an empty URL rather than throwing.
        webView.loadUrl(intent.getStringExtra(KEY_CONFIGURATOR_URL) ?: "")

        // A missing task id reaches the presenter as an empty string.
        presenter.getTaskRepeat(intent.getStringExtra(KEY_TASK_ID) ?: "")
    }

    override fun onDestroy() {
        presenter.stopSubscriptions()
        super.onDestroy()
    }

    override fun showMessage(res: Int) {
        toast(getString(res))
    }

    override fun taskNotFound() {
        finish()
    }

    override fun logOut() {
        Navigation.startAnimated(this, AuthActivity.createIntent(this), true)
    }

    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_CONFIGURATOR_URL = "KEY_CONFIGURATOR_URL"
    }
}
