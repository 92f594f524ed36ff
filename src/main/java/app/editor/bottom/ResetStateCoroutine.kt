/*
 * Applies a clip configuration to whichever targets are set and zeroes each one's temporary point.
 * The bitmap element gets the whole config; the collage element gets only its round radius.
 */
package app.editor.bottom

import app.collage.CollageElement
import resource.BitmapElement
import resource.ElementClipConfig
import runtime.StateDelegate

/**
 * A null value in either delegate skips that target, while a non-null value of the wrong type
 * throws on the cast.
 */
internal suspend fun resetStateCoroutine(MutableState: StateDelegate, StateDelegate: StateDelegate, ElementClipConfig:ElementClipConfig) {
    (MutableState.value as BitmapElement?)?.let {
        it.pointTmp.set(0f, 0f)
        it.clip = ElementClipConfig
    }
    (StateDelegate.value as CollageElement?)?.let {
        it.cornerRadius = ElementClipConfig.roundRadius
        it.tmpPoint.set(0f, 0f)
    }
}
