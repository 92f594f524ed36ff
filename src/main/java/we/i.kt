@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST")

package we

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendFunction

/**
 * R8 name of kotlin.coroutines.jvm.internal.SuspendLambda: the base of a suspend lambda's class
 * (create builds the running instance, invokeSuspend is the state machine). It is a real
 * ContinuationImpl, so launch/collect run it as a coroutine and its resumptions are dispatched.
 *
 * Kotlin sees the stdlib's members with a Result parameter; the members below take the raw result
 * object as the compiled code does (Kotlin subclasses that override them compile with
 * `@file:Suppress("ACCIDENTAL_OVERRIDE")`, since their JVM methods override the stdlib's directly).
 */
abstract class i(@JvmField val arity: Int, completion: Continuation<Any?>?) :
    ContinuationImpl(completion), SuspendFunction {

    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)

    /** The state machine; result is the raw resume value (a value or a failure). */
    @JvmName("invokeSuspendRaw")
    open fun invokeSuspend(result: Any?): Any? =
        throw IllegalStateException("invokeSuspend has not been overridden")

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(value, completion as Continuation<Any?>) as Continuation<Unit>

    /** Builds the instance that runs the lambda with receiver [value] for [completion]. */
    @JvmName("createRaw")
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
