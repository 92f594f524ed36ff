package content

/** The colours content repository. */
typealias ContentRepo = app.data.sync.ColorsRepository
