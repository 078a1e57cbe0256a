package co.tallato.sdk;

import co.tallato.sdk.Api.JsonRestRequest;

/**
 * Holds a JsonRestRequest so that it can be cancelled
 */
class ApiRequest {

    protected JsonRestRequest mRequest;

    /**
     * Does nothing until mRequest has been set.
     */
    public void cancel() {
        if (mRequest != null) {
            // Passing false asks the task to stop without interrupting a thread that is already
            // running.
            mRequest.cancelAsyncTask(false);
        }
    }
}
