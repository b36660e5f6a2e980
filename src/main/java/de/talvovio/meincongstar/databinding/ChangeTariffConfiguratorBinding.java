/*
 * Exposes a tariff screen's views as public final fields that the constructor fills from views a
 * subclass passes in. It also holds a @Bindable view model that an abstract setter supplies. The
 * fields are declared after the constructor, which Java allows, because each final field is
 * assigned exactly once there. How the model reaches the views is decided by the implementation of
 * setViewModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;

public abstract class ChangeTariffConfiguratorBinding extends ViewDataBinding {
    /**
     * The model field is protected, so only the binding and its subclasses read it. It stays null
     * until setViewModel stores a model.
     */
    @Bindable
    protected ChangeTariffConfiguratorViewModel mViewModel;

    /**
     * Every parameter is stored in the field of the same name, so the order here must match the
     * order in which the subclass passes its views.
     */
    protected ChangeTariffConfiguratorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView headerText, LinearLayout firstSection, Button actionButton,
            LinearLayout secondSection, LinearLayout thirdSection, TextView priceText,
            TextView descriptionText, LinearLayout featureList, CheckMarkListView checkMarkList,
            ImageView iconImage, TextView titleText, Toolbar toolbar, TextView footerText,
            TextView noteText, TabLayout tabLayout, LinearLayout bottomSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.firstSection = firstSection;
        this.actionButton = actionButton;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.featureList = featureList;
        this.checkMarkList = checkMarkList;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.noteText = noteText;
        this.tabLayout = tabLayout;
        this.bottomSection = bottomSection;
    }

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout firstSection;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout secondSection;

    @NonNull
    public final LinearLayout thirdSection;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout featureList;

    @NonNull
    public final CheckMarkListView checkMarkList;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout bottomSection;

    /**
     * Left abstract. The subclass decides how the model is stored and when its views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorViewModel viewModel);

}
