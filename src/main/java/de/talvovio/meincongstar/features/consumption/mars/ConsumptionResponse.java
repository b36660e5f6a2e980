package de.talvovio.meincongstar.features.consumption.mars;

import json.JsonField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class ConsumptionResponse {
    /**
     * The JSON keys are "phoneCalls" and "sms", not the Java field names.
     */
    @JsonField("phoneCalls")
    private final TelephonyConsumption telephonyConsumption;
    @JsonField("sms")
    private final SmsConsumption smsConsumption;
}
