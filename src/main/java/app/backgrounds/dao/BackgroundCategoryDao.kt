package app.backgrounds.dao

/** The background categories DAO of BackGroundsDB. */
typealias BackgroundCategoryDao = backgrounddb.BackgroundDao
