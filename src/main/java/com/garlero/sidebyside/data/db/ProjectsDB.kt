package com.garlero.sidebyside.data.db

import androidx.room.RoomDatabase
import project.data.ProjectsDaoImpl

/**
 * Room database of the saved projects (prodjcts.db) with its one DAO.
 */
abstract class ProjectsDB : RoomDatabase() {
    abstract fun projectsDao(): ProjectsDaoImpl
}
