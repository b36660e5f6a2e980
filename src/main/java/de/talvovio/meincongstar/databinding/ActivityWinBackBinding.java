/*
 * Holds the views of a screen's layout as public final fields that callers reach directly, each
 * set once in the constructor. A subclass finds the views, casts them and passes them in. The
 * binding component, root view and local field count go on to ViewDataBinding.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWinBackBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The views arrive in the order the subclass reads them from its bindings array. Each stored
     * field is final, so it points at the same view for the binding's whole life.
     */
    protected ActivityWinBackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button actionButton, TextView titleText, TextView bodyText,
            TextView detailText, ImageView iconImage, TextView noteText, TextView captionText,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.toolbar = toolbar;
    }
}
