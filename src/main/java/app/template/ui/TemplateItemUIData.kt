/*
 * Immutable UI data for one template item; as a data class it has value equality and copy. Offline
 * status defaults to OfflineStatus.DEFAULT and the four flags to false, so callers must supply
 * only id, position, text, URLs, tint and type.
 */
package app.template.ui

import app.model.ColorPalette
import app.offline.OfflineStatus

data class TemplateItemUIData(
    val id: Int,
    val position: Int,
    val title: String,
    val bgUrl: String,
    val centerImgUrl: String,
    val centerImgTintColor: ColorPalette,
    val offlineStatus: OfflineStatus = OfflineStatus.DEFAULT,
    val starred: Boolean = false,
    val premium: Boolean = false,
    val type: TemplateType,
    val caligraphy: Boolean = false,
    val isNew: Boolean = false
)
