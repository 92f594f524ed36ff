/*
 * Exposes four J0.i values as static fields, each under two names.
 */
package node

import J0.h_2
import J0.n_2

/** Invented holder of ComposeUiNode.Companion's node constructor and updaters (see J0.i). */
object ComposeNode {
    /**
     * Each pair of fields holds the same object, so changing one pair's source means changing both
     * names together.
     */
    @JvmField val constructor: n_2 = J0.i.b
    @JvmField val nodeFactory: n_2 = J0.i.b
    @JvmField val setModifier: h_2 = J0.i.c
    @JvmField val modifierSetter: h_2 = J0.i.c
    @JvmField val setCompositionLocalMap: h_2 = J0.i.d
    @JvmField val localMapSetter: h_2 = J0.i.d
    @JvmField val setMeasurePolicy: h_2 = J0.i.e
    @JvmField val measurePolicySetter: h_2 = J0.i.e
    @JvmField val setCompositeKeyHash: h_2 = J0.i.f
    @JvmField val keyHashSetter: h_2 = J0.i.f
}
