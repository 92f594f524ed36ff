package sorting

/** Order of the fonts list (see [app.fontfilter.FontSortType]). */
typealias SortOrder = app.fontfilter.FontSortType
