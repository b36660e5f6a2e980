/*
 * Holds final references to the five views of a mix entry row: title, icon, subtitle, value and
 * root layout. The subclass passes them in once at construction, and no bindable variable is
 * declared.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MixerNewMixEntryBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The parameter order must match the subclass's casts. For example, the root layout comes last
     * here but is taken from slot 0.
     */
    protected MixerNewMixEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView titleView, ImageView iconView, TextView subtitleView,
                                      TextView valueView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.rootLayout = rootLayout;
    }
}
