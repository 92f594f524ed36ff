package app.template.ui

/** Kind of a text template: a plain text style, or a styled sticker. */
enum class TemplateType {
    TEXT,
    STICKER,
}
