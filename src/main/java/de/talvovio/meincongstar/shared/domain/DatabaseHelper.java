/*
 * Opens the app's SQLite database at schema version 26 without creating any tables itself.
 * Whenever the stored version differs, upgrade and downgrade both drop a fixed list of tables. An
 * upgrade from version 12 or lower to 13 or higher also records a flag in SystemDataStore. Every
 * open shortens SQLite's busy timeout.
 */
package de.talvovio.meincongstar.shared.domain;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.talvovio.injection.ApplicationScope;

import javax.inject.Inject;
import javax.inject.Singleton;

import storage.SystemDataStore;

@Singleton
@ApplicationScope
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this with the stored version on open: a higher value triggers
     * onUpgrade and a lower one onDowngrade, and both wipe the listed tables.
     */
    private static final int DATABASE_VERSION = 26;
    /**
     * Resolves to "de.talvovio.meincongstar.db".
     */
    private static final String DATABASE_NAME = "de.talvovio.meincongstar".concat(".db");

    /**
     * Thresholds for the upgrade flag check in onUpgrade.
     */
    private static final int VERSION_12 = 12;
    private static final int VERSION_13 = 13;
    private static final int VERSION_26 = 26;

    private final SystemDataStore systemDataStore;
    private final Context context;

    @Inject
    public DatabaseHelper(Context context, SystemDataStore systemDataStore) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.systemDataStore = systemDataStore;
        this.context = context;
    }

    /**
     * Left empty, so a fresh database gets no tables from this class.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    /**
     * IF EXISTS turns each drop into a no-op for tables the old schema never had; any table left
     * off this list survives version changes.
     */
    private void dropAllExistingTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'prepaidbalance'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'winback'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'smsconsumption'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'telephonyconsumption'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'minutesconsumption'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'dataconsumption'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'apollostatus';");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'selectablecontract'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'allowance'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'service'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'customer'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'contract'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'bankaccount'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'footnote'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'infotextcontent'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'bookedoption'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'availableoption'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'optiongroupcontent'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'phone'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS 'checkoutentry'");
    }

    /**
     * Dropping tables replaces SQLiteOpenHelper's default downgrade, which throws.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropAllExistingTables(db);
    }

    @Override
    public void onOpen(SQLiteDatabase sqLiteDatabase) {
        super.onOpen(sqLiteDatabase);

        // keep the busy timeout short so a locked database is not waited on
        sqLiteDatabase.rawQuery("PRAGMA busy_timeout = 2", new String[0]).close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Tables are dropped on every upgrade; for example, 10 to 26 also sets the flag, while 13
        // to 26 only drops.
        dropAllExistingTables(sqLiteDatabase);

        // upgrading from database version 12 or lower to 13 or higher sets a flag in the system data store
        if (oldVersion <= VERSION_12 && newVersion >= VERSION_13) {
            systemDataStore.setDatabaseUpgraded(true);
        }
    }
}
