package app.font

/** File format of a font; stored by name ("OTF" / "TTF") in FontDbEntity.fontType. */
enum class FontType {
    OTF,
    TTF,
}
