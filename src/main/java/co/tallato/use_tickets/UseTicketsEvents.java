/*
 * Event value holders for the ticket screens; the package-private ones can only be created and
 * read inside co.tallato.use_tickets.
 */
package co.tallato.use_tickets;

import android.support.annotation.NonNull;

import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.sdk.Pass;

public class UseTicketsEvents {
  public static class UpdateFareMedium {
    final FareMedium fareMedium;

    public UpdateFareMedium(@NonNull FareMedium fareMedium) {
      this.fareMedium = fareMedium;
    }
  }

  public static class InitQrCodeReady {

  }

  static class QueueReload {

  }

  static class ForceReload {

  }

  static class VptDownloaded {
    @NonNull final Pass pass;

    VptDownloaded(@NonNull Pass pass) {
      this.pass = pass;
    }
  }
}
