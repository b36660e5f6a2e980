package de.talvovio.meincongstar.core.dialog

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit
import obfuscated.PersistedName

@Keep
data class DialogDefinitionPersistence(
    @field:PersistedName("name") val name: String,
    @field:PersistedName("priority") val priority: Int = 5,
    @field:PersistedName("redisplayAfter") val redisplayAfter: Long = TimeUnit.DAYS.toMillis(5),
    @field:PersistedName("lastTimeShown") var lastTimeShown: Long = 0, // timestamp when the Dialog was shown the last time
    @field:PersistedName("isActive") var isActive: Boolean = false,
    @field:PersistedName("clearOnLogout") var clearOnLogout: Boolean = true,
    @field:PersistedName("ignoreDialogCooldownInterval") var ignoreDialogCooldownInterval: Boolean = false,
    @field:PersistedName("checkConditionAfter") val checkConditionAfter: Long = 0,
    @field:PersistedName("lastConditionCheck") var lastConditionCheck: Long = 0, // timestamp when the condition was last checked
) {}
