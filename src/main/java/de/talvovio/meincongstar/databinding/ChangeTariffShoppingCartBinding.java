/*
 * Holds final, typed references to the shopping cart layout's views: two sections, each with a
 * check list and a value text, plus a total, a submit button, a legal acceptance view, a toolbar
 * and the enclosing layouts. The subclass constructor supplies each one from a mapped view slot.
 * No bindable variable is declared, so this class carries no data of its own.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalView;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;

public abstract class ChangeTariffShoppingCartBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final AcceptLegalView legalView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final TextView firstDescriptionText;
    @NonNull
    public final CheckMarkListView firstCheckList;
    @NonNull
    public final TextView firstValueText;
    /**
     * In the subclass, this layout is slot 1, which hosts the first included price block.
     */
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final CheckMarkListView secondCheckList;
    @NonNull
    public final TextView secondValueText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Toolbar toolbar;
    /**
     * In the subclass, this layout is slot 2, which hosts the second included price block.
     */
    @NonNull
    public final LinearLayout bottomSection;
    @NonNull
    public final LinearLayout footerSection;

    /**
     * Fields are assigned once, in declaration order; localFieldCount is passed on to the base
     * class.
     */
    protected ChangeTariffShoppingCartBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ImageView secondIcon, AcceptLegalView legalView, TextView titleText, LinearLayout firstSection, TextView firstDescriptionText, CheckMarkListView firstCheckList, TextView firstValueText, LinearLayout secondSection, CheckMarkListView secondCheckList, TextView secondValueText, TextView totalText, Button submitButton, Toolbar toolbar, LinearLayout bottomSection, LinearLayout footerSection) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.legalView = legalView;
        this.titleText = titleText;
        this.firstSection = firstSection;
        this.firstDescriptionText = firstDescriptionText;
        this.firstCheckList = firstCheckList;
        this.firstValueText = firstValueText;
        this.secondSection = secondSection;
        this.secondCheckList = secondCheckList;
        this.secondValueText = secondValueText;
        this.totalText = totalText;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.bottomSection = bottomSection;
        this.footerSection = footerSection;
    }
}
