/*
 * Declares a bullet row with a root LinearLayout, one TextView and the bindable
 * DataPassBulletItemViewModel. The constructor stores the bullet argument as rootLayout and the
 * text argument as bulletText.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel;

public abstract class ListItemDatapassBulletBinding extends ViewDataBinding {

    @NonNull
    public final TextView bulletText;

    @NonNull
    public final LinearLayout rootLayout;


    /**
     * The subclass reads this field and follows it to a BulletItem and that item's description.
     */
    @Bindable
    protected DataPassCheckoutViewModel.DataPassBulletItemViewModel model;

    protected ListItemDatapassBulletBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout bullet
            , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = bullet;
        this.bulletText = text;
    }

}
