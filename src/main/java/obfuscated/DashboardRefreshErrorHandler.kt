package obfuscated

/** Logs errors from refreshing the dashboard components. */
private object DashboardRefreshErrorHandler : suspend (Throwable) -> Unit {
    /**
     * Only logs the throwable; it does not rethrow or retry.
     */
    override suspend fun invoke(e: Throwable) {
        AppLogger.logError(e, "Error refreshing dashboard components")
    }
}
