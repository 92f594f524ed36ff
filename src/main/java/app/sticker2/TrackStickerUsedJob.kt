/*
 * Reports one sticker use to the API as a relation of type Sticker, keyed by the sticker id.
 */
package app.sticker2

import com.garlero.staticsticker.data.api.dto.sticker.TrackStickerUsedRequest

public class TrackStickerUsedJob(
  private val owner: StickerRepository,
  private val stickerId: Int,
) {
  /**
   * Nothing here catches errors from the API call.
   */
  public suspend operator fun invoke() {
    owner.api.trackStickerUsed(
      TrackStickerUsedRequest(
        relationType = "Sticker",
        relationId = stickerId,
      )
    )
  }
}
