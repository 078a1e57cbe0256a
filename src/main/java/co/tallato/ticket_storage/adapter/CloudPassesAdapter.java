/*
 * Lists passes kept in the cloud; the row icon offers saving to the device and passes target code
 * 0 to the transfer listener.
 */
package co.tallato.ticket_storage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.R;

public class CloudPassesAdapter extends BasePassesAdapter {

    public CloudPassesAdapter(@NonNull Context context, PassIconClickListener listener) {
        super(context, listener);
    }

    @Override
    protected int getIconRes() {
        return R.drawable.to_device_material;
    }

    @Override
    protected int getIconDescription() {
        return R.string.ticket_storage_save_to_device;
    }

    /**
     * Code 0 is what the transfer listener receives for taps in this list.
     */
    @Override
    protected int getTransferTarget() {
        // transfer to device storage
        return 0;
    }
}
