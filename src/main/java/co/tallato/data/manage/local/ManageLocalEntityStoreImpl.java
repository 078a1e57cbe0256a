/*
 * Injectable local store for card management that only calls its parent's no-argument constructor
 * and adds no behaviour.
 */
package co.tallato.data.manage.local;

import javax.inject.Inject;

public class ManageLocalEntityStoreImpl extends ManageLocalEntityStore {

    @Inject
    ManageLocalEntityStoreImpl() {
        super();
    }

}
