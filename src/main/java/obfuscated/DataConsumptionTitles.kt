/*
 * Fills a DataConsumption's title, subtitle and short text from string resources chosen by update
 * state, active pass and cached-data state. withTitles picks a TitleResources set through one of
 * two ordered when chains, selected by isOffline. resolveTitles then looks up the strings and
 * merges them with the texts already on the consumption, and the replace flag decides which side
 * wins. A copy is returned, so the input object is left as it was.
 */
package obfuscated

import android.content.res.Resources
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionPass
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionUpdateState
import javax.inject.Inject

class DataConsumptionTitles @Inject constructor(
    private val resources: Resources
) {
    /**
     * Resolved texts from resolveTitles; a field stays null when neither a resource nor the
     * consumption supplies it.
     */
    data class TitleStrings(
        val title: String?,
        val subTitle: String?,
        val shortText: String?
    )

    /**
     * A null id means no resource for that field. With replaceValuesFromBackend true the resolved
     * strings override the consumption's texts; with false they only fill texts that are null on
     * the consumption.
     */
    data class TitleResources(
        @StringRes val title: Int?,
        @StringRes val subTitle: Int?,
        @StringRes val shortText: Int?,
        val replaceValuesFromBackend: Boolean
    )

    fun withTitles(
        consumption: DataConsumption,
        isOffline: Boolean
    ): DataConsumption {
        /**
         * This local shadows the injected Resources field only inside withTitles; resolveTitles
         * still reads the field.
         */
        val resources = when {
            isOffline -> {
                val state: DataConsumptionUpdateState = consumption.updateState
                val pass: DataConsumptionPass? = consumption.activePass
                // The IO, HTTP and offline error texts below are chosen only when lastUpdated is
                // null; otherwise those states end at the final pass check or noDataSubscription.
                val lastUpdatedError = consumption.lastUpdated == null

                // Order matters: the three account states beat loading, loading beats the pass
                // checks, and a messaging-option pass beats a speed step-down, so LOGGED_OUT with
                // a step-down pass still gets the logged-out texts.
                when {
                    state == DataConsumptionUpdateState.LOGGED_OUT -> TitleResources(
                        R.string.data_consumption_error_logged_out_title,
                        R.string.data_consumption_error_logged_out_subtitle,
                        R.string.data_consumption_error_logged_out_title_short,
                        false
                    )

                    state == DataConsumptionUpdateState.NO_CONTRACT_SELECTED -> TitleResources(
                        R.string.data_consumption_error_no_contract_selected_title,
                        R.string.data_consumption_error_no_contract_selected_subtitle,
                        R.string.data_consumption_error_no_contract_selected_title,
                        false
                    )

                    state == DataConsumptionUpdateState.OBSOLETE_CONTRACT_SELECTED -> TitleResources(
                        R.string.data_consumption_error_obsolete_contract_selected_title,
                        R.string.data_consumption_error_obsolete_contract_selected_subtitle,
                        R.string.data_consumption_error_obsolete_contract_selected_title,
                        false
                    )

                    state == DataConsumptionUpdateState.LOADING_INITIALLY -> beingInitialized

                    pass?.isMessagingOption == true -> noDataSubscription

                    pass?.isSpeedStepDown == true -> dataLimitExceeded

                    lastUpdatedError && (
                            state == DataConsumptionUpdateState.IO_ERROR ||
                                    state == DataConsumptionUpdateState.HTTP_ERROR
                            ) -> failureResources(false)

                    lastUpdatedError && state == DataConsumptionUpdateState.DEVICE_IS_OFFLINE -> TitleResources(
                        R.string.data_consumption_error_offline_title,
                        R.string.data_consumption_error_offline_subtitle,
                        R.string.data_consumption_error_offline_title,
                        true
                    )

                    // All-null ids keep the consumption's texts unchanged; for example IO_ERROR
                    // with lastUpdated set and an ordinary pass lands here.
                    pass != null -> TitleResources(
                        null,
                        null,
                        null,
                        false
                    )

                    else -> noDataSubscription
                }
            }

            else -> {
                // Unlike the offline chain, this one checks no logged-out or contract states and
                // no lastUpdated; error texts depend on whether volume information is available.
                val updateState: DataConsumptionUpdateState = consumption.updateState
                val activePass: DataConsumptionPass? = consumption.activePass
                val hasCachedData: Boolean = consumption.volumeInformationAvailable

                when {
                    updateState == DataConsumptionUpdateState.LOADING_INITIALLY -> beingInitialized

                    updateState == DataConsumptionUpdateState.DEVICE_IS_OFFLINE -> {
                        // With cached data the title id is null, so the existing title stays while
                        // subtitle and short text are overwritten, since replace is true.
                        if (hasCachedData)
                            TitleResources(
                                null,
                                R.string.data_consumption_error_offline_subtitle,
                                R.string.data_consumption_error_offline_title,
                                true
                            )
                        else TitleResources(
                            R.string.data_consumption_error_offline_title,
                            R.string.data_consumption_error_offline_subtitle,
                            R.string.data_consumption_error_offline_title,
                            true
                        )
                    }

                    updateState == DataConsumptionUpdateState.IO_ERROR || updateState == DataConsumptionUpdateState.HTTP_ERROR ->
                        failureResources(hasCachedData)

                    // Same pass precedence as offline: messaging option, then speed step-down,
                    // then any other pass leaves the texts unchanged.
                    activePass?.isMessagingOption == true -> noDataSubscription
                    activePass?.isSpeedStepDown == true -> dataLimitExceeded
                    activePass != null -> TitleResources(null, null, null, false)
                    else -> noDataSubscription
                }
            }
        }

        val strings = resolveTitles(consumption, resources)
        return consumption.copy(
            title = strings.title,
            subtitle = strings.subTitle,
            shortText = strings.shortText
        )
    }

    /**
     * Each field takes the resource string when its id is non-null, else the consumption's text.
     * Example: with consumption title "A", beingInitialized (replace false) keeps "A"; a
     * replace-true set with a title id yields the resource string.
     */
    private fun resolveTitles(
        consumption: DataConsumption,
        config: TitleResources
    ): TitleStrings {
        val (titleRes, subtitleRes, descriptionRes, replaceValues) = config
        val title = titleRes?.let { resources.getString(it) } ?: consumption.title
        val subtitle = subtitleRes?.let { resources.getString(it) } ?: consumption.subtitle
        val short = descriptionRes?.let { resources.getString(it) } ?: consumption.shortText
        // Resolved values are final here, falling back to the consumption only where an id is
        // null.
        return if (replaceValues) {
            TitleStrings(
                title,
                subtitle,
                short
            )
        } else {
            // Existing consumption texts win; resource strings only fill fields that are null.
            TitleStrings(
                consumption.title ?: title,
                consumption.subtitle ?: subtitle,
                consumption.shortText ?: short
            )
        }
    }

    /**
     * Shared sets keep replace false, so they apply only where the consumption lacks text; each
     * reuses its title string as the short text.
     */
    companion object {
        private val beingInitialized = TitleResources(
            R.string.data_consumption_title_being_initialized,
            R.string.data_consumption_subtitle_being_initialized,
            R.string.data_consumption_title_being_initialized,
            false
        )

        private val noDataSubscription = TitleResources(
            R.string.data_consumption_error_title_no_data_subscription,
            R.string.data_consumption_error_description_no_data_subscription,
            R.string.data_consumption_error_title_no_data_subscription,
            false
        )

        private val dataLimitExceeded = TitleResources(
            R.string.data_consumption_error_title_data_limit_exceeded,
            R.string.data_consumption_error_description_data_limit_exceeded,
            R.string.data_consumption_error_title_data_limit_exceeded,
            false
        )

        /**
         * With cached data the title id is null and replace is true, so the title stays while
         * subtitle and short text become update-failed; without it all three become
         * initial-fetch-failed texts.
         */
        private fun failureResources(hasCachedData: Boolean): TitleResources {
            return if (hasCachedData)
                TitleResources(
                    null,
                    R.string.data_consumption_error_subtitle_update_failed,
                    R.string.data_consumption_error_subtitle_update_failed,
                    true
                )
            else
                TitleResources(
                    R.string.data_consumption_error_title_initial_fetch_failed,
                    R.string.data_consumption_error_description_initial_fetch_failed,
                    R.string.data_consumption_error_title_initial_fetch_failed,
                    true
                )
        }
    }
}
