package obfuscated

import java.util.UUID

/** Makes the id an order is sent and tracked under (the request's correlation id). */
object OrderIdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
