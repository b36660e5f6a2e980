/*
 * ListAdapter that builds each row by inflating the feedback list item layout into the parent
 * list, with one view type and every row enabled. Observer registration does nothing, so a list
 * attached to it receives no change notifications.
 */
package obfuscated;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import de.talvovio.meincongstar.R;

public class FeedbackListAdapter implements ListAdapter {

    @Override
    public final boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public final boolean isEnabled(int position) {
        return true;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final Object getItem(int position) {
        throw null;
    }

    /**
     * Ids equal positions, so an item's id changes when it moves, which matches hasStableIds
     * returning false.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    /**
     * A fresh view is inflated on every call and convertView is not used; attachToRoot is false,
     * so the parent list, not the inflater, adds the returned row.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback_list_item, parent, false);

        TextView contentView = view.findViewById(R.id.feedback_list_item_content);
        throw null;
    }
}
