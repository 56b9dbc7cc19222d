/*
 * Abstract binding holding nine views of a help questions screen plus the
 * HelpQuestionsStepViewModel bound to them. The constructor stores each view after handing the
 * component, root and local field count to ViewDataBinding. setViewModel is abstract, and
 * getViewModel returns the protected field, which this class never assigns itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.help.steps.HelpQuestionsStepViewModel;

public abstract class HelpQuestionsBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected HelpQuestionsStepViewModel mHelpQuestionsViewModel;
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final LinearLayout helpContainer;
    @NonNull
    public final AppCompatButton contactButton;
    @NonNull
    public final RecyclerView questionsList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Each view argument is stored unchanged in its public final field. localFieldCount sets how
     * many observable slots ViewDataBinding reserves.
     */
    protected HelpQuestionsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarLayout appBar
        , @NonNull CoordinatorLayout coordinatorLayout
        , @NonNull LinearLayout filterContainer
        , @NonNull LinearLayout helpContainer
        , @NonNull AppCompatButton contactButton
        , @NonNull RecyclerView questionsList
        , @NonNull Toolbar toolbar
        , @NonNull AppCompatTextView titleText
        , @NonNull AppCompatTextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.filterContainer = filterContainer;
        this.helpContainer = helpContainer;
        this.contactButton = contactButton;
        this.questionsList = questionsList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Callers set the model through this method, and the concrete binding defines how it is
     * applied.
     */
    public abstract void setViewModel(@Nullable HelpQuestionsStepViewModel helpQuestionsViewModel);

    /**
     * Returns the protected field, which stays null until a subclass assigns it.
     */
    @Nullable
    public HelpQuestionsStepViewModel getViewModel() {
        return mHelpQuestionsViewModel;
    }
}
