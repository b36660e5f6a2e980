package de.talvovio.meincongstar.shared.ui.misc;

import com.google.android.material.tabs.TabLayout;

import rx.functions.Action1;

/**
 * Runs the action for callbacks a and c; callback b stays a no-op.
 */
public class TabChangedAdapter extends OnTabSelectedAdapter {
  private final Action1<TabLayout.Tab> action;

  public TabChangedAdapter(Action1<TabLayout.Tab> action) {
    this.action = action;
  }

  @Override
  public void a(TabLayout.Tab tab) {
    action.call(tab);
  }

  @Override
  public void c(TabLayout.Tab tab) {
    action.call(tab);
  }
}
