/*
 * Exposes the GtfsDb database helper under a local-store name, adding nothing to it.
 */
package co.tallato.data.schedules.local;

import android.content.Context;

import co.tallato.gtfs.GtfsDb;

public class GTFSDbHelper extends GtfsDb {
  public GTFSDbHelper(Context context) {
    super(context);
  }
}
