/*
 * Captures the Map<Int, ColorPalette> type so Gson can deserialize the stored tint map.
 */
package app.cydanex

import app.model.ColorPalette
import com.google.gson.reflect.TypeToken

class TintMapTypeToken : TypeToken<Map<Int, ColorPalette>>()
