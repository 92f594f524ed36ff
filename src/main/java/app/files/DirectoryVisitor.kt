package app.files

import java.io.File

/** Visits a file tree: each directory is entered, its files visited, then exited. */
interface DirectoryVisitor {
    fun enterDirectory(file: File)

    fun visitFile(file: File)

    fun exitDirectory(file: File)
}
