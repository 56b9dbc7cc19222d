/*
 * Dagger Android injector for PaymentFragment, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package app.payment2;

import com.teldevo.feature.insurance.payment.PaymentFragment;

import dagger.android.AndroidInjector;

public interface PaymentSubcomponent extends AndroidInjector<PaymentFragment> {

    interface Builder extends AndroidInjector.Factory<PaymentFragment> {
    }
}
