package tint

import app.sticker.StickerCategoryEntity

/**
 * Order of the sticker categories for the "new" sort ([kind] 4, the only one built): the newest
 * category (largest createdAt) first. Both items must be StickerCategoryEntity.
 */
class TintHelper(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        (b as StickerCategoryEntity).createdAt.compareTo((a as StickerCategoryEntity).createdAt)
}
