/*
 * Holds final references to the views of a contracts screen, each handed over once by a subclass
 * constructor. It also holds a bindable view-model slot whose setter the subclass implements to
 * push model data into those views.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.features.contracts.ContractsViewModel;

public abstract class ContractsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView contractList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final RecyclerView archivedList;

    @NonNull
    public final TextView titleText;

    /**
     * Protected so the implementing subclass can read the current view model when it binds or
     * handles events.
     */
    @Bindable
    protected ContractsViewModel mViewModel;

    /**
     * The local field count goes straight to the base class and sets how many observable fields a
     * subclass may register. The views are stored in the order given and never reassigned.
     */
    protected ContractsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView contractList
        , TextView emptyText
        , NestedScrollView scrollContainer
        , Toolbar toolbar
        , LinearLayout headerContainer
        , RecyclerView archivedList
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contractList = contractList;
        this.emptyText = emptyText;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
        this.headerContainer = headerContainer;
        this.archivedList = archivedList;
        this.titleText = titleText;
    }

    /**
     * Subclasses decide what a null view model does to the views; this class only declares the
     * setter.
     */
    public abstract void setViewModel(@Nullable ContractsViewModel viewModel);

}
