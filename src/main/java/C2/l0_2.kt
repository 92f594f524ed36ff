package C2

import com.google.common.collect.ImmutableMap

/**
 * A builder of an immutable map sized for [expectedSize] entries (Guava's ImmutableMap.Builder):
 * q puts an entry, e builds the map; a key put twice makes e throw.
 */
class l0_2(expectedSize: Int) {
    private val builder: ImmutableMap.Builder<String, Any> = ImmutableMap.builderWithExpectedSize(expectedSize)

    fun q(key: String, value: Any): l0_2 {
        builder.put(key, value)
        return this
    }

    fun e(): ImmutableMap<String, Any> = builder.buildOrThrow()
}
