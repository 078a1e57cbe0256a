package co.tallato.fcm;

import co.tallato.sdk.TallatoSDK;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class BMFirebaseInstanceIdService extends FirebaseInstanceIdService {
    /*
     * A service that extends FirebaseInstanceIdService to handle the creation, rotation, and updating of registration tokens
     * */

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // The full token is written to the debug log.
        Timber.d("Refreshed token: " + refreshedToken);
        // Every rotation is forwarded, so the server must accept repeat registrations for the same
        // device.
        TallatoSDK.sendRegistrationToServer(refreshedToken);
    }
}
