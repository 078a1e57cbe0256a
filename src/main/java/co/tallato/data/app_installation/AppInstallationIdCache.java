/*
 * Keeps one app-installation identifier in a database opened with a caller-supplied pin. Reading
 * returns the stored value with its last four characters removed; when no row exists, a random
 * UUID is generated, saved with four random characters appended, and returned unsalted. One lazily
 * built instance is shared through getInstance, which loads the SQLCipher native libraries before
 * creating the helper. Both the read and the write open the database through
 * AppInstallationIdDbHelper with the same pin.
 */
package co.tallato.data.app_installation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Random;
import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;

import static co.tallato.data.app_installation.AppInstallationIDPersistenceContract.IdentifiersEntry.SYSTEM_ATTRIBUTES_KEY;
import static co.tallato.data.app_installation.AppInstallationIDPersistenceContract.IdentifiersEntry.SYSTEM_ATTRIBUTES_TABLE;
import static co.tallato.data.app_installation.AppInstallationIDPersistenceContract.IdentifiersEntry.SYSTEM_ATTRIBUTES_VALUE;

public class AppInstallationIdCache {

  private static final String APP_INSTALLATION_IDENTIFIER = "aii";

  @Nullable
  private static AppInstallationIdCache INSTANCE;

  @NonNull
  private final AppInstallationIdDbHelper dbHelper;

  private AppInstallationIdCache(@NonNull Context context) {
    SQLiteDatabase.loadLibs(context);
    this.dbHelper = new AppInstallationIdDbHelper(context);
  }

  /**
   * The context from the first call builds the instance; later calls return it and ignore their
   * context.
   */
  public static AppInstallationIdCache getInstance(@NonNull Context context) {
    if (INSTANCE == null) {
      INSTANCE = new AppInstallationIdCache(context);
    }
    return INSTANCE;
  }

  public String getAppInstallationId(@NonNull String pin) {
    SQLiteDatabase db = dbHelper.getReadableDatabase(pin);
    Cursor cursor = db.query(
      SYSTEM_ATTRIBUTES_TABLE,
      new String[] { SYSTEM_ATTRIBUTES_VALUE },
      SYSTEM_ATTRIBUTES_KEY + "=?",
      new String[] { APP_INSTALLATION_IDENTIFIER },
      null,
      null,
      null
    );
    String currentAiiValue = null;
    // Only the first row is read; the unique key column allows at most one row for this key.
    if (cursor.moveToFirst()) {
      currentAiiValue = cursor.getString(cursor.getColumnIndex(SYSTEM_ATTRIBUTES_VALUE));
      // Strip the 4-character salt appended when the id was stored
      currentAiiValue = currentAiiValue.substring(0, currentAiiValue.length() - 4);
    }
    // Runs when no row was found or the stripped value is empty, for example a stored value of
    // exactly four characters; the new 36-character UUID is saved and returned.
    if (TextUtils.isEmpty(currentAiiValue)) {
      currentAiiValue = UUID.randomUUID().toString();
      saveAppInstallationId(pin, currentAiiValue);
    }
    cursor.close();
    return currentAiiValue;
  }

  private Boolean saveAppInstallationId(@NonNull String pin, @NonNull String currentAiiValue) {
    SQLiteDatabase dbWriter = dbHelper.getWritableDatabase(pin);
    String finalAiiValue = createSaltAndAppendItToAII(currentAiiValue);
    ContentValues values = new ContentValues();
    values.put(SYSTEM_ATTRIBUTES_KEY, APP_INSTALLATION_IDENTIFIER);
    values.put(SYSTEM_ATTRIBUTES_VALUE, finalAiiValue);
    // insert returns -1 on failure; the table's ON CONFLICT REPLACE clause overwrites any earlier
    // row with the same key.
    long newRowId = dbWriter.insert(SYSTEM_ATTRIBUTES_TABLE, null, values);
    return newRowId != -1;
  }

  private String createSaltAndAppendItToAII(@NonNull String currentAiiValue) {
    Random random = new Random();
    String tem = "";
    int len = 4;
    for (int i = 0; i < len; i++) {
      // Each character is a space plus 0 to 95, so code points 32 to 127; for example nextInt
      // returning 33 gives 65, 'A'.
      tem += (char) (' ' + random.nextInt(96));
    }
    currentAiiValue += tem;
    return currentAiiValue;
  }
}
