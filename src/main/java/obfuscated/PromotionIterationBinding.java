/*
 * Binds a promotion row: the eight views found by mapBindings go to the superclass, and their tags
 * are cleared. A dirty-bit mask records what must be rebound. setVariable stores the item and sets
 * bit 1, and the constructor sets bit 2. executeBindings reads and clears the mask under the
 * object's lock. Either bit refreshes the price texts, colours, visibilities and the nested list.
 * Bit 2 also installs the footnote click listener.
 */
package obfuscated;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PromotionIterationBinding
		extends PromotionIterationViewBinding
		implements ClickCallback.Listener
{
	/**
	 * Bit 1 marks a new item and bit 2 the first pass; the constructor replaces this -1 with 2
	 * before any binding runs.
	 */
	public long dirtyFlags = -1L;
	public final ClickCallback callback;

	public PromotionIterationBinding(BindingComponent bindingComponent, View root)
	{
		// mapBindings collects 8 views from root, in the index order that the private
		// constructor's casts expect.
		this(bindingComponent, root, DataBindingBase.mapBindings(root, 8, null));
	}

	private PromotionIterationBinding(BindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[6],
				(TextView) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[7], (TextView) bindings[5],
				(TextView) bindings[1]);
		// Tags are cleared on every bound view before the root is tagged.
		rootLayout.setTag(null);
		intervalPriceText.setTag(null);
		footnoteIcon.setTag(null);
		labelText.setTag(null);
		detailText.setTag(null);
		iterationList.setTag(null);
		originalPriceText.setTag(null);
		hintText.setTag(null);
		setRootTag(root);
		callback = new ClickCallback();
		// Setting only bit 2 makes the first pass bind content and also attach the click listener.
		synchronized (this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings()
	{
		long dirtyFlags;
		// The mask is read and zeroed under the lock, so changes made while this pass runs set
		// fresh bits for a later pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		PromotionIterationItem item = this.item;
		// Masking with 3 means either a new item (bit 1) or the first pass (bit 2) rebinds the
		// content.
		long itemFlags = 3L & dirtyFlags;
		int visible = 0;
		SpannableStringBuilder originalPrice;
		SpannableStringBuilder recurringPrice;
		int itemLayout;
		if (itemFlags != 0L) {
			if (item != null) {
				throw null;
			}
			Context context = rootView.getContext();
			Object[] originalPriceArgs = {null};
			SpannedStrings spannedStrings = SpannedStrings.INSTANCE;
			Intrinsics.checkNotNullParameter(context, "context");
			Resources resources = context.getResources();
			Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
			// Both price strings are formatted from resources with a single null argument.
			originalPrice = SpannedStrings.format(resources, R.string.original_price, Arrays.copyOf(originalPriceArgs, 1));
			Context context1 = rootView.getContext();
			Object[] recurringPriceArgs = {null};
			Intrinsics.checkNotNullParameter(context1, "context");
			Resources resources1 = context1.getResources();
			Intrinsics.checkNotNullExpressionValue(resources1, "getResources(...)");
			recurringPrice = SpannedStrings.format(resources1, R.string.euros_per_interval, Arrays.copyOf(recurringPriceArgs, 1));
			// The nested list's row layout is chosen here but is used only when a new adapter must
			// be created below.
			itemLayout = R.layout.promotion_iteration_description;
		}
		else {
			// With neither bit set these stay empty, and the content block below is skipped.
			itemLayout = 0;
			originalPrice = null;
			recurringPrice = null;
		}
		if (itemFlags != 0L) {
			TextBindingAdapters.setText(intervalPriceText, recurringPrice);
			intervalPriceText.setTextColor(0);
			View v3 = footnoteIcon;
			Boolean bool6 = Boolean.FALSE;
			Boolean bool5 = Boolean.TRUE;
			// Boolean.FALSE is compared with Boolean.TRUE, which never match, so this check and
			// the matching ones below always give GONE.
			v3.setVisibility(bool6 == bool5 ? View.VISIBLE : View.GONE);
			ImageView v2 = footnoteIcon;
			Drawable drawables = AppCompatResources.getDrawable(v2.getContext(), R.drawable.ic_footnote_white);
			if (drawables != null) {
				v2.setImageDrawable(drawables);
			}
			TextBindingAdapters.setText(labelText, null);
			labelText.setTextColor(0);
			TextBindingAdapters.setText(detailText, null);
			detailText.setTextColor(0);
			iterationList.setVisibility(bool6 == bool5 ? View.VISIBLE : View.GONE);
			RecyclerView v = iterationList;
			List items = Collections.EMPTY_LIST;
			RecyclerView.Adapter adapter = v.getAdapter();
			// An existing SimpleListAdapter is reused and refilled; otherwise a new one is built
			// with itemLayout, filled and attached.
			if ((adapter instanceof SimpleListAdapter)) {
				SimpleListAdapter adapter1 = (SimpleListAdapter) adapter;
				Intrinsics.checkNotNullParameter(items, "items");
				adapter1.items = items;
				adapter1.notifyDataSetChanged();
			}
			else {
				SimpleListAdapter adapter2 = new SimpleListAdapter<>(itemLayout);
				Intrinsics.checkNotNullParameter(items, "items");
				adapter2.items = items;
				adapter2.notifyDataSetChanged();
				v.setAdapter(adapter2);
			}
			v.getContext();
			// A fresh LinearLayoutManager is set on every content pass.
			v.setLayoutManager(new LinearLayoutManager(v.getContext(), 1, false));
			TextBindingAdapters.setText(originalPriceText, originalPrice);
			originalPriceText.setTextColor(0);
			originalPriceText.setVisibility(bool6 == bool5 ? View.VISIBLE : View.GONE);
			TextBindingAdapters.setText(hintText, null);
			hintText.setTextColor(0);
			hintText.setVisibility(bool6 != bool5 ? View.GONE : visible);
		}
		// Only bit 2 attaches the listener, and only the constructor sets that bit, so only the
		// first pass attaches it.
		if ((dirtyFlags & 2L) != 0) {
			View v3 = footnoteIcon;
			ClickCallback clickCallback = callback;
			v3.setOnClickListener(new CallbackClickListener(clickCallback));
		}
	}

	@Override
	public final boolean hasPendingBindings()
	{
		// Any set bit counts as pending, including bits not yet bound.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean onFieldChange(int i1, int i2, Object object)
	{
		// Always reports that no field change was handled.
		return false;
	}

	@Override
	public final boolean setVariable(int p1, Object p2)
	{
		// Only variable id 3 is accepted. It must be a PromotionIterationItem or null, or the cast
		// throws. It sets bit 1 before notifying and requesting a rebind. Other ids return false
		// and change nothing.
		switch (p1) {
			case 3: {
				item = (PromotionIterationItem) p2;
				synchronized (this) {
					dirtyFlags = (dirtyFlags | 1L);
				}
				notifyPropertyChanged(3);
				requestRebind();
				return true;
			}
		}
		return false;
	}
}
