/*
 * Runs the query with the item's id and publishes the result as the produced state's value.
 */
package app.template.ui

import androidx.compose.runtime.ProduceStateScope

private suspend fun ProduceStateScope<Any?>.updateStateFlow(query: suspend (Int) -> Any?, item: TemplateItemUIData) {
    val result = query(item.id)
    this.value = result
}
