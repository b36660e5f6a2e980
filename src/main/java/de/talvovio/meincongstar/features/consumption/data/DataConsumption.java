/*
 * Mutable holder for one data-consumption snapshot, built through Lombok's builder, constructors,
 * getters and setters, with value equality. Its toString masks the msisdn and reports the source
 * as APOLLO when msisdn is null and MARS otherwise.
 */
package de.talvovio.meincongstar.features.consumption.data;

import de.talvovio.meincongstar.shared.database.Step;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@EqualsAndHashCode
@Getter
@Setter
public final class DataConsumption {

    private int id;

    private String passExpiresAt, lastUpdatedAt, downSpeedStr;

    private long usedBytes, initialVolumeBytes;

    private boolean isSpeedOnActive;

    @Builder.Default
    private boolean roamingWithDataPass = false;

    private String estimatedConsumption, msisdn, title, subtitle;

    private List<Step> steps;

    /**
     * The builder starts errorCode at NONE's code, 0, and roamingWithDataPass at false unless
     * either is set.
     */
    @Builder.Default
    private int errorCode = DataConsumptionError.NONE.getCode();

    @Override
    public String toString() {
        String maskedMsisdn;
        // Keeps the first three characters and appends a fixed ten x's whatever the length, so
        // "0151234" prints as "015xxxxxxxxxx".
        if (msisdn != null && msisdn.length() >= 3) {
            maskedMsisdn = msisdn.substring(0, 3) + "xxxxxxxxxx";
        } else {
            maskedMsisdn = msisdn;
        }
        // The source label is inferred only from whether msisdn is null, not from any stored
        // field.
        String source = (msisdn == null) ? "APOLLO" : "MARS";
        return "DataConsumption{" +
                "id=" + id +
                ", passExpiresAt='" + passExpiresAt + '\'' +
                ", lastUpdatedAt='" + lastUpdatedAt + '\'' +
                ", downSpeedStr='" + downSpeedStr + '\'' +
                ", initialVolume='" + initialVolumeBytes + '\'' +
                ", usedBytes='" + usedBytes + '\'' +
                ", isSpeedOnActive=" + isSpeedOnActive +
                ", roamingWithDataPass=" + roamingWithDataPass +
                ", estimatedConsumption='" + estimatedConsumption + '\'' +
                ", msisdn='" + maskedMsisdn + '\'' +
                ", source='" + source + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }

}
