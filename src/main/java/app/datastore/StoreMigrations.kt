package app.datastore

import android.content.Context
import app.fonts3.ContextNoOpLambda

/** Migration producers of the data stores. */
object StoreMigrations {
    /** No migrations for any context. */
    val none: (Context) -> List<Nothing> = ContextNoOpLambda.instance
}
