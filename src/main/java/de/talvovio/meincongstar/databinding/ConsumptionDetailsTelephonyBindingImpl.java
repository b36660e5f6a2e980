/*
 * Binds a TelephonyConsumptionViewModel to the telephony consumption layout and its included
 * consumption_estimated part. Nine BindableField properties of the model are registered as local
 * fields 0 to 8. A change sets that field's bit in mDirtyFlags, and executeBindings later takes
 * the flags, rereads the affected fields and updates only the views whose masks match. A new model
 * (0x200) or invalidateAll (0x400) hits every mask. executeBindings also adds 0x800 or 0x1000 to
 * its local flags depending on whether the value text is null. 0x800 then pulls in the price to
 * decide whether the value container is shown.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.BR;
import de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class ConsumptionDetailsTelephonyBindingImpl extends ConsumptionDetailsTelephonyBinding  {

    /**
     * The root (index 0) includes consumption_estimated, whose binding goes into slot 9 of the
     * ten-entry array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no extra views are collected by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"consumption_estimated"}, new int[]{9}, new int[]{de.talvovio.meincongstar.R.layout.consumption_estimated});
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x100 mark local fields 0 to 8, 0x200 marks a new model and 0x400 a full
     * invalidation. 0x800 and 0x1000 are never stored here, because executeBindings adds them only
     * to its local copy. The value starts all set, and the constructor's invalidateAll replaces it
     * with 0x400, which every mask contains.
     */
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included consumption_estimated layout. It gets this binding's model,
     * lifecycle owner and invalidations.
     */
    @Nullable
    private final ConsumptionEstimatedBinding mboundView9;
    /**
     * The ConstraintLayout in slot 1 that contains the value views. It has no public handle. Its
     * visibility comes from both the value text and the price, not from either one alone.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * mapBindings fills ten slots: 0 to 8 for this layout's views and 9 for the included binding.
     */
    public ConsumptionDetailsTelephonyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super matches cases 0 to 8 in onFieldChange. The slot order is fixed: 0 root
     * layout, 5 price text, 4 price label, 8 badge text, 7 value label, 3 value text, 2 value
     * sub-label, 6 info view.
     */
    private ConsumptionDetailsTelephonyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (InfoTextView) bindings[6]
            );
        // Each view's binding marker has done its job once mapBindings has found the view, so the
        // tag is cleared.
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.priceLabel.setTag(null);
        this.badgeText.setTag(null);
        this.valueLabel.setTag(null);
        this.mboundView9 = (ConsumptionEstimatedBinding) bindings[9];
        // Registering the included binding ties it into this binding's rebind and lifecycle
        // handling.
        setContainedBinding(this.mboundView9);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.valueText.setTag(null);
        this.valueSubLabel.setTag(null);
        this.infoTextView.setTag(null);
        // Stores this binding on the root view. invalidateAll below then schedules the first full
        // bind.
        setRootTag(root);
        // invalidate target
        invalidateAll();
    }

    /**
     * Reports pending work if any own bit is set or the included binding still has work. Only the
     * own flags are read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x400 instead of OR-ing it in, since every mask contains it. The included binding is
     * invalidated too before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        mboundView9.invalidateAll();
        requestRebind();
    }

    /**
     * Maps a local field id to its handler. These ids differ from the SMS binding's: here the
     * value text is 1 and the price is 4, matching the updateRegistration calls below. Returning
     * true lets the base class schedule a rebind. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOptionalTextChanged((BindableField<String>) object, fieldId);
            case 1 :
                return onValueTextChanged((BindableField<CharSequence>) object, fieldId);
            case 2 :
                return onOptionalIconChanged((BindableField<Integer>) object, fieldId);
            case 3 :
                return onShowInfoLinkChanged((BindableField<Boolean>) object, fieldId);
            case 4 :
                return onPriceChanged((BindableField<CharSequence>) object, fieldId);
            case 5 :
                return onPrimaryTextChanged((BindableField<CharSequence>) object, fieldId);
            case 6 :
                return onSecondaryTextChanged((BindableField<CharSequence>) object, fieldId);
            case 7 :
                return onBadgeChanged((BindableField<Boolean>) object, fieldId);
            case 8 :
                return onHintChanged((BindableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-field change (BR._all) and ignores any other property id. The
     * handlers below follow the same rule with their own bits.
     */
    private boolean onOptionalTextChanged(BindableField<String> TelephonyConsumptionViewModelOptionalTextAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to both the value-text mask 0x602 and the container mask 0x612.
     */
    private boolean onValueTextChanged(BindableField<CharSequence> TelephonyConsumptionViewModelValueTextAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by the optional-icon mask 0x604.
     */
    private boolean onOptionalIconChanged(BindableField<Integer> TelephonyConsumptionViewModelOptionalIconAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested by the info-link mask 0x608.
     */
    private boolean onShowInfoLinkChanged(BindableField<Boolean> TelephonyConsumptionViewModelShowInfoLinkAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in the price mask 0x610 and also in the container mask 0x612, so a price change
     * reconsiders the container's visibility.
     */
    private boolean onPriceChanged(BindableField<CharSequence> TelephonyConsumptionViewModelPriceAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the value label's text and visibility through mask 0x620.
     */
    private boolean onPrimaryTextChanged(BindableField<CharSequence> TelephonyConsumptionViewModelPrimaryTextAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the info view's text and visibility through mask 0x640.
     */
    private boolean onSecondaryTextChanged(BindableField<CharSequence> TelephonyConsumptionViewModelSecondaryTextAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the root layout's style through mask 0x680.
     */
    private boolean onBadgeChanged(BindableField<Boolean> TelephonyConsumptionViewModelBadgeAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives only the badge text's visibility through mask 0x700.
     */
    private boolean onHintChanged(BindableField<CharSequence> TelephonyConsumptionViewModelHintAttrChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 11 is accepted, and it goes to setModel. Any other id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((TelephonyConsumptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x200, which every field mask contains, so the next pass
     * rereads all nine fields and moves each registration to the new model. Then it notifies
     * observers of variable 11 and requests a rebind.
     */
    @Override
    public void setModel(@Nullable TelephonyConsumptionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Takes and clears the stored flags under the lock, so changes that arrive mid-pass are kept
     * for the next pass. The local copy can then gain 0x800 or 0x1000, which only this pass sees.
     * Each write stage tests the same mask as its read block, so defaults from skipped blocks are
     * never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TelephonyConsumptionViewModel model = mModel;
        CharSequence valueTextContent;
        boolean valueTextVisible;
        Integer optionalIcon;
        boolean priceVisible;
        CharSequence primaryText;
        boolean primaryTextVisible;
        CharSequence secondaryText;
        Boolean badge;
        boolean hintVisible;
        boolean secondaryTextVisible;
        BindableField<CharSequence> priceField;
        CharSequence price;
        boolean showInfoLink;
        String optionalText;

        // 0x7ff covers every bit that is stored. With none of them set, the locals take defaults.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // 0x601 combines the field's bit 0x1 with the new-model and invalidate bits. For
            // example, flags 0x20 from a value-label change give 0x20 & 0x601 = 0, so the optional
            // text is neither reread nor written.
            if ((dirtyFlags & 0x601L) != 0L) {
                BindableField<String> optionalTextField;
                if (model != null) {
                    // read model.optionalText
                    optionalTextField = model.getOptionalText();
                } else {
                    optionalTextField = null;
                }
                // Moves local field 0's listener to the current field object, or drops it when
                // there is no model or field.
                updateRegistration(0, optionalTextField);
                if (optionalTextField != null) {
                    optionalText = optionalTextField.getValue();
                } else {
                    optionalText = null;
                }
            } else {
                optionalText = null;
            }
            // 0x612 combines the value text's bit 0x2 with the price bit 0x10 and the model and
            // invalidate bits, because the container's visibility depends on both fields.
            long valueTextDirtyFlags = dirtyFlags & 0x612L;
            if (valueTextDirtyFlags != 0L) {
                BindableField<CharSequence> valueTextField;
                if (model != null) {
                    // read model.valueText
                    valueTextField = model.getValueText();
                } else {
                    valueTextField = null;
                }
                updateRegistration(1, valueTextField);
                if (valueTextField != null) {
                    valueTextContent = valueTextField.getValue();
                } else {
                    valueTextContent = null;
                }
                // read model.valueText.get() != null
                if (valueTextContent != null) {
                    valueTextVisible = true;
                } else {
                    valueTextVisible = false;
                }
                // Records which case the value text is in: 0x1000 when it is present, 0x800 when
                // it is absent. Only 0x800 is tested later, to fetch the price even when the price
                // mask did not match.
                if (valueTextDirtyFlags != 0L) {
                    if (valueTextVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                valueTextContent = null;
                valueTextVisible = false;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                BindableField<Integer> optionalIconField;
                if (model != null) {
                    // read model.optionalIcon
                    optionalIconField = model.getOptionalIcon();
                } else {
                    optionalIconField = null;
                }
                updateRegistration(2, optionalIconField);
                if (optionalIconField != null) {
                    optionalIcon = optionalIconField.getValue();
                } else {
                    optionalIcon = null;
                }
            } else {
                optionalIcon = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                BindableField<Boolean> showInfoLinkField;
                if (model != null) {
                    // read model.showInfoLink
                    showInfoLinkField = model.getShowInfoLink();
                } else {
                    showInfoLinkField = null;
                }
                updateRegistration(3, showInfoLinkField);
                // safeUnbox turns a missing field or a null value into false.
                showInfoLink = ViewDataBinding.safeUnbox(showInfoLinkField != null ? showInfoLinkField.getValue() : null);
            } else {
                showInfoLink = false;
            }
            // priceField and price are declared at method scope because the 0x800 stage further
            // down reuses or refills them.
            if ((dirtyFlags & 0x610L) != 0L) {
                if (model != null) {
                    // read model.price
                    priceField = model.getPrice();
                } else {
                    priceField = null;
                }
                updateRegistration(4, priceField);
                // Any non-null price, even an empty one, counts as visible.
                if (priceField != null) {
                    price = priceField.getValue();
                } else {
                    price = null;
                }
                // read model.price.get() != null
                if (price != null) {
                    priceVisible = true;
                } else {
                    priceVisible = false;
                }
            } else {
                priceField = null;
                price = null;
                priceVisible = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                BindableField<CharSequence> primaryTextField;
                if (model != null) {
                    // read model.primaryText
                    primaryTextField = model.getPrimaryText();
                } else {
                    primaryTextField = null;
                }
                updateRegistration(5, primaryTextField);
                // The value read here is both the value label's text and its visibility test
                // (non-null means shown).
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
            if ((dirtyFlags & 0x640L) != 0L) {
                BindableField<CharSequence> secondaryTextField;
                if (model != null) {
                    // read model.secondaryText
                    secondaryTextField = model.getSecondaryText();
                } else {
                    secondaryTextField = null;
                }
                updateRegistration(6, secondaryTextField);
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
            if ((dirtyFlags & 0x680L) != 0L) {
                BindableField<Boolean> badgeField;
                if (model != null) {
                    // read model.badge
                    badgeField = model.getBadge();
                } else {
                    badgeField = null;
                }
                updateRegistration(7, badgeField);
                if (badgeField != null) {
                    badge = badgeField.getValue();
                } else {
                    badge = null;
                }
            } else {
                badge = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                BindableField<CharSequence> hintField;
                if (model != null) {
                    // read model.hint
                    hintField = model.getHint();
                } else {
                    hintField = null;
                }
                // The hint's value is never displayed. Only whether it is non-null decides whether
                // the badge text is shown.
                updateRegistration(8, hintField);
                // read model.hint.get() != null
                hintVisible = (hintField != null ? hintField.getValue() : null) != null;
            } else {
                hintVisible = false;
            }
        } else {
            // With no bits set these defaults stand. Nothing below writes a view, and only the
            // included binding's pass still runs.
            badge = null;
            hintVisible = false;
            optionalText = null;
            optionalIcon = null;
            valueTextContent = null;
            priceField = null;
            secondaryText = null;
            showInfoLink = false;
            secondaryTextVisible = false;
            primaryText = null;
            primaryTextVisible = false;
            valueTextVisible = false;
            price = null;
            priceVisible = false;
        }
        // without a value text the price decides whether the value container is shown
        if ((dirtyFlags & 0x800L) != 0L) {
            // Reached only when the value text is null. If the price block already ran, this
            // rereads the same field. If only the value text changed, this fetches the price so
            // the container decision has it. Example: the value text becomes null while the price
            // field holds a non-null value. Flags 0x2 match 0x612, the missing text adds 0x800,
            // the price is read here, priceVisible becomes true and the container stays visible.
            if (model != null) {
                // read model.price
                priceField = model.getPrice();
            }
            // Keeps local field 4 attached to the current model's price, or detaches it when there
            // is no model.
            updateRegistration(4, priceField);
            // When the field is missing, price keeps what the earlier block left, which is null
            // whenever that block did not read one.
            if (priceField != null) {
                price = priceField.getValue();
            }
            if (price != null) {
                priceVisible = true;
            } else {
                priceVisible = false;
            }
        }
        // Same mask as before. The 0x800 and 0x1000 bits added since then lie outside it, so the
        // result does not change.
        long valueTextDirtyFlags = dirtyFlags & 0x612L;
        // The container is shown when the value text is present, and otherwise when the price is
        // present. Outside the container mask the result is false, but it is then not applied.
        boolean valueContainerVisible = valueTextDirtyFlags != 0L ? valueTextVisible ? true : priceVisible : false;
        if ((dirtyFlags & 0x680L) != 0L) {
            // The root layout's style follows badge through setStyleIf with a fixed style resource
            // id. badge can be null when there is no model or no field value.
            DataBindingAdapters.setStyleIf(this.rootLayout, badge, 2131427335);
        }
        // The price text and its label share one visibility, so the label never shows without a
        // price.
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, price);
            SafeUnboxDataBindingAdapters.setVisibility(this.priceText, DataBindingConversions.convertBoolean(priceVisible));
            SafeUnboxDataBindingAdapters.setVisibility(this.priceLabel, DataBindingConversions.convertBoolean(priceVisible));
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            SafeUnboxDataBindingAdapters.setVisibility(this.badgeText, DataBindingConversions.convertBoolean(hintVisible));
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.valueLabel, primaryText);
            SafeUnboxDataBindingAdapters.setVisibility(this.valueLabel, DataBindingConversions.convertBoolean(primaryTextVisible));
        }
        // 0x600 means the included binding gets the model only on a new model or a full
        // invalidation.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.mboundView9.setModel(model);
        }
        // Applies the combined container visibility whenever the value text, the price, the model
        // or an invalidation is flagged.
        if (valueTextDirtyFlags != 0L) {
            SafeUnboxDataBindingAdapters.setVisibility(this.mboundView1, DataBindingConversions.convertBoolean(valueContainerVisible));
        }
        // 0x602 leaves out the price bit, so a price change alone updates the container but not
        // the value text and sub-label. Those two share the value text's visibility.
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueTextContent);
            SafeUnboxDataBindingAdapters.setVisibility(this.valueText, DataBindingConversions.convertBoolean(valueTextVisible));
            SafeUnboxDataBindingAdapters.setVisibility(this.valueSubLabel, DataBindingConversions.convertBoolean(valueTextVisible));
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.infoTextView.setText(secondaryText);
            SafeUnboxDataBindingAdapters.setVisibility(this.infoTextView, DataBindingConversions.convertBoolean(secondaryTextVisible));
        }
        // The icon, optional text and link flag are set on the info view separately, each under
        // its own mask, so a change to one does not resend the others.
        if ((dirtyFlags & 0x604L) != 0L) {
            this.infoTextView.setOptionalIcon(optionalIcon);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            this.infoTextView.setOptionalText(optionalText);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.infoTextView.setShowInfoTextLink(showInfoLink);
        }
        // Runs the included binding's pending work in this pass, after its model may have just
        // been set above.
        ViewDataBinding.executeBindingsOn(mboundView9);
    }
}
