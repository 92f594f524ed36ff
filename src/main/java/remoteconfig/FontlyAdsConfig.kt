package remoteconfig

import app.di.ContentStore

/** Ads settings read from remote config. */
class FontlyAdsConfig(val remoteConfig: ContentStore)
