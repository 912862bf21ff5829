/*
 * Opens one WebView and configures it to run JavaScript with DOM storage and a wide viewport. It
 * then clears the view's history and cache and loads a fixed login page each time onCreate runs.
 */
package ru.renrador.calmetia.ui.test

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import ru.renrador.calmetia.ResourceGroupV
import ru.renrador.calmetia.ResourceGroupX

class TestWebViewActivity : AppCompatActivity() {
    // declaring a variable of type WebView
    private var webView: WebView? = null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(ResourceGroupX.activityTestWebView)
        // The layout must hold a WebView under this id, or the cast throws.
        webView = findViewById<View>(ResourceGroupV.webView) as WebView
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.clearHistory()
        webView?.settings?.setAllowContentAccess(true)
        webView?.requestFocus()
        webView?.settings?.useWideViewPort = true
        // Together with the wide viewport, this zooms out so that the page width fits the screen.
        webView?.settings?.loadWithOverviewMode = true
        // Without a chrome client, the WebView does not handle JavaScript dialogs or page
        // progress.
        webView?.webChromeClient = WebChromeClient()
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // clearing all the cache's
        webView?.clearCache(true)
        val url = "https://portal.example/login/"
        // No saved state is restored, so recreating the activity reloads the page from the start.
        webView?.loadUrl(url)
    }


}
