package app.util

/** A price text: the currency symbol before the amount ("$0.10"); null when the amount is empty. */
fun formatPrice(currency: String, amount: String): String? = if (amount.isEmpty()) null else currency + amount
