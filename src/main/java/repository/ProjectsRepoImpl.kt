/*
 * Lets the repository package name projects.ProjectsRepoImpl directly.
 */
package repository

typealias ProjectsRepoImpl = projects.ProjectsRepoImpl
