/*
 * Holds stateless helpers that build strings from prefixes, numbers and separators, mix a hash
 * with an offset and a factor, create small maps and sets, and repeat calls on a composer in a
 * fixed order. The string helpers either start a new StringBuilder or append to one the caller
 * passes in, always adding parts from left to right. A null part is appended as the text null
 * rather than being skipped. The composer helpers only forward their arguments in sequence, so
 * callers stay responsible for matching each opened group with a close. The object has no fields,
 * so nothing carries over between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.util.Log
import checks.Checks
import kotlinx.serialization.descriptors.SerialDescriptor
import factories.LazyFactory
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.Intrinsics
import lambdas.ComposableLambda
import providers.ClassProvider
import ranges.Span
import androidx.room.util.TableInfo
import runtime.ComposerImpl
import runtime.GroupScope
import runtime.RuntimeErrors
import sources.IndexedSource
import sources.Source
import runtime.end
import javax.inject.Provider

/**
 * Shared helpers for string building, hashing and repeated composer calls.
 */
object BuildHelpers {

    /** ComposerImpl.startGroup(key): a plain group, as startReplaceableGroup opens it. */
    private fun ComposerImpl.startGroup(key: Int) = startReplaceableGroup(key)

    /** ComposerImpl.nextSlot(): the next slot of the current group. */
    private fun ComposerImpl.nextSlot(): Any? = (this as androidx.compose.runtime.ComposerImpl).nextSlot()

    /** ComposerImpl.end(isNode) with the flag as an int (non-zero ends a node group). */
    private fun ComposerImpl.endGroup(isNode: Int) = end(isNode != 0)

    /**
     * Adds offset to the range's hashCode, then multiplies by factor, and the Int arithmetic wraps
     * on overflow; for example, hash 10 with offset 1 and factor 31 gives (10 + 1) * 31 = 341.
     */
    @JvmStatic
    fun mixRangeHash(offset: Int, factor: Int, range: Span): Int {
        return (range.hashCode() + offset) * factor
    }

    /**
     * Uses the same formula as mixRangeHash but on the string's hashCode, which depends only on
     * its characters, so equal texts always give equal results; for example, hash 5 with offset 0
     * and factor 31 gives 155.
     */
    @JvmStatic
    fun mixStringHash(text: String, offset: Int, factor: Int): Int {
        return (text.hashCode() + offset) * factor
    }

    /**
     * The three calls always run in this order, so value is recorded before the group under key
     * opens, and the returned slot is the first one this code reads inside that group; the result
     * of changed is discarded.
     */
    @JvmStatic
    fun changedThenNextSlot(composer: ComposerImpl, value: Boolean, key: Int): Any? {
        composer.changed(value)
        composer.startGroup(key)
        return composer.nextSlot()
    }

    /**
     * Builds prefix, first, separator and second in that order; for example, (3, 4, "size=", "x")
     * gives "size=3x4".
     */
    @JvmStatic
    fun joinTwoNumbers(first: Int, second: Int, prefix: String, separator: String): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    /**
     * Works like joinTwoNumbers with suffix appended last, and a null suffix adds the text null
     * rather than nothing.
     */
    @JvmStatic
    fun joinTwoNumbersWithSuffix(first: Int, second: Int, prefix: String, separator: String, suffix: String?): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString()
    }

    /**
     * A null suffix is appended as text, so (7, "#", null) gives "#7null".
     */
    @JvmStatic
    fun joinNumber(number: Int, prefix: String, suffix: String?): String {
        return StringBuilder(prefix).append(number).append(suffix).toString()
    }

    @JvmStatic
    fun joinLong(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Each record is appended through its toString, and a null record or a null separator appears
     * as the text null.
     */
    @JvmStatic
    fun joinRecords(prefix: String, first: TableInfo?, separator: String?, second: TableInfo?): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    /**
     * The descriptor is appended through its toString, and a null descriptor appears as null.
     */
    @JvmStatic
    fun joinDescriptor(prefix: String, descriptor: SerialDescriptor?, suffix: String?): String {
        return StringBuilder(prefix).append(descriptor).append(suffix).toString()
    }

    /**
     * A null second or third part is appended as the text null.
     */
    @JvmStatic
    fun joinThree(first: String, second: String?, third: String?): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call, and a
     * second call appends the same parts again.
     */
    @JvmStatic
    fun finishWithNumber(builder: StringBuilder, number: Int, suffix: String?): String {
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * last is appended as a single character after text.
     */
    @JvmStatic
    fun finishWithChar(builder: StringBuilder, text: String?, last: Char): String {
        builder.append(text)
        builder.append(last)
        return builder.toString()
    }

    /**
     * Returns the builder itself rather than a string, so callers can keep appending before
     * converting it.
     */
    @JvmStatic
    fun builderWithTwoNumbers(first: Int, second: Int, prefix: String, separator: String?, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    /**
     * A null text leaves the builder holding the text null.
     */
    @JvmStatic
    fun builderOf(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    /** Fails with a null-pointer error naming [expression] when [value] is null. */
    @JvmStatic
    fun checkedBuilder(value: String?, expression: String): StringBuilder {
        Intrinsics.checkNotNullExpressionValue(value, expression)
        // The returned builder is new and empty, because value is only checked and is never
        // appended.
        return StringBuilder()
    }

    @JvmStatic
    fun singletonClassMap(type: Class<*>?, provider: ClassProvider?): HashMap<Any?, Any?> {
        // The map is mutable and holds one entry, and HashMap accepts a null type as its key.
        val map = HashMap<Any?, Any?>()
        map[type] = provider
        return map
    }

    @JvmStatic
    fun putAndCreateSet(map: HashMap<Any?, Any?>, key: String?, registration: TableInfo.Column?, capacity: Int): HashSet<Any?> {
        // Stores registration under key, replacing any earlier entry for that key; the set
        // returned afterwards is new and empty, and a negative capacity makes the HashSet
        // constructor throw IllegalArgumentException.
        map[key] = registration
        return HashSet(capacity)
    }

    @JvmStatic
    fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
        // Copies the map before wrapping it, so later changes to the input map do not show through
        // the view; any write through the view throws UnsupportedOperationException.
        return Collections.unmodifiableMap(HashMap(map))
    }

    @JvmStatic
    fun wrapIndexed(source: Source?, index: Int): Provider<Any?> {
        // Pairs source with index in an IndexedSource, then passes that to LazyFactory.create and
        // returns the result as a Provider.
        return LazyFactory.create(IndexedSource(source, index))
    }

    @JvmStatic
    fun checkAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        // Checks the values in argument order, so if one call throws, the later values are never
        // checked.
        Checks.check(first)
        Checks.check(second)
        Checks.check(third)
        Checks.check(fourth)
        Checks.check(fifth)
    }

    @JvmStatic
    fun invokeAndEndGroup(key: Int, content: ComposableLambda, scope: GroupScope?, composer: ComposerImpl, endKey: Int) {
        // Runs content with scope, composer and key as its arguments, then closes a group; an
        // endKey of 0 ends a non-node group, and any other value ends a node group.
        content.invoke(scope, composer, key)
        composer.endGroup(endKey)
    }

    @JvmStatic
    fun logNumber(number: Int, message: String, tag: String?) {
        // Logs message followed by number at debug level under tag; for example, "count " with 3
        // logs "count 3".
        Log.d(tag, StringBuilder(message).append(number).toString())
    }

    @JvmStatic
    fun changedThree(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean) {
        // Records the three values in argument order and discards each result of changed.
        composer.changed(first)
        composer.changed(second)
        composer.changed(third)
    }

    @JvmStatic
    fun changedFour(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        // Records the four values in argument order and discards each result of changed.
        composer.changed(first)
        composer.changed(second)
        composer.changed(third)
        composer.changed(fourth)
    }

    @JvmStatic
    fun appendParts(builder: StringBuilder, number: Int, first: String?, second: String?, third: String?) {
        // Returns nothing, so the caller must read its own builder to get the text.
        builder.append(number)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    /** Appends the parts and reports the result as a runtime error; never returns normally. */
    @JvmStatic
    fun appendPartsAndFail(builder: StringBuilder, number: Int, first: String?, second: String?, third: String?) {
        // The message is built on the caller's builder before its text is passed to
        // RuntimeErrors.fail.
        builder.append(number)
        builder.append(first)
        builder.append(second)
        builder.append(third)
        RuntimeErrors.fail(builder.toString())
        throw NullPointerException()
    }

    /** Same as appendParts: appends the number and the three parts (a generated toString's middle). */
    @JvmStatic
    fun appendFour(builder: StringBuilder, number: Int, first: String?, second: String?, third: String?) =
        appendParts(builder, number, first, second, third)

    /** Closes the groups opened before, in order: true ends a node group, false a replace group. */
    @JvmStatic
    fun endNodes(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        // Each end call closes the group that is innermost at that moment, so first applies to the
        // most recently opened of the four groups.
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }

    /** Same as joinTwoNumbersWithSuffix: prefix, first, separator, second, suffix. */
    @JvmStatic
    fun buildLongMessage(first: Int, second: Int, prefix: String, separator: String, suffix: String?): String =
        joinTwoNumbersWithSuffix(first, second, prefix, separator, suffix)
}
