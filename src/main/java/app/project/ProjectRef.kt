package app.project

/** A row of the projects list: last change [time], [id], [name] and [thumb]nail path. */
data class ProjectRef(
    val time: Long,
    val id: String,
    val name: String,
    val thumb: String?,
)
