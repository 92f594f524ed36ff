package mappers

import com.garlero.staticsticker.data.api.dto.sticker.StickersItem
import entities.StickerDbEntity

/** The stored row of this server sticker, filed under [categoryId]; missing fields become 0 or "". */
fun StickersItem.toStickerDb(categoryId: Int): StickerDbEntity =
    StickerDbEntity(
        id = id ?: 0,
        categoryId = categoryId,
        imageUrl = imageUrl ?: "",
        thumbnailImageUrl = imageThumbnailUrl ?: "",
        updatedAt = updatedAt.toLocalDateTime(),
        position = position ?: 0,
    )
