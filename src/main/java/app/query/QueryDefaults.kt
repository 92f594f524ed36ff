/*
 * Forwards a query to the given IDatabase, with the optional clauses defaulting to null. Each
 * argument keeps its position in the call, and the callback is handed over as a function that
 * receives the resulting cursor.
 */
package app.query

import De.c_2
import com.onesignal.core.internal.database.IDatabase
object QueryDefaults {
    /**
     * The callback is cast to a one-argument function at runtime, so a callback that is not a
     * function throws ClassCastException here.
     */
    fun query(
        c: IDatabase,
        text: String,
        columns: Array<String>? = null,
        where: String? = null,
        args: Array<String>? = null,
        order: String? = null,
        limit: String? = null,
        offset: String? = null,
        group: String? = null,
        callback: c_2
    ) {
        (c as IDatabase).query(
            text,
            columns,  // columns
            where,    // where
            args,     // args
            order,    // order
            limit,    // limit
            offset,   // offset
            group,    // group
            @Suppress("UNCHECKED_CAST")
            (callback as (com.onesignal.core.internal.database.ICursor) -> Unit)  // callback
        )
    }
}
