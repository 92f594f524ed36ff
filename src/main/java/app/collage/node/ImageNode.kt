package app.collage.node

/** A collage cell that shows an image (its drawer is a CollageNodeDrawer). */
typealias ImageNode = collage.BasicRectCollageNode
