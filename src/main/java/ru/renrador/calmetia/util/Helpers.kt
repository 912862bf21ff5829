/*
 * Shared top-level helpers for the app: building Parcelable creators, picking a locale, parsing
 * and formatting server date strings, comparing dates with the current day, showing toasts and
 * dialogs, launching navigation apps for a task's coordinates, and measuring the screen. Both
 * date-string parsers add a zone suffix when "GMT" is absent, try a whole-seconds pattern first,
 * then fall back to a fractional pattern after trimming microseconds. goToNavigation finds map
 * apps that handle a geo URI, then hands the chosen one to invokeApplication, which builds a URI
 * in that app's own format.
 */
package ru.renrador.calmetia.util

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.TaskEntity

/**
 * The lambda is crossinline because it is called from inside the anonymous Creator object rather
 * than directly in the inlined body.
 */
inline fun <reified T : Parcelable> createParcel(
    crossinline createFromParcel: (Parcel) -> T?
): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T? = createFromParcel(source)
    // The new array holds only nulls; the Parcelable machinery fills it.
    override fun newArray(size: Int): Array<out T?> = arrayOfNulls(size)
}

@Suppress("SpellCheckingInspection")
fun getDefaultLocale() = when (Locale.getDefault().language) {
    "ru" -> {
        Locale("ru", "RU")
    }
    "uk" -> {
        Locale("ru", "RU")
    }
    "kk" -> {
        Locale("ru", "RU")
    }
    "be" -> {
        Locale("ru", "RU")
    }
    "ky" -> {
        Locale("ru", "RU")
    }
    "es" -> {
        Locale("es", "ES")
    }
    "lv" -> {
        Locale("ru", "RU")
    }
    else -> {
        Locale.US
    }
}

// Current time rounded up to the next full ten minutes
fun getTodayDate(): Date {
    val c = Calendar.getInstance()
    var hour = c.get(Calendar.HOUR_OF_DAY)
    // Integer division keeps only the tens digit, so 14:37 gives 3, which becomes 4 and then 40,
    // giving 14:40; 14:30 also moves to 14:40, so the result is always strictly later.
    var minute = c.get(Calendar.MINUTE) / 10
    // At 14:52 the tens digit is 5, so the hour advances and minutes reset, giving 15:00; at 23:5x
    // the hour becomes 24, which the lenient Calendar rolls into 00:00 of the next day.
    if (minute == 5) {
        hour++
        minute = 0
    } else minute++
    minute *= 10
    c.set(Calendar.HOUR_OF_DAY, hour)
    c.set(Calendar.MINUTE, minute)
    return c.time
}

fun String.formatPhoneToE164(): String {
    var input = this
    // The negative lookahead keeps a non-digit only at index 0, so "+7 (912) 345-67-89" becomes
    // "+79123456789".
    input = input.replace(Regex("(?!^)\\D+"), "")
    return input
}

fun String.clearNumber(): String {
    // Only plus signs, spaces and hyphens are removed; brackets and other characters stay.
    return this.replace("+", "").replace(" ", "").replace("-", "")
}

/** A six-digit fraction keeps its first three digits, so SimpleDateFormat reads milliseconds, not microseconds. */
internal val MICROSECOND_DIGITS = Regex("(\\.\\d{3})\\d{3}")

@Suppress("DEPRECATION")
fun String.getDateFromDefaultTemplate(isInCorrectTimezone: Boolean): Date {
    var txt = this
    // Strings that already carry "GMT" keep their offset; otherwise, with the flag false, the text
    // is read as UTC, and with it true, as the device's raw offset.
    txt = if (!txt.contains("GMT"))
        if (!isInCorrectTimezone)
            txt + "UTC"
        else
            txt + getTimezoneAsText()
    else
        txt
    // These zone abbreviations are swapped for fixed offsets before parsing, so no daylight saving
    // is applied to them.
    if (txt.contains("EET")) {
        txt = txt.replace("EET", "GMT+02:00")
    }
    if (txt.contains("CST")) {
        txt = txt.replace("CST", "GMT-06:00")
    }
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", getDefaultLocale())
        sdf.parse(txt)
    } catch (ignored: ParseException) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSz", getDefaultLocale())
        sdf.parse(txt.replace(MICROSECOND_DIGITS, "\$1"))
    }
}

fun String.getDateFromDateTemplate(): Date {
    val c = Calendar.getInstance()
    // Parsed in the device zone, then moved to 23:59 of that local day; seconds and milliseconds
    // keep their parsed values.
    c.time = getDateFromDefaultTemplate(true)
    val hour = 23
    val minute = 59
    c[Calendar.HOUR_OF_DAY] = hour
    c[Calendar.MINUTE] = minute
    return c.time
}

fun Date.isNow(dateTime: DateTime = DateTime()): Boolean {
    // True only when the two instants differ by less than 60000 ms in either direction.
    return abs(dateTime.now.time - this.time) < TimeUnit.MINUTES.toMillis(1)
}

/**
 * Compares year, month and day in the default time zone, so two instants on the same UTC day can
 * still count as different local days.
 */
fun Date.isToday(dateTime: DateTime = DateTime()): Boolean {
    val daySource = Calendar.getInstance()
    val dayNow = Calendar.getInstance()
    daySource.timeInMillis = this.time
    dayNow.timeInMillis = dateTime.now.time
    return dayNow.get(Calendar.YEAR) == daySource.get(Calendar.YEAR) &&
            dayNow.get(Calendar.MONTH) == daySource.get(Calendar.MONTH) &&
            dayNow.get(Calendar.DAY_OF_MONTH) == daySource.get(Calendar.DAY_OF_MONTH)
}

fun Date.isToday(dateTime: Date = Date()): Boolean {
    val daySource = Calendar.getInstance()
    val dayNow = Calendar.getInstance()
    daySource.timeInMillis = this.time
    dayNow.timeInMillis = dateTime.time
    return dayNow.get(Calendar.YEAR) == daySource.get(Calendar.YEAR) &&
            dayNow.get(Calendar.MONTH) == daySource.get(Calendar.MONTH) &&
            dayNow.get(Calendar.DAY_OF_MONTH) == daySource.get(Calendar.DAY_OF_MONTH)
}

fun Date.isTomorrow(dateTime: DateTime = DateTime()): Boolean {
    val day = Calendar.getInstance()
    day.timeInMillis = this.time
    // Moving this date back one day and asking whether that is today answers whether the original
    // is tomorrow.
    day.add(Calendar.DAY_OF_MONTH, -1)
    return day.time.isToday(dateTime)
}

fun Date.isYesterday(dateTime: DateTime = DateTime()): Boolean {
    val day = Calendar.getInstance()
    day.timeInMillis = this.time
    // Moving this date forward one day and asking whether that is today answers whether the
    // original is yesterday.
    day.add(Calendar.DAY_OF_MONTH, 1)
    return day.time.isToday(dateTime)
}

fun Context.toast(message: CharSequence) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun toastLong(context: Context, message: CharSequence) =
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()

fun Context.showDialog(dialog: DialogFragment) {
    // Non-activity contexts silently show nothing, because a fragment manager is needed.
    if (this !is AppCompatActivity) return
    dialog.show(supportFragmentManager, "custom_dialog")
}

fun Context.getFormattedAppVersion(locale: Locale = Locale.getDefault()): String {
    // The build time is held as fixed epoch milliseconds and formatted in short date style for the
    // given locale.
    val buildDate = DateFormat.getDateInstance(DateFormat.SHORT, locale)
        .format(Date("1754304406037".toLong()))
    return getString(R.string.auth_server_selector_app_version, "1.1.261", buildDate)
}

fun Context.goToNavigation(task: TaskEntity) {
    val location = task.location
    val disLatitude = location.latitude ?: 0f
    val disLongitude = location.longitude ?: 0f

    // Null coordinates become 0, so a task whose two coordinates are both missing or zero is
    // treated as having no location.
    if (disLatitude == 0f && disLongitude == 0f) {
        toast(getString(R.string.task_no_coordinates))
        return
    }

    val mapApps: MutableList<String> = ArrayList()
    val mapIntent = Intent(Intent.ACTION_VIEW, "geo:$disLatitude,$disLongitude".toUri())
    val filteredMaps: MutableList<ResolveInfo> = ArrayList()
    val activitiesFromMapIntent = packageManager.queryIntentActivities(mapIntent, 0)

    // filteredMaps and mapApps are filled from the same query result in the same order, so the
    // dialog index `which` picks matching package and ResolveInfo entries.
    filteredMaps.addAll(activitiesFromMapIntent)

    if (activitiesFromMapIntent.isNotEmpty())
        for (info in activitiesFromMapIntent)
            mapApps.add(info.activityInfo.packageName)

    when {
        mapApps.size > 1 -> {
            val packageNames = mapApps
            val chooserArrayAdapter = ChooserArrayAdapter(
                this,
                R.layout.select_navigation_app_dialog_item,
                packageNames
            )
            AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                .setTitle(getString(R.string.select_navigation_app))
                .setAdapter(chooserArrayAdapter) { _: DialogInterface?, which: Int ->
                    invokeApplication(
                        this,
                        packageNames[which],
                        filteredMaps[which],
                        disLatitude,
                        disLongitude
                    )
                }.show()
        }
        // With exactly one handler the app opens directly without a chooser.
        mapApps.size == 1 -> {
            invokeApplication(this, mapApps[0], activitiesFromMapIntent[0], disLatitude, disLongitude)
        }
        else -> toast(getString(R.string.task_no_navigation_app))
    }
}

private fun invokeApplication(
    context: Context,
    packageName: String,
    resolveInfo: ResolveInfo,
    disLatitude: Float?,
    disLongitude: Float?,
) {
    val uri = when (packageName) {
        GOOGLE_MAP -> "google.navigation:q=$disLatitude,$disLongitude".toUri()
        // This 2GIS route format takes longitude before latitude.
        DOUBLE_GIS -> "dgis://2gis.ru/routeSearch/rsType/car/to/%s,%s"
            .format(disLongitude, disLatitude).toUri()
        YANDEX_NAVIGATOR -> {
            ("yandexnavi://build_route_on_map".toUri().buildUpon()
                .appendQueryParameter("lat_to", disLatitude.toString())
                .appendQueryParameter("lon_to", disLongitude.toString())
                .appendQueryParameter("zoom", "14")
                .appendQueryParameter("client", "YOUR_YANDEX_CLIENT_ID").build()).let {
                // The navigator requires the route URI to be signed with the app key
                it.buildUpon()
                    .appendQueryParameter(
                        "signature", YaNaviStarter()
                            .sha256rsa(context.getString(R.string.yandex_key), it.toString())
                    ).build()
            }
        }
        else -> null
    } ?: "geo:$disLatitude,$disLongitude".toUri()

    val mapIntent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
        // Below API 33 the exact resolved activity is targeted; the package restriction is set on
        // every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            component = ComponentName(
                packageName, resolveInfo.activityInfo.name
            )
        setPackage(packageName)
    }
    context.startActivity(mapIntent)
}

@Suppress("DEPRECATION")
fun getScreenWidth(context: Context): Int {
    return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        .run {
            val displayMetrics = DisplayMetrics()
            // The width comes from the metrics of the window manager's default display.
            defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
}

fun dpToPx(dp: Int, context: Context): Int {
    // The float result is truncated, so 10 dp at density 2.625 gives 26.25 and then 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()
}

fun isTelegramAllowed(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // System resources are used, so the device's configured locales are checked, not an
        // app-level override.
        val locales = Resources.getSystem().configuration.locales
        var telegramAllowed = false
        // Any system locale with Russian as its language, not just the first one, allows it; below
        // API 24 only the default locale is checked.
        for (i in 0 until locales.size()) {
            if (locales.get(i).language == "ru") {
                telegramAllowed = true
                break
            }
        }
        telegramAllowed
    } else Locale.getDefault().language == "ru"


// Device raw offset as text like "GMT+03:00"
private fun getTimezoneAsText(): String {
    // rawOffset excludes daylight saving, so the text reflects the standard offset only.
    val offset = TimeZone.getDefault().rawOffset.toLong()
    var nohours = offset / 1000 / 60 / 60 % 24
    val sign = if (nohours < 0) "-" else "+"
    val minutes = abs(offset / (1000 * 60) % 60)
    // For example, +10800000 ms gives hours 3 and minutes 0, producing "GMT+03:00"; -18000000 ms
    // gives "-05".
    val hoursText = if (nohours < 9 && nohours > -10) {
        nohours = abs(nohours)
        "${sign}0$nohours"
    } else "$sign${abs(nohours)}"
    val minutesText = if (minutes < 1) "0$minutes" else minutes.toString()
    return "GMT$hoursText:$minutesText"
}

@Suppress("DEPRECATION")
fun String.getDateFormatted(isInCorrectTimezone: Boolean): String {
    var text = this
    // Same zone normalization as getDateFromDefaultTemplate, but EET and CST are not rewritten
    // here.
    text = if (!text.contains("GMT"))
        if (!isInCorrectTimezone)
            text + "UTC"
        else
            text + getTimezoneAsText()
    else
        text
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", getDefaultLocale()).parse(text)
        // Output uses a medium date and short time in the locale chosen by getDefaultLocale.
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, getDefaultLocale()).format(date)
    } catch (ignored: ParseException) {
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSz", getDefaultLocale())
            .parse(text.replace(MICROSECOND_DIGITS, "\$1"))
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, getDefaultLocale()).format(date)
    }
}

/**
 * Package names compared in invokeApplication to choose each app's URI format.
 */
const val DOUBLE_GIS: String = "ru.dublgis.dgismobile"
const val YANDEX_NAVIGATOR: String = "ru.yandex.yandexnavi"
const val GOOGLE_MAP: String = "com.google.android.apps.maps"
const val YANDEX_MAP: String = "ru.yandex.yandexmaps"
