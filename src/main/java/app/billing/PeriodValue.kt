package app.billing

/** A billing period: years, months and days (ISO 8601 "P1Y", "P1M", "P7D"...). */
data class PeriodValue(val years: Int, val months: Int, val days: Int)
