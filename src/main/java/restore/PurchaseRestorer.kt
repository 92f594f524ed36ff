/*
 * Lets the restore package name app.media.PurchaseRestorer directly.
 */
package restore

typealias PurchaseRestorer = app.media.PurchaseRestorer
