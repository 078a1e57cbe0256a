package co.tallato.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitHelper;

/**
 * The {@code V3ViewImpl} class displays the V3 surface view graphic with its header and footer
 * sections. QR codes are also harvested from the pass and encoded to view during pass validation.
 */
public class V3ViewImpl extends MvpFragment<V3View, V3PresenterImpl> implements V3View, JsonRestRequestListener {

    private static final String TAG = "V3ViewImpl";

    public static final int PASS_BASED = 2;
    public static final int RIDE_BASED = 1;

    AlertDialog alertDialog;
    private String loadingMessage;
    private ArrayList<Pass> mPassesList;
    private ArrayList<String> mPassesAsStringsEncryptedPayload = new ArrayList<>();
    private ArrayList<String> mPassesAsStringsIATAPayload = new ArrayList<>();
    /*Declare Pass and Passes objects*/
    private Passes mPasses;
    // Interval at which the QR codes are refreshed
    private final static int QR_TIMESTAMP_REFRESH_INTERVAL = 150000; // 150 seconds = 2.5 minutes
    /**
     * Static and created when the class loads, so it binds to the looper of the thread that first
     * loads this class, which is expected to be the main thread.
     */
    private static final Handler mHandler = new Handler();
    // The refresh timer uses this event bus to tell the UI to refresh the QR code
    private static Bus eventBus = new Bus();
    /**
     * Indexes into the color list of the V3 object
     */
    private static final int COLOR_POS_MIDDLE_TAP = 0;
    private static final int COLOR_POS_BOTTOM_TAP = 1;
    private static final int COLOR_POS_TOP_MOVING_ARROW = 2;
    private static final int COLOR_POS_MIDDLE_INITIAL = 3;
    private static final int COLOR_POS_BOTTOM_INITIAL = 4;
    private static final int COLOR_POS_TOP_BACKGROUND = 5;
    public static String mDateFormat = "LLL d, yyyy";
    public static String mTimeFormat = "h:mm:ssa";
    private static boolean footerTopText;
    private static String footerBottomText;
    private final int NFC_MESSAGE_SENT = 1;
    private Timer mQrTimestampRefreshTimer;
    private Calendar expirationTime;
    Calendar currentTime = new GregorianCalendar();
    private V3 mV3;
    private Bitmap mV3Bitmap;
    private String mLighterColor;
    private String mDarkerColor;
    private String mOnTouchColor;
    private String mBackgroundColor;
    private String mActivationWarningTitle;
    private String mCombinesQrCodes;

    // Arguments
    private static String ARG_PASSES_ARRAY = "PASSES";
    private static String ARG_SHOW_BOTTOM_TEXT = "SHOWBOTTOMTEXT";
    private static String ARG_LIGHTER_COLOR = "LIGHTERCOLOR";
    private static String ARG_DARKER_COLOR = "DARKERCOLOR";
    private static String ARG_TOUCH_COLOR = "TOUCHCOLOR";
    private static String ARG_BACKGROUND_COLOR = "BACKGROUNDCOLOR";
    private static String ARG_USE_VIEW_PAGER = "USEVIEWPAGER";
    private static String ARG_USE_COLORS_FROM_V3 = "USECOLORSFROMV3";
    private static String ARG_ACTIVATION_WARNING_TITLE = "ACTIVATIONWARNINGTITLE";
    private static String ARG_DISPLAY_ORIGIN_AND_DESTINATION = "DISPLAYORIGINANDDESTINATION";
    private static String ARG_DATE_FORMAT = "DATEFORMAT";
    private static String ARG_TIME_FORMAT = "TIMEFORMAT";
    private static String ARG_USE_QR_CODE = "USEQRCODE";
    private static String ARG_HEADER_TEXT = "HEADERTEXT";
    private static String ARG_USE_PARENT_LABELS = "USEPARENTLABELS";
    private static String ARG_EXPIRATION_TYPE_TO_DISPLAY = "EXPIRATIONTYPETODISPLAY";
    private static String ARG_USE_PHOTO = "USEPHOTO";
    private static String ARG_CENTER_TEXT_AS_VENUE = "CENTERTEXTASVENUE";
    private static String ARG_NUMERIC_QTY_FOR_PASSES = "NUMERICQTYFORPASSES";
    private static String ARG_NUMERIC_QTY_SUFFIX = "NUMERICQTYUFFIX";


    private V3ViewPagerAdapter mPagerAdapter;
    private V3_PhotoViewPagerAdapter mPhotoPagerAdapter;
    boolean mUseIATA = true;
    boolean mShowOriginAndDestination = true;
    boolean showOneHeaderTitle = false;
    private NfcAdapter mNfcAdapter;
    // position of the viewPager
    private int mPosition = 0;
    private boolean mShowBottomText = true;
    private boolean mQrDisplayed;
    private boolean mUseColorsFromV3;
    private boolean mShowActivationWarning = false;
    private boolean backgrounded;
    private boolean mUseParentLabels = false;
    private String mPassLabels;
    private boolean mDisplayOriginAndDestination = true;
    private boolean mUseQrCode = true;
    private String mExpireTime = "";
    private int mExpirationTypeToDisplay = 1;
    private boolean mUsePhoto = false;
    private boolean mCenterTextAsVenue = false;
    private boolean mNumericQtyForSinglePass = true;
    private String mNumericQtySuffix = "";

    // - - - - TXT Strings - - - - // Display text
    // header
    private String mCenterHeaderText;

    // - - - - View declarations - - - -
    View mCooridnatorLayout;
    ViewPager mViewPager;
    ViewPager mPhotoViewPager;
    FrameLayout mContainer;
    V3_HeaderSurfaceView mHeaderSurfaceView;
    V3_BodySurfaceView mBodySurfaceView;
    ImageView mLeftPagerArrow;
    ImageView mRightPagerArrow;
    TextView mTxtOrigin;
    TextView mTxtDestination;
    TextView mTxtHeaderCenter;
    RelativeLayout mCloseQrFragment;
    RelativeLayout mClosePhoto;
    TextView mTxtPassLabel;
    RelativeLayout mPreactivationSplash;
    TextView mTxtFooterTop;
    TextView mTxtFooterBottom;
    V3_FooterSurfaceView mFooterSurfaceView;
    ImageView miniQr;
    ImageView miniPhoto;
    TextView showCode;
    TextView showPhoto;
    View view;
    TextView mTxtxOfx;
    RelativeLayout wrapperMiniPhoto;


    /**
     * This runnable is run by the qrRefreshTimer, whose whole job is just to tell the UI thread to post
     * a MiniQrClickEvent, which refreshes the displayed QR code.
     */
    private final static Runnable qrRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "qrRefreshRunnable run() called, sending MiniQrClickEvent over eventBus");
            // Every fragment registered on the shared static bus receives this event, not only the
            // one that started the timer.
            eventBus.post(new MiniQrClickEvent());
        }
    };


    public static Bus getEventBus() {
        // The field is initialised at class load and never cleared in this class, so this branch
        // only matters if other code nulls it.
        if (null == eventBus) eventBus = new Bus();

        return eventBus;
    }


    /**
     * Creates a new {@code V3ViewImpl} with the Builder's settings stored in its arguments.
     *
     * @return new {@code V3ViewImpl} instance
     */
    private static V3ViewImpl newInstanceFromBuilder(@NonNull ArrayList<Pass> passes, boolean showBottomText,
                                                     @Nullable String lighterColor, @Nullable String darkerColor,
                                                     @Nullable String onTouchColor, @Nullable String backgroundColor,
                                                     boolean useViewPager, boolean useColorsFromV3,
                                                     @NonNull String activationWarningTitle, boolean displayOriginAndDestination,
                                                     String dateFormat, String timeFormat, boolean useQrCode, String headerText,
                                                     boolean useParentLabels, int expirationTypeToDisplay, boolean usePhoto,
                                                     boolean centerTextAsVenue, boolean numericQtyForSinglePass,
                                                     String numericQtySuffix) {
        V3ViewImpl fragment = new V3ViewImpl();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PASSES_ARRAY, passes);
        Log.d(TAG, "putting value " + Boolean.toString(showBottomText) + " in to ARG_SHOW_BOTTOM_TEXT");
        args.putBoolean(ARG_SHOW_BOTTOM_TEXT, showBottomText);
        args.putString(ARG_LIGHTER_COLOR, lighterColor);
        args.putString(ARG_DARKER_COLOR, darkerColor);
        args.putString(ARG_TOUCH_COLOR, onTouchColor);
        args.putString(ARG_BACKGROUND_COLOR, backgroundColor);
        args.putBoolean(ARG_USE_VIEW_PAGER, useViewPager);
        args.putBoolean(ARG_USE_COLORS_FROM_V3, useColorsFromV3);
        args.putString(ARG_ACTIVATION_WARNING_TITLE, activationWarningTitle);
        args.putBoolean(ARG_DISPLAY_ORIGIN_AND_DESTINATION, displayOriginAndDestination);
        args.putString(ARG_DATE_FORMAT, dateFormat);
        args.putString(ARG_TIME_FORMAT, timeFormat);
        args.putBoolean(ARG_USE_QR_CODE, useQrCode);
        args.putString(ARG_HEADER_TEXT, headerText);
        args.putBoolean(ARG_USE_PARENT_LABELS, useParentLabels);
        args.putInt(ARG_EXPIRATION_TYPE_TO_DISPLAY, expirationTypeToDisplay);
        args.putBoolean(ARG_USE_PHOTO, usePhoto);
        args.putBoolean(ARG_CENTER_TEXT_AS_VENUE, centerTextAsVenue);
        args.putBoolean(ARG_NUMERIC_QTY_FOR_PASSES, numericQtyForSinglePass);
        args.putString(ARG_NUMERIC_QTY_SUFFIX, numericQtySuffix);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the Timer responsible for periodically refreshing the QR code, if it isn't running yet.
     */
    public void checkQrTimer() {

        // A non-null timer means one is already running; without this guard every onResume or
        // expandQR would stack another Timer, each posting its own refresh events.
        if (this.mQrTimestampRefreshTimer == null) {

            Log.d(TAG, "mQrTimestampRefreshTimer == null");
            // Posting before the Timer exists gives an immediate refresh, so the code never waits
            // 150 seconds for its first timestamp.
            eventBus.post(new MiniQrClickEvent());
            Log.d(TAG, "creating new Timer()");
            this.mQrTimestampRefreshTimer = new Timer();

            // The first tick comes one full interval after scheduling because the refresh for time
            // zero is posted just above; the period is 150000 ms, so ticks land at 150 s, 300 s,
            // 450 s and so on.
            mQrTimestampRefreshTimer.schedule(new qrRefreshTask(), QR_TIMESTAMP_REFRESH_INTERVAL, QR_TIMESTAMP_REFRESH_INTERVAL);
        }
    }

    /**
     * Method is called when the fragment is instantiated
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() called");

        Bundle bundle;
        if (getArguments() != null) {
            bundle = getArguments();
            Log.d(TAG, "getArgurments()! = null)");
            mShowBottomText = bundle.getBoolean(ARG_SHOW_BOTTOM_TEXT);
            mPassesList = bundle.getParcelableArrayList(ARG_PASSES_ARRAY);
            mLighterColor = bundle.getString(ARG_LIGHTER_COLOR);
            mDarkerColor = bundle.getString(ARG_DARKER_COLOR);
            mOnTouchColor = bundle.getString(ARG_TOUCH_COLOR);
            mBackgroundColor = bundle.getString(ARG_BACKGROUND_COLOR);
            // The Builder passes its useIATA value into the useViewPager slot, so this key carries
            // the IATA choice that later decides between one combined barcode and one page per
            // pass.
            mUseIATA = bundle.getBoolean(ARG_USE_VIEW_PAGER);
            mUseColorsFromV3 = bundle.getBoolean(ARG_USE_COLORS_FROM_V3);
            mActivationWarningTitle = bundle.getString(ARG_ACTIVATION_WARNING_TITLE);
            mDisplayOriginAndDestination = bundle.getBoolean(ARG_DISPLAY_ORIGIN_AND_DESTINATION);
            // These are static fields, so reading them here changes the formats seen by every
            // other instance of this class.
            mDateFormat = bundle.getString(ARG_DATE_FORMAT);
            mTimeFormat = bundle.getString(ARG_TIME_FORMAT);
            mUseQrCode = bundle.getBoolean(ARG_USE_QR_CODE);
            mCenterHeaderText = bundle.getString(ARG_HEADER_TEXT);
            mUseParentLabels = bundle.getBoolean(ARG_USE_PARENT_LABELS);
            mExpirationTypeToDisplay = bundle.getInt(ARG_EXPIRATION_TYPE_TO_DISPLAY);
            mUsePhoto = bundle.getBoolean(ARG_USE_PHOTO);
            mCenterTextAsVenue = bundle.getBoolean(ARG_CENTER_TEXT_AS_VENUE);
            mNumericQtyForSinglePass = bundle.getBoolean(ARG_NUMERIC_QTY_FOR_PASSES);
            mNumericQtySuffix = bundle.getString(ARG_NUMERIC_QTY_SUFFIX);
            mPasses = new Passes(mPassesList, null);

            // mPasses is always freshly constructed on the line above, so only the empty-list half
            // of this test can fire; on an empty list the error dialog is shown, but onCreate
            // continues through the loops below, which then do nothing.
            if (mPasses == null || mPassesList.size() < 1) {
                Log.d(TAG, "mPasses is null here");
                // no pass specified
                handleResponseCode(104);
            }

            // Index 0 of this list feeds the mini barcode in handleQR, so the list order must
            // follow mPassesList.
            for (Pass pass : mPassesList) {
                Log.d(TAG, pass.getEncryptedPayload());
                mPassesAsStringsEncryptedPayload.add(pass.getEncryptedPayload());
            }

            for (Pass pass : mPassesList) {
                mPassesAsStringsIATAPayload.add(pass.getIataPayload());
                // The payload is added to the list before the check, so a null is stored first;
                // the throw stops onCreate only when IATA mode needs that payload.
                if (pass.getIataPayload() == null && mUseIATA)
                    throw new NullPointerException("There is no IATA payload for this pass");
            }

            WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
            // A value of 1F asks the window for full brightness while this fragment's activity
            // shows, which helps scanners read the code; it stays set for the life of the window.
            layout.screenBrightness = 1F;
            getActivity().getWindow().setAttributes(layout);

        }
        // Runs even when there are no arguments, and overwrites whatever time format came from the
        // Builder with "HH:mm" or "h:mma".
        setTheDateFormat();


    }

    /**
     * Sets the time format to match the system's 24-hour or AM/PM preference.
     */
    private void setTheDateFormat() {

        // Replaces the time format entirely, so a seconds field such as "h:mm:ssa" from the
        // Builder never reaches the display after onCreate.
        if (DateFormat.is24HourFormat(getContext())) {
            mTimeFormat = "HH:mm";
        } else mTimeFormat = "h:mma";
    }

    /**
     * Looks up the Views of the Fragment and attaches their click listeners.
     *
     * @param view Fragment's View
     */
    private void setUpViewsAndListeners(final View view) {
        mViewPager = view.findViewById(R.id.v3ViewPager);
        mPhotoViewPager = view.findViewById(R.id.photoViewPager);
        mContainer = view.findViewById(R.id.v3Container);
        mCooridnatorLayout = view.findViewById(R.id.coordinatorLayout);
        mHeaderSurfaceView = view.findViewById(R.id.headerSurfaceView);
        mBodySurfaceView = view.findViewById(R.id.bodySurfaceView);
        mLeftPagerArrow = view.findViewById(R.id.leftPagerArrow);
        mRightPagerArrow = view.findViewById(R.id.rightPagerArrow);
        mTxtOrigin = view.findViewById(R.id.origin);
        mTxtDestination = view.findViewById(R.id.destination);
        mTxtHeaderCenter = view.findViewById(R.id.headerCenterText);
        mCloseQrFragment = view.findViewById(R.id.v3_qr_close_x_layout);
        mClosePhoto = view.findViewById(R.id.v3_photo_close_x_layout);
        mTxtPassLabel = view.findViewById(R.id.passLabel);
        mPreactivationSplash = view.findViewById(R.id.preactivationscreen);
        mFooterSurfaceView = view.findViewById(R.id.footerSurfaceView);
        mTxtFooterTop = view.findViewById(R.id.footerTopText);
        mTxtFooterBottom = view.findViewById(R.id.footerBottomText);
        miniQr = view.findViewById(R.id.miniQR);
        miniPhoto = view.findViewById(R.id.miniPhoto);
        showCode = view.findViewById(R.id.txtShowCode);
        showPhoto = view.findViewById(R.id.txtShowPhoto);
        mTxtxOfx = view.findViewById(R.id.xOfx);
        wrapperMiniPhoto = view.findViewById(R.id.wrapper_miniPhoto);

        mLeftPagerArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index, so tapping left on the first page does nothing.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
            }
        });
        mRightPagerArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
        });

        miniQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandQR();
            }
        });
        showCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandQR();
            }
        });
        miniPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPhoto();
            }
        });
        showPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPhoto();
            }
        });

        mClosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContainer.setVisibility(View.GONE);
                mClosePhoto.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                mPhotoViewPager.setVisibility(View.GONE);
                miniPhoto.setVisibility(View.VISIBLE);
                mTxtPassLabel.setVisibility(View.VISIBLE);
                // The container padding is 24 px on each side while photo and QR are collapsed,
                // and 0 while the photo is expanded.
                mContainer.setPadding(24, 0, 24, 0);
            }
        });

        mCloseQrFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQrDisplayed = false;
                mContainer.setVisibility(View.GONE);
                mCloseQrFragment.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                mPhotoViewPager.setVisibility(View.GONE);
                miniQr.setVisibility(View.VISIBLE);
                mTxtPassLabel.setVisibility(View.VISIBLE);
                // Arrows are hidden only in IATA mode, since only that mode can show them.
                if (mUseIATA) {
                    mRightPagerArrow.setVisibility(View.GONE);
                    mLeftPagerArrow.setVisibility(View.GONE);
                }
                mTxtxOfx.setVisibility(View.GONE);
                if (mQrTimestampRefreshTimer != null) {
                    mQrTimestampRefreshTimer.cancel();
                    mQrTimestampRefreshTimer.purge();
                    // allow checkQrTimer() to start a new timer
                    mQrTimestampRefreshTimer = null;
                }
            }
        });
    }

    private void expandPhoto() {
        miniPhoto.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mPhotoViewPager.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        mClosePhoto.setVisibility(View.VISIBLE);
        mTxtPassLabel.setVisibility(View.GONE);
        mContainer.setPadding(0, 0, 0, 0);
    }

    private void expandQR() {
        // Set before the view changes and again at the end; either assignment alone leaves the
        // same final state.
        mQrDisplayed = true;
        miniQr.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        mPhotoViewPager.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        mCloseQrFragment.setVisibility(View.VISIBLE);
        mTxtPassLabel.setVisibility(View.GONE);
        if (mPagerAdapter != null) {
            if (mUseIATA) {
                mTxtxOfx.setVisibility(View.VISIBLE);
                // mPosition is zero-based, so the counter shows it plus one; page 0 of 3 reads as
                // 1 of 3.
                mTxtxOfx.setText(getString(R.string.v3_pass_counter, (mPosition + 1), mPagerAdapter.getCount()));
            } else mTxtxOfx.setVisibility(View.GONE);
            // Arrows are shown only when there is more than one IATA payload, then hidden at the
            // ends: at position 0 the left arrow goes, at the last index the right one goes.
            if (mUseIATA && mPassesAsStringsIATAPayload.size() > 1) {
                mLeftPagerArrow.setVisibility(View.VISIBLE);
                mRightPagerArrow.setVisibility(View.VISIBLE);
                if (mPosition == 0) {
                    mLeftPagerArrow.setVisibility(View.GONE);
                }
                if (mPosition == (mPagerAdapter.getCount() - 1)) {
                    mRightPagerArrow.setVisibility(View.GONE);
                }
            }
        }

        eventBus.post(new MiniQrClickEvent());

        // Only the combined, non-IATA barcode is refreshed on a timer; IATA pages are not
        // re-posted periodically from here.
        if (!mUseIATA)
            checkQrTimer();

        mQrDisplayed = true;
    }

    /**
     * Configures the View for the Fragment
     *
     * @param inflater           Object used to inflate the layout
     * @param container          ViewGroup containing the Fragment's UI
     * @param savedInstanceState Callback object used to restore Fragment state
     * @return Fragment's View object
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        //Inflate layout and store in local Field
        view = inflater.inflate(R.layout.fragment_use_passes_v3, container, false);
        //Configure Views and listeners
        setUpViewsAndListeners(view);
        //Return layout to Fragment base class
        return view;
    }

    /**
     * Sets size of passes labels TextView, in dp
     *
     * @param size
     */
    @Override
    public void setPassLabelsTextSize(int size) {
        mTxtPassLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /**
     * Configure the Views of the Fragment. Code related to Fragment's lifecycle events
     * should be added to each callback methods.
     */
    @Override
    public void setUpViews() {
        //Add View configuration code here
        if (!mUseQrCode) {
            miniQr.setVisibility(View.GONE);
            miniQr.setClickable(false);
            showCode.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }
        if (!mUsePhoto) {
            wrapperMiniPhoto.setVisibility(View.GONE);
            miniPhoto.setVisibility(View.GONE);
            miniPhoto.setClickable(false);
            showPhoto.setVisibility(View.GONE);
            mPhotoViewPager.setVisibility(View.GONE);
        } else {
            // The user photo is read three times; a status other than "REJECTED" or "PENDING",
            // including an unknown one, gets the white frame.
            if (TallatoSDK.SDKUtility.getUserPhoto() != null) {
                miniPhoto.setImageBitmap(presenter.base64ToBitmap(TallatoSDK.SDKUtility.getUserPhoto().getData()));
                switch (TallatoSDK.SDKUtility.getUserPhoto().getStatus()) {
                    case "REJECTED":
                        wrapperMiniPhoto.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_red));
                        break;
                    case "PENDING":
                        wrapperMiniPhoto.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_yellow));
                        break;
                    default:
                        wrapperMiniPhoto.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_white));
                }
            } else {
                wrapperMiniPhoto.setVisibility(View.GONE);
                showPhoto.setVisibility(View.GONE);
                miniPhoto.setVisibility(View.GONE);
                miniPhoto.setClickable(false);
            }
        }

        try {
            mV3 = presenter.getV3FromPasses(mPasses, getActivity());
            mV3Bitmap = presenter.getBitmapFromV3(mV3, getActivity());

            mBodySurfaceView.setBitmap(mV3Bitmap);
            // Only the first animation direction is used; an empty list throws and the catch in
            // setUpViews skips everything after it.
            mBodySurfaceView.setDirection(mV3.getAnimationDirections().get(0));

            setUpSurfaceViewColors();

            mViewPager.bringToFront();
            mTxtPassLabel.bringToFront();

            checkForViewPagerPreference();
            checkIfFooterBottomTextEnabled();
            checkIfShouldShowOriginAndDestination();
            mPassLabels = presenter.buildPassLabelString(mPasses, mUseParentLabels, mNumericQtyForSinglePass, mNumericQtySuffix);
            mTxtPassLabel.setText(mPassLabels);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void setFooterText(String date, String time) {
        Log.d(TAG, "setFooterText() called");
        // The connecting word " at " is fixed English here, while showActivationWarning takes it
        // from a string resource.
        mTxtFooterTop.setText(date + " at " + time);
        mFooterSurfaceView.invalidate();
    }

    @Override
    public void setFooterText(String string) {
        mTxtFooterTop.setText(string);
        mFooterSurfaceView.invalidate();
    }

    @Override
    public void setExpiryTask() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // display duration expired
                handleResponseCode(120);
            }
        });
    }


    // Called when the Activity and Fragment's views complete creation.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTypeFaces();
        AutofitHelper.create(mTxtOrigin);
        AutofitHelper.create(mTxtDestination);
        AutofitHelper.create(mTxtHeaderCenter);
        AutofitHelper.create(mTxtPassLabel);
        AutofitHelper.create(mTxtFooterTop);
        AutofitHelper.create(mTxtFooterBottom);

        presenter.checkForFraud(getActivity());

        presenter.insertOrUpdateLastAccessTime(getActivity());

        view.announceForAccessibility(getResources().getString(R.string.loading_passes));

        handleQR();

    }

    private void handleQR() {

        // Posting to the view defers the work until after layout, when getWidth and getHeight
        // return real sizes rather than 0.
        miniQr.post(new Runnable() {
            @Override
            public void run() {
                // Timestamp is taken once per post, and it is passed only to the Aztec builder in
                // the non-IATA branch.
                String timeStampString = ApiUtility.getSFromCalendar(new GregorianCalendar());
                // The barcode is drawn 2 dp smaller than the image view on each axis; on a 3x
                // density screen a 300 px view gets a 294 px image.
                int desiredWidth = miniQr.getWidth() - Utils.dpToPx(2);
                int desiredHeight = miniQr.getHeight() - Utils.dpToPx(2);
                if (mPassesAsStringsEncryptedPayload.isEmpty()) return;
                if (mUseIATA) {
                    if (isAztec()) {
                        // In IATA mode only the first pass's encrypted payload is shown in the
                        // mini image, whatever page the pager shows.
                        miniQr.setImageBitmap(QrBitmapFactory.createIataAztec(mPassesAsStringsEncryptedPayload.get(0), desiredWidth, desiredHeight));
                    } else {
                        miniQr.setImageBitmap(QrBitmapFactory.createIataQr(mPassesAsStringsEncryptedPayload.get(0), desiredWidth, desiredHeight));
                    }
                } else {
                    mCombinesQrCodes = presenter.prepareQrCodesForCombinedUsage(mPasses);
                    if (isAztec()) {
                        miniQr.setImageBitmap(QrBitmapFactory.createAztec(mCombinesQrCodes, desiredWidth, desiredHeight, timeStampString));
                    } else {
                        // The final createQr argument is false only when the configuration says
                        // the payload type is UIC; every other configuration gets true.
                        if (NativeV3Helper.isPayloadTypeUic(TallatoSDK.SDKUtility.getConf())) {
                            miniQr.setImageBitmap(QrBitmapFactory.createQr(mCombinesQrCodes, desiredWidth, desiredHeight, false));
                        } else {
                            miniQr.setImageBitmap(QrBitmapFactory.createQr(mCombinesQrCodes, desiredWidth, desiredHeight, true));
                        }
                    }
                }
            }
        });

    }


    public boolean isAztec() {
        try {
            // Any missing link in this configuration chain throws, and the catch turns that into
            // false, so the default symbology is QR.
            return "Aztec".equalsIgnoreCase(TallatoSDK.SDKUtility.getConf().getOrganization().getPassConfiguration().getBarcodeValidation().get2dBarcodeType());
        } catch (Exception ex) {
            return false;
        }

    }

    private void setUpSurfaceViewColors() {

        // If colors provided by V3 object are not used, apply the colors set in <code>onCreate()</code>
        if (!mUseColorsFromV3) {

            // Use the colors given to the fragment for the surface views
            mHeaderSurfaceView.setLighterColor(mLighterColor);
            mHeaderSurfaceView.setDarkerColor(mDarkerColor);
            mBodySurfaceView.setBackgroundColor(mBackgroundColor);
            mBodySurfaceView.setOnTouchColor(mOnTouchColor);
            // The footer reuses the darker color as its background when custom colors are used.
            mFooterSurfaceView.setBackgroundColor(mDarkerColor);
            mFooterSurfaceView.setOnTouchColor(mOnTouchColor);

            // Otherwise use the colors of the V3 object
        } else {
            // These indexes assume the V3 color list holds at least six entries; a shorter list
            // throws here and is caught by setUpViews.
            mHeaderSurfaceView.setLighterColor(mV3.getColors().get(COLOR_POS_TOP_BACKGROUND));
            mHeaderSurfaceView.setDarkerColor(mV3.getColors().get(COLOR_POS_TOP_MOVING_ARROW));
            mBodySurfaceView.setOnTouchColor(mV3.getColors().get(COLOR_POS_MIDDLE_TAP));
            mBodySurfaceView.setBackgroundColor(mV3.getColors().get(COLOR_POS_MIDDLE_INITIAL));
            mFooterSurfaceView.setBackgroundColor(mV3.getColors().get(COLOR_POS_BOTTOM_INITIAL));
            mFooterSurfaceView.setOnTouchColor(mV3.getColors().get(COLOR_POS_BOTTOM_TAP));
        }
    }

    private void checkForViewPagerPreference() {
        // ViewPager raises any limit below 1 back to 1, so neighbouring pages are still kept
        // alive.
        mViewPager.setOffscreenPageLimit(0);
        //if user doesn't want to use IATA payload
        if (!mUseIATA) {
            // create one screen/fragment in the viewPager that uses the
            // plain text or Encrypted payload to create a barcode
            mCombinesQrCodes = presenter.prepareQrCodesForCombinedUsage(mPasses);
            // Non-IATA mode shows a single page built from all passes combined into one string.
            mPagerAdapter = V3ViewPagerAdapter.newEncryptedPager(getChildFragmentManager(), mCombinesQrCodes);
            mViewPager.setAdapter(mPagerAdapter);

        } else {
            // IATA mode has one page per pass, built from the encrypted payload list, not the IATA
            // payload list.
            mPagerAdapter = V3ViewPagerAdapter.newIATAPager(getChildFragmentManager(), mPassesAsStringsEncryptedPayload);
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled reports the leftmost visible page during a drag, so mPosition
                    // can lag the target page until the scroll settles.
                    mPosition = position;
                    // With three or more pages, a page at either end hides only that end's arrow;
                    // the opposite arrow keeps whatever state it had until a middle page is
                    // reached.
                    if (mPagerAdapter.getCount() > 2) {
                        if (position == 0) {
                            mLeftPagerArrow.setVisibility(View.GONE);
                        } else if (position >= (mPagerAdapter.getCount() - 1)) {
                            mRightPagerArrow.setVisibility(View.GONE);
                        } else {
                            mLeftPagerArrow.setVisibility(View.VISIBLE);
                            mRightPagerArrow.setVisibility(View.VISIBLE);
                        }
                    } else if (mPagerAdapter.getCount() == 2) {
                        if (position == 0) {
                            mLeftPagerArrow.setVisibility(View.GONE);
                            mRightPagerArrow.setVisibility(View.VISIBLE);
                        }
                        if (position == 1) {
                            mRightPagerArrow.setVisibility(View.GONE);
                            mLeftPagerArrow.setVisibility(View.VISIBLE);
                        }
                    } else if (mPagerAdapter.getCount() == 1) {
                        mLeftPagerArrow.setVisibility(View.GONE);
                        mRightPagerArrow.setVisibility(View.GONE);
                    }
                    // Update the pass counter
                    mTxtxOfx.setText(getString(R.string.v3_pass_counter, (position + 1), mPagerAdapter.getCount()));

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {

                }
            });

        }
        if (mUsePhoto) {
            miniPhoto.setVisibility(View.VISIBLE);
            mPhotoPagerAdapter = new V3_PhotoViewPagerAdapter(getChildFragmentManager(), TallatoSDK.SDKUtility.getUserPhoto());
            mPhotoViewPager.setAdapter(mPhotoPagerAdapter);
        }
    }

    private void checkIfShouldShowOriginAndDestination() {

        // Origin and destination win over the venue option; the Builder rejects enabling both.
        if (mDisplayOriginAndDestination) {
            mTxtOrigin.setVisibility(View.VISIBLE);
            mTxtDestination.setVisibility(View.VISIBLE);
            mTxtHeaderCenter.setVisibility(View.GONE);
            setOriginAndDestination();
        } else if (mCenterTextAsVenue) {
            mTxtOrigin.setVisibility(View.GONE);
            mTxtDestination.setVisibility(View.GONE);
            mTxtHeaderCenter.setVisibility(View.VISIBLE);
            // With the venue option the configured header text is ignored.
            mTxtHeaderCenter.setText(V3_VenueHelper.getSingleVenue(mPasses));
        } else {
            mTxtOrigin.setVisibility(View.GONE);
            mTxtDestination.setVisibility(View.GONE);
            mTxtHeaderCenter.setVisibility(View.VISIBLE);
            mTxtHeaderCenter.setText(mCenterHeaderText);
        }
    }

    private void setTypeFaces() {
        Typeface mFontTypeface = Typeface.createFromAsset(getResources().getAssets(), "gothamblack.ttf");
        mTxtDestination.setTypeface(mFontTypeface);
        mTxtOrigin.setTypeface(mFontTypeface);
        mTxtHeaderCenter.setTypeface(mFontTypeface);
        mTxtPassLabel.setTypeface(mFontTypeface);
        mTxtFooterTop.setTypeface(mFontTypeface);
        mTxtFooterBottom.setTypeface(mFontTypeface);
        showCode.setTypeface(mFontTypeface);
        showPhoto.setTypeface(mFontTypeface);
    }

    private void setOriginAndDestination() {

        mTxtOrigin.setText(V3_VenueHelper.getOrigin(mPasses));
        mTxtDestination.setText(V3_VenueHelper.getDestination(mPasses));
    }

    private void checkIfFooterBottomTextEnabled() {
        if (mShowBottomText) {
            Log.d(TAG, "mShowBottomtext == true");
            mTxtFooterTop.setVisibility(View.VISIBLE);
            // A null static text leaves the bottom view's layout text in place while still making
            // it visible.
            if (footerBottomText != null)
                mTxtFooterBottom.setText(footerBottomText);
            mTxtFooterBottom.setVisibility(View.VISIBLE);
        } else {
            Log.d(TAG, "mShowBottomtext == false");
            // Only the bottom text is hidden; the top footer text keeps its layout visibility in
            // this branch.
            mTxtFooterBottom.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView() called");
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume()");
        // The splash covers the barcode on every resume and pause; it is removed only by
        // hideSplashScreen once pass checks pass.
        mPreactivationSplash.setVisibility(View.VISIBLE);
        // Registration is paired with unregister in onPause; registering twice without that
        // pairing makes Otto throw.
        eventBus.register(this); //We are unregistering in onPause()
        presenter.checkForFraud(getActivity());
        Log.d(TAG, "checkForFraud() called with: presenter");
        presenter.insertOrUpdateLastAccessTime(getActivity());
        // The fragment passes itself as the callback, so results come back through
        // handleResponseCode or the activation warning.
        presenter.checkNumberOfPasses(mPasses, mPassesList, getActivity(), currentTime, getActivity(), this);
        // setUpViews also runs after a successful activation response, so each view step inside it
        // must tolerate running twice on the same fragment.
        setUpViews();
        //Start the QR refresh timer
        checkQrTimer();

    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause() called");
        mPreactivationSplash.setVisibility(View.VISIBLE);
        // Must mirror the register in onResume, otherwise events would reach a paused fragment
        // whose views may be detached.
        eventBus.unregister(this);

        if (mQrTimestampRefreshTimer != null) {
            // A cancelled java.util.Timer cannot be rescheduled, so a new Timer object is always
            // created after this.
            mQrTimestampRefreshTimer.cancel();
            mQrTimestampRefreshTimer.purge();
            // allow checkQrTimer() to start a new timer on resume
            mQrTimestampRefreshTimer = null;
        }
        presenter.insertOrUpdateLastAccessTime(getActivity());

        // Stops the display-duration expiry task so it cannot fire while the fragment is not
        // visible; it is set up again after the next successful response.
        presenter.cancleExpireTask();

        // Dismissing here avoids a dialog leaking past the paused activity; the warning is shown
        // again on the next resume if still needed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public V3PresenterImpl createPresenter() {
        return new V3PresenterImpl();
    }

    @Override
    public void updatePasses(Passes passes) {
        Log.d(TAG, "updatePasses() called. updating passes");
        mPasses = passes;
    }

    @Override
    public void showActivationWarning() {
        mPreactivationSplash.setVisibility(View.VISIBLE);
        SimpleDateFormat dateAndTimeFormat;
        Calendar time = null;
        // 2 = pass expiration, 1 = display duration expiration
        if (mExpirationTypeToDisplay == 2) {
            time = presenter.getExpirationTime(mPasses, currentTime);
        } else if (mExpirationTypeToDisplay == 1) {
            time = presenter.getDisplayDuration(mPasses, currentTime);
        }
        // The word between date and time is quoted so SimpleDateFormat treats it as literal text
        // rather than pattern letters.
        dateAndTimeFormat = new SimpleDateFormat(mDateFormat + " '" + getResources().getString(R.string.v3_date_time_format_at) + "' " + mTimeFormat);
        final String formatted = time != null ? dateAndTimeFormat.format(time.getTime()) : null;
        String singleOrMultiple;
        // mPasses may have been replaced through updatePasses, so the count comes from the current
        // Passes object, not mPassesList.
        if(mPasses.getPasses().size() == 1){
            singleOrMultiple = getResources().getString(R.string.v3_popup_activation_warning_single_pass);
        } else {
            singleOrMultiple = getResources().getString(R.string.v3_popup_activation_warning_multiple_passes);
        }
        String message = String.format(singleOrMultiple, formatted);


        final V3ViewImpl listener = this;
        alertDialog = new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.warning_alert)
                .setTitle(mActivationWarningTitle)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.v3_popup_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The passes are checked again at the moment of confirming, since state
                        // may have changed while the dialog was open.
                        if (presenter.checkIfPassCanBeDisplayed(mPasses, mPassesList, getActivity(), currentTime, getActivity())) {
                            presenter.activatePasses(getActivity(), currentTime, mPasses, "Loading Message", listener);
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.v3_popup_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining closes the hosting activity, and setCancelable(false) leaves
                        // these two buttons as the only way out.
                        getActivity().finish();
                    }
                })
                .setCancelable(false).show();
    }


    @Override
    public void hideSplashScreen() {
        mBodySurfaceView.setBitmap(mV3Bitmap);
        // Toggling GONE then VISIBLE forces the surface view to be laid out again with the new
        // bitmap before the animation starts.
        mBodySurfaceView.setVisibility(View.GONE);
        mBodySurfaceView.setVisibility(View.VISIBLE);
        mBodySurfaceView.startAnimation();
        slideSplashScreenDown();

        mPreactivationSplash.setVisibility(View.GONE);

    }


    private void slideSplashScreenDown() {
        // 2 = pass expiration, 1 = display duration expiration
        if (mExpirationTypeToDisplay == 2) {
            // Pass expiration is written only when the footer is still empty, so text already set
            // by setFooterText is kept.
            if (mTxtFooterTop.getText().equals("") || mTxtFooterTop.getText() == null) {
                Calendar expirationDate = presenter.getExpirationTime(mPasses, currentTime);
                setFooterText(presenter.formatDateAndTime(expirationDate, mDateFormat, mTimeFormat));
            }
        } else if (mExpirationTypeToDisplay == 1 && mPasses.getWeightedPassEvent() != null)
            setFooterText(presenter.formatDateAndTime(mPasses.getWeightedPassEvent().getDurationExpiration(), mDateFormat, mTimeFormat));
        else
            Log.e("", "UNABLE TO GET EXPIRATION DATE TO DISPLAY");

        Animation pagerExitAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.exit);
        mPreactivationSplash.startAnimation(pagerExitAnim);
        // Content descriptions are copied after the footer text is set above, so the spoken expiry
        // matches what is shown.
        accessibility();
    }


    private void accessibility() {
        mTxtOrigin.setContentDescription(mTxtOrigin.getText());
        mTxtDestination.setContentDescription(mTxtDestination.getText());
        mTxtHeaderCenter.setContentDescription(mTxtHeaderCenter.getText());
        mTxtPassLabel.setContentDescription(mTxtPassLabel.getText());
        mTxtFooterTop.setContentDescription("expires " + mTxtFooterTop.getText());
        if (mDisplayOriginAndDestination) {
            view.announceForAccessibility(getResources().getString(R.string.v3_accessibility_voonly) + mTxtOrigin.getText().toString() + " to " + mTxtDestination.getText().toString() + mTxtPassLabel.getText().toString() + "expires " + mTxtFooterTop.getText().toString());
        } else {
            view.announceForAccessibility(getResources().getString(R.string.v3_accessibility_voonly) + mTxtHeaderCenter.getText().toString() + mTxtPassLabel.getText().toString() + "expires " + mTxtFooterTop.getText().toString());
        }
    }



    @Override
    public void onErroneousResponse(JsonResponse response) {
        Log.d(TAG, "onErroneousResponse() called with: response = [" + response.toString() + "]");
        BMErrors errors = new BMErrors(response);
        // An empty error list throws here, before the try block, so the fallback to code 101 below
        // does not cover that case.
        String message = TallatoSDK.ResponseCode.getResultMessage(errors.getErrors().get(0).getCode());
        Log.d(TAG, message);
        try {
            handleResponseCode(errors.getErrors().get(0).getCode());

        } catch (Exception exception) {
            // API error
            handleResponseCode(101);
        }
    }

    @Override
    public void onSuccessfulResponse(JsonResponse response) {
        Log.d(TAG, "onSuccessfulResponse() called with: response = [" + response.toString() + "]");
        // The database is updated before setUpViews so the rebuilt graphic and labels reflect the
        // activated passes.
        presenter.updateDatabaseWithResponseFromJson(getActivity(), mPasses, response);
        setUpViews();
        Log.d(TAG, "currentTime = " + currentTime.toString());
        // The display-duration timer counts from currentTime, which is fixed when the fragment is
        // created rather than read now.
        presenter.setUpDisplayDurationTimer(mPasses, currentTime);
        presenter.prepareToHideSplash();
    }


    @Override
    public void handleResponseCode(int code) {

        switch (code) {
            case 104:
                Log.d(TAG, "handleResponseCode() NO_PASS_SPECIFIED");
                TallatoSDK.ResponseCode.getResultMessage(code);
                showErrorDialog(R.string.v3_popup_no_pass_specified);
                break;

            case 119:
                Log.d(TAG, "handleResponseCode: No EVENT SPECIFIED");
                showErrorDialog(R.string.v3_popup_no_event_specified);
                break;

            case 127:
                Log.d(TAG, "handleResponseCode() PHOTO_STATUS_ERROR");
                TallatoSDK.ResponseCode.getResultMessage(code);
                showErrorDialog(R.string.v3_popup_photo_requirement_not_met);
                break;

            case 120:
                Log.d(TAG, "handleResponseCode() V3_DISPLAY_DURATION_EXPIRED");
                TallatoSDK.ResponseCode.getResultMessage(code);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_display_duration_expired);
                break;

            case 50130:
                Log.d(TAG, "handleResponseCode() PHOTO_STATUS_ERROR");
                TallatoSDK.ResponseCode.getResultMessage(code);
                showErrorDialog(R.string.v3_popup_photo_status_rejected);
                break;

            case 113:
                Log.d(TAG, "handleResponseCode() PASS_EXPIRED");
                TallatoSDK.ResponseCode.getResultMessage(code);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_popup_pass_expired);
                break;

            // Success does not show a dialog; it re-runs the pass count check, which leads either
            // to a warning or to display.
            case -1:
                Log.d(TAG, "handleResponseCode() SUCCESS");
                presenter.checkNumberOfPasses(mPasses, mPassesList, getActivity(), currentTime, getActivity(), this);
                break;

            case 130:
                Log.d(TAG, "handleResponseCode() PASS_ACTIVATION_RESTRICTION");
                TallatoSDK.ResponseCode.getResultMessage(code);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_pass_activation_restriction);
                break;


            case 50203:
                Log.d(TAG, "handleResponseCode() PASS_ACTIVATION_RESTRICTION_API");
                TallatoSDK.ResponseCode.getResultMessage(code);
                showErrorDialog(R.string.v3_pass_activation_restriction);
                break;

            case 121:
                Log.d(TAG, "handleResponseCode() PASS_REQUIRED_ENABLER_MISSING");
                TallatoSDK.ResponseCode.getResultMessage(code);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_popup_pass_required_enabler_missing);
                break;

            case 122:
                Log.d(TAG, "handleResponseCode() TIME_INCONSISTENCY_DETECTED");
                TallatoSDK.ResponseCode.getResultMessage(code);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                // On a detected time inconsistency the user is logged out before the dialog is
                // shown, so the session is gone even if the dialog never appears.
                TallatoSDK.logout(getActivity());
                showErrorDialog(R.string.v3_popup_time_inconsistancy);
                break;
            case 101:
                Log.d(TAG, "handleResponseCode() API_ERROR");
                TallatoSDK.ResponseCode.getResultMessage(code);
                showErrorDialog(R.string.v3_popup_api_error);
                break;

            case 102:
                Log.d(TAG, "handleResponseCode() UNEXPECTED_ERROR");
                TallatoSDK.ResponseCode.getResultMessage(code);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_unexpected_error);
                break;


            // Unknown codes are only logged; no dialog is shown and the splash keeps whatever
            // visibility it had.
            default:
                Log.e(TAG, "handleResponseCode() default");
        }
    }

    @Override
    public void handleResponseMessage(String messagne) {
        showErrorDialog(messagne);
    }

    protected void showErrorDialog(@StringRes int contentRes) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(contentRes)
                .negativeText(R.string.v3_popup_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                        // Every error dialog ends the hosting activity on OK; it is made
                        // non-cancelable so OK is the only way out.
                        getActivity().finish();
                    }

                }).show().setCancelable(false);
    }

    protected void showErrorDialog(String message) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(message)
                .negativeText(R.string.v3_popup_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                        getActivity().finish();
                    }

                }).show().setCancelable(false);
    }

    /**
     * Clears the presenter when the fragment is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's resources when the fragment is destroyed; onPause has already
        // cancelled the refresh timer and expiry task.
        presenter.clear();
    }


    /**
     * Static so the task holds no reference to a fragment; it reaches the UI only through the
     * shared Handler and bus.
     */
    private static class qrRefreshTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run executes on the Timer's own background thread, so the work is posted
            // to the static main-looper Handler; the bus event is then delivered on the UI thread
            // where views may be touched.
            mHandler.post(qrRefreshRunnable);
        }

        @Override
        public boolean cancel() {
            Log.d(TAG, "cancel() called for TimerTask");
            return super.cancel();
        }
    }


    public static class Builder {
        private final android.content.Context ctx;
        private ArrayList<Pass> passes = new ArrayList<>();
        private String darkerColor;
        private String lighterColor;
        private String onTouchColor;
        private String backgroundColor;
        private boolean showBottomText = true;
        private boolean useColorsFromV3 = true;
        private String title;
        /**
         * Same defaults as the static format fields, so an unset format here matches what the
         * class shows before onCreate.
         */
        private String dateFormat = "LLL d, yyyy";
        private String timeFormat = "h:mm:ssa";
        private boolean useQrCode = true;
        /**
         * Defaults to false, unlike the fragment's own field, so a Builder that never calls
         * setUseIATA produces the combined, non-IATA barcode.
         */
        private boolean useIATA;
        private String headerText;
        private boolean showOriginAndDestination = true;
        private boolean useParentLabels = false;
        //Expiration type to display = display duration
        private int expirationTypeToDisplay = 1;
        private boolean usePhoto = false;
        private boolean centerTextAsVenue = false;
        private boolean numericQtyForSinglePass = true;
        private String numericQtySuffix = "";

        /**
         * Creating an instance of {@code V3View.Builder}
         *
         * @param mContext {@link android.content.Context}
         */
        public Builder(Context mContext) {
            this.ctx = mContext;
        }

        /**
         * List of {@link Pass} objects used to configure graphics used in
         * the {@code V3 Surface View}. Calling this method is required
         * before building {@code V3View} class.
         *
         * @param passes list of {@code Pass} objects
         * @return {@code V3View.Builder}
         */

        public Builder setPasses(ArrayList<Pass> passes) {
            this.passes = passes;
            return this;
        }

        /**
         * Sets the built {@code V3View}'s darkest color. This color is
         * displayed when the {@code V3View}'s header sweeps across
         * body View of the {@code V3View}
         *
         * @param darkerColor Hex String of the darkest color in V3 Graphic
         *                    (e.g.: "#ff8a00f")
         * @return {@code V3View.Builder}
         */
        public Builder setDarkerColor(String darkerColor) {
            this.darkerColor = darkerColor;
            return this;
        }

        /**
         * Sets the built {@code V3View}'s lightest color. This color is
         * displayed when the {@code V3View}'s header sweeps across
         * body View of the {@code V3View}
         *
         * @param lighterColor Hex String of the lightest color in
         *                     {@code V3View} Graphic (e.g.: "#ffe5a3")
         * @return {@code V3View.Builder}
         */
        public Builder setLigterColor(String lighterColor) {
            this.lighterColor = lighterColor;
            return this;
        }

        /**
         * Sets the built {@code V3View}'s onTouch color. This color is
         * displayed when end user touches any of the three areas of
         * the {@code V3View}; header, body, footer.
         *
         * @param onTouchColor Hex String of the color displayed when
         *                     user presses any of the three areas of
         *                     {@code V3View} Graphic (e.g.: "#alacac")
         * @return {@code V3View.Builder}
         */
        public Builder setOnTouchColor(String onTouchColor) {
            this.onTouchColor = onTouchColor;
            return this;
        }

        /**
         * Sets the background color for the built {@code V3View}'s
         * body area.
         *
         * @param backgroundColor Hex String of the color displayed
         *                        in {@code V3View} Graphic's body area
         *                        (e.g.: "#alacac")
         */
        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * The flag is ignored, and the builder is returned unchanged.
         */
        public Builder setFooterTopText(boolean footerTopText) {
            return this;
        }

        /**
         * Sets boolean flag for the built {@code V3View}'s footer.
         * If set to true or left unset, {@code V3View} will display the text configured by
         * Builder's {@link #setFooterBottomText(String)} method in the footer of the
         * {@code V3View} object. If set to false, the footer bottom text is hidden.
         *
         * @param showBottomText is true, enable bottom text
         */
        public Builder setShowBottomText(boolean showBottomText) {
            this.showBottomText = showBottomText;
            return this;
        }

        /**
         * Sets the colors used by the built {@code V3View}. If set
         * to true or left unset, {@code setLighterColor}, {@code setDarkerColor},
         * {@code setOnTouchColor}, {@code setBackgroundColor} colors will be overridden.
         * If set to false, {@code setLighterColor}, {@code setDarkerColor},
         * {@code setOnTouchColor}, {@code setBackgroundColor} colors need to be set
         * and used to define the {@code V3View} graphic colors
         *
         * @param useColorsFromV3 flag to use hex colors passed via the Passes object
         */
        public Builder setUseColorsFromV3(boolean useColorsFromV3) {
            this.useColorsFromV3 = useColorsFromV3;
            return this;
        }

        /**
         * Sets the title displayed to end user when the built {@code V3View}
         * warns the user before activating a Pass
         *
         * @param title that shows up in the Activation Warning
         */
        public Builder setActivationWarningTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Sets the date format for the built {@code V3View}
         *
         * @param dateFormat new date format layout  E.g.: "LLL d, yyyy" = "Mar 26, 2010"
         *
         * Some formating options:
         *
         * (" MM/dd/yy") ===> 01/16/16
         * (" MM/dd/yyyy") ===> 01/16/2016
         * ("MMM dd, yyyy") ===> Jan 01,2016
         * ("MMMM dd, yyyy") ===>
         * ("EEEE, MMMM dd, yyyy") ===> Monday, January 01,2016
         *
         * BASIC
         * The following pattern letters are defined (all other characters from 'A' to 'Z' and from 'a' to 'z' are reserved):
         Letter      Date or Time Component      Presentation      Examples
         G      Era designator      Text      AD
         y      Year      Year      1996; 96
         M      Month in year      Month      July; Jul; 07
         w      Week in year      Number      27
         W      Week in month      Number      2
         D      Day in year      Number      189
         d      Day in month      Number      10
         F      Day of week in month      Number      2
         E      Day in week      Text      Tuesday; Tue
         a      Am/pm marker      Text      PM
         H      Hour in day (0-23)      Number      0
         k      Hour in day (1-24)      Number      24
         K      Hour in am/pm (0-11)      Number      0
         h      Hour in am/pm (1-12)      Number      12
         m      Minute in hour      Number      30
         s      Second in minute      Number      55
         S      Millisecond      Number      978
         z      Time zone      General time zone      Pacific Standard Time; PST; GMT-08:00
         Z      Time zone      RFC 822 time zone      -0800
         */
        public Builder setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
            return this;
        }

        /**
         * Sets the time format for the built {@code V3View}
         *
         * @param timeFormat new time format layout (h:mm:ssa")
         *
         * BASIC
         * The following pattern letters are defined (all other characters from 'A' to 'Z' and from 'a' to 'z' are reserved):
         Letter      Date or Time Component      Presentation      Examples
         G      Era designator      Text      AD
         y      Year      Year      1996; 96
         M      Month in year      Month      July; Jul; 07
         w      Week in year      Number      27
         W      Week in month      Number      2
         D      Day in year      Number      189
         d      Day in month      Number      10
         F      Day of week in month      Number      2
         E      Day in week      Text      Tuesday; Tue
         a      Am/pm marker      Text      PM
         H      Hour in day (0-23)      Number      0
         k      Hour in day (1-24)      Number      24
         K      Hour in am/pm (0-11)      Number      0
         h      Hour in am/pm (1-12)      Number      12
         m      Minute in hour      Number      30
         s      Second in minute      Number      55
         S      Millisecond      Number      978
         z      Time zone      General time zone      Pacific Standard Time; PST; GMT-08:00
         Z      Time zone      RFC 822 time zone      -0800
         *
         */
        public Builder setTimeFormat(String timeFormat) {
            this.timeFormat = timeFormat;
            return this;
        }

        /**
         * Displays QR code in the built {@code V3View}, if set to true
         *
         * @param useQrCode boolean to turn on QR
         */
        public Builder setUseQrCode(boolean useQrCode) {
            this.useQrCode = useQrCode;
            return this;
        }

        /**
         * Uses the IATA payload of each pass for the barcodes, if set to true
         *
         * @param useIATA flag to use IATA payload
         */
        public Builder setUseIATA(boolean useIATA) {
            this.useIATA = useIATA;
            return this;
        }

        /**
         * Sets header text for the built {@code V3View}, if used
         *
         * @param headerText center header text
         */
        public Builder setSingleHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        /**
         * Displays Origin and Destination name on the built {@code V3View},
         * if true
         *
         * @param showOriginAndDestination flag to display Origin and Destination
         */
        public Builder setShowOriginAndDestination(boolean showOriginAndDestination) {
            this.showOriginAndDestination = showOriginAndDestination;
            return this;
        }

        /**
         * Uses the parent label to describe Passes, if true
         *
         * @param useParentLabels boolean to use Parent Labels
         */
        public Builder setUseParentLabels(boolean useParentLabels) {
            this.useParentLabels = useParentLabels;
            return this;
        }

        /**
         * Set type of Expiration: if selling pass expires or when display
         * duration expires
         * For example, 2 hour tickets expire 1 year after purchase, but
         * display only for 2 hours after activation
         *
         * @param expirationTypeToDisplay pass expiration or display duration
         */
        public Builder setExpirationTypeToDisplay(int expirationTypeToDisplay) {
            this.expirationTypeToDisplay = expirationTypeToDisplay;
            return this;
        }

        /**
         * Sets footer bottom text, if set, for the built {@code V3View}
         *
         * @param text footer bottom text
         */
        public Builder setFooterBottomText(String text) {
            // Written straight into a static field, so it applies to every V3ViewImpl, including
            // ones already built, and outlives this Builder.
            V3ViewImpl.footerBottomText = text;
            return this;
        }

        /**
         * Displays the user photo, if true, for the built {@code V3View}
         *
         * @param usePhoto flag to display Photo
         */
        public Builder setUsePhoto(boolean usePhoto) {
            this.usePhoto = usePhoto;
            return this;
        }

        /**
         * Sets Venue as center header text, if true, for the built
         * {@code V3View}
         *
         * @param centerTextAsVenue flag to use center text as Venue
         */
        public Builder setCenterHeaderTextAsVenue(boolean centerTextAsVenue) {
            this.centerTextAsVenue = centerTextAsVenue;
            return this;
        }

        /**
         * Displays numeric quantity for single Pass, if true, for the built
         * {@code V3View}
         *
         * @param numericQtyForSinglePass flag to display numeric quantity
         */
        public Builder setShowNumericQtyForSinglePass(boolean numericQtyForSinglePass) {
            this.numericQtyForSinglePass = numericQtyForSinglePass;
            return this;
        }

        /**
         * Sets numeric quantity suffix for Pass, if set, for the built
         * {@code V3View}
         *
         * @param numericQtySuffix string suffix for Pass quantity
         */
        public Builder setNumericQtySuffix(String numericQtySuffix) {
            this.numericQtySuffix = numericQtySuffix;
            return this;
        }

        /**
         * Builds {@code V3View} Fragment object. Required fields must be set
         * before calling this method.
         *
         * @return {@link V3View}
         * @throws NullPointerException Thrown when a required input is missing
         * @throws RuntimeException     Thrown when inputs do not match other, related fields
         */
        public V3ViewImpl build() {
            // The fragment is created before the checks, so an invalid configuration throws only
            // after the arguments are assembled; nothing built is returned on failure.
            V3ViewImpl v3View = newInstanceFromBuilder(passes, showBottomText,
                    lighterColor, darkerColor, onTouchColor, backgroundColor, useIATA, useColorsFromV3, title,
                    showOriginAndDestination, dateFormat, timeFormat, useQrCode, headerText, useParentLabels,
                    expirationTypeToDisplay, usePhoto, centerTextAsVenue, numericQtyForSinglePass, numericQtySuffix);
            //required fields. if these fields do not supply the required
            //values, a runtime exception will be thrown.
            if (passes == null)
                throw new NullPointerException("Passes can not be null");
            // Custom colors are mandatory only when V3 colors are turned off, since
            // setUpSurfaceViewColors then reads all four.
            if (!useColorsFromV3) {
                if (lighterColor == null)
                    throw new NullPointerException("make sure to set a lighter color when you dont use colors from V3");
                if (darkerColor == null)
                    throw new NullPointerException("make sure to set a darker color when you dont use colors from V3");
                if (onTouchColor == null)
                    throw new NullPointerException("make sure to set an onTouch color when you dont use colors from V3");
                if (backgroundColor == null)
                    throw new NullPointerException("make sure to set a background color when you dont use colors from V3");
            }
            if (title == null)
                throw new NullPointerException("The title used in the activation warning cannont be null; typically it is the name of the Transit Organization");
            // With neither origin and destination nor a venue, the header center text is the only
            // header content, so it must not be null.
            if (!showOriginAndDestination && !centerTextAsVenue && headerText == null)
                throw new NullPointerException("If you dont want to show the origin and destination or a venue, you must setSingleHeaderText() to a value other then null");
            // A missing photo is only logged; setUpViews hides the photo controls in that case.
            if (usePhoto && TallatoSDK.SDKUtility.getUserPhoto() == null)
                Log.e(TAG, "No User Photo is present");
            if (centerTextAsVenue && headerText != null)
                Log.e(TAG, "you should choose to use venue name as center header text OR set the header text yourself with setSingleHeaderText()");
            // These two header modes conflict; origin and destination are checked first in
            // checkIfShouldShowOriginAndDestination, so the venue would never be shown.
            if (centerTextAsVenue && showOriginAndDestination)
                throw new RuntimeException("Pick either to display a single venue OR an origin destination pair in the center header text field");

            return v3View;
        }
    }


}
