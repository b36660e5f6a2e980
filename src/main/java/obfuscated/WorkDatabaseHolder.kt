/*
 * Holds a WorkDatabase reference, exposed as a plain field to Java callers.
 */
package obfuscated

import androidx.work.impl.WorkDatabase

class WorkDatabaseHolder(@JvmField val workDatabase: WorkDatabase)
