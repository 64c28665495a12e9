/*
 * Converts between Date, epoch millis and formatted strings using a SimpleDateFormat built afresh
 * on each call. Every function except utcTime uses the default locale and time zone.
 */
package com.quaderio.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    const val ONE_MINUTE_IN_MILLIS = 60000L

    /**
     * Expects the dd/MM/yyyy HH:mm:ss pattern in local time. It returns true only when the current
     * time is later than the parsed moment.
     */
    fun compareWithLocalDate(date: String): Boolean {
        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        val parsedDate = formatter.parse(date)

        return if (parsedDate != null) {
            val now = Date()

            now.after(parsedDate)
        } else {
            false
        }
    }

    fun convertMillis(timeInMillis: Long, pattern: String): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())

        val calendar = Calendar.getInstance().apply {
            setTimeInMillis(timeInMillis)
        }

        return formatter.format(calendar.time)
    }

    fun formatDateInString(date: Date): String {
        val formatter = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * Formatting and reparsing in the same zone keeps the instant but drops milliseconds, because
     * the pattern has no millisecond field.
     */
    fun toLocal(date: Date): Date {
        val formatterUtc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return formatterUtc.parse(formatterUtc.format(date)) ?: Date()
    }

    /**
     * Round-trips through a UTC string of whole seconds, so 10:15:30.750 becomes 10:15:30.000 for
     * the same instant. Null means the parse failed.
     */
    fun utcTime(date: Date): Date? {
        val formatterUtc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val utcString = formatterUtc.format(date)

        try {
            return formatterUtc.parse(utcString)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}

/** True once at least the given seconds have passed since sinceMillis (0 counts as long ago). */
fun secondsAfterMillis(seconds: Int, sinceMillis: Long): Boolean =
    System.currentTimeMillis() - sinceMillis >= seconds * 1000L
