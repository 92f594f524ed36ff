/*
 * Each call reads the owner: kinds 0 and 2 yield its default creation extras, and any other kind
 * yields its default factory.
 */
package app.cynodex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
class ViewModelDefaultsProvider(
    val kind: Int,
    val owner: HasDefaultViewModelProviderFactory
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (kind) {
            0, 2 -> owner.defaultViewModelCreationExtras
            else -> owner.defaultViewModelProviderFactory
        }
    }
}
