package app.account;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

/**
 * All methods suspend and deliver their result through the continuation.
 */
public interface AccountService {

    Object loadUser(HttpClient httpClient, Continuation continuation);

    Object refreshUser(HttpClient httpClient, Continuation continuation);

    /**
     * The name update also carries the current version alongside the request.
     */
    Object updateName(VoucherGroupName nameRequest, String currentVersion, HttpClient httpClient, Continuation continuation);

    Object updateSettings(VoucherGroupName indexableGroup, HttpClient httpClient, Continuation continuation);

    Object deleteAccount(VoucherRedeemInput redeemRequest, HttpClient httpClient, Continuation continuation);

}
