package obfuscated

/**
 * Prepares a [WorkUnit] with the given [deferredContext] and [deviceInfoProvider].
 */
internal fun AutomationPreparer.prepareWithContext(
    deferredContext: DeferredContext,
    deviceInfoProvider: DeviceInfoProvider,
): suspend (WorkUnit) -> PrepareResult = { workUnit ->
    AutomationPreparer.a(this, workUnit, deferredContext, deviceInfoProvider)
}
