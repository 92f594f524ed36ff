package com.ixnerex.fontly.data.db.colors

import androidx.room.RoomDatabase
import app.data.sync.ColorsDao

/** Room database of the colours content (colors-content.db). */
abstract class ColorsDB : RoomDatabase() {
    abstract fun colorsDao(): ColorsDao
}
