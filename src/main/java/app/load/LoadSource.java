/*
 * Suspend-style loader taking an HttpClient: loadFirst delivers a list of vouchers and loadSecond
 * a single voucher.
 */
package app.load;

import java.util.List;

import kotlin.coroutines.Continuation;

import responses.HttpClient;

public interface LoadSource {

    Object loadFirst(HttpClient httpClient, Continuation<? super List<Voucher>> continuation);

    Object loadSecond(HttpClient httpClient, Continuation<? super Voucher> continuation);
}
