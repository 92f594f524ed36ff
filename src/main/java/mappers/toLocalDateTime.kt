package mappers

import app.sidebyside.ui.UiHelpers

/** The server's ISO-8601 date-time as epoch milliseconds; null, empty or malformed gives 0. */
fun String?.toLocalDateTime(): Long = UiHelpers.parseIsoDateMillis(this)
