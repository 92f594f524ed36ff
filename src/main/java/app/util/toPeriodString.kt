package app.util

import android.content.Context
import app.billing.PeriodValue

/** The price per period ("$0.10 / day", "$4.99 / month", "$35.99 / year"). */
fun toPeriodString(period: PeriodValue, price: String, context: Context): String {
    val unit = when {
        period.years > 0 -> "year"
        period.months > 0 -> "month"
        period.days == 7 -> "week"
        else -> "day"
    }
    return "$price / $unit"
}
