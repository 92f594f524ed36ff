package projects

/** A saved project as the editor opens it. */
typealias ProjectDetails = app.project.ProjectDetail
