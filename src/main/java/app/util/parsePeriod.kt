package app.util

import app.billing.PeriodValue

/** The ISO 8601 period ("P1Y", "P6M", "P1W", "P3D", "P1Y2M"), or null when it cannot be read. */
fun parsePeriod(period: String?): PeriodValue? {
    if (period.isNullOrEmpty() || !period.startsWith("P")) return null
    val match = Regex("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?$").matchEntire(period) ?: return null
    fun part(index: Int) = match.groupValues[index].toIntOrNull() ?: 0
    return PeriodValue(part(1), part(2), part(3) * 7 + part(4))
}
