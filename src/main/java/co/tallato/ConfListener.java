/*
 * Callback that receives the Conf once loading has finished.
 */
package co.tallato;

import co.tallato.sdk.model.config.Conf;

public interface ConfListener {
    void loadConfFinished(Conf conf);
}
