/*
 * Captures the arguments of a top bar call so the bar can be composed later as a Function2. invoke
 * passes the stored fields, in constructor order, to TopBarKt.topBar together with the Composer
 * and changed value it receives.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.collections.ActionCallback;
import app.ui.layout.Modifier3;
import zf.n_2;

public final class TopBarContent implements Function2 {
    public final Function2 content;
    public final long containerColor;
    public final int maxLines;
    public final int minLines;
    public final n_2 scrollBehavior;
    public final String scrollState;
    public final String subtitle;
    public final ActionCallback theme2;
    public final Modifier3 variant;
    public final float windowSizeClass;
    public final CollapsingState widthSizeClass;
    public final MaterialTopAppBarScrollBehavior windowSizeClass2;

    /**
     * Assigns each argument to a final field whose name need not match it: f goes to
     * windowSizeClass, str to scrollState, type to subtitle, state to widthSizeClass and behaviour
     * to windowSizeClass2. No argument is checked.
     */
    public TopBarContent(float f, Modifier3 modifier3, String str, String type, CollapsingState state, MaterialTopAppBarScrollBehavior behaviour, ActionCallback actions, Function2 content, long j, n_2 scrollBehavior, int i, int i2) {
        this.windowSizeClass = f;
        this.variant = modifier3;
        this.scrollState = str;
        this.subtitle = type;
        this.widthSizeClass = state;
        this.windowSizeClass2 = behaviour;
        this.theme2 = actions;
        this.content = content;
        this.containerColor = j;
        this.scrollBehavior = scrollBehavior;
        this.maxLines = i;
        this.minLines = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is cast to Composer and the second to Integer before topBar runs, so
        // arguments of any other type fail the cast.
        return TopBarKt.topBar(windowSizeClass, variant, scrollState, subtitle, widthSizeClass, windowSizeClass2, theme2, content, containerColor, scrollBehavior, maxLines, minLines, (Composer) o, (Integer) o1);
    }
}
