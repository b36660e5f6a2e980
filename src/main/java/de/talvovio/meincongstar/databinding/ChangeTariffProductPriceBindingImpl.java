/*
 * Fills the product price block from a ChangeTariffPriceViewModel: four BindableField strings plus
 * a title and colors. A six-bit dirty mask decides what is recomputed. Bits 0x01 to 0x08 come from
 * the four field-change handlers, 0x10 from setViewModel and 0x20 from invalidateAll.
 * executeBindings takes and clears the mask under the lock, derives only the values whose bits are
 * set, and writes each one to its view under the same mask, so a change to one field leaves the
 * other texts untouched.
 */
package de.talvovio.meincongstar.databinding;

import android.text.Spannable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffPriceViewModel;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import obfuscated.StyledText;

public class ChangeTariffProductPriceBindingImpl extends ChangeTariffProductPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;

    static {
        includedLayouts = null;
        // There are no includes and no id lookups: all seven slots come from tags, which the
        // constructor clears.
        viewIndexes = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20.
     */
    private long dirtyFlags = -1L;

    public ChangeTariffProductPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 3 line up with the first argument of the Z calls in executeBindings, and each
        // case owns one dirty bit.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged((BindableField<String>) object, fieldId);
            case 1:
                return onSecondFieldChanged((BindableField<String>) object, fieldId);
            case 2:
                return onThirdFieldChanged((BindableField<String>) object, fieldId);
            case 3:
                return onFourthFieldChanged((BindableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstFieldChanged(BindableField<String> object, int fieldId) {
        // Only fieldId 0 sets bit 0x01 and reports the change as handled; any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondFieldChanged(BindableField<String> object, int fieldId) {
        // Same rule for the second field, with bit 0x02, which the 0x32 blocks read.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdFieldChanged(BindableField<String> object, int fieldId) {
        // Same rule for the third field, with bit 0x04, which the 0x34 blocks read.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthFieldChanged(BindableField<String> object, int fieldId) {
        // Same rule for the fourth field, with bit 0x08, which the 0x38 blocks read.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full invalidate recomputes and
            // rewrites every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((ChangeTariffPriceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangeTariffPriceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is also part of every mask, so a new view model refreshes every value.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and clears it under the lock, so bits set during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BindableField<String> subtitle = null;
        BindableField<String> price = null;
        String cities = null;
        BindableField<String> priceCost = null;
        CharSequence footnote = null;
        BindableField<String> footnoteText = null;
        int backgroundColor = 0;

        Spannable city = null;
        String cityRichTitle = null;
        boolean hasFootnote = false;
        int iconTint = 0;
        int textColor = 0;
        CharSequence title = null;

        boolean hasTitle = false;
        ChangeTariffPriceViewModel viewModel = this.viewModel;

        // 0x3F is the union of all six bits; with none set, nothing is derived and every write
        // block below is skipped.
        if ((dirtyFlags & 0x3FL) != 0) {
            // 0x31 is field one plus the view-model and invalidate bits. For example, a change to
            // the getCents field alone gives a mask of 0x01, which enters here but skips the 0x30,
            // 0x32, 0x34 and 0x38 blocks, so only secondText is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    subtitle = viewModel.getCents();
                }
                Z(0, subtitle);
                if (subtitle != null) {
                    cities = subtitle.getValue();
                }
            }

            // The title and colors have no observed field, so they refresh only on a new view
            // model or a full invalidate; with a null view model they stay null and 0.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                    iconTint = viewModel.getIconTint();
                    backgroundColor = viewModel.getBackgroundColor();
                    textColor = viewModel.getTextColor();
                }
                // A null or empty title makes hasTitle false, which hides fifthText below.
                hasTitle = !TextUtils.isEmpty(title);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    price = viewModel.getPrice();
                }
                Z(1, price);
                if (price != null) {
                    cityRichTitle = price.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    footnoteText = viewModel.getFootnote();
                }
                Z(2, footnoteText);
                String footnoteRichTitle = null;
                if (footnoteText != null) {
                    footnoteRichTitle = footnoteText.getValue();
                }
                // The footnote value is formatted with the root's context and a fixed numeric id.
                // Visibility depends on the raw value rather than the formatted result, so a null
                // or empty footnote hides fourthText.
                footnote = StyledText.format(getRoot().getContext(), 2131886300, footnoteRichTitle);

                hasFootnote = !TextUtils.isEmpty(footnoteRichTitle);
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    priceCost = viewModel.getPriceCost();
                }

                Z(3, priceCost);
                String cityTitle = null;

                if (priceCost != null) {
                    cityTitle = priceCost.getValue();
                }
                // The priceCost value is formatted the same way, and the result goes to firstText.
                city = StyledText.format(getRoot().getContext(), 2131886280, cityTitle);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // setImageTintList exists only from API 21, so on older builds the icon is not tinted
            // here.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
            DataBindingAdapters.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            // All five texts share the one textColor from the view model.
            this.firstText.setTextColor(textColor);
            this.secondText.setTextColor(textColor);
            this.thirdText.setTextColor(textColor);
            this.fourthText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.fifthText, title);
            this.fifthText.setTextColor(textColor);
            SafeUnboxDataBindingAdapters.setVisible(this.fifthText, DataBindingConversions.boxBoolean(hasTitle));
        }

        // Each write block uses the same mask as the block that derived its value, so a view is
        // set only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, city);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, cities);
        }

        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, cityRichTitle);
        }

        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.fourthText, footnote);
            SafeUnboxDataBindingAdapters.setVisible(this.fourthText, DataBindingConversions.boxBoolean(hasFootnote));
        }
    }

    private ChangeTariffProductPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 4 observed local fields to match the four onFieldChange cases; slot 0 is the
        // container and slot 1 becomes fifthText.
        super(bindingComponent, root, 4, (ImageView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
