package obfuscated

import android.os.LocaleList
import java.util.ArrayList

/**
 * Provides a cached conversion of the default [LocaleList].
 *
 * The cache is rebuilt whenever the default list is a different instance than the cached one.
 */
@SingletonAnnotation
@GeneratedMarker
@DataClassAnnotation
class LocaleListCache : LocaleProvider {
    var lastLocaleList: LocaleList? = null
    var cachedLocales: LocaleListHolder? = null
    val lock: PlaceholderHolderEightC = PlaceholderHolderEightC()

    override fun getLocales(): LocaleListHolder {
        // The default list is read outside the lock, and only the identity check and the rebuild
        // run under it.
        val newLocales: LocaleList = LocaleList.getDefault()
        synchronized(lock) {
            val currentCache: LocaleListHolder? = cachedLocales
            // Identity comparison is used, so an equal but newly created default list still forces
            // a rebuild.
            if (currentCache != null && newLocales === lastLocaleList) {
                return currentCache
            } else {
                // Presized to the locale count and filled in the same order, so the first entry
                // stays the most preferred locale.
                val localeList: MutableList<LocaleKey> = ArrayList(newLocales.size())
                for (i in 0..<newLocales.size()) {
                    localeList.add(LocaleKey(newLocales.get(i)))
                }
                val newCache: LocaleListHolder = LocaleListHolder(localeList)
                // Both fields are written under the lock, so other callers never see a list paired
                // with the wrong cache.
                lastLocaleList = newLocales
                cachedLocales = newCache
                return newCache
            }
        }
    }
}
