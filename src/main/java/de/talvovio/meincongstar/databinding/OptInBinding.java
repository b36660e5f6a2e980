/*
 * Declares the opt-in screen's views and its OptInViewModel variable for a subclass to bind. The
 * confirm button, scroll view, title, icon, message and toolbar are exposed as final fields
 * assigned once in the constructor. The view model is read through getViewModel and replaced only
 * through the abstract setViewModel, which the subclass implements.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.helpandservice.privacy.OptInViewModel;

public abstract class OptInBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * setViewModel in the subclass writes this field. The subclass's binding pass and click
     * handling read it.
     */
    @Bindable
    protected OptInViewModel mViewModel;

    protected OptInBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           Button confirmButton, NestedScrollView scrollView,
                           TextView titleView, ImageView iconView,
                           View notNowButton,
                           View subtitle,
                           TextView messageView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the view model most recently set, or null before one is set.
     */
    @Nullable
    public OptInViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable OptInViewModel viewModel);
}
