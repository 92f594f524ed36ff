/*
 * Holds a project's id, name, thumbnail path and modify time, without stage data.
 */
package project.data

data class DbProjectWithoutStage(
    val id: String,
    val name: String,
    val thumbPath:String?,
    val modifyTimeStamp:Long,
)
