package billing

/** The billing SDK listener under another name: app.media.PurchaseRestorer. */
typealias PurchaseRestorer = app.media.PurchaseRestorer
