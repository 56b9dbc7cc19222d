/*
 * Declares the voucher calls of an account backend. Each call takes the HttpClient to use and a
 * Continuation, and returns Object, so Kotlin callers can suspend on it.
 */
package app.account;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

public interface AccountService {

    Object fetchVouchers(HttpClient httpClient, Continuation continuation);

    Object fetchRedeemCountries(HttpClient httpClient, Continuation continuation);

    /**
     * Creating a voucher also carries the referee's uref alongside the group.
     */
    Object createVoucher(VoucherGroupName group, String urefReferee, HttpClient httpClient, Continuation continuation);

    Object fetchVoucherGroup(VoucherGroupName group, HttpClient httpClient, Continuation continuation);

    Object redeemVoucher(VoucherRedeemInput redeemRequest, HttpClient httpClient, Continuation continuation);

}
