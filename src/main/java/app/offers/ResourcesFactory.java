/*
 * Dagger factory that gives a new SdkLabelResources, wrapping the Resources resolved from its
 * single provider on each get call.
 */
package app.offers;

import dagger.internal.Factory;
import android.content.res.Resources;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory {
    private final Provider resourcesProvider;

    public ResourcesFactory(Provider provider) {
        this.resourcesProvider = provider;
    }

    public static ResourcesFactory create(Provider provider) {
        return new ResourcesFactory(provider);
    }

    public static SdkLabelResources newInstance(Resources resources) {
        return new SdkLabelResources(resources);
    }

    @Override
    public SdkLabelResources get() {
        // The provider is raw, so a non-Resources value fails on this cast.
        return newInstance((Resources) this.resourcesProvider.get());
    }
}
