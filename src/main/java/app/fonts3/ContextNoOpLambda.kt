package app.fonts3

import android.content.Context
import kotlin.jvm.internal.Lambda

/**
 * Migrations producer that supplies no migrations for any context.
 */
internal class ContextNoOpLambda(
    arity: Int,
) : Lambda<List<Nothing>>(arity),
    (Context) -> List<Nothing> {
    override fun invoke(p1: Context): List<Nothing> {
        return emptyList()
    }

    companion object {
        /**
         * Single shared instance; arity 1 matches the one Context parameter of invoke.
         */
        val instance = ContextNoOpLambda(1)
    }
}
