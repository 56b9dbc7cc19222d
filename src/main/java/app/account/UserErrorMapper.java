/*
 * Turns a JSON error body from voucher redemption into a thrown UserError. mapError hands the body
 * to buildError. buildError collects the string "detail" values of invalidParams, maps the known
 * ones to BookingErrorCode values, and throws with the body's "message". Unknown details are
 * logged as warnings and skipped.
 */
package app.account;

import com.teldevo.sdk.model.json.JsonError;
import com.teldevo.sdk.model.user.UserError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.booking.error.BookingErrorCode;
import app.json.JsonErrorType;
import app.json.JsonValue;
import app.logging2.Logger;
import app.logging2.LoggerExtensionsKt;
import app.logging3.LogLevel;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class UserErrorMapper {

    /**
     * Declared to return UserError, but buildError never returns, so a call to this always ends in
     * a throw.
     */
    public static final UserError mapError(JsonValue jsonValue) {
        return buildError(jsonValue);
    }

    // Always throws: the first known "detail" code of the invalid params, or the generic API error.
    private static final UserError buildError(JsonValue jsonValue) {
        // Maps detail strings to redeem error codes, keyed by the exact strings shown. A detail
        // that is missing from this map has no code of its own.
        Map<String, BookingErrorCode> typeMap = MapsKt.mapOf(
                TuplesKt.to("codeNotFound", BookingErrorCode.Companion.getRedeemCodeNotFound()),
                TuplesKt.to("invalidMarket", BookingErrorCode.Companion.getRedeemInvalidMarket()),
                TuplesKt.to("invalidCountry", BookingErrorCode.Companion.getRedeemInvalidCountry()),
                TuplesKt.to("codeAlreadyUsed", BookingErrorCode.Companion.getRedeemCodeAlreadyUsed()),
                TuplesKt.to("orderNotFound", BookingErrorCode.Companion.getRedeemOrderNotFound()),
                TuplesKt.to("orderAlreadyUsed", BookingErrorCode.Companion.getRedeemOrderAlreadyUsed()),
                TuplesKt.to("invalidIban", BookingErrorCode.Companion.getRedeemInvalidIban()),
                TuplesKt.to("invalidOrderDate", BookingErrorCode.Companion.getRedeemInvalidOrderDate()),
                TuplesKt.to("priceToLow", BookingErrorCode.Companion.getRedeemPriceTooLow())
        );

        String message = jsonValue.getChild("message").stringOrNull();
        // An error without a usable invalidParams array yields no details.
        Iterable invalidParams = jsonValue.getChild("invalidParams").arrayOrEmpty();

        // Items with no string detail are dropped here. An empty array, or one whose items all
        // lack a detail, leaves this list empty.
        List<String> detailList = new ArrayList<>();
        for (Object item : invalidParams) {
            JsonValue jsonItem = (JsonValue) item;
            String detail = jsonItem.getChild("detail").stringOrNull();
            if (detail != null) {
                detailList.add(detail);
            }
        }

        List<BookingErrorCode> codeList = new ArrayList<>();
        for (String detail : detailList) {
            BookingErrorCode errorCode = typeMap.get(detail);
            // An unknown detail is logged at WARNING with the invalidParams path and the offending
            // value, then left out of codeList.
            if (errorCode == null) {
                LoggerExtensionsKt.logError(Logger.INSTANCE, LogLevel.WARNING, new JsonError(JsonErrorType.Companion.getExpectedString(), jsonValue.getPath() + "/invalidParams", "detail", detail, null));
            }
            if (errorCode != null) {
                codeList.add(errorCode);
            }
        }

        // Order follows invalidParams. For details "foo", "invalidIban" and "codeNotFound", "foo"
        // is logged and dropped, and RedeemInvalidIban is picked first.
        BookingErrorCode type = CollectionsKt.firstOrNull(codeList);

        // If no detail mapped, the generic API response code is used. The message is null when the
        // body has no string message.
        throw new UserError(type != null ? type : BookingErrorCode.Companion.getApiResponse(), message, null);
    }
}
