package app.images

/** The component gained focus; an ItemRemovedEvent referring to it ends it. */
class ItemAddedEvent : Interaction
