/*
 * Refreshes categories while holding the repository mutex, but skips the refresh when cached
 * categories exist and hasNoTimestamp is false for the categories key.
 */
package app.sticker2

import kotlinx.coroutines.sync.withLock

public class ClearCategoriesJob(
  private val owner: StickerRepository,
) {
  public suspend operator fun invoke() {
    owner.mutex.withLock {
      val cached = owner.dao.getCategories()
      // An empty cache always leads to a refresh, whatever hasNoTimestamp returns.
      if (cached.isNotEmpty() && !owner.hasNoTimestamp("CATEGORIES_CONTENT_KEY")) {
        return@withLock
      }
      owner.refreshCategories()
    }
  }
}
