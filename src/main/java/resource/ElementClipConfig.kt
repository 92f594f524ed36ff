/*
 * Value type pairing a clip shape with a corner radius; equality and hash both use the type and
 * the radius.
 */
package resource

class ElementClipConfig(
    val type: ClipType,
    val roundRadius: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementClipConfig) return false
        if (type != other.type) return false
        // Float.compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        return roundRadius.compareTo(other.roundRadius) == 0
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + roundRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "ElementClipConfig(type=" + type + ", roundRadius=" + roundRadius + ")"
    }

    /** The clip shape; its ordinal is what a saved sticker stores as clipType. */
    enum class Type {
        NONE,
        CIRCLE,
        ROUND_RECT,
    }
}
