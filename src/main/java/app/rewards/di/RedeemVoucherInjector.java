/*
 * Assigns the given RedeemVoucherUiMapper to the fragment's mapper field, and sets nothing else.
 */
package app.rewards.di;

import com.teldevo.feature.rewards.redeem.RedeemVoucherFragment;
import com.teldevo.feature.rewards.redeem.RedeemVoucherUiMapper;

public abstract class RedeemVoucherInjector {

    public static void injectPresenter(RedeemVoucherFragment fragment, RedeemVoucherUiMapper mapper) {
        fragment.mapper = mapper;
    }

}
