/*
 * Builds the tariff-change teaser card. It inflates the teaser layout into a parent and tints the
 * card with colours chosen from the data's contract type. It styles the card's title and button
 * with those colours and shows a prompt toward the other kind of contract. A click on the card's
 * button is forwarded to the listener passed in at construction. getBucketClass lets a caller
 * match TeaserBucketData to this inflater, and getTitle returns the same string used in the card's
 * header.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.contracts.mars.ContractType;
import de.talvovio.meincongstar.shared.util.DrawableUtil;

public class ChangeTariffTeaserBucketViewInflater extends AbstractBucketViewInflater implements ChangeTariffBucketViewInflater<TeaserBucketData> {

    private final ChangeTariffTeaserButtonClickListener clickListener;

    public ChangeTariffTeaserBucketViewInflater(ChangeTariffTeaserButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }



    @Override
    public View inflate(LayoutInflater layoutInflater, ViewGroup parent, TeaserBucketData data) {
        // Inflating with attachToRoot false and then calling addView makes inflate return the item
        // view itself rather than the parent, so the findViewById lookups below search only this
        // card.
        View view = layoutInflater.inflate(R.layout.change_tariff_teaser_item, parent, false);
        parent.addView(view);
        
        // primaryColor holds a colour resource ID, which is why it is resolved through
        // ContextCompat.getColor before the background is tinted.
        int primaryColor = ChangeTariffIconsAndColors.getPrimaryColorRes(data.getContractType(), false);
        int secondaryColor = ChangeTariffIconsAndColors.getContrastColorRes(view.getContext(), data.getContractType());

        DrawableUtil.withColorTint(view.getBackground(), ContextCompat.getColor(parent.getContext(), primaryColor));

        //Build view
        String resString = parent.getResources().getString(R.string.change_tariff_teaser_bucket_title);
        TextView titleTextView = view.findViewById(R.id.change_tariff_teaser_bucket_title);
        applyTextStyle(titleTextView, resString, primaryColor, secondaryColor);

        int viewText;
        // Only PRE_PAID shows the to-postpaid bubble and button text; every other contract type,
        // including a null one, falls to the else branch and gets the to-prepaid variant.
        if (data.getContractType() == ContractType.PRE_PAID) {
            view.findViewById(R.id.change_tariff_teaser_bg_to_postpaid_bubble).setVisibility(View.VISIBLE);
            viewText = R.string.change_tariff_teaser_bucket_to_postpaid_button;
        } else {
            view.findViewById(R.id.change_tariff_teaser_bg_to_prepaid_bubble).setVisibility(View.VISIBLE);
            viewText = R.string.change_tariff_teaser_bucket_to_prepaid_button;
        }

        Button selectButton = view.findViewById(R.id.change_tariff_teaser_select);
        bindButton(selectButton, viewText, this::onSelectClicked, primaryColor, secondaryColor, false);

        return view;


    }

    /**
     * The clicked view is ignored; each click simply calls the listener's onClick.
     */
    private void onSelectClicked(View view) {
        clickListener.onClick();
    }

    @Override
    public Class<TeaserBucketData> getBucketClass() {
        return TeaserBucketData.class;
    }

    @Override
    public CharSequence getTitle(Context context, TeaserBucketData data) {
        return context.getString(R.string.change_tariff_teaser_bucket_title);
    }
}
