package viewcompat

import app.bridge.Wrapper

/** Content received by a view; [wrapper] holds the platform ContentInfo. */
class ContentPayload(@JvmField val wrapper: Wrapper)
