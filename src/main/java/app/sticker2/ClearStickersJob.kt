/*
 * Refreshes the stickers of one category while holding the repository mutex, unless that category
 * already has cached stickers and hasNoTimestamp is false for its key.
 */
package app.sticker2

import kotlinx.coroutines.sync.withLock

public class ClearStickersJob(
  private val owner: StickerRepository,
  private val categoryId: Int,
) {
  public suspend operator fun invoke() {
    owner.mutex.withLock {
      val cached = owner.dao.getStickersByCategory(categoryId)
      // The key is built per category, so categoryId 7 checks STIKERS_CONTENT_KEY_7.
      if (cached.isNotEmpty() && !owner.hasNoTimestamp("STIKERS_CONTENT_KEY_$categoryId")) {
        return@withLock
      }
      owner.refreshStickersInCategory(categoryId)
    }
  }
}
