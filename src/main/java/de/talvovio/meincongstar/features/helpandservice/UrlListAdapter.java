/*
 * Feeds a RecyclerView a list of UrlItem rows, each shown as a UrlItemView with the item's title
 * and a leaving-app marker when it carries a URL. The caller replaces the whole list through
 * setItems, which redraws every row. View holders are built with fixed padding and margins, and a
 * tap reports the item at the holder's current adapter position to the listener given in the
 * constructor.
 */
package de.talvovio.meincongstar.features.helpandservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.UrlItemView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UrlListAdapter extends RecyclerView.Adapter {

    private final OnUrlItemClickListener clickListener;
    /**
     * Starts empty, so the item count is zero until setItems is called.
     */
    private List<UrlItem> items = Collections.emptyList();

    public UrlListAdapter(OnUrlItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItems(List<UrlItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @SuppressFBWarnings
    @NotNull
    @Override
    public UrlViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself.
        UrlItemView urlItemView = (UrlItemView) LayoutInflater.from(context)
                .inflate(R.layout.list_item_url, parent, false);

        // set padding per item and margins around the item's name
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) urlItemView.getNameView().getLayoutParams();
        int itemPadding = getDimensionPixelSize(urlItemView, R.dimen.service_item_vertical_margin);
        int textMarginRight = getDimensionPixelSize(urlItemView, R.dimen.activity_horizontal_margin);
        // setMargins takes left, top, right and bottom in that order, so textMarginRight becomes
        // the left margin and itemPadding goes above and below the name.
        params.setMargins(textMarginRight, itemPadding, 0, itemPadding);
        int viewPadding = getDimensionPixelSize(urlItemView, R.dimen.service_legal_item_padding);
        urlItemView.setPadding(viewPadding, viewPadding, viewPadding, viewPadding);

        return new UrlViewHolder(urlItemView);
    }

    private int getDimensionPixelSize(View view, int dimenRes) {
        return view.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        final UrlViewHolder uvh = (UrlViewHolder) holder;
        final UrlItem item = items.get(position);
        uvh.bind(item.getTitleRes(), item.getUrlRes());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    public interface OnUrlItemClickListener {
        void onItemClick(View view, UrlItem item);
    }

    public final class UrlViewHolder extends RecyclerView.ViewHolder {

        private final UrlItemView urlItemView;

        UrlViewHolder(UrlItemView urlItemView) {
            super(urlItemView);
            this.urlItemView = urlItemView;
            this.urlItemView.setOnClickListener(v -> onItemClicked(urlItemView, v));
        }

        private void onItemClicked(UrlItemView urlItemView, View v) {
            // Looks the item up at click time, so the listener gets the item now at this row
            // rather than the one it was bound with.
            clickListener.onItemClick(urlItemView, items.get(getAdapterPosition()));
        }

        public void bind(@StringRes int name, @StringRes int url) {
            urlItemView.setName(name);
            // Any url other than -1 shows the leaving-app marker; -1 hides it.
            urlItemView.setLeavingAppVisible(url != -1);
        }
    }
}
