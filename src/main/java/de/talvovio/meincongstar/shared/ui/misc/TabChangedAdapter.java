package de.talvovio.meincongstar.shared.ui.misc;

import com.google.android.material.tabs.TabLayout;

import rx.functions.Action1;

/**
 * Runs the action when a tab is selected or reselected; unselecting stays a no-op.
 */
public class TabChangedAdapter extends OnTabSelectedAdapter {
  private final Action1<TabLayout.Tab> action;

  public TabChangedAdapter(Action1<TabLayout.Tab> action) {
    this.action = action;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    action.call(tab);
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    action.call(tab);
  }
}
