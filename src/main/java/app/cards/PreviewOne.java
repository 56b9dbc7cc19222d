/*
 * A Compose preview body that draws the customer-support icon. The icon is resolved from the
 * typography local, then drawn with the default review-item button style and the primary content
 * colour. invoke adapts the generic Function2 call to content.
 */
package app.cards;

import androidx.compose.runtime.Composer;

import app.theme2.CompositionLocals;

import app.theme4.ButtonStyle2;
import app.theme4.ContentColor;
import app.theme4.IconKt2;

import bridge.IconResolver;

import icons2.CustomerSupportIcons;

import avatar.UserAvatarSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PreviewOne implements Function2 {

    public static final PreviewOne instance = new PreviewOne();

    public final void content(Composer composer, int i) {
        // If the change flags masked with 11 equal 2 and the composer is skipping, the group is
        // skipped instead of drawn again.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt2.drawIconWithSize(CustomerSupportIcons.getCustomerSupportIcon(UserAvatarSource.from(IconResolver.resolve(CompositionLocals.INSTANCE.getTypography()))), ButtonStyle2.ReviewItem.DEFAULT, ContentColor.PrimaryColor.INSTANCE, null, null, composer, 432, 24);
        }
    }

    @Override
    public Object invoke(Object composer, Object i) {
        content((Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
