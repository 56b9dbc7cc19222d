package app.query;

import java.util.List;

import app.search.parameters.SearchParameters;

import kotlin.coroutines.Continuation;

import responses.HttpClient;

public interface QueryRunner {

    /**
     * The list is raw; with a Continuation, the return may signal suspension.
     */
    Object runQuery(List list, SearchParameters searchParameters, HttpClient httpClient, Continuation continuation);
}
