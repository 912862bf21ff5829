/*
 * Checks the Route and Call actions of the Info tab against apps registered in Robolectric's
 * package manager. The map apps found are offered in a chooser, or opened at once when there is
 * only one, and each gets a link in its own format built from the task's coordinates. The signed
 * navigator link is checked by verifying its signature with the public key rebuilt from the app's
 * private key resource. Missing apps and missing coordinates are refused.
 */
package ru.renrador.calmetia.details

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.security.KeyFactory
import java.security.Signature
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPublicKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity

@RunWith(RobolectricTestRunner::class)
class TaskInfoRouteTest : TaskDetailsScreen() {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Registers an activity <pkg>.Main that answers [action] on [scheme] links in the default
     * category, so intent queries for such links resolve to [pkg].
     */
    private fun install(pkg: String, action: String, scheme: String) {
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
    }

    private fun installMapApp(pkg: String) = install(pkg, Intent.ACTION_VIEW, "geo")

    private fun TaskDetailsActivity.route() = infoView<View>(R.id.route).performClick()

    /** Picks [pkg] in the navigator chooser and returns the link it was opened with. */
    private fun TaskDetailsActivity.routeWith(pkg: String): Intent {
        route()
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        // The chooser lists package names; exactly the three installed apps must appear, in any
        // order.
        val apps = chooser.listView.adapter.let { a -> (0 until a.count).map { a.getItem(it) as String } }
        assertEquals(setOf("com.google.android.apps.maps", "ru.dublgis.dgismobile", "ru.yandex.yandexnavi"), apps.toSet())
        shadowOf(chooser).clickOnItem(apps.indexOf(pkg))
        // The started intent must be aimed at the picked package, not left to the system.
        return shadowOf(this).nextStartedActivity.also { assertEquals(pkg, it.`package`) }
    }

    @Test
    fun routeOffersTheMapAppsFoundAndOpensThePickedOne() {
        logIn()
        listOf("com.google.android.apps.maps", "ru.dublgis.dgismobile", "ru.yandex.yandexnavi").forEach(::installMapApp)
        val screen = openInfo("T-1002")

        // The same point goes as latitude,longitude in the first link and as longitude,latitude in
        // the second.
        assertEquals("google.navigation:q=55.6612,37.5548", screen.routeWith("com.google.android.apps.maps").dataString)
        assertEquals("dgis://2gis.ru/routeSearch/rsType/car/to/37.5548,55.6612", screen.routeWith("ru.dublgis.dgismobile").dataString)

        val link = screen.routeWith("ru.yandex.yandexnavi").data!!
        // The signature is the last parameter, so everything before it is the text that was
        // signed.
        val unsigned = link.toString().substringBefore("&signature=")
        assertEquals("yandexnavi://build_route_on_map?lat_to=55.6612&lon_to=37.5548&zoom=14&client=YOUR_YANDEX_CLIENT_ID", unsigned)
        val key = KeyFactory.getInstance("RSA").generatePrivate(
            PKCS8EncodedKeySpec(Base64.decode(app.getString(R.string.yandex_key), Base64.DEFAULT))) as RSAPrivateCrtKey
        val verifier = Signature.getInstance("SHA256withRSA").apply {
            // An RSA CRT private key carries the modulus and public exponent, which is enough to
            // rebuild the public key for verifying.
            initVerify(KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(key.modulus, key.publicExponent)))
            update(unsigned.toByteArray())
        }
        // getQueryParameter undoes the URL encoding before the Base64 decode.
        assertTrue(verifier.verify(Base64.decode(link.getQueryParameter("signature"), Base64.DEFAULT)))
    }

    @Test
    fun routeOpensTheOnlyMapAppAtOnce() {
        logIn()
        installMapApp("com.google.android.apps.maps")
        val screen = openInfo("T-1002")

        screen.route()

        // With a single app there is no chooser.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("google.navigation:q=55.6612,37.5548", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun routeWithoutMapAppOrCoordinatesIsRefused() {
        logIn()
        val screen = openInfo("T-1002")
        screen.route()
        assertEquals("Не найдено приложение для навигации", ShadowToast.getTextOfLatestToast())

        // An empty location object leaves T-1003 without coordinates, so its route button is
        // disabled.
        backend.task("T-1003")!!.add("location", com.google.gson.JsonObject())
        assertFalse(openInfo("T-1003").infoView<View>(R.id.route).isEnabled)
    }

    @Test
    fun callOpensTheDialerWithTheContactsNumber() {
        logIn()
        // Makes startActivity fail when nothing resolves the intent, so the first tap meets no
        // dialer.
        shadowOf(app).checkActivities(true)
        val screen = openInfo("T-1002")
        val phone = screen.infoView<TextView>(R.id.contactPersonPhone)

        phone.performClick()
        assertEquals("Не найдено приложение для звонков", ShadowToast.getTextOfLatestToast())

        install("com.android.dialer", Intent.ACTION_DIAL, "tel")
        phone.performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+79161112233", dial.dataString)
    }
}
