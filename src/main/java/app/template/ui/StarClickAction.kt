/*
 * No-argument action that gives the callback either the whole template item (kind 0) or only its
 * id (any other kind).
 */
package app.template.ui

private class StarClickAction(
    private val callback: (Any) -> Unit,
    private val data: TemplateItemUIData,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> callback(data)
            else -> callback(data.id)
        }

    }
}
