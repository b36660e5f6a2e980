package obfuscated

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.supervisorScope

/**
 * A utility class for generating and managing unique, incrementing request IDs.
 */
@Keep
public class RequestCounter {
    private val counter = AtomicLong(0L)

    /**
     * Executes the provided task with the next available unique request ID.
     *
     * @param task The task to be executed, receiving the generated request ID as input.
     */
    public suspend fun runWithNextId(task: (Long) -> Unit): Unit = supervisorScope {
        // getAndIncrement gives each caller a distinct id, starting from 0, even when called
        // concurrently.
        val currentId = counter.getAndIncrement()
        // The state may briefly lag another caller's newer id, since set and increment are
        // separate steps.
        state.value = currentId
        task(currentId)
    }

    /** state flow holding the current id provided by the [counter] */
    public val state: MutableStateFlow<Long> = MutableStateFactory.create(0L)
}
