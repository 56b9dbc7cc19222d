package app.offers;

import dagger.internal.Factory;
import app.di.EnvironmentProvider;
import app.format.PriceFormatter;
import javax.inject.Provider;

/**
 * Builds a PriceLabelFormatter from three providers; each get() resolves them again and returns a
 * new instance.
 */
public final class ComponentFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public ComponentFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ComponentFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new ComponentFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static PriceLabelFormatter newInstance(EnvironmentProvider environmentProvider, PriceFormatter priceFormatter, SdkLabelResources sdkLabelResources) {
        return new PriceLabelFormatter(environmentProvider, priceFormatter, sdkLabelResources);
    }

    @Override
    public PriceLabelFormatter get() {
        // Provider order must match the constructor: environment, price formatter, label
        // resources. A swapped provider throws ClassCastException here.
        return newInstance((EnvironmentProvider) this.firstProvider.get(), (PriceFormatter) this.secondProvider.get(), (SdkLabelResources) this.thirdProvider.get());
    }
}
