/*
 * Collects checkout edits in a map keyed by kind or field name and turns them, once, into a
 * CheckoutChange: a sequence of commands plus an optional follow-up change built by a nested
 * builder. Each setter copies the map, puts its entry and stores the copy, so repeating a key
 * replaces the earlier entry. Passing chained as true also queues a follow-up that reconciles
 * offer and form.
 */
package app.checkout

import app.checkout.form.CheckoutForm
import app.checkout.form.FormFieldName
import app.search.parameters.SearchParameters
import app.util.atomic.getValue
import app.util.atomic.setValue
import java.util.concurrent.atomic.AtomicReference

public class CheckoutBuilder {
  /**
   * Copies come from toMutableMap, a LinkedHashMap, so commands follow first-insertion order;
   * replacing a key keeps its original position.
   */
  private val changes: AtomicReference<Map<String, CheckoutChangeType>> = AtomicReference(emptyMap())
  private var built: AtomicReference<Boolean> = AtomicReference(false)

  public fun build(): CheckoutChange {
    // A builder yields one change; a second build call throws IllegalArgumentException.
    require(!built.getValue())
    built.setValue(true)
    var commandSeq = CommandSequence()
    var nextChange: CheckoutChange? = null
    // Example: searchParameters(p).fieldValue(n, "x") yields FetchPriceCommand(p) then
    // SetFormFieldCommand(n, "x"), with a next change holding only ReconcileOfferCommand.
    changes.getValue().values.forEach {
      when (it) {
        is CheckoutChangeSearchParameters -> commandSeq = commandSeq.append(FetchPriceCommand(it.searchParameters))
        is CheckoutChangeOffer -> commandSeq = commandSeq.append(FetchPriceCommand())
        is CheckoutChangeOfferFormChanged -> commandSeq = commandSeq.append(ReconcileOfferCommand())
        is CheckoutChangeFormFieldValue -> commandSeq = commandSeq.append(SetFormFieldCommand(it.name, it.value))
        is CheckoutChangeForm -> commandSeq = commandSeq.append(UpdateFormCommand(it.form))
        is CheckoutChangeChained -> {
          // Only one "chain" entry exists, so the last chain call decides the single follow-up
          // change.
          val chainBuilder = CheckoutBuilder()
          it.builder(chainBuilder)
          nextChange = chainBuilder.build()
        }
      }
    }
    return CheckoutChange(commandSeq, nextChange)
  }

  public fun chain(builder: (CheckoutBuilder) -> Unit): CheckoutBuilder {
    changes.setValue(
        changes
        .getValue().toMutableMap()
        .apply {
          put("chain", CheckoutChangeChained(builder))
          return@apply
        }
    )
    return this
  }

  public fun fieldValue(name: FormFieldName, value: String?, chained: Boolean = true): CheckoutBuilder {
    changes.setValue(
        changes
        .getValue().toMutableMap()
        .apply {
          put(name.value, CheckoutChangeFormFieldValue(name, value, chained))
          return@apply
        }
    )
    return if (chained) {
      // Overwrites any chain set earlier on this builder.
      chain { it.offerFormChanged() }
    } else {
      this
    }
  }

  public fun form(form: CheckoutForm, chained: Boolean): CheckoutBuilder {
    changes.setValue(
        changes
        .getValue().toMutableMap()
        .apply {
          put("form", CheckoutChangeForm(form, chained))
          return@apply
        }
    )
    return if (chained) {
      chain { it.offerFormChanged() }
    } else {
      this
    }
  }

  public fun searchParameters(searchParameters: SearchParameters): CheckoutBuilder {
    changes.setValue(
        changes
        .getValue().toMutableMap()
        .apply {
          put("searchParameters", CheckoutChangeSearchParameters(searchParameters))
          return@apply
        }
    )
    return this
  }

  public fun offer(): CheckoutBuilder {
    changes.setValue(
        changes
        .getValue().toMutableMap()
        .apply {
          put("offer", CheckoutChangeOffer)
          return@apply
        }
    )
    return this
  }

  public fun offerFormChanged(): CheckoutBuilder {
    changes.setValue(
        changes
        .getValue().toMutableMap()
        .apply {
          put("offerFormChanged", CheckoutChangeOfferFormChanged)
          return@apply
        }
    )
    return this
  }
}
