/*
 * Reports whether the given SupportSQLiteDatabase is open; one shared instance serves all callers.
 */
package obfuscated

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.internal.Lambda

internal object `ObjectFlagSelector` : Lambda<Boolean>(1),
                                       Function1<SupportSQLiteDatabase, Boolean> {
    override fun invoke(obj: SupportSQLiteDatabase): Boolean {
        return obj.isOpen
    }
}
