/*
 * Opens the SQLCipher database that holds the installation identifier and, on first creation,
 * builds its single key/value table.
 */
package co.tallato.data.app_installation;

import android.content.Context;
import android.support.annotation.NonNull;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import static co.tallato.data.app_installation.AppInstallationIDPersistenceContract.IdentifiersEntry.SYSTEM_ATTRIBUTES_KEY;
import static co.tallato.data.app_installation.AppInstallationIDPersistenceContract.IdentifiersEntry.SYSTEM_ATTRIBUTES_TABLE;
import static co.tallato.data.app_installation.AppInstallationIDPersistenceContract.IdentifiersEntry.SYSTEM_ATTRIBUTES_VALUE;

class AppInstallationIdDbHelper extends SQLiteOpenHelper {
  private static final String TEXT_TYPE = " TEXT";
  private static final String COMMA_SEP = ",";
  private static final int DATABASE_VERSION = 312;
  private static final String DATABASE_NAME = ".a";
  private static final String NOT_NULL = " NOT NULL";
  /**
   * The key column is unique and a conflict replaces the row, so inserting a key that already
   * exists overwrites its value instead of failing.
   */
  private static final String CREATE_SYSTEM_ATTRIBUTES_TABLE =
    "CREATE TABLE IF NOT EXISTS "
      + SYSTEM_ATTRIBUTES_TABLE + " ("
      + "id INTEGER PRIMARY KEY,"
      + SYSTEM_ATTRIBUTES_KEY + TEXT_TYPE + NOT_NULL + COMMA_SEP
      + SYSTEM_ATTRIBUTES_VALUE + TEXT_TYPE + NOT_NULL + COMMA_SEP
      + "UNIQUE (" + SYSTEM_ATTRIBUTES_KEY + ") ON CONFLICT REPLACE"
      + ");";

  AppInstallationIdDbHelper(@NonNull Context context) {
    // Using the application context keeps the helper from holding on to a shorter-lived context
    // such as an activity.
    super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(CREATE_SYSTEM_ATTRIBUTES_TABLE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
