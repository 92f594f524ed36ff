package app.font

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of DownloadedFont: the font [id] has a local file. [downloaded] is written true while the
 * download of that file is still running and false once it has finished.
 */
@Entity(tableName = "DownloadedFont")
data class CachedFont(
    @PrimaryKey
    val id: Int,
    val downloaded: Boolean,
)
