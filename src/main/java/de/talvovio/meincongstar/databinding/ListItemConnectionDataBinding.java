/*
 * Declares the views and the bindable ConnectionDataListItemViewModel of a connection data row and
 * leaves the binding logic to a subclass, which supplies the views through this constructor. The
 * constructor stores several arguments under different field names. The unitText argument becomes
 * titleText, detailText becomes subtitleText, subtitleText becomes detailText and titleText
 * becomes statusText. Code that reaches a view must go by the field names, not the parameter
 * names.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.connectiondata.ConnectionDataListItemViewModel;

public abstract class ListItemConnectionDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    /**
     * setModel in the subclass writes this field, and its executeBindings reads it once per pass.
     */
    @Bindable
    protected ConnectionDataListItemViewModel model;

    protected ListItemConnectionDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier unitBarrier
            , TextView unitText
            , ConstraintLayout rootLayout
            , TextView detailText
            , View spaceView
            , ImageView iconView
            , TextView subtitleText
            , TextView titleText
            , TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = unitText;
        this.rootLayout = rootLayout;
        this.subtitleText = detailText;
        this.iconView = iconView;
        this.detailText = subtitleText;
        this.statusText = titleText;
        this.priceText = priceText;
    }

}
