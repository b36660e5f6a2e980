/*
 * Gives every TabLayout.OnTabSelectedListener callback an empty body, so subclasses override only
 * the tab events they need.
 */
package de.talvovio.meincongstar.shared.ui.misc;

import com.google.android.material.tabs.TabLayout;

public abstract class OnTabSelectedAdapter implements TabLayout.OnTabSelectedListener {
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // no-op
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    // no-op
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    // no-op
  }
}
