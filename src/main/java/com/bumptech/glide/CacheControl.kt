package com.bumptech.glide

import okhttp3.CacheControl
import okhttp3.Headers.Companion.headersOf

/**
 * The CacheControl with these directives (its constructor is private to okhttp): [headerValue],
 * the single Cache-Control header they were read from, or else the directives written out, is
 * parsed back by CacheControl.parse, which gives the same fields.
 */
fun CacheControl(
    noCache: Boolean,
    noStore: Boolean,
    maxAgeSeconds: Int,
    sMaxAgeSeconds: Int,
    isPrivate: Boolean,
    isPublic: Boolean,
    mustRevalidate: Boolean,
    maxStaleSeconds: Int,
    minFreshSeconds: Int,
    onlyIfCached: Boolean,
    noTransform: Boolean,
    immutable: Boolean,
    headerValue: String?,
): CacheControl {
    val value = headerValue ?: buildList {
        if (noCache) add("no-cache")
        if (noStore) add("no-store")
        if (maxAgeSeconds != -1) add("max-age=$maxAgeSeconds")
        if (sMaxAgeSeconds != -1) add("s-maxage=$sMaxAgeSeconds")
        if (isPrivate) add("private")
        if (isPublic) add("public")
        if (mustRevalidate) add("must-revalidate")
        if (maxStaleSeconds != -1) add("max-stale=$maxStaleSeconds")
        if (minFreshSeconds != -1) add("min-fresh=$minFreshSeconds")
        if (onlyIfCached) add("only-if-cached")
        if (noTransform) add("no-transform")
        if (immutable) add("immutable")
    }.joinToString(", ")
    return CacheControl.parse(if (value.isEmpty()) headersOf() else headersOf("Cache-Control", value))
}
