package stickermodel

/** The app's sticker (id, category, image and thumbnail urls, update time, tint, position). */
typealias Sticker = app.sticker.StickerEntity
