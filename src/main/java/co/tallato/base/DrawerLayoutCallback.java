/*
 * Lets the navigation handler ask its hosting activity to close the drawer.
 */
package co.tallato.base;

interface DrawerLayoutCallback {
    void closeDrawer();
}
