package com.ixnerex.fontly.data.db

import androidx.room.RoomDatabase
import Kd.ContentDbHolder

/** Room database of the fonts content (fontly-content.db). */
abstract class ContentDB : RoomDatabase() {
    abstract fun fontsDao(): ContentDbHolder
}
