package co.tallato.data.notification_settings.local;

import co.tallato.data.data_store.local.LocalEntityStore;

/**
 * Local side of the notification settings; they are read from the server each time.
 */
public interface NotificationSettingsLocalEntityStore extends LocalEntityStore {
}
