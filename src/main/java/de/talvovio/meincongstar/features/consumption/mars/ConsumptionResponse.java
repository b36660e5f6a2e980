/*
 * Gson-mapped pair of telephony and SMS consumption, read from the JSON keys phoneCalls and sms;
 * Lombok supplies the builder, constructor and accessors.
 */
package de.talvovio.meincongstar.features.consumption.mars;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class ConsumptionResponse {
    @SerializedName("phoneCalls")
    private final TelephonyConsumption telephonyConsumption;
    @SerializedName("sms")
    private final SmsConsumption smsConsumption;
}
