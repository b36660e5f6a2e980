/*
 * Runs SystemDataStore on Robolectric's file system. The test seeds the "talvovio"
 * SharedPreferences, builds a store that migrates them and writes new values through it. It then
 * scans the raw MMKV file for plaintext and builds a second store on the same files to read
 * everything back.
 */
package de.talvovio.meincongstar.core

import android.app.Application
import android.content.Context
import java.io.File
import obfuscated.EncryptedDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's store on the host: legacy SharedPreferences values are migrated once, values written
 * through SystemDataStore are kept encrypted in the store's file and read back by a fresh instance
 * (an app restart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemDataStoreTest {

    @Test
    fun migratesLegacyValues_keepsValuesEncryptedAcrossRestart() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("talvovio", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the legacy values are present when the store is built.
        prefs.edit().putString("customer_id", "4711").putString("refresh_token", "legacy-token").commit()

        val first = SystemDataStore(app, EncryptedDataStore(), prefs)
        assertEquals("4711", first.customerId.value)
        assertEquals("legacy-token", first.loginRefreshToken.value)
        // After migration the refresh token is gone from the legacy prefs; customer_id is not
        // checked there.
        assertNull(prefs.getString("refresh_token", null))

        first.selectedContractId.value = "contract-42"
        first.loginAccessToken.value = "access-secret"

        // ISO_8859_1 maps each byte to one char, so any plaintext byte sequence can be found with
        // contains.
        val stored = File(app.filesDir, "mmkv/mmkv.default").readBytes().toString(Charsets.ISO_8859_1)
        assertFalse(stored.contains("access-secret"))
        assertFalse(stored.contains("contract-42"))

        // A new instance on the same prefs acts as a restart; the refresh token must now come from
        // the store, since the prefs no longer hold it.
        val restarted = SystemDataStore(app, EncryptedDataStore(), prefs)
        assertEquals("contract-42", restarted.selectedContractId.value)
        assertEquals("access-secret", restarted.loginAccessToken.value)
        assertEquals("4711", restarted.getCustomerId())
        assertEquals("legacy-token", restarted.loginRefreshToken.value)
    }
}
