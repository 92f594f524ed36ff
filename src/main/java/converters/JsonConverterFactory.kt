/*
 * Supplies Gson's converter factory, so bodies convert to and from JSON.
 */
package converters

import retrofit2.converter.gson.GsonConverterFactory

/** JSON bodies through Gson. */
object JsonConverterFactory {
    @JvmStatic
    fun create(): GsonConverterFactory = GsonConverterFactory.create()
}
