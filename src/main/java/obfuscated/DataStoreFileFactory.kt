/*
 * Builds the File backing a data store in the application's files directory, joining the
 * property's name with the preferences suffix and a datastore folder through
 * RuntimeSupport.concat.
 */
package obfuscated

import android.content.Context
import java.io.File

internal class DataStoreFileFactory(
    private val applicationContext: Context,
    private val property: SingletonDataStoreProperty,
) : (() -> File) {

    override fun invoke(): File {
        val name = property.name
        val fileName = RuntimeSupport.concat(".preferences_pb", name)
        return File(
            applicationContext.applicationContext.filesDir,
            RuntimeSupport.concat(fileName, "datastore/"),
        )
    }
}
