/*
 * Turns a raw DataConsumption into the DataConsumptionViewModel that the presenter renders.
 * createViewModel first picks the title and subtitle from the error code, and fills in localized
 * texts only where the source left them empty. convert then adds formatted volumes, the usage
 * percent, step sizes, the update time and the remaining time of a pass. FormattedDataVolume does
 * all byte formatting: it picks kB, MB or GB from a reference size, splits the value into a whole
 * part and hundredths, and prints it. Remaining time is measured against the injected Clock.
 */
package de.talvovio.meincongstar.features.consumption.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.database.Step;
import de.talvovio.meincongstar.shared.util.ListUtility;

import java.text.DecimalFormat;

import org.threeten.bp.Clock;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class DataConsumptionToViewModelConverter {

	private final TalvovioApp app;
	private final Clock clock;
	private final DataConsumptionUtility utility;


	public DataConsumptionToViewModelConverter(TalvovioApp app, Clock clock, DataConsumptionUtility utility) {
		this.app = app;
		this.clock = clock;
		this.utility = utility;
	}


	DataConsumptionViewModel convert(final DataConsumption consumption, boolean errorDetails) {
		final DataConsumptionViewModel.DataConsumptionViewModelBuilder builder = createViewModel(consumption).toBuilder();

		final long initialVolumeBytes = consumption.getInitialVolume();
		final FormattedDataVolume volumeText = new FormattedDataVolume(initialVolumeBytes, false);
		// The used amount is capped at the total's unit and keeps decimals. A 1.5 GiB total is not
		// a whole number of GiB, so it shows as 1536 MB, and 1 GiB used then reads 1024 MB rather
		// than 1 GB.
		final FormattedDataVolume usedText = new FormattedDataVolume(consumption.getUsedBytes(), true, volumeText.unitDivisor);
		// volume is the total's whole number in its own unit, for example 2 for 2 GiB. The
		// utility's limit check treats 0 here as having no volume.
		builder.downSpeed(consumption.getDownSpeedStr())
		       .error(DataConsumptionError.fromCode(consumption.getErrorCode()))
		       .estimatedConsumption(consumption.getEstimatedConsumption())
		       .volumeText(volumeText.format())
		       .speedOnActive(consumption.isSpeedOnActive())
		       .roamingWithDataPass(consumption.isRoamingWithDataPass())
		       .usagePercent(getUsagePercent(consumption))
		       .usedVolumeText(usedText.format())
		       .volume((long) volumeText.wholePart)
		       .msisdn(consumption.getMsisdn())
		       .errorDetails(errorDetails);

		if (!ListUtility.isEmpty(consumption.getSteps())) {
			// Each step is expressed as a whole number in the unit chosen for the total; with a 2
			// GiB total, a 1 GiB step becomes 1.
			builder.steps(ListUtility.mapList(consumption.getSteps(), step -> getVolumeForStep(initialVolumeBytes, step)));
		}
		// An empty timestamp leaves lastUpdated unset. A non-empty one must parse as a
		// ZonedDateTime, or the parse throws.
		if (!TextUtils.isEmpty(consumption.getLastUpdatedAt())) {
			builder.lastUpdated(ZonedDateTime.parse(consumption.getLastUpdatedAt()));
		}
		if (!TextUtils.isEmpty(consumption.getPassExpiresAt())) {
			ZonedDateTime expiry = ZonedDateTime.parse(consumption.getPassExpiresAt()).b(clock.b());
			// Seconds until expiry, clamped to 0 once the pass has expired, then split into parts;
			// for example, 93784 s gives 1 day, 2 hours and 3 minutes.
			int remainingSeconds = Math.max(0, (int) ChronoUnit.SECONDS.between(ZonedDateTime.now(clock), expiry));
			builder.remainingDays(toDays(remainingSeconds)).remainingHours(toHours(remainingSeconds)).remainingMinutes(toMinutes(remainingSeconds));
		}
		return builder.build();
	}


	private static Long getVolumeForStep(final long parentStepBytes, final Step step) {
		return (long) new FormattedDataVolume(step.getBytes(), parentStepBytes, false).wholePart;
	}


	@Nullable
	private Float getUsagePercent(DataConsumption consumption) {
		long volumeForPercentage = consumption.getInitialVolume();
		// The reference is the last step's size when steps exist, otherwise the initial volume.
		// For example, 512 MiB used against a 2 GiB last step gives 25.0.
		if (!ListUtility.isEmpty(consumption.getSteps())) {
			volumeForPercentage = consumption.getSteps().get(consumption.getSteps().size() - 1).getBytes();
		}
		// A zero reference returns null instead of dividing by zero, and the presenter then hides
		// the consumption bar.
		return volumeForPercentage == 0L ? null : ((float) consumption.getUsedBytes() / (float) volumeForPercentage) * 100f;
	}


	private DataConsumptionViewModel createViewModel(DataConsumption consumption) {
		DataConsumptionError error = DataConsumptionError.fromCode(consumption.getErrorCode());
		final DataConsumptionViewModel model = DataConsumptionViewModel.builder()
		                                                               .title(consumption.getTitle())
		                                                               .subtitle(consumption.getSubtitle())
		                                                               .build();
		// Without an error, the subtitle can only be replaced by a speed-on or roaming data-pass
		// hint, and only when the source subtitle is empty. Speed-on wins when both flags are set,
		// and neither flag leaves the empty subtitle as null.
		if (error == DataConsumptionError.NONE) {
			final String dataPassDescription;
			if (consumption.isSpeedOnActive()) {
				dataPassDescription = app.getString(R.string.data_consumption_speed_on_hint, new FormattedDataVolume(consumption.getInitialVolume(), false).format());
			} else if (consumption.isRoamingWithDataPass()) {
				dataPassDescription = app.getString(R.string.data_consumption_roaming_with_data_pass_hint, new FormattedDataVolume(consumption.getInitialVolume(), false).format());
			} else {
				dataPassDescription = null;
			}
			if (TextUtils.isEmpty(consumption.getSubtitle()))
				model.setSubtitle(dataPassDescription);
		} else {
			// Error texts go through setErrorTexts, so a title or subtitle sent with the data
			// takes precedence over the local defaults.
			switch (error) {
				case MESSAGING_OPTION_BOOKED:
					setErrorTexts(app, model, R.string.data_consumption_error_title_messaging_option_booked, R.string.data_consumption_error_description_messaging_option_booked);
					break;
				case ROAMING:
					setErrorTexts(app, model, R.string.data_consumption_error_title_roaming, R.string.data_consumption_error_description_roaming);
					break;
				case NO_DATA_SUBSCRIPTION:
					setErrorTexts(app, model, R.string.data_consumption_error_title_no_data_subscription, R.string.data_consumption_error_description_no_data_subscription);
					break;
				case DATA_LIMIT_EXCEEDED:
					setErrorTexts(app, model, R.string.data_consumption_error_title_data_limit_exceeded, R.string.data_consumption_error_description_data_limit_exceeded);
					break;
				case NO_CONTRACT_SELECTED:
					setErrorTexts(app, model, R.string.data_consumption_widget_no_contract_selected_title, R.string.data_consumption_widget_no_contract_selected_subtitle);
					break;
				case LOGGED_OUT:
					setErrorTexts(app, model, R.string.data_consumption_widget_logged_out_title, R.string.data_consumption_widget_logged_out_subtitle);
					break;
				case DEVICE_IS_OFFLINE:
					setErrorTexts(app, model, R.string.data_consumption_widget_offline_title, R.string.data_consumption_widget_offline_subtitle);
					break;
				default:
					// For any other error code, a non-zero initial volume only swaps the subtitle
					// for a service-not-available hint, even over a source subtitle. With no
					// volume, both texts fall back to the generic unavailable strings unless
					// already set.
					if (utility.hasConsumption(consumption)) {
						model.setSubtitle(app.getString(R.string.data_consumption_widget_service_not_available_hint));
					} else {
						setErrorTexts(app, model, R.string.data_consumption_error_title_apollo_not_available, R.string.data_consumption_error_description_apollo_not_available);
					}
					break;
			}
		}
		return model;
	}


	/**
	 * Title and subtitle are checked independently; a source title with an empty subtitle gets
	 * only the default description.
	 */
	private static void setErrorTexts(Context app, DataConsumptionViewModel model, @StringRes int title, @StringRes int description) {
		if (TextUtils.isEmpty(model.getTitle()))
			model.setTitle(app.getString(title));
		if (TextUtils.isEmpty(model.getSubtitle()))
			model.setSubtitle(app.getString(description));
	}


	/**
	 * Integer division drops the remainder; toHours and toMinutes use only what is left below a
	 * day or below an hour.
	 */
	int toDays(int seconds) {
		return seconds / (24 * 3600);
	}


	int toHours(int seconds) {
		int remainder = seconds % (24 * 3600);
		return remainder / 3600;
	}


	int toMinutes(int seconds) {
		int remainder = seconds % 3600;
		return remainder / 60;
	}


	/**
	 * Formats byte counts with binary steps of 1024: bytes per kB, kB per MB and MB per GB.
	 */
	static class FormattedDataVolume {

		/**
		 * Shared by every instance: at most two fraction digits, no grouping separators, and the
		 * default locale's decimal separator.
		 */
		static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat();

		static {
			DECIMAL_FORMAT.setMaximumFractionDigits(2);
			DECIMAL_FORMAT.setGroupingUsed(false);
		}

		final boolean withDecimals;
		final int unitDivisor;
		final int wholePart;
		/**
		 * Hundredths of a unit, truncated, for example 99 for 1.999 GB; always 0 in kB.
		 */
		final int fractionPart;


		FormattedDataVolume(final long valueBytes, final long unitBytes, final boolean withDecimals, final int maxDivisor) {
			this.withDecimals = withDecimals;

			// The unit follows unitBytes, not valueBytes: kB below 1 MiB, MB below 1 GiB, and from
			// 1 GiB upward GB only when decimals are wanted or the size is a whole number of GiB,
			// otherwise MB.
			int unitDivisor = 1024 * 1024;
			if (unitBytes < 1024 * 1024)
				unitDivisor = 1024;
			else if (unitBytes >= 1024 * 1024 * 1024) {
				final double unitAsGiga = unitBytes / (1024. * 1024. * 1024.);
				if (withDecimals || Math.rint(unitAsGiga) == unitAsGiga)
					unitDivisor = 1024 * 1024 * 1024;
			}

			// maxDivisor can only lower the unit, which keeps one value in the same or a smaller
			// unit than another; Integer.MAX_VALUE means no cap.
			this.unitDivisor = Math.min(maxDivisor, unitDivisor);
			// Whole units, truncated; 1.5 GiB in GB gives 1 here and a fraction of 50.
			this.wholePart = (int) (valueBytes / this.unitDivisor);

			// kB values never carry hundredths.
			if (this.unitDivisor == 1024)
				fractionPart = 0;
			else fractionPart = (int) ((valueBytes % this.unitDivisor) / (double) this.unitDivisor * 100);
		}


		FormattedDataVolume(final long valueBytes, final long unitBytes, final boolean withDecimals) {
			this(valueBytes, unitBytes, withDecimals, Integer.MAX_VALUE);
		}


		FormattedDataVolume(final long bytes, final boolean withDecimals, final int maxDivisor) {
			this(bytes, bytes, withDecimals, maxDivisor);
		}


		FormattedDataVolume(final long bytes, final boolean withDecimals) {
			this(bytes, withDecimals, Integer.MAX_VALUE);
		}


		/**
		 * Any divisor other than the three binary units yields an empty unit; only a custom
		 * maxDivisor can produce one.
		 */
		String getUnit() {
			switch (unitDivisor) {
				case 1024:
					return "kB";
				case 1024 * 1024:
					return "MB";
				case 1024 * 1024 * 1024:
					return "GB";
				default:
					return "";
			}
		}


		String format() {
			final String unit = " " + getUnit();
			// Hundredths are printed only when requested and non-zero. For example, whole 1 with
			// fraction 5 prints 1.05 GB, while an even 2 GB stays 2 GB even with decimals on.
			if (withDecimals && fractionPart != 0)
				return DECIMAL_FORMAT.format(wholePart + fractionPart / 100.) + unit;
			else return wholePart + unit;
		}
	}

}
