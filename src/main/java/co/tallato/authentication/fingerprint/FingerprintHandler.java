/*
 * Starts a fingerprint check on Android M and above, and the object itself is the callback that
 * receives the results. authenticate checks the USE_FINGERPRINT permission first, then passes this
 * object to the manager, so the overridden methods below get the outcome. Of those methods, only a
 * success produces visible output, which is a long toast.
 */
package co.tallato.authentication.fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import co.tallato.R;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private Context context;

    // Constructor
    public FingerprintHandler(@NonNull Context context) {
        this.context = context;
    }

    public void authenticate(@NonNull FingerprintManager manager, @NonNull FingerprintManager.CryptoObject cryptoObject) {
       CancellationSignal cancellationSignal = new CancellationSignal();
        // When the permission is not granted, this returns without starting the scan and without
        // telling the caller.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The cancellation signal exists only inside this call, so a caller cannot cancel this
        // scan through it.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    /**
     * Shows the voucher_code_success string as a long toast, using the context given to the
     * constructor.
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        Toast.makeText(context, R.string.voucher_code_success, Toast.LENGTH_LONG).show();


    }

    @Override
    public void onAuthenticationFailed() {

    }
}
