package clip

/** How an element is clipped (see resource.ElementClipConfig). */
typealias ClipConfig = resource.ElementClipConfig
