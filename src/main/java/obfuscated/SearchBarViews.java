/*
 * Static lookups over the direct children of a SearchBar or MaterialToolbar. They find the first
 * ActionMenuView, the ImageButton showing the current navigation icon, and every TextView whose
 * text equals a given title, and a comparator orders views by their top edge. Only direct children
 * are scanned, never nested descendants. A lookup that finds nothing returns null or an empty
 * list.
 */
package obfuscated;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.Comparator;

@HelperClass
public class SearchBarViews {

    private SearchBarViews() {
        // Private constructor
    }

    /**
     * Returns the first ActionMenuView in child order, or null if there is none.
     */
    public static ActionMenuView findActionMenuView(SearchBar searchBar) {
        for (int i = 0; i < searchBar.getChildCount(); i++) {
            View child = searchBar.getChildAt(i);
            if (child instanceof ActionMenuView) {
                return (ActionMenuView) child;
            }
        }
        return null;
    }

    /**
     * Matches by drawable identity (==), not equality, so a button is found only while it holds
     * the exact Drawable the bar reports. Returns null when no icon is set.
     */
    public static ImageButton findNavigationButton(SearchBar searchBar) {
        Drawable navigationIcon = searchBar.getNavigationIcon();
        if (navigationIcon != null) {
            for (int i = 0; i < searchBar.getChildCount(); i++) {
                View child = searchBar.getChildAt(i);
                if ((child instanceof ImageButton) && ((ImageButton) child).getDrawable() == navigationIcon) {
                    return (ImageButton) child;
                }
            }
        }
        return null;
    }

    // Top to bottom order
    public static final Comparator<View> topComparator = new Comparator<View>() {
        @Override
        public final int compare(View view1, View view2) {
            // Subtracts the top coordinates, so a negative result means view1 sits higher. For
            // example, tops of 10 and 30 give -20.
            return view1.getTop() - view2.getTop();
        }
    };

    /**
     * Collects every matching direct child in child order. TextUtils.equals compares character
     * content, so styled text matches a plain title that has the same characters.
     */
    public static ArrayList<TextView> findTextViews(
            MaterialToolbar searchBar,
            CharSequence title) {
        ArrayList<TextView> children = new ArrayList<>();
        for (int i = 0; i < searchBar.getChildCount(); i++) {
            View child = searchBar.getChildAt(i);
            if ((child instanceof TextView) && TextUtils.equals(((TextView) child).getText(), title)) {
                children.add((TextView) child);
            }
        }

        return children;
    }
}
