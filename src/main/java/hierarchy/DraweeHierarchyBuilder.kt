package hierarchy

/** The settings a drawee hierarchy is built from, as read from XML attributes. */
class DraweeHierarchyBuilder {
    @JvmField
    var roundingParams: RoundingParams? = null
}
