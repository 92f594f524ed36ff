package Lb

/** What a text field's selection shows: nothing, or a drag handle. */
enum class n_2 {
    NONE,
    HANDLE,
}
