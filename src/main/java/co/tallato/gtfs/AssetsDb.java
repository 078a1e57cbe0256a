/*
 * Opens a named SQLite database through SQLiteOpenHelper and, for GTFS.db, replaces a newly
 * created or outdated file with the bundled asset. The constructor opens the database once so that
 * onCreate or onUpgrade can clear dbExists. After closing it, the constructor copies the asset
 * over the file and then stamps user_version, so later opens find the file current. A failed copy
 * deletes the database, so the next construction tries again.
 */
package co.tallato.gtfs;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsDb extends SQLiteOpenHelper {
  private static final String TAG = "AssetsDb";
  /**
   * Raising this sends existing files through onUpgrade on the next open, which for GTFS.db
   * triggers a fresh copy from assets.
   */
  public static final int VERSION = 3;
  protected Context context;
  /**
   * Starts true and is cleared only by onCreate or onUpgrade, so it stays true when an existing
   * file is already at VERSION.
   */
  private boolean dbExists = true;

  public AssetsDb(Context context, String name) {
    super(context, name, null, VERSION);
    this.context = context;

    SQLiteDatabase checkDb = null;

    try {
      // opening triggers onCreate/onUpgrade, which clear dbExists
      checkDb = this.getReadableDatabase();

      if (null != checkDb)
        checkDb.close();

      File dbFile = context.getDatabasePath(name);

      // Only GTFS.db is copied; any other name keeps the empty database that SQLite created.
      if (!dbExists && name.equals("GTFS.db")) {
        copyDatabase(name, dbFile);
      }

    } catch (SQLiteException e) {
      e.printStackTrace();

    } finally {

      // checkDb is normally closed above already; this covers an exception thrown between opening
      // and closing.
      if (null != checkDb && checkDb.isOpen()) {
        checkDb.close();
      }
    }
  }

  private void copyDatabase(String name, File dbFile) {
    Log.i(TAG, "Opening: " + name);

    AssetManager manager = context.getResources().getAssets();
    InputStream inStream = null;
    OutputStream outStream = null;

    try {
      inStream = manager.open(name);

      outStream = new FileOutputStream(dbFile);

      // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
      byte[] buffer = new byte[1024];
      int length;

      while ((length = inStream.read(buffer)) > 0) {
        outStream.write(buffer, 0, length);
      }

      outStream.flush();

    } catch (IOException e) {
      e.printStackTrace();
      // Remove the empty or partial file so the next open creates it again and retries the copy.
      context.deleteDatabase(name);
      return;
    } finally {
      if (null != inStream) {
        try {
          inStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      if (null != outStream) {
        try {
          outStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    // Runs only after a completed copy, stamping the version onto the copied file.
    setDatabaseVersion(dbFile);
    dbExists = true;
  }

  private void setDatabaseVersion(File file) {
    SQLiteDatabase db = null;
    try {
      // Stamping user_version to VERSION means the next open sees the version as current and calls
      // neither onCreate nor onUpgrade, so the asset is not copied again.
      db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
      db.execSQL("PRAGMA user_version = " + VERSION);
    } catch (SQLiteException e) {
      e.printStackTrace();
    } finally {
      if (null != db && db.isOpen()) {
        db.close();
      }
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // No tables are created here; the empty file only holds the place until the asset copy
    // replaces it.
    dbExists = false;
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    dbExists = false;
  }
}
