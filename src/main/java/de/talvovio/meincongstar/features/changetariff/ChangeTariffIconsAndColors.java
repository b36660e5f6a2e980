/*
 * Static, non-instantiable lookups that map option-group and contract types to drawables and
 * colours. getBulletIcon picks a white icon by group type, with a generic fallback, then tints it.
 * getPrimaryColorRes picks prepaid before homespot, with postpaid as the default. getPrimaryColor
 * resolves that resource through the application context. getContrastColorRes returns black for
 * prepaid and white otherwise.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.contracts.mars.ContractType;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.util.DrawableUtil;

public class ChangeTariffIconsAndColors {

	private ChangeTariffIconsAndColors() {
	}

	public static Drawable getBulletIcon(Context context,
			OptionGroupType groupType,
			@ColorInt int color) {

		@DrawableRes int iconId;

		// A null group type and any type not listed below both get the generic icon.
		if (groupType != null) {
			switch (groupType) {
				// Data and postpaid limit options share the same surf icon.
				case DATA:
				case POSTPAID_LIMIT_OPTIONS:
					iconId = R.drawable.ic_surf_white;
					break;
				case FAIR_CONDITIONS:
					iconId = R.drawable.ic_fair_conditions_white;
					break;
				case MUSIC:
					iconId = R.drawable.ic_music_white;
					break;
				case TELEPHONY:
					iconId = R.drawable.ic_phone_white;
					break;
				case SMS:
					iconId = R.drawable.ic_sms_white;
					break;
				case TELEPHONY_AND_SMS:
					iconId = R.drawable.ic_phone_sms_white;
					break;
				default:
					iconId = R.drawable.ic_other_white;
			}
		} else {
			iconId = R.drawable.ic_other_white;
		}

		// The white source icon is tinted, so the colour argument decides the final colour.
		return DrawableUtil.withColorTint(
				DrawableUtil.getDrawable2(context, iconId),
				color);
	}

	@ColorRes
	public static int getPrimaryColorRes(ContractType sourceContractType, boolean isHomeSpot) {
		int color;
		if (sourceContractType == ContractType.PRE_PAID) {
			color = R.color.talvovio_primary_prepaid;
		} else if (isHomeSpot) {
			color = R.color.talvovio_primary_homespot;
		} else {
			color = R.color.talvovio_primary_postpaid;
		}

		return color;
	}

	@ColorInt
	public static int getPrimaryColor(ContractType sourceContractType, boolean isHomeSpot) {
		return ContextCompat.getColor(TalvovioApp.getAppContext(), getPrimaryColorRes(sourceContractType, isHomeSpot));
	}

	@ColorRes
	public static int getContrastColorRes(Context context,
			ContractType sourceContractType) {
		int color;
		if (sourceContractType == ContractType.PRE_PAID) {
			color = android.R.color.black;
		} else {
			color = android.R.color.white;
		}

		return color;
	}
}
