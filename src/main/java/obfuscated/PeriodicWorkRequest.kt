/*
 * Defines a periodic work request and its builder. The builder's build step rejects two
 * configurations before creating the request from its b, c and d_3 values.
 */
package obfuscated

import java.util.LinkedHashSet
import java.util.UUID

class PeriodicWorkRequest(uuid: UUID, workSpec: WorkSpec, tags: LinkedHashSet<String>) :
    WorkRequest(uuid, workSpec, tags) {

    @Retained
    class Builder protected constructor() : WorkRequest.Builder<Builder, PeriodicWorkRequest>(null) {
        /**
         * Throws IllegalArgumentException for backoff criteria on an idle mode job, and for any
         * request marked expedited.
         */
        override fun b(): PeriodicWorkRequest {
            if (a && c.j.d) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            if (c.q) {
                throw IllegalArgumentException("PeriodicWorkRequests cannot be expedited")
            }
            return PeriodicWorkRequest(b, c, d_3)
        }

        /**
         * Returns the builder itself, giving the base builder the concrete Builder type.
         */
        override fun c(): Builder = this
    }

    companion object
}
