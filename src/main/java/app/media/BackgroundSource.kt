package app.media

/** What an export produced. */
typealias BackgroundSource = result.RenderResult
