/*
 * Shows activeTitle in a snackbar when passed true, otherwise inactiveTitle, suspending as long as
 * showSnackbar does.
 */
package app.editor.bottom

import Q.SnackbarHostState

class TitleSaver(
    val store: SnackbarHostState,
    val activeTitle: String,
    val inactiveTitle: String,
) { suspend operator fun invoke(v: Boolean) { store.showSnackbar(if (v) activeTitle else inactiveTitle) } }
