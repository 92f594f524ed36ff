package app.font

/**
 * A plain class with no equals override, so instances compare by identity.
 */
class FontInfo(
    val fontId: Int,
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
    val sortOrder: Int,
    val fontType: FontType,
    val isLocal: Boolean,
    val isDownloaded: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
