/*
 * Chains the held modifier after the incoming one; with none held, the incoming modifier passes
 * through unchanged.
 */
package app.billing.ui

import androidx.compose.ui.Modifier

class ConditionalModifier(val modifier: Modifier?, val kind: Int) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return this.modifier?.let { modifier.then(it) }
            ?: modifier
    }
}
