// Stand-in for SQLCipher's MatrixCursor (its native library cannot load on the JVM): Android's own.
package net.sqlcipher;

public class MatrixCursor extends android.database.MatrixCursor implements Cursor {
  public MatrixCursor(String[] columnNames) { super(columnNames); }
}
