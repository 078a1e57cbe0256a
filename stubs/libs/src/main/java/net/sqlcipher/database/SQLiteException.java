// Stand-in for SQLCipher's SQLiteException (its native library cannot load on the JVM).
package net.sqlcipher.database;

import net.sqlcipher.SQLException;

public class SQLiteException extends SQLException {
  public SQLiteException(String message) { super(message); }
}
