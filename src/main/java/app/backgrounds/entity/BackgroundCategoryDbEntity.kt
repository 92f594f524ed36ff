package app.backgrounds.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A background category row; [images] is stored as one string by the DAO's list converter. */
@Entity
data class BackgroundCategoryDbEntity(
    @PrimaryKey
    val id: Int,
    val title: String,
    val imageUrl: String,
    val images: List<String>,
    val premium: Boolean,
    val position: Int,
)
