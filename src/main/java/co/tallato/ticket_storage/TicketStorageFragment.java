/*
 * Acts as the MVP view for the ticket storage screen. onViewCreated attaches a cloud adapter and a
 * device adapter to their lists and asks TicketStoragePresenter for passes, and the presenter
 * answers through the set, show and hide callbacks below. Transfers go back to the presenter with
 * the pass and target storage, under a progress dialog the user cannot cancel. The storage picker
 * writes its choice to the injected SharedPreferences, and errors either hide the main layout
 * behind an error panel or end the session.
 */
package co.tallato.ticket_storage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.AppConstants;
import co.tallato.sdk.Pass;
import co.tallato.sdk.TallatoSDK;
import co.tallato.ticket_storage.adapter.CloudPassesAdapter;
import co.tallato.ticket_storage.adapter.DevicePassesAdapter;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.LinearDividerRecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the user's passes kept in the cloud and on this device; a pass's icon moves it to the other
 * place, and the button below picks where new tickets are saved.
 */
public class TicketStorageFragment extends BaseMvpFragment<TicketStorageView, TicketStoragePresenter>
        implements TicketStorageView, DevicePassesAdapter.DevicePassIconClickListener {

    @BindView(R.id.linearLayout) LinearLayout linearLayout;
    @BindView(R.id.rl_cloud_header) RelativeLayout rlCloudHeader;
    @BindView(R.id.rv_cloud_passes) LinearDividerRecyclerView cloudPassListView;
    @BindView(R.id.rl_device_header) RelativeLayout rlDeviceHeader;
    @BindView(R.id.rv_device_passes) LinearDividerRecyclerView devicePassListView;
    @BindView(R.id.btn_edit_storage_location) Button buttonEditStorageLocation;
    @BindView(R.id.ll_device_time_error_view) LinearLayout linearLayoutDeviceTimeError;
    @BindView(R.id.ll_device_lost_or_stolen_view) LinearLayout linearLayoutDeviceLostOrStolen;
    @BindViews({R.id.tv_cloud, R.id.tv_device, R.id.tv_save_to_cloud, R.id.tv_save_to_device}) List<TextView> textViews;
    @BindViews({R.id.iv_cloud, R.id.iv_device}) List<ImageView> imageViews;

    /**
     * Set by TicketStorageFragment_MembersInjector; holds the DEFAULT_DEVICE_STORAGE choice that
     * onEditStorageLocationClick reads and writes.
     */
    @Inject SharedPreferences sharedPreferences;

    private CloudPassesAdapter cloudPassesAdapter;
    private DevicePassesAdapter devicePassesAdapter;
    private MaterialDialog loadingDialog;
    private MaterialDialog transferDialog;

    @NonNull
    @Override
    public TicketStoragePresenter createPresenter() {
        return new TicketStoragePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ticket_storage;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both adapters get this fragment as their callback, and they must exist before
        // fetchPasses because the presenter's results are fed into them.
        cloudPassesAdapter = new CloudPassesAdapter(getContext(), this);
        devicePassesAdapter = new DevicePassesAdapter(getContext(), this);
        cloudPassListView.setAdapter(cloudPassesAdapter);
        devicePassListView.setAdapter(devicePassesAdapter);
        fetchPasses();
    }

    @Override
    public void fetchPasses() {
        // The result comes back through setCloudPasses, setDevicePasses and the loading callbacks.
        presenter.getPasses(getActivity());
    }

    @Override
    public void transferPass(Pass pass, int toWhichStorage) {
        presenter.transferPass(getActivity(), pass, toWhichStorage);
    }

    @Override
    public void showWhyLocked(@NonNull String why) {
        new MaterialDialog.Builder(getContext()).content(why).positiveText(R.string.ok).show();
    }

    /**
     * Saves where new tickets go; 0 is this device and 1 the cloud, as the checkout reads it.
     */
    @OnClick(R.id.btn_edit_storage_location)
    void onEditStorageLocationClick() {
        // The dialog preselects the stored index, or 0 (the first item, "save to device") when
        // nothing is stored yet. The item order matches the stored values, so tapping the second
        // item stores 1; returning true accepts the choice.
        new MaterialDialog.Builder(getContext())
                .items(getString(R.string.ticket_storage_save_to_device), getString(R.string.ticket_storage_save_to_cloud))
                .itemsCallbackSingleChoice(sharedPreferences.getInt(AppConstants.DEFAULT_DEVICE_STORAGE, 0), (dialog, itemView, which, text) -> {
                    sharedPreferences.edit().putInt(AppConstants.DEFAULT_DEVICE_STORAGE, which).apply();
                    return true;
                })
                .positiveText(R.string.ok)
                .show();
    }

    @Override
    public void setDevicePasses(@NonNull List<Pass> passesList) {
        // Passes go straight into the adapters; reset clears both adapters.
        devicePassesAdapter.addPasses(passesList);
    }

    @Override
    public void setCloudPasses(@NonNull List<Pass> passesList) {
        cloudPassesAdapter.addPasses(passesList);
    }

    @Override
    public void showLoadingPasses() {
        // Any earlier loading dialog is dismissed first so that repeated calls never stack
        // spinners; progress(true, 0) makes it indeterminate.
        hideLoadingPasses();
        loadingDialog = new MaterialDialog.Builder(getContext()).content(R.string.loading_passes).progress(true, 0).show();
    }

    @Override
    public void hideLoadingPasses() {
        // The null check covers a hide that arrives before any show.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showDefaultError(@NonNull String message) {
        showDefaultErrorDialog(message);
    }

    @Override
    public void showTransferPassDialog() {
        // cancelable(false) leaves hideTransferPassDialog as the only way to close this dialog, so
        // the user cannot dismiss it while a transfer is running.
        hideTransferPassDialog();
        transferDialog = new MaterialDialog.Builder(getContext()).content(R.string.ticket_storage_popup_transferring_passes)
                .progress(true, 0).cancelable(false).show();
    }

    @Override
    public void hideTransferPassDialog() {
        if (transferDialog != null) transferDialog.dismiss();
    }

    @Override
    public void reset() {
        cloudPassesAdapter.clear();
        devicePassesAdapter.clear();
    }

    /**
     * The session is gone: back to the tickets screen, which asks the user to sign in again.
     */
    @Override
    public void closeSession() {
        // The SDK session is logged out before the tickets screen starts, and finishing this
        // activity keeps back from returning to a signed-out storage screen.
        TallatoSDK.logout(getContext());
        startActivity(new Intent(getContext(), UseTicketsActivity.class));
        getActivity().finish();
    }

    @Override
    public void showDeviceTimeError() {
        // The whole content layout gives way to the error panel. The lost-or-stolen case also
        // dismisses the loading dialog, which this case does not.
        linearLayout.setVisibility(View.GONE);
        linearLayoutDeviceTimeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeviceLostOrStolenError() {
        hideLoadingPasses();
        linearLayout.setVisibility(View.GONE);
        linearLayoutDeviceLostOrStolen.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSessionExpiredError(String message) {
        hideLoadingPasses();
        // The dialog cannot be cancelled, so its OK button, which calls closeSession, is the only
        // way out.
        new MaterialDialog.Builder(getContext()).title(R.string.popup_error).content(message).cancelable(false)
                .positiveText(R.string.ok).onPositive((dialog, which) -> closeSession()).show();
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showAppUpdateDialog() {
        hideLoadingPasses();
        new MaterialDialog.Builder(getContext()).title(R.string.popup_update_required_title)
                .content(R.string.popup_update_required_message).positiveText(R.string.ok).show();
    }

    @Override
    protected void setDataThemeColors() {
        linearLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    }

    @Override
    protected void setBackgroundThemeColors() {
        // Each bound text and icon takes the background theme colors; the list order follows the
        // ids in @BindViews.
        for (TextView textView : textViews) textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        for (ImageView imageView : imageViews) imageView.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    }

    @Override
    protected void setAccentThemeColors() {
        buttonEditStorageLocation.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
        buttonEditStorageLocation.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
    }

    /**
     * Connectivity changes trigger no action on this screen.
     */
    @Override
    protected void onOnline() {
    }

    @Override
    protected void onOffline() {
    }
}
