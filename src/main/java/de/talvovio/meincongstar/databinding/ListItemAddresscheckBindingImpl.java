/*
 * Fills one address-proposal row from an AddressProposal. Setting the proposal marks bit 0x1 and
 * requests a rebind. executeBindings then formats street with house number and zip with city
 * through string patterns and HTML formatting, and tints the icon. Row taps come through
 * mCallback1 into onViewClicked, which passes the proposal to the listener.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class ListItemAddresscheckBindingImpl extends ListItemAddresscheckBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because all four views are found by tag in slots 0 to 3.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): addressProposal
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ListItemAddresscheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemAddresscheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.streetText.setTag(null);
        this.iconImage.setTag(null);
        this.cityText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the setup bit that attaches the click listener; the 0x3 mask also matches
                // it, so the texts and icon are filled too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false.
        if (de.talvovio.meincongstar.BR.item == variableId) {
            setAddressProposal((de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressProposal(@Nullable de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal AddressProposal) {
        this.mAddressProposal = AddressProposal;
        synchronized(this) {
            // Bit 0x1 triggers only the content blocks, never the listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.talvovio.meincongstar.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // addressProposal.houseNumber
        java.lang.String addressProposalHouseNumber = null;
        // addressProposal.iconResId
        int addressProposalIconResId = 0;
        // addressProposal
        de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal addressProposal = mAddressProposal;
        // addressProposal != null
        boolean addressProposalJavaLangObjectNull = false;
        // addressProposal.street
        java.lang.String addressProposalStreet = null;
        // addressProposal.city
        java.lang.String addressProposalCity = null;
        // addressProposal.tintColor
        int addressProposalTintColor = 0;
        // addressProposal.zip
        java.lang.String addressProposalZip = null;
        // zip and city formatted with the city pattern
        android.text.Spannable addressProposalCityAddressProposalZip = null;
        // street and house number formatted with the street pattern
        android.text.Spannable addressProposalStreetAddressProposalHouseNumber = null;

        // 0x3 matches both a new proposal and a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
                    // addressProposal != null
                    addressProposalJavaLangObjectNull = (addressProposal) != (null);
                    // With a null proposal the strings stay null and the icon id stays 0.
                    if (addressProposalJavaLangObjectNull) {

                            addressProposalStreet = addressProposal.getStreet();
                            addressProposalHouseNumber = addressProposal.getHouseNumber();
                        addressProposalIconResId = addressProposal.getIconResId();
                        addressProposalCity = addressProposal.getCity();
                        addressProposalTintColor = addressProposal.getTintColor();
                        addressProposalZip = addressProposal.getZip();
                    }

                    // This still runs when the proposal is null, so both patterns are then filled
                    // with null arguments. The result is formatted as HTML with the row's
                    // resources and wrapped in a SpannableString.
                    addressProposalStreetAddressProposalHouseNumber = (android.text.Spannable) new android.text.SpannableString(de.talvovio.meincongstar.shared.util.html.FormatHtmlKt.formatHtml(getRoot().getContext().getString(R.string.address_check_street_pattern, addressProposalStreet, addressProposalHouseNumber), getRoot().getResources()));
                    addressProposalCityAddressProposalZip = (android.text.Spannable) new android.text.SpannableString(de.talvovio.meincongstar.shared.util.html.FormatHtmlKt.formatHtml(getRoot().getContext().getString(R.string.address_check_city_pattern, addressProposalZip, addressProposalCity), getRoot().getResources()));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only once, on setup. It reads the current proposal when
            // tapped, so a later setAddressProposal needs no re-attach.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // streetText holds slot 3 (matching_address_city) and cityText slot 2 (matching_address_street).
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetText, addressProposalCityAddressProposalZip);
            // An icon id of 0 means there is no icon and the image is cleared. Otherwise the
            // drawable is mutated before tinting, so the tint does not spread to other users of
            // the same drawable.
            if (addressProposalIconResId != 0) {
                android.graphics.drawable.Drawable icon = androidx.core.content.ContextCompat.getDrawable(this.iconImage.getContext(), addressProposalIconResId).mutate();
                androidx.core.graphics.drawable.DrawableCompat.setTint(icon, addressProposalTintColor);
                this.iconImage.setImageDrawable(icon);
            } else {
                this.iconImage.setImageDrawable(null);
            }
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, addressProposalStreetAddressProposalHouseNumber);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // The proposal and listener are read at tap time. The tap is ignored if either is null.
        de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal addressProposal = mAddressProposal;
        if (addressProposal != null && mListener != null) {
            // The row does not know its adapter position, so NO_POSITION is passed and the
            // proposal itself identifies the item.
            mListener.onItemClick(callbackArg_0, androidx.recyclerview.widget.RecyclerView.NO_POSITION, addressProposal);
        }
    }
}
