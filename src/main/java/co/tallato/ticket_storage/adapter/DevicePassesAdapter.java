/*
 * Lists passes stored on the device, by default with a save-to-cloud icon that requests transfer
 * target 1. After the base class binds a row, the pass status can replace that icon with a lock
 * whose tap shows a reason through showWhyLocked instead of transferring. The listener given to
 * the constructor serves both paths, as transfer handler in the base class and as reason display
 * here.
 */
package co.tallato.ticket_storage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import co.tallato.R;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.Pass;

public class DevicePassesAdapter extends BasePassesAdapter {
    private final DevicePassIconClickListener devicePassIconClickListener;

    public DevicePassesAdapter(@NonNull Context context, @NonNull DevicePassIconClickListener
            devicePassIconClickListener) {
        super(context, devicePassIconClickListener);
        this.devicePassIconClickListener = devicePassIconClickListener;
    }

    @Override
    public void onBindViewHolder(PassItemViewHolder holder, int position) {
        // The base bind runs first and sets the cloud icon and transfer click; the cases below
        // only overwrite it, so any status not listed keeps the transfer action.
        super.onBindViewHolder(holder, position);
        Pass pass = passes.get(position);
        // A switch on a String throws NullPointerException when getStatus returns null.
        switch (pass.getStatus()) {
            case "USING": {
                holder.icon.setImageResource(R.drawable.locked_material);
                holder.icon.setContentDescription(
                        context.getString(R.string.ticket_storage_locked_to_device_vo_only));
                holder.icon.setOnClickListener(new ClickListener(context.getResources().getString(R.string
                        .ticket_storage_using_status_lock_message)));
                break;
            }
            case "USES_GONE": {
                holder.icon.setImageResource(R.drawable.locked_material);
                holder.icon.setContentDescription(
                        context.getString(R.string.ticket_storage_locked_to_device_vo_only));
                holder.icon.setOnClickListener(new ClickListener(context.getResources().getString(R
                        .string.ticket_storage_uses_gone_ticket_message)));
                break;
            }
            case "EXPIRED": {
                holder.icon.setImageResource(R.drawable.locked_material);
                holder.icon.setContentDescription(
                        context.getString(R.string.ticket_storage_locked_to_device_vo_only));
                holder.icon.setOnClickListener(new ClickListener(context.getResources().getString(R
                        .string.ticket_storage_expired_ticket_message)));
                break;
            }
            // USABLE has three outcomes: locked to another installation, which names that device's
            // model; locked here with a lock expiration still set, which asks to wait; otherwise
            // the base cloud icon stays.
            case "USABLE": {
                if (!TallatoSDK.SDKUtility.getAppInstallationId().equals(pass
                        .getLockedToDeviceAppInstallationId())) {
                    holder.icon.setImageResource(R.drawable.locked_material);
                    holder.icon.setContentDescription(
                            context.getString(R.string.ticket_storage_locked_to_device_vo_only));
                    // The message is the localized text plus a space plus the model, for example
                    // "<locked text> <model>".
                    holder.icon.setOnClickListener(
                            new ClickListener(context.getResources().getString(R.string
                                    .ticket_storage_this_ticket_locked_to) + " " + pass
                                    .getLockedToDeviceModel()));
                } else {
                    // This branch is reached only when the pass is locked to this installation, so
                    // the lock icon appears only while a lock expiration time is present.
                    if (pass.getLockedToDeviceExpirationTime() != null) {
                        holder.icon.setImageResource(R.drawable.locked_material);
                        holder.icon.setContentDescription(
                                context.getString(R.string.ticket_storage_locked_to_device_vo_only));
                        holder.icon.setOnClickListener(new ClickListener(context.getResources()
                                .getString(R.string.ticket_storage_please_wait)));
                    }
                }
            }
        }
    }

    @Override
    protected int getIconRes() {
        return R.drawable.to_cloud_material;
    }

    @Override
    protected int getIconDescription() {
        return R.string.ticket_storage_save_to_cloud;
    }

    /**
     * Code 1 is what the transfer listener receives for taps in this list.
     */
    @Override
    protected int getTransferTarget() {
        // transfer to cloud storage
        return 1;
    }

    /**
     * Adds the lock-reason callback used when a pass cannot be transferred.
     */
    public interface DevicePassIconClickListener extends PassIconClickListener {
        void showWhyLocked(@NonNull String why);
    }

    /**
     * Replaces the base transfer click on locked rows; each instance holds the reason chosen at
     * bind time.
     */
    private class ClickListener implements View.OnClickListener {
        final String message;

        ClickListener(@NonNull String message) {
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            devicePassIconClickListener.showWhyLocked(message);
        }
    }
}
