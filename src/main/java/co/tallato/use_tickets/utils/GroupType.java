/*
 * Categories a pass can belong to; SortingKeyFactory switches on them and uses each constant's
 * ordinal as the first part of a key.
 */
package co.tallato.use_tickets.utils;

public enum GroupType {
    ACTIVE,
    EXPIRY,
    NONEXPIRY,
    LOCKED,
    VALID_PHOTO,
    INVALID_PHOTO,
    USES_LEFT
}
