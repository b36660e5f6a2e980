/*
 * Returns the Long from UAirship.b() each time it is invoked.
 */
package obfuscated

import com.urbanairship.UAirship

internal class ChannelIdLambda(private val owner: AirshipInfoSource) : Function0<Long> {
    override fun invoke(): Long {
        return UAirship.b()
    }
}
