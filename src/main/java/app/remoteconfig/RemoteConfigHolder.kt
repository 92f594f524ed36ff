package app.remoteconfig

import app.di.ContentStore

/**
 * Wraps one ContentStore and exposes it as the public remoteConfig property.
 */
class RemoteConfigHolder(
  val remoteConfig: ContentStore
)
