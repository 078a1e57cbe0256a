// Stand-in for SQLCipher's DatabaseUtils (its native library cannot load on the JVM).
package net.sqlcipher;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseUtils {
  public static long queryNumEntries(SQLiteDatabase db, String table) {
    try (Cursor cursor = db.query(table, new String[] {"count(*)"}, null, null, null, null, null)) {
      cursor.moveToFirst();
      return cursor.getLong(0);
    }
  }
}
