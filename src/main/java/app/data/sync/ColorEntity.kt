package app.data.sync

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One colour swatch row. Colours are packed ARGB ints; [colorEnd] is set only for gradients and
 * [textColor] is the colour of text drawn on the swatch.
 */
@Entity(tableName = "ColorEntity")
data class ColorEntity(
    @PrimaryKey
    val id: Int,
    val color: Int,
    val colorEnd: Int?,
    val textColor: Int,
)
