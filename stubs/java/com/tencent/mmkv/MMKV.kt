// A stand-in for MMKV (com.tencent:mmkv), whose native library can't run on this host: a key-value
// store kept in a file under the app's files dir ("mmkv/mmkv.default"), with the members the app calls.
// As in MMKV, values are kept as bytes whatever their type; every write goes to the file at once.
package com.tencent.mmkv

import android.content.Context
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

class MMKV private constructor(private val file: File) {

    companion object {
        private const val DEFAULT_MMAP_ID = "mmkv.default"
        private val lock = Any()
        private var rootDir: File? = null

        /** Sets the root folder of the stores to the app's files dir + "/mmkv"; returns that folder. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            synchronized(lock) {
                dir.mkdirs()
                rootDir = dir
            }
            return dir.absolutePath
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val dir = synchronized(lock) { rootDir } ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(File(dir, DEFAULT_MMAP_ID))
        }
    }

    private fun read(): LinkedHashMap<String, ByteArray> {
        val map = LinkedHashMap<String, ByteArray>()
        if (!file.exists()) return map
        DataInputStream(file.inputStream().buffered()).use { input ->
            repeat(input.readInt()) {
                val key = ByteArray(input.readInt()).also { input.readFully(it) }
                val value = ByteArray(input.readInt()).also { input.readFully(it) }
                map[String(key, Charsets.UTF_8)] = value
            }
        }
        return map
    }

    private fun write(map: Map<String, ByteArray>) {
        val tmp = File(file.path + ".tmp")
        DataOutputStream(tmp.outputStream().buffered()).use { out ->
            out.writeInt(map.size)
            for ((key, value) in map) {
                val keyBytes = key.toByteArray(Charsets.UTF_8)
                out.writeInt(keyBytes.size)
                out.write(keyBytes)
                out.writeInt(value.size)
                out.write(value)
            }
        }
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }

    private fun get(key: String): ByteArray? = synchronized(lock) { read()[key] }

    /** Stores [value] under [key]; null removes the key, as in MMKV. */
    private fun set(key: String, value: ByteArray?): Boolean = synchronized(lock) {
        val map = read()
        if (value == null) map.remove(key) else map[key] = value
        write(map)
        true
    }

    fun decodeString(key: String): String? = get(key)?.toString(Charsets.UTF_8)

    fun decodeBytes(key: String): ByteArray? = get(key)

    fun encode(key: String, value: String?): Boolean = set(key, value?.toByteArray(Charsets.UTF_8))

    fun encode(key: String, value: Boolean): Boolean = set(key, byteArrayOf(if (value) 1 else 0))

    fun putString(key: String, value: String?) {
        encode(key, value)
    }

    fun putBytes(key: String, value: ByteArray?) {
        set(key, value)
    }

    fun remove(key: String) {
        set(key, null)
    }

    fun containsKey(key: String): Boolean = get(key) != null

    fun allKeys(): Array<String>? = synchronized(lock) { read().keys.toTypedArray() }
}
