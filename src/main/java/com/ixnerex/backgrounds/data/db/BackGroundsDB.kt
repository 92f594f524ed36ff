/*
 * Abstract Room database exposing one BackgroundDao, which BackGroundsDB_Impl supplies.
 */
package com.ixnerex.backgrounds.data.db

import androidx.room.RoomDatabase
import backgrounddb.BackgroundDao

abstract class BackGroundsDB : RoomDatabase() {
    abstract fun backgroundDao(): BackgroundDao
}
