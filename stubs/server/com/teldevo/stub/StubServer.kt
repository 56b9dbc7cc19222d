/*
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 (a free port) that the start command and the
 * tests run. It computes its answers from the request and its data files in stubs/data; the app reaches it through
 * its settings (urls.base points here). Each part adds the endpoints its jobs call.
 */
package com.teldevo.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger

class StubServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val routes = mutableListOf<Pair<Regex, (Request) -> Response>>()
    private val conversations = AtomicInteger()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    class Request(val method: String, val path: String, val query: Map<String, List<String>>, val headers: Map<String, String>, val body: String) {
        fun param(name: String): String? = query[name]?.firstOrNull() ?: headers[name.lowercase()]
    }

    class Response(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8")

    init {
        route("/api/v2/settings") { settings(it) }
        route("/api/v2/topsearchdetails/[^/]+") { topOffers(it) }
        route("/prirara/start") { conversationStart(it) }
        route("/booking/api/form/checkout/[^/]+") { checkoutForm(it) }
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun route(pattern: String, handler: (Request) -> Response) {
        routes += Regex(pattern) to handler
    }

    fun start(): StubServer = apply { server.start() }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val request = Request(exchange.requestMethod, uri.path, query, headers, exchange.requestBody.readBytes().decodeToString())
        val handler = routes.firstOrNull { it.first.matches(uri.path) }?.second
        val response = handler?.invoke(request) ?: Response(404, """{"errors":{"title":"Not found: ${uri.path}"}}""")
        val bytes = response.body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The settings of the market that the request's locale (language_COUNTRY) names, else the international one. */
    private fun settings(request: Request): Response {
        val markets = data("markets.json")
        val locale = request.param("locale") ?: request.param("hl") ?: ""
        val country = locale.substringAfter('_', "").lowercase().let { if (it == "gb") "uk" else it }
        val market = (markets[country] ?: markets.values.firstOrNull { it.jsonObject["language"]?.jsonPrimitive?.content == locale }
            ?: markets.getValue("www")).jsonObject
        val body = buildJsonObject {
            data("settings.json").forEach { (k, v) -> put(k, v) }
            put("urls", buildJsonObject {
                put("base", JsonPrimitive(baseUrl))
                put("sp", JsonPrimitive(baseUrl + "sp"))
                put("staticLinks", buildJsonObject {
                    listOf("privacy", "terms", "legal", "faq", "lyp", "howReviewsWork").forEach { put(it, JsonPrimitive(baseUrl + "info/$it")) }
                })
            })
            put("defaults", market)
            put("language", market.getValue("language"))
            put("languageLabel", market.getValue("languageLabel"))
        }
        return Response(200, body.toString())
    }

    /** The first offerCount offers of the path's location in stubs/data/topoffers.json (all if none given). */
    private fun topOffers(request: Request): Response {
        val locationId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val offers = data("topoffers.json")[locationId]?.jsonArray
            ?: return Response(404, """{"errors":{"title":"Unknown location: $locationId"}}""")
        val count = request.param("offerCount")?.let { it.toIntOrNull()?.coerceAtLeast(0)
            ?: return Response(400, """{"errors":{"title":"Bad offerCount: $it"}}""") } ?: offers.size
        val body = buildJsonObject {
            put("offers", buildJsonArray {
                offers.take(count).forEach { offer ->
                    add(buildJsonObject { offer.jsonObject.forEach { (k, v) -> put(k, v) }; put("locationIds", buildJsonArray { add(JsonPrimitive(locationId)) }) })
                }
            })
        }
        return Response(200, body.toString())
    }

    /** A new AI conversation (POST, no body): its conv_id names the request's language (hl) and the server's count of them. */
    private fun conversationStart(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val language = request.param("hl") ?: "en_US"
        return Response(200, buildJsonObject { put("conv_id", JsonPrimitive("conv-$language-${conversations.incrementAndGet()}")) }.toString())
    }

    /**
     * The guest form of the path's offer (an offer of stubs/data/topoffers.json): the fields of stubs/data/checkoutform.json,
     * empty, and a country field listing the markets of stubs/data/markets.json with the request's locale country active.
     * An unknown offer answers with the form error the app shows.
     */
    private fun checkoutForm(request: Request): Response {
        val offerId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val known = data("topoffers.json").values.any { offers -> offers.jsonArray.any { it.jsonObject["id"]?.jsonPrimitive?.content == offerId } }
        if (!known) {
            return Response(200, buildJsonObject {
                put("hasErrors", JsonPrimitive(true))
                put("errorCode", JsonPrimitive("offer_not_found"))
                put("errorLabel", JsonPrimitive("Offer not found"))
                put("errorMessage", JsonPrimitive("No offer $offerId"))
            }.toString())
        }
        val locale = request.param("locale") ?: request.param("hl") ?: ""
        val localeCountry = locale.substringAfter('_', "").uppercase()
        val countries = data("markets.json").values.map { it.jsonObject }
            .filter { it["market"]?.jsonPrimitive?.content != "www" }
            .map { market -> (market.getValue("language").jsonPrimitive.content.substringAfter('_').uppercase()) to market.getValue("countryLabel") }
        val fields = buildJsonObject {
            data("checkoutform.json").forEach { (name, field) -> put(name, field) }
            put("country", buildJsonObject {
                put("isRequired", JsonPrimitive(true))
                put("options", buildJsonArray {
                    countries.forEach { (code, label) -> add(buildJsonObject { put("value", JsonPrimitive(code)); put("label", label) }) }
                })
                countries.firstOrNull { it.first == localeCountry }?.let { put("activeValue", JsonPrimitive(it.first)) }
            })
        }
        val body = buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject { put("form", buildJsonObject { put("fields", fields) }) })
        }
        return Response(200, body.toString())
    }

    companion object {
        fun data(name: String): JsonObject =
            Json.parseToJsonElement(StubServer::class.java.getResource("/stub-data/$name")!!.readText()).jsonObject
    }
}
