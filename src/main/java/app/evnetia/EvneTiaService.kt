package app.evnetia

import responses.HttpClient

/**
 * Fetches the suggestions shown before anything is typed, at most [limit] of them.
 */
interface EvneTiaService {
    suspend fun fetchEvneTia(limit: Int, client: HttpClient): EvneTiaResult
}
