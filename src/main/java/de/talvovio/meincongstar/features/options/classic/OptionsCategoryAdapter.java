/*
 * Pages the option groups for a ViewPager. Each page inflates an options category view and tells
 * it to load its group type, and destroyed pages are removed from the container. setGroups
 * replaces the list. Because getItemPosition reports every page as gone, all pages are then
 * rebuilt.
 */
package de.talvovio.meincongstar.features.options.classic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.database.OptionGroupContent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

public class OptionsCategoryAdapter extends PagerAdapter {

    protected final Context context;

    protected List<OptionGroupContent> options;

    @Override
    @SuppressFBWarnings
    public @NonNull Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast requires the root of options_category to be an OptionsCategoryViewImpl.
        // loadGroup attaches the presenter and starts loading before the page is added.
        OptionsCategoryViewImpl optionsCategoryViewImpl = (OptionsCategoryViewImpl) LayoutInflater.from(context).inflate(R.layout.options_category, container, false);
        OptionGroupType optionGroupType = this.options.get(position).getGroupType();
        optionsCategoryViewImpl.loadGroup(optionGroupType);
        container.addView(optionsCategoryViewImpl);
        return optionsCategoryViewImpl;
    }

    public OptionsCategoryAdapter(Context context) {
        this.context = context;
        // Starts empty, so getCount returns 0 until setGroups is called.
        options = Collections.emptyList();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    public void setGroups(List<OptionGroupContent> groups) {
        // The list is stored as given, not copied, and getCount reads its size directly.
        this.options = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
