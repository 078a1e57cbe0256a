// Stand-in for SQLCipher's SQLException (its native library cannot load on the JVM). It extends
// Android's, so catching either works.
package net.sqlcipher;

public class SQLException extends android.database.SQLException {
  public SQLException(String message) { super(message); }
}
