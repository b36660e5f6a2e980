/*
 * A BaseAdapter for an Android list widget whose rows are TextViews; both getView and
 * getDropDownView reuse a given convertView or create a new TextView.
 */
package obfuscated;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

@Keep2
class StubAdapter<T> extends BaseAdapter {
    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        if (view == null) {
            textView = new TextView(null);
        } else {
            // A non-null convertView must be a TextView, or this cast throws ClassCastException.
            textView = (TextView) view;
        }
        throw null;
    }

    @Override
    public final Object getItem(int i) {
        throw null;
    }

    @Override
    public final long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        if (view == null) {
            textView = new TextView(null);
        } else {
            textView = (TextView) view;
        }
        throw null;
    }
}
