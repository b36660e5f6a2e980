/*
 * Options screen layout that the presenter switches between two layouts: a tab bar over a
 * ViewPager of option categories, and an inflatable mixer stub. The constructor injects the
 * presenter and activity, onFinishInflate binds the child views and attaches the presenter, and
 * onDetachedFromWindow detaches it. Tab selection moves the pager through TabChangedAdapter, and
 * page changes record a tracking event for each group type.
 */
package de.talvovio.meincongstar.features.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.features.options.classic.OptionsCategoryAdapter;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.database.OptionGroupContent;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.TrackedViews;
import de.talvovio.meincongstar.shared.ui.misc.TabChangedAdapter;
import de.talvovio.meincongstar.shared.util.PageChangeListener;

import java.util.List;

import javax.inject.Inject;

public class OptionsViewImpl extends LinearLayout implements OptionsView {

    @Inject
    OptionsPresenter presenter;

    @Inject
    BaseActivity activity;

    @BindView(R.id.options_viewpager)
    ViewPager optionsViewPager;

    @BindView(R.id.options_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.options_toolbar)
    Toolbar toolbar;

    @BindView(R.id.vs_mixer)
    ViewStub viewStubMixer;


    private TabChangedAdapter tabChangedAdapter;

    private OptionsCategoryAdapter categoryAdapter;

    private PageChangeListener pageChangeListener;

    public OptionsViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor has no injector, so injection is skipped in edit mode.
        if (!isInEditMode()) {
            Injector.fromContext(context).inject(this);
        }

        tabChangedAdapter = new TabChangedAdapter(this::onTabSelected);
    }

    private void onTabSelected(TabLayout.Tab tab) {
        // Reads the position from the TabLayout rather than from the tab passed in, and moves the
        // pager to the page with that index.
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        optionsViewPager.setCurrentItem(selectedTabPosition);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding comes before presenter.attach, so the toolbar, tabs and pager are set before the
        // presenter calls back into this view.
        ButterKnife.bind(this);
        presenter.attach(this);
        categoryAdapter = new OptionsCategoryAdapter(getContext());
        // Keeps up to four pages on each side of the current one alive, so switching between group
        // tabs does not rebuild them.
        optionsViewPager.setOffscreenPageLimit(4);
        optionsViewPager.setAdapter(categoryAdapter);
    }

    @Override() protected void onDetachedFromWindow() {
        presenter.detach();
        super.onDetachedFromWindow();
    }

    @Override
    public void setUpTabs(List<OptionGroupContent> groups) {
        tabLayout.b(tabChangedAdapter);
        // getSelectedTabPosition gives -1 when no tab is selected, as on the first call, and then
        // no type is restored.
        final int lastTabPosition = tabLayout.getSelectedTabPosition();
        int amountTabs = lastTabPosition;
        OptionGroupType typeToRestore = null;
        if (amountTabs >= 0) {
            typeToRestore = (OptionGroupType) tabLayout.a(lastTabPosition).a();
        }
        tabLayout.c();
        TabLayout.Tab tabToSelect = null;
        for (OptionGroupContent content : groups) {
            TabLayout.Tab tab = tabLayout.a();
            OptionGroupType type = content.getGroupType();
            tab.a(type);
            int groupTypeLabelRes = type.getLabel();
            // A label of -1 means the group type has no string resource, so the content's own name
            // is used instead.
            String groupName = groupTypeLabelRes == -1 ? content.getName() : getContext().getString(groupTypeLabelRes);
            tab.a(groupName);
            // The first tab is the default, replaced by any tab whose type matches the old
            // selection. For example, an old SMS selection with groups DATA, SMS, MUSIC selects
            // SMS, while an old MUSIC selection with groups DATA, SMS keeps DATA.
            if (tabToSelect == null || typeToRestore == type) {
                tabToSelect = tab;
            }
            tabLayout.a(tab);
        }
        tabLayout.a(tabChangedAdapter);
        setAdapterGroups(groups);
        // tabToSelect is null only when groups is empty.
        if (tabToSelect != null) {
            tabToSelect.f();
        }

        initPageListener();
    }

    private void initPageListener() {
        // The listener is created once and later setUpTabs calls reuse it, so onPageSelected(0)
        // records the first-page event only on the first tab setup.
        if (pageChangeListener == null) {
            pageChangeListener = new PageChangeListener(tabLayout) {
                @Override public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    OptionsViewImpl.this.onPageSelected(position);
                }
            };
            onPageSelected(0);
            optionsViewPager.a(pageChangeListener);
        }
    }

    private void onPageSelected(int position) {
        TabLayout.Tab tab = tabLayout.a(position);
        // A position with no tab records no event; the tab's stored value must be an
        // OptionGroupType for the cast to hold.
        if (tab != null) {
            trackTab((OptionGroupType) tab.a());
        }
    }

    private void setAdapterGroups(List<OptionGroupContent> groups) {
        categoryAdapter.setGroups(groups);
    }

    @Override
    public void showMixerView() {
        activity.trackViews(TrackedViews.OPTIONS_MIXER_VIEW);
        // A ViewStub inflates its layout the first time it is made visible, so the mixer is built
        // on first use. The tab bar and pager are only hidden, so showTabView can bring them back.
        optionsViewPager.setVisibility(GONE);
        tabLayout.setVisibility(GONE);
        viewStubMixer.setVisibility(VISIBLE);
    }

    @Override public void setTitle(String name) {
        toolbar.setTitle(name);
    }

    @Override public void setTitle(@StringRes int resId) {
        toolbar.setTitle(resId);
    }

    @Override
    public void showTabView() {
        activity.trackViews(TrackedViews.OPTIONS_VIEW);
        tabLayout.setVisibility(VISIBLE);
        optionsViewPager.setVisibility(VISIBLE);
        viewStubMixer.setVisibility(GONE);
    }

    @Override
    public void close() {
        tabLayout.b(tabChangedAdapter);
        activity.finish();
    }

    public void trackTab(OptionGroupType groupType) {
        // Group types without a case record no event.
        switch (groupType) {
            case DATA:
                activity.trackEvent(TrackedEvents.tapOptionsData);
                break;
            case SMS:
                activity.trackEvent(TrackedEvents.tapOptionsMessage);
                break;
            case TELEPHONY:
                activity.trackEvent(TrackedEvents.tapOptionsPhone);
                break;
            case TALVOVIO_TO_TALVOVIO:
                activity.trackEvent(TrackedEvents.tapOptionsC2C);
                break;
            case MUSIC:
                activity.trackEvent(TrackedEvents.tapOptionsMusic);
                break;
            case POSTPAID_LIMIT_OPTIONS:
                activity.trackEvent(TrackedEvents.tapOptionsFairFlat);
                break;
            case TELEPHONY_AND_SMS:
                activity.trackEvent(TrackedEvents.tapOptionsPhoneAndMessage);
                break;
        }
    }
}
