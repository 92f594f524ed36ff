package app.serializers

import kotlinx.serialization.ContextualSerializer

/** kotlinx.serialization's ContextualSerializer. */
typealias ContextualTypeSerializer = ContextualSerializer<*>

/**
 * The serializer used when the module has none for the class (the constructor's
 * fallbackSerializer, null if none): the library keeps it in a private field with no getter, so it
 * is read from that field.
 */
val ContextualSerializer<*>.fallbackSerializer: Any?
    get() = ContextualSerializer::class.java.getDeclaredField("fallbackSerializer")
        .apply { isAccessible = true }
        .get(this)
