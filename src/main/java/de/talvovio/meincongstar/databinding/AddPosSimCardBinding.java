/*
 * Declares the views of the add-SIM-card layout and the view model slot that the implementation
 * class fills and binds. The constructor takes the views already located and stores each in the
 * public final field of the same name. setViewModel is left to the subclass, which also flags the
 * change and schedules a rebind.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.activatesim.AddPosSimCardViewModel;

public abstract class AddPosSimCardBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;


    @NonNull
    public final TextView descriptionText;


    @NonNull
    public final TextView headlineText;


    @NonNull
    public final Button secondaryButton;


    @NonNull
    public final ScrollView scrollView;


    @NonNull
    public final Toolbar toolbar;

    /**
     * Written only by the subclass's setViewModel, which announces the change with
     * notifyPropertyChanged(3). It may be null.
     */
    @Bindable
    protected AddPosSimCardViewModel mViewModel;

    /**
     * The caller must pass the views in this order; the two Buttons and the two TextViews would
     * each still compile if swapped.
     */
    protected AddPosSimCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button primaryButton, TextView descriptionText, TextView headlineText, Button secondaryButton, ScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.descriptionText = descriptionText;
        this.headlineText = headlineText;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AddPosSimCardViewModel viewModel);
}
