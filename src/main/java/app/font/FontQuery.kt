package app.font

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of StarredFont: the font [id] is hidden from the visible fonts list. */
@Entity(tableName = "StarredFont")
data class FontQuery(
    @PrimaryKey
    val id: Int,
)
