package de.talvovio.meincongstar.databinding;

import android.text.Spannable;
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.features.activatesim.CreateCustomerData;
import de.talvovio.meincongstar.features.activatesim.POSCardProductInfo;
import de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmViewModel;
import de.talvovio.meincongstar.shared.domain.MSISDN;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.database.Price;
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalView;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.validation.ValidationController;
import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.shared.util.DateTimeUtils;
import obfuscated.StyledText;

import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Data binding class for the create-customer confirm screen. One long, dirtyFlags, tracks what
 * must be rebound. Bit 1 is the validation message field, bit 2 the show-progress field, bit 4 the
 * progress-message field, bit 8 the view model and bit 16 a full rebind.
 */
public class CreateCustomerConfirmBindingImpl extends CreateCustomerConfirmBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array that mapBindings fills.
        // Slots 23 to 43 are views that only have ids, and nothing below binds an expression to
        // them.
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
    @Nullable
    private final View.OnClickListener productInfoClickListener;
    @Nullable
    private final View.OnClickListener footnoteClickListener;
    // runtime
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    @NonNull
    private final View mboundView8;

    public CreateCustomerConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the bindings array size, so it must stay one more than the highest slot used,
        // which is 43.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private CreateCustomerConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the count of observed local fields, matching the registration slots 0, 1 and
        // 2 used in e(). Every array index here must match the slot that mapBindings assigned to
        // that view.
        super(bindingComponent, root, 3, (AcceptLegalView) bindings[38], (TextView) bindings[4], (TextView) bindings[28], (TextView) bindings[43], (TextView) bindings[21], (TextView) bindings[3], (TextView) bindings[27], (Button) bindings[22], (CheckMarkListView) bindings[37], (TextView) bindings[29], (TextView) bindings[19], (TextView) bindings[16], (ImageView) bindings[20], (TextView) bindings[25], (CheckMarkListView) bindings[12], (TextView) bindings[31], (TextView) bindings[5], (TextView) bindings[30], (TextView) bindings[2], (TextView) bindings[26], (TextView) bindings[7], (TextView) bindings[33], (TextView) bindings[36], (TextView) bindings[35], (TextView) bindings[14], (TextView) bindings[17], (ConstraintLayout) bindings[39], (View) bindings[42], (TextView) bindings[18], (TextView) bindings[40], (TextView) bindings[34], (InfoTextView) bindings[15], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[10], (CheckMarkListView) bindings[11], (ScrollView) bindings[24], (TextView) bindings[41], (Toolbar) bindings[23], (TextView) bindings[6], (TextView) bindings[32]);
        // Every bit is set so that nothing counts as clean before the first pass.
        this.dirtyFlags = -1;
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
        // The setTag(null) calls above clear the layout tags that mapBindings read. setRootTag
        // then ties the root view back to this binding.
        setRootTag(root);
        // The numbers 1, 2 and 3 are the sourceId values that _internalCallbackOnClick switches
        // on. Renumbering one means changing that switch too.
        this.confirmClickListener = new OnClickListener(this, 3);
        this.productInfoClickListener = new OnClickListener(this, 1);
        this.footnoteClickListener = new OnClickListener(this, 2);
        // Sets the full-rebind bit and asks for a pass, so the listeners and drawables are bound
        // at least once.
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            // This assignment replaces the flags instead of OR-ing into them. Only bit 16 is left
            // set, and that bit alone still makes e() run every section, because each mask below
            // includes 16.
            this.dirtyFlags = 16;
        }
        i();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            // Any set bit, including the -1 set at construction, counts as pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the generated id for the viewModel variable, and setViewModel passes the same value
        // to a(3). Any other id returns false, so the caller can see that the variable was not
        // taken.
        if (3 == variableId) {
            setViewModel((AddSimCardConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddSimCardConfirmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Only the view model bit is marked dirty, so the 24 mask in e() rebinds all the text
            // fields from the new model.
            this.dirtyFlags |= 8;
        }
        a(3);
        super.i();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration in e(). Slot 0 is the
        // validation message, slot 1 is show-progress and slot 2 is the progress message.
        switch (localFieldId) {
            case 0:
                return onStringFieldChange((BindableField) object, fieldId);
            case 1:
                return onBooleanFieldChange((BindableField) object, fieldId);
            case 2:
                return onIntegerFieldChange((BindableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStringFieldChange(BindableField<String> bindableField, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and changes nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onBooleanFieldChange(BindableField<Boolean> bindableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onIntegerFieldChange(BindableField<Integer> bindableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void e() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock. A change that arrives during this
        // pass sets new bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddSimCardConfirmViewModel viewModel = this.viewModel;
        boolean optionalSectionVisible;
        List<String> productFeatures;
        String birthday;
        BindableField<Integer> progressMessageField;
        BindableField<String> validationMessageField;
        Spannable productInfo;
        ValidationController validationController;
        BindableField<Boolean> showProgressField;
        String priceEuro;
        String address;
        List<String> addressDataList;
        String numberDetails;
        String msisdnText;
        String password;
        String productName;
        String username;
        String email;
        Spannable priceInterval;
        boolean addressDataVisible;
        String balance;
        String name;
        // 31 is 1|2|4|8|16, so any dirty bit leads into the reads below. Each inner mask is its
        // own bit OR 8 (view model) OR 16 (full rebind). For example, 25 is 1|8|16.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 24) != 0) {
                POSCardProductInfo productInfoData;
                CreateCustomerData customerData;
                MSISDN msisdn;
                // With a null view model, every value becomes null or false, so the views are
                // cleared rather than left holding old data.
                if (viewModel != null) {
                    productInfoData = viewModel.getProductInfo();
                    customerData = viewModel.getCustomerData();
                    priceEuro = viewModel.getPriceEuro();
                    address = viewModel.getAddress();
                    addressDataList = viewModel.getAddressDataList();
                    numberDetails = viewModel.getNumberDetails();
                    balance = viewModel.getBalance();
                    msisdn = viewModel.getMsisdn();
                    password = viewModel.getPassword();
                    optionalSectionVisible = viewModel.isOptionalSectionVisible();
                    name = viewModel.getName();
                } else {
                    productInfoData = null;
                    customerData = null;
                    priceEuro = null;
                    address = null;
                    addressDataList = null;
                    numberDetails = null;
                    balance = null;
                    msisdn = null;
                    password = null;
                    optionalSectionVisible = false;
                    name = null;
                }
                Price price;
                if (productInfoData != null) {
                    price = productInfoData.getPrice();
                    productName = productInfoData.getProductName();
                    productFeatures = productInfoData.getFeatures();
                } else {
                    productFeatures = null;
                    price = null;
                    productName = null;
                }
                LocalDate birthdayDate;
                if (customerData != null) {
                    username = customerData.getUsername();
                    email = customerData.getEmail();
                    birthdayDate = customerData.getBirthday();
                } else {
                    birthdayDate = null;
                    username = null;
                    email = null;
                }
                // A null list counts as not empty. In that case the address section stays visible,
                // while setCheckMarkItems receives null.
                boolean addressDataEmpty = addressDataList != null ? addressDataList.isEmpty() : false;
                if (msisdn != null) {
                    msisdnText = msisdn.toFormattedPhoneNumberString();
                } else {
                    msisdnText = null;
                }
                String durationLabel = price != null ? price.getDurationLabel() : null;
                // This is formatted even when productName is null, so the null goes into the
                // string resource as it is.
                productInfo = StyledText.format(h().getContext(),
                        de.talvovio.meincongstar.R.string.create_customer_confirm_product_info, productName);
                birthday = DateTimeUtils.formatDate(birthdayDate);
                addressDataVisible = !addressDataEmpty;
                priceInterval = StyledText.format(h().getContext(),
                        de.talvovio.meincongstar.R.string.create_customer_confirm_price_euro_per_interval, durationLabel);
            } else {
                priceInterval = null;
                productFeatures = null;
                birthday = null;
                productInfo = null;
                addressDataVisible = false;
                priceEuro = null;
                address = null;
                addressDataList = null;
                numberDetails = null;
                balance = null;
                msisdnText = null;
                password = null;
                optionalSectionVisible = false;
                name = null;
                productName = null;
                username = null;
                email = null;
            }
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    validationMessageField = viewModel.getValidationMessage();
                    validationController = viewModel.getValidationController();
                } else {
                    validationMessageField = null;
                    validationController = null;
                }
                // Registering on every pass moves the observer to whichever field the current
                // model returns. Passing null removes the observer from the slot.
                updateRegistration(0, validationMessageField);
                if (validationMessageField != null) {
                    String validationMessage = validationMessageField.getValue();
                }
            } else {
                validationMessageField = null;
                validationController = null;
            }
            if ((dirtyFlags & 30) != 0) {
                if (viewModel != null) {
                    showProgressField = viewModel.getShowProgress();
                    progressMessageField = viewModel.getProgressMessage();
                } else {
                    progressMessageField = null;
                    showProgressField = null;
                }
                updateRegistration(1, showProgressField);
                updateRegistration(2, progressMessageField);
                // These getValue reads do not feed any variable that is used below.
                // bindProgressDialog receives the fields themselves.
                if ((dirtyFlags & 26) != 0 && showProgressField != null) {
                    Boolean showProgress = showProgressField.getValue();
                }
                if ((dirtyFlags & 28) != 0 && progressMessageField != null) {
                    Integer progressMessage = progressMessageField.getValue();
                }
            } else {
                showProgressField = null;
                progressMessageField = null;
            }
        } else {
            address = null;
            balance = null;
            priceInterval = null;
            productFeatures = null;
            birthday = null;
            email = null;
            name = null;
            productInfo = null;
            productName = null;
            password = null;
            msisdnText = null;
            numberDetails = null;
            priceEuro = null;
            addressDataVisible = false;
            optionalSectionVisible = false;
            addressDataList = null;
            username = null;
            validationMessageField = null;
            validationController = null;
            showProgressField = null;
            progressMessageField = null;
        }
        // Mask 24 means the view model changed or a full rebind is due. Field changes alone never
        // reach this block.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.a(this.createCustomerConfirmAddress, address);
            TextViewBindingAdapter.a(this.createCustomerConfirmBalance, balance);
            TextViewBindingAdapter.a(this.createCustomerConfirmBirthday, birthday);
            TextViewBindingAdapter.a(this.createCustomerConfirmPriceInterval, priceInterval);
            DataBindingAdapters.setCheckMarkItems(this.createCustomerConfirmProductFeatures, productFeatures);
            TextViewBindingAdapter.a(this.createCustomerConfirmMail, email);
            TextViewBindingAdapter.a(this.createCustomerConfirmName, name);
            TextViewBindingAdapter.a(this.createCustomerConfirmPassword, password);
            TextViewBindingAdapter.a(this.createCustomerConfirmMsisdn, msisdnText);
            TextViewBindingAdapter.a(this.createCustomerConfirmNumberDetails, numberDetails);
            TextViewBindingAdapter.a(this.createCustomerConfirmPriceEuro, priceEuro);
            this.createCustomerConfirmProductInfo.setText(productInfo);
            TextViewBindingAdapter.a(this.createCustomerConfirmProductName, productName);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.createCustomerConfirmShowAddressData, DataBindingConversions.toVisibility(addressDataVisible));
            DataBindingAdapters.setCheckMarkItems(this.createCustomerConfirmAddressDataList, addressDataList);
            TextViewBindingAdapter.a(this.createCustomerConfirmUsername, username);
            // The same flag drives both views, so they are always shown or hidden together.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.rootConstraintLayout, DataBindingConversions.toVisibility(optionalSectionVisible));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.mboundView8, DataBindingConversions.toVisibility(optionalSectionVisible));
        }
        // Listeners, drawables and tint depend on no variable, so they bind only on a full rebind.
        if ((dirtyFlags & 16) != 0) {
            this.createCustomerConfirmButton.setOnClickListener(this.confirmClickListener);
            this.createCustomerConfirmFootnote.setOnClickListener(this.footnoteClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.createCustomerConfirmFootnote, b(this.createCustomerConfirmFootnote, de.talvovio.meincongstar.R.drawable.ic_footnote_white));
            TextViewBindingAdapter.a(this.createCustomerConfirmProductInfoLink, b(this.createCustomerConfirmProductInfoLink, de.talvovio.meincongstar.R.drawable.ic_pib));
            this.createCustomerConfirmProductInfoLink.setOnClickListener(this.productInfoClickListener);
            // setImageTintList exists only from API 21, so older devices skip the tint.
            if (b() >= 21) {
                this.createCustomerConfirmFootnote.setImageTintList(Converters.a(a(this.createCustomerConfirmFootnote, de.talvovio.meincongstar.R.color.primary)));
            }
        }
        if ((dirtyFlags & 25) != 0) {
            DataBindingAdapters.bindValidatedTextView(this.createCustomerConfirmValidationMessage, validationMessageField, validationController);
        }
        if ((dirtyFlags & 30) != 0) {
            DataBindingAdapters.bindProgressDialog(this.rootLinearLayout, showProgressField, progressMessageField);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // When no view model is set, a click is ignored.
        AddSimCardConfirmViewModel addSimCardConfirmViewModel;
        boolean z;
        AddSimCardConfirmViewModel viewModel2;
        boolean z2;
        AddSimCardConfirmViewModel viewModel3;
        switch (sourceId) {
            case 1:
                addSimCardConfirmViewModel = this.viewModel;
                if (addSimCardConfirmViewModel != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    addSimCardConfirmViewModel.onProductInfoClicked();
                    return;
                }
                return;
            case 2:
                viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    viewModel2.onFootnoteClicked();
                    return;
                }
                return;
            case 3:
                viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    viewModel3.onConfirmClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
