/*
 * Extends ViewAnimator so a child can be shown by its view id instead of its index.
 * setDisplayedChildId scans the children in order and shows the first one whose id matches.
 */
package de.talvovio.meincongstar.shared.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

public class BetterViewAnimator extends ViewAnimator {
  public int getDisplayedChildId() {
    return getChildAt(getDisplayedChild()).getId();
  }

  public void setDisplayedChildId(int id) {
    // If the requested child is already shown, this skips both the scan and the setDisplayedChild
    // call.
    if (getDisplayedChildId() == id) {
      return;
    }
    final int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = getChildAt(i);

      if (child.getId() == id) {
        setDisplayedChild(i);
        return;
      }
    }

    // This is reached only when no child has the id. getResourceEntryName throws NotFoundException
    // if the id is not a resource.
    String message = "No view with name " + getResources().getResourceEntryName(id);

    throw new IllegalArgumentException(message);
  }

  protected BetterViewAnimator() {
    super(null);
  }

  public BetterViewAnimator(Context context) {
    super(context);
  }

  public BetterViewAnimator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
