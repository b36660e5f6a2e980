package de.talvovio.meincongstar.features.consumption.data;

/**
 * Checks on consumption data that the converter and the presenter both use to decide between
 * showing data and showing an error.
 */
public class DataConsumptionUtility {

    /**
     * Returns {@code true} when the model has a non-zero volume and its {@link DataConsumptionError} is one of
     * {@link DataConsumptionError#TRANSIENT_ERRORS}.
     *
     * @param model The model to check against, should not be {@code null}
     * @return <code>true</code> when the model has a volume and a transient error and {@code false} otherwise.
     */
    public boolean isDataLimitExceeded(DataConsumptionViewModel model) {
        final DataConsumptionError error = model.getError();
        final boolean hasConsumption = model.getVolume() != 0;
        return hasConsumption && DataConsumptionError.TRANSIENT_ERRORS.contains(error);
    }

    /**
     * Returns true, if the DataConsumption contains a usable {@link DataConsumption#getInitialVolume()}
     *
     * @param consumption The {@link DataConsumption} to check, should not be {@code null}.
     * @return {@link DataConsumption#getInitialVolume()} != 0
     */
    public boolean hasConsumption(DataConsumption consumption) {
        return consumption.getInitialVolume() != 0;
    }
}
