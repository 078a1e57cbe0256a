// Stand-in for Tealium's RemoteCommand (analytics; not served). Commands come from the tag web view,
// which the stand-in does not have, so none is invoked.
package com.tealium.internal.tagbridge;

import org.json.JSONObject;

public abstract class RemoteCommand {
  private final String commandName;
  private final String description;

  public RemoteCommand(String commandName, String description) {
    this.commandName = commandName;
    this.description = description;
  }

  protected abstract void onInvoke(Response response) throws Exception;

  public static class Response {
    private final JSONObject requestPayload;

    Response(JSONObject requestPayload) { this.requestPayload = requestPayload; }

    public JSONObject getRequestPayload() { return requestPayload; }
  }
}
