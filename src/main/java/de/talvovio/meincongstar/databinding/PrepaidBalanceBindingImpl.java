/*
 * Keeps the prepaid balance layout in step with a PrepaidBalanceViewModel through one word of
 * dirty bits. Each of the eleven observed BindableFields has a local field id from 0 to 10 and the
 * bit 1<<id; a new view model sets 0x800 and a full invalidation sets 0x1000. A field change
 * reaches onFieldChange, its handler sets the bit, and the base class schedules a rebind.
 * executeBindings then takes and clears the bits, re-reads only the matching fields, re-registers
 * observers and writes values into views. Typed MSISDN text flows back through
 * msisdnInverseListener, and action-button clicks go to onActionButtonClicked.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceViewModel;
import de.talvovio.meincongstar.features.prepaidbalance.mars.PrepaidBalanceResponse;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.shared.util.DateTimeUtils;

/**
 * Implements OnClickListener.Listener so the listener built in the constructor can call back into
 * onViewClicked.
 */
public class PrepaidBalanceBindingImpl extends PrepaidBalanceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts views found by id into slots 9 to 12 of the bindings array; the constructor reads those
     * slots as titleView, errorTitleView, errorDescriptionView and msisdnLabel.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prepaid_balance_title, 9);
        sViewsWithIds.put(R.id.prepaid_balance_error_title, 10);
        sViewsWithIds.put(R.id.prepaid_balance_error_description, 11);
        sViewsWithIds.put(R.id.prepaid_balance_msisdn_label, 12);
    }

    /**
     * rootLayout comes from slot 0 and footerLayout from slot 4; both get visibility bindings but
     * are not exposed as public fields.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout footerLayout;
    /**
     * Created once with callback id 1; it is attached to actionButton only in a pass that carries
     * the 0x1000 bit.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    // Writes the text typed into the MSISDN field back to the view model
    private InverseBindingListener msisdnInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads viewModel when the text changes, so the text goes to whichever model is bound
            // at that moment; if the model or its msisdn field is null, the typed text is dropped.
            String msisdnReceived = TextViewBindingAdapter.getTextString(msisdnInput);
            PrepaidBalanceViewModel provider = viewModel;
            boolean providerJavaNull = provider != null;
            if (providerJavaNull) {
                BindableField<String> msisdnAdapter = provider.getMsisdn();
                boolean msisdnAdapterJavaNull = msisdnAdapter != null;
                if (msisdnAdapterJavaNull) {
                    msisdnAdapter.setValue(msisdnReceived);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1000
     * before any binding pass runs.
     */
    private long dirtyFlags = -1;

    private PrepaidBalanceBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts index into the 13-slot array from mapBindings; the count 11 matches local
        // field ids 0 to 10 used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, roots[0], 11
                , (LinearLayout) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (Button) bindings[6]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find views, so the tags do not remain on the
        // inflated views once the references are held.
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[4];
        this.footerLayout.setTag(null);
        this.balanceContainer.setTag(null);
        this.lastCheckedView.setTag(null);
        this.balanceLayout.setTag(null);
        this.msisdnInput.setTag(null);
        this.actionButton.setTag(null);
        this.balanceText.setTag(null);
        this.progressBar.setTag(null);
        // Records this binding on the root views so the binding can later be looked up from its
        // root.
        setRootTag(roots);
        this.clickListener = new OnClickListener(this, 1);
        // Schedules the first full pass; without it the views would show layout defaults until
        // some field changed.
        invalidateAll();
    }

    public PrepaidBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, new View[]{root});
    }

    public PrepaidBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the view tree and fills 13 slots, from tagged views and from the four
        // ids in sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x1000. Every mask in executeBindings includes that bit, so this refreshes
            // every view, and it is the only path that installs the text watcher and the click
            // listener.
            dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it comes from a field, a new view model or a full
        // invalidation.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the viewModel variable; any other id returns false so the caller knows
        // the value was not taken.
        if (3 == variableId) {
            setViewModel((PrepaidBalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrepaidBalanceViewModel ViewModel) {
        // The model is assigned before 0x800 is marked so the next pass reads the new model. Every
        // field mask contains 0x800, so all eleven fields are fetched again and their observers
        // move to the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and unknown ids return false
        // with no rebind. Ids 2 and 5 are both filled from getShowBalanceContainer.
        switch (localFieldId) {
            case 0:
                return onBorderFlagChanged((BindableField<Boolean>) object, fieldId);
            case 1:
                return onLoadingFlagChanged((BindableField<Boolean>) object, fieldId);
            case 2:
                return onErrorFlagChanged((BindableField<Boolean>) object, fieldId);
            case 3:
                return onActionFlagChanged((BindableField<Boolean>) object, fieldId);
            case 4:
                return onProgressFlagChanged((BindableField<Boolean>) object, fieldId);
            case 5:
                return onTitleFlagChanged((BindableField<Boolean>) object, fieldId);
            case 6:
                return onSecondaryFlagChanged((BindableField<Boolean>) object, fieldId);
            case 7:
                return onFooterFlagChanged((BindableField<Boolean>) object, fieldId);
            case 8:
                return onMsisdnChanged((BindableField<String>) object, fieldId);
            case 9:
                return onVisibilityFlagChanged((BindableField<Boolean>) object, fieldId);
            case 10:
                return onResponseChanged((BindableField<PrepaidBalanceResponse>) object, fieldId);
        }
        return false;
    }

    private boolean onBorderFlagChanged(BindableField<Boolean> BindableField, int fieldId) {
        // Only fieldId 0, the whole-object change, marks bit 0x1 and returns true so the base
        // class requests a rebind; any other id returns false and nothing is redrawn.
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern with bit 0x2, for the showFooter field that drives footerLayout visibility.
     */
    private boolean onLoadingFlagChanged(BindableField<Boolean> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4, for the field registered as id 2, which drives rootLayout visibility.
     */
    private boolean onErrorFlagChanged(BindableField<Boolean> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8, for showBalanceLayout, which drives balanceLayout visibility.
     */
    private boolean onActionFlagChanged(BindableField<Boolean> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10, for showProgress, which drives progressBar visibility.
     */
    private boolean onProgressFlagChanged(BindableField<Boolean> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20, for the field registered as id 5, which drives balanceContainer visibility.
     */
    private boolean onTitleFlagChanged(BindableField<Boolean> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40, for showActionButton, which drives actionButton visibility.
     */
    private boolean onSecondaryFlagChanged(BindableField<Boolean> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80, for showBalance, which drives balanceText visibility.
     */
    private boolean onFooterFlagChanged(BindableField<Boolean> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100, for msisdn, which drives the text of msisdnInput.
     */
    private boolean onMsisdnChanged(BindableField<String> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200, for showLastChecked, which drives lastCheckedView visibility.
     */
    private boolean onVisibilityFlagChanged(BindableField<Boolean> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400, for balanceResponse, which drives the texts of both lastCheckedView and
     * balanceText.
     */
    private boolean onResponseChanged(BindableField<PrepaidBalanceResponse> BindableField, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the same lock the handlers use, so a change that
        // arrives while the views update sets a fresh bit for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String balanceTextUtil = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> showProgressFlag = null;
        java.lang.String lastCheckTextView = null;
        java.lang.Boolean titleFlagJavaNull = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> MsisdnUtil = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> uiTitleFlag = null;
        java.lang.String msisdnUtil = null;
        java.lang.Boolean showProgressFlagJavaNull = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> loadingFlag = null;
        java.lang.Boolean uiFlagJavaNull = null;
        java.lang.Boolean loadingFlagJavaNull = null;
        java.lang.Boolean footerUiFlagJavaNull = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> secondaryUiFlag = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> footerUiFlag = null;
        double balance = 0;
        java.lang.Boolean secondaryUiFlagJavaNull = null;
        de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.prepaidbalance.mars.PrepaidBalanceResponse> response = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> errorFlag = null;
        boolean borderFlagJavaNull = false;
        android.graphics.drawable.Drawable borderBackgroundAdapter = null;
        org.threeten.bp.ZonedDateTime lastCheckDate = null;
        java.lang.Boolean errorFlagJavaNull = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> borderFlag = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> actionUiFlag = null;
        java.lang.Boolean actionUiFlagJavaNull = null;
        de.talvovio.meincongstar.features.prepaidbalance.mars.PrepaidBalanceResponse responseJavaNull = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> titleFlag = null;


        // viewModel is read once here, so every field in this pass comes from the same model.
        de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceViewModel provider = viewModel;
        // 0x1fff covers bits 0 to 12, meaning every field bit plus 0x800 and 0x1000; if none is
        // set, no field is read.
        if ((dirtyFlags & 0x1fff) != 0) {


            // Example: 0x1801 is 0x1000 | 0x800 | 0x1, so this block runs on a full invalidation,
            // a new view model or a showDashedBorder change, while a change to another field alone
            // skips it.
            if ((dirtyFlags & 0x1801) != 0) {

                if (provider != null) {
                    borderFlag = provider.getShowDashedBorder();
                } else {
                    borderFlag = null;
                }
                // Ties local id 0 to the current field and drops the observer on the previous one;
                // with no model it passes null and only unregisters.
                updateLiveDataRegistration(0, borderFlag);

                // safeUnbox turns a null field or null value into false, so a missing flag means
                // no dashed background.
                borderFlagJavaNull = ViewDataBinding.safeUnbox((borderFlag != null) ? borderFlag.getValue() : null);
                if ((dirtyFlags & 0x1801) != 0) {
                    if (borderFlagJavaNull) {

                        dirtyFlags |= 0x4000L;
                    } else {

                        dirtyFlags |= 0x2000L;
                    }
                }


                if (borderFlagJavaNull) {
                    // The drawable is resolved through balanceContainer's context.
                    borderBackgroundAdapter = getDrawableFromResource(balanceContainer, R.drawable.dashed_border_rounded);
                } else {
                    borderBackgroundAdapter = null;
                }
            }

            if ((dirtyFlags & 0x1802) != 0) {

                if (provider != null) {
                    loadingFlag = provider.getShowFooter();
                } else {
                    loadingFlag = null;
                }
                updateLiveDataRegistration(1, loadingFlag);

                // Unlike the border flag, this Boolean keeps null, so toVisibility receives null
                // when the model or field is missing; the other visibility flags below do the
                // same.
                loadingFlagJavaNull = (loadingFlag != null) ? loadingFlag.getValue() : null;
            }

            if ((dirtyFlags & 0x1804) != 0) {

                if (provider != null) {
                    errorFlag = provider.getShowBalanceContainer(); // showContent as a bound field
                } else {
                    errorFlag = null;
                }
                updateLiveDataRegistration(2, errorFlag);

                errorFlagJavaNull = (errorFlag != null) ? errorFlag.getValue() : null;
            }

            if ((dirtyFlags & 0x1808) != 0) {

                if (provider != null) {
                    actionUiFlag = provider.getShowBalanceLayout();
                } else {
                    actionUiFlag = null;
                }
                updateLiveDataRegistration(3, actionUiFlag);

                actionUiFlagJavaNull = (actionUiFlag != null) ? actionUiFlag.getValue() : null;
            }

            if ((dirtyFlags & 0x1810) != 0) {

                if (provider != null) {
                    showProgressFlag = provider.getShowProgress();
                } else {
                    showProgressFlag = null;
                }
                updateLiveDataRegistration(4, showProgressFlag);

                showProgressFlagJavaNull = (showProgressFlag != null) ? showProgressFlag.getValue() : null;
            }

            if ((dirtyFlags & 0x1820) != 0) {

                if (provider != null) {
                    // Uses the same getter as local id 2, so rootLayout and balanceContainer
                    // visibility both come from getShowBalanceContainer.
                    titleFlag = provider.getShowBalanceContainer();
                } else {
                    titleFlag = null;
                }
                updateLiveDataRegistration(5, titleFlag);

                titleFlagJavaNull = (titleFlag != null) ? titleFlag.getValue() : null;
            }

            if ((dirtyFlags & 0x1840) != 0) {

                if (provider != null) {
                    secondaryUiFlag = provider.getShowActionButton();
                } else {
                    secondaryUiFlag = null;
                }
                updateLiveDataRegistration(6, secondaryUiFlag);

                secondaryUiFlagJavaNull = (secondaryUiFlag != null) ? secondaryUiFlag.getValue() : null;
            }

            if ((dirtyFlags & 0x1880) != 0) {

                if (provider != null) {
                    footerUiFlag = provider.getShowBalance();
                } else {
                    footerUiFlag = null;
                }
                updateLiveDataRegistration(7, footerUiFlag);

                footerUiFlagJavaNull = (footerUiFlag != null) ? footerUiFlag.getValue() : null;
            }

            if ((dirtyFlags & 0x1900) != 0) {

                if (provider != null) {
                    MsisdnUtil = provider.getMsisdn();
                } else {
                    MsisdnUtil = null;
                }
                updateLiveDataRegistration(8, MsisdnUtil);

                // May be null when the model, the field or its value is missing; setText then
                // receives null.
                msisdnUtil = (MsisdnUtil != null) ? MsisdnUtil.getValue() : null;
            }

            if ((dirtyFlags & 0x1a00) != 0) {

                if (provider != null) {
                    uiTitleFlag = provider.getShowLastChecked();
                } else {
                    uiTitleFlag = null;
                }
                updateLiveDataRegistration(9, uiTitleFlag);

                uiFlagJavaNull = (uiTitleFlag != null) ? uiTitleFlag.getValue() : null;
            }

            if ((dirtyFlags & 0x1c00) != 0) {

                if (provider != null) {
                    response = provider.getBalanceResponse();
                } else {
                    response = null;
                }
                updateLiveDataRegistration(10, response);

                responseJavaNull = (response != null) ? response.getValue() : null;


                // With no response, lastCheckDate stays null and balance stays 0, yet both strings
                // are still formatted; a null response thus shows the balance string built from
                // 0.0.
                if (responseJavaNull != null) {
                    lastCheckDate = responseJavaNull.getLastCheckedDate();
                    balance = responseJavaNull.getBalance();
                }


                lastCheckTextView = DateTimeUtils.formatDateTime(getRoot().getContext(), R.string.consumption_prepaid_balance_last_checked_date, lastCheckDate);
                // balance is passed as a double format argument to the consumption_prepaid_balance
                // string.
                balanceTextUtil = this.balanceText.getResources().getString(R.string.consumption_prepaid_balance, balance);
            }
        }

        // Each view is written only when its block's mask matched, using the values computed
        // above; a view whose mask did not match keeps its last value.
        if ((dirtyFlags & 0x1804) != 0) {

            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.rootLayout, DataBindingConversions.toVisibility(errorFlagJavaNull));
        }

        if ((dirtyFlags & 0x1802) != 0) {

            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.footerLayout, DataBindingConversions.toVisibility(loadingFlagJavaNull));
        }

        if ((dirtyFlags & 0x1801) != 0) {

            // A null drawable clears the background when the border flag is false or missing.
            ViewBindingAdapter.setBackground(this.balanceContainer, borderBackgroundAdapter);
        }
        if ((dirtyFlags & 0x1820) != 0) {


            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.balanceContainer, DataBindingConversions.toVisibility(titleFlagJavaNull));
        }

        if ((dirtyFlags & 0x1c00) != 0) {


            // Both texts come from the same response field, so they always refresh together on bit
            // 0x400.
            TextViewBindingAdapter.setText(this.lastCheckedView, lastCheckTextView);


            TextViewBindingAdapter.setText(this.balanceText, balanceTextUtil);
        }

        if ((dirtyFlags & 0x1a00) != 0) {


            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.lastCheckedView, DataBindingConversions.toVisibility(uiFlagJavaNull));
        }

        if ((dirtyFlags & 0x1808) != 0) {


            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.balanceLayout, DataBindingConversions.toVisibility(actionUiFlagJavaNull));
        }

        if ((dirtyFlags & 0x1900) != 0) {


            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // text sent back through msisdnInverseListener is not written into the field again.
            TextViewBindingAdapter.setText(this.msisdnInput, msisdnUtil);
        }

        // Runs only on a full invalidation, so the watcher and listener are installed once; a
        // later setViewModel does not reinstall them, and both read viewModel when an event fires.
        if ((dirtyFlags & 0x1000) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.msisdnInput
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , msisdnInverseListener);
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1840) != 0) {


            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.actionButton, DataBindingConversions.toVisibility(secondaryUiFlagJavaNull));
        }

        if ((dirtyFlags & 0x1880) != 0) {


            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.balanceText, DataBindingConversions.toVisibility(footerUiFlagJavaNull));
        }

        if ((dirtyFlags & 0x1810) != 0) {

            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.progressBar, DataBindingConversions.toVisibility(showProgressFlagJavaNull));
        }


    }

    @Override
    public final void onViewClicked(int _internalCallbackNotCallerId, View callbackArg_0) {
        // The callback id is ignored because only callback 1 exists; a click with no bound view
        // model does nothing.
        de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceViewModel provider = viewModel;

        boolean viewModelJavaNull = (provider != null);
        if (viewModelJavaNull) {
            provider.onActionButtonClicked();
        }
    }
}
