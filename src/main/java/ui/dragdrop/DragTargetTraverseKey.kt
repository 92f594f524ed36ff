package ui.dragdrop

/** The traverse key shared by all drag target nodes, so that they find each other in the tree. */
internal object DragTargetTraverseKey
