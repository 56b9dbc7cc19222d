/*
 * Maps a payment method name to its icon. Every branch builds the same scope: the current
 * typography from CompositionLocals is wrapped by ThemeBridge, converted by toStateMachineScope,
 * and passed to a per-method icon getter. Several names share one icon, usually an htg-prefixed
 * name and its plain form. Unknown names are reported as errors and fall back to the credit card
 * icon; a null name gets the same fallback without any report.
 */
package app.offers.price;

import com.teldevo.feature.shared.FeatureSharedErrorCategory;

import app.errors2.ErrorReporter;
import app.icons.core.StateMachineExtensionsKt;
import app.theme2.CompositionLocals;
import bridge.ThemeBridge;
import bridge.TypedBridge;

import icons.ApplePayIconCache;
import icons.BancontactIconCache;
import icons.ChequeVacancesIconKt;
import icons.CreditCardIconKt;
import icons.ElvIconKt;
import icons.GiropayIconKt;
import icons.GooglePayIconKt;
import icons.IbanIconKt;
import icons.IdealIconKt;
import icons.InvoiceIconKt;
import icons.KlarnaIconKt;
import icons.OnSpotIconKt;
import icons.PayDirektIconKt;
import icons.PayPalIconKt;
import icons.PaymentIconKt;
import icons.SepaIconProviderKt;
import icons.SofortIconHolder;
import icons.StripeIconKt;
import icons.TwintIconHolder;

public final class PaymentIconFactory {
	/**
	 * Single shared instance; the private constructor keeps callers from creating others.
	 */
	public static final PaymentIconFactory INSTANCE = new PaymentIconFactory();

	private PaymentIconFactory() {
	}

	/**
	 * Every path assigns icon, so a caller always gets an icon: either the matched one or the
	 * credit card fallback.
	 */
	public final TypedBridge iconFor(String str) {
		TypedBridge icon;
		if (str != null) {
			// String switch matching is exact and case-sensitive, so "KlarnaPayNow" or
			// "klarnapaynow" does not match and goes to the default branch.
			switch (str) {
				// All six Klarna names, with or without the htg prefix, share one icon.
				case "htgKlarnaSliceIt":
				case "htgKlarnaPayLater":
				case "htgKlarnaPayNow":
				case "klarnaPayLater":
				case "klarnaPayNow":
				case "klarnaSliceIt":
					icon = KlarnaIconKt.getKlarnaIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "htgIdealPayment":
				case "idealPayment":
					icon = IdealIconKt.getIdealIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "htgGiropay":
				case "giroPay":
					icon = GiropayIconKt.getGiropayIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				// The credit card icon is also the fallback for unknown and null names, so
				// changing this getter changes those cases too.
				case "htgCreditCard":
				case "creditCard":
					icon = CreditCardIconKt.getCreditCardIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "elv":
					icon = ElvIconKt.getElvIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				// Both eps names map to the generic payment icon getter rather than a dedicated
				// one.
				case "eps":
				case "htgEps":
					icon = PaymentIconKt.getPaymentIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "htgApplePay":
				case "applePay":
					icon = ApplePayIconCache.getApplePay(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "htgGooglePay":
				case "googlePay":
					icon = GooglePayIconKt.getGooglePayIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "htgTwint":
				case "twint":
					icon = TwintIconHolder.getTwintIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				// Only the htg-prefixed Sepa name is listed, so a plain "sepa" string reaches the
				// default branch and is logged.
				case "htgSepa":
					icon = SepaIconProviderKt.provide(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "htgSofort":
				case "sofort":
					icon = SofortIconHolder.getSofortIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				// Ratepay names and "invoice" share the invoice icon.
				case "htgRatepay":
				case "invoice":
				case "ratepay":
					icon = InvoiceIconKt.getInvoiceIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "htgBancontactMobile":
				case "bancontactMobile":
					icon = BancontactIconCache.getBancontactIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				// The cases from here to "iban" have no htg-prefixed form in this switch, so for
				// example "htgPayPal" is reported as unknown.
				case "onSpot":
					icon = OnSpotIconKt.getOnSpotIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "chequeVacances":
					icon = ChequeVacancesIconKt.getChequeVacancesIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "payPal":
					icon = PayPalIconKt.provide(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				// This is the only name in snake case; "stripeCreditCard" would not match it.
				case "stripe_credit_card":
					icon = StripeIconKt.stripeIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "payDirekt":
					icon = PayDirektIconKt.provide(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				case "iban":
					icon = IbanIconKt.getIbanIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
				// Example: "KlarnaPayNow" matches no case, so it is logged under the invalid-icon
				// error category and still gets the credit card icon.
				default:
					// The exception is only created for reporting and is not thrown here, so
					// rendering goes on with the fallback.
					ErrorReporter.logThrowableWithDefaults(new IllegalArgumentException("Unknown payment icon name: " + str), FeatureSharedErrorCategory.INSTANCE.getInvalidIcon2(), null, null, 6, null);
					icon = CreditCardIconKt.getCreditCardIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
					break;
			}
		} else {
			// A null name skips the switch and gets the credit card icon, with nothing logged.
			icon = CreditCardIconKt.getCreditCardIcon(StateMachineExtensionsKt.toStateMachineScope(ThemeBridge.wrap(CompositionLocals.INSTANCE.getTypography())));
		}
		return icon;
	}
}
