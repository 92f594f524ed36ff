package app.projects

/** A row of the saved-projects list (see app.project.ProjectRef). */
typealias ProjectRef = app.project.ProjectRef
