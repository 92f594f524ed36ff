package app.reflect

import java.lang.reflect.Method

/**
 * The lookup runs once, when the object is first used, and is then reused.
 */
object ThrowableReflection {
    // Null when the runtime has no addSuppressed(Throwable).
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
