/*
 * Room entity for a saved project, keyed by a caller-supplied id; the embedded ProjConfig fields
 * are stored as columns of the same table.
 */
package project.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.audio.AudioConfig
import app.stage.StageView

@Entity
class DbProject constructor(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val name:String,
    val stageCollage: StageView?,
    val stageElements: StageView?,
    val audioConfig: AudioConfig,
    @Embedded
    val projConfig: ProjConfig,
    val thumbPath: String?,
    val modifyTimeStamp:Long?,
)
