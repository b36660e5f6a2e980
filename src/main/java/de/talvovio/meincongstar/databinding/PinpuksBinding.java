/*
 * Holds the typed views and the view model slot for the pinpuks layout; PinpuksBindingImpl
 * supplies the views and implements setViewModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.features.pinpuks.PinPuksViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class PinpuksBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set by the subclass's setViewModel and read at each binding pass. It stays null until a view
     * model is bound.
     */
    @Bindable
    protected PinPuksViewModel mViewModel;

    /**
     * The argument order must match the order in which PinpuksBindingImpl casts its bindings
     * slots, or views would be cast to the wrong types.
     */
    protected PinpuksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InfoTextView infoText, TextView notAvailableText
        , ConstraintLayout pageLayout, RecyclerView recyclerView
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PinPuksViewModel ViewModel);
}
