/*
 * Gson-serialized record of one dialog's display state. It holds fixed scheduling settings
 * (priority, redisplay interval, condition-check interval) plus mutable timestamps and flags that
 * change as the dialog is shown or checked.
 */
package de.talvovio.meincongstar.core.dialog

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit
import com.google.gson.annotations.SerializedName

/**
 * With the defaults, redisplayAfter is 5 days, which is 432,000,000 ms. Zero timestamps mean the
 * dialog was never shown and its condition never checked.
 */
@Keep
data class DialogDefinitionPersistence(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("priority") val priority: Int = 5,
    @field:SerializedName("redisplayAfter") val redisplayAfter: Long = TimeUnit.DAYS.toMillis(5),
    @field:SerializedName("lastTimeShown") var lastTimeShown: Long = 0, // timestamp when the Dialog was shown the last time
    @field:SerializedName("isActive") var isActive: Boolean = false,
    @field:SerializedName("clearOnLogout") var clearOnLogout: Boolean = true,
    @field:SerializedName("ignoreDialogCooldownInterval") var ignoreDialogCooldownInterval: Boolean = false,
    @field:SerializedName("checkConditionAfter") val checkConditionAfter: Long = 0,
    @field:SerializedName("lastConditionCheck") var lastConditionCheck: Long = 0, // timestamp when the condition was last checked
) {}
