/*
 * Renders one barcode payload into an ImageView inside a fragment. It chooses between an Aztec and
 * a QR symbol from the organization's pass configuration, and between the encrypted and IATA
 * generators from the payload type stored in its arguments. The payload and type travel through
 * the argument Bundle set by newInstance and are read back in onCreate. onCreateView finds the
 * image view, and onViewCreated then draws into it. While resumed, the fragment listens on the
 * shared event bus, and a mini QR click redraws an encrypted code with a fresh timestamp.
 */
package co.tallato.sdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.tallato.sdk.Api.ApiUtility;

import com.squareup.otto.Subscribe;

import java.util.GregorianCalendar;

/**
    displays QR Code for the Mini QR screens.
 */
public class V3QrFragment extends Fragment {

    //"Encrypted" payload
    private static final int ENCRYPTED_PAYLOAD = 0;

    //IATA Payload
    private static final int IATA_PAYLOAD = 1;

    // the fragment initialization parameters
    private static final String ARG_QR_STRING = "qrString";

    private static final String ARG_TYPE_OF_CODE = "typeOfCode";

    public static String TAG = "V3QrFragment";

    private String qrPass;

    private int typeOfCode;

    private ImageView qrHolder;

    int mQrWidth;

    int mQrHeight;

    private Bitmap mQrCodeBitmap;


    /**
     * Stores both values in the argument Bundle rather than in fields, so a fragment recreated by
     * the fragment manager through the empty constructor gets them back in onCreate.
     */
    public static V3QrFragment newInstance(String qrString, int typeOfCode) {
        V3QrFragment fragment = new V3QrFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QR_STRING, qrString);
        args.putInt(ARG_TYPE_OF_CODE, typeOfCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public V3QrFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, qrPass stays null and typeOfCode stays 0, which is the encrypted
        // type.
        if (getArguments() != null) {
            qrPass = getArguments().getString(ARG_QR_STRING);
            typeOfCode = getArguments().getInt(ARG_TYPE_OF_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_v3_qr2, container, false);
        qrHolder = (ImageView)view.findViewById(R.id.qrHolder);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so qrHolder is already set when reGenerateQr draws into it.
        reGenerateQr();
        view.announceForAccessibility(getResources().getString(R.string.v3_displaying_qr_code_voonly));
    }
    
    /**
     * Any type other than ENCRYPTED_PAYLOAD takes the IATA generators. Every symbol is 300 by 300,
     * and the current-time string is passed only to the encrypted Aztec generator.
     */
    private void reGenerateQr() {
        String tdate = ApiUtility.getSFromCalendar(new GregorianCalendar());
        if (typeOfCode == ENCRYPTED_PAYLOAD) {
            if(isAztec()) {
                qrHolder.setImageBitmap(QrBitmapFactory.createAztec(qrPass, 300, 300, tdate));
            } else {
                qrHolder.setImageBitmap(QrBitmapFactory.createQr(qrPass, 300, 300, true));
            }
        } else {
            // Need to just generate one here
            if(isAztec()) {
                qrHolder.setImageBitmap(QrBitmapFactory.createIataAztec(qrPass, 300, 300));
            } else {
                qrHolder.setImageBitmap(QrBitmapFactory.createIataQr(qrPass, 300, 300));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from resume to pause, so clicks are received only while this
        // fragment is in the foreground.
        V3ViewImpl.getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        V3ViewImpl.getEventBus().unregister(this);
    }

    @Subscribe
    public void miniQrClicked(MiniQrClickEvent event) {
        // IATA codes are left as they are; only encrypted codes are rebuilt, which renews the
        // timestamp that reGenerateQr passes along.
        if (typeOfCode == ENCRYPTED_PAYLOAD) {
            Log.d(TAG, "Updating QR with new time stamp");
            reGenerateQr();
        }
    }

    /**
     * Recycles the QR bitmap before the view hierarchy is disposed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mQrCodeBitmap != null) {
            mQrCodeBitmap.recycle();
            mQrCodeBitmap = null;
        }
    }

    /**
     * Compares the configured type to Aztec ignoring case. Any exception while walking the
     * configuration chain yields false, which falls back to a QR code.
     */
    public boolean isAztec() {
        boolean ret = false;
        try {
            String qrType =  TallatoSDK.SDKUtility.getConf().getOrganization().getPassConfiguration().getBarcodeValidation().get2dBarcodeType();
            ret = "Aztec".equalsIgnoreCase(qrType);
        } catch(Exception e) {
            ret = false;
        }
        return ret;
    }
}
