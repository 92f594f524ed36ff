/*
 * Refreshes stickers for a single category id and turns the returned item with that id into a
 * cache model.
 */
package app.sticker2

import stickercache.StickerCacheModel
import stickermapping.toCacheModel

public class FindCategoryByIdJob(
  private val owner: StickerRepository,
  private val categoryId: Int,
) {
  public suspend operator fun invoke(): StickerCacheModel? {
    val category = owner.refreshStickers(listOf(categoryId)).firstOrNull {
      it.id == categoryId
    }
    // The result is null when no returned item has the requested id.
    return category?.toCacheModel()
  }
}
