/*
 * Binds the create-customer confirm layout to an AddSimCardConfirmViewModel. The constructor maps
 * the layout's views into a 44-slot array, clears their tags, builds three click listeners with
 * source ids 1 to 3, and schedules a full bind. setViewModel and changes to the observed
 * error-message LiveData only set dirty bits and request a rebind. executeBindings later takes and
 * clears those bits under the lock and copies view-model values into the views. Clicks come back
 * through onViewClicked, which picks a view-model action by source id.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.core.text.HtmlCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.features.activatesim.CreateCustomerData;
import de.talvovio.meincongstar.features.activatesim.POSCardProductInfo;
import de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmViewModel;
import de.talvovio.meincongstar.shared.domain.MSISDN;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalView;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.DateTimeUtils;

import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Data binding class for the create-customer confirm screen. One long, dirtyFlags, tracks what
 * must be rebound. Bit 1 is the view model's error message, bit 8 the view model and bit 16 a full
 * rebind.
 */
public class CreateCustomerConfirmBindingImpl extends CreateCustomerConfirmBinding implements OnClickListener.Listener {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry no binding expression to array slots 23 to 43; slots 0 to 22 hold
        // views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_bottom_bar, 23);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_scroll_view, 24);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_headline, 25);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_name_title, 26);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_birthday_title, 27);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_address_title, 28);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_contact_data_headline, 29);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_mail_title, 30);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_login_headline, 31);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_username_title, 32);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_password_title, 33);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_product, 34);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_phone_number_title, 35);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_phone_number, 36);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_connection_data, 37);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_acceptlegal, 38);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_price_container, 39);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_price_title, 40);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_tax, 41);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_price_divider, 42);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.create_customer_confirm_balance_title, 43);
    }
    // views
    @NonNull
    private final LinearLayout rootLinearLayout;
    // listeners
    @Nullable
    private final View.OnClickListener confirmClickListener;
    /**
     * Source id 1: triggers downloadProductInfoSheet.
     */
    @Nullable
    private final View.OnClickListener productInfoClickListener;
    /**
     * Source id 2: triggers showPromotions.
     */
    @Nullable
    private final View.OnClickListener footnoteClickListener;
    // runtime
    private long dirtyFlags = -1L;
    /**
     * Slot 1; its visibility follows the view model's new-customer flag, shared with mboundView8.
     */
    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    /**
     * Slot 8, shown or hidden together with rootConstraintLayout.
     */
    @NonNull
    private final View mboundView8;

    /**
     * mapBindings walks the root view tree and fills an array of 44 slots (0 to 43), using the
     * binding tags and sViewsWithIds.
     */
    public CreateCustomerConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private CreateCustomerConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model's error message (slot 0). Every array index
        // here must match the slot that mapBindings assigned to that view.
        super(bindingComponent, root, 1, (AcceptLegalView) bindings[38], (TextView) bindings[4], (TextView) bindings[28], (TextView) bindings[43], (TextView) bindings[21], (TextView) bindings[3], (TextView) bindings[27], (Button) bindings[22], (CheckMarkListView) bindings[37], (TextView) bindings[29], (TextView) bindings[19], (TextView) bindings[16], (ImageView) bindings[20], (TextView) bindings[25], (CheckMarkListView) bindings[12], (TextView) bindings[31], (TextView) bindings[5], (TextView) bindings[30], (TextView) bindings[2], (TextView) bindings[26], (TextView) bindings[7], (TextView) bindings[33], (TextView) bindings[36], (TextView) bindings[35], (TextView) bindings[14], (TextView) bindings[17], (ConstraintLayout) bindings[39], (View) bindings[42], (TextView) bindings[18], (TextView) bindings[40], (TextView) bindings[34], (InfoTextView) bindings[15], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[10], (CheckMarkListView) bindings[11], (ScrollView) bindings[24], (TextView) bindings[41], (Toolbar) bindings[23], (TextView) bindings[6], (TextView) bindings[32]);
        // Sets every bit for now; invalidateAll at the end replaces this with the full-rebind bit
        // 16 before any bind runs.
        this.dirtyFlags = -1;
        // Clears the layout tags that mapBindings used to find each bound view.
        this.createCustomerConfirmAddress.setTag(null);
        this.createCustomerConfirmBalance.setTag(null);
        this.createCustomerConfirmBirthday.setTag(null);
        this.createCustomerConfirmButton.setTag(null);
        this.createCustomerConfirmPriceInterval.setTag(null);
        this.createCustomerConfirmValidationMessage.setTag(null);
        this.createCustomerConfirmFootnote.setTag(null);
        this.createCustomerConfirmProductFeatures.setTag(null);
        this.createCustomerConfirmMail.setTag(null);
        this.createCustomerConfirmName.setTag(null);
        this.createCustomerConfirmPassword.setTag(null);
        this.createCustomerConfirmMsisdn.setTag(null);
        this.createCustomerConfirmNumberDetails.setTag(null);
        this.createCustomerConfirmPriceEuro.setTag(null);
        this.createCustomerConfirmProductInfo.setTag(null);
        this.createCustomerConfirmProductName.setTag(null);
        this.createCustomerConfirmProductInfoLink.setTag(null);
        this.createCustomerConfirmShowAddressData.setTag(null);
        this.createCustomerConfirmAddressDataList.setTag(null);
        this.createCustomerConfirmUsername.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.rootConstraintLayout = (ConstraintLayout) bindings[1];
        this.rootConstraintLayout.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so DataBindingUtil can find it from the view.
        setRootTag(root);
        // The second argument is the source id that onViewClicked switches on; 3 leads to
        // submitActivation.
        this.confirmClickListener = new OnClickListener(this, 3);
        this.productInfoClickListener = new OnClickListener(this, 1);
        this.footnoteClickListener = new OnClickListener(this, 2);
        // Schedules the first bind, with every block of executeBindings selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops other pending bits; 16 alone is enough because masks 24, 25
            // and 16 all contain it.
            this.dirtyFlags = 16;
        }
        // Schedules executeBindings to run later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even just 1 from an error-message change, counts as pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the generated id for the viewModel variable.
        if (3 == variableId) {
            // A value of another type under id 3 throws ClassCastException here.
            setViewModel((AddSimCardConfirmViewModel) variable);
            return true;
        }
        // False tells the caller this layout has no variable with that id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddSimCardConfirmViewModel ViewModel) {
        // The view model itself is not observed; only its error-message LiveData is, so other
        // values refresh only on another setViewModel or invalidateAll.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 selects the view-model block (mask 24) and the error block (mask 25), but not
            // the listener block (16).
            this.dirtyFlags |= 8;
        }
        // Tells property observers of this binding that the viewModel property (id 3) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the error message.
        if (localFieldId == 0) {
            synchronized (this) {
                // Bit 1 reruns only the error-message block (mask 25), not the view-model block
                // (mask 24).
                this.dirtyFlags |= 1;
            }
            // True means the change needs a rebind.
            return true;
        }
        // This binding observes no other slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a change that arrives during binding sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setViewModel the flags are 8, so 8 & 24 and 8 & 25 are nonzero and both
        // value blocks run, while 8 & 16 is 0 and the listeners are not rebound.
        AddSimCardConfirmViewModel viewModel = this.viewModel;
        // Mask 24 means the view model changed or a full rebind is due.
        if ((dirtyFlags & 24) != 0 && viewModel != null) {
            // With a null view model this block is skipped and the views keep their old text.
            // getProductInfo must not return null, since its getters are called without a check.
            POSCardProductInfo productInfoData = viewModel.getProductInfo();
            CreateCustomerData customerData = viewModel.getCustomerData();
            MSISDN msisdn = viewModel.getMsisdn();
            String productName = productInfoData.getProductName();
            List<String> productFeatures = productInfoData.getCheckoutTexts();
            TextViewBindingAdapter.setText(this.createCustomerConfirmAddress, viewModel.getAddress());
            TextViewBindingAdapter.setText(this.createCustomerConfirmBalance, viewModel.getBalanceLabel());
            // A null customerData gives null text rather than a formatted date.
            TextViewBindingAdapter.setText(this.createCustomerConfirmBirthday, customerData != null ? DateTimeUtils.formatDate(customerData.getBirthday()) : null);
            // The balance text is put into the string resource first, and the result is parsed as
            // HTML in legacy mode so that markup in the resource is rendered.
            TextViewBindingAdapter.setText(this.createCustomerConfirmPriceInterval, HtmlCompat.fromHtml(getRoot().getContext().getString(
                    de.talvovio.meincongstar.R.string.create_customer_confirm_price_euro_per_interval, viewModel.getBalanceText()), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // A null feature list leaves the previous items in place; otherwise the strings are
            // copied into a new CharSequence list for setItems.
            if (productFeatures != null) this.createCustomerConfirmProductFeatures.setItems(new java.util.ArrayList<CharSequence>(productFeatures));
            TextViewBindingAdapter.setText(this.createCustomerConfirmMail, customerData != null ? customerData.getEmail() : null);
            TextViewBindingAdapter.setText(this.createCustomerConfirmName, viewModel.getCustomerName());
            // The password view shows the value of getMaskedPuk.
            TextViewBindingAdapter.setText(this.createCustomerConfirmPassword, viewModel.getMaskedPuk());
            TextViewBindingAdapter.setText(this.createCustomerConfirmMsisdn, msisdn != null ? msisdn.toFormattedPhoneNumberString() : null);
            TextViewBindingAdapter.setText(this.createCustomerConfirmPriceEuro, viewModel.getPriceText());
            this.createCustomerConfirmProductInfo.setText(HtmlCompat.fromHtml(getRoot().getContext().getString(
                    de.talvovio.meincongstar.R.string.create_customer_confirm_product_info, productName), HtmlCompat.FROM_HTML_MODE_LEGACY));
            TextViewBindingAdapter.setText(this.createCustomerConfirmProductName, productName);
            // The accept-legal view gets its own view model, taken from this one.
            this.createCustomerConfirmAcceptlegal.setViewmodel(viewModel.getLegalViewModel());
            TextViewBindingAdapter.setText(this.createCustomerConfirmUsername, customerData != null ? customerData.getUsername() : null);
            // Turns the new-customer flag into one visibility value that is applied to both views
            // below.
            int newCustomerSection = DataBindingConversions.toVisibility(viewModel.getNewCustomer());
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.rootConstraintLayout, newCustomerSection);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.mboundView8, newCustomerSection);
        }
        if ((dirtyFlags & 25) != 0) {
            // With no view model, errorMessage is null, and registering null in slot 0 drops any
            // earlier observer.
            LiveData<CharSequence> errorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
            // Observing this LiveData in slot 0 is what makes its changes call onFieldChange with
            // id 0.
            updateLiveDataRegistration(0, errorMessage);
            CharSequence message = errorMessage != null ? errorMessage.getValue() : null;
            TextViewBindingAdapter.setText(this.createCustomerConfirmValidationMessage, message);
            // The message is visible only when it is non-null and non-empty; an empty string hides
            // the view.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.createCustomerConfirmValidationMessage, DataBindingConversions.toVisibility(message != null && message.length() > 0));
        }
        // Listeners depend on no variable, so they bind only on a full rebind.
        if ((dirtyFlags & 16) != 0) {
            // The listeners are fixed objects, so they are set only on a full rebind.
            this.createCustomerConfirmButton.setOnClickListener(this.confirmClickListener);
            this.createCustomerConfirmFootnote.setOnClickListener(this.footnoteClickListener);
            this.createCustomerConfirmProductInfoLink.setOnClickListener(this.productInfoClickListener);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Local copy; clicks are ignored while no view model is set.
        AddSimCardConfirmViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Source ids match the ones given to the listeners in the constructor.
        switch (sourceId) {
            case 1:
                viewModel.downloadProductInfoSheet();
                return;
            case 2:
                viewModel.showPromotions();
                return;
            case 3:
                viewModel.submitActivation();
                return;
            default:
                // Any unknown source id is ignored.
                return;
        }
    }
}
