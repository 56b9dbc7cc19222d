/*
 * Abstract binding holder for help_question_item with its single text view. inflate creates the
 * concrete binding through the default component and needs no cast, because inflateInternal is
 * called with the type argument.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a question row (help_question_item): its text. Declares no variables.
 */
public abstract class HelpQuestionItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView text;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the text view is looked up by the
     * subclass and passed in.
     */
    protected HelpQuestionItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    @NonNull
    public static HelpQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HelpQuestionItemBinding>inflateInternal(inflater, LayoutIds.help_question_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
