package obfuscated

import kotlinx.coroutines.flow.StateFlow

// Reads the widget alarm interval from the remote config, falling back to 31 minutes.
suspend fun BaseDataConsumptionWidgetProvider.alarmIntervalCoroutine(): Long {
    val remoteConfig = this.remoteConfig
    val source = remoteConfig.remoteConfig
    // 1,860,000 ms is 31 × 60,000 ms, the value used when the config supplies none for this key.
    val defaultValue: Long = 1860000L
    val stateFlow: StateFlow<Long>
    // Holding the config's lock makes the lookup and the creation of the flow one atomic step, so
    // concurrent callers share a single flow per key.
    synchronized(remoteConfig) {
        val flow = remoteConfig.flows.computeIfAbsent(
            "widgetAlarmManagerIntervalMillis",
            IntervalFlowFactory(remoteConfig, source, defaultValue)::invoke
        )
        stateFlow = flow as StateFlow<Long>
    }
    return stateFlow.value
}
