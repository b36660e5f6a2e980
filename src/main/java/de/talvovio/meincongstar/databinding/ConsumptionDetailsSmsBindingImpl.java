/*
 * Binds an SmsConsumptionViewModel to the SMS consumption layout: a LinearLayout container, a
 * title and a count TextView, an InfoTextView, and an included consumption_estimated layout whose
 * binding receives the same model. The model exposes seven observable BindableField properties,
 * each registered as a local field. A change sets that field's bit in mDirtyFlags, and the base
 * class then schedules a rebind. executeBindings takes and clears the flags under the instance
 * lock, rereads only the fields whose masks match, writes only the views tied to those masks, and
 * finally runs the included binding. A new model or invalidateAll sets a bit that every mask
 * contains, so every view is refreshed.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.BR;
import de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class ConsumptionDetailsSmsBindingImpl extends ConsumptionDetailsSmsBinding  {

    /**
     * Describes the one layout included at the root (binding index 0), consumption_estimated,
     * whose binding goes into slot 4 of the five-entry array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no extra views are collected by id. Only the five tagged or included slots exist.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"consumption_estimated"}, new int[]{4}, new int[]{de.talvovio.meincongstar.R.layout.consumption_estimated});
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x40 mark the seven observed fields (local ids 0 to 6), 0x80 marks a new model
     * and 0x100 a full invalidation. The value starts with every bit set. The constructor's
     * invalidateAll then replaces it with 0x100, which every mask in executeBindings contains, so
     * the first pass refreshes all views. Every read and write happens under the instance lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included consumption_estimated layout. It gets this binding's model,
     * lifecycle owner and invalidations passed on.
     */
    @Nullable
    private final ConsumptionEstimatedBinding mboundView4;

    /**
     * mapBindings walks the root view and fills a five-slot array: slots 0 to 3 hold this layout's
     * own views and slot 4 holds the included binding. The private constructor then casts the
     * entries.
     */
    public ConsumptionDetailsSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observable local fields, matching cases 0 to 6 in
     * onFieldChange. The slot order is fixed: 0 is the container, 3 the sent title, 2 the sent
     * count, 1 the info view and 4 the included binding.
     */
    private ConsumptionDetailsSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (InfoTextView) bindings[1]
            );
        // Each view's binding marker has done its job once mapBindings has found the view, so the
        // tag is cleared.
        this.container.setTag(null);
        this.sentTitle.setTag(null);
        this.sentCount.setTag(null);
        this.mboundView4 = (ConsumptionEstimatedBinding) bindings[4];
        // Registering the included binding ties it into this binding's rebind and lifecycle
        // handling.
        setContainedBinding(this.mboundView4);
        this.infoText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view.
        // invalidateAll below then schedules the first full bind.
        setRootTag(root);
        // invalidate target
        invalidateAll();
    }

    /**
     * Reports pending work if any own dirty bit is set or the included binding still has work.
     * Only the own flags are read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x100 instead of OR-ing it in, because every mask contains that bit and finer bits
     * add nothing. The included binding is invalidated as well before a single rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    /**
     * Maps a change callback's local field id to the handler that sets that field's dirty bit. The
     * ids are fixed by the updateRegistration calls in executeBindings. Returning true lets the
     * base class schedule a rebind. An unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOptionalTextChanged((BindableField<String>) object, fieldId);
            case 1 :
                return onOptionalIconChanged((BindableField<Integer>) object, fieldId);
            case 2 :
                return onShowInfoLinkChanged((BindableField<Boolean>) object, fieldId);
            case 3 :
                return onPrimaryTextChanged((BindableField<CharSequence>) object, fieldId);
            case 4 :
                return onSecondaryTextChanged((BindableField<CharSequence>) object, fieldId);
            case 5 :
                return onBadgeChanged((BindableField<Boolean>) object, fieldId);
            case 6 :
                return onHintChanged((BindableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the whole field is reported changed (BR._all). Any other property id
     * is ignored and returns false. The handlers below follow the same rule, each with its own
     * bit.
     */
    private boolean onOptionalTextChanged(BindableField<String> SmsConsumptionViewModelOptionalTextAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by the optional-icon mask 0x182.
     */
    private boolean onOptionalIconChanged(BindableField<Integer> SmsConsumptionViewModelOptionalIconAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by the info-link mask 0x184.
     */
    private boolean onShowInfoLinkChanged(BindableField<Boolean> SmsConsumptionViewModelShowInfoLinkAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the sent-count text and its visibility through mask 0x188.
     */
    private boolean onPrimaryTextChanged(BindableField<CharSequence> SmsConsumptionViewModelPrimaryTextAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the info view's text and visibility through mask 0x190.
     */
    private boolean onSecondaryTextChanged(BindableField<CharSequence> SmsConsumptionViewModelSecondaryTextAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the container style through mask 0x1a0.
     */
    private boolean onBadgeChanged(BindableField<Boolean> SmsConsumptionViewModelBadgeAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the sent title's visibility through mask 0x1c0.
     */
    private boolean onHintChanged(BindableField<CharSequence> SmsConsumptionViewModelHintAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on so the included binding observes under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 11 is accepted, and it is routed to setModel. Any other id leaves all state
     * untouched and returns false, so the caller learns the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((SmsConsumptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x80 is set, and 0x80 is part of every field mask. The next
     * pass therefore rereads all seven fields from the new model and moves each registration to
     * it. A null model clears every value and drops every registration.
     */
    @Override
    public void setModel(@Nullable SmsConsumptionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 11 changed, then requests a rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost. Each block rereads its field only when
     * its mask matches. Locals of skipped blocks fall back to null or false, but they are never
     * written, because each write stage tests the same mask as its read block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SmsConsumptionViewModel model = mModel;
        boolean showInfoLink;
        boolean primaryTextVisible;
        CharSequence secondaryText;
        boolean secondaryTextVisible;
        String optionalText;
        CharSequence primaryText;
        Boolean badge;
        Integer optionalIcon;
        boolean hintVisible;

        // 0x1ff covers every bit this binding stores. With none of them set, the locals simply
        // take defaults and no view is written.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x181 combines the field's own bit 0x1 with 0x80 (new model) and 0x100 (invalidate).
            // For example, a badge change alone gives flags 0x20. Since 0x20 & 0x181 is 0, the
            // optional text is neither reread nor passed to the info view.
            if ((dirtyFlags & 0x181L) != 0L) {
                BindableField<String> optionalTextField;
                if (model != null) {
                    // read model.optionalText
                    optionalTextField = model.getOptionalText();
                } else {
                    optionalTextField = null;
                }
                // Moves local field 0's listener to the field object the model returns now, or
                // drops it when that is null. A replaced model's old field therefore stops
                // triggering rebinds.
                updateRegistration(0, optionalTextField);
                if (optionalTextField != null) {
                    optionalText = optionalTextField.getValue();
                } else {
                    optionalText = null;
                }
            } else {
                optionalText = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                BindableField<Integer> optionalIconField;
                if (model != null) {
                    // read model.optionalIcon
                    optionalIconField = model.getOptionalIcon();
                } else {
                    optionalIconField = null;
                }
                updateRegistration(1, optionalIconField);
                if (optionalIconField != null) {
                    optionalIcon = optionalIconField.getValue();
                } else {
                    optionalIcon = null;
                }
            } else {
                optionalIcon = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                BindableField<Boolean> showInfoLinkField;
                if (model != null) {
                    // read model.showInfoLink
                    showInfoLinkField = model.getShowInfoLink();
                } else {
                    showInfoLinkField = null;
                }
                updateRegistration(2, showInfoLinkField);
                // safeUnbox turns a missing field or a null value into false.
                showInfoLink = ViewDataBinding.safeUnbox(showInfoLinkField != null ? showInfoLinkField.getValue() : null);
            } else {
                showInfoLink = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                BindableField<CharSequence> primaryTextField;
                if (model != null) {
                    // read model.primaryText
                    primaryTextField = model.getPrimaryText();
                } else {
                    primaryTextField = null;
                }
                updateRegistration(3, primaryTextField);
                // This value serves as the sent-count text and also decides its visibility. Any
                // non-null value, even an empty one, makes the view visible.
                if (primaryTextField != null) {
                    primaryText = primaryTextField.getValue();
                } else {
                    primaryText = null;
                }
                // read model.primaryText.get() != null
                if (primaryText != null) {
                    primaryTextVisible = true;
                } else {
                    primaryTextVisible = false;
                }
            } else {
                primaryText = null;
                primaryTextVisible = false;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                BindableField<CharSequence> secondaryTextField;
                if (model != null) {
                    // read model.secondaryText
                    secondaryTextField = model.getSecondaryText();
                } else {
                    secondaryTextField = null;
                }
                updateRegistration(4, secondaryTextField);
                if (secondaryTextField != null) {
                    secondaryText = secondaryTextField.getValue();
                } else {
                    secondaryText = null;
                }
                // read model.secondaryText.get() != null
                if (secondaryText != null) {
                    secondaryTextVisible = true;
                } else {
                    secondaryTextVisible = false;
                }
            } else {
                secondaryText = null;
                secondaryTextVisible = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                BindableField<Boolean> badgeField;
                if (model != null) {
                    // read model.badge
                    badgeField = model.getBadge();
                } else {
                    badgeField = null;
                }
                updateRegistration(5, badgeField);
                if (badgeField != null) {
                    badge = badgeField.getValue();
                } else {
                    badge = null;
                }
            } else {
                badge = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                BindableField<CharSequence> hintField;
                if (model != null) {
                    // read model.hint
                    hintField = model.getHint();
                } else {
                    hintField = null;
                }
                // The hint's value is never displayed. Only whether it is non-null decides whether
                // the sent title is shown.
                updateRegistration(6, hintField);
                // read model.hint.get() != null
                hintVisible = (hintField != null ? hintField.getValue() : null) != null;
            } else {
                hintVisible = false;
            }
        } else {
            primaryText = null;
            showInfoLink = false;
            hintVisible = false;
            badge = null;
            primaryTextVisible = false;
            secondaryText = null;
            optionalIcon = null;
            optionalText = null;
            secondaryTextVisible = false;
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // The container style follows badge through setStyleIf with a fixed style resource id.
            // badge can be null when there is no model or no field value.
            DataBindingAdapters.setStyleIf(this.container, badge, 2131427335);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // convertBoolean turns the computed flag into the value that setVisibility takes.
            SafeUnboxDataBindingAdapters.setVisibility(this.sentTitle, DataBindingConversions.convertBoolean(hintVisible));
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.sentCount, primaryText);
            SafeUnboxDataBindingAdapters.setVisibility(this.sentCount, DataBindingConversions.convertBoolean(primaryTextVisible));
        }
        // 0x180 means the model is handed to the included binding only on a new model or a full
        // invalidation. Field changes do not touch it.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.mboundView4.setModel(model);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.infoText.setText(secondaryText);
            SafeUnboxDataBindingAdapters.setVisibility(this.infoText, DataBindingConversions.convertBoolean(secondaryTextVisible));
        }
        // The icon, optional text and link flag are set on the info view separately, each under
        // its own mask, so a change to one does not resend the others.
        if ((dirtyFlags & 0x182L) != 0L) {
            this.infoText.setOptionalIcon(optionalIcon);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.infoText.setOptionalText(optionalText);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            this.infoText.setShowInfoTextLink(showInfoLink);
        }
        // Runs the included binding's pending work in this same pass, after its model may have
        // just been set above.
        ViewDataBinding.executeBindingsOn(mboundView4);
    }
}
