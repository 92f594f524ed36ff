/*
 * Declares the Room database and exposes its single MusicDao.
 */
package com.garlero.music.data.db

import androidx.room.RoomDatabase
import app.music.data.MusicDao

abstract class MusicDB : RoomDatabase() {
    abstract val musicDao: MusicDao
}
