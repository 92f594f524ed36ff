package cache

/**
 * Input hash of a split node's last layout: the node lays out again when current differs from
 * last. Setting state to 0 forgets the last layout, so the next layout runs.
 */
class LayoutCache {
    var current = 0
    var last = 0

    var state: Int
        get() = last
        set(value) {
            last = value
        }
}
