package obfuscated

import kotlinx.coroutines.Job

/** The jobs a view model keeps running on its own; cancelAll ends them when it is cleared. */
class JobRegistry {

    private val jobs = mutableListOf<Job>()

    fun cancelAll() {
        synchronized(jobs) {
            jobs.forEach { it.cancel() }
            jobs.clear()
        }
    }
}
