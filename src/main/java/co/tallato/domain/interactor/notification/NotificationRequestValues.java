/*
 * Carries either a notification id or a whole notification as input to a use case; each
 * constructor sets one field and leaves the other null.
 */
package co.tallato.domain.interactor.notification;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.notification.Notification;

public class NotificationRequestValues implements UseCase.RequestValues {
    public String notificationId;
    public Notification notification;

    public NotificationRequestValues(String notificationId) {
        this.notificationId = notificationId;
    }

    public NotificationRequestValues(Notification notification) {
        this.notification = notification;
    }
}
