package surface

/** Invented name of the app's GL encoder, app.encoder.Encoder. */
typealias Encoder = app.encoder.Encoder
