/*
 * Groups nested holder classes that have private constructors. Each of the four Id classes exposes
 * a compile-time id of 0. CursorNotifications forwards to the platform Cursor methods that read
 * and replace a cursor's list of notification URIs.
 */
package obfuscated

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

@ApiMarker
class CursorNotificationUtils private constructor() {
    @SingletonAnnotation
    @ApiMarker
    class IdNone private constructor() {
        companion object {
            const val id: Int = 0

            /**
             * The companion's init runs once, when the companion is first initialized, and builds
             * one throwaway instance through the private constructor. Reading the const id is
             * inlined at compile time, so it does not trigger this init.
             */
            init {
                IdNone()
            }
        }
    }

    @SingletonAnnotation
    @ApiMarker
    class IdNoneB private constructor() {
        companion object {
            const val id: Int = 0

            init {
                IdNoneB()
            }
        }
    }

    @SingletonAnnotation
    @ApiMarker
    class IdNoneC private constructor() {
        companion object {
            const val id: Int = 0

            init {
                IdNoneC()
            }
        }
    }

    @SingletonAnnotation
    @ApiMarker
    class IdNoneD private constructor() {
        companion object {
            const val id: Int = 0

            init {
                IdNoneD()
            }
        }
    }

    @SingletonAnnotation
    @ApiMarker
    class CursorNotifications private constructor() {
        companion object {
            init {
                CursorNotifications()
            }

            @JvmStatic
            fun getNotificationUris(cursor: Cursor): List<Uri> {
                // Returns the platform call's result as it is, without filtering or reordering it.
                val notificationUris: List<Uri> = cursor.getNotificationUris()
                return notificationUris
            }

            @JvmStatic
            fun setNotificationUris(
                cursor: Cursor,
                resolver: ContentResolver?,
                list: List<Uri>?
            ) {
                // A null resolver or list is passed through as given, so the platform Cursor
                // decides how null is handled.
                cursor.setNotificationUris(resolver, list)
            }
        }
    }
}
