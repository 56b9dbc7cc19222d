/*
 * Turns the top-level prices JSON into a PriceDetails2. The currency is read once and handed to
 * every sub-mapper, so all amounts share it. parsePricesOrNull is the lenient entry point: it logs
 * a JsonError and returns null.
 */
package app.pricing

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

object PricesMapper {

    fun parsePrices(value: JsonValue): PriceDetails2 {
        // Read first because every mapper call below takes it as an argument.
        val currency = value.getChild("currency").requireString()
        // Arguments are positional and must follow the PriceDetails2 constructor order. The two
        // flags and the five parseDetailsItem calls are strict, so an error in any of them
        // propagates and fails the whole parse. The strike-price, OrNull and detail-list calls
        // instead absorb a missing or broken entry.
        return PriceDetails2(
            value.getChild("isAvailable").requireBoolean(),
            value.getChild("usePriceNoTax").requireBoolean(),
            PriceDetailsMapper.parseDetailsItem(value.getChild("price"), currency),
            PriceDetailsMapper.parseDetailsItem(value.getChild("nightPrice"), currency),
            PriceDetailsMapper.parseDetailsItem(value.getChild("nightPriceNoTax"), currency),
            PriceDetailsMapper.parseDetailsItem(value.getChild("travelPrice"), currency),
            PriceDetailsMapper.parseDetailsItem(value.getChild("travelPriceNoTax"), currency),
            StrikePriceMapper.parseStrikePrice(value.getChild("strikedPrice"), currency),
            DepositsMapper.parseDeposits(value.getChild("deposits"), currency),
            DepositsMapper.parseDeposits(value.getChild("includedDeposits"), currency),
            PriceDetailsMapper.parseDetailsItemOrNull(value.getChild("paymentFee"), currency),
            PriceDetailsMapper.parseDetailsItems(value.getChild("includedServices").arrayOr(), currency),
            PriceDetailsMapper.parseDetailsItems(value.getChild("includedFees").arrayOr(), currency),
            PriceDetailsMapper.parseDetailsItems(value.getChild("feesOnArrival").arrayOr(), currency),
            PriceDetailsMapper.parseDetailsItems(value.getChild("specialFeesOnArrival").arrayOr(), currency),
            PriceDetailsMapper.parseDetailsItems(value.getChild("serviceFees").arrayOr(), currency),
            ServiceSelectionMapper.selectionList(value.getChild("belbeRio").arrayOr(), currency),
            ServiceSelectionMapper.selectionList(value.getChild("bookablePayableOnArrivalServices").arrayOr(), currency),
            ServiceSelectionMapper.selectionList(value.getChild("optionalOnArrivalServices").arrayOr(), currency),
            ServiceSelectionMapper.selectionList(value.getChild("selfOrganisedServices").arrayOr(), currency),
            PriceDetailsMapper.parseDetailsItems(value.getChild("bookedServices").arrayOr(), currency),
            PriceDetailsMapper.parseDetailsItems(value.getChild("basketItems").arrayOr(), currency),
            PriceDetailsMapper.parseDetailsItemOrNull(value.getChild("installments").getChild("payNow"), currency),
            PriceDetailsMapper.parseDetailsItemOrNull(value.getChild("installments").getChild("payLater"), currency),
            PriceDetailsMapper.parseDetailsItemOrNull(value.getChild("installments").getChild("payAtProperty"), currency),
            PriceDetailsMapper.parseDetailsItemOrNull(value.getChild("installments").getChild("paySeparately"), currency)
        )
    }

    fun parsePricesOrNull(value: JsonValue): PriceDetails2? {
        // A JSON null returns null without logging; only parse errors are logged.
        if (value.isNull()) return null
        return try {
            parsePrices(value)
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}
