/*
 * Checks the HTTP stack that NetworkModule builds from PreferenceManager values. Two MockWebServer
 * instances stand in for the current server and for the backends list. setUp writes their
 * addresses and an API token into preferences before any client is created. One test follows an
 * AuthApi call to the current server and reads the headers it carries. The other shows that the
 * meta backends call goes to the separate backends address and leaves the current server
 * untouched.
 */
package ru.renrador.calmetia.di

import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renrador.calmetia.di.network.NetworkModule
import ru.renrador.calmetia.util.Constants
import ru.renrador.calmetia.util.PreferenceManager

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private val server = MockWebServer()
    private val backends = MockWebServer()
    private lateinit var preferences: PreferenceManager

    @Before
    fun setUp() {
        server.start()
        backends.start()
        preferences = PreferenceManager(ApplicationProvider.getApplicationContext())
        preferences.setString(Constants.PREFERENCE_CURRENT_SERVER, server.url("").toString().trimEnd('/'))
        preferences.setString(Constants.PREFERENCE_API_TOKEN, "token-1")
        // Unlike the server address, this value is a full endpoint address, path included.
        preferences.setString(Constants.PREFERENCE_BACKENDS_URL, backends.url("/api/v1.0/meta/backends").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        backends.shutdown()
    }

    @Test
    fun requestsGoToTheCurrentServerWithTheAppHeaders() {
        val module = NetworkModule()
        val authApi = module.provideAuthApi(module.provideRetrofit(module.provideOkHttpClient(preferences), preferences))
        server.enqueue(MockResponse().setBody("""{"show_tasks_archive": true}"""))

        authApi.userSetting().blockingGet()

        val request = server.takeRequest()
        assertEquals("/api/v1.0/user/me", request.path)
        assertEquals("android:1.2.20250923", request.getHeader("X-App-Ver"))
        assertEquals("calmetia", request.getHeader("X-CalmeTia-App-ID"))
        assertEquals("en", request.getHeader("X-App-Lang"))
        assertEquals("token-1", request.getHeader("X-API-Token"))
    }

    @Test
    fun backendsListGoesToTheBackendsAddress() {
        val module = NetworkModule()
        val metaApi = module.provideMetaApi(module.provideRetrofit(module.provideOkHttpClient(preferences), preferences))
        backends.enqueue(MockResponse().setBody("""{"backends": []}"""))

        metaApi.getBackendsInfo().blockingGet()

        assertEquals("/api/v1.0/meta/backends", backends.takeRequest().path)
        // A requestCount of zero shows that the backends call did not also reach the current
        // server.
        assertEquals(0, server.requestCount)
    }
}
