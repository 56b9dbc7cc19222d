/*
 * Answers conversation calls without network access. loadSync returns a fixed conversation id, and
 * sendMessage returns scripted PriraRa replies in turn order, ignoring both the message text and
 * the HTTP client. The turn counter is the only state kept across calls; it moves up by one per
 * message and wraps to zero after the last scripted turn. Each reply is delayed by a random 0 to
 * 2000 milliseconds, and callers must pass the id from loadSync to sendMessage.
 */
package chat

import com.teldevo.sdk.model.prirara.PriraRaError
import app.model.prirara.ApiClient
import app.model.prirara.ContextSources
import app.model.prirara.PriraRa
import app.model.prirara.PriraRaType
import app.search.filter2.DurationFilter
import app.errors3.ErrorCode
import app.search.filter.LocationFilterValue
import responses.HttpClient
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import app.location2.LocationId
import app.occupancy.Adults
import app.search.parameters.empty
import app.search.parameters.parametersOf
import app.data2.UuidGenerator

class PriraRaSandbox : ApiClient {

    /**
     * Index of the next scripted reply; it lasts for the life of this instance and is shared by
     * every sendMessage call.
     */
    private val turnIndex = AtomicInteger(0)
    /**
     * Fixed id that loadSync hands out and that sendMessage requires.
     */
    private val sandboxId = "conv_ai_sandbox_id"

    // Canned replies, keyed by the turn at which they are returned
    private fun buildScriptedReplies(): Map<Int, PriraRa> {
        // Only turns 1 and 2 are OFFERS replies that carry context sources and search parameters;
        // turns 0, 3, 4 and 5 are QUERY replies with empty sources and parameters.
        val query = PriraRaType.QUERY
        val offers = PriraRaType.OFFERS
        // The ten entries of this list, and of context12 below, are passed unchanged as the
        // ContextSources of turns 1 and 2.
        val context10 = listOf(
            "0fe54ac586d77d4b",
            "688153ef8feb9b77",
            "a8dfc5dc45e530d113f6ca56c8ed7c64",
            "0cf3e3370d7c8c70",
            "abc56c7de66b573fc252c5025d99be21",
            "de333707891313d6ed63c11a2f477f92",
            "26db1a53228eeec28e6add6117ce52d8",
            "cc9b3691155df7d2c73c5f9b5431bc4a",
            "5126f9d8ce5be00a",
            "baacaa5a4dbf5460"
        )
        val context12 = listOf(
            "07ba380f6f562fbb",
            "4e0381044e278657",
            "d222ccf72b45368a",
            "6f01f733207bf81a",
            "1abb3d1829ef4bdc",
            "acabd67b2282b40a",
            "4d2f2b715df41177",
            "891487c45e32f538",
            "04cf5f110bbbe14f",
            "49c6cffbfce38249"
        )

        // Keys must run consecutively from 0 and be listed in ascending order. sendMessage takes the
        // last key as the highest and force-unwraps every index up to it.
        return mapOf(
            0 to PriraRa(sandboxId, query, ContextSources(emptyList()), UuidGenerator.generate(), "Hello! How can I help you find the perfect vacation rental? Please provide details such as location, dates, and preferences.", emptyList(), empty()),
            1 to PriraRa(sandboxId, offers, ContextSources(context10), UuidGenerator.generate(), "Great! Can you please specify the city or town by the Baltic Sea where you'd like to stay?", emptyList(),
                parametersOf(
                    LocationFilterValue(LocationId("5c17b4a0d6064")),
                    Adults(2),
                    DurationFilter(2)
                )),
            2 to PriraRa(sandboxId, offers, ContextSources(context12), UuidGenerator.generate(), "Wonderful! How old are the children? And do you have any preferences for the accommodation type or amenities?", emptyList(),
                parametersOf(
                    LocationFilterValue(LocationId("5460aecd0b4ad")),
                    Adults(2),
                    DurationFilter(2)
                )),
            3 to PriraRa(sandboxId, query, ContextSources(emptyList()), UuidGenerator.generate(), "Thank you! I'll find vacation rentals in Palanga with air conditioning and wifi. Do you have a budget in mind?", emptyList(), empty()),
            4 to PriraRa(sandboxId, query, ContextSources(emptyList()), UuidGenerator.generate(), "Perfect! I'll find vacation rentals in Palanga within your budget of €150 per night. Any specific accommodation type you prefer?", emptyList(), empty()),
            5 to PriraRa(sandboxId, query, ContextSources(emptyList()), UuidGenerator.generate(), "Got it! I'll find vacation rentals in Palanga with a room that has two beds. I'll show you the available options shortly.", emptyList(), empty())
        )
    }

    /**
     * Ignores the client and returns the same id on every call, so no conversation is actually
     * created.
     */
    override suspend fun loadSync(client: HttpClient): String {
        return sandboxId
    }

    override suspend fun sendMessage(
        id: String,
        message: String,
        client: HttpClient
    ): PriraRa {
        // Only the id returned by loadSync is accepted. Any other id raises PriraRaError.
        if (id != sandboxId) {
            throw PriraRaError(ErrorCode.apiResponse, "invalid conversation id: $id")
        }

        // Cycle through the scripted replies, starting over after the last one
        val replies = buildScriptedReplies()
        // mapOf keeps insertion order, so with keys 0 to 5 the limit is 5; an empty map would give
        // 0.
        val limit = replies.keys.lastOrNull() ?: 0
        // Example: after turn 5 is returned, the counter is 6, which is above 5, so it resets and
        // the next message gets turn 0 again.
        if (turnIndex.get() > limit) turnIndex.set(0)
        val response = replies[turnIndex.get()]!!
        turnIndex.set(turnIndex.get() + 1)

        // Simulated response latency
        delay(
            (0L..2000L).random()
        )
        return response
    }
}
