/*
 * Callbacks the booked-option detail presenter uses to update its screen. They set single fields
 * (name, status icon and label, dates, cancel permission), toggle loading and cancel-in-progress,
 * and show confirmations and errors. Icon and text arguments are Android resource ids, as the
 * annotations mark for lint.
 */
package de.talvovio.meincongstar.features.options.classic;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.talvovio.meincongstar.shared.database.BookedOption;

import org.threeten.bp.LocalDate;

public interface BookedOptionDetailView {

    void showLoadError(int optionId);

    void setStatus(@DrawableRes int iconResId, @StringRes int nameResId);

    void showInfoText(@StringRes int infoTextResId, @Nullable LocalDate localDate);

    void showDetails(BookedOption bookedOption);

    void setOptionName(String name);

    void setStartDate(LocalDate startDate);

    void setCancelAllowed(boolean allowed);

    void showCancelError(int errorResID);

    void showConfirmation(String option);

    void setEarliestChangeDate(LocalDate localDate);

    void setLoading(boolean loading);

    void showCancelUnavailable();

    void setCancelInProgress(boolean inProgress);
}
