/*
 * Injection module supplying three named values: the SQLite database name as a fixed string, the
 * package name from the Context as a single instance, and the schema version taken from
 * EventSchema.SCHEMA_VERSION.
 */
package obfuscated;

import android.content.Context;

@InjectionModule
public abstract class EventStorageConfig {

    @ProvidesValue
    @NamedValue("SQLITE_DB_NAME")
    public static String dbName() {
        return "com.google.android.datatransport.events";
    }

    @SingleInstance
    @ProvidesValue
    @NamedValue("PACKAGE_NAME")
    public static String packageName(Context context) {
        return context.getPackageName();
    }

    @ProvidesValue
    @NamedValue("SCHEMA_VERSION")
    public static int schemaVersion() {
        return EventSchema.SCHEMA_VERSION;
    }
}
