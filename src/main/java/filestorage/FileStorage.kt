package filestorage

import androidx.datastore.core.Storage
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import okio.FileSystem
import okio.Path

/** File storage of a data store: [serializer] reads and writes the file at [producePath]. */
class FileStorage<T>(
    fileSystem: FileSystem,
    serializer: OkioSerializer<T>,
    producePath: () -> Path,
) : Storage<T> by OkioStorage(fileSystem, serializer, producePath = producePath) {
    companion object
}
