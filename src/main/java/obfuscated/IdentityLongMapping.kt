/*
 * LongConnector between two endpoints whose conversion returns each value unchanged.
 */
package obfuscated

class IdentityLongMapping : LongConnector {
    override fun convert(value: Long): Long {
        return value
    }

    constructor(first: ConnectorEndpoint, second: ConnectorEndpoint, flags: Int) : super(first, second, flags)
}
