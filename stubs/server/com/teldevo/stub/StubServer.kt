/*
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 (a free port) that the start command and the
 * tests run. It computes its answers from the request and its data files in stubs/data; the app reaches it through
 * its settings (urls.base points here). Each part adds the endpoints its jobs call.
 */
package com.teldevo.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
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
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class StubServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val routes = mutableListOf<Pair<Regex, (Request) -> Response>>()
    private val conversations = AtomicInteger()
    /** Paths (a regex: system property stub.html) answered with the site's captcha page (stubs/data/captcha.html), as when it takes the client for a bot. */
    private val htmlPaths = System.getProperty("stub.html")?.let(::Regex)
    /** Settings values (system property stub.settings: key=value,...) put over stubs/data/settings.json's "settings", e.g. a feature flag's key. */
    private val settingsOverrides = System.getProperty("stub.settings")?.split(',')?.filter { '=' in it }
        ?.associate { it.substringBefore('=') to it.substringAfter('=') }.orEmpty()

    private val autocompletes = AtomicInteger()

    private val contactRequests = AtomicInteger()
    /** The insurance add-ons paid on the add-on payment page, by "offerId/orderId". */
    private val basketPurchases = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val searches = AtomicInteger()
    private val conversationMessages = AtomicInteger()

    /** The mail the server sent: address -> the sign-in links mailed to it, newest last. */
    private val mailbox = ConcurrentHashMap<String, MutableList<String>>()
    /** Addresses that signed in since the server started (a second sign-in is no first login). */
    private val signedInBefore = ConcurrentHashMap.newKeySet<String>()
    /** The bookings cancelled through POST /booking/cancellation/save while the server runs, as "userReference/orderId". */
    private val cancelledOrders = ConcurrentHashMap.newKeySet<String>()
    /** How long a session token holds, in seconds (system property stub.session; a site session lasts 30 days). */
    private val sessionSeconds = System.getProperty("stub.session")?.toLongOrNull() ?: (30L * 24 * 3600)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    class Request(val method: String, val path: String, val query: Map<String, List<String>>, val headers: Map<String, String>, val body: String) {
        fun param(name: String): String? = query[name]?.firstOrNull() ?: headers[name.lowercase()]
    }

    class Response(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8")

    init {
        route("/api/v2/settings") { settings(it) }
        route("/api/v2/topsearchdetails/[^/]+") { topOffers(it) }
        route("/prirara/start") { conversationStart(it) }
        route("/prirara/conversation") { conversationReply(it) }
        route("/api/v3/resolve") { resolveDeepLink(it) }
        route("/api/v2/autocomplete") { autocomplete(it) }
        route("/evnetia") { topLocations(it) }
        route("/reviews/list/v1/[^/]+") { reviews(it, translated = false) }
        route("/reviews/listTranslated/v1/[^/]+") { reviews(it, translated = true) }
        route("/prirara/reviews-summary") { reviewsSummary(it) }
        route("/offer/salesArgumentsV2/[^/]+") { salesArguments(it) }
        route("/api/v2/settings/countries") { countries() }
        route("/api/v2/settings/currencies") { currencies() }
        route("/api/v2/settings/languages") { languages() }
        route("/api/v2/user/forget") { forgetUser(it) }
        route("/account/v2/voucher/app/list") { vouchers(it) }
        route("/customers_support/contact/form/get") { contactForm(it) }
        route("/customers_support/contact/form/send") { contactFormSend(it) }
        route("/booking/api/form/checkout/[^/]+") { checkoutForm(it) }
        route("/account/auth/email") { emailSignUp(it) }
        route("/account/callback/email") { emailCallback(it) }
        route("/api/v2/user/info") { userInfo(it) }
        route("/booking/api/order/list/user") { orderList(it) }
        route("/booking/api/order/details/[^/]+") { orderDetails(it) }
        route("/api/v2/story/feed") { storyFeed(it) }
        route("/api/v2/story/document/[^/]+/app") { storyDocument(it) }
        route("/api/v2/filters/[^/]+") { searchFilters(it) }
        route("/api/v2/price-histogram/[^/]+") { priceHistogram(it) }
        route("/booking/orderItems/[^/]+") { basketItems(it) }
        route("/booking/saveOrderItem/[^/]+") { basketSave(it) }
        route("/api/v2/search/[^/]+") { searchResults(it) }
        route("/api/v2/searchdetails/[^/]+") { searchDetails(it) }
        route("/api/v2/calendar/[^/]+") { availabilityCalendar(it) }
        route("/api/v2/url/shorten") { shortenUrl(it) }
        route("/api/v2/seo/weather/[^/]+") { weatherMonthly(it) }
        route("/api/v2/seo/weather/forecast/[^/]+") { weatherForecast(it) }
        route("/api/v2/customer-support-info") { customerSupportInfo(it) }
        route("/booking/form/cancellation") { cancellationForm(it) }
        route("/booking/cancellation/save") { cancellationSave(it) }
        route("/prirara/feedback") { conversationFeedback(it) }
        route("/prirara/v1/support-chat") { supportChatReply(it) }
        route("/booking/checkout/priceDetails/[^/]+") { priceDetails(it) }
        route("/booking/checkout/faq/[^/]+") { offerHelp(it) }
        route("/booking/inquiryForm/[^/]+") { inquiryForm(it) }
        route("/booking/inquiry/[^/]+") { inquirySubmit(it) }
        route("/api/v2/wishlistdetails") { wishListDetails(it) }
        route("/api/v2/wishlist(/.+)?") { wishListChange(it) }
        route("/account/voucher/app/group/[^/]+") { voucherGroup(it) }
        route("/api/v2/offers/[^/]+") { checkoutOffers(it) }
        route("/booking/api/form/guests/[^/]+") { checkoutGuests(it) }
        route("/booking/save") { checkoutSave(it) }
        route("/booking/api/orderDetails/[^/]+/1\\.0\\.0") { thankYouOrder(it) }
        route("/api/v2/poll") { livePoll(it) }
        route("/prirara/v1/free-text-filter/parse") { freeTextFilters(it) }
        route("/account/v1/voucher/redeem/form") { redeemForm() }
        route("/account/voucher/redeem") { voucherRedeem(it) }
        route("/account/voucher/app/create") { voucherCreate(it) }
        route("/account/voucher/app/fortune") { fortuneVouchers(it) }
        route("/account/voucher/app/external/[^/]+") { externalVoucher(it) }
        route("/clickout/[^/]+/[^/]+") { clickOutPage(it) }
        route("/checkout/payment/[^/]+") { checkoutPaymentPage(it) }
        route("/landingCheckout/payment/[^/]+") { basketPaymentPage(it) }
        route("/api/v2/alternativedata/[^/]+") { alternativeData(it) }
        route("/api/v2/alternative-search/[^/]+") { alternativeSearch(it) }
        server.createContext("/") { exchange -> handle(exchange) }
        server.createContext("/images/offers/") { exchange -> offerImage(exchange) }
    }

    fun route(pattern: String, handler: (Request) -> Response) {
        routes += Regex(pattern) to handler
    }

    /** The newest sign-in link the server mailed to [address] (as the user finds it in the mail), null if none. */
    fun lastLinkTo(address: String): String? = mailbox[address.lowercase()]?.lastOrNull()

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
        val response = if (htmlPaths?.matches(uri.path) == true) Response(200, StubServer::class.java.getResource("/stub-data/captcha.html")!!.readText(), "text/html; charset=utf-8")
            else handler?.invoke(request) ?: Response(404, """{"errors":{"title":"Not found: ${uri.path}"}}""")
        if (System.getProperty("stub.log") != null) println("stub: ${request.method} ${uri} -> ${response.status}")
        val bytes = response.body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * The settings of the market that the request's locale (language_COUNTRY) names, else the international one; a request
     * without a locale reaches the site of the market the app chose (its host), so it gets the served market's settings.
     */
    private fun settings(request: Request): Response {
        val markets = data("markets.json")
        val locale = request.param("locale") ?: ""
        val country = locale.substringAfter('_', "").lowercase().let { if (it == "gb") "uk" else it }
        val market = (if (request.param("locale") == null) markets.getValue(servedMarket) else markets[country]
            ?: markets.values.firstOrNull { it.jsonObject["language"]?.jsonPrimitive?.content == locale } ?: markets.getValue("www")).jsonObject
        if (request.param("locale") != null) servedMarket = market.getValue("market").jsonPrimitive.content
        val body = buildJsonObject {
            data("settings.json").forEach { (k, v) -> put(k, v) }
            put("settings", JsonObject(data("settings.json").getValue("settings").jsonObject + settingsOverrides.mapValues { JsonPrimitive(it.value) }))
            put("urls", buildJsonObject {
                put("base", JsonPrimitive(baseUrl))
                put("sp", JsonPrimitive(baseUrl + "sp"))
                put("staticLinks", buildJsonObject {
                    listOf("privacy", "terms", "legal", "faq", "lyp", "howReviewsWork").forEach { put(it, JsonPrimitive(baseUrl + "info/$it")) }
                })
            })
            put("defaults", market)
            // the language the request asks for (hl) where a market speaks it, else the market's own
            val language = markets.values.map { it.jsonObject }.firstOrNull { it["language"]?.jsonPrimitive?.content == request.param("hl") } ?: market
            put("language", language.getValue("language"))
            put("languageLabel", language.getValue("languageLabel"))
        }
        return Response(200, body.toString())
    }

    /** The first offerCount offers of the path's location in stubs/data/topoffers.json (all if none given), with their details (offerdetails.json). */
    private fun topOffers(request: Request): Response {
        val locationId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val offers = data("topoffers.json")[locationId]?.jsonArray
            ?: return Response(404, """{"errors":{"title":"Unknown location: $locationId"}}""")
        val count = request.param("offerCount")?.let { it.toIntOrNull()?.coerceAtLeast(0)
            ?: return Response(400, """{"errors":{"title":"Bad offerCount: $it"}}""") } ?: offers.size
        val body = buildJsonObject {
            put("offers", buildJsonArray {
                offers.take(count).forEach { offer ->
                    // each top offer with its details (providers, booking type, click-out link), as the details screen opened from it reads them
                    add(completeOffer(offer.jsonObject.getValue("id").jsonPrimitive.content, locationId)
                        ?: buildJsonObject { offer.jsonObject.forEach { (k, v) -> put(k, v) }; put("locationIds", buildJsonArray { add(JsonPrimitive(locationId)) }) })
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
     * The assistant's answer (POST {"data": text, "type": "message"}, header X-Conversation-ID) to a message: when the
     * text names a place of stubs/data/locations.json (the longest title it contains), offers there as search_params
     * (location_id, and maxPricePerNight with currency for "under N EUR") and their ids as data; otherwise the destinations as options.
     */
    private fun conversationReply(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val conversationId = request.headers["x-conversation-id"]
            ?: return Response(400, """{"errors":{"title":"X-Conversation-ID missing"}}""")
        val text = runCatching { Json.parseToJsonElement(request.body).jsonObject["data"]?.jsonPrimitive?.content }.getOrNull()
            ?: return Response(400, """{"errors":{"title":"No message"}}""")
        val locations = data("locations.json")
        val match = locations.entries
            .filter { (_, location) -> text.contains(location.jsonObject.getValue("title").jsonPrimitive.content, ignoreCase = true) }
            .maxByOrNull { (_, location) -> location.jsonObject.getValue("title").jsonPrimitive.content.length }
        val price = Regex("""(?i)(?:under|below|max(?:imum)?)\s+(\d+)\s*([A-Za-z]{3})""").find(text)
        val body = buildJsonObject {
            put("conv_id", JsonPrimitive(conversationId))
            put("message_id", JsonPrimitive("msg-${conversationMessages.incrementAndGet()}"))
            // The sources: the ids of the named place's offers (stubs/data/topoffers.json), which the app shows as cards.
            put("data", buildJsonArray { match?.let { data("topoffers.json")[it.key]?.jsonArray }?.forEach { add(it.jsonObject.getValue("id")) } })
            if (match != null) {
                val title = match.value.jsonObject.getValue("title").jsonPrimitive.content
                val priceText = price?.let { " under ${it.groupValues[1]} ${it.groupValues[2].uppercase()} a night" } ?: ""
                put("type", JsonPrimitive("offers"))
                put("message", JsonPrimitive("Here are holiday homes in $title$priceText."))
                put("options", buildJsonArray { })
                put("search_params", buildJsonObject {
                    put("location_id", buildJsonArray { add(JsonPrimitive(match.key)) })
                    price?.let {
                        put("maxPricePerNight", JsonPrimitive(it.groupValues[1]))
                        put("currency", JsonPrimitive(it.groupValues[2].uppercase()))
                    }
                })
            } else {
                put("type", JsonPrimitive("options"))
                put("message", JsonPrimitive("Where would you like to go?"))
                put("options", buildJsonArray {
                    locations.values.map { it.jsonObject }.filter { it["type"]?.jsonPrimitive?.content == "destination" }
                        .forEach { add(it.getValue("title")) }
                })
                put("search_params", buildJsonObject { })
            }
        }
        return Response(200, body.toString())
    }

    /** What a web link means to the app: its location, wish list, search and tracking parameters, page group and market. */
    private fun resolveDeepLink(request: Request): Response {
        val url = request.param("url")?.let { runCatching { java.net.URI(it) }.getOrNull() }
            ?: return Response(400, """{"errors":{"title":"Missing or bad url"}}""")
        val params = (url.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val trackingKeys = listOf("adword", "campaign", "newsletter", "mktasp", "gclid")
        val market = url.host?.substringBefore('.')?.takeIf { data("markets.json").containsKey(it) }
        val body = buildJsonObject {
            params["location"]?.let { put("location", JsonPrimitive(it)) }
            params["wishlist"]?.let { put("wishlist", JsonPrimitive(it)) }
            put("searchParameters", buildJsonObject {
                params.filterKeys { it !in trackingKeys && it != "location" && it != "wishlist" }.forEach { (k, v) -> put(k, JsonPrimitive(v)) }
            })
            put("trackingParameters", buildJsonObject { trackingKeys.forEach { k -> params[k]?.let { put(k, JsonPrimitive(it)) } } })
            url.path?.split('/')?.firstOrNull { it.isNotEmpty() }?.let { put("pageGroup", JsonPrimitive(it)) }
            market?.let { put("market", JsonPrimitive(it)) }
        }
        return Response(200, body.toString())
    }

    /**
     * Locations of stubs/data/locations.json whose title or trail contains the query q (case-insensitive), titles that
     * start with it first, at most limit of them; the matched part is marked [strong] in the html titles.
     */
    private fun autocomplete(request: Request): Response {
        val query = request.param("q")?.trim().orEmpty()
        val limit = request.param("limit")?.let { it.toIntOrNull()?.coerceAtLeast(0)
            ?: return Response(400, """{"errors":{"title":"Bad limit: $it"}}""") } ?: 10
        val matches = if (query.isEmpty()) emptyList() else data("locations.json").entries
            .filter { (_, location) -> location.jsonObject.let { query.lowercase() in field(it, "title").lowercase() || query.lowercase() in field(it, "trail").lowercase() } }
            .sortedBy { (_, location) -> if (field(location.jsonObject, "title").startsWith(query, ignoreCase = true)) 0 else 1 }
            .take(limit)
        val body = buildJsonObject {
            put("isOfferId", JsonPrimitive(false))
            put("responseId", JsonPrimitive("ac-${autocompletes.incrementAndGet()}"))
            put("suggestions", buildJsonArray {
                matches.forEach { (id, element) ->
                    val location = element.jsonObject
                    val title = field(location, "title")
                    val fullTitle = "$title, ${field(location, "trail")}"
                    add(buildJsonObject {
                        put("id", JsonPrimitive(id))
                        put("shortTitle", JsonPrimitive(title))
                        put("shortHtmlTitle", JsonPrimitive(strong(title, query)))
                        put("fullTitle", JsonPrimitive(fullTitle))
                        put("htmlTitle", JsonPrimitive(strong(fullTitle, query)))
                        put("trail", JsonPrimitive(field(location, "trail")))
                        put("type", location.getValue("type"))
                        put("searchParams", buildJsonObject { put("location", JsonPrimitive(id)) })
                    })
                }
            })
        }
        return Response(200, body.toString())
    }

    /**
     * The subjects of stubs/data/contactform.json that the form version (header "version") has, without those about
     * a property when no propertyId is given.
     */
    private fun contactSubjects(request: Request): List<JsonObject> {
        val version = request.param("version") ?: "2.0.0"
        // A sent form names no property: its subject was one the form offered.
        val hasProperty = request.method == "POST" || !request.param("propertyId").isNullOrEmpty()
        return data("contactform.json").getValue("subjects").jsonArray.map { it.jsonObject }.filter { subject ->
            compareVersions(subject.getValue("since").jsonPrimitive.content, version) <= 0 &&
                (hasProperty || subject["needsProperty"]?.jsonPrimitive?.content != "true")
        }
    }

    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.').map { it.toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }

    /** The contact form (GET): the common fields, the subject select listing the version's subjects, and their fields. */
    private fun contactForm(request: Request): Response {
        val subjects = contactSubjects(request)
        val common = data("contactform.json").getValue("common").jsonArray.map { field ->
            val fieldObject = field.jsonObject
            if (fieldObject.getValue("fieldName").jsonPrimitive.content != "subject") fieldObject
            else buildJsonObject {
                fieldObject.forEach { (k, v) -> put(k, v) }
                put("options", buildJsonArray {
                    subjects.forEach { subject ->
                        add(buildJsonObject { put("value", JsonPrimitive(subject.getValue("id").jsonPrimitive.content)); put("label", subject.getValue("label")) })
                    }
                })
            }
        }
        val body = buildJsonObject {
            put("content", buildJsonObject {
                put("common", buildJsonArray { common.forEach { add(it) } })
                put("subjects", buildJsonArray {
                    subjects.forEach { subject ->
                        add(buildJsonObject {
                            put("id", subject.getValue("id"))
                            put("fields", subject.getValue("fields"))
                            subject["infoMessage"]?.let { put("infoMessage", absoluteLinks(it.jsonObject)) }
                        })
                    }
                })
            })
        }
        return Response(200, body.toString())
    }

    /** The info message with its parts' relative links made absolute on this server. */
    private fun absoluteLinks(message: JsonObject): JsonObject = buildJsonObject {
        put("content", buildJsonArray {
            message.getValue("content").jsonArray.forEach { paragraph ->
                add(buildJsonObject {
                    paragraph.jsonObject.forEach { (k, v) -> if (k != "parts") put(k, v) }
                    paragraph.jsonObject["parts"]?.let { parts ->
                        put("parts", buildJsonArray {
                            parts.jsonArray.forEach { part ->
                                add(buildJsonObject {
                                    part.jsonObject.forEach { (k, v) ->
                                        val link = (v as? JsonPrimitive)?.takeIf { k == "link" && it.isString }?.content
                                        put(k, if (link != null && !link.contains("://")) JsonPrimitive(baseUrl + link) else v)
                                    }
                                })
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * A sent contact form (POST, form-encoded): checked against the form of its version, the common fields and
     * those of the chosen subject (required ones present, values matching their rules); valid, it gets a case id.
     */
    private fun contactFormSend(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val values = request.body.split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val subject = contactSubjects(request).firstOrNull { it.getValue("id").jsonPrimitive.content == values["subject"] }
        val fields = data("contactform.json").getValue("common").jsonArray.map { it.jsonObject } +
            (subject?.getValue("fields")?.jsonArray?.map { it.jsonObject } ?: emptyList())
        val errors = buildJsonArray {
            if (subject == null) add(contactError("subject", "invalid", "Unknown subject: ${values["subject"]}"))
            fields.forEach { field ->
                val name = field.getValue("fieldName").jsonPrimitive.content
                val value = values[name].orEmpty()
                val required = field.getValue("isRequired").jsonPrimitive.content == "true"
                val rule = field["validationRules"]?.jsonPrimitive?.takeIf { it.isString }?.content
                when {
                    required && (value.isEmpty() || value == "false") -> add(contactError(name, "required", "$name is required"))
                    value.isNotEmpty() && rule != null && !Regex(rule).matches(value) -> add(contactError(name, "invalid", "$name is not valid"))
                }
            }
        }
        val body = if (errors.isEmpty()) buildJsonObject {
            put("content", buildJsonObject { put("sfid", JsonPrimitive("CF-%06d".format(contactRequests.incrementAndGet()).also { contactForms[it] = values })) })
            put("errors", JsonNull)
            put("hasErrors", JsonPrimitive(false))
        } else buildJsonObject {
            put("content", JsonNull)
            put("errors", errors)
            put("hasErrors", JsonPrimitive(true))
        }
        return Response(200, body.toString())
    }

    /** The destinations of stubs/data/locations.json (the top locations an empty search shows), at most limit of them, each with its image sizes. */
    private fun topLocations(request: Request): Response {
        val limit = request.param("limit")?.let { it.toIntOrNull()?.coerceAtLeast(0)
            ?: return Response(400, """{"errors":{"title":"Bad limit: $it"}}""") } ?: Int.MAX_VALUE
        val body = buildJsonObject {
            put("locations", buildJsonArray {
                data("locations.json").entries.filter { (_, location) -> field(location.jsonObject, "type") == "destination" }.take(limit).forEach { (id, location) ->
                    add(buildJsonObject {
                        put("id", JsonPrimitive(id))
                        put("label", JsonPrimitive(field(location.jsonObject, "title")))
                        put("images", buildJsonObject {
                            listOf("small", "medium", "large").forEach { size ->
                                put(size, buildJsonObject { put("url", JsonPrimitive("${baseUrl}images/locations/$id/$size.jpg")) })
                            }
                        })
                    })
                }
            })
        }
        return Response(200, body.toString())
    }

    /**
     * The reviews of the path's offer in stubs/data/reviews.json (an offer without an entry has none): the average and the
     * meta ratings computed on the request's rating scale (default the data's), the reviews in the data's order. Translated:
     * only the reviews that the rIds[] parameters name and that have a translation, with the translated title and text.
     */
    private fun reviews(request: Request, translated: Boolean): Response {
        val offerId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val offer = data("reviews.json")[offerId]?.jsonObject
        val dataScale = offer?.get("scale")?.jsonPrimitive?.content?.toFloat() ?: 5f
        val scale = request.param("scale")?.let { it.toFloatOrNull()?.takeIf { s -> s > 0f }
            ?: return Response(400, """{"errors":{"title":"Bad scale: $it"}}""") } ?: dataScale
        fun onScale(value: JsonElement): JsonPrimitive = JsonPrimitive(value.jsonPrimitive.content.toFloat() * scale / dataScale)
        val ids = request.query["rIds[]"].orEmpty().toSet()
        if (translated && ids.isEmpty()) return Response(400, """{"errors":{"title":"rIds[] missing"}}""")
        val all = offer?.get("list")?.jsonArray.orEmpty().map { it.jsonObject }
        val reviews = if (translated) {
            all.filter { it["reviewId"]?.jsonPrimitive?.content in ids && it["translation"] is JsonObject }
        } else {
            all
        }
        val ratings = all.mapNotNull { it["rating"]?.jsonObject?.get("value")?.jsonPrimitive?.content?.toFloat() }
        val body = buildJsonObject {
            put("useBookingComStyle", JsonPrimitive(false))
            put("allowTranslation", JsonPrimitive(offer?.get("allowTranslation")?.jsonPrimitive?.content == "true"))
            offer?.get("expediaEpsInfoText")?.let { put("expediaEpsInfoText", it) }
            put("average", buildJsonObject {
                put("count", JsonPrimitive(ratings.size))
                if (ratings.isNotEmpty()) {
                    put("value", JsonPrimitive(ratings.average().toFloat() * scale / dataScale))
                    put("max", JsonPrimitive(scale))
                    offer?.get("ratingLabel")?.let { put("ratingLabel", it) }
                }
                put("writtenReviewsCount", JsonPrimitive(all.count { !it["text"]?.jsonPrimitive?.content.isNullOrBlank() }))
            })
            put("metaRatings", buildJsonArray {
                offer?.get("metaRatings")?.jsonArray.orEmpty().forEach { rating ->
                    add(buildJsonObject {
                        rating.jsonObject.forEach { (k, v) -> put(k, if (k == "value") onScale(v) else v) }
                    })
                }
            })
            put("list", buildJsonArray {
                reviews.forEach { review ->
                    val translation = review["translation"]?.takeIf { translated }?.jsonObject
                    add(buildJsonObject {
                        review.forEach { (k, v) ->
                            when (k) {
                                "translation" -> Unit
                                "rating" -> put(k, buildJsonObject {
                                    put("value", onScale(v.jsonObject.getValue("value")))
                                    put("scale", JsonPrimitive(scale))
                                    put("label", v.jsonObject.getValue("label"))
                                })
                                "title", "text" -> put(k, translation?.get(k) ?: v)
                                else -> put(k, v)
                            }
                        }
                    })
                }
            })
        }
        return Response(200, body.toString())
    }

    /**
     * The guest form of the path's offer (an offer of stubs/data/topoffers.json): the fields of stubs/data/checkoutform.json,
     * empty, and a country field listing the markets of stubs/data/markets.json with the request's locale country active.
     * An unknown offer answers with the form error the app shows.
     */
    private fun checkoutForm(request: Request): Response {
        val offerId = bookedOfferId(URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8"))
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

    /**
     * The add-on basket of a booking's offer (GET, version 2.0.0): the insurance item of stubs/data/insurance.json, its one
     * option priced at the data's rate of the total of the request's booking (orderId; at least its minimum), added when the request's
     * basketItemIds name it, bought once its add-on payment page (basketPaymentPage) took the payment for the request's orderId; the payment types, the request's
     * paymentType active. An offer that stubs/data/topoffers.json lacks answers with the basket error the app shows.
     */
    private fun basketItems(request: Request): Response {
        val offerId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val known = data("topoffers.json").values.any { offers -> offers.jsonArray.any { it.jsonObject["id"]?.jsonPrimitive?.content == offerId } }
        if (!known) return Response(200, basketError("offer_not_found", "No offer $offerId"))
        val insurance = data("insurance.json")
        val option = insurance.getValue("option").jsonObject
        val optionId = option.getValue("basketItemId").jsonPrimitive.content
        val added = basketValues(request, "basketItemIds").contains(optionId)
        val purchased = request.param("orderId")?.let { basketPurchases.containsKey("$offerId/$it") } == true
        val currency = request.param("currency") ?: "EUR"
        val bookingTotal = request.param("orderId")?.let(::orderTotal) ?: 0.0
        val price = maxOf(bookingTotal * option.getValue("rate").jsonPrimitive.content.toDouble(), option.getValue("minimum").jsonPrimitive.content.toDouble())
        val paymentTypes = insurance.getValue("paymentTypes").jsonArray
        val active = request.param("paymentType")?.takeIf { type -> paymentTypes.any { it.jsonObject["value"]?.jsonPrimitive?.content == type } }
        val inBasket = if (added && !purchased) price else 0.0
        val body = buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject {
                put("basketItems", buildJsonArray {
                    add(buildJsonObject {
                        listOf("id", "header", "headerNote", "bannerDescription", "addedBannerDescription", "purchasedTitle", "purchasedDesc")
                            .forEach { k -> put(k, insurance.getValue(k)) }
                        put("purchased", JsonPrimitive(purchased))
                        put("addedToBasket", JsonPrimitive(added))
                        put("currency", JsonPrimitive(currency))
                        put("options", buildJsonArray {
                            add(buildJsonObject {
                                listOf("basketItemId", "title", "description", "disclaimer").forEach { k -> put(k, option.getValue(k)) }
                                put("purchased", JsonPrimitive(purchased))
                                put("addedToBasket", JsonPrimitive(added))
                                put("currency", JsonPrimitive(currency))
                                put("totalPrice", JsonPrimitive(basketPrice(price, currency)))
                                put("totalPriceRaw", JsonPrimitive(price))
                            })
                        })
                    })
                })
                put("inBasketTotalPrice", JsonPrimitive(basketPrice(inBasket, currency)))
                put("inBasketTotalPriceRaw", JsonPrimitive(inBasket))
                put("paymentTypes", buildJsonObject {
                    put("isHtgPayments", JsonPrimitive(true))
                    active?.let { put("activeValue", JsonPrimitive(it)) }
                    put("options", paymentTypes)
                })
            })
        }
        return Response(200, body.toString())
    }

    /**
     * The results of a search in the path's location: its offers in stubs/data/topoffers.json (none for another location) that pass
     * the request's filters and guests, each
     * with the location's id, one page (first and last), with the summary's counts and the location's title; its filters carry
     * a live-search token ("live-{n}-{locationId}") that /api/v2/poll answers.
     */
    private fun searchResults(request: Request): Response {
        searchQueries += request.query
        val locationId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val all = data("topoffers.json")[locationId]?.jsonArray.orEmpty().map { it.jsonObject }
        val offers = filteredOffers(request, all).map { offer ->
            buildJsonObject { offer.forEach { (k, v) -> put(k, v) }; put("locationIds", buildJsonArray { add(JsonPrimitive(locationId)) }) }
        }
        val title = data("locations.json")[locationId]?.jsonObject?.let { field(it, "title") }.orEmpty()
        val body = buildJsonObject {
            put("offers", JsonArray(offers))
            put("summary", buildJsonObject {
                put("filteredCount", JsonPrimitive(offers.size))
                put("totalCount", JsonPrimitive(all.size))
                put("filteredCountDisplay", JsonPrimitive(offers.size.toString()))
                put("totalCountDisplay", JsonPrimitive(all.size.toString()))
                put("isResultsFiltered", JsonPrimitive(offers.size != all.size))
                put("shortLocation", JsonPrimitive(title))
            })
            // the search's filters (as /api/v2/filters computes them): the results wait for them
            val number = searches.incrementAndGet()
            Json.parseToJsonElement(searchFilters(request).body).jsonObject["filters"]?.let {
                put("filters", JsonObject(it.jsonObject + ("live_search" to buildJsonObject { put("liveSearchTokens", buildJsonArray { add(JsonPrimitive("live-$number-$locationId")) }) })))
            }
            put("isFirst", JsonPrimitive(true))
            put("isLast", JsonPrimitive(true))
            put("searchId", JsonPrimitive("search-$locationId-$number"))
            put("locationPopularDestinations", buildJsonArray { })
            put("legalInfo", buildJsonObject {
                put("ranking", buildJsonObject {
                    put("description", JsonPrimitive("Offers are sorted by price, rating and distance."))
                    put("pageLink", JsonPrimitive(baseUrl + "legal/ranking"))
                })
            })
        }
        return Response(200, body.toString())
    }

    /**
     * Saves a booking's add-on basket (GET /booking/saveOrderItem/{orderId}): the request names the offer, the added items
     * (basketItemIds) and the payment type; the answer carries the new basket transaction id, which waits for its payment on the add-on payment page
     * (basketPaymentPage); the offer's basket of that order shows the insurance bought once it is paid.
     */
    private fun basketSave(request: Request): Response {
        val orderId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val offerId = request.param("offerId") ?: return Response(200, basketError("missing_offer", "No offerId"))
        val optionId = data("insurance.json").getValue("option").jsonObject.getValue("basketItemId").jsonPrimitive.content
        if (!basketValues(request, "basketItemIds").contains(optionId)) return Response(200, basketError("empty_basket", "Nothing in the basket"))
        val paymentType = request.param("paymentType") ?: return Response(200, basketError("missing_payment", "No payment type"))
        val transactionId = "BT-$orderId-${basketTransactions.size + 1}"
        basketTransactions[transactionId] = "$offerId/$orderId:$paymentType"
        return Response(200, buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject { put("basketTransactionId", JsonPrimitive(transactionId)) })
        }.toString())
    }

    /** The total of a booking (a saved one's or one of stubs/data/orders.json) as order() gives it: nights x night price + cleaning fee; null for an unknown order. */
    private fun orderTotal(orderId: String): Double? {
        val seed = savedOrders[orderId]?.seed ?: data("orders.json").values.flatMap { it.jsonArray }.map { it.jsonObject }
            .firstOrNull { it["orderId"]?.jsonPrimitive?.content == orderId } ?: return null
        fun text(name: String) = seed.getValue(name).jsonPrimitive.content
        return ChronoUnit.DAYS.between(LocalDate.parse(text("checkIn")), LocalDate.parse(text("checkOut"))) * text("nightPrice").toDouble() +
            (seed["cleaningFee"]?.jsonPrimitive?.content?.toDouble() ?: 0.0)
    }

    /** A collection parameter's values, sent either repeated, as name[] or comma-joined. */
    private fun basketValues(request: Request, name: String): Set<String> =
        (request.query[name].orEmpty() + request.query["$name[]"].orEmpty()).flatMap { it.split(',') }.filter { it.isNotBlank() }.toSet()

    private fun basketPrice(amount: Double, currency: String): String = String.format(java.util.Locale.US, "%.2f %s", amount, currency)

    private fun basketError(code: String, message: String): String = buildJsonObject {
        put("hasErrors", JsonPrimitive(true))
        put("errorCode", JsonPrimitive(code))
        put("errorLabel", JsonPrimitive("Basket"))
        put("errorMessage", JsonPrimitive(message))
    }.toString()

    /**
     * The complete offers (POST, form field offers = comma-separated ids) of the path's location: each offer of
     * stubs/data/topoffers.json that is named, with its details from stubs/data/offerdetails.json, marked completed.
     */
    private fun searchDetails(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val locationId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val form = request.body.split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val ids = form["offers"].orEmpty().split(',').filter { it.isNotEmpty() }
        // a dated search's offers that are free for the stay carry it (the others show as booked out)
        val arrival = request.param("arrival")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val nights = request.param("duration")?.toLongOrNull() ?: 1
        val body = buildJsonObject {
            put("offers", buildJsonArray { ids.forEach { id -> completeOffer(id, locationId)?.let { add(if (arrival != null && stayAvailable(id, arrival, nights)) staying(it, arrival, nights) else it) } } })
        }
        return Response(200, body.toString())
    }

    /** The element with each relative link of the data (image sizes, deepLink) made a URL of this server. */
    private fun onThisServer(element: JsonElement): JsonElement = when (element) {
        is JsonObject -> buildJsonObject {
            element.forEach { (k, v) ->
                val link = (v as? JsonPrimitive)?.takeIf { it.isString && k in listOf("small", "medium", "large", "deepLink") }?.content
                put(k, if (link != null && !link.contains("://")) JsonPrimitive(baseUrl + link) else onThisServer(v))
            }
        }
        is JsonArray -> JsonArray(element.map { onThisServer(it) })
        else -> element
    }

    /**
     * The availability calendar of the path's offer from month/year on, for count further months: each day from today on
     * that starts a stay of the offer's allowed lengths (stubs/data/offerdetails.json availability: minStay..maxStay)
     * that meets none of its booked ranges (start inclusive, end exclusive), with those lengths; the earliest such day.
     */
    private fun availabilityCalendar(request: Request): Response {
        val offerId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val availability = data("offerdetails.json")[offerId]?.jsonObject?.get("availability")?.jsonObject
            ?: return Response(200, buildJsonObject { put("hasErrors", JsonPrimitive(true)); put("errorMessage", JsonPrimitive("No calendar for offer $offerId")) }.toString())
        val numbers = listOf("year", "month", "count").associateWith { request.param(it) }
        numbers.entries.firstOrNull { (_, v) -> v != null && v.toIntOrNull() == null }?.let { (k, v) -> return Response(400, """{"errors":{"title":"Bad $k: $v"}}""") }
        fun number(name: String): Int? = numbers[name]?.toInt()
        val today = java.time.LocalDate.now()
        val first = java.time.LocalDate.of(number("year") ?: today.year, number("month") ?: today.monthValue, 1)
        val end = first.plusMonths((number("count") ?: 0).coerceAtLeast(0).toLong() + 1)
        val minStay = availability.getValue("minStay").jsonPrimitive.content.toInt()
        val maxStay = availability.getValue("maxStay").jsonPrimitive.content.toInt()
        val booked = availability["booked"]?.jsonArray.orEmpty().map { range ->
            range.jsonArray.let { java.time.LocalDate.parse(it[0].jsonPrimitive.content) to java.time.LocalDate.parse(it[1].jsonPrimitive.content) }
        }
        val checkInDays = buildJsonObject {
            generateSequence(maxOf(first, today)) { it.plusDays(1) }.takeWhile { it < end }.forEach { day ->
                val stays = (minStay..maxStay).filter { nights -> booked.none { (from, to) -> day < to && day.plusDays(nights.toLong()) > from } }
                if (stays.isNotEmpty()) put(day.toString(), buildJsonArray { stays.forEach { add(JsonPrimitive(it)) } })
            }
        }
        val body = buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject {
                put("message", JsonPrimitive(""))
                put("allDaysAvailable", JsonPrimitive(false))
                put("checkInDays", checkInDays)
                checkInDays.keys.firstOrNull()?.let { put("nearestArrivalDate", JsonPrimitive(it)) }
            })
        }
        return Response(200, body.toString())
    }

    /** A short link (GET longUrl) on this server: its path is the long URL's CRC-32 in base 36. */
    private fun shortenUrl(request: Request): Response {
        val longUrl = request.param("longUrl")?.takeIf { it.isNotBlank() } ?: return Response(400, """{"errors":{"title":"longUrl missing"}}""")
        val code = java.util.zip.CRC32().apply { update(longUrl.encodeToByteArray()) }.value.toString(36)
        return Response(200, buildJsonObject { put("longUrl", JsonPrimitive(longUrl)); put("shortUrl", JsonPrimitive("${baseUrl}s/$code")) }.toString())
    }

    /** The offer of stubs/data/topoffers.json with the id (null if none), its details of stubs/data/offerdetails.json added, completed. */
    private fun completeOffer(offerId: String, locationId: String? = null): JsonObject? {
        val (offerLocation, offer) = data("topoffers.json").entries.firstNotNullOfOrNull { (location, offers) ->
            offers.jsonArray.firstOrNull { it.jsonObject["id"]?.jsonPrimitive?.content == offerId }?.let { location to it.jsonObject }
        } ?: return null
        return buildJsonObject {
            offer.forEach { (k, v) -> put(k, v) }
            data("offerdetails.json")[offerId]?.jsonObject?.forEach { (k, v) -> put(k, onThisServer(v)) }
            put("locationIds", buildJsonArray { add(JsonPrimitive(locationId ?: offerLocation)) })
            put("completed", JsonPrimitive(true))
        }
    }

    private fun field(location: JsonObject, name: String): String = location[name]?.jsonPrimitive?.content.orEmpty()

    /** text with its first case-insensitive occurrence of query wrapped in [strong]...[/strong]. */
    private fun strong(text: String, query: String): String {
        val at = text.indexOf(query, ignoreCase = true)
        if (at < 0) return text
        return text.substring(0, at) + "[strong]" + text.substring(at, at + query.length) + "[/strong]" + text.substring(at + query.length)
    }

    /**
     * The sales arguments of an offer or provider offer (the checkout asks by its provider offer's id) of offerdetails.json, from
     * stubs/data/salesarguments.json: the offer's labels, each with a type, and the placements that name the types each slot of the
     * details and the checkout shows. An offer without an entry has none; 404 for an unknown id.
     */
    private fun salesArguments(request: Request): Response {
        val id = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val details = data("offerdetails.json")
        val offerId = id.takeIf { it in details } ?: details.entries.firstOrNull { (_, o) ->
            o.jsonObject["childrenData"]?.jsonArray.orEmpty().any { it.jsonObject["documentId"]?.jsonPrimitive?.content == id }
        }?.key ?: return Response(404, """{"errors":{"title":"Unknown offer $id"}}""")
        val entry = data("salesarguments.json")[offerId]?.jsonObject
        val slots = listOf("appDetails", "checkoutTop", "detailsHighlight", "detailsMain", "detailsSide", "seoCard")
        val body = buildJsonObject {
            put("salesArguments", entry?.get("salesArguments") ?: JsonArray(emptyList()))
            put("placements", buildJsonObject {
                slots.forEach { slot -> put(slot, entry?.get("placements")?.jsonObject?.get(slot) ?: JsonArray(emptyList())) }
            })
        }
        return Response(200, body.toString())
    }

    /**
     * The AI review summaries (POST {ids, search_params}): one for each named offer, as the service summarises every offer it
     * is asked about: its summary in stubs/data/reviews.json, else one made of its reviews' titles (or saying it has none).
     */
    private fun reviewsSummary(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val ids = runCatching { Json.parseToJsonElement(request.body).jsonObject.getValue("ids").jsonArray.map { it.jsonPrimitive.content } }
            .getOrElse { return Response(400, """{"errors":{"title":"Body needs ids"}}""") }
        val reviews = data("reviews.json")
        val body = buildJsonArray {
            ids.forEach { id ->
                val offer = reviews[id]?.jsonObject
                val titles = offer?.get("list")?.jsonArray.orEmpty().mapNotNull { it.jsonObject["title"]?.jsonPrimitive?.content }
                val summary = offer?.get("summary") ?: JsonPrimitive(
                    if (titles.isEmpty()) "No guest reviews yet." else "Guests write: " + titles.joinToString("; ") { "\"$it\"" } + "."
                )
                add(buildJsonObject {
                    put("offer_id", JsonPrimitive(id))
                    put("summaries", buildJsonObject { put("main_summary", summary) })
                })
            }
        }
        return Response(200, body.toString())
    }

    /** The market whose site this server is: the one the app last asked the settings of by locale (a market switch asks the new market's). */
    @Volatile private var servedMarket = "www"

    /** Settings' market list: every market of stubs/data/markets.json; the served market's domain is this server's host, another's is `<market>.rentals.example`. */
    private fun countries(): Response {
        val host = baseUrl.substringAfter("://").substringBefore(':')
        val list = buildJsonArray {
            data("markets.json").values.map { it.jsonObject }.forEach { market ->
                add(buildJsonObject {
                    put("label", market.getValue("countryLabel"))
                    put("locale", market.getValue("language"))
                    put("market", market.getValue("market"))
                    put("domain", JsonPrimitive(if (market.getValue("market").jsonPrimitive.content == servedMarket) host else "${market.getValue("market").jsonPrimitive.content}.rentals.example"))
                })
            }
        }
        return Response(200, buildJsonObject { put("list", list) }.toString())
    }

    /** Settings' currency list: the markets' currencies, each once. */
    private fun currencies(): Response {
        val list = buildJsonArray {
            data("markets.json").values.map { it.jsonObject }.distinctBy { it.getValue("currency") }.forEach { market ->
                add(buildJsonObject { put("label", market.getValue("currencyLabel")); put("currency", market.getValue("currency")) })
            }
        }
        return Response(200, buildJsonObject { put("list", list) }.toString())
    }

    /** Settings' language list: the markets' languages, each once. */
    private fun languages(): Response {
        val list = buildJsonArray {
            data("markets.json").values.map { it.jsonObject }.distinctBy { it.getValue("language") }.forEach { market ->
                add(buildJsonObject { put("label", market.getValue("languageLabel")); put("locale", market.getValue("language")) })
            }
        }
        return Response(200, buildJsonObject { put("list", list) }.toString())
    }

    /** The signed-in user's vouchers (GET; X-Auth-Token names the user, keyed by its reference) from stubs/data/vouchers.json, none for a user it lacks; 401 without a token. */
    private fun vouchers(request: Request): Response {
        val user = signedIn(request)?.let { account(it).getValue("reference").jsonPrimitive.content }
            ?: return Response(401, """{"errors":{"title":"Not signed in"}}""")
        return Response(200, JsonArray(userVouchers(user)).toString())
    }

    /** Account deletion (GET): the signed-in user names itself in X-Auth-Token; 401 without one. Deletes the account: its sessions end (401 from then on), its wish lists go, and its next sign-in is a first login. */
    private fun forgetUser(request: Request): Response {
        val email = signedIn(request) ?: return Response(401, """{"errors":{"title":"Not signed in"}}""")
        val user = account(email).getValue("reference").jsonPrimitive.content
        deletedAccounts[email] = System.currentTimeMillis() / 1000; wishLists.remove(email); signedInBefore.remove(email)
        return Response(200, buildJsonObject { put("user", JsonPrimitive(user)) }.toString())
    }

    /** Fields of a form-encoded body. */
    private fun form(request: Request): Map<String, String> = request.body.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    /** HMAC-SHA256 of [text] under the server's signing key, base64url. */
    private fun sign(text: String): String = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(SIGNING_KEY.encodeToByteArray(), "HmacSHA256"))
        Base64.getUrlEncoder().withoutPadding().encodeToString(doFinal(text.encodeToByteArray()))
    }

    /** A token of [kind] ("link": the mailed sign-in link, "auth": a session) for [email]: the address, the issue time, the signature. */
    private fun issue(kind: String, email: String): String {
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString(email.encodeToByteArray()) + "." + System.currentTimeMillis() / 1000
        return payload + "." + sign("$kind:$payload")
    }

    /** The address a token of [kind] was issued for, if its signature holds and it is younger than [maxAgeSeconds]. */
    private fun verify(kind: String, token: String?, maxAgeSeconds: Long): String? {
        val parts = token?.split('.')?.takeIf { it.size == 3 } ?: return null
        val payload = parts[0] + "." + parts[1]
        if (sign("$kind:$payload") != parts[2]) return null
        val age = System.currentTimeMillis() / 1000 - (parts[1].toLongOrNull() ?: return null)
        if (age !in 0..maxAgeSeconds) return null
        return runCatching { Base64.getUrlDecoder().decode(parts[0]).decodeToString() }.getOrNull()
    }

    /** The signed-in user's address (X-Auth-Token, a session token of this server still in force, issued after any deletion of its account), else null. */
    private fun signedIn(request: Request): String? = verify("auth", request.headers["x-auth-token"], sessionSeconds)
        ?.takeIf { email -> deletedAccounts[email]?.let { it < request.headers["x-auth-token"]!!.split('.')[1].toLong() } ?: true }

    /** The account of [email]: its record in stubs/data/users.json, or a new one (a reference from the address) for an address it lacks. */
    private fun account(email: String): JsonObject = data("users.json")[email.lowercase()]?.jsonObject ?: buildJsonObject {
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest(email.lowercase().encodeToByteArray())
        put("reference", JsonPrimitive("u" + digest.take(5).joinToString("") { "%02x".format(it) }))
    }

    /**
     * The e-mail sign-in (POST, form: email, client, deals): mails the address a sign-in link (GET /account/callback/email
     * with a token that holds for a day) and says so; 400 for an address that isn't one.
     */
    private fun emailSignUp(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val email = form(request)["email"]?.trim()?.lowercase().orEmpty()
        if (!Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""").matches(email)) return Response(400, buildJsonObject { put("message", JsonPrimitive("Not an e-mail address: $email")) }.toString())
        val link = baseUrl + "account/callback/email?token=" + issue("link", email)
        mailbox.getOrPut(email) { java.util.concurrent.CopyOnWriteArrayList() } += link
        println("stub server: mailed $email the sign-in link $link")
        return Response(200, buildJsonObject { put("message", JsonPrimitive("We sent a sign-in link to $email.")) }.toString())
    }

    /** A mailed sign-in link opened (GET, token): a session token (X-Auth-Token) for its address, and whether it is its first login; 401 for a bad or expired link. */
    private fun emailCallback(request: Request): Response {
        val email = verify("link", request.param("token"), 24 * 3600)
            ?: return Response(401, """{"errors":{"title":"This sign-in link is not valid or has expired"}}""")
        val firstLogin = !data("users.json").containsKey(email) && signedInBefore.add(email)
        return Response(200, buildJsonObject {
            put("X-Auth-Token", JsonPrimitive(issue("auth", email)))
            put("isFirstLogin", JsonPrimitive(firstLogin))
        }.toString())
    }

    /** The signed-in user (GET): reference, first name and address, and the user's wish lists; a guest (no token) has no user and no lists; 401 for an expired session. */
    private fun userInfo(request: Request): Response {
        if (request.headers["x-auth-token"] == null) return Response(200, """{"wishlists":[]}""")
        val email = signedIn(request) ?: return Response(401, """{"errors":{"title":"Not signed in"}}""")
        val account = account(email)
        return Response(200, buildJsonObject {
            put("user", buildJsonObject {
                put("reference", account.getValue("reference"))
                account["firstName"]?.let { put("firstName", it) }
                put("email", JsonPrimitive(email))
            })
            put("wishlists", JsonArray(wishListsOf(email).map { (id, list) -> wishListJson(id, list) }))
        }.toString())
    }

    /** The signed-in user's address and account, null without a session. */
    private fun orderUser(request: Request): Pair<String, JsonObject>? {
        val email = signedIn(request) ?: return null
        return email to account(email)
    }

    private fun orderError(status: Int, code: String, message: String) = Response(status, buildJsonObject {
        put("hasErrors", JsonPrimitive(true))
        put("errorCode", JsonPrimitive(code))
        put("errorMessage", JsonPrimitive(message))
        put("content", JsonNull)
    }.toString())

    /** The signed-in user's bookings (GET, version, uref) from stubs/data/orders.json, newest check-in first, as content.orders. */
    private fun orderList(request: Request): Response {
        val (email, account) = orderUser(request) ?: return orderError(401, "unauthorized", "Not signed in")
        val reference = account.getValue("reference").jsonPrimitive.content
        request.param("uref")?.takeIf { it != reference }?.let { return orderError(403, "forbidden", "uref $it is not the signed-in user") }
        val orders = (data("orders.json")[reference]?.jsonArray.orEmpty().map { it.jsonObject } + savedOrderSeeds(reference)).map { order(it, email, account) }
            .sortedByDescending { it.getValue("checkIn").jsonPrimitive.content }
        return Response(200, buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject { put("orders", JsonArray(orders)) })
        }.toString())
    }

    /** One of the signed-in user's bookings (GET /booking/api/order/details/{orderId}, version, uref) as content.order; 404 for one that isn't the user's. */
    private fun orderDetails(request: Request): Response {
        val (email, account) = orderUser(request) ?: return orderError(401, "unauthorized", "Not signed in")
        val reference = account.getValue("reference").jsonPrimitive.content
        request.param("uref")?.takeIf { it != reference }?.let { return orderError(403, "forbidden", "uref $it is not the signed-in user") }
        val orderId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val seed = (data("orders.json")[reference]?.jsonArray.orEmpty().map { it.jsonObject } + savedOrderSeeds(reference))
            .firstOrNull { it.getValue("orderId").jsonPrimitive.content == orderId }
            ?: return orderError(404, "not_found", "No booking $orderId for this user")
        return Response(200, buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject { put("order", order(seed, email, account)) })
        }.toString())
    }

    /**
     * A booking as the order APIs give it, from its record in stubs/data/orders.json: the offer's title (stubs/data/topoffers.json),
     * the location trail (stubs/data/locations.json), the guest (the account), the cost (nights x night price + cleaning fee)
     * and, for a past confirmed stay, the link to review it.
     */
    private fun order(seed: JsonObject, email: String, account: JsonObject): JsonObject {
        fun text(name: String) = seed[name]?.jsonPrimitive?.content
        val offer = data("topoffers.json").values.flatMap { it.jsonArray }.map { it.jsonObject }.firstOrNull { it["id"]?.jsonPrimitive?.content == text("offerId") }
        val location = data("locations.json")[text("locationId")]?.jsonObject
        val checkIn = LocalDate.parse(text("checkIn"))
        val checkOut = LocalDate.parse(text("checkOut"))
        val nights = ChronoUnit.DAYS.between(checkIn, checkOut)
        val currency = text("currency") ?: "EUR"
        val night = seed.getValue("nightPrice").jsonPrimitive.content.toDouble()
        val fee = seed["cleaningFee"]?.jsonPrimitive?.content?.toDouble() ?: 0.0
        fun item(label: String, amount: Double) = buildJsonObject {
            put("label", JsonPrimitive(label))
            put("price", JsonPrimitive(money(amount, currency)))
            put("raw", JsonPrimitive(amount))
            if (currency == "EUR") put("rawEuro", JsonPrimitive(amount))
        }
        return buildJsonObject {
            listOf("orderId", "providerBookingId", "status", "date", "offerId", "locationId", "checkIn", "checkOut", "providerName").forEach { k -> seed[k]?.let { put(k, it) } }
            put("niceId", seed.getValue("offerId"))
            offer?.get("title")?.let { put("title", it) }
            location?.let { l ->
                put("locationTrail", buildJsonArray {
                    (l.getValue("trail").jsonPrimitive.content.split(", ").reversed() + l.getValue("title").jsonPrimitive.content).distinct().forEach { add(JsonPrimitive(it)) }
                })
            }
            put("guests", seed.getValue("guests"))
            put("guest", buildJsonObject {
                put("first_name", account["firstName"] ?: JsonPrimitive(""))
                put("last_name", account["lastName"] ?: JsonPrimitive(""))
                put("email", JsonPrimitive(email))
                listOf("phone", "address", "city", "country", "zip").forEach { put(it, account[it] ?: JsonPrimitive("")) }
            })
            put("cost", buildJsonObject {
                put("currency", JsonPrimitive(currency))
                put("isAvailable", JsonPrimitive(true))
                put("usePriceNoTax", JsonPrimitive(false))
                put("price", item("Total", nights * night + fee))
                put("travelPrice", item("$nights nights", nights * night))
                put("travelPriceNoTax", item("$nights nights", nights * night))
                put("nightPrice", item("Per night", night))
                put("nightPriceNoTax", item("Per night", night))
                put("includedFees", buildJsonArray { if (fee > 0) add(item("Cleaning fee", fee)) })
            })
            put("isOrderCancellationEnabled", seed["isOrderCancellationEnabled"] ?: JsonPrimitive(false))
            put("isBindingInquiry", seed["isBindingInquiry"] ?: JsonPrimitive(false))
            if (text("status") == "booking_confirmed" && checkOut.isBefore(LocalDate.now())) put("reviewUrl", JsonPrimitive(baseUrl + "review/booking/" + text("orderId")))
            put("policies", orderPolicies(seed, checkIn))
            // A booking cancelled while the server runs: cancelled, no longer cancellable.
            if ("${account["reference"]?.jsonPrimitive?.content}/${text("orderId")}" in cancelledOrders) {
                put("status", JsonPrimitive("booking_canceled")); put("isOrderCancellationEnabled", JsonPrimitive(false))
            }
        }
    }

    /** An amount as the site shows it: the currency's sign before it (€, £, $), else the amount and the code. */
    private fun money(amount: Double, currency: String): String {
        val number = if (amount % 1.0 == 0.0) "%.0f".format(java.util.Locale.ROOT, amount) else "%.2f".format(java.util.Locale.ROOT, amount)
        return when (currency) { "EUR" -> "€$number"; "GBP" -> "£$number"; "USD" -> "$$number"; else -> "$number $currency" }
    }

    /**
     * The story feed (strategy, limit, or a locationId): one related-stories element listing the stories of
     * stubs/data/stories.json (those of the location when one is given), each card opening its story (app://story/{id}).
     */
    private fun storyFeed(request: Request): Response {
        if (request.param("strategy") == null) return Response(400, """{"errors":{"title":"strategy missing"}}""")
        val locationId = request.param("locationId")
        val limit = request.param("limit")?.let { it.toIntOrNull()?.coerceAtLeast(0)
            ?: return Response(400, """{"errors":{"title":"Bad limit: $it"}}""") } ?: Int.MAX_VALUE
        val stories = data("stories.json").entries
            .filter { locationId == null || it.value.jsonObject["locationId"]?.jsonPrimitive?.content == locationId }.take(limit)
        val body = buildJsonObject {
            put("storyId", JsonPrimitive("feed"))
            put("storyStatus", JsonPrimitive("200"))
            put("content", buildJsonArray {
                if (stories.isNotEmpty()) add(buildJsonObject {
                    put("storyElementType", JsonPrimitive("story-element-related-stories"))
                    put("type", JsonPrimitive("carousel"))
                    put("cardLayout", JsonPrimitive("medium_landscape"))
                    put("trackingId", JsonPrimitive("feed"))
                    put("list", buildJsonArray {
                        stories.forEach { (id, story) ->
                            add(buildJsonObject {
                                put("storyElementType", JsonPrimitive("story-element-related-story"))
                                put("id", JsonPrimitive(id))
                                listOf("title", "subTitle", "image").forEach { key -> story.jsonObject[key]?.let { put(key, it) } }
                                put("trackingId", JsonPrimitive(id))
                                put("ctaButton", buildJsonObject {
                                    put("type", JsonPrimitive("without_button"))
                                    put("url", JsonPrimitive("app://story/$id"))
                                })
                            })
                        }
                    })
                })
            })
        }
        return Response(200, body.toString())
    }

    /** A story's document: its elements from stubs/data/stories.json; 404 for an unknown story. */
    private fun storyDocument(request: Request): Response {
        val id = URLDecoder.decode(request.path.removeSuffix("/app").substringAfterLast('/'), "UTF-8")
        val story = data("stories.json")[id]?.jsonObject
            ?: return Response(404, """{"errors":{"title":"Unknown story: $id"}}""")
        val body = buildJsonObject {
            put("storyId", JsonPrimitive(id))
            put("storyStatus", JsonPrimitive("200"))
            put("content", story.getValue("content"))
        }
        return Response(200, body.toString())
    }

    /** An offer's price per night in whole currency units (its price.info.perNight, e.g. "€89" -> 89), null without one. */
    private fun perNight(offer: JsonObject): Int? =
        offer["price"]?.jsonObject?.get("info")?.jsonObject?.get("perNight")?.jsonPrimitive?.content
            ?.filter { it.isDigit() }?.toIntOrNull()

    private fun starValue(offer: JsonObject): Double? =
        offer["ratings"]?.jsonObject?.get("starValue")?.jsonPrimitive?.content?.toDoubleOrNull()

    /** The request's values of a multi-valued parameter (name, name[] or indexed name[n], as the app sends type[0]; repeated or comma-separated). */
    private fun multiParam(request: Request, name: String): List<String> =
        request.query.filterKeys { it == name || it.removePrefix(name).matches(Regex("\\[\\d*]")) }.values.flatten()
            .flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

    /** The stub's offers of the request's location that pass its price, type and rating filters and take its guests (adults + children). */
    private fun filteredOffers(request: Request, offers: List<JsonObject>): List<JsonObject> {
        val min = request.param("minPricePerNight")?.takeWhile(Char::isDigit)?.toIntOrNull()
        val max = request.param("maxPricePerNight")?.takeWhile(Char::isDigit)?.toIntOrNull()
        val types = multiParam(request, "type")
        val rating = request.param("rating")?.toIntOrNull()?.takeIf { it > 0 }
        val guests = listOf("adults", "children").sumOf { request.param(it)?.toIntOrNull() ?: 0 }
        // A wish list's search (pinboardId): only the offers in that list of the signed-in user.
        val pinboard = request.param("pinboardId")?.let { id -> signedIn(request)?.let { wishListsOf(it)[id]?.second }.orEmpty() }
        return offers.filter { offer ->
            val price = perNight(offer)
            (pinboard == null || offer["id"]?.jsonPrimitive?.content in pinboard) &&
            (min == null || (price != null && price >= min)) &&
                (max == null || (price != null && price <= max)) &&
                (types.isEmpty() || offer["accommodationType"]?.jsonPrimitive?.content?.lowercase() in types) &&
                (rating == null || (starValue(offer) ?: 0.0) >= rating) &&
                (offer["maximumPersons"]?.jsonPrimitive?.content?.toIntOrNull() ?: guests) >= guests
        }.let { sortedOffers(request, it) }
    }

    /**
     * The filters of a search (GET /api/v2/filters/{locationId} with the search's parameters), computed from the
     * location's offers in stubs/data/topoffers.json (none for a place of stubs/data/locations.json without offers; 404
     * for a place it doesn't know): the location (title of stubs/data/locations.json, the offers'
     * bounds), the price range of their prices per night (the request's
     * min/max active), their accommodation types, rating steps, sort options and free cancellation, each marked
     * active as the request has it; the arrival range of the request's stay (its dateRange, else arrival to arrival
     * plus duration nights); the summary counts the offers that pass the active filters.
     */
    private fun searchFilters(request: Request): Response {
        val locationId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val offers = data("topoffers.json")[locationId]?.jsonArray?.map { it.jsonObject }
            ?: emptyList<JsonObject>().takeIf { data("locations.json").containsKey(locationId) }
            ?: return Response(404, """{"errors":{"title":"Unknown location: $locationId"}}""")
        val prices = offers.mapNotNull { perNight(it) }
        val currency = offers.firstNotNullOfOrNull { it["price"]?.jsonObject?.get("info")?.jsonObject?.get("currency")?.jsonPrimitive?.content } ?: "EUR"
        val duration = offers.firstNotNullOfOrNull { it["price"]?.jsonObject?.get("info")?.jsonObject?.get("duration")?.jsonPrimitive?.content?.toIntOrNull() } ?: 1
        val min = request.param("minPricePerNight")?.takeWhile(Char::isDigit)?.toIntOrNull()
        val max = request.param("maxPricePerNight")?.takeWhile(Char::isDigit)?.toIntOrNull()
        val priceType = request.param("pricetype") ?: "per_night"
        val types = multiParam(request, "type")
        val rating = request.param("rating")?.toIntOrNull() ?: 0
        val sort = request.param("sot") ?: "default"
        val dordaTix = request.param("dordaTix") == "1" || request.param("dordaTix") == "true"
        val nights = request.param("duration")?.toLongOrNull() ?: 1
        val arrivalRange = request.param("dateRange") ?: request.param("arrival")
            ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }?.let { "$it~${it.plusDays(nights)}" }
        val matching = filteredOffers(request, offers)
        val points = offers.mapNotNull { it["geoLocation"]?.jsonObject }
            .mapNotNull { p -> p["lat"]?.jsonPrimitive?.content?.toDoubleOrNull()?.let { lat -> p["lon"]?.jsonPrimitive?.content?.toDoubleOrNull()?.let { lat to it } } }
        val title = data("locations.json")[locationId]?.jsonObject?.get("title")?.jsonPrimitive?.content ?: locationId
        fun point(lat: Double, lon: Double) = buildJsonObject { put("lat", JsonPrimitive(lat)); put("lon", JsonPrimitive(lon)) }
        val filters = buildJsonObject {
            put("location", buildJsonObject {
                put("name", JsonPrimitive("location"))
                put("active", JsonPrimitive(true))
                put("id", JsonPrimitive(locationId))
                put("activeLabel", JsonPrimitive(title))
                put("activeLocationName", JsonPrimitive(title))
                if (points.isNotEmpty()) {
                    put("geoBounds", buildJsonObject {
                        put("center", point(points.map { it.first }.average(), points.map { it.second }.average()))
                        put("coordinates", buildJsonArray {
                            add(point(points.maxOf { it.first }, points.minOf { it.second }))
                            add(point(points.minOf { it.first }, points.maxOf { it.second }))
                        })
                    })
                }
            })
            put("price_v2", buildJsonObject {
                put("name", JsonPrimitive("price"))
                put("active", JsonPrimitive(min != null || max != null))
                put("values", buildJsonObject {
                    put("min", JsonPrimitive(min ?: prices.minOrNull() ?: 0))
                    put("max", JsonPrimitive(max ?: prices.maxOrNull() ?: 0))
                    put("currency", JsonPrimitive(currency))
                })
                put("sliderRanges", buildJsonObject {
                    put("min", JsonPrimitive(prices.minOrNull() ?: 0))
                    put("max", JsonPrimitive(prices.maxOrNull() ?: 0))
                    put("currency", JsonPrimitive(currency))
                })
                put("priceType", buildJsonArray {
                    add(buildJsonObject { put("type", JsonPrimitive("per_night")); put("label", JsonPrimitive("Per night")); put("rate", JsonPrimitive(1)); put("active", JsonPrimitive(priceType != "total_price")) })
                    add(buildJsonObject { put("type", JsonPrimitive("total_price")); put("label", JsonPrimitive("Total")); put("rate", JsonPrimitive(duration)); put("active", JsonPrimitive(priceType == "total_price")) })
                })
            })
            put("type", buildJsonObject {
                put("name", JsonPrimitive("type"))
                put("active", JsonPrimitive(types.isNotEmpty()))
                put("values", buildJsonObject {
                    put("important", buildJsonArray {
                        offers.mapNotNull { it["accommodationType"]?.jsonPrimitive?.content }.distinct().forEach { type ->
                            add(buildJsonObject { put("value", JsonPrimitive(type.lowercase())); put("label", JsonPrimitive(type)); put("active", JsonPrimitive(type.lowercase() in types)) })
                        }
                    })
                    put("other", buildJsonArray { })
                })
            })
            put("rating", buildJsonObject {
                put("name", JsonPrimitive("rating"))
                put("active", JsonPrimitive(rating > 0))
                put("title", JsonPrimitive("Rating"))
                put("activeValue", buildJsonObject { put("key", JsonPrimitive(rating)) })
                put("options", buildJsonArray {
                    listOf(4 to "4+", 3 to "3+", 0 to "Any").forEach { (key, label) ->
                        add(buildJsonObject { put("label", JsonPrimitive(label)); put("isActive", JsonPrimitive(key == rating)); put("value", JsonPrimitive(key.toDouble())); put("link", buildJsonObject { put("rating", JsonPrimitive(key)) }) })
                    }
                })
            })
            put("sortingOptionType", buildJsonObject {
                put("name", JsonPrimitive("sot"))
                put("active", JsonPrimitive(sort != "default"))
                put("activeValue", JsonPrimitive(sort))
                put("options", buildJsonArray {
                    listOf("default" to "Recommended", "price" to "Lowest price", "rating" to "Best rated").forEach { (value, label) ->
                        add(buildJsonObject { put("value", JsonPrimitive(value)); put("label", JsonPrimitive(label)); put("active", JsonPrimitive(value == sort)) })
                    }
                })
            })
            put("free_cancellation", buildJsonObject {
                put("name", JsonPrimitive("dordaTix"))
                put("active", JsonPrimitive(dordaTix))
                put("available", JsonPrimitive(true))
                put("label", JsonPrimitive("Free cancellation"))
            })
            put("arrivalRange", buildJsonObject {
                put("name", JsonPrimitive("dateRange"))
                put("active", JsonPrimitive(arrivalRange != null))
                put("activeValues", arrivalRange?.let { buildJsonObject { put("dateRange", JsonPrimitive(it)); put("duration", JsonPrimitive(nights)) } } ?: JsonNull)
                put("minDate", JsonPrimitive(LocalDate.now().toString()))
                put("maxMonths", JsonPrimitive(12))
            })
            guestFilters(request).forEach { (key, value) -> put(key, value) }
        }
        val summary = buildJsonObject {
            put("filteredCount", JsonPrimitive(matching.size))
            put("totalCount", JsonPrimitive(offers.size))
            put("filteredCountDisplay", JsonPrimitive(matching.size.toString()))
            put("totalCountDisplay", JsonPrimitive(offers.size.toString()))
            put("isResultsFiltered", JsonPrimitive(matching.size != offers.size))
        }
        return Response(200, buildJsonObject { put("filters", filters); put("summary", summary) }.toString())
    }

    /**
     * The price histogram of a search (GET /api/v2/price-histogram/{locationId}): the location's offers that pass
     * the request's filters other than price, in five equal price steps over their range; each bucket is the step's
     * lowest price and its share of those offers in percent.
     */
    private fun priceHistogram(request: Request): Response {
        val locationId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val offers = data("topoffers.json")[locationId]?.jsonArray?.map { it.jsonObject }
            ?: return Response(404, """{"errors":{"title":"Unknown location: $locationId"}}""")
        val unpriced = Request(request.method, request.path, request.query - "minPricePerNight" - "maxPricePerNight", request.headers, request.body)
        val prices = filteredOffers(unpriced, offers).mapNotNull { perNight(it) }
        if (prices.isEmpty()) return Response(200, "[]")
        val low = prices.min()
        val step = ((prices.max() - low) / 5).coerceAtLeast(1)
        val body = buildJsonArray {
            (0 until 5).forEach { i ->
                val from = low + i * step
                val count = prices.count { if (i == 4) it >= from else it >= from && it < from + step }
                add(buildJsonObject { put("price", JsonPrimitive(from)); put("percentage", JsonPrimitive(count * 100 / prices.size)) })
            }
        }
        return Response(200, body.toString())
    }

    private fun contactError(field: String, code: String, message: String) = buildJsonObject {
        put("errorMessage", JsonPrimitive(message))
        put("errorCode", JsonPrimitive(code))
        put("errorLabel", JsonPrimitive(field))
    }

    /** A location's climate month by month (GET /api/v2/seo/weather/{locationId}) from stubs/data/weather.json, keyed by month; 404 for a location it lacks. */
    private fun weatherMonthly(request: Request): Response {
        val locationId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val months = data("weather.json")[locationId]?.jsonArray ?: return Response(404, """{"errors":{"title":"No weather for $locationId"}}""")
        return Response(200, buildJsonObject {
            months.forEachIndexed { i, month ->
                val (max, min, rain) = month.jsonArray.map { it.jsonPrimitive.content.toDouble() }
                put("${i + 1}", buildJsonObject {
                    put("month", JsonPrimitive(i + 1)); put("maxTemperature", JsonPrimitive(max))
                    put("minTemperature", JsonPrimitive(min)); put("precipitation", JsonPrimitive(rain))
                })
            }
        }.toString())
    }

    /**
     * The forecast (GET /api/v2/seo/weather/forecast/{locationId}, startDate, endDate): one day for each asked day from today
     * up to 14 days ahead (none further), from the month's climate in stubs/data/weather.json, varied by the date; 404 for a location it lacks.
     */
    private fun weatherForecast(request: Request): Response {
        val locationId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val months = data("weather.json")[locationId]?.jsonArray ?: return Response(404, """{"errors":{"title":"No weather for $locationId"}}""")
        val (from, to) = listOf("startDate", "endDate").map { name ->
            request.param(name)?.let { runCatching { LocalDate.parse(it) }.getOrNull() ?: return Response(400, """{"errors":{"title":"Bad $name: $it"}}""") }
        }
        val today = LocalDate.now()
        val start = maxOf(from ?: today, today)
        val end = minOf(to ?: start.plusDays(6), today.plusDays(13))
        return Response(200, buildJsonArray {
            generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.forEach { day ->
                val (max, min, rain) = months[day.monthValue - 1].jsonArray.map { it.jsonPrimitive.content.toDouble() }
                val swing = Math.floorMod("$locationId$day".hashCode(), 5) - 2
                val chance = (rain + swing * 12).coerceIn(0.0, 100.0)
                add(buildJsonObject {
                    put("date", JsonPrimitive(day.toString()))
                    put("icon", JsonPrimitive(when { chance >= 60 && max <= 1 -> "snow"; chance >= 60 -> "rain"; chance >= 40 -> "partly_cloudy"; else -> "sunny" }))
                    put("maxTemperature", JsonPrimitive(max + swing)); put("minTemperature", JsonPrimitive(min + swing))
                    put("sunHours", JsonPrimitive(((100 - chance) / 8).coerceAtLeast(0.0)))
                    put("precipitationProbability", JsonPrimitive(chance)); put("windSpeed", JsonPrimitive(12.0 + 2 * swing))
                })
            }
        }.toString())
    }

    /**
     * The support desk of the request's market (c/hl's country, as the settings pick it; else the international one) from
     * stubs/data/support.json, as CustomerSupportInfo reads it: contacts by kind, spoken languages, working hours by days.
     */
    private fun customerSupportInfo(request: Request): Response {
        val country = (request.param("hl") ?: "").substringAfter('_', "").lowercase().let { if (it == "gb") "uk" else it }
        val desk = (data("support.json")[country] ?: data("support.json").getValue("www")).jsonObject
        return Response(200, buildJsonObject {
            put("providerName", JsonPrimitive("Teldevo"))
            put("contacts", buildJsonArray {
                listOf("phone", "fax", "email").forEach { kind -> desk[kind]?.let { add(buildJsonObject { put("key", JsonPrimitive(kind)); put("values", it) }) } }
            })
            put("spokenLanguages", desk.getValue("languages"))
            put("workingHours", buildJsonObject {
                put("timeZone", desk.getValue("timeZone"))
                put("timeDefault", buildJsonArray {
                    desk.getValue("hours").jsonObject.forEach { (days, ranges) ->
                        add(buildJsonObject {
                            put("key", JsonPrimitive(days))
                            put("ranges", buildJsonArray { ranges.jsonArray.forEach { r -> add(buildJsonObject { put("from", r.jsonArray[0]); put("to", r.jsonArray[1]) }) } })
                        })
                    }
                })
                put("timeOverride", buildJsonArray { })
            })
        }.toString())
    }

    /** A booking's policies: free cancellation until 14 days before check-in where its record allows cancelling, else none. */
    private fun orderPolicies(seed: JsonObject, checkIn: LocalDate) = buildJsonObject {
        put("cancellationDetails", JsonPrimitive(if (seed["isOrderCancellationEnabled"]?.jsonPrimitive?.content == "true")
            "Free cancellation until ${checkIn.minusDays(14)}. Later cancellations are charged the first night." else "This booking can't be cancelled free of charge."))
    }

    /** The cancellation form (GET /booking/form/cancellation, version, uref) as content.form.fields: a reason (required), a message; 401 without a session. */
    private fun cancellationForm(request: Request): Response {
        orderUser(request) ?: return orderError(401, "unauthorized", "Not signed in")
        val reasons = listOf("My plans changed", "I found another accommodation", "The host asked me to cancel", "Other reason")
        return Response(200, buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject { put("form", buildJsonObject { put("fields", buildJsonObject {
                put("reason", buildJsonObject {
                    put("fieldName", JsonPrimitive("reason")); put("fieldLabel", JsonPrimitive("Why do you want to cancel?"))
                    put("isRequired", JsonPrimitive(true)); put("isDisabled", JsonPrimitive(false))
                    put("options", buildJsonArray { reasons.forEachIndexed { i, r -> add(buildJsonObject { put("label", JsonPrimitive(r)); put("value", JsonPrimitive("${i + 1}")) }) } })
                })
                put("message", buildJsonObject {
                    put("fieldName", JsonPrimitive("message")); put("fieldLabel", JsonPrimitive("Message to the host"))
                    put("isRequired", JsonPrimitive(false)); put("isDisabled", JsonPrimitive(false)); put("maxFieldLength", JsonPrimitive(500))
                })
                put("submitButton", buildJsonObject {
                    put("fieldName", JsonPrimitive("submit")); put("fieldLabel", JsonPrimitive("Request cancellation"))
                    put("isRequired", JsonPrimitive(false)); put("isDisabled", JsonPrimitive(false))
                })
            }) }) })
        }.toString())
    }

    /**
     * A cancellation request (POST form: uref, orderId, reason[, message]): saved for one of the user's bookings that its
     * record lets cancel; 400 without a reason, 403 for another user's uref, 404 for a booking that isn't the user's, 409 for one that can't be cancelled.
     */
    private fun cancellationSave(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val (_, account) = orderUser(request) ?: return orderError(401, "unauthorized", "Not signed in")
        val fields = form(request)
        val reference = account.getValue("reference").jsonPrimitive.content
        if (fields["uref"] != reference) return orderError(403, "forbidden", "uref ${fields["uref"]} is not the signed-in user")
        if (fields["reason"].isNullOrBlank()) return orderError(400, "reason_missing", "Please choose a reason")
        val order = data("orders.json")[reference]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it["orderId"]?.jsonPrimitive?.content == fields["orderId"] }
            ?: return orderError(404, "not_found", "No booking ${fields["orderId"]} for this user")
        if (order["isOrderCancellationEnabled"]?.jsonPrimitive?.content != "true" || "$reference/${fields["orderId"]}" in cancelledOrders) return orderError(409, "not_cancellable", "This booking can't be cancelled in the app")
        cancelledOrders += "$reference/${fields["orderId"]}"
        println("stub server: cancellation of booking ${fields["orderId"]} requested (${fields["reason"]})")
        return Response(200, buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject { put("saved", JsonPrimitive(true)) })
        }.toString())
    }

    /**
     * The price breakdown of the path's offer (an offer of stubs/data/offerdetails.json or one of its provider offers):
     * its provider's price per night times the request's duration (else the offer's), in the form of the checkout's
     * price details; 404-style errors for an unknown offer.
     */
    private fun priceDetails(request: Request): Response {
        val id = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val details = data("offerdetails.json")
        val (offer, provider) = details[id]?.jsonObject?.let { it to it.getValue("childrenData").jsonArray.first().jsonObject }
            ?: details.values.firstNotNullOfOrNull { o -> o.jsonObject.getValue("childrenData").jsonArray.firstOrNull { it.jsonObject["documentId"]?.jsonPrimitive?.content == id }?.let { o.jsonObject to it.jsonObject } }
            ?: return Response(200, """{"content":null,"hasErrors":true,"errorCode":"404","errorMessage":"Unknown offer: $id"}""")
        val info = provider.getValue("price").jsonObject.getValue("info").jsonObject
        val perNight = info.getValue("perNight").jsonPrimitive.content
        val symbol = perNight.takeWhile { !it.isDigit() }
        val night = perNight.filter { it.isDigit() }.toInt()
        val nights = request.param("duration")?.toIntOrNull() ?: info.getValue("duration").jsonPrimitive.content.toInt()
        fun item(label: String, amount: Int) = buildJsonObject {
            put("label", JsonPrimitive(label)); put("price", JsonPrimitive("$symbol$amount")); put("raw", JsonPrimitive(amount)); put("rawEuro", JsonPrimitive(amount))
        }
        val body = buildJsonObject {
            put("content", buildJsonObject {
                put("completed", JsonPrimitive(true))
                put("priceDetails", buildJsonObject {
                    put("currency", info.getValue("currency")); put("isAvailable", JsonPrimitive(true)); put("usePriceNoTax", JsonPrimitive(false))
                    put("price", item("Total", night * nights))
                    put("nightPrice", item("Per night", night)); put("nightPriceNoTax", item("Per night", night))
                    put("travelPrice", item("$nights nights", night * nights)); put("travelPriceNoTax", item("$nights nights", night * nights))
                })
                put("paymentType", checkoutPayment())
                put("bookingDetails", buildJsonObject {
                    put("paymentDetails", JsonPrimitive("Pay ${provider.getValue("providerName").jsonPrimitive.content} at the property"))
                    put("cancellationDetails", JsonPrimitive("Free cancellation of ${offer.getValue("generalTitle").jsonPrimitive.content} up to 14 days before arrival"))
                    // The last free day of that policy for the request's arrival (none without dates).
                    request.param("arrival")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }?.let { put("cancellationFreeUntil", JsonPrimitive(it.minusDays(14).toString())) }
                })
            })
            put("hasErrors", JsonPrimitive(false))
        }
        return Response(200, body.toString())
    }

    /**
     * An offer's help questions (GET booking/checkout/faq/{offerId}, the offer's id or a provider offer's documentId) as
     * content: [{type, question, answer}], each side a list of paragraphs ({paragraph, parts}: a paragraph's %key% shows
     * its part's text, a "link" part opens its link). From the offer's stubs/data/offerdetails.json entry (its first
     * provider's, as priceDetails) and the request's stay: the price for its nights and guests, extra costs, the payment,
     * the free cancellation (its last day for the request's arrival), the stay's length and what is included; 404 for an
     * unknown offer.
     */
    private fun offerHelp(request: Request): Response {
        val id = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val details = data("offerdetails.json")
        val (offer, provider) = details[id]?.jsonObject?.let { it to it.getValue("childrenData").jsonArray.first().jsonObject }
            ?: details.values.firstNotNullOfOrNull { o -> o.jsonObject.getValue("childrenData").jsonArray.firstOrNull { it.jsonObject["documentId"]?.jsonPrimitive?.content == id }?.let { o.jsonObject to it.jsonObject } }
            ?: return Response(404, """{"errorMessage":"Unknown offer: $id"}""")
        val info = provider.getValue("price").jsonObject.getValue("info").jsonObject
        val perNight = info.getValue("perNight").jsonPrimitive.content
        val symbol = perNight.takeWhile { !it.isDigit() }
        val nights = request.param("duration")?.toIntOrNull() ?: info.getValue("duration").jsonPrimitive.content.toInt()
        val adults = request.param("adults")?.toIntOrNull()
        val providerName = provider.getValue("providerName").jsonPrimitive.content
        val arrival = request.param("arrival")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val availability = offer["availability"]?.jsonObject
        fun part(key: String, text: String, link: String? = null) = buildJsonObject {
            put("key", JsonPrimitive(key)); put("text", JsonPrimitive(text)); put("type", JsonPrimitive(if (link != null) "link" else "text")); put("link", link?.let(::JsonPrimitive) ?: JsonNull)
        }
        fun entry(vararg paragraphs: Pair<String, List<JsonObject>?>) = buildJsonObject {
            put("content", buildJsonArray { paragraphs.forEach { (text, parts) -> add(buildJsonObject { put("paragraph", JsonPrimitive(text)); put("parts", parts?.let(::JsonArray) ?: JsonNull) }) } })
        }
        val providerPart = listOf(part("provider", providerName))
        val questions = buildList {
            add(Triple("price", "What does my stay cost?", entry(
                "$symbol${perNight.filter { it.isDigit() }.toInt() * nights} for $nights nights at $perNight a night" + (adults?.let { " for $it adults" } ?: "") + "." to null)))
            add(Triple("extraCosts", "Are there extra costs?", entry("No fees are added to the price and nothing is paid on arrival." to null)))
            add(Triple("payment", "How do I pay?", entry("Pay %provider% at the property." to providerPart)))
            add(Triple("cancellation", "Can I cancel for free?", entry(
                "Free cancellation of ${offer.getValue("generalTitle").jsonPrimitive.content} up to 14 days before arrival" +
                    (arrival?.let { ", until ${it.minusDays(14)}" } ?: "") + "." to null,
                "Booking with %provider% follows the %terms%." to providerPart + part("terms", "terms and conditions", baseUrl + "info/terms"))))
            availability?.let { add(Triple("stay", "How long can I stay?", entry("From ${it.getValue("minStay")} to ${it.getValue("maxStay")} nights." to null))) }
            offer["multiUnitAmenities"]?.jsonArray?.takeIf { it.isNotEmpty() }?.let { amenities ->
                add(Triple("amenities", "What is included?", entry(*amenities.map { it.jsonObject.getValue("label").jsonPrimitive.content to null }.toTypedArray())))
            }
        }
        val body = buildJsonObject {
            put("content", buildJsonArray {
                questions.forEach { (type, question, answer) ->
                    add(buildJsonObject { put("type", JsonPrimitive(type)); put("question", entry(question to null)); put("answer", answer) })
                }
            })
        }
        return Response(200, body.toString())
    }

    /**
     * The native checkout's offers (GET /api/v2/offers/{id,...}): each named offer of stubs/data/topoffers.json completed as
     * searchDetails does, under its documentId, with the location headers and the raw prices the checkout's parser reads;
     * prices for the request's stay: its arrival (else a week from today) and duration (else the offer's), free cancellation
     * until the day before.
     */
    private fun checkoutOffers(request: Request): Response {
        val ids = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8").split(',').filter { it.isNotEmpty() }
        val arrival = request.param("arrival")?.let(LocalDate::parse) ?: LocalDate.now().plusDays(7)
        val nights = request.param("duration")?.toIntOrNull()
        val offers = buildJsonArray {
            ids.forEach { id ->
                val offer = completeOffer(bookedOfferId(id)) ?: return@forEach
                val info = offer.getValue("price").jsonObject.getValue("info").jsonObject
                fun raw(key: String) = JsonPrimitive(info.getValue(key).jsonPrimitive.content.filter { it.isDigit() }.toDouble())
                add(buildJsonObject {
                    offer.forEach { (k, v) -> if (k != "price") put(k, v) }
                    put("documentId", JsonPrimitive(id))
                    put("unitTitle", offer.getValue("title"))
                    put("locationTrailHeaderOffer", offer.getValue("shortLocation"))
                    put("locationTrailHeading", buildJsonObject { put("search", offer.getValue("shortLocation")); put("details", offer.getValue("shortLocation")) })
                    put("isConfirmationModalEnabled", JsonPrimitive(false))
                    put("price", buildJsonObject {
                        put("info", buildJsonObject {
                            info.forEach { (k, v) -> put(k, v) }
                            put("rawPricePerNight", raw("perNight")); put("rawPriceTotal", raw("total"))
                            nights?.let {
                                val total = raw("perNight").content.toDouble() * it
                                put("duration", JsonPrimitive(it)); put("rawPriceTotal", JsonPrimitive(total))
                                put("total", JsonPrimitive(info.getValue("perNight").jsonPrimitive.content.takeWhile { c -> !c.isDigit() } + total.toInt()))
                            }
                            put("arrival", JsonPrimitive(arrival.toString())); put("dordaTixUntil", JsonPrimitive(arrival.minusDays(1).toString()))
                            put("exact", JsonPrimitive(true)); put("calculableFeesExcluded", JsonPrimitive(false)); put("usePriceNoTax", JsonPrimitive(false))
                        })
                    })
                })
            }
        }
        return Response(200, buildJsonObject { put("offers", offers) }.toString())
    }

    /** The guests an offer's booking allows (GET /booking/api/form/guests/{offerId}): adults 1..maximumPersons (default 4), the request's adults active. */
    private fun checkoutGuests(request: Request): Response {
        val offerId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val offer = completeOffer(bookedOfferId(offerId)) ?: return Response(200, """{"hasErrors":true,"errorCode":"offer_not_found","errorMessage":"No offer $offerId"}""")
        val max = offer["maximumPersons"]?.jsonPrimitive?.content?.toIntOrNull() ?: 4
        fun selection(range: IntRange, active: Int) = buildJsonObject {
            put("activeValue", JsonPrimitive(active.coerceIn(range)))
            put("options", buildJsonArray { range.forEach { n -> add(buildJsonObject { put("value", JsonPrimitive(n)); put("label", JsonPrimitive("$n")) }) } })
        }
        return Response(200, buildJsonObject {
            put("adults", selection(1..max, request.param("adults")?.toIntOrNull() ?: 2))
            put("children", selection(0 until max, request.param("children")?.toIntOrNull() ?: 0))
        }.toString())
    }

    /** The checkout's payment types: stubs/data/insurance.json's paymentTypes. */
    private fun checkoutPayment(): JsonObject = buildJsonObject {
        put("isHtgPayments", JsonPrimitive(true))
        put("options", data("insurance.json").getValue("paymentTypes"))
    }

    /**
     * The native checkout's booking (POST /booking/save, query unitId, clickId; form: the guest form's fields and paymentType):
     * the missing required fields of stubs/data/checkoutform.json as an error, else a new order (its id from the click id)
     * that goes on to the payment page when its payment type has a payment step, else to the thank-you page.
     */
    private fun checkoutSave(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val form = request.body.split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        fun error(code: String, message: String) = Response(200, buildJsonObject {
            put("hasErrors", JsonPrimitive(true)); put("errorCode", JsonPrimitive(code)); put("errorLabel", JsonPrimitive("Booking")); put("errorMessage", JsonPrimitive(message))
        }.toString())
        val offerId = request.param("unitId")?.takeIf { completeOffer(bookedOfferId(it)) != null } ?: return error("offer_not_found", "No offer ${request.param("unitId")}")
        val clickId = request.param("clickId") ?: return error("missing_click", "No clickId")
        val required = data("checkoutform.json").filter { (name, field) -> name != "state" && field.jsonObject["isRequired"]?.jsonPrimitive?.content == "true" }.keys
            .map { if (it == "agb") "newsletters" else it } + "country"
        required.firstOrNull { form[it].isNullOrBlank() }?.let { return error("missing_$it", "$it is required") }
        val payment = data("insurance.json").getValue("paymentTypes").jsonArray.map { it.jsonObject }
            .firstOrNull { it["value"]?.jsonPrimitive?.content == form["payment"] } ?: return error("missing_payment", "No payment type")
        val orderId = saveOrder(request, form, bookedOfferId(offerId), payment["hasPaymentStep"]?.jsonPrimitive?.content == "true")
        return Response(200, buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject {
                put("order", buildJsonObject { put("orderId", JsonPrimitive(orderId)) })
                put("orderCompleted", JsonPrimitive(true))
                put("payment", buildJsonObject { put("redirect", JsonPrimitive(if (payment["hasPaymentStep"]?.jsonPrimitive?.content == "true") "payment" else "thankYou")) })
            })
        }.toString())
    }

    /**
     * The offer of stubs/data/topoffers.json that a checkout id names: the offer's own id, or the documentId of one of its
     * provider offers (offerdetails.json's childrenData), which is what the native checkout books for a bookable offer.
     */
    private fun bookedOfferId(id: String): String = data("offerdetails.json").entries.firstOrNull { (_, o) ->
        o.jsonObject["childrenData"]?.jsonArray?.any { it.jsonObject["documentId"]?.jsonPrimitive?.content == id } == true
    }?.key ?: id

    /**
     * A booking for the thank-you page and the review link (GET /booking/api/orderDetails/{orderId}/1.0.0) as content.order, from
     * its record in stubs/data/orders.json (any user's: the page shows after the payment, signed in or not) and its user's account:
     * its status and, for a past confirmed stay, the link to review it.
     */
    private fun thankYouOrder(request: Request): Response {
        val orderId = URLDecoder.decode(request.path.removeSuffix("/1.0.0").substringAfterLast('/'), "UTF-8")
        val saved = savedOrders[orderId]
        val (reference, seed) = saved?.let { it.reference to it.seed } ?: data("orders.json").entries.firstNotNullOfOrNull { (ref, orders) ->
            orders.jsonArray.map { it.jsonObject }.firstOrNull { it.getValue("orderId").jsonPrimitive.content == orderId }?.let { ref to it }
        } ?: return orderError(404, "not_found", "No booking $orderId")
        val (email, account) = saved?.let { it.email to it.account }
            ?: data("users.json").entries.first { it.value.jsonObject["reference"]?.jsonPrimitive?.content == reference }.let { it.key to it.value.jsonObject }
        val order = order(seed, email, account)
        return Response(200, buildJsonObject {
            put("hasErrors", JsonPrimitive(false))
            put("content", buildJsonObject {
                put("order", buildJsonObject {
                    listOf("order_id" to "orderId", "checkin" to "checkIn", "checkout" to "checkOut", "reservation_id" to "providerBookingId",
                        "providerName" to "providerName", "offer_id" to "offerId", "locationId" to "locationId", "guest_data" to "guest", "guests" to "guests", "cost" to "cost",
                        "status" to "status", "reviewUrl" to "reviewUrl")
                        .forEach { (k, from) -> order[from]?.let { put(k, it) } }
                    // The partner's own support contacts (stubs/data/providers.json), which the page offers with the provider-support flag.
                    order["providerName"]?.jsonPrimitive?.content?.let { data("providers.json")[it] }?.let { put("providerContacts", it) }
                    put("isBindingInquiry", seed.getValue("isBindingInquiry"))
                    // A booking saved through the native checkout: the payment types with the one it was booked with.
                    seed["paymentType"]?.let { put("paymentType", JsonObject(checkoutPayment() + ("activeValue" to it))) }
                })
            })
        }.toString())
    }
    /** The inquiry form of the path's provider offer (stubs/data/offerdetails.json): contact fields, persons up to the offer's maximumPersons. */
    private fun inquiryForm(request: Request): Response {
        val id = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val (offerId, offer) = data("offerdetails.json").entries.firstOrNull { (_, o) -> o.jsonObject.getValue("childrenData").jsonArray.any { it.jsonObject["documentId"]?.jsonPrimitive?.content == id } }
            ?: return Response(200, """{"content":null,"hasErrors":true,"errorCode":"404","errorMessage":"Unknown provider offer: $id"}""")
        val maxGuests = completeOffer(offerId)?.get("maximumPersons")?.jsonPrimitive?.content?.toIntOrNull() ?: 2
        fun field(name: String, type: String, required: Boolean, extra: Map<String, JsonElement> = emptyMap()) = buildJsonObject {
            put("fieldName", JsonPrimitive(name)); put("fieldLabel", JsonPrimitive(name)); put("type", JsonPrimitive(type)); put("isRequired", JsonPrimitive(required))
            extra.forEach { (k, v) -> put(k, v) }
        }
        val persons = buildJsonArray { (1..maxGuests).forEach { n -> add(buildJsonObject { put("label", buildJsonObject { put("label", JsonPrimitive("$n")); put("value", JsonPrimitive(n)) }); put("value", JsonPrimitive(n)) }) } }
        val adults = (request.param("adults")?.toIntOrNull() ?: 2).coerceIn(1, maxGuests)
        val body = buildJsonObject {
            put("content", buildJsonObject {
                put("version", JsonPrimitive(request.param("version") ?: "1.0.0"))
                put("form", buildJsonObject {
                    put("title", offer.jsonObject.getValue("generalTitle")); put("maxGuests", JsonPrimitive(maxGuests))
                    put("agb", JsonPrimitive("The host answers the inquiry by email."))
                    put("fields", buildJsonObject {
                        listOf("firstName", "lastName").forEach { put(it, field(it, "input", true)) }
                        put("email", field("email", "input", true, mapOf("validationRules" to JsonPrimitive(inquiryEmail))))
                        put("persons", field("persons", "select", true, mapOf("selectType" to JsonPrimitive("single"), "options" to persons, "activeValue" to JsonPrimitive(adults))))
                        put("message", field("message", "textInput", false))
                        put("newsletterSubscription", field("newsletterSubscription", "checkBox", false))
                        listOf("checkIn", "checkOut").forEach { put(it, field(it, "date", false)) }
                        put("submitButton", field("submitButton", "button", false))
                    })
                })
            })
            put("hasErrors", JsonPrimitive(false))
        }
        return Response(200, body.toString())
    }

    /** A sent inquiry: its provider offer (offerId) must be known and the form's required fields filled; answers its inquiry number. */
    private fun inquirySubmit(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val values = request.body.split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val known = data("offerdetails.json").values.any { o -> o.jsonObject.getValue("childrenData").jsonArray.any { it.jsonObject["documentId"]?.jsonPrimitive?.content == values["offerId"] } }
        val missing = listOf("firstName", "lastName", "email", "persons").filter { values[it].isNullOrBlank() }
        val error = when {
            !known -> "Unknown offer: ${values["offerId"]}"
            missing.isNotEmpty() -> "Missing: ${missing.joinToString()}"
            !Regex(inquiryEmail).matches(values.getValue("email")) -> "Invalid email"
            else -> null
        }
        val body = buildJsonObject {
            put("code", JsonPrimitive(if (error == null) "200" else "400"))
            put("label", JsonPrimitive(if (error == null) "sent" else "invalid"))
            put("message", JsonPrimitive(error ?: "Inquiry sent"))
            // a sent inquiry is kept under its number while the server runs
            put("data", if (error == null) buildJsonObject { put("offerId", JsonPrimitive("INQ-%06d".format(inquiries.incrementAndGet()).also { sentInquiries[it] = values })) } else JsonNull)
        }
        return Response(200, body.toString())
    }

    private val inquiries = AtomicInteger()
    /** The inquiries sent while the server runs, by inquiry number: the form's values as the app sent them. */
    val sentInquiries = ConcurrentHashMap<String, Map<String, String>>()
    private val inquiryEmail = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+"

    /** The users' wish lists while the server runs: address -> wish list id -> its label and offer ids, in the order added. */
    private val wishLists = ConcurrentHashMap<String, MutableMap<String, Pair<String, MutableList<String>>>>()
    private val wishListCount = AtomicInteger()

    private fun wishListsOf(email: String) = wishLists.getOrPut(email) { java.util.Collections.synchronizedMap(LinkedHashMap()) }

    /** A wish list in the fields the app reads (WishListResult, WishListActionResult). */
    private fun wishListJson(id: String, list: Pair<String, List<String>>) = buildJsonObject {
        put("wishListId", JsonPrimitive(id))
        put("label", JsonPrimitive(list.first))
        put("count", JsonPrimitive(list.second.size))
        put("totalOffersCount", JsonPrimitive(list.second.size))
        put("offerIds", JsonArray(list.second.map(::JsonPrimitive)))
    }

    /** The signed-in user's wish lists of the asked ids (GET, ids[]), as wishlists; none for a guest (no token), 401 for an expired session. */
    private fun wishListDetails(request: Request): Response {
        if (request.headers["x-auth-token"] == null) return Response(200, """{"wishlists":[]}""")
        val email = signedIn(request) ?: return Response(401, """{"errors":{"title":"Not signed in"}}""")
        val lists = wishListsOf(email)
        val ids = request.query["ids[]"].orEmpty()
        return Response(200, buildJsonObject {
            put("wishlists", JsonArray(ids.mapNotNull { id -> lists[id]?.let { wishListJson(id, it) } }))
        }.toString())
    }

    /**
     * The signed-in user's wish list changes: POST /api/v2/wishlist (title) creates one; PUT /api/v2/wishlist/{id} (title)
     * renames it; DELETE /api/v2/wishlist/{id} empties it (the app's "clear list"), DELETE /api/v2/wishlist/delete/{id} deletes it; POST /api/v2/wishlist/item
     * (add[], remove[], offerId) puts the offer into and takes it out of those lists. Answers with the (first) list
     * changed; 401 without a session, 404 for a list the user lacks, 400 without a title or offer.
     */
    private fun wishListChange(request: Request): Response {
        val email = signedIn(request) ?: return Response(401, """{"errors":{"title":"Not signed in"}}""")
        val lists = wishListsOf(email)
        val fields = request.body.split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })
        val title = fields["title"]?.firstOrNull()?.trim()
        val path = request.path.removePrefix("/api/v2/wishlist").trim('/')
        val notFound = Response(404, """{"errors":{"title":"No such wish list"}}""")
        val noTitle = Response(400, """{"errors":{"title":"A wish list needs a title"}}""")
        val id: String = when {
            request.method == "POST" && path.isEmpty() -> {
                if (title.isNullOrEmpty()) return noTitle
                "wl${wishListCount.incrementAndGet()}".also { lists[it] = title to java.util.concurrent.CopyOnWriteArrayList() }
            }
            request.method == "POST" && path == "item" -> {
                val offerId = fields["offerId"]?.firstOrNull()?.takeIf { it.isNotEmpty() }
                    ?: return Response(400, """{"errors":{"title":"No offer"}}""")
                val add = fields["add[]"].orEmpty()
                val remove = fields["remove[]"].orEmpty()
                if ((add + remove).any { it !in lists }) return notFound
                add.forEach { lists.getValue(it).second.run { if (offerId !in this) add(offerId) } }
                remove.forEach { lists.getValue(it).second.remove(offerId) }
                (add + remove).firstOrNull() ?: return Response(200, "{}")
            }
            request.method == "PUT" && '/' !in path && path.isNotEmpty() -> {
                if (title.isNullOrEmpty()) return noTitle
                val list = lists[path] ?: return notFound
                path.also { lists[it] = title to list.second }
            }
            request.method == "DELETE" && path.startsWith("delete/") -> {
                val listId = path.removePrefix("delete/")
                lists.remove(listId)?.let { return Response(200, wishListJson(listId, it).toString()) } ?: return notFound
            }
            request.method == "DELETE" && '/' !in path && path.isNotEmpty() -> {
                val list = lists[path] ?: return notFound
                path.also { list.second.clear() }
            }
            else -> return Response(405, """{"errors":{"title":"Not a wish list change"}}""")
        }
        return Response(200, wishListJson(id, lists.getValue(id)).toString())
    }

    /** A voucher group's terms (GET /account/voucher/app/group/{name}) from stubs/data/vouchergroups.json, with its name and terms page; 404 for another group. */
    private fun voucherGroup(request: Request): Response {
        val name = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val group = data("vouchergroups.json")[name]?.jsonObject
            ?: return Response(404, """{"errors":{"title":"Unknown voucher group: $name"}}""")
        return Response(200, buildJsonObject {
            put("groupName", JsonPrimitive(name))
            group.forEach { (k, v) -> put(k, v) }
            put("tosUrl", JsonPrimitive(baseUrl + "info/terms"))
        }.toString())
    }


    /** The live-search poll rounds answered, by token. */
    private val pollRounds = ConcurrentHashMap<String, AtomicInteger>()

    /**
     * A live-search poll (POST /api/v2/poll, body {search, tokens}, the search's params in the query too): the token (a
     * search answer's filters.live_search: "live-{n}-{locationId}") names the location. Round r hears from each offer's
     * first r providers (childrenData of stubs/data/offerdetails.json): the offer's price per night is the lowest of theirs;
     * an offer drops out when the request's stay (arrival, duration nights) isn't available, and the others carry the stay.
     * It repeats (repeatable, repeatIn 1 s) until every provider has answered.
     */
    private fun livePoll(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val body = runCatching { Json.parseToJsonElement(request.body).jsonObject }.getOrNull()
        val token = body?.get("tokens")?.jsonArray?.firstOrNull()?.jsonPrimitive?.content?.takeIf { it.startsWith("live-") }
            ?: return Response(400, """{"errors":{"title":"No live-search token"}}""")
        val locationId = token.removePrefix("live-").substringAfter('-')
        fun param(name: String) = request.param(name) ?: (body["search"] as? JsonObject)?.get(name)?.jsonPrimitive?.content
        val arrival = param("arrival")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val nights = param("duration")?.toLongOrNull() ?: 1
        val round = pollRounds.getOrPut(token) { AtomicInteger() }.incrementAndGet()
        val details = data("offerdetails.json")
        val all = data("topoffers.json")[locationId]?.jsonArray.orEmpty().map { it.jsonObject }
        val offers = filteredOffers(request, all)
        fun detail(offer: JsonObject) = details[offer.getValue("id").jsonPrimitive.content]?.jsonObject
        val live = offers.mapNotNull { offer ->
            if (arrival != null && !stayAvailable(offer.getValue("id").jsonPrimitive.content, arrival, nights)) return@mapNotNull null
            val price = detail(offer)?.get("childrenData")?.jsonArray.orEmpty().take(round).mapNotNull { perNight(it.jsonObject) }.minOrNull()
            buildJsonObject {
                offer.forEach { (k, v) -> put(k, v) }
                put("locationIds", buildJsonArray { add(JsonPrimitive(locationId)) })
                val info = offer["price"]?.jsonObject?.get("info")?.jsonObject
                if (price != null && info != null) {
                    val symbol = info["perNight"]!!.jsonPrimitive.content.takeWhile { !it.isDigit() }
                    val duration = info["duration"]?.jsonPrimitive?.content?.toIntOrNull() ?: 1
                    put("price", JsonObject(offer.getValue("price").jsonObject + ("info" to JsonObject(info + mapOf(
                        "display" to JsonPrimitive("$symbol$price"), "perNight" to JsonPrimitive("$symbol$price"), "total" to JsonPrimitive("$symbol${price * duration}"))))))
                }
            }.let { if (arrival != null) staying(it, arrival, nights) else it }
        }
        val repeat = round < (offers.maxOfOrNull { detail(it)?.get("childrenData")?.jsonArray?.size ?: 0 } ?: 0)
        val answer = buildJsonObject {
            put("offers", JsonArray(live))
            put("summary", buildJsonObject {
                put("filteredCount", JsonPrimitive(live.size))
                put("totalCount", JsonPrimitive(all.size))
                put("filteredCountDisplay", JsonPrimitive(live.size.toString()))
                put("totalCountDisplay", JsonPrimitive(all.size.toString()))
                put("isResultsFiltered", JsonPrimitive(live.size != all.size))
                put("shortLocation", JsonPrimitive(data("locations.json")[locationId]?.jsonObject?.let { field(it, "title") }.orEmpty()))
            })
            put("repeatable", JsonPrimitive(repeat))
            if (repeat) put("repeatIn", JsonPrimitive(1))
        }
        return Response(200, answer.toString())
    }

    /**
     * The filters a typed text asks for (POST {"input": text}): "under/below/max N" a max price per night, "over/above/from/min
     * N" a min one, "N bedrooms", "rated N" a rating, "free cancellation", "instant booking", and the accommodation types of
     * stubs/data/topoffers.json it names (e.g. "hotels"); its other words (of five letters or more) as the unmatched summary.
     */
    private fun freeTextFilters(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        var rest = runCatching { Json.parseToJsonElement(request.body).jsonObject["input"]?.jsonPrimitive?.content }.getOrNull()
            ?.takeIf { it.isNotBlank() } ?: return Response(400, """{"errors":{"title":"No input"}}""")
        fun take(pattern: String): MatchResult? = Regex("(?i)$pattern").find(rest)?.also { rest = rest.removeRange(it.range) }
        val types = data("topoffers.json").values.flatMap { it.jsonArray }
            .mapNotNull { it.jsonObject["accommodationType"]?.jsonPrimitive?.content?.lowercase() }.distinct()
        val filters = buildJsonObject {
            take("""(?:under|below|less than|max(?:imum)?|up to)\s*€?\s*(\d+)""")?.let { put("maxPricePerNight", JsonPrimitive(it.groupValues[1].toInt())) }
            take("""(?:over|above|more than|from|min(?:imum)?|at least)\s*€?\s*(\d+)""")?.let { put("minPricePerNight", JsonPrimitive(it.groupValues[1].toInt())) }
            take("""(\d+)\s*bedrooms?""")?.let { put("bedrooms", JsonPrimitive(it.groupValues[1].toInt())) }
            take("""rat(?:ed|ing)\s*(\d)""")?.let { put("rating", JsonPrimitive(it.groupValues[1].toInt())) }
            take("free cancell?ation")?.let { put("free_cancellation", JsonPrimitive(1)) }
            take("instant(?:ly)? book(?:ing|able)?")?.let { put("instant_booking", JsonPrimitive(1)) }
            types.filter { take("${Regex.escape(it)}s?\\b") != null }.takeIf { it.isNotEmpty() }
                ?.let { named -> put("accommodation_types", buildJsonArray { named.forEach { add(JsonPrimitive(it)) } }) }
        }
        val unmatched = Regex("[A-Za-z]{5,}").findAll(rest).map { it.value }.filter { it.lowercase() !in setOf("night", "nights", "euros") }.toList()
        val body = buildJsonObject {
            put("filters", filters)
            if (unmatched.isNotEmpty()) put("unmatched_input_summary", JsonPrimitive("Not used as a filter: ${unmatched.joinToString(" ")}"))
        }
        return Response(200, body.toString())
    }

    /** Whether the offer (its availability in stubs/data/offerdetails.json) is free for nights from arrival: the length within minStay..maxStay, no booked range (start inclusive, end exclusive) met. */
    private fun stayAvailable(offerId: String, arrival: LocalDate, nights: Long): Boolean {
        val availability = data("offerdetails.json")[offerId]?.jsonObject?.get("availability")?.jsonObject ?: return true
        fun stay(name: String) = availability[name]?.jsonPrimitive?.content?.toLong()
        return nights in (stay("minStay") ?: 1)..(stay("maxStay") ?: nights) && availability["booked"]?.jsonArray.orEmpty().none { range ->
            arrival < LocalDate.parse(range.jsonArray[1].jsonPrimitive.content) && arrival.plusDays(nights) > LocalDate.parse(range.jsonArray[0].jsonPrimitive.content)
        }
    }

    /** The offer with the stay (arrival, duration) in its price info, as a dated search's available offers carry it: its total is its price per night times the stay's nights. */
    private fun staying(offer: JsonObject, arrival: LocalDate, nights: Long): JsonObject {
        val price = offer["price"]?.jsonObject ?: return offer
        val info = price["info"]?.jsonObject ?: return offer
        val total = perNight(offer)?.let { "total" to JsonPrimitive(info.getValue("perNight").jsonPrimitive.content.takeWhile { c -> !c.isDigit() } + it * nights) }
        return JsonObject(offer + ("price" to JsonObject(price + ("info" to JsonObject(info + listOfNotNull(total) + mapOf("arrival" to JsonPrimitive(arrival.toString()), "duration" to JsonPrimitive(nights)))))))
    }
    companion object {
        /** The key the server signs its sign-in links and session tokens with. */
        private const val SIGNING_KEY = "stub-server-session-key"

        fun data(name: String): JsonObject =
            Json.parseToJsonElement(StubServer::class.java.getResource("/stub-data/$name")!!.readText()).jsonObject
    }

    /** The feedback given on the AI assistant's answers, by message id (an empty key for feedback on no message). */
    private val conversationFeedbacks = ConcurrentHashMap<String, MutableList<String>>()

    /** Feedback on an AI answer (POST {"data": text, "message_id": id or null}): kept by message id; answers with how many that message has. */
    private fun conversationFeedback(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val body = runCatching { Json.parseToJsonElement(request.body).jsonObject }.getOrNull()
        val text = (body?.get("data") as? JsonPrimitive)?.takeIf { it !is JsonNull && it.content.isNotBlank() }?.content
            ?: return Response(400, """{"errors":{"title":"No feedback text"}}""")
        val messageId = (body?.get("message_id") as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content ?: ""
        val count = conversationFeedbacks.computeIfAbsent(messageId) { java.util.Collections.synchronizedList(mutableListOf()) }.apply { add(text) }.size
        return Response(200, buildJsonObject { put("message_id", JsonPrimitive(messageId)); put("feedback_count", JsonPrimitive(count)) }.toString())
    }

    /** The support chat's conversations while the server runs: conversation id to the user's messages, oldest first. */
    private val supportChats = ConcurrentHashMap<String, MutableList<String>>()

    /**
     * The support AI's reply (POST {"data": text, "type": "message"}, headers X-Conversation-ID and X-Offer-ID) on the offer
     * (topoffers.json with offerdetails.json): the conversation keeps the message; asking for a person gets the agent form,
     * a thank-you or goodbye ends the chat, a question on pets, beds, price or amenities is answered from the offer's data,
     * any other repeats its topic with what the offer has; an unknown offer gets an error message.
     */
    private fun supportChatReply(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val conversationId = request.headers["x-conversation-id"]?.takeIf { it.isNotBlank() }
            ?: return Response(400, """{"errors":{"title":"X-Conversation-ID missing"}}""")
        val text = runCatching { Json.parseToJsonElement(request.body).jsonObject["data"]?.jsonPrimitive?.content }.getOrNull()?.trim()
            ?.takeIf { it.isNotEmpty() } ?: return Response(400, """{"errors":{"title":"No message"}}""")
        val asked = supportChats.computeIfAbsent(conversationId) { java.util.Collections.synchronizedList(mutableListOf()) }.apply { add(text) }.size
        val offerId = request.headers["x-offer-id"].orEmpty()
        val offer = completeOffer(offerId)
        val title = offer?.get("title")?.jsonPrimitive?.content
        val amenities = offer?.get("multiUnitAmenities")?.jsonArray?.map { it.jsonObject.getValue("label").jsonPrimitive.content }.orEmpty()
        val has = amenities.takeIf { it.isNotEmpty() }?.joinToString(", ")?.let { "$title has $it." } ?: "$title lists no amenities."
        fun asks(vararg words: String) = words.any { text.contains(it, ignoreCase = true) }
        val (type, message) = when {
            offer == null -> "error" to "No offer $offerId."
            asks("agent", "human", "person", "someone") -> "agent_form" to "Our support team can help you further with $title."
            asks("bye", "thank") -> "chat_ended" to "Glad to help with $title. Goodbye!"
            asks("dog", "pet", "cat", "animal") -> "answer" to
                if ("Pets allowed" in amenities) "Yes, pets are allowed at $title." else "$title doesn't allow pets: $has"
            asks("bed", "room", "guest", "sleep") -> "answer" to (offer["bedroomsLabel"]?.let { beds -> "$title has ${beds.jsonPrimitive.content}" +
                (offer["maximumPersonsLabel"]?.let { " for ${it.jsonPrimitive.content}." } ?: ".") }
                ?: "$title is a ${offer["accommodationType"]?.jsonPrimitive?.content ?: "stay"}: its rooms are chosen at booking.")
            asks("price", "cost", "pay") -> "answer" to "$title costs ${offer["price"]?.jsonObject?.get("info")?.jsonObject?.get("perNight")?.jsonPrimitive?.content} a night."
            else -> "answer" to "Your question $asked on $title: \"$text\". $has"
        }
        return Response(200, buildJsonObject {
            put("conv_id", JsonPrimitive(conversationId))
            put("message_id", JsonPrimitive("support-$conversationId-$asked"))
            put("type", JsonPrimitive(type))
            put("message", JsonPrimitive(message))
        }.toString())
    }

    /** Vouchers redeemed while the server runs: user reference to (voucher code to the order it was redeemed on). */
    private val redeemed = ConcurrentHashMap<String, MutableMap<String, String>>()

    /** Vouchers created while the server runs (referral claims, fortune prizes), by user reference. */
    private val createdVouchers = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** The user's vouchers: stubs/data/vouchers.json's and those created since, a redeemed one waiting for payment on its order. */
    private fun userVouchers(user: String): List<JsonObject> =
        (data("vouchers.json")[user]?.jsonArray.orEmpty().map { it.jsonObject } + createdVouchers[user].orEmpty()).map { voucher ->
            val order = redeemed[user]?.get(voucher.getValue("code").jsonPrimitive.content) ?: return@map voucher
            JsonObject(voucher + mapOf("status" to JsonPrimitive("waitingForPayment"), "userOrderId" to JsonPrimitive(order)))
        }

    /** A voucher of [group] (stubs/data/vouchergroups.json) for [user], ready for redemption, valid a year. */
    private fun newVoucher(user: String, group: String, code: String, label: String? = null): JsonObject {
        val terms = data("vouchergroups.json").getValue(group).jsonObject
        val now = java.time.OffsetDateTime.now().withNano(0)
        return buildJsonObject {
            label?.let { put("label", JsonPrimitive(it)) }
            put("code", JsonPrimitive(code)); put("uref", JsonPrimitive(user)); put("groupName", JsonPrimitive(group))
            put("createdAt", JsonPrimitive(now.toString())); put("expirationDate", JsonPrimitive(now.plusYears(1).toString()))
            put("minAmount", terms.getValue("minAmount")); put("minAmountInEur", terms.getValue("minAmount"))
            put("currency", terms.getValue("currency")); put("status", JsonPrimitive("readyForRedemption"))
            put("calculator", terms.getValue("calculator"))
        }
    }

    /** A voucher API refusal as the app maps it: status error, the message, the error code and the invalid params' details. */
    private fun voucherRefusal(status: Int, message: String, errorCode: Int? = null, vararg details: String) = Response(status, buildJsonObject {
        put("status", JsonPrimitive("error")); put("message", JsonPrimitive(message))
        errorCode?.let { put("errorCode", JsonPrimitive(it)) }
        put("invalidParams", buildJsonArray { details.forEach { add(buildJsonObject { put("detail", JsonPrimitive(it)) }) } })
    }.toString())

    /** The redeem form (GET): its country options (value, label) from stubs/data/redeemform.json. */
    private fun redeemForm(): Response = Response(200, data("redeemform.json").toString())

    /**
     * A voucher's redemption on a booking (POST {code, orderId, email, firstName, lastName, address, zipCode, city, country, iban}):
     * the signed-in user's ready voucher on one of its confirmed orders (stubs/data/orders.json) not used for another voucher, a
     * country of the form and an IBAN whose check digits hold; kept, the voucher then waits for payment. A refusal names the
     * field's detail (codeNotFound, codeAlreadyUsed, orderNotFound, orderAlreadyUsed, invalidCountry, invalidIban); 401 without a token.
     */
    private fun voucherRedeem(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val user = signedIn(request)?.let { account(it).getValue("reference").jsonPrimitive.content }
            ?: return Response(401, """{"errors":{"title":"Not signed in"}}""")
        val body = runCatching { Json.parseToJsonElement(request.body).jsonObject }.getOrNull()
        fun field(name: String) = (body?.get(name) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.trim().orEmpty()
        val missing = listOf("code", "orderId", "email", "firstName", "lastName", "address", "zipCode", "city", "country", "iban").filter { field(it).isEmpty() }
        if (missing.isNotEmpty()) return voucherRefusal(400, "Missing: ${missing.joinToString()}")
        val code = field("code"); val orderId = field("orderId")
        val voucher = userVouchers(user).firstOrNull { it.getValue("code").jsonPrimitive.content.equals(code, ignoreCase = true) }
            ?: return voucherRefusal(400, "Unknown voucher code $code", null, "codeNotFound")
        if (voucher.getValue("status").jsonPrimitive.content != "readyForRedemption") return voucherRefusal(400, "Voucher $code was already used", null, "codeAlreadyUsed")
        data("orders.json")[user]?.jsonArray.orEmpty().map { it.jsonObject }
            .firstOrNull { it.getValue("providerBookingId").jsonPrimitive.content == orderId && it.getValue("status").jsonPrimitive.content == "booking_confirmed" }
            ?: return voucherRefusal(400, "No confirmed booking $orderId", null, "orderNotFound")
        if (redeemed[user]?.containsValue(orderId) == true) return voucherRefusal(400, "Booking $orderId already has a voucher", null, "orderAlreadyUsed")
        if (data("redeemform.json").getValue("country").jsonObject.getValue("options").jsonArray.none { it.jsonObject.getValue("value").jsonPrimitive.content == field("country") })
            return voucherRefusal(400, "Country ${field("country")} is not served", null, "invalidCountry")
        // ISO 13616: the first four characters moved to the end, letters as 10..35, the number mod 97 is 1.
        val iban = field("iban").replace(" ", "").uppercase()
        val ibanValid = iban.matches(Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) &&
            (iban.drop(4) + iban.take(4)).map { Character.getNumericValue(it) }.fold(0) { acc, d -> (acc * (if (d > 9) 100 else 10) + d) % 97 } == 1
        if (!ibanValid) return voucherRefusal(400, "IBAN ${field("iban")} is not valid", null, "invalidIban")
        redeemed.computeIfAbsent(user) { ConcurrentHashMap() }[voucher.getValue("code").jsonPrimitive.content] = orderId
        return Response(200, buildJsonObject { put("status", JsonPrimitive("success")) }.toString())
    }

    /** Referral claims kept while the server runs: user reference to the reference of the user who referred it. */
    private val referrers = ConcurrentHashMap<String, String>()

    /**
     * A voucher of a group for the signed-in user (POST {groupName, urefReferee}), e.g. on claiming a referral link: the user gets a
     * new voucher of that group (stubs/data/vouchergroups.json) and the referral is kept. Refusals with their error code: 400 an
     * unknown group, 410 the user's own reference, 409 the user already holds a voucher of the group, 411 the user already has a referrer.
     */
    private fun voucherCreate(request: Request): Response {
        if (request.method != "POST") return Response(405, """{"errors":{"title":"POST only"}}""")
        val user = signedIn(request)?.let { account(it).getValue("reference").jsonPrimitive.content }
            ?: return Response(401, """{"errors":{"title":"Not signed in"}}""")
        val body = runCatching { Json.parseToJsonElement(request.body).jsonObject }.getOrNull()
        val group = (body?.get("groupName") as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        val referee = (body?.get("urefReferee") as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        if (group == null || data("vouchergroups.json")[group] == null) return voucherRefusal(400, "Unknown voucher group $group", 400)
        if (referee == user) return voucherRefusal(410, "A user can't refer itself", 410)
        if (userVouchers(user).any { it.getValue("groupName").jsonPrimitive.content == group }) return voucherRefusal(409, "A voucher of $group exists", 409)
        if (referee != null && referrers.putIfAbsent(user, referee) != null) return voucherRefusal(411, "The referrer was already claimed", 411)
        val code = "${group.substringAfter('_').uppercase()}-${user.uppercase()}-${(createdVouchers[user]?.size ?: 0) + 1}"
        createdVouchers.computeIfAbsent(user) { java.util.Collections.synchronizedList(mutableListOf()) }.add(newVoucher(user, group, code))
        return Response(200, buildJsonObject { put("status", JsonPrimitive("success")); put("code", JsonPrimitive(code)) }.toString())
    }

    /** The fortune wheel's prize picked by each user reference while the server runs. */
    private val fortunePrizes = ConcurrentHashMap<String, String>()

    /**
     * The fortune wheel: GET the prizes on the wheel (stubs/data/fortune.json's labels); POST spins it once for the signed-in user,
     * picking the prize by the user's reference, which becomes an app_download voucher in its list; 409 for a second spin; 401 without a token.
     */
    private fun fortuneVouchers(request: Request): Response {
        val user = signedIn(request)?.let { account(it).getValue("reference").jsonPrimitive.content }
            ?: return Response(401, """{"errors":{"title":"Not signed in"}}""")
        val labels = data("fortune.json").getValue("labels").jsonArray.map { it.jsonPrimitive.content }
        if (request.method == "GET") return Response(200, buildJsonArray { labels.forEach { add(buildJsonObject { put("label", JsonPrimitive(it)) }) } }.toString())
        if (request.method != "POST") return Response(405, """{"errors":{"title":"GET or POST"}}""")
        val prize = labels[Math.floorMod(user.hashCode(), labels.size)]
        if (fortunePrizes.putIfAbsent(user, prize) != null) return Response(409, """{"errors":{"title":"The wheel was already spun"}}""")
        createdVouchers.computeIfAbsent(user) { java.util.Collections.synchronizedList(mutableListOf()) }
            .add(newVoucher(user, "app_download", "FORTUNE-${user.uppercase()}", "Fortune wheel $prize"))
        return Response(200, buildJsonObject { put("label", JsonPrimitive(prize)) }.toString())
    }

    /** The partner voucher code each user was given, by partner and user reference. */
    private val externalVoucherCodes = ConcurrentHashMap<String, String>()

    /**
     * A partner voucher (GET /account/voucher/app/external/{partner}): the signed-in user's code of that partner from
     * stubs/data/externalvouchers.json (the first code no other user holds; the same code again for the same user);
     * 401 without a session, 404 for an unknown partner, 410 once every code is given out.
     */
    private fun externalVoucher(request: Request): Response {
        val user = signedIn(request)?.let { account(it).getValue("reference").jsonPrimitive.content }
            ?: return Response(401, """{"errors":{"title":"Not signed in"}}""")
        val partner = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val codes = data("externalvouchers.json")[partner]?.jsonObject?.get("codes")?.jsonArray?.map { it.jsonPrimitive.content }
            ?: return Response(404, """{"errors":{"title":"Unknown voucher partner: $partner"}}""")
        val code = synchronized(externalVoucherCodes) {
            externalVoucherCodes["$partner/$user"] ?: codes.firstOrNull { it !in externalVoucherCodes.values }?.also { externalVoucherCodes["$partner/$user"] = it }
        } ?: return Response(410, """{"errors":{"title":"No $partner vouchers left"}}""")
        return Response(200, buildJsonObject { put("code", JsonPrimitive(code)) }.toString())
    }

    /** The click-outs the provider pages were opened for, by click id: offer id and provider. */
    val clickOuts = ConcurrentHashMap<String, Pair<String, String>>()

    /**
     * The provider's booking page that an offer's click-out link (`clickout/{offerId}/{provider}`, stubs/data/offerdetails.json)
     * opens: the offer's title, provider and price; needs the app's click id (400 without), 404 for an unknown offer or provider.
     */
    private fun clickOutPage(request: Request): Response {
        val (offerId, provider) = request.path.removePrefix("/clickout/").split('/').map { URLDecoder.decode(it, "UTF-8") }
        val offer = data("offerdetails.json")[offerId]?.jsonObject
        val child = offer?.get("childrenData")?.jsonArray?.firstOrNull { it.jsonObject["documentId"]?.jsonPrimitive?.content == "$offerId-$provider" }?.jsonObject
            ?: return Response(404, "<html><body><h1>No such offer: $offerId/$provider</h1></body></html>", "text/html; charset=utf-8")
        val clickId = request.param("clickId")?.takeIf { it.isNotBlank() }
            ?: return Response(400, "<html><body><h1>Missing click id</h1></body></html>", "text/html; charset=utf-8")
        clickOuts[clickId] = offerId to provider
        val price = child["price"]?.jsonObject?.get("info")?.jsonObject?.get("display")?.jsonPrimitive?.content.orEmpty()
        return Response(200, "<html><head><title>${child["providerName"]?.jsonPrimitive?.content}</title></head><body>" +
            "<h1>${offer.getValue("generalTitle").jsonPrimitive.content}</h1><p>${child["providerName"]?.jsonPrimitive?.content}: $price</p>" +
            "<p>Booking reference $clickId</p></body></html>", "text/html; charset=utf-8")
    }

    /**
     * An offer's photo (`images/offers/{offerId}/{n}-{size}.jpg`, as stubs/data/offerdetails.json lists it): a JPEG drawn for
     * that path, small 160x120, medium 480x360, large 1024x768, in a colour of its own for each photo; 404 for a path no offer lists.
     */
    private fun offerImage(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val listed = data("offerdetails.json").values.any { offer ->
            offer.jsonObject["images"]?.jsonArray?.any { image -> image.jsonObject.values.any { it.jsonPrimitive.content == path } } == true
        }
        val (width, height) = when (path.substringAfterLast('-').substringBefore('.')) { "small" -> 160 to 120; "large" -> 1024 to 768; else -> 480 to 360 }
        val bytes = if (!listed) """{"errors":{"title":"Not found: /$path"}}""".encodeToByteArray() else java.io.ByteArrayOutputStream().also { out ->
            val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply {
                color = java.awt.Color(path.substringBeforeLast('-').hashCode() and 0x7f7f7f or 0x404040)
                fillRect(0, 0, width, height)
                dispose()
            }
            javax.imageio.ImageIO.write(image, "jpg", out)
        }.toByteArray()
        val status = if (listed) 200 else 404
        if (System.getProperty("stub.log") != null) println("stub: ${exchange.requestMethod} ${exchange.requestURI} -> $status")
        exchange.responseHeaders.add("Content-Type", if (listed) "image/jpeg" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * The offers in the order of the request's sort option (sot): price, the lowest price per night first; rating, the best rated first; else as they are;
     * an offer link's offer (id, "{offerId}@d@a") before them all.
     */
    private fun sortedOffers(request: Request, offers: List<JsonObject>): List<JsonObject> = when (request.param("sot")) {
        "price" -> offers.sortedBy { perNight(it) ?: Int.MAX_VALUE }
        "rating" -> offers.sortedByDescending { starValue(it) ?: 0.0 }
        else -> offers
    }.sortedByDescending { it["id"]?.jsonPrimitive?.content == request.param("id")?.substringBefore('@') }

    /** The queries of the searches (GET /api/v2/search/{loc}) the app sent while the server runs, oldest first. */
    val searchQueries = java.util.concurrent.CopyOnWriteArrayList<Map<String, List<String>>>()

    /**
     * The search's guest filters (part of GET /api/v2/filters/{loc} and the search answer's filters): adults (1-16,
     * the request's or 2), children (0-10) with their ages (children_ages, 0-17, the request's childrenAges, 8 for each
     * child without one), bedrooms (0 = any, to 5) and bathrooms (1 = any, to 5); a filter is active when the request sets it.
     */
    private fun guestFilters(request: Request): Map<String, JsonObject> {
        fun options(range: IntRange) = buildJsonArray { range.forEach { add(buildJsonObject { put("value", JsonPrimitive(it)); put("label", JsonPrimitive("$it")) }) } }
        fun option(name: String, label: String, range: IntRange, default: Int) = buildJsonObject {
            val value = request.param(name)?.toIntOrNull()?.coerceIn(range)
            put("name", JsonPrimitive(name))
            put("active", JsonPrimitive(value != null))
            put("activeValue", JsonPrimitive(value ?: default))
            put("label", JsonPrimitive(label))
            put("options", options(range))
        }
        val children = request.param("children")?.toIntOrNull()?.coerceIn(0, 10) ?: 0
        val ages = request.query.filterKeys { it.startsWith("childrenAges") }.toSortedMap().values.flatten()
            .flatMap { it.split(',') }.mapNotNull { it.trim().toIntOrNull()?.coerceIn(0, 17) }
        return mapOf(
            "adults" to option("adults", "Adults", 1..16, 2),
            "children" to option("children", "Children", 0..10, 0),
            "children_ages" to buildJsonObject {
                put("name", JsonPrimitive("childrenAges"))
                put("active", JsonPrimitive(children > 0))
                put("activeValue", buildJsonArray { (0 until children).forEach { add(JsonPrimitive(ages.getOrNull(it) ?: 8)) } })
                put("label", JsonPrimitive("Age"))
                put("options", options(0..17))
            },
            "bedrooms" to option("bedrooms", "Bedrooms", 0..5, 0),
            "bathrooms" to option("bathrooms", "Bathrooms", 1..5, 1),
        )
    }
    /** The contact forms sent while the server runs, by the case id their answer named: the form's fields as sent. */
    val contactForms = ConcurrentHashMap<String, Map<String, String>>()
    /** A booking the native checkout saved while the server runs: its owner (the account of the form's e-mail, else the guest), the guest's details and its record. */
    private class SavedOrder(val reference: String, val email: String, val account: JsonObject, @Volatile var seed: JsonObject)

    /** The bookings of POST /booking/save, by order id (numbered from 2001 on, after those of stubs/data/orders.json). */
    private val savedOrders = ConcurrentHashMap<String, SavedOrder>()

    private fun savedOrderSeeds(reference: String): List<JsonObject> = savedOrders.values.filter { it.reference == reference }.map { it.seed }

    /**
     * Keeps the booking a checkout save makes (the request's offer, arrival, duration, guests and seen price; the form's guest)
     * as stubs/data/orders.json records one, owned by the user whose e-mail the form gives (a guest's own otherwise): requested
     * while its payment is outstanding, else confirmed. Answers its order id.
     */
    private fun saveOrder(request: Request, form: Map<String, String>, offerId: String, paymentStep: Boolean): String {
        val orderId = (2001 + savedOrders.size).toString()
        val email = form.getValue("email").lowercase()
        val user = data("users.json")[email]?.jsonObject
        val account = buildJsonObject {
            put("reference", user?.get("reference") ?: JsonPrimitive("guest-$orderId"))
            listOf("firstName", "lastName", "phone", "address", "city", "zip", "country").forEach { put(it, JsonPrimitive(form[it].orEmpty())) }
        }
        val checkIn = request.param("arrival")?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now().plusDays(14)
        val nights = request.param("duration")?.toLongOrNull() ?: 1
        val provider = data("offerdetails.json")[offerId]?.jsonObject?.get("childrenData")?.jsonArray?.map { it.jsonObject }
            ?.firstOrNull { it["documentId"]?.jsonPrimitive?.content == request.param("unitId") } ?: data("offerdetails.json")[offerId]?.jsonObject
        val seed = buildJsonObject {
            put("orderId", JsonPrimitive(orderId)); put("providerBookingId", JsonPrimitive("HTG-$orderId"))
            put("status", JsonPrimitive(if (paymentStep) "booking_requested" else "booking_confirmed"))
            put("date", JsonPrimitive(java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')))
            put("offerId", JsonPrimitive(offerId)); put("locationId", JsonPrimitive(request.param("location") ?: ""))
            put("checkIn", JsonPrimitive(checkIn.toString())); put("checkOut", JsonPrimitive(checkIn.plusDays(nights).toString()))
            put("guests", buildJsonObject {
                listOf("adults", "children", "babies", "pets").forEach { put(it, JsonPrimitive(request.param(it)?.toIntOrNull() ?: if (it == "adults") 2 else 0)) }
            })
            put("nightPrice", JsonPrimitive((request.param("seenPrice")?.toDoubleOrNull() ?: 0.0) / nights))
            // the seen price is in the booked offer's currency
            put("currency", provider?.get("price")?.jsonObject?.get("info")?.jsonObject?.get("currency") ?: JsonPrimitive(request.param("c") ?: "EUR"))
            put("providerName", provider?.get("providerName") ?: JsonPrimitive(""))
            put("isOrderCancellationEnabled", JsonPrimitive(true)); put("isBindingInquiry", JsonPrimitive(false))
            put("paymentType", JsonPrimitive(form["payment"].orEmpty()))
        }
        savedOrders[orderId] = SavedOrder(account.getValue("reference").jsonPrimitive.content, email, account, seed)
        return orderId
    }

    /**
     * The checkout's payment page (/checkout/payment/{offerId}?orderId, a saved booking's): GET shows the amount and a card form;
     * POST (cardNumber) pays: a card ending in 0002 is declined, the page then leads back to the app's payment-error link
     * (errorMsgId), else the booking is confirmed and the page leads to the app's thank-you link. 404 for an unknown booking.
     */
    private fun checkoutPaymentPage(request: Request): Response {
        fun page(status: Int, body: String, redirect: String? = null) = Response(status, "<html><head><title>Payment</title>" +
            (redirect?.let { "<meta http-equiv=\"refresh\" content=\"0; url=$it\">" } ?: "") + "</head><body>$body</body></html>", "text/html; charset=utf-8")
        val orderId = request.param("orderId")
        val saved = orderId?.let { savedOrders[it] } ?: return page(404, "<h1>No booking $orderId</h1>")
        val seed = saved.seed
        val amount = money(seed.getValue("nightPrice").jsonPrimitive.content.toDouble() *
            ChronoUnit.DAYS.between(LocalDate.parse(seed.getValue("checkIn").jsonPrimitive.content), LocalDate.parse(seed.getValue("checkOut").jsonPrimitive.content)),
            seed.getValue("currency").jsonPrimitive.content)
        if (request.method != "POST") return page(200, "<h1>Booking $orderId</h1><p>To pay: $amount</p>" +
            "<form method=\"post\"><input name=\"cardNumber\" placeholder=\"Card number\"><button type=\"submit\">Pay $amount</button></form>")
        val card = request.body.split('&').map { it.split('=', limit = 2) }.firstOrNull { it[0] == "cardNumber" }?.getOrNull(1)
            ?.let { URLDecoder.decode(it, "UTF-8").filter(Char::isDigit) }.orEmpty()
        if (card.length < 12) return page(400, "<h1>Enter a card number</h1>")
        if (card.endsWith("0002")) return page(200, "<h1>Payment declined</h1>", "teldevo://checkout/payment?errorMsgId=card_declined&orderId=$orderId")
        saved.seed = JsonObject(seed + ("status" to JsonPrimitive("booking_confirmed")))
        return page(200, "<h1>Payment received</h1>", "teldevo://checkout/thankyou?orderId=$orderId")
    }

    /** The add-on baskets that basketSave saved and that wait for their payment: transaction id -> "offerId/orderId:paymentType". */
    private val basketTransactions = ConcurrentHashMap<String, String>()

    /**
     * The add-on basket's payment page (/landingCheckout/payment/{basketTransactionId}, of a basket that basketSave saved): GET shows
     * the card form; POST (cardNumber) pays: a card ending in 0002 is declined (the page stays), else the basket's items are bought
     * and the page leads to the booking's page on the site (user/bookings/{orderId}), where the app's add-on payment screen ends.
     * 404 for an unknown transaction.
     */
    private fun basketPaymentPage(request: Request): Response {
        fun page(status: Int, body: String, redirect: String? = null) = Response(status, "<html><head><title>Payment</title>" +
            (redirect?.let { "<meta http-equiv=\"refresh\" content=\"0; url=$it\">" } ?: "") + "</head><body>$body</body></html>", "text/html; charset=utf-8")
        val transactionId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val pending = basketTransactions[transactionId] ?: return page(404, "<h1>No basket $transactionId</h1>")
        val key = pending.substringBefore(':')
        if (request.method != "POST") return page(200, "<h1>Basket $transactionId</h1>" +
            "<form method=\"post\"><input name=\"cardNumber\" placeholder=\"Card number\"><button type=\"submit\">Pay</button></form>")
        val card = request.body.split('&').map { it.split('=', limit = 2) }.firstOrNull { it[0] == "cardNumber" }?.getOrNull(1)
            ?.let { URLDecoder.decode(it, "UTF-8").filter(Char::isDigit) }.orEmpty()
        if (card.length < 12) return page(400, "<h1>Enter a card number</h1>")
        if (card.endsWith("0002")) return page(200, "<h1>Payment declined</h1>")
        basketPurchases[key] = "$transactionId:${pending.substringAfter(':')}"
        return page(200, "<h1>Payment received</h1>", baseUrl + "user/bookings/" + key.substringAfter('/'))
    }
    /** Deleted accounts (GET /api/v2/user/forget): address -> the second of deletion; sessions issued until then no longer hold. */
    private val deletedAccounts = ConcurrentHashMap<String, Long>()
    /**
     * The alternatives of a search (GET /api/v2/alternativedata/{locationId}): for each of the request's price, accommodation
     * type and rating filters, the same search without it (its baseLink: the request's parameters less that filter's), active
     * when it finds more of the location's offers than the request's own filters and the settings offer alternative searches
     * (app_1638779765108, the app's AlternativeSearch flag, which shows them: without it the app loads none and shows the
     * empty-results card).
     */
    private fun alternativeData(request: Request): Response {
        val all = data("topoffers.json")[URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")]?.jsonArray.orEmpty().map { it.jsonObject }
        val found = filteredOffers(request, all).size
        val offered = (settingsOverrides["app_1638779765108"] ?: data("settings.json").getValue("settings").jsonObject["app_1638779765108"]?.jsonPrimitive?.content) == "true"
        val filters = mapOf("price" to listOf("minPricePerNight", "maxPricePerNight"), "type" to listOf("type"), "rating" to listOf("rating"))
        val body = buildJsonArray {
            filters.forEach { (name, keys) ->
                fun dropped(key: String) = keys.any { key == it || key.startsWith("$it[") }
                if (request.query.keys.none(::dropped)) return@forEach
                val query = request.query.filterKeys { !dropped(it) && it != "c" && it != "hl" }
                val more = filteredOffers(Request(request.method, request.path, query, emptyMap(), ""), all).size
                add(buildJsonObject {
                    put("name", JsonPrimitive(name))
                    put("isActive", JsonPrimitive(offered && more > found))
                    put("heading", JsonPrimitive("$more offers without the $name filter"))
                    put("subheading", JsonPrimitive("Your filters find $found"))
                    put("altSubheading", JsonPrimitive("Showing offers without the $name filter"))
                    put("originalState", JsonPrimitive("$found"))
                    put("alternativeState", JsonPrimitive("$more"))
                    put("alternativeSpecific", buildJsonArray { })
                    put("baseLink", buildJsonObject { query.forEach { (k, v) -> put(k, JsonPrimitive(v.first())) } })
                })
            }
        }
        return Response(200, body.toString())
    }

    /** An alternative's offers (GET /api/v2/alternative-search/{locationId}): the location's offers that pass its filters, with a live-search token that /api/v2/poll answers. */
    private fun alternativeSearch(request: Request): Response {
        val locationId = URLDecoder.decode(request.path.substringAfterLast('/'), "UTF-8")
        val offers = filteredOffers(request, data("topoffers.json")[locationId]?.jsonArray.orEmpty().map { it.jsonObject }).map { offer ->
            buildJsonObject { offer.forEach { (k, v) -> put(k, v) }; put("locationIds", buildJsonArray { add(JsonPrimitive(locationId)) }) }
        }
        return Response(200, buildJsonObject {
            put("offers", JsonArray(offers))
            put("liveSearchTokens", buildJsonArray { add(JsonPrimitive("live-${searches.incrementAndGet()}-$locationId")) })
        }.toString())
    }
}
