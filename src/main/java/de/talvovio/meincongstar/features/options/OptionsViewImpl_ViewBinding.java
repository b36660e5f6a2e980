/*
 * ButterKnife binding for OptionsViewImpl. The constructor looks up the toolbar, pager, tab layout
 * and mixer stub by id in the source view and assigns them to the target's fields, and unbind
 * clears them again.
 */
package de.talvovio.meincongstar.features.options;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.talvovio.meincongstar.R;

public class OptionsViewImpl_ViewBinding<T extends OptionsViewImpl> implements Unbinder {

  protected T target;

  public OptionsViewImpl_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view is of another type, naming
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.options_toolbar, "field 'toolbar'", Toolbar.class);
    target.optionsViewPager = Utils.findRequiredViewAsType(source, R.id.options_viewpager, "field 'optionsViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.options_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewStubMixer = Utils.findRequiredViewAsType(source, R.id.vs_mixer, "field 'viewStubMixer'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    this.target = null;

    target.toolbar = null;
    target.optionsViewPager = null;
    target.tabLayout = null;
    target.viewStubMixer = null;
  }
}
