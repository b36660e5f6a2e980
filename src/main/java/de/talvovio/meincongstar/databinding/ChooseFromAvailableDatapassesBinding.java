/*
 * Declares typed references to a RecyclerView, a title text, a toolbar and a content layout. It
 * also holds a bindable ChooseFromAvailableDataPassesViewModel whose setter the subclass supplies.
 * The constructor only stores the views.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel;

public abstract class ChooseFromAvailableDatapassesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Marked bindable so that a change notification with its id reaches observers; the subclass
     * reads it when binding.
     */
    @Bindable
    protected ChooseFromAvailableDataPassesViewModel viewModel;

    protected ChooseFromAvailableDatapassesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView titleText, NestedScrollView scrollView, Toolbar toolbar, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    /**
     * In the other bindings shown, such setters store the model, set a dirty bit, notify and
     * request a rebind.
     */
    public abstract void setViewModel(@Nullable ChooseFromAvailableDataPassesViewModel viewModel);
}
