package Kd

/** The fonts DAO of the content database. */
typealias ContentDbHolder = app.data.dao.ContentDbHolder
