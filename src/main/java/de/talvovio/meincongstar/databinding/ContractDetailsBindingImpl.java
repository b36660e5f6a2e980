/*
 * Binds a contract-details screen to a ContractDetailsViewModel and a ContractDetailsActivity. The
 * view model's nine BindableField values are observed under local ids 0 to 8. Each change, and
 * each setter call, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits and rereads only the fields whose own bit, or the view-model or
 * full-invalidate bit, is set, then writes text and visibility to the matching views. Five
 * callback objects built in the constructor route clicks back to onButtonClicked or onViewClicked,
 * where a source id picks the view-model or activity method to call.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.BR;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.contracts.ContractDetailsActivity;
import de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel;
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary;
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus;
import de.talvovio.meincongstar.shared.domain.MSISDN;
import de.talvovio.meincongstar.features.main.mars.Status;
import de.talvovio.meincongstar.generated.callback.OnButtonClickListener;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.BindableField;

/**
 * Implements both listener interfaces so each callback object built in the constructor can hand
 * its click back here with its own source id, instead of needing a separate handler class.
 */
public class ContractDetailsBindingImpl extends ContractDetailsBinding implements OnButtonClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts exist, so the included-layout table stays null.
        sIncludes = null;
        // Views that carry no binding expression but still need a field are found by id and placed
        // in slots 26 to 35 of the bindings array. The super constructor call below reads them by
        // the same indices, so changing one of these numbers without the matching cast index would
        // hand the wrong view to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contract_details_toolbar, 26);
        sViewsWithIds.put(R.id.contract_details_activation_part_headline, 27);
        sViewsWithIds.put(R.id.contract_details_activation_part_info_text, 28);
        sViewsWithIds.put(R.id.contract_details_activation_disclaimer, 29);
        sViewsWithIds.put(R.id.contract_details_legitimation_headline, 30);
        sViewsWithIds.put(R.id.contract_details_legitimation_info_text, 31);
        sViewsWithIds.put(R.id.contract_details_legitimation_code_container, 32);
        sViewsWithIds.put(R.id.contract_details_legitimation_code_title, 33);
        sViewsWithIds.put(R.id.contract_details_activation_triggered_part_headline, 34);
        sViewsWithIds.put(R.id.contract_details_activation_triggered_part_info_text, 35);
    }
    // one bit per observed field and variable that still has to be bound
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final de.talvovio.meincongstar.shared.ui.customviews.InfoTextView.OnButtonClickListener mInfoButtonCallback;
    @Nullable
    private final android.view.View.OnClickListener mStartLegitimationCallback;
    @Nullable
    private final android.view.View.OnClickListener mOkCallback;
    @Nullable
    private final android.view.View.OnClickListener mTopContainerCallback;
    @Nullable
    private final android.view.View.OnClickListener mActivateCallback;

    /**
     * mapBindings walks the view tree under root once and returns a 36-slot array. Slots 0 to 25
     * hold the tagged views, and slots 26 to 35 come from sViewsWithIds. The private constructor
     * only reads from that array.
     */
    public ContractDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ContractDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of observed local fields, ids 0 to 8. It must match the
        // cases handled in onFieldChange and the ids given to updateRegistration. The view
        // arguments must follow the base class's parameter order, since each one is picked only by
        // array index.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[29]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            );
        // Clears the tags that mapBindings used to find the bound views, so they do not stay on
        // the views after mapping.
        this.contractDetailActivationLayout.setTag(null);
        this.contractDetailActivationPendingLayout.setTag(null);
        this.contractDetailsBody.setTag(null);
        this.contractDetailsActivationButton.setTag(null);
        this.contractDetailsTopContainer.setTag(null);
        this.contractSummaryContractNumberHead.setTag(null);
        this.contractSummaryContractNumber.setTag(null);
        this.contractSummarySubtitleHead.setTag(null);
        this.contractSummarySubtitle.setTag(null);
        this.contractDetailsLegitimationCode.setTag(null);
        this.contractDetailsLegitimationButton.setTag(null);
        this.contractDetailsLegitimationPart.setTag(null);
        this.contractSummaryMsisdnHead.setTag(null);
        this.contractSummaryMsisdn.setTag(null);
        this.contractDetailsEmptyLegitimationInfo.setTag(null);
        this.contractSummaryOkButton.setTag(null);
        this.contractSummarySophie.setTag(null);
        this.contractSummaryTitleHead.setTag(null);
        this.contractSummaryTitle.setTag(null);
        this.contractSummaryProductStateHead.setTag(null);
        this.contractSummaryProductState.setTag(null);
        this.contractSummaryProductNameHead.setTag(null);
        this.contractSummaryProductName.setTag(null);
        this.contractDetailsProgressbarContainer.setTag(null);
        this.contractDetailsProgressInfo.setTag(null);
        this.contractDetailsProgressCount.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mInfoButtonCallback = new de.talvovio.meincongstar.generated.callback.OnButtonClickListener(this, 5);
        mStartLegitimationCallback = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 3);
        mOkCallback = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 4);
        mTopContainerCallback = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        mActivateCallback = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        // Starting with the full-invalidate bit makes the first executeBindings pass read every
        // field and attach the listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x800, dropping any other pending bits. That is enough because 0x800
     * lies in every field mask executeBindings tests, so one full pass rereads all fields,
     * reattaches every listener and sets the fixed image.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as a pending binding, including the activity bit 0x200 that no view
     * depends on.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ids 4 (activity) and 3 (view model) belong to this layout. Any other id stores nothing
     * and returns false, so the caller can tell the variable was not accepted. A wrongly typed
     * value for id 3 or 4 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setActivity((de.talvovio.meincongstar.features.contracts.ContractDetailsActivity) variable);
        }
        else if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200, which none of the masks in executeBindings include, so the rebind it
     * requests writes no views. The activity is only read when the top container is clicked.
     */
    @Override
    public void setActivity(@Nullable de.talvovio.meincongstar.features.contracts.ContractDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of every field mask (the c in 0xc02, 0xc10 and so on). A new view model
     * therefore makes the next pass read all of its fields and register each of them in place of
     * the old model's fields.
     */
    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed field to the handler for the local id it was registered
     * under in executeBindings. Returning true tells the base class to schedule a rebind; an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibilityFlag((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProgress((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelPendingAction((de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel.PendingAction>) object, fieldId);
            case 4 :
                return onChangeViewModelContractSummary((de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.contracts.mars.ContractSummary>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCounter((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelBadgeCount((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelLegitimation((de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus.PendingLegitimation>) object, fieldId);
        }
        return false;
    }
    /**
     * All nine handlers share this pattern. Only a whole-value change (BR._all) sets the field's
     * own bit, here 0x1, and asks for a rebind. Notifications for any other property id are
     * ignored and return false.
     */
    private boolean onChangeViewModelVisibilityFlag(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelVisibilityFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the three pending-action layouts. Through the legitimation selection in
     * executeBindings, it also drives the legitimation part and the empty-legitimation info.
     */
    private boolean onChangeViewModelPendingAction(de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel.PendingAction> ViewModelPendingAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 alone refreshes all eight contract-summary heading and value views in one pass.
     */
    private boolean onChangeViewModelContractSummary(de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.contracts.mars.ContractSummary> ViewModelContractSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounter(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> ViewModelCounter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeCount(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> ViewModelBadgeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in both 0xd00 and 0xd08. A legitimation change therefore rereads the
     * identification code and also the pending action, which decides whether the legitimation
     * views may show.
     */
    private boolean onChangeViewModelLegitimation(de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus.PendingLegitimation> ViewModelLegitimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits 0x1 to 0x100 are the observed fields in local-id order: visibility flag, title,
     * progress, pending action, contract summary, subtitle, counter, badge count, legitimation.
     * 0x200 is the activity, 0x400 the view model and 0x800 a full invalidate. Bits 0x1000 to
     * 0x8000 are never stored in mDirtyFlags; they are only added to the local copy to steer the
     * legitimation views.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running during the pass cannot mix
        // two view models in one binding.
        ContractDetailsActivity activity = mActivity;
        ContractDetailsViewModel viewModel = mViewModel;
        BindableField<Boolean> viewModelVisibilityFlag;
        BindableField<Integer> viewModelBadgeCount;
        boolean pendingActionVisible;
        boolean expectSimActivation;
        boolean activateSim;
        String contractSummaryGetProductName;
        boolean startLegitimation;
        boolean productStateVisible;
        boolean msisdnVisible;
        boolean productNameVisible;
        boolean contractNumberVisible;
        String formattedMsisdn;
        boolean subtitleVisible;
        LegitimationStatus.PendingLegitimation viewModelLegitimationGet;
        Integer viewModelCounterGet;
        BindableField<LegitimationStatus.PendingLegitimation> viewModelLegitimation;
        Integer viewModelProgressGet;
        String viewModelLegitimationIdentificationCode;
        int contractSummaryGetProductStateNameResId;
        int contractSummaryGetProductStateIconResId;
        String viewModelSubtitleGet;
        boolean titleVisible;
        String contractSummaryGetContractNumber;
        String viewModelTitleGet;

        // 0xdff is every stored bit except the activity bit 0x200. For example, a pass with only
        // 0x200 set skips this whole block and takes the defaults in the else branch.
        if ((dirtyFlags & 0xdffL) != 0) {
            // Visibility flag and badge count both feed bindProgressDialog. A change to either one
            // (0x1 or 0x80) rereads both fields and registers both again under ids 0 and 7.
            if ((dirtyFlags & 0xc81L) != 0) {
                if (viewModel != null) {
                    viewModelVisibilityFlag = viewModel.getVisibilityFlag();
                    viewModelBadgeCount = viewModel.getBadgeCount();
                } else {
                    viewModelVisibilityFlag = null;
                    viewModelBadgeCount = null;
                }
                // Registering each field under its local id is what makes later changes of that
                // field arrive in the matching onFieldChange case.
                updateRegistration(0, viewModelVisibilityFlag);
                updateRegistration(7, viewModelBadgeCount);
                if ((dirtyFlags & 0xc01L) != 0 && viewModelVisibilityFlag != null) {
                    viewModelVisibilityFlag.get();
                }
                if ((dirtyFlags & 0xc80L) != 0 && viewModelBadgeCount != null) {
                    viewModelBadgeCount.get();
                }
            } else {
                viewModelVisibilityFlag = null;
                viewModelBadgeCount = null;
            }

            // Title visibility depends only on null: an empty string still shows the heading and
            // the value.
            if ((dirtyFlags & 0xc02L) != 0) {
                BindableField<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(1, viewModelTitle);
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
                titleVisible = viewModelTitleGet != null;
            } else {
                viewModelTitleGet = null;
                titleVisible = false;
            }

            // Progress stays an Integer and may be null; it is handed on unchanged to
            // setTextResNullable at the end.
            if ((dirtyFlags & 0xc04L) != 0) {
                BindableField<Integer> viewModelProgress = viewModel != null ? viewModel.getProgress() : null;
                updateRegistration(2, viewModelProgress);
                viewModelProgressGet = viewModelProgress != null ? viewModelProgress.get() : null;
            } else {
                viewModelProgressGet = null;
            }

            // The mask 0xd08 includes the legitimation bit 0x100, so a legitimation change alone
            // rereads the pending action. This is needed because whether the legitimation views
            // show depends on both values.
            long pendingActionFlags = dirtyFlags & 0xd08L;
            if (pendingActionFlags != 0) {
                BindableField<ContractDetailsViewModel.PendingAction> viewModelPendingAction = viewModel != null ? viewModel.getPendingAction() : null;
                updateRegistration(3, viewModelPendingAction);
                ContractDetailsViewModel.PendingAction viewModelPendingActionGet = viewModelPendingAction != null ? viewModelPendingAction.get() : null;
                // The layout visibilities are only computed when the pending action, the view
                // model or a full invalidate changed. When only 0x100 triggered this block they
                // stay false, but they are not written, because the write guarded by the same
                // 0xc08 mask is skipped too.
                if ((dirtyFlags & 0xc08L) != 0) {
                    // A null pending action differs from NONE, so it counts as visible while both
                    // specific flags stay false.
                    pendingActionVisible = viewModelPendingActionGet != ContractDetailsViewModel.PendingAction.NONE;
                    expectSimActivation = viewModelPendingActionGet == ContractDetailsViewModel.PendingAction.EXPECT_SIM_ACTIVATION;
                    activateSim = viewModelPendingActionGet == ContractDetailsViewModel.PendingAction.ACTIVATE_SIM;
                } else {
                    expectSimActivation = false;
                    activateSim = false;
                    pendingActionVisible = false;
                }
                // Computed on every entry into this block, including legitimation-only changes,
                // because the legitimation views below depend on it.
                startLegitimation = viewModelPendingActionGet == ContractDetailsViewModel.PendingAction.START_LEGITIMATION;
                // selects which legitimation view has to be evaluated below
                if (startLegitimation) {
                    // The extra bits carry this decision into the legitimation step below. 0x2000
                    // and 0x8000 fall inside its 0xa000 mask, while 0x1000 and 0x4000 do not, so
                    // with any other pending action that step is skipped. For example, a
                    // pending-action change gives 0x8; START_LEGITIMATION turns it into 0xa008,
                    // and 0xa008 & 0xa000 is nonzero.
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
                }
            } else {
                startLegitimation = false;
                expectSimActivation = false;
                activateSim = false;
                pendingActionVisible = false;
            }

            // One read of the summary yields four values. A null summary leaves all of them null,
            // so every summary row is hidden.
            if ((dirtyFlags & 0xc10L) != 0) {
                BindableField<ContractSummary> viewModelContractSummary = viewModel != null ? viewModel.getContractSummary() : null;
                updateRegistration(4, viewModelContractSummary);
                ContractSummary contractSummary = viewModelContractSummary != null ? viewModelContractSummary.get() : null;
                Status contractSummaryGetProductState;
                MSISDN contractSummaryGetMsisdn;
                if (contractSummary != null) {
                    contractSummaryGetProductState = contractSummary.getProductState();
                    contractSummaryGetMsisdn = contractSummary.getMsisdn();
                    contractSummaryGetProductName = contractSummary.getProductName();
                    contractSummaryGetContractNumber = contractSummary.getContractNumber();
                } else {
                    contractSummaryGetContractNumber = null;
                    contractSummaryGetProductState = null;
                    contractSummaryGetMsisdn = null;
                    contractSummaryGetProductName = null;
                }
                // Both resource ids fall back to 0 when no product state is known, and the
                // adapters receive 0 in that case.
                if (contractSummaryGetProductState != null) {
                    contractSummaryGetProductStateNameResId = contractSummaryGetProductState.nameResId;
                    contractSummaryGetProductStateIconResId = contractSummaryGetProductState.iconResId;
                } else {
                    contractSummaryGetProductStateIconResId = 0;
                    contractSummaryGetProductStateNameResId = 0;
                }
                productStateVisible = contractSummaryGetProductState != null;
                msisdnVisible = contractSummaryGetMsisdn != null;
                productNameVisible = contractSummaryGetProductName != null;
                contractNumberVisible = contractSummaryGetContractNumber != null;
                // The phone number is shown in its formatted form, and formatting is only
                // attempted when an MSISDN exists.
                formattedMsisdn = contractSummaryGetMsisdn != null ? contractSummaryGetMsisdn.toFormattedPhoneNumberString() : null;
            } else {
                contractSummaryGetContractNumber = null;
                formattedMsisdn = null;
                contractSummaryGetProductName = null;
                contractSummaryGetProductStateIconResId = 0;
                productStateVisible = false;
                msisdnVisible = false;
                productNameVisible = false;
                contractNumberVisible = false;
                contractSummaryGetProductStateNameResId = 0;
            }

            // The subtitle follows the same null-only visibility rule as the title.
            if ((dirtyFlags & 0xc20L) != 0) {
                BindableField<String> viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
                updateRegistration(5, viewModelSubtitle);
                viewModelSubtitleGet = viewModelSubtitle != null ? viewModelSubtitle.get() : null;
                subtitleVisible = viewModelSubtitleGet != null;
            } else {
                viewModelSubtitleGet = null;
                subtitleVisible = false;
            }

            // The counter may be null and is passed on as an Integer to the progress-info text.
            if ((dirtyFlags & 0xc40L) != 0) {
                BindableField<Integer> viewModelCounter = viewModel != null ? viewModel.getCounter() : null;
                updateRegistration(6, viewModelCounter);
                viewModelCounterGet = viewModelCounter != null ? viewModelCounter.get() : null;
            } else {
                viewModelCounterGet = null;
            }

            // 0xd00 covers legitimation, view model and full invalidate. The code comes from the
            // current pending legitimation and is null when there is none.
            if ((dirtyFlags & 0xd00L) != 0) {
                viewModelLegitimation = viewModel != null ? viewModel.getLegitimation() : null;
                updateRegistration(8, viewModelLegitimation);
                viewModelLegitimationGet = viewModelLegitimation != null ? viewModelLegitimation.get() : null;
                viewModelLegitimationIdentificationCode = viewModelLegitimationGet != null ? viewModelLegitimationGet.getIdentificationCode() : null;
            } else {
                viewModelLegitimationIdentificationCode = null;
                viewModelLegitimationGet = null;
                viewModelLegitimation = null;
            }
        } else {
            // Reached when only the activity bit is set, or no bit at all. Every value gets a
            // default, but none of the writes below run, because each is guarded by a mask that
            // these same bits fail.
            viewModelLegitimationIdentificationCode = null;
            viewModelTitleGet = null;
            viewModelVisibilityFlag = null;
            viewModelBadgeCount = null;
            contractSummaryGetContractNumber = null;
            viewModelSubtitleGet = null;
            formattedMsisdn = null;
            contractSummaryGetProductName = null;
            viewModelLegitimationGet = null;
            viewModelLegitimation = null;
            viewModelCounterGet = null;
            viewModelProgressGet = null;
            contractSummaryGetProductStateIconResId = 0;
            contractSummaryGetProductStateNameResId = 0;
            productStateVisible = false;
            expectSimActivation = false;
            activateSim = false;
            pendingActionVisible = false;
            titleVisible = false;
            msisdnVisible = false;
            productNameVisible = false;
            contractNumberVisible = false;
            startLegitimation = false;
            subtitleVisible = false;
        }

        boolean legitimationVisible;
        boolean emptyLegitimationVisible;
        // Only reached when START_LEGITIMATION added the selection bits. The field is fetched and
        // registered again under id 8, so the value used here is current.
        if ((dirtyFlags & 0xa000L) != 0) {
            BindableField<LegitimationStatus.PendingLegitimation> legitimationField = viewModel != null ? viewModel.getLegitimation() : viewModelLegitimation;
            updateRegistration(8, legitimationField);
            if (legitimationField != null) {
                viewModelLegitimationGet = legitimationField.get();
            }
            // Because 0x2000 and 0x8000 are always added together, exactly one of the two flags
            // becomes true. A present legitimation shows the code part, and a missing one shows
            // the empty info.
            legitimationVisible = (dirtyFlags & 0x2000L) != 0 && viewModelLegitimationGet != null;
            emptyLegitimationVisible = (dirtyFlags & 0x8000L) != 0 && viewModelLegitimationGet == null;
        } else {
            legitimationVisible = false;
            emptyLegitimationVisible = false;
        }
        // Uses the same mask as the pending-action step above. With any pending action other than
        // START_LEGITIMATION, both legitimation views are hidden.
        long pendingActionChanged = dirtyFlags & 0xd08L;
        if (pendingActionChanged != 0) {
            if (!startLegitimation) {
                legitimationVisible = false;
                emptyLegitimationVisible = false;
            }
        } else {
            legitimationVisible = false;
            emptyLegitimationVisible = false;
        }

        // The three layouts are written together, so a switch from one pending action to another
        // hides the old layout in the same pass that shows the new one.
        if ((dirtyFlags & 0xc08L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibility(this.contractDetailActivationLayout, DataBindingConversions.convertBooleanToVisibility(activateSim));
            SafeUnboxDataBindingAdapters.setVisibility(this.contractDetailActivationPendingLayout, DataBindingConversions.convertBooleanToVisibility(expectSimActivation));
            SafeUnboxDataBindingAdapters.setVisibility(this.contractDetailsProgressbarContainer, DataBindingConversions.convertBooleanToVisibility(pendingActionVisible));
        }
        // Runs on a change to either field and passes the field objects themselves, not their
        // values.
        if ((dirtyFlags & 0xc81L) != 0) {
            DataBindingAdapters.bindProgressDialog(this.contractDetailsBody, viewModelVisibilityFlag, viewModelBadgeCount);
        }
        // Only a full invalidate attaches the listeners and sets the fixed image. This happens on
        // the first pass and after invalidateAll, not on field changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.contractDetailsActivationButton.setOnClickListener(mActivateCallback);
            this.contractDetailsTopContainer.setOnClickListener(mTopContainerCallback);
            this.contractDetailsLegitimationButton.setOnClickListener(mStartLegitimationCallback);
            this.contractDetailsEmptyLegitimationInfo.setOnButtonClickListener(mInfoButtonCallback);
            this.contractSummaryOkButton.setOnClickListener(mOkCallback);
            ImageViewBindingAdapter.setImageDrawable(this.contractSummarySophie, getDrawableFromResource(this.contractSummarySophie, R.drawable.sophie_thumb_up));
        }
        // Each heading is shown or hidden together with its value, so a missing value never leaves
        // a lone heading.
        if ((dirtyFlags & 0xc10L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryContractNumberHead, DataBindingConversions.convertBooleanToVisibility(contractNumberVisible));
            TextViewBindingAdapter.setText(this.contractSummaryContractNumber, contractSummaryGetContractNumber);
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryContractNumber, DataBindingConversions.convertBooleanToVisibility(contractNumberVisible));
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryMsisdnHead, DataBindingConversions.convertBooleanToVisibility(msisdnVisible));
            TextViewBindingAdapter.setText(this.contractSummaryMsisdn, formattedMsisdn);
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryMsisdn, DataBindingConversions.convertBooleanToVisibility(msisdnVisible));
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryProductStateHead, DataBindingConversions.convertBooleanToVisibility(productStateVisible));
            // Icon and text both come from the product state's resource ids, which are 0 when the
            // state is null.
            DataBindingAdapters.setTextDrawableResIfSet(this.contractSummaryProductState, contractSummaryGetProductStateIconResId);
            DataBindingAdapters.setTextRes(this.contractSummaryProductState, contractSummaryGetProductStateNameResId);
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryProductState, DataBindingConversions.convertBooleanToVisibility(productStateVisible));
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryProductNameHead, DataBindingConversions.convertBooleanToVisibility(productNameVisible));
            TextViewBindingAdapter.setText(this.contractSummaryProductName, contractSummaryGetProductName);
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryProductName, DataBindingConversions.convertBooleanToVisibility(productNameVisible));
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummarySubtitleHead, DataBindingConversions.convertBooleanToVisibility(subtitleVisible));
            TextViewBindingAdapter.setText(this.contractSummarySubtitle, viewModelSubtitleGet);
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummarySubtitle, DataBindingConversions.convertBooleanToVisibility(subtitleVisible));
        }
        // Written whenever the legitimation may have changed, even while the legitimation part is
        // hidden.
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.contractDetailsLegitimationCode, viewModelLegitimationIdentificationCode);
        }
        // Both visibilities are written whenever the pending action, the legitimation or the view
        // model changed, so the legitimation views stay in step with the current pending action.
        if (pendingActionChanged != 0) {
            SafeUnboxDataBindingAdapters.setVisibility(this.contractDetailsLegitimationPart, DataBindingConversions.convertBooleanToVisibility(legitimationVisible));
            SafeUnboxDataBindingAdapters.setVisibility(this.contractDetailsEmptyLegitimationInfo, DataBindingConversions.convertBooleanToVisibility(emptyLegitimationVisible));
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryTitleHead, DataBindingConversions.convertBooleanToVisibility(titleVisible));
            TextViewBindingAdapter.setText(this.contractSummaryTitle, viewModelTitleGet);
            SafeUnboxDataBindingAdapters.setVisibility(this.contractSummaryTitle, DataBindingConversions.convertBooleanToVisibility(titleVisible));
        }
        // A null counter is handed to the adapter as null rather than being unboxed here.
        if ((dirtyFlags & 0xc40L) != 0) {
            DataBindingAdapters.setFormattedTextRes(this.contractDetailsProgressInfo, true, viewModelCounterGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            DataBindingAdapters.setTextResNullable(this.contractDetailsProgressCount, viewModelProgressGet);
        }
    }
    // callback impls
    @Override
    public final void onButtonClicked(int sourceId) {
        // localize variables for thread safety

        // viewModel != null
        boolean viewModelIsDialogReady = false;
        // viewModel
        de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel viewModel = mViewModel;


        // The source id is not checked because the info button is the only view using this
        // interface. A click before a view model is set does nothing.
        viewModelIsDialogReady = (viewModel) != (null);
        if (viewModelIsDialogReady) {



            viewModel.onInfoButtonClicked();
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // The ids match those given to the callback objects in the constructor. Id 1 goes to the
        // activity, ids 2 to 4 go to the view model, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety

                // activity
                de.talvovio.meincongstar.features.contracts.ContractDetailsActivity activity = mActivity;
                // activity != null
                boolean activityIsDialogReady = false;


                // A click before setActivity has been called is ignored.
                activityIsDialogReady = (activity) != (null);
                if (activityIsDialogReady) {


                    activity.onTopContainerClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety

                // viewModel != null
                boolean viewModelIsDialogReady = false;
                // viewModel
                de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel viewModel = mViewModel;


                viewModelIsDialogReady = (viewModel) != (null);
                if (viewModelIsDialogReady) {



                    viewModel.onActivateClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety

                // viewModel != null
                boolean viewModelIsDialogReady = false;
                // viewModel
                de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel viewModel = mViewModel;


                viewModelIsDialogReady = (viewModel) != (null);
                if (viewModelIsDialogReady) {





                    // The root view's context is handed over at click time. The view model is also
                    // read at click time, so a later setViewModel takes effect on the next click.
                    viewModel.onLegitimationStarted(
                    getRoot().getContext()


                    );
                }
                break;
            }
            case 4: {
                // localize variables for thread safety

                // viewModel != null
                boolean viewModelIsDialogReady = false;
                // viewModel
                de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel viewModel = mViewModel;


                viewModelIsDialogReady = (viewModel) != (null);
                if (viewModelIsDialogReady) {



                    viewModel.onOkClicked();
                }
                break;
            }
        }
    }
}
