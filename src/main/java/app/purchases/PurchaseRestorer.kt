/*
 * Lets app.purchases code use app.media.PurchaseRestorer by this package's name.
 */
package app.purchases

typealias PurchaseRestorer = app.media.PurchaseRestorer
