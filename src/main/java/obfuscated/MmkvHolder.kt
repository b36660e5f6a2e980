package obfuscated

import android.app.Application
import com.tencent.mmkv.MMKV

/**
 * Holds the MMKV store of the [EncryptedDataStore]. Creating it initialises MMKV, which loads its
 * native library and throws when that library can't be loaded.
 */
class MmkvHolder(application: Application) {
    lateinit var store: MMKV

    init {
        MMKV.initialize(application)
    }
}

/**
 * The encryption status kept under the reserved key "device_supports_encryption_key"; null when
 * none was written yet.
 */
fun MMKV.readEncryptionStatus(): EncryptionStatus? =
    decodeString("device_supports_encryption_key")?.let { EncryptionStatus.valueOf(it) }

fun MMKV.writeEncryptionStatus(status: EncryptionStatus) {
    encode("device_supports_encryption_key", status.name)
}
