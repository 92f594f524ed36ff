package app.pager

/** The pages of a pager (Compose's pager interval content). */
typealias PagerValue = ui.lambda.PreferenceFile
