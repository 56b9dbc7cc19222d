package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a help question row (details_help_question_item): its title text. Declares no variables.
 */
public abstract class HelpQuestionItemBinding2 extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView dhqiTitle;

    protected HelpQuestionItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView dhqiTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dhqiTitle = dhqiTitle;
    }
}
