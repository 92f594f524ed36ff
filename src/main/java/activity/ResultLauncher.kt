package activity

/** The permission launcher of rememberLauncherForActivityResult (f.h_2, an ActivityResultLauncher). */
typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
