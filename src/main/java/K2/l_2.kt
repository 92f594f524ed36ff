package K2

/** R8 name of media3's DefaultExtractorsFactory (every container format the player reads). */
typealias l_2 = androidx.media3.extractor.DefaultExtractorsFactory
