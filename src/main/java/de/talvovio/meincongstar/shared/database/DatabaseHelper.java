/*
 * Keeps the app's SQLite database as a disposable cache. No tables are created here, and any
 * version change, up or down, drops every listed table. An upgrade from version 12 or lower to 13
 * or higher also raises the flag for the privacy update dialog. Each connection that is opened
 * gets a short busy timeout.
 */
package de.talvovio.meincongstar.shared.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.f2prateek.rx.preferences.Preference;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "de.talvovio.meincongstar" + ".db";
    private static final int DATABASE_VERSION = 26;
    private static final int VERSION_12 = 12;
    private static final int VERSION_13 = 13;
    private static final int VERSION_26 = 26;

    private final Context context;
    private final Preference<Boolean> showPrivacyUpdateDialog;

    public DatabaseHelper(Context context, Preference<Boolean> showPrivacyUpdateDialog) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.showPrivacyUpdateDialog = showPrivacyUpdateDialog;
        this.context = context;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // wait at most 2 ms for a locked database
        Cursor cursor = db.rawQuery("PRAGMA busy_timeout = 2", new String[]{});
        cursor.close();
    }

    /**
     * Left empty, so a fresh database file starts with no tables from this class.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade discards all cached tables however far apart the versions are, so there
        // are no per-version migration steps.
        dropAllExistingTables(db);

        // Example: 12 to 26 sets the flag, while 13 to 26 and 5 to 12 do not. The flag is set only
        // after the tables are dropped.
        if (oldVersion <= VERSION_12 && newVersion >= VERSION_13) {
            showPrivacyUpdateDialog.set(true);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades get the same full drop but never touch the privacy flag.
        dropAllExistingTables(db);
    }

    /**
     * IF EXISTS lets this run without throwing on a database where some or none of these tables
     * were ever created.
     */
    private void dropAllExistingTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS 'prepaidbalance'");
        db.execSQL("DROP TABLE IF EXISTS 'winback'");
        db.execSQL("DROP TABLE IF EXISTS 'smsconsumption'");
        db.execSQL("DROP TABLE IF EXISTS 'telephonyconsumption'");
        db.execSQL("DROP TABLE IF EXISTS 'minutesconsumption'");
        db.execSQL("DROP TABLE IF EXISTS 'dataconsumption'");
        db.execSQL("DROP TABLE IF EXISTS 'apollostatus';");
        db.execSQL("DROP TABLE IF EXISTS 'selectablecontract'");
        db.execSQL("DROP TABLE IF EXISTS 'allowance'");
        db.execSQL("DROP TABLE IF EXISTS 'service'");
        db.execSQL("DROP TABLE IF EXISTS 'customer'");
        db.execSQL("DROP TABLE IF EXISTS 'contract'");
        db.execSQL("DROP TABLE IF EXISTS 'bankaccount'");
        db.execSQL("DROP TABLE IF EXISTS 'footnote'");
        db.execSQL("DROP TABLE IF EXISTS 'infotextcontent'");
        db.execSQL("DROP TABLE IF EXISTS 'bookedoption'");
        db.execSQL("DROP TABLE IF EXISTS 'availableoption'");
        db.execSQL("DROP TABLE IF EXISTS 'optiongroupcontent'");
        db.execSQL("DROP TABLE IF EXISTS 'phone'");
        db.execSQL("DROP TABLE IF EXISTS 'checkoutentry'");
    }

}
