// Stand-in for SQLCipher's SQLiteOpenHelper: its native library cannot load on the JVM, so it runs
// on android.database.sqlite.SQLiteOpenHelper; the password is accepted and not used.
package net.sqlcipher.database;

import android.content.Context;

/**
 * Delegates to an Android helper and reuses one wrapper while the underlying database object is
 * unchanged; the cursor factory argument is dropped.
 */
public abstract class SQLiteOpenHelper {
  private final android.database.sqlite.SQLiteOpenHelper helper;
  private SQLiteDatabase wrapped;

  public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
      @Override public void onCreate(android.database.sqlite.SQLiteDatabase db) {
        SQLiteOpenHelper.this.onCreate(wrap(db));
      }

      @Override public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
        SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
      }
    };
  }

  private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
    if (wrapped == null || wrapped.db != db) wrapped = new SQLiteDatabase(db);
    return wrapped;
  }

  public synchronized SQLiteDatabase getWritableDatabase(String password) {
    return wrap(SQLiteDatabase.call(helper::getWritableDatabase));
  }

  public synchronized SQLiteDatabase getReadableDatabase(String password) {
    return wrap(SQLiteDatabase.call(helper::getReadableDatabase));
  }

  public abstract void onCreate(SQLiteDatabase db);

  public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
