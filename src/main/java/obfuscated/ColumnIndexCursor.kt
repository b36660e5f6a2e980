/*
 * Wraps no cursor; every getColumnIndex call throws NullPointerException.
 */
package obfuscated

import android.database.CursorWrapper

@GeneratedMarker
class ColumnIndexCursor protected constructor() : CursorWrapper(null) {
    public override fun getColumnIndex(columnName: String): Int = throw NullPointerException()
}
