/*
 * Declares the binding contract for the drawer header: it exposes the root layout, a logo image,
 * and title and subtitle text views, plus the NavigationDrawerViewModel that the subclass reads
 * its observed fields from.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class NavigationDrawerHeaderBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected de.talvovio.meincongstar.features.main.NavigationDrawerViewModel mViewModel;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * localFieldCount sets how many observable slots the base class reserves; the header
     * implementation passes 3, one for each field it observes.
     */
    protected NavigationDrawerHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout, android.widget.ImageView logoView, android.widget.TextView subtitleView
        , android.widget.TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable de.talvovio.meincongstar.features.main.NavigationDrawerViewModel ViewModel);
}
