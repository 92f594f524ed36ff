package app.remoteconfig

/** Purchase settings of the editor. */
class PurchaseConfig
