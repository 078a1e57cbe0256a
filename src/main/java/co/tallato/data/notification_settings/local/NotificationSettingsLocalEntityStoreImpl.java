/*
 * Empty local store for notification settings, with an injectable no-argument constructor.
 */
package co.tallato.data.notification_settings.local;

import javax.inject.Inject;

public class NotificationSettingsLocalEntityStoreImpl implements NotificationSettingsLocalEntityStore {
    @Inject
    public NotificationSettingsLocalEntityStoreImpl() {
    }
}
