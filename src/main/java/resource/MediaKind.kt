package resource

/** What a bitmap element shows, as read from its "type" metadata. */
typealias MediaKind = ElementType
