// Stand-in for simple-fb's configuration (Facebook sign-in; not served).
package com.sromku.simple.fb;

/**
 * Stores the builder's values; in this stub nothing reads them, since login always fails without
 * the app id.
 */
public final class SimpleFacebookConfiguration {
  final String appId;
  final String namespace;
  final Permission[] permissions;
  final boolean askForAllPermissionsAtOnce;

  private SimpleFacebookConfiguration(Builder b) {
    appId = b.appId;
    namespace = b.namespace;
    permissions = b.permissions;
    askForAllPermissionsAtOnce = b.askForAllPermissionsAtOnce;
  }

  public static class Builder {
    private String appId;
    private String namespace;
    private Permission[] permissions = new Permission[0];
    private boolean askForAllPermissionsAtOnce = true;

    public Builder setAppId(String appId) { this.appId = appId; return this; }

    public Builder setNamespace(String namespace) { this.namespace = namespace; return this; }

    public Builder setPermissions(Permission[] permissions) { this.permissions = permissions; return this; }

    public Builder setAskForAllPermissionsAtOnce(boolean askAll) { this.askForAllPermissionsAtOnce = askAll; return this; }

    public SimpleFacebookConfiguration build() { return new SimpleFacebookConfiguration(this); }
  }
}
