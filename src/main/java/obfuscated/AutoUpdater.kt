package obfuscated

/**
 * Keeps one kind of data up to date in the background once the app is created; cancelUpdateWork
 * stops the scheduled updates (logout), onStopped is called when the updater is no longer used.
 */
interface AutoUpdater {

    fun cancelUpdateWork()

    fun onStopped()
}
