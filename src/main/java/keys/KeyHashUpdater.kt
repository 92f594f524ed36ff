package keys

import androidx.compose.runtime.Composer

object KeyHashUpdater {
    /**
     * Stores the node's new compound key hash and hands it to the node (Updater.set with
     * ComposeUiNode.SetCompositeKeyHash as block).
     */
    @JvmStatic
    fun update(value: Int, composer: Composer, key: Int, block: Any) {
        composer.updateRememberedValue(value)
        @Suppress("UNCHECKED_CAST")
        val setter = block as (Any?, Int) -> Unit
        composer.apply<Int, Any?>(value) { hash -> setter(this, hash) }
    }
}
