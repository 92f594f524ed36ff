package sorting

/** Order of the sticker categories; the chosen ordinal is stored in "sortOrderStikers". */
typealias StickerSort = app.fontfilter.FontSortType
