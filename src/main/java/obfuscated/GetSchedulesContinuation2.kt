/*
 * Returns the stored schedules whose entities have not expired at the current time.
 */
package obfuscated

public suspend fun ActionSink.getSchedules(): List<Schedule> {
    return store.getAll()
        .filter { entity ->
            entity.isExpired(now = System.currentTimeMillis()).not()
        }
        .map {
            it.schedule
        }
}
