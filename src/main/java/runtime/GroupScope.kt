package runtime

/** The receiver scope handed to a lowered composable lambda (RowScope, ColumnScope, BoxScope...). */
typealias GroupScope = Any
