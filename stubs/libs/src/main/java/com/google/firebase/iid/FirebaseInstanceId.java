// Stand-in for Firebase Instance ID (not served in a pre-AndroidX form): the token is made on this
// device once per process; there is no server to register with.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
  private final String token = UUID.randomUUID().toString();

  private FirebaseInstanceId() {}

  public static FirebaseInstanceId getInstance() { return INSTANCE; }

  public String getToken() { return token; }
}
