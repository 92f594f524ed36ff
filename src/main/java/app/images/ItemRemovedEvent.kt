package app.images

/** The focus of item ended. */
class ItemRemovedEvent(@JvmField val item: ItemAddedEvent) : Interaction
