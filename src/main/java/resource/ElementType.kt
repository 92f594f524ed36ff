package resource

/** What a bitmap element on the stage shows (stored as its "type" metadata). */
enum class ElementType {
    LOGO,
    STATIC,
    MEDIA,
    DOODLE,
}
