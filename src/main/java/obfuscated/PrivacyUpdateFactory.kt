/*
 * Supplies an EntryDefinition named PRIVACY_UPDATE with constant settings, building a new one on
 * every call.
 */
package obfuscated

class PrivacyUpdateFactory : EntryProvider {
    override fun privacyUpdate(): EntryDefinition {
        return EntryDefinition(
            "PRIVACY_UPDATE",
            EntryConfig(99, 220, 0L, 0L),
            PropertyMapper2(9),
            EntryAction(27)
        )
    }
}
