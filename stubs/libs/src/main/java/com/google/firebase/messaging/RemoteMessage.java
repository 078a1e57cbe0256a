// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served in a pre-AndroidX form). It reads
// a message from the Bundle of extras a push arrives with: "google.*"/"gcm.*" keys and "from",
// "collapse_key", "message_type" describe the message, "gcm.notification.*" keys its notification,
// every other key is data.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

public final class RemoteMessage {
  private static final String N = "gcm.notification.";
  private final Bundle bundle;
  private final Map<String, String> data = new HashMap<>();
  private final Notification notification;

  public RemoteMessage(Bundle bundle) {
    this.bundle = new Bundle(bundle);
    boolean hasNotification = false;
    for (String key : bundle.keySet()) {
      // Only the "gcm.notification." prefix marks a notification here; current library releases
      // also read the shorter "gcm.n." keys.
      if (key.startsWith(N)) {
        hasNotification = true;
      } else if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
          && !key.equals("collapse_key") && !key.equals("message_type")) {
        Object value = bundle.get(key);
        if (value instanceof String) data.put(key, (String) value);
      }
    }
    notification = hasNotification ? new Notification() : null;
  }

  public Map<String, String> getData() { return Collections.unmodifiableMap(data); }

  public String getFrom() { return bundle.getString("from"); }

  public String getTo() { return bundle.getString("google.to"); }

  public String getCollapseKey() { return bundle.getString("collapse_key"); }

  /**
   * Reads only "google.message_id", whereas the library falls back to "message_id" when that key
   * is absent.
   */
  public String getMessageId() { return bundle.getString("google.message_id"); }

  public String getMessageType() { return bundle.getString("message_type"); }

  public long getSentTime() { return number("google.sent_time"); }

  public int getTtl() { return (int) number("google.ttl"); }

  public Notification getNotification() { return notification; }

  private long number(String key) {
    Object value = bundle.get(key);
    if (value instanceof Number) return ((Number) value).longValue();
    try {
      return value == null ? 0 : Long.parseLong(value.toString());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public final class Notification {
    private Notification() {}

    private String get(String key) { return bundle.getString(N + key); }

    private String[] args(String key) {
      String json = get(key);
      if (json == null) return null;
      try {
        JSONArray array = new JSONArray(json);
        String[] out = new String[array.length()];
        for (int i = 0; i < out.length; i++) out[i] = array.optString(i);
        return out;
      } catch (JSONException e) {
        return null;
      }
    }

    public String getTitle() { return get("title"); }

    public String getTitleLocalizationKey() { return get("title_loc_key"); }

    public String[] getTitleLocalizationArgs() { return args("title_loc_args"); }

    public String getBody() { return get("body"); }

    public String getBodyLocalizationKey() { return get("body_loc_key"); }

    public String[] getBodyLocalizationArgs() { return args("body_loc_args"); }

    public String getIcon() { return get("icon"); }

    public String getSound() { return get("sound"); }

    public String getTag() { return get("tag"); }

    public String getColor() { return get("color"); }

    public String getClickAction() { return get("click_action"); }

    public Uri getLink() {
      String link = get("link");
      return link == null ? null : Uri.parse(link);
    }
  }
}
