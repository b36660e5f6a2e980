/*
 * Supplies the file datastore/<owner.fileName> inside the application context's files directory,
 * building a new File on each invoke.
 */
package obfuscated

import android.content.Context

import java.io.File

import kotlin.jvm.functions.Function0

private class DataStoreFileProducer(
    private val applicationContext: Context,
    owner: AL1<Any>
) : Function0<File> {

    private val owner: AL1<Any>

    init {
        this.owner = owner
    }

    override fun invoke(): File {
        return File(applicationContext.applicationContext.filesDir, "datastore/${owner.fileName}")
    }
}
