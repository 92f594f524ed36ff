package app.font

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A plain class with no equals override, so instances compare by identity.
 * Room row of FontDbEntity; the properties follow its column order.
 */
@Entity(tableName = "FontDbEntity")
class FontInfo(
    @PrimaryKey
    val id: Int,
    val title: String,
    // 图片 URL
    val imageUrl: String,
    // 文件 URL
    val fileUrl: String,
    // 背景图
    val backgroundUrl: String,
    val miniImageUrl: String,
    val storyImageUrl: String,
    val storyBackgroundImageUrl: String,
    val position: Int,
    val fontType: FontType,
    val premium: Boolean,
    val hasColors: Boolean,
    val updatedAt: Long,
    val createdAt: Long
)
