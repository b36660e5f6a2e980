/*
 * Maps a MARS response into a DataConsumption value in one static pass. Date, phone number, title
 * and subtitle are always copied. Volume, speed, expiry and steps come only from the first pass.
 * An error code is set when there is no pass, when the messaging option is booked, or when speed
 * has been stepped down.
 */
package de.talvovio.meincongstar.features.consumption.data;

import de.talvovio.meincongstar.features.consumption.data.mars.MarsDataConsumptionResponse;
import de.talvovio.meincongstar.features.consumption.data.mars.Pass;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class MarsDataConsumptionResponseConverter {

    private MarsDataConsumptionResponseConverter() {
    }

    public static DataConsumption convert(MarsDataConsumptionResponse response, ZonedDateTime responseDate) {
        DataConsumption.DataConsumptionBuilder builder = DataConsumption.builder();
        // The response and its customer must be non-null, otherwise this throws a
        // NullPointerException. A null response date becomes a null last-updated value.
        builder.withLastUpdatedAt(responseDate == null ? null : responseDate.toString())
                .withMsisdn(response.getCustomer().getMsisdn())
                .withTitle(response.getTitle())
                .withSubtitle(response.getSubTitle());

        Pass pass = findFirstPass(response);
        if (pass == null) {
            // Without a pass, only the header fields and this error code are set; all pass-related
            // fields stay unset.
            builder.withErrorCode(DataConsumptionError.NO_DATA_SUBSCRIPTION.getCode());
        } else {
            // The expiry is expressed in the device's default time zone, so the stored string's
            // offset depends on where the app runs.
            ZonedDateTime zonedExpiresAt = ZonedDateTime.ofInstant(Instant.b(pass.getExpiryTimestamp()),
                                                                   ZoneId.systemDefault());

            builder.withDownSpeedStr(pass.getDownloadBandwidth())
                   .withEstimatedConsumption(pass.getExpectedConsumption())
                   .withSpeedOnActive(pass.isSpeedon())
                   .withPassExpiresAt(zonedExpiresAt.toString())
                   .withInitialVolume(pass.getInitialVolumeBytes())
                   .withUsedBytes(pass.getUsedBytes())
                   .withSteps(pass.getSteps());

            // The messaging option takes precedence. If both flags are true, only
            // MESSAGING_OPTION_BOOKED is recorded. If neither is true, no error code is set.
            if (pass.isMessagingOption()) {
                builder.withErrorCode(DataConsumptionError.MESSAGING_OPTION_BOOKED.getCode());
            } else if (pass.isSpeedStepDown()) {
                builder.withErrorCode(DataConsumptionError.DATA_LIMIT_EXCEEDED.getCode());
            }
        }

        return builder.build();
    }

    /**
     * Only the first pass counts and any further passes are ignored. A null or empty list returns
     * null, which convert treats as having no data subscription.
     */
    private static Pass findFirstPass(MarsDataConsumptionResponse response) {
        List<Pass> passes = response.getPasses();
        if (passes == null || passes.isEmpty()) {
            return null;
        }

        return passes.get(0);
    }
}
