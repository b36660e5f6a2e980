/*
 * Declares the binding contract for one list row: it exposes the row's icon and title views and
 * four bindable inputs (click listener, title, subline and icon visibility), which a subclass
 * stores and applies to the views.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MyDataItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected java.lang.String mSubline;
    @Bindable
    protected java.lang.Boolean mIconVisible;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * localFieldCount sets how many observable slots the base class reserves; the row
     * implementation passes 0, because it observes nothing.
     */
    protected MyDataItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView, android.widget.TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setTitle(@Nullable java.lang.String Title);
    public abstract void setIconVisible(@Nullable java.lang.Boolean IconVisible);
    public abstract void setSubline(@Nullable java.lang.String Subline);
}
