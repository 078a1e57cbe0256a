/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package co.tallato;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "co.tallato.flamingo.permission.C2D_MESSAGE";
  }
}
