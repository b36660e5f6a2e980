/*
 * Feeds the order-status ViewPager with one page per BucketsData. instantiateItem inflates a page,
 * adds it to the pager, colours the title by the successor contract's type and variant, and fills
 * title, icon and description from the bucket. The bucket serves both as the view's tag and as the
 * page key, and destroyItem and isViewFromObject find pages again by comparing that tag with the
 * key.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.contracts.mars.ContractType;

import java.util.List;

public class ChangeTariffOrderStatusAdapter extends PagerAdapter {

    private Context context;
    private List<ChangeTariffOrderStatusActivity.BucketsData> buckets;
    private ChangeTariffData.SuccessorContract successorContract;

    /**
     * Create an adapter which provides content for a multiview layout of the change tariff order status
     *
     * @param context        context
     * @param successorContract successor contract
     * @param buckets        buckets to show
     */
    ChangeTariffOrderStatusAdapter(Context context,
                                   ChangeTariffData.SuccessorContract successorContract,
                                   List<ChangeTariffOrderStatusActivity.BucketsData> buckets) {
        this.context = context;
        this.buckets = buckets;
        this.successorContract = successorContract;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.change_tariff_order_status_view_pager_item, collection, false);
        // Inflated with attachToRoot false and added here, since the pager expects instantiateItem
        // to add the page view itself.
        collection.addView(view);

        // Colours depend only on the successor contract, so every page gets the same title
        // background and text colour.
        ContractType targetContractType = successorContract.getContractType();
        final int tariffColor =
                ChangeTariffIconsAndColors.getTariffColorRes(targetContractType, successorContract.getTariffVariant());
        final int bulletBackgroundColor = ContextCompat.getColor(view.getContext(), tariffColor);
        final int bulletTextColor = getBulletTextColor(view, targetContractType);
        ChangeTariffOrderStatusActivity.BucketsData bucket = buckets.get(position);
        final ImageView imageView = view.findViewById(R.id.change_tariff_order_status_bullet_icon);
        // A null bucket leaves title, icon and description as the layout defines them, yet its
        // view is still added and tagged with null.
        if (bucket != null) {
            bindBulletTitle(view, buckets.get(position).getTitleResId(), bulletBackgroundColor, bulletTextColor);
            imageView.setImageDrawable(buckets.get(position).getIcon());
            bindBulletDescription(view, buckets.get(position).getDescription());
        }

        view.setTag(bucket);
        // The bucket is returned as the page key; isViewFromObject and destroyItem match views to
        // it through the tag.
        return bucket;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // findViewWithTag compares with equals, so the view removed is the first child whose tag
        // equals this key.
        collection.removeView(collection.findViewWithTag(view));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.getTag().equals(object);
    }

    private void bindBulletTitle(View view, int title, int bulletBackgroundColor, int bulletTextColor) {
        TextView titleView = view.findViewById(R.id.change_tariff_order_status_bullet_title);
        titleView.setBackgroundColor(bulletBackgroundColor);
        titleView.setTextColor(bulletTextColor);
        titleView.setText(title);
    }

    private void bindBulletDescription(View view, final SpannableStringBuilder description) {
        TextView descriptionView = view.findViewById(R.id.change_tariff_order_status_bullet_description);
        descriptionView.setText(description);
    }

    private @ColorInt int getBulletTextColor(View view, ContractType targetContractType) {
        // Prepaid contracts get black title text on the tariff colour; every other contract type
        // gets white.
        int textColorId = targetContractType == ContractType.PRE_PAID ?
                android.R.color.black : android.R.color.white;
        return ContextCompat.getColor(view.getContext(), textColorId);
    }


}
