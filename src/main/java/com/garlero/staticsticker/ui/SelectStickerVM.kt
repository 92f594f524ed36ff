/*
 * ViewModel holding a replaceable StickerSource, which is a StickerFactory by default.
 */
package com.garlero.staticsticker.ui

import androidx.lifecycle.ViewModel
import render.StickerFactory
import sticker.StickerSource

class SelectStickerVM(): ViewModel() {
    var stickerFactory: StickerSource = StickerFactory(2)

}
