/*
 * Enumerates three pass kinds: available, active and expired.
 */
package co.tallato.use_tickets;

public enum PassType {
  AVAILABLE,
  ACTIVE,
  EXPIRED
}
