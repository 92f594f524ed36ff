// Stand-in for the GIF SDK's analytics attribute keys (the SDK is not served).
package com.giphy.sdk.analytics.models.enums

enum class AttributeKey { layout_type, position }
