/*
 * RecyclerView adapter that shows two sections, booked options and available options, each with a
 * header followed by either its items or one empty-state row. buildEntryTypes flattens both lists
 * into an array of row kinds, whose ordinals serve as view types, and itemCount mirrors its
 * length. The setters replace a list and call notifyDataSetChanged, and the registered
 * EntryTypesObserver reacts to that by rebuilding the array, so later count and type lookups
 * reflect the new lists. Binding maps a row position back to a list index by subtracting the first
 * position of its kind, and clicks hand the option to the listener.
 */
package de.talvovio.meincongstar.features.options.classic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.domain.AvailableOption;
import de.talvovio.meincongstar.shared.domain.BookedOption;
import de.talvovio.meincongstar.shared.domain.Contract;
import de.talvovio.meincongstar.shared.domain.Option;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.util.ViewClickListener;

import de.talvovio.meincongstar.core.tracking.Tracking;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OptionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the booked or available option behind a clicked row.
     */
    private final OptionClickListener listener;
    private final Context context;
    /**
     * Passed through unchanged to each AvailableOptionItemViewModel.
     */
    private final Tracking formatter;
    private final Contract contract;
    /**
     * One entry per adapter position, rebuilt as a whole by buildEntryTypes.
     */
    private OptionListEntryTypes[] entryTypes;
    /**
     * Always equals entryTypes.length once buildEntryTypes has run.
     */
    private int itemCount;
    private List<AvailableOption> availableOptions = Collections.emptyList();
    private List<BookedOption> bookedOptions = Collections.emptyList();

    public OptionsListAdapter(
            OptionClickListener optionClickListener,
            Context context,
            Tracking formatter,
            Contract contract
    ) {
        // Field initializers have already set both lists to empty, so the first layout has four
        // rows: header, empty, header, empty.
        buildEntryTypes();
        // Only onChanged is overridden, so only full data-set notifications rebuild the rows;
        // range notifications leave entryTypes stale.
        registerAdapterDataObserver(new EntryTypesObserver());
        listener = optionClickListener;
        this.context = context;
        this.formatter = formatter;
        this.contract = contract;
    }

    private void onBookedOptionClicked(BookedOption bookedOption, View v) {
        listener.onOptionClicked(bookedOption);
    }

    private void onAvailableOptionClicked(AvailableOption availableOption, View v) {
        listener.onOptionClicked(availableOption);
    }

    /**
     * Example: 2 booked and 0 available gives 2 + 1 + 2 = 5 rows, laid out as BOOKED_LABEL,
     * BOOKED_ITEM, BOOKED_ITEM, AVAILABLE_LABEL, AVAILABLE_EMPTY.
     */
    private void buildEntryTypes() {
        // An empty list still takes one row for its empty-state message.
        final int bookedOptionItemCount = bookedOptions.isEmpty() ? 1 : bookedOptions.size();
        final int availableOptionItemCount = availableOptions.isEmpty() ? 1 : availableOptions.size();
        // The extra 2 are the two section headers.
        itemCount = bookedOptionItemCount + availableOptionItemCount + 2;
        entryTypes = new OptionListEntryTypes[itemCount];

        entryTypes[0] = OptionListEntryTypes.BOOKED_LABEL_TYPE;

        int index = 1;
        if (bookedOptions.isEmpty()) {
            entryTypes[index++] = OptionListEntryTypes.BOOKED_EMPTY_LABEL_TYPE;
        } else {
            // Arrays.fill excludes its end index, so exactly bookedOptions.size() slots are
            // filled.
            Arrays.fill(entryTypes, index, index + bookedOptions.size(), OptionListEntryTypes.BOOKED_ITEM_TYPE);
            index+= bookedOptions.size();
        }

        entryTypes[index++] = OptionListEntryTypes.AVAILABLE_LABEL_TYPE;
        if (availableOptions.isEmpty()) {
            entryTypes[index++] = OptionListEntryTypes.AVAILABLE_EMPTY_LABEL_TYPE;
        } else {
            // Index is not advanced here because this run ends the array.
            Arrays.fill(entryTypes, index, index + availableOptions.size(), OptionListEntryTypes.AVAILABLE_ITEM_TYPE);
        }
    }

    /**
     * Returns the first position whose kind has the given ordinal, or -1. Items of one kind are
     * contiguous, so position minus this start gives the list index.
     */
    private int indexOfEntryType(int type) {
        for (int index = 0; index < entryTypes.length; index++) {
            if (entryTypes[index].ordinal() == type) {
                return index;
            }
        }

        return -1;
    }

    /**
     * The list is kept by reference and must not be null, because buildEntryTypes calls isEmpty on
     * it.
     */
    public void setAvailableOptions(List<AvailableOption> availableOptions) {
        this.availableOptions = availableOptions;
        // Rebuilding happens in EntryTypesObserver, not here.
        notifyDataSetChanged();
    }

    public void setBookedOptions(List<BookedOption> bookedOptions) {
        this.bookedOptions = bookedOptions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the view type, and onCreateViewHolder turns it back into a kind through
        // values().
        return entryTypes[position].ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int rawPosition) {
        int position = holder.getAdapterPosition();
        OptionListEntryTypes type = entryTypes[position];
        // True for the last entry of a run of entries of the same type; its divider gets hidden
        final boolean itemsLeftOfType = position == getItemCount() - 1 || type != entryTypes[position + 1];

        // Header and empty-state rows are fully set up when their holders are created, so they
        // need no binding.
        switch (type) {
            case BOOKED_ITEM_TYPE: {
                // Example: with 2 booked options the items sit at positions 1 and 2, so startIndex
                // is 1 and position 2 binds bookedOptions.get(1).
                final int startIndex = indexOfEntryType(OptionListEntryTypes.BOOKED_ITEM_TYPE.ordinal());
                holder.itemView.findViewById(R.id.divider).setVisibility(itemsLeftOfType ? View.INVISIBLE : View.VISIBLE);
                BookedOption bookedOption = bookedOptions.get(position - startIndex);
                // The lambda captures this bind's option, and rebinding a recycled view replaces
                // the listener.
                holder.itemView.setOnClickListener(new ViewClickListener(view -> {
                    onBookedOptionClicked(bookedOption, view);
                }));
                ((BookedOptionItemView) holder.itemView).bind(bookedOption);
                break;
            }
            case AVAILABLE_ITEM_TYPE: {
                // Example: with 1 booked option the rows are label 0, item 1, label 2, so
                // available items start at 3 and position 4 binds availableOptions.get(1).
                final int startIndex = indexOfEntryType(OptionListEntryTypes.AVAILABLE_ITEM_TYPE.ordinal());
                holder.itemView.findViewById(R.id.divider).setVisibility(itemsLeftOfType ? View.INVISIBLE : View.VISIBLE);
                AvailableOption availableOption = availableOptions.get(position - startIndex);
                holder.itemView.setOnClickListener(new ViewClickListener(view -> {
                    onAvailableOptionClicked(availableOption, view);
                }));
                // A new view model is built on every bind from the current option.
                AvailableOptionItemViewModel viewModel = new AvailableOptionItemViewModel(availableOption, context, formatter, contract);
                ((AvailableOptionItemView) holder.itemView).setViewModel(viewModel);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // An out-of-range viewType throws from the values() lookup itself.
        switch (OptionListEntryTypes.values()[viewType]) {
            case BOOKED_ITEM_TYPE:
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated view.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_booked_option, parent, false)) {
                };
            case BOOKED_LABEL_TYPE:
                // Both headers use the same layout and differ only in the title string resource.
                return new HeaderViewHolder((LinearLayout) inflater.inflate(R.layout.options_header, parent, false), R.string.options_active);
            case BOOKED_EMPTY_LABEL_TYPE:
                return new EmptyStateViewHolder((InfoTextView) inflater.inflate(R.layout.options_empty_info, parent, false), R.string.options_list_empty);
            case AVAILABLE_ITEM_TYPE:
                return new RecyclerView.ViewHolder(new AvailableOptionItemView(parent.getContext())) {
                };
            case AVAILABLE_LABEL_TYPE:
                return new HeaderViewHolder((LinearLayout) inflater.inflate(R.layout.options_header, parent, false), R.string.options_available);
            case AVAILABLE_EMPTY_LABEL_TYPE:
                return new EmptyStateViewHolder((InfoTextView) inflater.inflate(R.layout.options_empty_info, parent, false), R.string.available_options_list_empty);
            default:
                throw new IllegalArgumentException("int value: " + viewType + " not an item of OptionListEntryTypes");
        }
    }

    /**
     * Receives either a BookedOption or an AvailableOption through their common Option type.
     */
    public interface OptionClickListener {
        void onOptionClicked(Option option);
    }

    /**
     * Constant order defines the view type ids used by getItemViewType and onCreateViewHolder.
     */
    enum OptionListEntryTypes {
        BOOKED_LABEL_TYPE,
        BOOKED_EMPTY_LABEL_TYPE,
        BOOKED_ITEM_TYPE,
        AVAILABLE_LABEL_TYPE,
        AVAILABLE_EMPTY_LABEL_TYPE,
        AVAILABLE_ITEM_TYPE
    }

    private class EntryTypesObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // Rebuilds the row kinds and count for the lists the setters just stored.
            buildEntryTypes();
            super.onChanged();
        }
    }

    /**
     * The message is set once at creation, since onBindViewHolder skips empty-state rows.
     */
    private final class EmptyStateViewHolder extends RecyclerView.ViewHolder {
        EmptyStateViewHolder(InfoTextView infoTextView, int messageResId) {
            super(infoTextView);
            infoTextView.setText(messageResId);
        }
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Title is a string resource id written into the options_header_text child view.
         */
        HeaderViewHolder(LinearLayout headerView, int title) {
            super(headerView);
            TextView headerTextView = headerView.findViewById(R.id.options_header_text);
            headerTextView.setText(title);
        }
    }
}
