/*
 * Saves two notifications in the local store, marks one read, then saves a list with only that
 * one, as a resync would. The list returned by that save must keep the read mark and drop the
 * other notification.
 */
package co.tallato.data.notification.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.tallato.domain.model.notification.Notification;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification cache on SQLite through the SQLCipher stand-in, as the unread badge reads it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationLocalEntityStoreTest {

  @Test
  public void resyncKeepsReadStateAndDropsWithdrawnNotifications() {
    Application app = RuntimeEnvironment.getApplication();
    // Built straight from the application with its own DB helper, with no network or backend. Each
    // toBlocking().first() waits for its step, so the three steps run in order.
    NotificationLocalEntityStoreImpl store = NotificationLocalEntityStoreImpl_Factory.newNotificationLocalEntityStoreImpl(
        app, NotificationDbHelper_Factory.newNotificationDbHelper(app));

    store.saveNotifications(Arrays.asList(notification("n1"), notification("n2"))).toBlocking().first();
    store.markNotificationRead("n1").toBlocking().first();
    // The resync list holds a new copy of n1 and no n2. The returned cache must drop n2 and still
    // show n1 as read from the earlier mark.
    List<Notification> cached = store.saveNotifications(Collections.singletonList(notification("n1"))).toBlocking().first();

    assertEquals(1, cached.size());
    assertEquals("n1", cached.get(0).getId());
    assertTrue(cached.get(0).getRead());
  }

  /**
   * Test notifications differ only in id and the title built from it. Every other field is fixed.
   */
  private static Notification notification(String id) {
    return new Notification(id, "info", "Title " + id, "Teaser", null, "Body", true, "sender", "me",
        "2024-01-02T03:04:05", "2024-01-02T03:04:05", "2024-01-02T03:04:05", "2030-01-02T03:04:05", false);
  }
}
