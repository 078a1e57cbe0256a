package co.tallato.sdk;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * A {@link FragmentStatePagerAdapter} that shows one QR fragment per QR payload.
 */
class V3ViewPagerAdapter extends FragmentStatePagerAdapter {



    //The QR payloads, one per page.
    private ArrayList<String> qrPasses;
    public static String TAG = "V3ViewPagerAdapter";
    private int typeOfQr;


    //"Encrypted" payload
    private static final int ENCRYPTED_PAYLOAD = 0;

    //IATA Payload
    private static final int IATA_PAYLOAD = 1;

    /**
     * A list of payloads always means IATA pages, one fragment per entry.
     */
    V3ViewPagerAdapter(FragmentManager fm, ArrayList<String> qrPassesList) {
        super(fm);
        this.qrPasses = qrPassesList;
        this.typeOfQr = IATA_PAYLOAD;
    }

    /**
     * A single string always means one encrypted page, so getCount returns 1 for this pager.
     */
    V3ViewPagerAdapter(FragmentManager fm, String qrPassesList) {
        super(fm);
        this.qrPasses = new ArrayList<>();
        this.qrPasses.add(qrPassesList);
        this.typeOfQr = ENCRYPTED_PAYLOAD;
    }

    /**
     * Get the fragment for the QR payload at the given position, using the pager's payload type
     * @param position the position to retrieve the fragment from
     * @return the QR fragment for that position
     */
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the state pager adapter may destroy and rebuild
        // pages as the user swipes.
        return V3QrFragment.newInstance(qrPasses.get(position), typeOfQr);
    }

    @Override
    public int getCount() {
        return qrPasses.size();
    }

    /**
     * Creates a pager for IATA payloads, one page per payload.
     *
     * @param fm
     * @param passList
     * @return
     */
    public static V3ViewPagerAdapter newIATAPager(FragmentManager fm, ArrayList<String> passList) {
        return new V3ViewPagerAdapter(fm, passList);
    }
    /**
     * Creates a pager with a single encrypted payload.
     *
     * @param fm
     * @param qrPass
     * @return
     */
    public static V3ViewPagerAdapter newEncryptedPager(FragmentManager fm, String qrPass) {
        return new V3ViewPagerAdapter(fm, qrPass);
    }

}
