/*
 * Property reference to SupportSqliteDatabase.version. get casts its receiver and returns the
 * version boxed as Any, and any other receiver, including null, makes the cast throw.
 */
package obfuscated

import kotlin.jvm.internal.PropertyReference1Impl

private class VersionPropertyReference : PropertyReference1Impl(SupportSqliteDatabase::class.java, "version", "getVersion()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as SupportSqliteDatabase).version
    }
}
