package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;

/**
 * Provides feedback and error handling for a change tariff submission.
 *
 * @see ChangeTariffSummary
 * @see MarsChangeTariffError
 */
public interface ChangeTariffSubmissionView {

    /**
     * Shows a summary of the change tariff transaction.
     *
     * @param changeTariffSummary The model containing information about the completed change tariff
     * transaction.
     */
    void showSummary(ChangeTariffSummary changeTariffSummary);

    /**
     * Shows an error, returned as {@link MarsChangeTariffError}.
     *
     * @param error Object containing several information about the error that occurred.
     */
    void showError(MarsChangeTariffError error);

    /**
     * Enables/disables the submit button.
     *
     * @param enabled Whether the button should be enabled or disabled.
     */
    void setSubmitEnabled(boolean enabled);

    /**
     * Returns a context, e.g. to load resources.
     *
     * @return The context from the interface implementation.
     */
    Context getContext();
}
