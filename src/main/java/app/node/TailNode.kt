package app.node

import app.modifier.ModifierNode

/** The last node of a modifier chain, which every chain has (Compose's TailModifierNode). */
class TailNode : ModifierNode()
