package text

/**
 * The measure policy of a text's link layouts (foundation's LinksTextMeasurePolicy, whose field is
 * private there): [provider] tells whether the links are to be measured now.
 */
class Holder(val provider: () -> Boolean)
