package c4

/** R8 name of a registered activity-result launcher (launch(input)). */
typealias b_2 = androidx.activity.result.ActivityResultLauncher<Any?>
