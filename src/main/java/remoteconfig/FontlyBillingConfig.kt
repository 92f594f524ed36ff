package remoteconfig

import app.di.ContentStore

/** Billing settings read from remote config. */
class FontlyBillingConfig(val remoteConfig: ContentStore)
