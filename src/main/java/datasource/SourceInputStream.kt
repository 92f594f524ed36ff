package datasource

/** The stream a loaded source is read from. */
typealias SourceInputStream = java.io.InputStream
