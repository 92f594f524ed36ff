package panels

import app.ui.compose2.NavigationIcons

/** The editor panels' fixed contents. */
object PanelLambdas {
    /** The content under the editor's panels when there is none. */
    @JvmField
    val bottomContent: Any = NavigationIcons.emptyPlaceholder
}
