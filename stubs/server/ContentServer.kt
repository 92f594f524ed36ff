// Stands in for the content servers that the app reaches over HTTP and that cannot be had here
// (their hosts in the code are placeholders): the app's content host (backgrounds, fonts and font
// statistics, stickers and sticker tracking, music genres and their songs, GIF search and the GIF
// SDK's random id), the colours host, the music catalog (search, genres, charts, also read as the
// "Pixabay" music list), and the Pexels and Unsplash photo/video services. One HTTP server on
// 127.0.0.1 and an ephemeral port serves them all from the files in stubs/server/data/: the
// services' JSON (with `{base}` standing for the server's own address, filled in at serve time)
// and the files the JSON points at (under /files/). Searches filter the data by the query words,
// paging honours page/per_page and offset/limit, and the "used"/"track"/"download" reports are
// counted. start() sets the system property that app.net.ContentHosts reads, so every service of
// the app goes to this server.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Every request is first counted by its raw path and query, then routed to an Answer that holds
 * JSON or a data file, and is sent and closed even when routing throws; an exception becomes a 500
 * JSON error. Routing checks the HTTP method against the path segments, and a `*` segment matches
 * any value. The `{base}` placeholder is replaced with the Host header the client used. Report
 * routes and the Unsplash download route count into one shared map, which `counts` and the
 * statistics route read back. start() publishes baseUrl in the system property, and stop() clears
 * it only while it still names this server.
 */
class ContentServer(val dataDir: File = defaultDataDir(), port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val reports = ConcurrentHashMap<String, AtomicInteger>()

    /** The port the server listens on. */
    val port: Int get() = server.address.port

    /** The server's own address, e.g. `http://127.0.0.1:40123/`. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** How often each report arrived: "Font:3" (statistics/used), "Sticker:101" (stickers/track), "download:u0001". */
    val counts: Map<String, Int> get() = reports.mapValues { it.value.get() }

    fun count(key: String): Int = reports[key]?.get() ?: 0

    private val requests = ConcurrentHashMap<String, AtomicInteger>()

    /** How often a path with its query was asked for, e.g. "/v1/search?query=circle&page=2&per_page=30". */
    fun requests(pathAndQuery: String): Int = requests[pathAndQuery]?.get() ?: 0

    private class Request(val exchange: HttpExchange, val path: List<String>, val base: String) {
        val query: Map<String, List<String>> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .map { it.split('=', limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })

        fun text(name: String): String = query[name]?.firstOrNull().orEmpty()
        fun int(name: String, default: Int, max: Int = Int.MAX_VALUE): Int =
            (query[name]?.firstOrNull()?.toIntOrNull() ?: default).coerceIn(0, max)
        fun body(): JsonObject? = runCatching { JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject }.getOrNull()
    }

    private class Answer(val code: Int, val json: JsonElement?, val file: File? = null)

    init {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "content-server").apply { isDaemon = true } }
        server.createContext("/") { exchange ->
            requests.getOrPut(exchange.requestURI.rawPath + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")) { AtomicInteger() }.incrementAndGet()
            try {
                val answer = try {
                    val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
                    route(Request(exchange, exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }, "http://$host/"))
                } catch (e: Exception) {
                    error(500, e.toString())
                }
                if (answer.file != null) sendFile(exchange, answer.file) else send(exchange, answer.code, answer.json)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    fun stop() {
        server.stop(0)
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        if (System.getProperty(PROPERTY) == baseUrl) System.clearProperty(PROPERTY)
    }

    private fun route(r: Request): Answer {
        val p = r.path
        val get = r.exchange.requestMethod == "GET" || r.exchange.requestMethod == "HEAD"
        val post = r.exchange.requestMethod == "POST"
        // Any non-blank Authorization header passes, whatever its value. The real Pexels, Unsplash
        // and Apple Music services reject keys or tokens they do not know.
        val authorized = !r.exchange.requestHeaders.getFirst("Authorization").isNullOrBlank()
        fun at(vararg parts: String) = p.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == p[it] }
        return when {
            get && at("files", "*") -> File(dataDir, "files/" + p[1]).takeIf { it.isFile && !p[1].startsWith(".") }
                ?.let { Answer(200, null, it) } ?: error(404, "no file ${p[1]}")
            // content host
            get && at("api", "v1", "backgrounds") -> ok(data("backgrounds.json", r))
            get && at("api", "v1", "fonts") -> ok(data("fonts.json", r))
            post && at("api", "v1", "statistics", "used") -> report(r, "type", "id")
            get && at("api", "v1", "statistics") -> ok(gson.toJsonTree(counts))
            get && at("api", "v1", "sticker-categories") -> ok(JsonArray().apply {
                data("stickers.json", r).asJsonArray.forEach { add(it.asJsonObject.deepCopy().apply { remove("stickers") }) }
            })
            get && at("api", "v1", "sticker-categories", "*") ->
                data("stickers.json", r).asJsonArray.firstOrNull { it.asJsonObject["id"].asString == p[3] }?.let { ok(it) }
                    ?: error(404, "no sticker category ${p[3]}")
            get && at("api", "v1", "stickers") -> {
                val ids = r.query["ids"].orEmpty().flatMap { it.split(',') }.map { it.trim() }.toSet()
                ok(JsonArray().apply {
                    data("stickers.json", r).asJsonArray.flatMap { it.asJsonObject["stickers"].asJsonArray }
                        .filter { it.asJsonObject["id"].asString in ids }.forEach { add(it) }
                })
            }
            post && at("api", "v1", "stickers", "track") -> report(r, "relation_type", "relation_id")
            get && at("api", "v1", "gifs", "trending") || get && at("api", "v1", "gifs", "search") -> {
                val type = r.text("type").ifEmpty { "gif" }
                val found = data("gifs.json", r).asJsonArray.map { it.asJsonObject }.filter {
                    when (type) {
                        "gif" -> !it.flag("is_sticker") && !it.flag("is_emoji")
                        "sticker" -> it.flag("is_sticker")
                        "emoji" -> it.flag("is_emoji")
                        else -> false
                    } && (p[3] == "trending" || matches(it, r.text("q"), "title"))
                }
                ok(array(found.drop(r.int("offset", 0)).take(r.int("limit", 25))))
            }
            get && at("v1", "randomid") -> ok(obj("data" to obj("random_id" to UUID.randomUUID().toString().replace("-", ""))))
            // song server of the content host
            get && at("v1", "music", "genres") ->
                ok(obj("data" to array(genres(r).map { it.deepCopy().apply { remove("songs") } })))
            get && at("v1", "music", "genres", "*", "songs") -> genres(r).firstOrNull { it["id"].asString == p[3] }?.let { genre ->
                val info = genre.deepCopy().apply { remove("songs") }
                val songs = genre["songs"].asJsonArray.map { it.asJsonObject.apply { add("genre", info) } }
                ok(obj("data" to obj("meta" to obj("total_songs" to songs.size), "results" to array(songs))))
            } ?: Answer(404, obj("data" to null, "errors" to array(listOf(obj("detail" to "no genre ${p[3]}")))))
            // colours host
            get && at("api", "v1", "colors") -> ok(data("colors.json", r))
            // music catalog
            (get && p.size == 4 && p[0] == "v1" && p[1] == "catalog") && !authorized -> error(401, "missing developer token")
            get && at("v1", "catalog", "*", "genres") -> {
                val all = catalog(r, "genres")
                val (offset, limit) = r.int("offset", 0) to r.int("limit", 25, 200).coerceAtLeast(1)
                ok(obj("data" to array(all.drop(offset).take(limit)),
                    "next" to nextOffset(all.size, offset, limit)?.let { "/v1/catalog/${p[2]}/genres?offset=$it&limit=$limit" }))
            }
            get && at("v1", "catalog", "*", "search") -> {
                val all = if ("songs" in r.text("types").split(',')) catalog(r, "songs").filter {
                    matches(it, r.text("term"), "attributes.name", "attributes.artistName", "attributes.albumName")
                } else emptyList()
                val (offset, limit) = r.int("offset", 0) to r.int("limit", 25, 50).coerceAtLeast(1)
                val page = songsPage(r, all, offset, limit)
                val results = if (page.isEmpty()) obj() else obj("songs" to obj(
                    "href" to "/v1/catalog/${p[2]}/search?term=${enc(r.text("term"))}&types=songs&offset=$offset&limit=$limit",
                    "next" to nextOffset(all.size, offset, limit)?.let { "/v1/catalog/${p[2]}/search?term=${enc(r.text("term"))}&types=songs&offset=$it&limit=$limit" },
                    "data" to array(page)))
                val order = if (page.isEmpty()) array(emptyList()) else array(listOf(gson.toJsonTree("songs")))
                ok(obj("results" to results, "meta" to obj("results" to obj("order" to order, "rawOrder" to order))))
            }
            get && at("v1", "catalog", "*", "charts") -> {
                val genre = catalog(r, "genres").firstOrNull { it["id"].asString == r.text("genre").ifEmpty { "34" } }
                    ?.getAsJsonObject("attributes")?.get("name")?.asString
                val all = catalog(r, "songs").filter { song ->
                    song.getAsJsonObject("attributes")["genreNames"].asJsonArray.any { it.asString == genre }
                }
                val (offset, limit) = r.int("offset", 0) to r.int("limit", 25, 50).coerceAtLeast(1)
                val charts = if ("songs" !in r.text("types").split(',')) emptyList() else listOf(obj(
                    "chart" to "most-played", "name" to "Top Songs",
                    "href" to "/v1/catalog/${p[2]}/charts?genre=${r.text("genre")}&types=songs&offset=$offset&limit=$limit",
                    "next" to nextOffset(all.size, offset, limit)?.let { "/v1/catalog/${p[2]}/charts?genre=${r.text("genre")}&types=songs&offset=$it&limit=$limit" },
                    "data" to array(songsPage(r, all, offset, limit))))
                ok(obj("results" to obj("songs" to array(charts))))
            }
            // Pexels
            get && (at("v1", "curated") || at("v1", "search") || at("videos", "popular") || at("videos", "search")) -> {
                if (!authorized) return error(401, "missing API key")
                if (p[1] == "search" && r.text("query").isBlank()) return error(400, "query is required")
                val videos = p[0] == "videos"
                val searching = p[1] == "search"
                val all = data("pexels.json", r).asJsonObject[if (videos) "videos" else "photos"].asJsonArray.map { it.asJsonObject }
                    .filter { !searching || matches(it, r.text("query"), "alt", "photographer", "tags", "user.name") }
                val page = r.int("page", 1).coerceAtLeast(1)
                val perPage = r.int("per_page", 15, 80).coerceAtLeast(1)
                val items = all.drop((page - 1) * perPage).take(perPage)
                val next = if (page * perPage < all.size) r.base + p.joinToString("/") + "?page=${page + 1}&per_page=$perPage" +
                    (if (searching) "&query=" + enc(r.text("query")) else "") else null
                ok(obj("page" to page, "per_page" to perPage, (if (videos) "videos" else "photos") to array(items),
                    "total_results" to all.size, "next_page" to next))
            }
            // Unsplash
            get && (at("search", "photos") || at("photos")) -> {
                if (!authorized) return error(401, "missing access key")
                val all = data("unsplash.json", r).asJsonArray.map { it.asJsonObject }.filter {
                    p[0] != "search" || matches(it, r.text("query"), "description", "alt_description", "user.name")
                }
                val page = r.int("page", 1).coerceAtLeast(1)
                val perPage = r.int("per_page", 10, 30).coerceAtLeast(1)
                val items = array(all.drop((page - 1) * perPage).take(perPage))
                if (p[0] == "search") ok(obj("total" to all.size, "total_pages" to (all.size + perPage - 1) / perPage, "results" to items))
                else ok(items)
            }
            get && at("photos", "*", "download") -> {
                if (!authorized) return error(401, "missing access key")
                data("unsplash.json", r).asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == p[1] }?.let {
                    reports.getOrPut("download:${p[1]}") { AtomicInteger() }.incrementAndGet()
                    ok(obj("url" to it.getAsJsonObject("urls")["full"].asString))
                } ?: error(404, "no photo ${p[1]}")
            }
            else -> error(404, "no route ${r.exchange.requestMethod} /${p.joinToString("/")}")
        }
    }

    /** The data file [name] as JSON, its `{base}` standing for the address the client reached the server at. */
    private fun data(name: String, r: Request): JsonElement =
        JsonParser.parseString(File(dataDir, name).readText().replace("{base}", r.base))

    private fun genres(r: Request) = data("music.json", r).asJsonObject["genres"].asJsonArray.map { it.asJsonObject }

    private fun catalog(r: Request, kind: String) = data("apple-music.json", r).asJsonObject[kind].asJsonArray.map { it.asJsonObject }

    /** One page of catalog songs, each with its href under the storefront. */
    private fun songsPage(r: Request, songs: List<JsonObject>, offset: Int, limit: Int) =
        songs.drop(offset).take(limit).map { it.apply { addProperty("href", "/v1/catalog/${r.path[2]}/songs/${it["id"].asString}") } }

    private fun enc(text: String): String = URLEncoder.encode(text, "UTF-8")

    private fun nextOffset(total: Int, offset: Int, limit: Int): Int? = (offset + limit).takeIf { it < total }

    /** Counts the report in the request body under "<kind>:<id>" (e.g. "Font:3"). */
    private fun report(r: Request, kindKey: String, idKey: String): Answer {
        val body = r.body() ?: return error(400, "JSON body expected")
        val kind = body[kindKey]?.takeIf { !it.isJsonNull }?.asString
        val id = body[idKey]?.takeIf { !it.isJsonNull }?.asString
        if (kind.isNullOrEmpty() || id.isNullOrEmpty()) return error(422, "$kindKey and $idKey are required")
        val n = reports.getOrPut("$kind:$id") { AtomicInteger() }.incrementAndGet()
        return ok(obj(kindKey to kind, idKey to id, "count" to n))
    }

    /** Whether every word of [query] occurs in the text of one of the [fields] (dotted paths) of [item]. */
    private fun matches(item: JsonObject, query: String, vararg fields: String): Boolean {
        val text = fields.joinToString(" ") { path ->
            path.split('.').fold(item as JsonElement?) { e, k -> (e as? JsonObject)?.get(k) }.let { e ->
                when {
                    e == null || e.isJsonNull -> ""
                    e.isJsonArray -> e.asJsonArray.joinToString(" ") { if (it.isJsonPrimitive) it.asString else "" }
                    e.isJsonPrimitive -> e.asString
                    else -> ""
                }
            }
        }.lowercase()
        // Every query word must occur as a plain substring of the joined fields, and results keep
        // the data file's order. This differs from the real services, which run their own search.
        return query.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.all { it in text }
    }

    private fun JsonObject.flag(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun ok(json: JsonElement) = Answer(200, json)

    private fun error(code: Int, detail: String) = Answer(code, obj("errors" to array(listOf(obj("status" to code, "detail" to detail)))))

    private fun send(exchange: HttpExchange, code: Int, json: JsonElement?) {
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        if (exchange.requestMethod == "HEAD") return exchange.sendResponseHeaders(code, -1)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Sends [file] whole, or the one byte range that a `Range: bytes=a-b` header asks for. */
    private fun sendFile(exchange: HttpExchange, file: File) {
        val bytes = file.readBytes()
        val range = Regex("bytes=(\\d*)-(\\d*)").matchEntire(exchange.requestHeaders.getFirst("Range").orEmpty())
        var from = 0
        var to = bytes.size - 1
        if (range != null) {
            val (a, b) = range.destructured
            if (a.isEmpty()) from = (bytes.size - (b.toIntOrNull() ?: 0)).coerceAtLeast(0)
            else { from = a.toInt(); if (b.isNotEmpty()) to = minOf(b.toInt(), to) }
            if (from > to) {
                exchange.responseHeaders.set("Content-Range", "bytes */${bytes.size}")
                return exchange.sendResponseHeaders(416, -1)
            }
            exchange.responseHeaders.set("Content-Range", "bytes $from-$to/${bytes.size}")
        }
        exchange.responseHeaders.set("Accept-Ranges", "bytes")
        exchange.responseHeaders.set("Content-Type", TYPES[file.extension.lowercase()] ?: "application/octet-stream")
        val code = if (range != null) 206 else 200
        if (exchange.requestMethod == "HEAD") return exchange.sendResponseHeaders(code, -1)
        exchange.sendResponseHeaders(code, (to - from + 1).toLong())
        exchange.responseBody.write(bytes, from, to - from + 1)
    }

    companion object {
        /** The system property that app.net.ContentHosts reads. */
        const val PROPERTY = "sidebyside.content.server"

        private val TYPES = mapOf(
            "json" to "application/json", "png" to "image/png", "jpg" to "image/jpeg", "gif" to "image/gif",
            "mp3" to "audio/mpeg", "m4a" to "audio/mp4", "mp4" to "video/mp4", "ttf" to "font/ttf", "otf" to "font/otf",
        )

        /** Starts a server on a free port and points the app's content services at it. */
        @JvmStatic
        @JvmOverloads
        fun start(dataDir: File = defaultDataDir()): ContentServer =
            ContentServer(dataDir).also { System.setProperty(PROPERTY, it.baseUrl) }

        /**
         * stubs/server/data: named by the property `sidebyside.content.data`, else found above the
         * working directory or above the directory this class was loaded from.
         */
        @JvmStatic
        fun defaultDataDir(): File {
            System.getProperty("sidebyside.content.data")?.let { return File(it) }
            val starts = listOfNotNull(
                File(System.getProperty("user.dir")).absoluteFile,
                runCatching { File(ContentServer::class.java.protectionDomain.codeSource.location.toURI()) }.getOrNull(),
            )
            return starts.flatMap { generateSequence(it) { f -> f.parentFile }.toList() }
                .map { File(it, "stubs/server/data") }.firstOrNull { File(it, "fonts.json").isFile }
                ?: error("stubs/server/data not found; set -Dsidebyside.content.data")
        }
    }
}
