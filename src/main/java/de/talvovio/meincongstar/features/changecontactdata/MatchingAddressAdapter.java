/*
 * Feeds the suggested addresses to a RecyclerView, one row per entry, and reports a tapped row to
 * a listener. Each holder gets its click handler once, when it is created, and remembers the
 * address from its latest bind. A recycled row therefore reports the address it currently shows.
 * The list is used as given, so its size at each call decides the row count.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.R;

import java.util.List;

public class MatchingAddressAdapter extends RecyclerView.Adapter<MatchingAddressAdapter.AddressViewHolder> {

    final AddressClickListener clickListener;
    final List<MatchingAddress> addresses;

    public MatchingAddressAdapter(List<MatchingAddress> addresses, AddressClickListener clickListener) {
        this.clickListener = clickListener;
        this.addresses = addresses;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_addresscheck, parent, false);
        return new AddressViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.bind(addresses.get(position));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they stay tied to an address only while the list is
        // unchanged.
        return position;
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {

        /**
         * Updated on every bind and read at click time. It is null until the first bind.
         */
        MatchingAddress address;

        public AddressViewHolder(View itemView, final AddressClickListener clickListener) {
            super(itemView);
            // One listener per holder rather than per bind. It reads the address field only when
            // the row is clicked.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onAddressClick(address);
                }
            });
        }

        public void bind(MatchingAddress address) {
            this.address = address;
            TextView street = itemView.findViewById(R.id.matching_address_street);
            Resources resources = this.itemView.getResources();
            // Uses the same patterns as the activity's original-input row: street and house number
            // on one line, zip and city on the other.
            street.setText(resources.getString(R.string.address_check_street_pattern, address.getStreet(), address.getHouseNumber()));

            TextView city = this.itemView.findViewById(R.id.matching_address_city);
            city.setText(resources.getString(R.string.address_check_city_pattern, address.getZip(), address.getCity()));
        }

    }

    /**
     * Implemented by the activity to turn a tapped row into its result.
     */
    public interface AddressClickListener {
        void onAddressClick(MatchingAddress address);
    }
}
