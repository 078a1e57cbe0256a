package co.tallato.data.app_installation;

import android.provider.BaseColumns;

public class AppInstallationIDPersistenceContract {

  // To prevent someone from accidentally instantiating the contract class,
  // make the constructor private.
  private AppInstallationIDPersistenceContract() {
  }

  /**
   * Column names for the key/value table; BaseColumns adds the standard id constant name.
   */
  public abstract static class IdentifiersEntry implements BaseColumns {
    /**
     * Package-private so only this package's cache and helper build queries against it.
     */
    static final String SYSTEM_ATTRIBUTES_TABLE = "AccountAttributes";
    static final String SYSTEM_ATTRIBUTES_KEY = "key";
    static final String SYSTEM_ATTRIBUTES_VALUE = "value";
  }

}
