// Stand-in for SQLCipher's Cursor (its native library cannot load on the JVM): an android.database.Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {}
