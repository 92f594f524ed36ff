/*
 * Wraps one getSticker(pageSize) call in a cold Flow, which repeats the call on every collection.
 */
package app.sticker2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public class CollectStickersJob(
  private val owner: StickerRepository,
  private val pageSize: Int,
) {
  public operator fun invoke(): Flow<Any?> = flow {
    emit(owner.getSticker(pageSize))
  }
}
