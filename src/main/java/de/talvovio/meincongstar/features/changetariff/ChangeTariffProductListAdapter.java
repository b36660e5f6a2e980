package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic pager: each item's runtime class selects the registered inflater that draws it.
 */
public class ChangeTariffProductListAdapter extends PagerAdapter {

    private Map<Class<?>, ChangeTariffBucketViewInflater> inflaters = new HashMap<>();
    private List<?> items;
    private Context context;

    /**
     * Creates a paging view content provider which renders the given buckets
     *
     * @param context context to inflate items
     * @param items   items to be inflated
     */
    public ChangeTariffProductListAdapter(final Context context, final List<?> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Registers an inflater which is able to draw the bucket
     *
     * @param inflater helper which finds the view for the bucket
     */
    public void registerInflater(final ChangeTariffBucketViewInflater inflater) {
        // Only one inflater is kept per bucket class; registering another for the same class
        // replaces the first.
        inflaters.put(inflater.getBucketClass(), inflater);
    }

    @Override
    public Object instantiateItem(final ViewGroup collection, final int position) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final Object item = items.get(position);
        // An item whose exact class has no registered inflater causes a NullPointerException,
        // because subclasses are not matched.
        inflaters.get(item.getClass())
                .inflate(layoutInflater, collection, item)
                .setTag(item);

        return item;
    }

    @Override
    public void destroyItem(final ViewGroup collection, final int position, final Object view) {
        collection.removeView(collection.findViewWithTag(view));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Views without a tag are never treated as pages.
        return view.getTag() != null && view.getTag().equals(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final Object item = items.get(position);
        return inflaters.get(item.getClass())
                .getTitle(context, item);
    }

    /**
     * set items to paging view
     *
     * @param items new item list
     */
    public void setItems(List<?> items) {
        this.items = items;
        // Pages are re-evaluated through getItemPosition, so items that are no longer present are
        // destroyed.
        notifyDataSetChanged();
    }

    /**
     * items in paging view
     *
     * @return current item list
     */
    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(object);
        return (index == -1) ? POSITION_NONE : index;
    }

    /** {@link #registerInflater} under ChangeTariffActivity's name. */
    public void addViewInflater(final ChangeTariffBucketViewInflater inflater) {
        registerInflater(inflater);
    }

    /** {@link #setItems} under ChangeTariffActivity's name. */
    public void updateItems(List<?> items) {
        setItems(items);
    }
}
