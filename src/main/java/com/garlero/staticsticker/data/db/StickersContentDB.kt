/*
 * Room database base whose only accessor returns the StickerDatabase query object.
 */
package com.garlero.staticsticker.data.db

import androidx.room.RoomDatabase
import app.sticker.query.StickerDatabase

abstract class StickersContentDB : RoomDatabase() {
    abstract fun getStickerDao(): StickerDatabase
}
