/*
 * Binds TalvovioSwitch's text padding resource, in pixels, to its field; the View constructor only
 * delegates using the view's context. unbind drops the target and throws if called again.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import de.talvovio.meincongstar.R;

public class TalvovioSwitch_ViewBinding<T extends TalvovioSwitch> implements Unbinder {

    protected T target;

    /**
     * @deprecated Use {@link #TalvovioSwitch_ViewBinding(TalvovioSwitch, Context)} instead.
     */
    @Deprecated
    public TalvovioSwitch_ViewBinding(T cs, View source) {
        this(cs, source.getContext());
    }

    public TalvovioSwitch_ViewBinding(T target, Context context) {
        this.target = target;

        // getDimensionPixelSize rounds the dimension to whole pixels, with at least one pixel for
        // a non-zero size.
        target.switchTextPadding = context.getResources().getDimensionPixelSize(R.dimen.switch_text_padding);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
