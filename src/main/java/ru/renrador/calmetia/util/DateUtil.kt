package ru.renrador.calmetia.util

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * DateUtil
 *
 * Use for getting all date in today, tomorrow, what you need
 */
object DateUtil {

    /**
     * Checks whether the given date string falls on today
     */
    fun isToday(date: String):Boolean{
        // DateUtils.isToday compares against the current day in the device time zone.
        return DateUtils.isToday(getLocalTimestampFullFromDateString(date))
    }

    fun isTomorrow(date: String):Boolean{
        // Shifts the parsed time back one day, so "tomorrow" means that shifted time falls on
        // today.
        return DateUtils.isToday(
            getLocalTimestampFullFromDateString(date) - TimeUnit.DAYS.toMillis(1))
    }

    @JvmStatic
    fun getDayAndMonth(date: String): String{
        return SimpleDateFormat("d MMMM yyy", Locale.getDefault()).format(getLocalTimestampFullFromDateString(date))
    }

    @JvmStatic
    fun getDateAndTimeForNorm(date: Date): String {
        return SimpleDateFormat("d MMMM yyy HH:mm", Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun getDateForNorm(date: Date): String {
        return SimpleDateFormat("d MMMM yyy", Locale.getDefault()).format(date)
    }


    fun getUtcDateFromStr(date: String): Date?{
        return date.getDateFromDefaultTemplate(false)
    }

    /**
     * Null gives 0, the epoch, not the current time.
     */
    fun getLocalTimestampFullFromDateString(date: String?): Long {
        if(date==null){
            return 0
        }

        var parseDate: Date? = null

        // Patterns are tried in this order; patterns without Z read the string in the default time
        // zone. The Z pattern comes before the plain one, which would read the time and ignore a
        // zone after it.
        try {
            parseDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault()).parse(date.replace(MICROSECOND_DIGITS, "\$1"))
        } catch (ex: ParseException) {
            try {
                parseDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(date)
            } catch (ex1: ParseException) {
                // If this last pattern also fails, the ParseException escapes to the caller.
                parseDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(date)
            }
        }

        val calendar = Calendar.getInstance()
        if(parseDate!= null){
            calendar.time = parseDate
        }
        return calendar.timeInMillis
    }
}
