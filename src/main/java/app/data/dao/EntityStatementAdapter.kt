/*
 * Builds and binds the SQL for one of four tables, chosen by the constructor integer: 0 and 1
 * delete font rows by id, 2 rewrites every column of a `WorkSpec` row, and any other value deletes
 * a `StarredStickerCategory` row by id. `createQuery` supplies the statement text and `bind` fills
 * its placeholders, both switching on the same field, so the placeholders bound always match the
 * statement chosen. `entity` is cast without a check, so an object of the wrong type for the
 * selector throws `ClassCastException` inside `bind`.
 */
package app.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import app.font.CachedFont
import app.font.FontQuery
import app.data.stickers.StickerRelation

class EntityStatementAdapter(database: RoomDatabase, val disposeDownloadFont: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery(): String {
        when (disposeDownloadFont) {
            0 -> return "DELETE FROM `DownloadedFont` WHERE `id` = ?"
            1 -> return "DELETE FROM `StarredFont` WHERE `id` = ?"
            2 -> return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?"
        }
        // Reached for every selector other than 0, 1 and 2, for example 3 or -1, matching the
        // `else` branch in `bind`.
        return "DELETE FROM `StarredStickerCategory` WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (disposeDownloadFont) {
            // The delete statements have a single placeholder at index 1; the `Int` id is widened
            // to `Long` for `bindLong`.
            0 -> statement.bindLong(1, (entity as CachedFont).id.toLong())
            1 -> statement.bindLong(1, (entity as FontQuery).id.toLong())
            2 -> {
                val obj: WorkSpec = entity as WorkSpec
                // The id is bound twice: at index 1 for the `SET id` column and at index 28 for
                // the `WHERE` clause, so the update keeps the row's id unchanged.
                val id: String? = obj.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                // Enum fields are stored as integers through `WorkTypeConverters`; the backoff
                // policy at 11 and the out-of-quota policy at 17 follow the same pattern.
                statement.bindLong(2, WorkTypeConverters.stateToInt(obj.state).toLong())
                val workerClassName: String? = obj.workerClassName
                if (workerClassName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, workerClassName)
                }
                val inputMergerClassName: String? = obj.inputMergerClassName
                if (inputMergerClassName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, inputMergerClassName)
                }
                // `Data` is serialized to bytes for the BLOB column; a null result binds SQL NULL.
                val input: ByteArray? = Data.toByteArrayInternalV1(obj.input)
                if (input == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindBlob(5, input)
                }
                val output: ByteArray? = Data.toByteArrayInternalV1(obj.output)
                if (output == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindBlob(6, output)
                }
                // Indexes 7 to 27 follow the column order of the `SET` list, so reordering either
                // side writes values into the wrong columns.
                statement.bindLong(7, obj.initialDelay)
                statement.bindLong(8, obj.intervalDuration)
                statement.bindLong(9, obj.flexDuration)
                statement.bindLong(10, obj.runAttemptCount.toLong())
                statement.bindLong(11, WorkTypeConverters.backoffPolicyToInt(obj.backoffPolicy).toLong())
                statement.bindLong(12, obj.backoffDelayDuration)
                statement.bindLong(13, obj.lastEnqueueTime)
                statement.bindLong(14, obj.minimumRetentionDuration)
                statement.bindLong(15, obj.scheduleRequestedAt)
                // `expedited` fills the `run_in_foreground` column as 1 or 0.
                statement.bindLong(16, (if (obj.expedited) 1 else 0).toLong())
                statement.bindLong(17, WorkTypeConverters.outOfQuotaPolicyToInt(obj.outOfQuotaPolicy).toLong())
                statement.bindLong(18, obj.periodCount.toLong())
                statement.bindLong(19, obj.generation.toLong())
                val constraints: Constraints? = obj.constraints
                // Columns 20 to 27 come from the constraints; each `requires*` flag is stored as 1
                // or 0, so a job that requires charging binds 1 at index 21.
                if (constraints != null) {
                    statement.bindLong(20, WorkTypeConverters.networkTypeToInt(constraints.requiredNetworkType).toLong())
                    statement.bindLong(21, (if (constraints.requiresCharging()) 1 else 0).toLong())
                    statement.bindLong(22, (if (constraints.requiresDeviceIdle()) 1 else 0).toLong())
                    statement.bindLong(23, (if (constraints.requiresBatteryNotLow()) 1 else 0).toLong())
                    statement.bindLong(24, (if (constraints.requiresStorageNotLow()) 1 else 0).toLong())
                    statement.bindLong(25, constraints.contentTriggerUpdateDelayMillis)
                    statement.bindLong(26, constraints.contentTriggerMaxDelayMillis)
                    val triggers: ByteArray? = WorkTypeConverters.setOfTriggersToByteArray(constraints.contentUriTriggers)
                    if (triggers == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindBlob(27, triggers)
                    }
                } else {
                    // Without constraints, all eight constraint columns are bound as NULL.
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }

                // Index 28 is the `WHERE id = ?` placeholder; a null id binds NULL, and `id =
                // NULL` matches no row.
                if (id == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, id)
                }
            }
            else -> statement.bindLong(1, (entity as StickerRelation).id.toLong())
        }
    }
}
