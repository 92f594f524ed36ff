package projects

/** A row of the projects list. */
typealias ProjectRef = app.project.ProjectRef
