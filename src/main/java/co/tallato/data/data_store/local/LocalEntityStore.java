/*
 * Local store contract that inherits the remote store interface and adds a comma constant.
 */
package co.tallato.data.data_store.local;

import co.tallato.data.data_store.remote.RemoteEntityStore;

public interface LocalEntityStore extends RemoteEntityStore {
  String COMMA = ",";
}
