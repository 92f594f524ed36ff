/*
 * Implements the project table's data access on a Room database. Writes go through transactions:
 * insert runs as a suspend call via CoroutinesRoom, while delete and rename block their thread.
 * Reads return Flows from CoroutinesRoom.createFlow that re-run their query whenever DbProject
 * changes. Column text passes through two converters fetched lazily from the database, and
 * readProject uses them to rebuild a full DbProject from a SELECT * row.
 */
package project.data

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.garlero.sidebyside.data.db.ProjectsDB_Impl
import editor.EditorTypeConverter
import kotlinx.coroutines.flow.Flow
import projects.ProjectsTypeConverter
import java.util.concurrent.Callable

/**
 * The project table's DAO: inserts through [MultiEntityInsertAdapter] and reads with queries that
 * take their values as parameters. The converters are the instances the graph handed to the
 * database builder.
 */
class ProjectsDaoImpl(val db: ProjectsDB_Impl) {
    /**
     * Lazy, so the converter is looked up at first use; checkNotNull throws if the database was
     * built without it.
     */
    val stageConverters: EditorTypeConverter by lazy { checkNotNull(db.getTypeConverter(EditorTypeConverter::class.java)) }

    val projectsTypeConverter: ProjectsTypeConverter by lazy { checkNotNull(db.getTypeConverter(ProjectsTypeConverter::class.java)) }

    /**
     * The adapter receives this DAO so that it can use the same converters when writing.
     */
    private val insertionAdapter = MultiEntityInsertAdapter(this, db)

    /** Inserts or replaces [project]. */
    suspend fun insert(project: DbProject) {
        // The second argument marks the work as transactional; when the insert throws,
        // endTransaction runs without setTransactionSuccessful and the write is rolled back.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertionAdapter.insert(project)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    /** Every project without its stage columns, newest first, re-read on each table change. */
    fun projectsWithoutStages(): Flow<List<DbProjectWithoutStage>> {
        // Reads only the four list columns, leaving the stage and config columns unloaded.
        val query = RoomSQLiteQuery.acquire(
            "SELECT id, name, thumbPath, modifyTimeStamp FROM DbProject ORDER BY modifyTimeStamp DESC", 0,
        )
        // Watching DbProject makes any write to the table, including insert, rename and delete,
        // re-emit the list.
        return CoroutinesRoom.createFlow(db, false, arrayOf("DbProject"), Callable {
            val cursor = query(db, query, false, null)
            try {
                // Sized from the cursor's row count, so an empty table yields an empty list, not
                // null.
                val result = ArrayList<DbProjectWithoutStage>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        DbProjectWithoutStage(
                            cursor.getString(0),
                            cursor.getString(1),
                            if (cursor.isNull(2)) null else cursor.getString(2),
                            if (cursor.isNull(3)) 0L else cursor.getLong(3),
                        ),
                    )
                }
                // Columns are read by their position in the SELECT: a null thumbPath stays null,
                // while a null modifyTimeStamp becomes 0L.
                result
            } finally {
                cursor.close()
            }
        })
    }

    /** The project with [id], or null; re-read on each table change. */
    fun findById(id: String): Flow<DbProject?> {
        // The id is bound once here, and the same bound query is reused each time the flow
        // re-runs.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DbProject WHERE id = ?", 1)
        query.bindString(1, id)
        return CoroutinesRoom.createFlow(db, false, arrayOf("DbProject"), Callable {
            val cursor = query(db, query, false, null)
            try {
                // The id is the lookup key, so only the first row is read; no row emits null.
                if (cursor.moveToFirst()) readProject(cursor) else null
            } finally {
                cursor.close()
            }
        })
    }

    /** Deletes the project with [id]. */
    fun delete(id: String) {
        // Throws if called from within a suspending transaction, since this blocking write must
        // not run there.
        db.assertNotSuspendingTransaction()
        val statement = db.compileStatement("DELETE FROM DbProject WHERE id = ?")
        statement.bindString(1, id)
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            // Closed after the transaction ends, whether or not the update succeeded; an id with
            // no row changes nothing.
            statement.close()
        }
    }

    /** Gives the project with [id] a new [name] and modification time. */
    fun rename(id: String, name: String, time: Long) {
        // Same pattern as delete; bindings follow the placeholders: name first, time second, id
        // third.
        db.assertNotSuspendingTransaction()
        val statement = db.compileStatement("UPDATE DbProject SET name = ?, modifyTimeStamp = ? WHERE id = ?")
        statement.bindString(1, name)
        statement.bindLong(2, time)
        statement.bindString(3, id)
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.close()
        }
    }

    /**
     * Looks up columns by name because SELECT * gives no fixed order; id and name must be
     * non-null, or the !! throws.
     */
    private fun readProject(cursor: Cursor): DbProject {
        fun str(name: String): String? {
            val i = cursor.getColumnIndexOrThrow(name)
            return if (cursor.isNull(i)) null else cursor.getString(i)
        }
        // Unlike the list query, a null timestamp stays null here instead of becoming 0.
        val timeIndex = cursor.getColumnIndexOrThrow("modifyTimeStamp")
        val config = ProjConfig(
            projectsTypeConverter.toAspectRatio(str("aspectRatio")),
            cursor.getInt(cursor.getColumnIndexOrThrow("editorLayoutStyleID")),
            cursor.getFloat(cursor.getColumnIndexOrThrow("lineWidth")),
            str("songId"),
            str("backGroundImgUrl"),
        )
        return DbProject(
            str("id")!!,
            str("name")!!,
            stageConverters.toStageView(str("stageCollage")),
            stageConverters.toStageView(str("stageElements")),
            stageConverters.toAudioConfig(str("audioConfig")),
            config,
            str("thumbPath"),
            if (cursor.isNull(timeIndex)) null else cursor.getLong(timeIndex),
        )
    }
}
