package app.runtime

/** The changed-flag helpers of the Compose runtime. */
object ChangedFlags {
    /** updateChangedFlags: the flags a restart lambda hands back to its composable. */
    @JvmStatic
    fun update(flags: Int): Int = runtime.ComposeUtils.updateChangedFlags(flags)
}
