package app.evnetia

import Ve.F_2
import Ve.n_2
import Ve.w_2
import app.json.JsonValues
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError

class EvneTiaApi : EvneTiaService {
    override suspend fun fetchEvneTia(limit: Int, client: HttpClient): EvneTiaResult {
        val method = w_2.b.a()
        val path = "/evnetia"
        val parameters = F_2.b(0, 1, null).run {
            f("limit", limit.toString())
            f("version", "1.0.0")
            build()
        }

        val result = client.send(method, path, parameters, NoBody, n_2.a.a(), null)
        // Only a JSON response is parsed. Any other result becomes a SearchError whose message
        // carries the path and the result's string form.
        return when (result) {
            is JsonResponse -> JsonValues.of(result.value, path).parseEvneTia()
            else -> throw SearchError(SearchErrorCode.apiResponse, "$path:${result}")
        }
    }
}
