/*
 * Gives the backgrounds repository implementation a short name here.
 */
package app.suspend

typealias BackgroundContentRepo = backgroundsrepo.BackgroundContentRepoImpl
