package resource

/** The clip shape of a bitmap element (see ElementClipConfig.Type). */
typealias ClipType = ElementClipConfig.Type
