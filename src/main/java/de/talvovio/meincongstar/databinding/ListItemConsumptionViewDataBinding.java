/*
 * Declares the eight views and the bindable DataConsumptionListItem of a consumption row, for a
 * generated subclass to fill. The constructor renames almost every argument. containerDetail
 * becomes rootLayout, clContent becomes contentLayout, tvPackage becomes labelText, tvTitle
 * becomes valueText and tvValue becomes unitText. tvPackageInfo becomes footerText and tvRuntime
 * becomes badgeText, while tvDescription stays descriptionText. Code that reaches a view must go
 * by these field names, not the parameter names.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionListItem;

public abstract class ListItemConsumptionViewDataBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView valueText;


    /**
     * setItem in the subclass writes this field, and each binding pass reads it once.
     */
    @Bindable
    protected DataConsumptionListItem mItem;

    protected ListItemConsumptionViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout containerDetail
            , android.widget.TextView tvPackage
            , androidx.constraintlayout.widget.ConstraintLayout clContent
            , android.widget.TextView tvTitle
            , android.widget.TextView tvValue
            , android.widget.TextView tvDescription
            , android.widget.TextView tvPackageInfo
            , android.widget.TextView tvRuntime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = containerDetail;
        this.labelText = tvPackage;
        this.contentLayout = clContent;
        this.valueText = tvTitle;
        this.unitText = tvValue;
        this.descriptionText = tvDescription;
        this.footerText = tvPackageInfo;
        this.badgeText = tvRuntime;
    }

}
