package balance

import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.features.consumption.mars.SmsConsumption
import de.talvovio.meincongstar.features.consumption.mars.TelephonyConsumption
import de.talvovio.meincongstar.features.prepaidbalance.mars.PrepaidBalance

/**
 * Body of the v12 balance call (ProtectedAPI.getBalance): prepaid balance, telephony and SMS
 * consumption of one contract; every section may be absent.
 */
data class BalanceResponse(
    @SerializedName("prepaid")
    val prepaidBalance: PrepaidBalance? = null,
    val telephony: TelephonyConsumption? = null,
    val sms: SmsConsumption? = null,
)
