/*
 * Declares typed view references and a view model slot for the create_customer_confirm layout. A
 * subclass finds the views and passes them to the protected constructor, which stores each in the
 * public final field of the same name. Screens then read the fields directly and call
 * setViewModel, after which getViewModel returns what was set. The constructor's parameters are
 * positional, so their order is the contract between the subclass and this class.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalView;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

/**
 * Binding of the layout create_customer_confirm (the new customer's confirm step): the views its
 * implementation maps, in the order it passes them, and the bound view model.
 */
public abstract class CreateCustomerConfirmBinding extends ViewDataBinding {
    @NonNull
    public final AcceptLegalView createCustomerConfirmAcceptlegal;
    /**
     * Declared value first, title second, like every value and title pair here except the balance
     * pair.
     */
    @NonNull
    public final TextView createCustomerConfirmAddress;
    @NonNull
    public final TextView createCustomerConfirmAddressTitle;
    /**
     * The only pair declared title first; keep this in mind when matching constructor arguments.
     */
    @NonNull
    public final TextView createCustomerConfirmBalanceTitle;
    @NonNull
    public final TextView createCustomerConfirmBalance;
    @NonNull
    public final TextView createCustomerConfirmBirthday;
    @NonNull
    public final TextView createCustomerConfirmBirthdayTitle;
    /**
     * The only Button among the fields, so the layout's view must be a Button.
     */
    @NonNull
    public final Button createCustomerConfirmButton;
    /**
     * One of three CheckMarkListViews, with the product features and the address data list.
     */
    @NonNull
    public final CheckMarkListView createCustomerConfirmConnectionData;
    @NonNull
    public final TextView createCustomerConfirmContactDataHeadline;
    /**
     * Sits among the contact and validation fields, away from the other price views further down;
     * its position in the constructor follows this order.
     */
    @NonNull
    public final TextView createCustomerConfirmPriceInterval;
    @NonNull
    public final TextView createCustomerConfirmValidationMessage;
    /**
     * Typed ImageView, not TextView, so it takes an image and no text.
     */
    @NonNull
    public final ImageView createCustomerConfirmFootnote;
    @NonNull
    public final TextView createCustomerConfirmHeadline;
    /**
     * The second CheckMarkListView.
     */
    @NonNull
    public final CheckMarkListView createCustomerConfirmProductFeatures;
    @NonNull
    public final TextView createCustomerConfirmLoginHeadline;
    @NonNull
    public final TextView createCustomerConfirmMail;
    @NonNull
    public final TextView createCustomerConfirmMailTitle;
    @NonNull
    public final TextView createCustomerConfirmName;
    @NonNull
    public final TextView createCustomerConfirmNameTitle;
    @NonNull
    public final TextView createCustomerConfirmPassword;
    @NonNull
    public final TextView createCustomerConfirmPasswordTitle;
    @NonNull
    public final TextView createCustomerConfirmPhoneNumber;
    @NonNull
    public final TextView createCustomerConfirmPhoneNumberTitle;
    /**
     * A separate TextView from createCustomerConfirmPhoneNumber, with its own constructor
     * argument.
     */
    @NonNull
    public final TextView createCustomerConfirmMsisdn;
    @NonNull
    public final TextView createCustomerConfirmNumberDetails;
    /**
     * Typed ConstraintLayout; the scroll view below is the other container field.
     */
    @NonNull
    public final ConstraintLayout createCustomerConfirmPriceContainer;
    /**
     * Typed as a plain View, so only View members are reachable without a cast.
     */
    @NonNull
    public final View createCustomerConfirmPriceDivider;
    @NonNull
    public final TextView createCustomerConfirmPriceEuro;
    @NonNull
    public final TextView createCustomerConfirmPriceTitle;
    @NonNull
    public final TextView createCustomerConfirmProduct;
    /**
     * A custom InfoTextView, while its link next to it is a plain TextView.
     */
    @NonNull
    public final InfoTextView createCustomerConfirmProductInfo;
    @NonNull
    public final TextView createCustomerConfirmProductInfoLink;
    @NonNull
    public final TextView createCustomerConfirmProductName;
    @NonNull
    public final TextView createCustomerConfirmShowAddressData;
    /**
     * The third CheckMarkListView.
     */
    @NonNull
    public final CheckMarkListView createCustomerConfirmAddressDataList;
    /**
     * The root view is not this field; it arrives separately through the constructor's root
     * argument.
     */
    @NonNull
    public final ScrollView createCustomerConfirmScrollView;
    @NonNull
    public final TextView createCustomerConfirmTax;
    /**
     * The appcompat Toolbar, the type that AppCompatActivity.setSupportActionBar takes.
     */
    @NonNull
    public final Toolbar createCustomerConfirmToolbar;
    @NonNull
    public final TextView createCustomerConfirmUsername;
    @NonNull
    public final TextView createCustomerConfirmUsernameTitle;

    @Bindable
    protected AddSimCardConfirmViewModel viewModel;

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding. The rest are the views,
     * one per field, in declaration order, so swapping two TextView arguments compiles but shows
     * data in the wrong view.
     */
    protected CreateCustomerConfirmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AcceptLegalView createCustomerConfirmAcceptlegal,
            TextView createCustomerConfirmAddress,
            TextView createCustomerConfirmAddressTitle,
            TextView createCustomerConfirmBalanceTitle,
            TextView createCustomerConfirmBalance,
            TextView createCustomerConfirmBirthday,
            TextView createCustomerConfirmBirthdayTitle,
            Button createCustomerConfirmButton,
            CheckMarkListView createCustomerConfirmConnectionData,
            TextView createCustomerConfirmContactDataHeadline,
            TextView createCustomerConfirmPriceInterval,
            TextView createCustomerConfirmValidationMessage,
            ImageView createCustomerConfirmFootnote,
            TextView createCustomerConfirmHeadline,
            CheckMarkListView createCustomerConfirmProductFeatures,
            TextView createCustomerConfirmLoginHeadline,
            TextView createCustomerConfirmMail,
            TextView createCustomerConfirmMailTitle,
            TextView createCustomerConfirmName,
            TextView createCustomerConfirmNameTitle,
            TextView createCustomerConfirmPassword,
            TextView createCustomerConfirmPasswordTitle,
            TextView createCustomerConfirmPhoneNumber,
            TextView createCustomerConfirmPhoneNumberTitle,
            TextView createCustomerConfirmMsisdn,
            TextView createCustomerConfirmNumberDetails,
            ConstraintLayout createCustomerConfirmPriceContainer,
            View createCustomerConfirmPriceDivider,
            TextView createCustomerConfirmPriceEuro,
            TextView createCustomerConfirmPriceTitle,
            TextView createCustomerConfirmProduct,
            InfoTextView createCustomerConfirmProductInfo,
            TextView createCustomerConfirmProductInfoLink,
            TextView createCustomerConfirmProductName,
            TextView createCustomerConfirmShowAddressData,
            CheckMarkListView createCustomerConfirmAddressDataList,
            ScrollView createCustomerConfirmScrollView,
            TextView createCustomerConfirmTax,
            Toolbar createCustomerConfirmToolbar,
            TextView createCustomerConfirmUsername,
            TextView createCustomerConfirmUsernameTitle) {
        // ViewDataBinding keeps root and sizes its observed-field slots from localFieldCount; Java
        // requires this call before any field write.
        super(bindingComponent, root, localFieldCount);
        // Each parameter goes into the field of the same name, so the fields never differ from
        // what the subclass passed.
        this.createCustomerConfirmAcceptlegal = createCustomerConfirmAcceptlegal;
        this.createCustomerConfirmAddress = createCustomerConfirmAddress;
        this.createCustomerConfirmAddressTitle = createCustomerConfirmAddressTitle;
        this.createCustomerConfirmBalanceTitle = createCustomerConfirmBalanceTitle;
        // Balance follows BalanceTitle here, matching the parameter order.
        this.createCustomerConfirmBalance = createCustomerConfirmBalance;
        this.createCustomerConfirmBirthday = createCustomerConfirmBirthday;
        this.createCustomerConfirmBirthdayTitle = createCustomerConfirmBirthdayTitle;
        this.createCustomerConfirmButton = createCustomerConfirmButton;
        this.createCustomerConfirmConnectionData = createCustomerConfirmConnectionData;
        this.createCustomerConfirmContactDataHeadline = createCustomerConfirmContactDataHeadline;
        this.createCustomerConfirmPriceInterval = createCustomerConfirmPriceInterval;
        this.createCustomerConfirmValidationMessage = createCustomerConfirmValidationMessage;
        // The ImageView parameter goes into the ImageView field; the compiler checks only the type
        // match.
        this.createCustomerConfirmFootnote = createCustomerConfirmFootnote;
        this.createCustomerConfirmHeadline = createCustomerConfirmHeadline;
        this.createCustomerConfirmProductFeatures = createCustomerConfirmProductFeatures;
        this.createCustomerConfirmLoginHeadline = createCustomerConfirmLoginHeadline;
        this.createCustomerConfirmMail = createCustomerConfirmMail;
        this.createCustomerConfirmMailTitle = createCustomerConfirmMailTitle;
        this.createCustomerConfirmName = createCustomerConfirmName;
        this.createCustomerConfirmNameTitle = createCustomerConfirmNameTitle;
        this.createCustomerConfirmPassword = createCustomerConfirmPassword;
        this.createCustomerConfirmPasswordTitle = createCustomerConfirmPasswordTitle;
        this.createCustomerConfirmPhoneNumber = createCustomerConfirmPhoneNumber;
        this.createCustomerConfirmPhoneNumberTitle = createCustomerConfirmPhoneNumberTitle;
        this.createCustomerConfirmMsisdn = createCustomerConfirmMsisdn;
        this.createCustomerConfirmNumberDetails = createCustomerConfirmNumberDetails;
        // The container and divider take the only non-TextView arguments in the price group.
        this.createCustomerConfirmPriceContainer = createCustomerConfirmPriceContainer;
        this.createCustomerConfirmPriceDivider = createCustomerConfirmPriceDivider;
        this.createCustomerConfirmPriceEuro = createCustomerConfirmPriceEuro;
        this.createCustomerConfirmPriceTitle = createCustomerConfirmPriceTitle;
        this.createCustomerConfirmProduct = createCustomerConfirmProduct;
        this.createCustomerConfirmProductInfo = createCustomerConfirmProductInfo;
        this.createCustomerConfirmProductInfoLink = createCustomerConfirmProductInfoLink;
        this.createCustomerConfirmProductName = createCustomerConfirmProductName;
        this.createCustomerConfirmShowAddressData = createCustomerConfirmShowAddressData;
        this.createCustomerConfirmAddressDataList = createCustomerConfirmAddressDataList;
        // The scroll view is stored like the other views; root went to super above.
        this.createCustomerConfirmScrollView = createCustomerConfirmScrollView;
        this.createCustomerConfirmTax = createCustomerConfirmTax;
        this.createCustomerConfirmToolbar = createCustomerConfirmToolbar;
        this.createCustomerConfirmUsername = createCustomerConfirmUsername;
        // The last argument; every field is assigned by here, so the fields may be read once the
        // constructor returns.
        this.createCustomerConfirmUsernameTitle = createCustomerConfirmUsernameTitle;
    }

    /**
     * Null until setViewModel has run, and null again after setViewModel(null).
     */
    @Nullable
    public AddSimCardConfirmViewModel getViewModel() {
        // Returns the stored field as is.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable AddSimCardConfirmViewModel viewModel);
}
