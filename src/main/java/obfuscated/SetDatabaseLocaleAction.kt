package obfuscated

import java.util.Locale

/** Sets [locale] on the database it is invoked with. */
internal class SetDatabaseLocaleAction protected constructor() : Function1<SupportSqliteDatabase, Any?> {
    /**
     * Must be set before invoke; reading it earlier throws an exception.
     */
    lateinit var locale: Locale

    override fun invoke(db: SupportSqliteDatabase): Any? {
        db.setLocale(locale)
        // Always returns null; only the effect on the database counts.
        return null
    }
}
