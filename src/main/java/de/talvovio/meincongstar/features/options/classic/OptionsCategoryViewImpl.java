/*
 * Shows one option category as a vertical RecyclerView list and acts as its view, item-click
 * listener and footnote listener. Construction injects the presenter and creates the list adapter,
 * and inflation binds the RecyclerView. loadGroup attaches the presenter and asks it for the
 * group's options, whose lists go to the adapter. An item click starts checkout for an available
 * option or opens the detail activity for a booked one. Detaching from the window detaches the
 * presenter.
 */
package de.talvovio.meincongstar.features.options.classic;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.options.checkout.CheckoutData;
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.features.options.mars.OptionHolder;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.database.AvailableOption;
import de.talvovio.meincongstar.shared.database.BookedOption;
import de.talvovio.meincongstar.shared.database.Footnote;
import de.talvovio.meincongstar.shared.tracking.TrackedViews;
import de.talvovio.meincongstar.shared.ui.dialogs.FullscreenDialog;

import java.util.List;

import javax.inject.Inject;

public class OptionsCategoryViewImpl extends LinearLayout implements OptionsCategoryView,
        OptionsListAdapter.OptionsClickListener,
        OptionsListAdapter.ShowFootnotesListener {

    private OptionsListAdapter listAdapter;

    @Inject OptionsCategoryPresenter presenter;

    @BindView(R.id.options_category_list_view) RecyclerView optionsListView;

    public OptionsCategoryViewImpl(Context context) {
        super(context);
    }

    public OptionsCategoryViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsCategoryViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped in the layout editor, where injection does not run, so presenter stays null
        // there.
        if(!isInEditMode()) Injector.fromContext(context).inject(this);
        // The cast requires this view to be created with a FragmentActivity as its context.
        listAdapter = new OptionsListAdapter(this, this, (FragmentActivity) getContext());
    }

    @Override
    protected void onFinishInflate() {
        // Binding must come before the list setup, because ButterKnife fills optionsListView only
        // here.
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        optionsListView.setLayoutManager(manager);
        optionsListView.setAdapter(listAdapter);

        super.onFinishInflate();
    }

    @Override
    public void showBookedOptions(List<BookedOption> bookedOptions) {
        listAdapter.setBookedOptions(bookedOptions);
    }

    @Override
    public void showAvailableOptions(List<AvailableOption> availableOptions) {
        listAdapter.setAvailableOptions(availableOptions);
    }

    public void loadGroup(OptionGroupType groupType) {
        // Attaching comes first because the presenter's subscribers write to its view.
        presenter.attach(this);
        presenter.loadOptions(groupType);
    }

    @Override
    public void onOptionClicked(OptionHolder item) {
        // Items that are neither available nor booked options are ignored.
        if (item instanceof AvailableOption) {
            presenter.bookOption((AvailableOption) item);
        } else if (item instanceof BookedOption) {
            Intent intent = new Intent(getContext(), BookedOptionDetailActivity.class);
            // Passed as an int, so parseInt throws for a non-numeric id string.
            intent.putExtra("optionId", Integer.parseInt(item.getOption().getId()));
            // The cast requires the group type to implement Parcelable.
            intent.putExtra("optionGroupType", (Parcelable) item.getOption().getGroupType());
            getContext().startActivity(intent);
        }
    }

    @Override
    public void showFootnotes(List<Footnote> footnotes) {
        // For footnotes A and B this builds <h3>A title</h3>A description<h3>B title</h3>B
        // description, and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (Footnote footnote : footnotes) {
            builder.append("<h3>");
            builder.append(footnote.getTitle());
            builder.append("</h3>");
            builder.append(footnote.getDescription());
        }

        Intent intent = new Intent(getContext(), FullscreenDialog.class);
        intent.putExtra("fullscreen dialog title", getContext().getString(R.string.footnotes_title));
        intent.putExtra("fullscreen dialog content", builder.toString());
        intent.putExtra("fullscreen dialog tracked view", TrackedViews.PRODUCT_CHANGE_FOOTNOTE_VIEW);
        getContext().startActivity(intent);
    }

    @Override
    public void showCheckout(CheckoutData checkoutData) {
        final Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        // Putting CheckoutData as an extra requires it to be Serializable or Parcelable for an
        // Intent overload to accept it.
        intent.putExtra("checkoutData", checkoutData);
        getContext().startActivity(intent);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching before the superclass call ends the presenter's link to this view when the
        // page leaves the window.
        presenter.detach();
        super.onDetachedFromWindow();
    }
}
