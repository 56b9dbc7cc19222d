/*
 * Binds the settings screen layout in two parts: static resources on a full invalidation, and
 * visibility driven by feature flags whenever the view state changes. setViewState stores a
 * DataLoader and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads two feature
 * flags through the loader and shows or hides two pairs of views. On invalidation it also sets
 * margins on seven views, builds the version text and fills in the website label. Nothing is
 * observed, so a flag that changes inside the same loader shows only after setViewState or
 * invalidateAll runs again.
 */
package app.databinding;

import app.resources2.ViewIds;
import app.resources.DimenRes;
import app.resources.StringResourceIds;
import app.config2.DataLoader;
import app.debugutil.FeatureFlag;
import app.util2.BuildInfo;
import app.util.ViewUtils;
import app.search.util.BrandNameHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

public class SettingsBindingImpl extends ContentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit starts set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;
    /**
     * The views at slots 0, 1, 3 and 5 to 10 of the mapped array are held only here, while slots
     * 11 to 25 come from sViewsWithIds.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final AppCompatTextView mboundView10;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final View mboundView9;
    static {
        sIncludes = null;
        // Each view id maps to its fixed slot in the array that mapBindings fills. The constructor
        // reads the slots back by these same numbers, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.sfAppBar, 11);
        sViewsWithIds.put(ViewIds.sfToolbar, 12);
        sViewsWithIds.put(ViewIds.sfPreferencesTitle, 13);
        sViewsWithIds.put(ViewIds.sfCurrency, 14);
        sViewsWithIds.put(ViewIds.sfNotifications, 15);
        sViewsWithIds.put(ViewIds.sfAppearance, 16);
        sViewsWithIds.put(ViewIds.sfAppearanceTitle, 17);
        sViewsWithIds.put(ViewIds.sfAppearanceSetting, 18);
        sViewsWithIds.put(ViewIds.sfDataPreferences, 19);
        sViewsWithIds.put(ViewIds.sfDataPreferencesDivider, 20);
        sViewsWithIds.put(ViewIds.sfAccountLayoutGroup, 21);
        sViewsWithIds.put(ViewIds.sfDeleteAccount, 22);
        sViewsWithIds.put(ViewIds.sfDeleteAccountTitle, 23);
        sViewsWithIds.put(ViewIds.sfDeleteAccountSummary, 24);
        sViewsWithIds.put(ViewIds.sfDeleteAccountArrowImage, 25);
    }

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 is one more than the highest slot, 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[21]
            , (AppBarLayout) bindings[11]
            , (LinearLayout) bindings[16]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[19]
            , (View) bindings[20]
            , (ConstraintLayout) bindings[22]
            , (ImageView) bindings[25]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[13]
            , (Toolbar) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.primaryLabel.setTag(null);
        this.infoLabel.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass applies both the static resources and the flag-driven
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewState passes to notifyPropertyChanged is accepted, and any other
        // id returns false. The cast throws for a value that is not a DataLoader.
        if (47 == variableId) {
            setViewState((DataLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable DataLoader viewState) {
        // A new loader sets only 0x1, so the visibility block reruns, while the margins and texts,
        // which are gated on 0x2 alone, are left as they were.
        this.mViewState = viewState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the flags under the lock means that a setViewState made during
            // this pass sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataLoader viewState = mViewState;
        java.lang.Object viewStateLoadMarketSettings = null;
        java.lang.Object viewStateLoadLanguageSettings = null;
        boolean viewStateLoadFeatureFlagMarketSettingsIns = false;
        java.lang.String versionText = null;
        java.lang.String versionPrefix = null;
        int marketSettingsVisibility = 0;
        int languageSettingsVisibility = 0;
        boolean viewStateLoadFeatureFlagLanguageSettingsIns = false;
        java.lang.String primaryLabelAndroidStringAppHtgWebsite = null;

        // Either trigger recomputes both visibilities. For each flag, load must return a Boolean
        // or null, because the result is cast to Boolean.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewState != null) {
                    // read viewState.load(FeatureFlag.MarketSettings.INSTANCE)
                    viewStateLoadMarketSettings = viewState.load(FeatureFlag.MarketSettings.INSTANCE);
                    // read viewState.load(FeatureFlag.LanguageSettings.INSTANCE)
                    viewStateLoadLanguageSettings = viewState.load(FeatureFlag.LanguageSettings.INSTANCE);
                }
                // safeUnbox turns a null flag, as before viewState is set, into false.
                viewStateLoadFeatureFlagMarketSettingsIns = ViewDataBinding.safeUnbox((Boolean) viewStateLoadMarketSettings);
                viewStateLoadFeatureFlagLanguageSettingsIns = ViewDataBinding.safeUnbox((Boolean) viewStateLoadLanguageSettings);
            // Example: a market flag of true and a language flag of false give
            // marketSettingsVisibility VISIBLE and languageSettingsVisibility GONE. With no loader
            // set, both are GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewStateLoadFeatureFlagMarketSettingsIns) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewStateLoadFeatureFlagLanguageSettingsIns) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewState.load(FeatureFlag.MarketSettings.INSTANCE) ? View.VISIBLE : View.GONE
                marketSettingsVisibility = ((viewStateLoadFeatureFlagMarketSettingsIns) ? (View.VISIBLE) : (View.GONE));
                // read viewState.load(FeatureFlag.LanguageSettings.INSTANCE) ? View.VISIBLE : View.GONE
                languageSettingsVisibility = ((viewStateLoadFeatureFlagLanguageSettingsIns) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a full invalidation reaches this block. Its values come from resources and
        // BuildInfo, not from the view state.
        if ((dirtyFlags & 0x2L) != 0) {
                // The start and end margins are each the sum of two dimension resources, in pixels
                // as getDimension returns them; for example, 16 and 4 give 20. Each view reads the
                // same two resources through its own getResources.
                ViewUtils.setMarginStart(this.mboundView1, this.mboundView1.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView1.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginEnd(this.mboundView1, this.mboundView1.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView1.getResources().getDimension(DimenRes.xs));
                versionPrefix = mboundView10.getResources().getString(StringResourceIds.app_settings_version);
                // The version text is the localized prefix, one space, then whatever BuildInfo
                // reports as the version info.
                versionText = versionPrefix + " " + BuildInfo.getVersionInfo();
            TextViewBindingAdapter.setText(this.mboundView10, versionText);
                // mboundView3 gets the same two-dimension margin as mboundView1, and its
                // visibility later follows the language flag.
                ViewUtils.setMarginStart(this.mboundView3, this.mboundView3.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView3.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginEnd(this.mboundView3, this.mboundView3.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView3.getResources().getDimension(DimenRes.xs));
                // mboundView5 to mboundView9 get the same margins, but unlike mboundView1 and
                // mboundView3 their visibility is never set here.
                ViewUtils.setMarginStart(this.mboundView5, this.mboundView5.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView5.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginEnd(this.mboundView5, this.mboundView5.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView5.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginStart(this.mboundView6, this.mboundView6.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView6.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginEnd(this.mboundView6, this.mboundView6.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView6.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginStart(this.mboundView7, this.mboundView7.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView7.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginEnd(this.mboundView7, this.mboundView7.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView7.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginStart(this.mboundView8, this.mboundView8.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView8.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginEnd(this.mboundView8, this.mboundView8.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView8.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginStart(this.mboundView9, this.mboundView9.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView9.getResources().getDimension(DimenRes.xs));
                ViewUtils.setMarginEnd(this.mboundView9, this.mboundView9.getResources().getDimension(DimenRes.margin_all_settings_content) + this.mboundView9.getResources().getDimension(DimenRes.xs));
                primaryLabelAndroidStringAppHtgWebsite = primaryLabel.getResources().getString(StringResourceIds.app_htg_website);
            // The website string goes through BrandNameHelper.applyBrandName before it is shown,
            // and the label's visibility is set separately below.
            TextViewBindingAdapter.setText(this.primaryLabel, BrandNameHelper.applyBrandName(primaryLabelAndroidStringAppHtgWebsite));
        }

        // The market flag drives mboundView1 and primaryLabel, and the language flag drives
        // mboundView3 and infoLabel. A pass with a null view state hides all four.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView1.setVisibility(marketSettingsVisibility);
                this.mboundView3.setVisibility(languageSettingsVisibility);
                this.primaryLabel.setVisibility(marketSettingsVisibility);
                this.infoLabel.setVisibility(languageSettingsVisibility);
        }
    }
}
