// Stand-in for SQLCipher's SQLiteDatabase: its native library cannot load on the JVM, so every call
// is handed on to android.database.sqlite (which Robolectric runs for real). Passwords are accepted
// and not used, so the files are not encrypted. Android's SQL exceptions come out as SQLCipher's.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import java.util.function.Supplier;
import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;

public final class SQLiteDatabase {
  final android.database.sqlite.SQLiteDatabase db;

  SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) { this.db = db; }

  /** SQLCipher loads its native code here; the stand-in has none to load. */
  public static void loadLibs(Context context) {}

  static <T> T call(Supplier<T> op) {
    try {
      return op.get();
    } catch (android.database.sqlite.SQLiteException e) {
      throw (SQLiteException) new SQLiteException(e.getMessage()).initCause(e);
    } catch (android.database.SQLException e) {
      throw (SQLException) new SQLException(e.getMessage()).initCause(e);
    }
  }

  private void run(Runnable op) {
    call(() -> {
      op.run();
      return null;
    });
  }

  public void execSQL(String sql) { run(() -> db.execSQL(sql)); }

  public Cursor rawQuery(String sql, String[] selectionArgs) {
    return call(() -> new CipherCursor(db.rawQuery(sql, selectionArgs)));
  }

  public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
      String groupBy, String having, String orderBy) {
    return call(() -> new CipherCursor(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy)));
  }

  public long insert(String table, String nullColumnHack, ContentValues values) {
    return call(() -> db.insert(table, nullColumnHack, values));
  }

  public long replace(String table, String nullColumnHack, ContentValues values) {
    return call(() -> db.replace(table, nullColumnHack, values));
  }

  public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
    return call(() -> db.update(table, values, whereClause, whereArgs));
  }

  public int delete(String table, String whereClause, String[] whereArgs) {
    return call(() -> db.delete(table, whereClause, whereArgs));
  }

  public void beginTransaction() { run(db::beginTransaction); }

  public void setTransactionSuccessful() { run(db::setTransactionSuccessful); }

  public void endTransaction() { run(db::endTransaction); }

  /**
   * Android's deprecated method always answers false, unlike SQLCipher, which reports whether
   * another thread holds the database lock.
   */
  @SuppressWarnings("deprecation")
  public boolean isDbLockedByOtherThreads() { return db.isDbLockedByOtherThreads(); }

  public String getPath() { return db.getPath(); }

  public boolean isOpen() { return db.isOpen(); }

  public void close() { db.close(); }

  /** Kept for the constructor signatures the helpers pass it to; SQLCipher's own cursors are not used. */
  public interface CursorFactory {}

  private static final class CipherCursor extends android.database.CursorWrapper implements Cursor {
    CipherCursor(android.database.Cursor cursor) { super(cursor); }
  }
}
