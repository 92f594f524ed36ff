package launchers

/** Opens the picker of [launcher] ([kind] 4: pick music). */
class LaunchAction(private val launcher: Any, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (launcher as androidx.activity.result.ActivityResultLauncher<Any?>).launch(null)
    }
}
