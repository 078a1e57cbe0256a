package co.tallato.sdk.Api;

/**
 * Receives the outcome of a JsonRestRequest.
 */
public interface JsonRestRequestListener {

    void onSuccessfulResponse(JsonResponse response);

    /**
     * Error replies also arrive as a JsonResponse, not as an exception.
     */
    void onErroneousResponse(JsonResponse response);
}
