package conversion

/** R8 name of retrofit2.Converter. */
typealias ValueConverter<F, T> = retrofit2.Converter<F, T>
