/*
 * Checks that TestWebViewActivity is declared in the manifest and, on start, loads its login page
 * with JavaScript enabled.
 */
package ru.renrador.calmetia.report

import android.content.ComponentName
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.test.TestWebViewActivity

@RunWith(RobolectricTestRunner::class)
class TestWebViewActivityTest {

    @Test
    fun declaredAndLoadsItsPage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // getActivityInfo throws NameNotFoundException when the activity is not declared, which
        // fails the test.
        context.packageManager.getActivityInfo(ComponentName(context, TestWebViewActivity::class.java), 0)

        val activity = Robolectric.buildActivity(TestWebViewActivity::class.java).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webView)
        // The WebView shadow records the last url passed to loadUrl.
        assertEquals("https://portal.example/login/", shadowOf(webView).lastLoadedUrl)
        assertEquals(true, webView.settings.javaScriptEnabled)
    }
}
