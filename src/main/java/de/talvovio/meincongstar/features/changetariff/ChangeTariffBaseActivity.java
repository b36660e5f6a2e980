/*
 * Base for the tariff-change screens. It keeps the user's choices in a Parcelable State that is
 * saved and restored under the bundle key "state": selected product, IBAN, colour resources,
 * option ids for normal and flex products, and source contract type. Option lists, promotions and
 * prices are not stored. They are recomputed from the selected product's option groups on every
 * call. calculatePrice adds base and option monthly prices as BigDecimal, builds a Price and
 * passes it to the abstract onPriceChanged before returning it. View helpers add bullet rows,
 * toggle promotion views and open footnotes in FullscreenDialog. Most accessors dereference
 * getSelectedProduct(), so they need a product to be selected first.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.contracts.mars.ContractType;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.database.Footnote;
import de.talvovio.meincongstar.shared.tracking.TrackedViews;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;
import de.talvovio.meincongstar.shared.ui.customviews.ViewHelper;
import de.talvovio.meincongstar.shared.ui.dialogs.FullscreenDialog;
import de.talvovio.meincongstar.shared.util.FootnoteUtil;
import de.talvovio.meincongstar.shared.util.ListUtility;
import de.talvovio.meincongstar.shared.util.MathUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChangeTariffBaseActivity extends BaseActivity {

	/**
	 * Mutable selection holder. equals and hashCode cover all seven fields. The parcel layout is
	 * fixed by the matching field order in writeToParcel and State(Parcel).
	 */
	public static class State implements Parcelable {

		public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
			@Override
			public State createFromParcel(Parcel source) {
				return new State(source);
			}

			@Override
			public State[] newArray(int size) {
				return new State[size];
			}
		};

		private ChangeTariffData.Product selectedProduct;
		private String iban;
		@ColorRes
		private int productColorResId;
		@ColorRes
		private int textColorResId;
		/**
		 * Both id lists start empty and are never reassigned, not even when restoring from a
		 * parcel. There are no setters, so the selection can only change by mutating the lists
		 * returned from the getters.
		 */
		private List<String> selectedOptionIds = new ArrayList<>();
		private List<String> selectedFlexOptionIds = new ArrayList<>();
		private ContractType sourceContractType;

		public State() {
		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them. Adding, removing or
		 * reordering a field on one side without the other shifts every later read.
		 */
		protected State(Parcel in) {
			selectedProduct = (ChangeTariffData.Product) in.readParcelable(ChangeTariffData.Product.class.getClassLoader());
			iban = in.readString();
			productColorResId = in.readInt();
			textColorResId = in.readInt();
			// readStringList appends into the existing lists. This works because the field
			// initialisers have already created them, empty, before this body runs.
			in.readStringList(selectedOptionIds);
			in.readStringList(selectedFlexOptionIds);
			// -1 marks a missing contract type
			int contractTypeOrdinal = in.readInt();
			// Restores the enum by declaration position, mirroring writeToParcel. Any ordinal
			// outside the enum's range would throw ArrayIndexOutOfBoundsException.
			sourceContractType = contractTypeOrdinal == -1 ? null : ContractType.values()[contractTypeOrdinal];
		}

		public ChangeTariffData.Product getSelectedProduct() {
			return selectedProduct;
		}

		public void setSelectedProduct(ChangeTariffData.Product selectedProduct) {
			this.selectedProduct = selectedProduct;
		}

		public String getIban() {
			return iban;
		}

		public void setIban(String iban) {
			this.iban = iban;
		}

		public int getProductColorResId() {
			return productColorResId;
		}

		public void setProductColorResId(int productColorResId) {
			this.productColorResId = productColorResId;
		}

		public int getTextColorResId() {
			return textColorResId;
		}

		public void setTextColorResId(int textColorResId) {
			this.textColorResId = textColorResId;
		}

		public List<String> getSelectedOptionIds() {
			return selectedOptionIds;
		}

		public List<String> getSelectedFlexOptionIds() {
			return selectedFlexOptionIds;
		}

		public ContractType getSourceContractType() {
			return sourceContractType;
		}

		public void setSourceContractType(ContractType sourceContractType) {
			this.sourceContractType = sourceContractType;
		}

		@ColorInt
		public int getProductColor() {
			// Resolves the stored resource id through the application context on every call. With
			// the id still at its default 0, getColor throws Resources.NotFoundException.
			return ContextCompat.getColor(TalvovioApp.getAppContext(), productColorResId);
		}

		@ColorInt
		public int getTextColor() {
			return ContextCompat.getColor(TalvovioApp.getAppContext(), textColorResId);
		}

		/**
		 * equals calls this on the other object, so a subclass overriding canEqual can refuse
		 * equality with a plain State and keep equals symmetric.
		 */
		protected boolean canEqual(Object other) {
			return other instanceof State;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof State)) {
				return false;
			}
			State other = (State) o;
			if (!other.canEqual(this)) {
				return false;
			}
			ChangeTariffData.Product thisProduct = getSelectedProduct();
			ChangeTariffData.Product otherProduct = other.getSelectedProduct();
			// Each reference field is compared null-safely: two nulls are equal, and null versus
			// non-null is not.
			if (thisProduct == null ? otherProduct != null : !thisProduct.equals(otherProduct)) {
				return false;
			}
			String thisIban = getIban();
			String otherIban = other.getIban();
			if (thisIban == null ? otherIban != null : !thisIban.equals(otherIban)) {
				return false;
			}
			if (getProductColorResId() != other.getProductColorResId()) {
				return false;
			}
			if (getTextColorResId() != other.getTextColorResId()) {
				return false;
			}
			List<String> thisOptionIds = getSelectedOptionIds();
			List<String> otherOptionIds = other.getSelectedOptionIds();
			if (thisOptionIds == null ? otherOptionIds != null : !thisOptionIds.equals(otherOptionIds)) {
				return false;
			}
			List<String> thisFlexOptionIds = getSelectedFlexOptionIds();
			List<String> otherFlexOptionIds = other.getSelectedFlexOptionIds();
			if (thisFlexOptionIds == null ? otherFlexOptionIds != null : !thisFlexOptionIds.equals(otherFlexOptionIds)) {
				return false;
			}
			ContractType thisContractType = getSourceContractType();
			ContractType otherContractType = other.getSourceContractType();
			if (thisContractType == null ? otherContractType != null : !thisContractType.equals(otherContractType)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Folds every field that equals compares with multiplier 59, and uses 43 for a null
			// field. Example: null product and null IBAN give 1*59+43 = 102, then 102*59+43 = 6061
			// before the colour ids are added.
			final int prime = 59;
			int result = 1;
			ChangeTariffData.Product product = getSelectedProduct();
			result = result * prime + (product == null ? 43 : product.hashCode());
			String ibanValue = getIban();
			result = result * prime + (ibanValue == null ? 43 : ibanValue.hashCode());
			result = result * prime + getProductColorResId();
			result = result * prime + getTextColorResId();
			List<String> optionIds = getSelectedOptionIds();
			result = result * prime + (optionIds == null ? 43 : optionIds.hashCode());
			List<String> flexOptionIds = getSelectedFlexOptionIds();
			result = result * prime + (flexOptionIds == null ? 43 : flexOptionIds.hashCode());
			ContractType contractType = getSourceContractType();
			result = result * prime + (contractType == null ? 43 : contractType.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return "ChangeTariffBaseActivity.State(selectedProduct=" + getSelectedProduct() + ", iban=" + getIban()
					+ ", productColorResId=" + getProductColorResId() + ", textColorResId=" + getTextColorResId()
					+ ", selectedOptionIds=" + getSelectedOptionIds() + ", selectedFlexOptionIds="
					+ getSelectedFlexOptionIds() + ", sourceContractType=" + getSourceContractType() + ")";
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// This order defines the parcel layout that State(Parcel) reads back field by field.
			dest.writeParcelable(selectedProduct, flags);
			dest.writeString(iban);
			dest.writeInt(productColorResId);
			dest.writeInt(textColorResId);
			dest.writeStringList(selectedOptionIds);
			dest.writeStringList(selectedFlexOptionIds);
			// -1 stands in for a null contract type, because writeInt cannot carry null.
			dest.writeInt(sourceContractType == null ? -1 : sourceContractType.ordinal());
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}

	/**
	 * Starts as an empty State. onRestoreInstanceState replaces the whole object, so a reference
	 * to the earlier State is no longer the one this activity reads.
	 */
	protected State state = new State();

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the one read in onRestoreInstanceState. The whole State, including
		// the selected product, goes into the bundle.
		outState.putParcelable("state", state);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Bundle.getParcelable returns null when there is no "state" entry, and the field then
		// holds null.
		state = savedInstanceState.getParcelable("state");
	}

	/**
	 * Appends one row per bullet without clearing bulletsParent, so a second call adds a second
	 * set of rows. Each row gets a tinted group icon and a description whose text part is bold and
	 * product-coloured. The row's promotion-hint badge is shown only when hasPromotionHint() is
	 * true, and its bold promotional text is hidden when that text is empty.
	 */
	protected void addBullets(ViewGroup bulletsParent, List<ChangeTariffData.Bullet> bullets, @ColorInt int productColor, @ColorInt int contrastColor) {
		for (ChangeTariffData.Bullet bullet : bullets) {
			// attachToRoot is false so the parent's layout params are applied, but the row itself
			// is returned and then added explicitly.
			View bulletView = getLayoutInflater().inflate(
					R.layout.change_tariff_configurator_product_bullet, bulletsParent, false);
			bulletsParent.addView(bulletView);
			TextView descriptionTextView = (TextView) bulletView.findViewById(R.id.change_tariff_configurator_product_bullet_description);
			TextView promotionText = (TextView) bulletView.findViewById(R.id.change_tariff_configurator_product_bullet_promotional_text);
			TextView promotionHint = (TextView) bulletView.findViewById(R.id.change_tariff_configurator_product_bullet_promotion_hint);
			bindBulletIcon(bullet, bulletView, productColor);
			SpannableStringBuilder description = buildBulletDescription(bullet.getDescription(), productColor, bullet.getDuration());
			descriptionTextView.setText(description, TextView.BufferType.SPANNABLE);
			promotionHint.setTextColor(contrastColor);
			promotionHint.setBackgroundColor(productColor);
			promotionHint.setVisibility(bullet.hasPromotionHint() ? View.VISIBLE : View.GONE);
			if (TextUtils.isEmpty(bullet.getPromotionalText())) {
				promotionText.setVisibility(View.GONE);
			} else {
				promotionText.setText(boldText(bullet.getPromotionalText()), TextView.BufferType.SPANNABLE);
				promotionText.setTextColor(productColor);
				promotionText.setVisibility(View.VISIBLE);
			}
		}
	}

	protected void showFootnotes(List<Footnote> footnotes, @ColorInt int productColor) {
		Intent intent = new Intent(this, FullscreenDialog.class);
		// The dialog title comes from the first footnote only. An empty list makes next() throw
		// NoSuchElementException.
		intent.putExtra("fullscreen dialog title", footnotes.iterator().next().getTitle());
		intent.putExtra("fullscreen dialog content", FootnoteUtil.buildContent(footnotes));
		intent.putExtra("fullscreen dialog tracked view", TrackedViews.PRODUCT_CHANGE_FOOTNOTE_VIEW);
		intent.putExtra("fullscreen dialog link color", productColor);
		startActivity(intent);
	}

	/**
	 * Shows or hides all given views together: hidden for a null or empty list, visible otherwise.
	 * Only in the visible case are the check-mark items filled, in promotion order. Both colour
	 * arguments are resource ids resolved against this activity, and setItems receives the text
	 * colour before the primary colour.
	 */
	protected void bindPromotions(List<View> views, CheckMarkListView checkMarkListView, List<ChangeTariffData.Promotion> promotions, @ColorRes int primaryColor, @ColorRes int promotionsTextColor) {
		if (ListUtility.isNullOrEmpty(promotions)) {
			ButterKnife.apply(views, ViewHelper.visibilitySetter, View.GONE);
		} else {
			ButterKnife.apply(views, ViewHelper.visibilitySetter, View.VISIBLE);
			List<String> texts = new ArrayList<>();
			for (ChangeTariffData.Promotion promotion : promotions) {
				texts.add(promotion.getText());
			}
			checkMarkListView.setItems(ContextCompat.getColor(this, promotionsTextColor), ContextCompat.getColor(this, primaryColor), texts);
		}
	}

	protected void bindBulletIcon(ChangeTariffData.Bullet bullet, View bulletView, int color) {
		ImageView bulletIcon = (ImageView) bulletView.findViewById(R.id.change_tariff_configurator_product_bullet_icon);
		// A null or unlisted group type falls back to the generic icon inside getBulletIcon.
		Drawable icon = ChangeTariffIconsAndColors.getBulletIcon(this, bullet.getGroupType(), color);
		bulletIcon.setImageDrawable(icon);
	}

	protected SpannableStringBuilder boldText(String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(text);
		// The span covers the whole text; an empty string gives a zero-length span.
		builder.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * Only the description part gets colour and bold. The duration is appended after a single
	 * space and keeps the view's default styling. Example: "10 GB" with duration "12 months" gives
	 * "10 GB 12 months", with both spans on the first 5 characters.
	 */
	protected SpannableStringBuilder buildBulletDescription(String descriptionText, int color, String duration) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(descriptionText);
		if (!TextUtils.isEmpty(duration)) {
			builder.append(" ");
			builder.append(duration);
		}
		builder.setSpan(new ForegroundColorSpan(color), 0, descriptionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new StyleSpan(Typeface.BOLD), 0, descriptionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	@ColorRes
	protected int getProductColorRes() {
		return state.getProductColorResId();
	}

	@ColorInt
	protected int getProductColor() {
		return state.getProductColor();
	}

	String getContractTypeName() {
		ChangeTariffData.Product product = getSelectedProduct();
		// Prepaid is checked first, so a prepaid product is "prepaid" even if isHomespot() is
		// true. getPrimaryColorRes uses the same order, but takes the source contract type.
		if (product.getContractType() == ContractType.PRE_PAID) {
			return "prepaid";
		} else if (product.isHomespot()) {
			return "homespot";
		} else {
			return "postpaid";
		}
	}

	@ColorRes
	protected int getTextColorRes() {
		return state.getTextColorResId();
	}

	@ColorInt
	protected int getTextColor() {
		return state.getTextColor();
	}

	public List<ChangeTariffData.Option> getSelectedOptions() {
		final List<String> selectedOptionIds = getSelectedIds();
		// The early return skips walking every option group when nothing is selected. Otherwise
		// the result follows the order of getAllOptions, not the order the ids were selected.
		if (selectedOptionIds.isEmpty()) {
			return Collections.emptyList();
		}

		return ListUtility.filter(getAllOptions(), option -> selectedOptionIds.contains(option.getId()));
	}

	/**
	 * Flattens groups, then subgroups, then options. Null groups and null subgroups are skipped,
	 * but each subgroup's getOptions() and each group's getSubGroups() must be non-null.
	 */
	public List<ChangeTariffData.Option> getAllOptions() {
		final ChangeTariffData.Product product = getSelectedProduct();
		List<ChangeTariffData.Option> options = new ArrayList<>();

		if (product.getOptionGroups() != null) {
			for (ChangeTariffData.OptionGroup group : product.getOptionGroups()) {
				if (group != null) {
					for (ChangeTariffData.SubGroup subGroup : group.getSubGroups()) {
						if (subGroup != null) {
							options.addAll(subGroup.getOptions());
						}
					}
				}
			}
		}

		return options;
	}

	public List<ChangeTariffData.Option> getOptionsOfGroup(ChangeTariffData.OptionGroup group) {
		final ChangeTariffData.Product product = getSelectedProduct();
		List<ChangeTariffData.Option> options = new ArrayList<>();

		if (product.getOptionGroups() != null) {

			for (ChangeTariffData.OptionGroup tempGroup : product.getOptionGroups()) {
				// Matching uses equals, so every group entry equal to the argument contributes its
				// options.
				if (tempGroup != null && tempGroup.equals(group)) {
					for (ChangeTariffData.SubGroup subGroup : tempGroup.getSubGroups()) {
						if (subGroup != null) {
							options.addAll(subGroup.getOptions());
						}
					}
				}
			}
		}

		return options;
	}

	/**
	 * Returns the first group holding an option equal to the argument, or null if none does.
	 * Unlike getAllOptions, it expects the group list, groups and subgroups to be non-null.
	 */
	protected ChangeTariffData.OptionGroup findGroupOf(ChangeTariffData.Option option) {
		ChangeTariffData.Product product = getSelectedProduct();
		for (ChangeTariffData.OptionGroup group : product.getOptionGroups()) {
			for (ChangeTariffData.SubGroup subGroup : group.getSubGroups()) {
				for (ChangeTariffData.Option candidateOption : subGroup.getOptions()) {
					if (candidateOption.equals(option)) {
						return group;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Product promotions come first, followed by option promotions in the order of
	 * selectedOptions. A null product promotion list yields only the option promotions. Each
	 * option's promotion list must be non-null.
	 */
	protected List<ChangeTariffData.Promotion> getPromotions(ChangeTariffData.Product product, List<ChangeTariffData.Option> selectedOptions) {

		List<ChangeTariffData.Promotion> optionPromotions = new ArrayList<>();

		for (ChangeTariffData.Option option : selectedOptions) {
			optionPromotions.addAll(option.getPrice().getPromotions());
		}

		if (product.getPrice().getPromotions() == null) {
			return optionPromotions;
		}

		return ListUtility.concatenate(product.getPrice().getPromotions(), optionPromotions);
	}

	protected ContractType getSourceContractType() {
		return state.getSourceContractType();
	}

	// Flex products keep their own option selection
	protected List<String> getSelectedIds() {
		// The list is returned by reference, so changing the result changes the stored selection
		// for whichever kind, flex or not, the current product is.
		return getSelectedProduct().isFlex() ? state.getSelectedFlexOptionIds() : state.getSelectedOptionIds();
	}

	ChangeTariffData.Product getSelectedProduct() {
		return state.getSelectedProduct();
	}

	String getIban() {
		return state.iban;
	}

	/**
	 * Sums in BigDecimal built with valueOf, which uses each double's shortest decimal form.
	 * Example: base 9.99 with options 2.99 and 1.00 gives exactly 13.98. The options come from
	 * getSelectedOptions, so a flex product adds up the flex selection.
	 */
	protected ChangeTariffData.Price calculatePrice() {
		ChangeTariffData.Price result;

		final ChangeTariffData.Product product = getSelectedProduct();

		BigDecimal basePricePerMonth = BigDecimal.valueOf(product.getPrice().getPricePerMonth());
		BigDecimal basePricePerMonthAfter = BigDecimal.valueOf(product.getPrice().getPricePerMonthAfter());

		for (ChangeTariffData.Option option : getSelectedOptions()) {
			basePricePerMonth = basePricePerMonth.add(BigDecimal.valueOf(option.getPrice().getPricePerMonth()));
			basePricePerMonthAfter = basePricePerMonthAfter.add(BigDecimal.valueOf(option.getPrice().getPricePerMonthAfter()));
		}

		// The after-text is set only when the two totals differ. compareTo ignores scale: 10.00
		// (from 9.75 + 0.25) and 10.0 count as equal.
		final String basePricePerMonthAfterString =
				basePricePerMonth.compareTo(basePricePerMonthAfter) == 0
						? null
						: MathUtil.formatGerman(basePricePerMonthAfter);

		// Both monthly prices are rounded half-up to two decimals. integerPart and cents are taken
		// from the unrounded sum by MathUtil. Additional info is copied from the product price
		// alone.
		result = ChangeTariffData.Price.builder()
				.pricePerMonth(roundToCents(basePricePerMonth))
				.integerPart(MathUtil.getIntegerPart(basePricePerMonth))
				.cents(MathUtil.getCents(basePricePerMonth))
				.pricePerMonthAfter(roundToCents(basePricePerMonthAfter))
				.pricePerMonthAfterText(basePricePerMonthAfterString)
				.additionalInfo(product.getPrice().getAdditionalInfo())
				.build();

		// Every call notifies the subclass before returning, even when the caller only wants the
		// value.
		onPriceChanged(result);

		return result;
	}

	/**
	 * Receives each Price built by calculatePrice, before calculatePrice returns it.
	 */
	protected abstract void onPriceChanged(ChangeTariffData.Price price);

	private double roundToCents(BigDecimal d) {
		// Rounds the exact decimal before converting: 2.345 becomes 2.35. The returned double is
		// the nearest binary value to that decimal.
		return d.setScale(2, RoundingMode.HALF_UP).doubleValue();
	}
}
