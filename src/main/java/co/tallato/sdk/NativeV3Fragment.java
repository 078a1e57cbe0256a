/*
 * Shows a list of passes as a full-screen pass view built from animated header, body and footer
 * surface views, a barcode thumbnail that expands into a swipeable barcode list, an optional
 * holder photo and an optional paged data screen. It is the View half of a Mosby MVP pair:
 * lifecycle callbacks ask NativeV3.Presenter for payloads, formats, photo and barcode size, and
 * the presenter answers through the NativeV3.View methods below, which fill the adapters and text
 * views. The passes list read from the arguments in onCreate feeds the presenter and each
 * NativeV3Helper.getV3 lookup. Three boolean flags track which overlay is expanded, and onPause
 * cancels the presenter's timed tasks.
 */
package co.tallato.sdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.widgets.IndefinitePagerIndicator;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.NativeV3Configuration;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import me.grantland.widget.AutofitHelper;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class NativeV3Fragment extends MvpFragment<NativeV3.View, NativeV3.Presenter> implements NativeV3.View {
    private static final String TAG = "NativeV3Fragment";
    /**
     * Bundle key under which newInstance stores the parcelable pass list and onCreate reads it
     * back.
     */
    private static final String EXTRA_PASSES = "PASSES";

    /**
     * Indices into the list returned by V3.getColors(). setupBodySurfaceView always reads
     * positions 0 and 3, even when brand colors win, while positions 1, 2, 4 and 5 are read only
     * in the non-brand branches of the footer and header setup, so reaching get(5) needs a list of
     * at least six entries.
     */
    private static final int COLOR_POS_MIDDLE_TAP = 0;
    private static final int COLOR_POS_BOTTOM_TAP = 1;
    private static final int COLOR_POS_TOP_MOVING_ARROW = 2;
    private static final int COLOR_POS_MIDDLE_INITIAL = 3;
    private static final int COLOR_POS_BOTTOM_INITIAL = 4;
    private static final int COLOR_POS_TOP_BACKGROUND = 5;

    FrameLayout frameLayoutContainer;

    NativeV3HeaderSurfaceView headerSurfaceView;
    LinearLayout linearLayoutHeader;
    TextView textViewHeaderLeft;
    TextView textViewHeaderCenter;
    TextView textViewHeaderRight;

    PercentRelativeLayout percentRelativeLayout;

    NativeV3BodySurfaceView bodySurfaceView;

    TextView textViewLabel;

    TextView indicatorText;

    ImageButton imageButtonPhoto;
    ImageButton imageButtonQrCode;
    TextView textViewShowPhoto;
    TextView textViewShowCode;

    TextView textViewFooterTop;
    TextView textViewFooterBottom;

    RelativeLayout relativeLayoutContent;

    RelativeLayout relativeLayoutOverlay;

    NativeV3FooterSurfaceView footerSurfaceView;

    View viewHeaderDivider;
    View viewFooterDivider;

    ProgressBar progressBar;

    TextView textViewPhotoStatus;
    TextView textViewUserName;

    FrameLayout qrListLayout;

    RecyclerView qrRecyclerView;

    ImageView qrRight;

    ImageView qrLeft;

    private IndefinitePagerIndicator indefinitePagerIndicator;

    Button buttonClose;

    TextView textViewMoreInformation;

    FrameLayout dataScreenLayout;

    RecyclerView dataScreenRecyclerView;

    Button buttonCloseDataScreen;

    ImageView dataRight;
    ImageView dataLeft;

    ImageButton imageButtonShowData;

    /**
     * Held so setTheSameSize can attach size listeners to one header side and disable the other;
     * the remaining AutofitHelper instances are created but not kept.
     */
    AutofitHelper autofitHelperright;
    AutofitHelper autofitHelperLeft;

    private QrAdapter qrAdapter;

    /**
     * Replaced with the list from the fragment arguments in onCreate; passed to the presenter and
     * to every NativeV3Helper.getV3 lookup.
     */
    private List<Pass> passes = new ArrayList<Pass>();
    /**
     * Filled by the presenter through the set*Payloads callbacks; iataPayloads is what the
     * showIata* renderers iterate over.
     */
    private List<String> encryptedPayloads = new ArrayList<>();
    private List<Pass> iataPayloads = new ArrayList<>();
    private List<String> kapschPayloads = new ArrayList<>();

    /**
     * Toggle flags for the three overlays; each showHide* method acts on the current value and
     * then flips it, and the close buttons reset their flag to false before shrinking.
     */
    private boolean expandedQr;
    /**
     * Set to true only in setUserPhoto once a non-empty photo decodes; the expand and shrink
     * methods hide or restore the photo views only while it is true.
     */
    private boolean isUserPhotoAvailable;
    private boolean expandedPhoto;
    private boolean isBarcodeSizeLarge;
    private boolean expandedDataScreen = false;
    private boolean isDataScreenEnabled;
    private DataAdapter dataAdapter;
    /**
     * Status text from the last setUserPhoto call; expandPhoto chooses the content background from
     * it, and a value other than ACCEPTED, PENDING or REJECTED leaves the background unchanged.
     */
    private String photoStatus = null;

    static {
        // Registers the Spongy Castle provider at position 1, the highest priority, when the class
        // loads, so JCA lookups by algorithm name are served by it ahead of the platform
        // providers.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    /**
     * Factory that puts the passes into the arguments bundle, which the framework keeps when it
     * recreates the fragment; onCreate reads them back from there.
     */
    static NativeV3Fragment newInstance(@NonNull ArrayList<Pass> passes) {
        NativeV3Fragment f = new NativeV3Fragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_PASSES, passes);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes are read first because createPresenter, getv3 and the surface-view setup all look
        // up the configuration from this list.
        if (getArguments() != null) {
            passes = getArguments().getParcelableArrayList(EXTRA_PASSES);
        }
        // Needs the activity's window, so it runs here, where the fragment is already attached to
        // its activity.
        setScreenBrightness();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound by setupViews before the typeface, autofit and click-listener setup,
        // since all three dereference the fields it assigns.
        View view = inflater.inflate(R.layout.fragment_native_v3, container, false);
        setupViews(view);
        setupViewTypeFaces();
        setupViewAutofitHelper();
        setupViewOnClickListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the fragment itself is destroyed.
        presenter.cleanUp();
    }

    @Override
    @NonNull
    public NativeV3.Presenter createPresenter() {
        // Builds the presenter from the current pass list and its matching NativeV3Configuration;
        // getActivity() must be non-null and passes must already have been read in onCreate.
        return new NativeV3.Presenter(getActivity().getApplication(), getActivity(), passes,
                NativeV3Helper.getV3(getConf(), passes));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests are sent only once the view hierarchy exists, because the presenter answers
        // through View callbacks such as setEncryptedPayloads, setUserPhoto and
        // setBarcodeSizeLarge that touch the bound views.
        presenter.getPayloads();
        presenter.getDateFormat();
        presenter.getTimeFormat();
        presenter.getUserPhotoData();
        presenter.getBarcodeSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The last-access update and the activation dialog check run only when checkForFraud
        // returns true; otherwise resuming does nothing further here.
        if (presenter.checkForFraud()) {
            presenter.updateLastAccessTime();
            presenter.checkIfPassesRequireActivationDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the presenter's expiry, QR refresh, indicator and timer tasks so none of them
        // keep running while the fragment is paused.
        presenter.cancelPassExpiryTask();
        presenter.cancelRefreshQrTask();
        presenter.cancelIndicatorTask();
        presenter.cancelCurrentAndRemainingTimerTask();
    }

    /**
     * Binds each field to its view in fragment_native_v3, then configures the two horizontal
     * pagers, which need qrRecyclerView, dataScreenRecyclerView and their arrow views already
     * bound.
     */
    private void setupViews(View view) {
        percentRelativeLayout = view.findViewById(R.id.percentRelativeLayout);
        headerSurfaceView = view.findViewById(R.id.headerSurfaceView);
        linearLayoutHeader = view.findViewById(R.id.linearLayoutHeader);
        textViewHeaderLeft = view.findViewById(R.id.textViewHeaderLeft);
        textViewHeaderCenter = view.findViewById(R.id.textViewHeaderCenter);
        textViewHeaderRight = view.findViewById(R.id.textViewHeaderRight);

        bodySurfaceView = view.findViewById(R.id.bodySurfaceView);
        frameLayoutContainer = view.findViewById(R.id.frameLayoutContainer);
        relativeLayoutContent = view.findViewById(R.id.relativeLayoutContent);

        viewHeaderDivider = view.findViewById(R.id.viewHeaderDivider);
        textViewLabel = view.findViewById(R.id.textViewLabel);
        imageButtonPhoto = view.findViewById(R.id.imageButtonPhoto);
        textViewShowPhoto = view.findViewById(R.id.textViewShowPhoto);
        textViewShowCode = view.findViewById(R.id.textViewShowCode);
        imageButtonQrCode = view.findViewById(R.id.imageButtonQrCode);
        imageButtonShowData = view.findViewById(R.id.imageButtonShowData);
        textViewMoreInformation = view.findViewById(R.id.moreInformation);

        viewFooterDivider = view.findViewById(R.id.viewFooterDivider);

        qrListLayout = view.findViewById(R.id.qrListContent);
        qrRecyclerView = view.findViewById(R.id.recyclerView);

        buttonClose = view.findViewById(R.id.buttonClose);

        footerSurfaceView = view.findViewById(R.id.footerSurfaceView);

        textViewFooterTop = view.findViewById(R.id.textViewFooterTop);
        indicatorText = view.findViewById(R.id.indicator_text);
        textViewFooterBottom = view.findViewById(R.id.textViewFooterBottom);
        relativeLayoutOverlay = view.findViewById(R.id.relativeLayoutOverlay);
        progressBar = view.findViewById(R.id.progressBar);
        textViewPhotoStatus = view.findViewById(R.id.textViewPhotoStatus);
        textViewUserName = view.findViewById(R.id.textViewUserName);

        qrRight = view.findViewById(R.id.qr_right_button);
        qrLeft = view.findViewById(R.id.qr_left_button);

        dataScreenLayout = view.findViewById(R.id.dataScreenContent);
        dataScreenRecyclerView = view.findViewById(R.id.recyclerViewDataScreen);
        buttonCloseDataScreen = view.findViewById(R.id.buttonCloseDataScreen);
        dataRight = view.findViewById(R.id.rightButtonDataScreen);
        dataLeft = view.findViewById(R.id.leftButtonDataScreen);
        indefinitePagerIndicator = view.findViewById(R.id.pagerIndicator);

        setupQrList();
        setupDataScreen();
    }

    private void setupViewTypeFaces() {
        // Loads the font asset once and applies it to the header, label, indicator, footer and
        // show-code/show-photo texts.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "gothamblack.ttf");
        textViewHeaderLeft.setTypeface(typeface);
        textViewHeaderCenter.setTypeface(typeface);
        textViewHeaderRight.setTypeface(typeface);
        textViewLabel.setTypeface(typeface);
        textViewFooterTop.setTypeface(typeface);
        indicatorText.setTypeface(typeface);
        textViewFooterBottom.setTypeface(typeface);
        textViewShowCode.setTypeface(typeface);
        textViewShowPhoto.setTypeface(typeface);
    }

    private void setupViewAutofitHelper() {
        // Only the left and right header helpers are kept in fields; setTheSameSize uses them to
        // keep the two header sides the same size.
        autofitHelperLeft = AutofitHelper.create(textViewHeaderLeft);
        autofitHelperright = AutofitHelper.create(textViewHeaderRight);
        AutofitHelper.create(textViewHeaderCenter);
        AutofitHelper.create(textViewLabel);
        AutofitHelper.create(textViewFooterTop);
        AutofitHelper.create(indicatorText);
        AutofitHelper.create(textViewFooterBottom);
        AutofitHelper.create(textViewShowCode);
        AutofitHelper.create(textViewShowPhoto);
    }

    public Conf getConf() {
        // The hosting activity must be a V3_Activity; any other host makes this cast throw
        // ClassCastException.
        return ((V3_Activity) getActivity()).loadConf();
    }

    /**
     * Sets up the expanded barcode list as a horizontal pager: PagerSnapHelper snaps to one item
     * per swipe, and both arrows start hidden until the adapter reports more than one item.
     */
    private void setupQrList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        qrRecyclerView.setLayoutManager(layoutManager);
        qrRecyclerView.setHasFixedSize(true);
        qrAdapter = new QrAdapter();
        qrRecyclerView.setAdapter(qrAdapter);
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(qrRecyclerView);
        qrLeft.setVisibility(View.INVISIBLE);
        qrRight.setVisibility(View.INVISIBLE);
        // setQrModels calls notifyDataSetChanged, which lands here. With one item or none both
        // arrows stay hidden; otherwise the arrow update is posted so it runs after the list has
        // laid out again, and it always assumes page 0.
        qrAdapter.registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        if (qrAdapter.getItemCount() <= 1) {
                            qrLeft.setVisibility(View.INVISIBLE);
                            qrRight.setVisibility(View.INVISIBLE);
                        } else {
                            qrRecyclerView.post(() -> updateIndicators(0));
                        }
                    }
                });

        qrRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Arrows are refreshed only once a drag or fling settles, taking the first
                // completely visible item as the current page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateIndicators(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        // Arrow taps move one page from the fully visible item; safeScrollQr drops targets outside
        // the list, so with three items a right tap on index 2 asks for 3 and is ignored.
        qrRight.setOnClickListener(v -> safeScrollQr(layoutManager.findFirstCompletelyVisibleItemPosition() + 1));
        qrLeft.setOnClickListener(v -> safeScrollQr(layoutManager.findFirstCompletelyVisibleItemPosition() - 1));
    }

    /**
     * Same pager and arrow setup as setupQrList, applied to the data screen pages.
     */
    private void setupDataScreen() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dataScreenRecyclerView.setLayoutManager(layoutManager);
        dataScreenRecyclerView.setHasFixedSize(true);
        dataAdapter = new DataAdapter();
        dataScreenRecyclerView.setAdapter(dataAdapter);
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(dataScreenRecyclerView);
        dataLeft.setVisibility(View.INVISIBLE);
        dataRight.setVisibility(View.INVISIBLE);

        dataAdapter.registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        if (dataAdapter.getItemCount() <= 1) {
                            dataLeft.setVisibility(View.INVISIBLE);
                            dataRight.setVisibility(View.INVISIBLE);
                        } else {
                            // Unlike the QR observer, this reads the current position from the
                            // layout manager; before layout that can be RecyclerView.NO_POSITION
                            // (-1), which updateDataScreenIndicators handles as the first page.
                            dataScreenRecyclerView.post(() -> updateDataScreenIndicators(layoutManager.findFirstCompletelyVisibleItemPosition()));
                        }
                    }
                });

        dataScreenRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateDataScreenIndicators(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });

        dataRight.setOnClickListener(v -> safeScrollData(layoutManager.findFirstCompletelyVisibleItemPosition() + 1));
        dataLeft.setOnClickListener(v -> safeScrollData(layoutManager.findFirstCompletelyVisibleItemPosition() - 1));
    }

    /**
     * Shows the left arrow except on the first page and the right arrow except on the last. With
     * three items: position 0 hides left and shows right, 1 shows both, 2 shows left and hides
     * right. With a single item at position 0 only left is hidden and right keeps its visibility,
     * so the adapter observer hides both itself in that case.
     */
    private void updateIndicators(int currentPosition) {
        if (currentPosition == 0) {
            qrLeft.setVisibility(View.INVISIBLE);
            if (qrAdapter.getItemCount() > 1) {
                qrRight.setVisibility(View.VISIBLE);
            }
        } else if (currentPosition == qrAdapter.getItemCount() - 1) {
            qrLeft.setVisibility(View.VISIBLE);
            qrRight.setVisibility(View.INVISIBLE);
        } else if (qrAdapter.getItemCount() != 0) {
            qrLeft.setVisibility(View.VISIBLE);
            qrRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same arrow rules as updateIndicators, except that any position at or below 0, including
     * NO_POSITION (-1), counts as the first page.
     */
    private void updateDataScreenIndicators(int currentPosition) {
        if (currentPosition <= 0) {
            dataLeft.setVisibility(View.INVISIBLE);
            if (dataAdapter.getItemCount() > 1) {
                dataRight.setVisibility(View.VISIBLE);
            }
        } else if (currentPosition == dataAdapter.getItemCount() - 1) {
            dataLeft.setVisibility(View.VISIBLE);
            dataRight.setVisibility(View.INVISIBLE);
        } else if (dataAdapter.getItemCount() != 0) {
            dataLeft.setVisibility(View.VISIBLE);
            dataRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bounds guard for arrow taps: positions below 0 or at or past getItemCount() are ignored, so
     * tapping past either end has no effect.
     */
    private void safeScrollQr(int position) {
        if (position >= 0 && position < qrAdapter.getItemCount()) {
            qrRecyclerView.smoothScrollToPosition(position);
        }
    }

    private void safeScrollData(int position) {
        if (position >= 0 && position < dataAdapter.getItemCount()) {
            dataScreenRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * The icon and its caption toggle the same overlay; the close buttons clear the flag first so
     * the next toggle expands again instead of shrinking.
     */
    void setupViewOnClickListener() {
        imageButtonQrCode.setOnClickListener(v -> showHideQr());
        textViewShowCode.setOnClickListener(view -> showHideQr());
        imageButtonPhoto.setOnClickListener(v -> showHidePhoto());
        textViewShowPhoto.setOnClickListener(v -> showHidePhoto());
        imageButtonShowData.setOnClickListener(v -> showHideData());
        textViewMoreInformation.setOnClickListener(view -> showHideData());
        buttonClose.setOnClickListener(view -> {
            expandedQr = false;
            shrinkQr();
        });
        buttonCloseDataScreen.setOnClickListener(view -> {
            expandedDataScreen = false;
            shrinkDataScreen();
        });
    }

    /**
     * Chooses expand or shrink from the flag and only then flips it; expand* and shrink* never
     * change the flags themselves, so calling them directly leaves the flag as it was.
     */
    private void showHideData() {
        if (!expandedDataScreen) {
            expandDataScreen();
        } else {
            shrinkDataScreen();
        }
        expandedDataScreen = !expandedDataScreen;
    }

    private void showHidePhoto() {
        if (!expandedPhoto) {
            expandPhoto();
        } else {
            shrinkPhoto();
        }
        expandedPhoto = !expandedPhoto;
    }

    private void showHideQr() {
        if (!expandedQr) {
            expandQr();
        } else {
            shrinkQr();
        }
        expandedQr = !expandedQr;
    }

    /**
     * Returns the photo button to its 86 dp thumbnail anchored bottom-left; beginDelayedTransition
     * is called before the rule and size changes so the move and resize are animated.
     */
    private void shrinkPhoto() {
        TransitionManager.beginDelayedTransition(relativeLayoutContent);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageButtonPhoto.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.CENTER_IN_PARENT);

        params.height = Utils.dpToPx(86.0);
        params.width = Utils.dpToPx(86.0);

        imageButtonPhoto.requestLayout();

        imageButtonQrCode.setVisibility(View.VISIBLE);
        textViewShowCode.setVisibility(View.VISIBLE);
        textViewShowPhoto.setVisibility(View.VISIBLE);
        textViewUserName.setVisibility(View.GONE);
        textViewPhotoStatus.setVisibility(View.GONE);
        // Removes the status color that expandPhoto put on the content background.
        relativeLayoutContent.setBackground(null);
    }

    /**
     * Enlarges the photo to 65% of the body surface height and centers it, so a 1000 px body gives
     * a 650 px square, then hides the barcode entry points and shows name and status. The content
     * background then takes the color for photoStatus.
     */
    public void expandPhoto() {
        int targetSize = (int) (bodySurfaceView.getHeight() * .65);

        TransitionManager.beginDelayedTransition(relativeLayoutContent);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageButtonPhoto.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        params.height = targetSize;
        params.width = targetSize;

        imageButtonPhoto.requestLayout();

        imageButtonQrCode.setVisibility(View.GONE);
        textViewShowCode.setVisibility(View.GONE);
        textViewShowPhoto.setVisibility(View.GONE);
        textViewUserName.setVisibility(View.VISIBLE);
        textViewPhotoStatus.setVisibility(View.VISIBLE);
        switch (photoStatus) {
            case "ACCEPTED":
                relativeLayoutContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.v3_photo_green));
                break;
            case "PENDING":
                relativeLayoutContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.v3_photo_yellow));
                break;
            case "REJECTED":
                relativeLayoutContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.v3_photo_red));
                break;
        }
    }

    /**
     * Shows the barcode thumbnail; its caption stays hidden while the barcode list is expanded, so
     * re-rendering a code does not bring the caption back over the list.
     */
    private void showQrLayout() {
        imageButtonQrCode.setVisibility(View.VISIBLE);
        if (expandedQr) {
            textViewShowCode.setVisibility(View.GONE);
        } else {
            textViewShowCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the barcode list: scrolls back to the first code and resets the arrows to page 0 so
     * the next expand starts there, then restores the content and, when a photo exists, the photo
     * thumbnail with name and status hidden.
     */
    private void shrinkQr() {
        frameLayoutContainer.setBackground(null);
        qrRecyclerView.scrollToPosition(0);
        updateIndicators(0);
        textViewShowCode.setVisibility(View.VISIBLE);
        relativeLayoutContent.setVisibility(View.VISIBLE);
        qrListLayout.setVisibility(View.GONE);
        if (isUserPhotoAvailable) {
            imageButtonPhoto.setVisibility(View.VISIBLE);
            textViewShowPhoto.setVisibility(View.VISIBLE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the data screen with an AutoTransition on frameLayoutContainer, shrinking the data
     * button back to 36 dp at the bottom and restoring the content and caption.
     */
    private void shrinkDataScreen() {
        AutoTransition transition = new AutoTransition();

        // The background and scroll reset are handed to Utils.doAfterTransition with this
        // transition before beginDelayedTransition starts it.
        Utils.doAfterTransition(transition, () -> {
            frameLayoutContainer.setBackground(null);
            dataScreenRecyclerView.scrollToPosition(0);
        });

        TransitionManager.beginDelayedTransition(frameLayoutContainer, transition);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageButtonShowData.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.CENTER_IN_PARENT);

        params.height = Utils.dpToPx(36.0);
        params.width = Utils.dpToPx(36.0);

        textViewMoreInformation.setVisibility(View.VISIBLE);
        relativeLayoutContent.setVisibility(View.VISIBLE);
        dataScreenLayout.setVisibility(View.GONE);

        if (isUserPhotoAvailable) {
            imageButtonPhoto.setVisibility(View.VISIBLE);
            textViewShowPhoto.setVisibility(View.VISIBLE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the content for the barcode list on a white background; no transition is started here,
     * so the change is immediate.
     */
    public void expandQr() {
        relativeLayoutContent.setVisibility(View.GONE);
        qrListLayout.setVisibility(View.VISIBLE);
        textViewShowCode.setVisibility(View.GONE);
        frameLayoutContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        if (isUserPhotoAvailable) {
            textViewShowPhoto.setVisibility(View.GONE);
            imageButtonPhoto.setVisibility(View.GONE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Grows the data button to 85% of the body surface height and centers it, so a 1000 px body
     * gives 850 px, then shows the data pager on a white background and hides the photo views when
     * a photo exists.
     */
    private void expandDataScreen() {
        // Read before any view is hidden; View.getHeight() returns 0 until the body surface has
        // been laid out, which would make the button size 0.
        int targetSize = (int) (bodySurfaceView.getHeight() * .85);
        relativeLayoutContent.setVisibility(View.GONE);
        dataScreenLayout.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageButtonShowData.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        params.height = targetSize;
        params.width = targetSize;

        imageButtonShowData.requestLayout();
        textViewMoreInformation.setVisibility(View.GONE);
        frameLayoutContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));

        if (isUserPhotoAvailable) {
            textViewShowPhoto.setVisibility(View.GONE);
            imageButtonPhoto.setVisibility(View.GONE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty list replaces the stored payloads; an empty one adds nothing, so the earlier
     * payloads stay.
     */
    @Override
    public void setEncryptedPayloads(@NonNull List<String> payloads) {
        if (!payloads.isEmpty()) {
            encryptedPayloads.clear();
            encryptedPayloads.addAll(payloads);
        } else {
            encryptedPayloads.addAll(payloads);
        }
    }

    /**
     * Same replace-unless-empty rule as setEncryptedPayloads, for the pass objects the showIata*
     * methods render.
     */
    @Override
    public void setIataPayloads(@NonNull List<Pass> payloads) {
        if (!payloads.isEmpty()) {
            iataPayloads.clear();
            iataPayloads.addAll(payloads);
        } else {
            iataPayloads.addAll(payloads);
        }
    }

    /**
     * Same replace-unless-empty rule as setEncryptedPayloads.
     */
    @Override
    public void setKapschPayloads(List<String> payloads) {
        if (!payloads.isEmpty()) {
            kapschPayloads.clear();
            kapschPayloads.addAll(payloads);
        } else {
            kapschPayloads.addAll(payloads);
        }
    }

    /**
     * A non-empty list goes to the data pager; null or empty hides both the data button and its
     * caption, so the data screen can't be opened at all.
     */
    @Override
    public void showDataScreen(List<DataModel> dataModels) {
        if (dataModels != null && dataModels.size() > 0) {
            dataAdapter.setDataModels(dataModels);
        } else {
            imageButtonShowData.setVisibility(View.GONE);
            textViewMoreInformation.setVisibility(View.GONE);
        }
    }

    /**
     * Non-cancelable error dialog whose only button finishes the activity, so each error shown
     * here ends the pass screen; the message text comes from ResponseCode.getResultMessage for
     * resultCode.
     */
    @Override
    public void showErrorDialog(int resultCode) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(TallatoSDK.ResponseCode.getResultMessage(resultCode))
                .positiveText(R.string.v3_popup_ok)
                .onPositive((dialog, which) -> getActivity().finish())
                .cancelable(false)
                .show();
    }

    /**
     * Overrides the brightness of this window only to the maximum value 1.0; the system brightness
     * setting is not changed.
     */
    private void setScreenBrightness() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.screenBrightness = 1.0f;
        getActivity().getWindow().setAttributes(params);
    }


    /**
     * Title and content come from the presenter. Yes activates the passes through the presenter,
     * No finishes the activity, and the dialog can't be dismissed any other way. A null content
     * falls back to the error dialog with result code 126.
     */
    @Override
    public void showActivationDialog() {
        String title = presenter.getActivationDialogTitle();
        String content = presenter.getContent();
        if (content != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(content)
                    .positiveText(R.string.v3_popup_yes)
                    .onPositive((dialog, which) -> activatePasses())
                    .negativeText(R.string.v3_popup_no)
                    .onNegative((dialog, which) -> getActivity().finish())
                    .cancelable(false)
                    .show();
        } else {
            showErrorDialog(126);
        }
    }

    private void activatePasses() {
        presenter.activatePasses();
    }

    /**
     * Attaches the exit animation to the splash overlay, hides the overlay and starts the body
     * surface animation.
     */
    @Override
    public void hideNativeV3SplashScreen() {
        Animation exitAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.exit);
        relativeLayoutOverlay.setAnimation(exitAnimation);
        relativeLayoutOverlay.setVisibility(View.GONE);
        bodySurfaceView.startAnimation();
    }

    /**
     * Posting to imageButtonQrCode defers the work until after layout, so getWidth and getHeight
     * return measured sizes; each code is drawn 2 dp smaller than the button in each direction.
     */
    @Override
    public void showIataAztec() {
        showQrLayout();

        imageButtonQrCode.post(() -> {
            int width = imageButtonQrCode.getWidth() - Utils.dpToPx(2.0);
            int height = imageButtonQrCode.getHeight() - Utils.dpToPx(2.0);
            List<QrModel> qrModels = new ArrayList<>();

            // One list item per pass, captioned with the parent label name and serial, so name
            // "bus" and serial "42" show as "BUS 42".
            for (Pass pass : iataPayloads) {
                qrModels.add(new QrModel(QrBitmapFactory.createIataAztec(pass.getIataPayload(), width, height), pass.getParentLabelName(), pass.getSerial()));
            }

            // The thumbnail repeats the first pass's code, so iataPayloads must be non-empty by
            // now or get(0) throws.
            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createIataAztec(iataPayloads.get(0).getIataPayload(), width, height));
            qrAdapter.setQrModels(qrModels);
            // The dot indicator is attached only when the list holds more than one code.
            showPaginationIndicator();
        });
    }

    /**
     * Same flow as showIataAztec, with QR codes drawn instead of Aztec codes.
     */
    @Override
    public void showIataQr() {
        showQrLayout();

        imageButtonQrCode.post(() -> {
            int width = imageButtonQrCode.getWidth() - Utils.dpToPx(2.0);
            int height = imageButtonQrCode.getHeight() - Utils.dpToPx(2.0);
            List<QrModel> qrModels = new ArrayList<>();

            for (Pass pass : iataPayloads) {
                qrModels.add(new QrModel(QrBitmapFactory.createIataQr(pass.getIataPayload(), width, height), pass.getParentLabelName(), pass.getSerial()));
            }

            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createIataQr(iataPayloads.get(0).getIataPayload(), width, height));
            qrAdapter.setQrModels(qrModels);
            showPaginationIndicator();
        });
    }

    /**
     * Renders one Aztec code; the current time, formatted by ApiUtility.getSFromCalendar when the
     * posted block runs, is passed to createAztec along with the size.
     */
    @Override
    public void showAztec(String payload) {
        showQrLayout();
        imageButtonQrCode.post(() -> {
            String now = ApiUtility.getSFromCalendar(new GregorianCalendar());
            setQrBitmaps(QrBitmapFactory.createAztec(payload, imageButtonQrCode.getWidth() - Utils.dpToPx(2.0), imageButtonQrCode.getHeight() - Utils.dpToPx(2.0), now));
        });
    }

    /**
     * Renders one QR code at the thumbnail size; the barcode list then holds only this code.
     */
    @Override
    public void showQr(String payload) {
        showQrLayout();

        imageButtonQrCode.post(() -> setQrBitmaps(QrBitmapFactory.createQr(payload, imageButtonQrCode.getWidth() - Utils.dpToPx(2.0), imageButtonQrCode.getHeight() - Utils.dpToPx(2.0), true)));
    }

    /**
     * One QR per payload; each item has a null name and an empty serial, so the list shows no
     * caption. payloads must be non-empty for the thumbnail, and no dot indicator is attached
     * here.
     */
    @Override
    public void showUicQr(List<String> payloads) {
        showQrLayout();

        imageButtonQrCode.post(() -> {

            int width = imageButtonQrCode.getWidth() - Utils.dpToPx(2.0);
            int height = imageButtonQrCode.getHeight() - Utils.dpToPx(2.0);
            List<QrModel> qrModels = new ArrayList<>();

            for (String payload : payloads) {
                qrModels.add(new QrModel(QrBitmapFactory.createQr(payload, width, height, false), null, ""));
            }

            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createQr(payloads.get(0), width, height, false));
            qrAdapter.setQrModels(qrModels);
        });
    }

    /**
     * Aztec version of showUicQr; the list items use the three-argument createAztec and the
     * thumbnail the four-argument form with a null time.
     */
    @Override
    public void showUicNlAztec(List<String> payloads) {
        showQrLayout();

        imageButtonQrCode.post(() -> {

            int width = imageButtonQrCode.getWidth() - Utils.dpToPx(2.0);
            int height = imageButtonQrCode.getHeight() - Utils.dpToPx(2.0);
            List<QrModel> qrModels = new ArrayList<>();

            for (String payload : payloads) {
                qrModels.add(new QrModel(QrBitmapFactory.createAztec(payload, width, height), null, ""));
            }

            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createAztec(payloads.get(0), width, height, null));
            qrAdapter.setQrModels(qrModels);
        });
    }

    /**
     * As showUicQr, but createQr is passed true instead of false.
     */
    @Override
    public void showUicNlQr(List<String> uicNlPayloads) {
        showQrLayout();

        imageButtonQrCode.post(() -> {

            int width = imageButtonQrCode.getWidth() - Utils.dpToPx(2.0);
            int height = imageButtonQrCode.getHeight() - Utils.dpToPx(2.0);
            List<QrModel> qrModels = new ArrayList<>();

            for (String payload : uicNlPayloads) {
                qrModels.add(new QrModel(QrBitmapFactory.createQr(payload, width, height, true), null, ""));
            }

            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createQr(uicNlPayloads.get(0), width, height, true));
            qrAdapter.setQrModels(qrModels);
        });
    }

    /**
     * Uses only the first bitmap, both as the thumbnail and as the single list item, with empty
     * name and serial so no caption shows.
     */
    private void setQrBitmaps(Bitmap... bitmaps) {
        imageButtonQrCode.setImageBitmap(bitmaps[0]);
        qrAdapter.setQrModels(Collections.singletonList(new QrModel(bitmaps[0], "", "")));
    }

    /**
     * With useBrandDesign true and a custom center color in the configuration, that one color is
     * both the tap and resting color; otherwise the V3 color list supplies them. The center text
     * color is set only when a non-empty center value exists, and Color.parseColor throws
     * IllegalArgumentException on text it can't parse.
     */
    @Override
    public void setupBodySurfaceView(Bitmap bitmap, V3 v3, Boolean useBrandDesign) {
        // Only the first configured animation direction is used.
        Integer animationDirection = (Integer) v3.getAnimationDirections().get(0);
        String centerInitialColor = (String) v3.getColors().get(COLOR_POS_MIDDLE_INITIAL);
        String centerColorOnTap = (String) v3.getColors().get(COLOR_POS_MIDDLE_TAP);

        bodySurfaceView.setBitmap(bitmap);
        bodySurfaceView.setDirection(animationDirection);

        String customV3Color = NativeV3Helper.getCenterIndicatorColor(NativeV3Helper.getV3(getConf(), passes));
        if (useBrandDesign && (customV3Color != null)) {
            bodySurfaceView.setOnTouchColor(customV3Color);
            bodySurfaceView.setBackgroundColor(customV3Color);
        } else {
            bodySurfaceView.setOnTouchColor(centerColorOnTap);
            bodySurfaceView.setBackgroundColor(centerInitialColor);
        }
        if (v3.getV3TextColor() != null && !v3.getV3TextColor().equals("") && v3.getV3TextColor().getCenter() != null && !v3.getV3TextColor().getCenter().equals("")) {
            textViewLabel.setTextColor(Color.parseColor(v3.getV3TextColor().getCenter()));
        }
    }

    /**
     * With brand design and a custom header color, the lighter and darker shades both get that one
     * color; otherwise the top background and moving-arrow colors come from the color list. Header
     * text color applies to the left and right texts only.
     */
    @Override
    public void setupHeaderSurfaceView(V3 v3, Boolean useBrandDesign) {
        String customV3HeaderColor = NativeV3Helper.getHeaderIndicatorColor(NativeV3Helper.getV3(getConf(), passes));
        if (useBrandDesign && (customV3HeaderColor != null)) {
            headerSurfaceView.setLighterColor(customV3HeaderColor);
            headerSurfaceView.setDarkerColor(customV3HeaderColor);
        } else {
            String topBackgroundColor = (String) v3.getColors().get(COLOR_POS_TOP_BACKGROUND);
            String arrowColor = (String) v3.getColors().get(COLOR_POS_TOP_MOVING_ARROW);
            headerSurfaceView.setLighterColor(topBackgroundColor);
            headerSurfaceView.setDarkerColor(arrowColor);
        }
        if (v3.getV3TextColor() != null && !v3.getV3TextColor().equals("") && v3.getV3TextColor().getHeader() != null && !v3.getV3TextColor().getHeader().equals("")) {
            textViewHeaderLeft.setTextColor(Color.parseColor(v3.getV3TextColor().getHeader()));
            textViewHeaderRight.setTextColor(Color.parseColor(v3.getV3TextColor().getHeader()));
        }
    }

    @Override
    public void setupFooterSurfaceView(V3 v3, Boolean useBrandDesign) {
        // The footer surface gets this fragment and the brand flag before its colors are set; a
        // custom footer color, when present with brand design on, replaces both tap and initial
        // colors.
        footerSurfaceView.setView(this);
        footerSurfaceView.setIndicatorOnOffFlag(useBrandDesign);

        String customV3FooterColor = NativeV3Helper.getFooterIndicatorColor(NativeV3Helper.getV3(getConf(), passes));

        if (useBrandDesign && (customV3FooterColor != null)) {
            footerSurfaceView.setOnTouchColor(customV3FooterColor);
            footerSurfaceView.setBackgroundColor(customV3FooterColor);
        } else {
            String bottomTapColor = (String) v3.getColors().get(COLOR_POS_BOTTOM_TAP);
            String bottomInitalColor = (String) v3.getColors().get(COLOR_POS_BOTTOM_INITIAL);
            footerSurfaceView.setOnTouchColor(bottomTapColor);
            footerSurfaceView.setBackgroundColor(bottomInitalColor);
        }

        if (v3.getV3TextColor() != null && !v3.getV3TextColor().equals("") && v3.getV3TextColor().getFooter() != null && !v3.getV3TextColor().getFooter().equals("")) {
            textViewFooterBottom.setTextColor(Color.parseColor(v3.getV3TextColor().getFooter()));
            textViewFooterTop.setTextColor(Color.parseColor(v3.getV3TextColor().getFooter()));
        }
    }

    /**
     * This and the following public setupFooter* hooks only forward to the presenter.
     */
    public void setupFooterSecondaryText() {
        presenter.setupFooterSecondaryText();
    }

    public void setupFooterSubtitleSecondaryText() {
        presenter.setupFooterSubtitleSecondaryText();
    }

    public void setupFooterCurrentTime() {
        presenter.setupCurrentTime();
    }

    public void setupFooterTopText() {
        presenter.setupFooterTopText();
    }

    public void setupFooterBottomText() {
        presenter.setupFooterBottomText();
    }

    @Override
    public void showHeaderCenterText(String text) {
        textViewHeaderCenter.setVisibility(View.VISIBLE);
        textViewHeaderCenter.setText(text);
    }

    /**
     * Empty text changes nothing; otherwise the top footer line shows the text and the bottom line
     * a fixed countdown caption from resources.
     */
    @Override
    public void setFooterIndicatorText(String text) {
        if (!TextUtils.isEmpty(text)) {
            textViewFooterTop.setVisibility(View.VISIBLE);
            textViewFooterTop.setText(text);
            textViewFooterBottom.setVisibility(View.VISIBLE);
            textViewFooterBottom.setText(getString(R.string.V3_indicator_countdown_text));
        }
    }

    /**
     * Indicator text and pass label are mutually exclusive: non-empty text shows the indicator and
     * hides the label, empty text does the reverse.
     */
    @Override
    public void setIndicatorText(String text) {
        if (!TextUtils.isEmpty(text)) {
            indicatorText.setVisibility(View.VISIBLE);
            indicatorText.setText(text);
            textViewLabel.setVisibility(View.GONE);
        } else {
            indicatorText.setVisibility(View.GONE);
            textViewLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHeaderLeftText(String text) {
        textViewHeaderLeft.setVisibility(View.VISIBLE);
        textViewHeaderLeft.setText(text);
    }

    @Override
    public void showHeaderRightText(String text) {
        textViewHeaderRight.setVisibility(View.VISIBLE);
        textViewHeaderRight.setText(text);
    }

    /**
     * Shows whichever header sides have text, and links their text sizes only when both do.
     */
    @Override
    public void setAutoSize(String headerLeftText, String headerRightText) {
        if (!TextUtils.isEmpty(headerLeftText)) {
            showHeaderLeftText(headerLeftText);
        }
        if (!TextUtils.isEmpty(headerRightText)) {
            showHeaderRightText(headerRightText);
        }

        if (!TextUtils.isEmpty(headerLeftText) && !TextUtils.isEmpty(headerRightText)) {
            setTheSameSize(headerLeftText, headerRightText);
        }
    }

    /**
     * The side with the longer text drives: when its autofit helper changes size, the other side's
     * autofit is disabled and it takes the same pixel size. Left "AMSTERDAM" (9) against right
     * "PARIS" (5) makes the left drive; equal lengths make the right drive. A new listener is
     * added on each call.
     */
    private void setTheSameSize(String headerLeftText, String headerRightText) {
        if (headerLeftText.length() > headerRightText.length()) {
            autofitHelperLeft.addOnTextSizeChangeListener((textSize, oldTextSize) -> {
                autofitHelperright.setEnabled(false);
                textViewHeaderRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            });
        } else {
            autofitHelperright.addOnTextSizeChangeListener((textSize, oldTextSize) -> {
                autofitHelperLeft.setEnabled(false);
                textViewHeaderLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            });
        }
    }

    /**
     * The label is shown only for non-empty text, but the indicator text is hidden in every case.
     */
    @Override
    public void setupPassLabel(String text) {
        if (!TextUtils.isEmpty(text)) {
            textViewLabel.setVisibility(View.VISIBLE);
            textViewLabel.setText(text);
        }
        indicatorText.setVisibility(View.GONE);
    }

    @Override
    public void showFooterHeaderText(String text) {
        textViewFooterTop.setVisibility(View.VISIBLE);
        textViewFooterTop.setText(text);
    }

    @Override
    public void showFooterBottomText(String text) {
        if (!TextUtils.isEmpty(text)) {
            textViewFooterBottom.setVisibility(View.VISIBLE);
            textViewFooterBottom.setText(text);
        }
    }

    /**
     * Only a non-empty decoded photo marks the photo available, loads it into the photo button,
     * stores its status and shows the thumbnail unless the barcode list is expanded. The status
     * colors further down are applied even when no photo was decoded.
     */
    @Override
    public void setUserPhoto(UserPhoto userPhoto) {
        String data = userPhoto.getData();

        if (!TextUtils.isEmpty(data)) {
            // Base64.decode throws IllegalArgumentException on malformed input.
            byte[] photo = Base64.decode(data, Base64.DEFAULT);
            if (photo.length > 0) {
                isUserPhotoAvailable = true;

                // Disk and memory caching are turned off so Glide keeps no copy of the decoded
                // photo.
                Glide.with(getActivity())
                        .load(photo)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageButtonPhoto);
                photoStatus = userPhoto.getStatus();
                textViewPhotoStatus.setText(photoStatus);
                if (!expandedQr) {
                    textViewShowPhoto.setVisibility(View.VISIBLE);
                    imageButtonPhoto.setVisibility(View.VISIBLE);
                }
                if (TallatoSDK.SDKUtility.getUserInfo() != null) {
                    textViewUserName.setText(TallatoSDK.SDKUtility.getUserInfo().getFullName());
                }

            }
        }
        // Text colors are reset to white first, so only ACCEPTED, which turns them black on a
        // white button background, differs; PENDING and REJECTED keep white text and color only
        // the button background.
        textViewPhotoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_white_text));
        textViewUserName.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_white_text));
        switch (userPhoto.getStatus()) {
            case "ACCEPTED":
                textViewPhotoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_black_text));
                textViewUserName.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_black_text));
                imageButtonPhoto.setBackgroundColor(getResources().getColor(R.color.v3_white_text));
                break;
            case "PENDING":
                imageButtonPhoto.setBackgroundColor(getResources().getColor(R.color.v3_photo_yellow));
                break;
            case "REJECTED":
                imageButtonPhoto.setBackgroundColor(getResources().getColor(R.color.v3_photo_red));
                break;
        }
    }

    @Override
    public void setBarcodeSizeLarge(boolean isBarcodeSizeLarge) {
        this.isBarcodeSizeLarge = isBarcodeSizeLarge;
    }

    /**
     * Barcode edge length from the organization's validation config, which QrAdapter converts with
     * Utils.mmToPx on each bind; 42 is used when the configured value is null. Each getter in the
     * chain must return non-null.
     */
    private Integer getBarcodePhysicalSize() {
        Integer physicalSize = getConf().getOrganization().getPassConfiguration().getBarcodeValidation().getPhysicalSize();
        return physicalSize != null ? physicalSize : 42;
    }

    /**
     * Looks up the configuration for the current passes on every call; nothing is cached.
     */
    public NativeV3Configuration getv3() {
        return NativeV3Helper.getV3(getConf(), passes);
    }

    private void showPaginationIndicator() {
        if (qrAdapter.getItemCount() > 1) indefinitePagerIndicator.attachToRecyclerView(qrRecyclerView);
    }

    /**
     * One data-screen page; its key/value attributes are listed vertically by DataItemAdapter.
     */
    public static class DataModel {
        public ArrayList<KeyValue> attributes;

        public DataModel(ArrayList<KeyValue> attributes) {
            this.attributes = attributes;
        }
    }

    public static class KeyValue {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Row of the barcode list; name and serialNumber together form the caption, and a null or
     * empty value in either hides it.
     */
    private static class QrModel {
        private final Bitmap bitmap;
        private final String name;
        private final String serialNumber;

        private QrModel(Bitmap bitmap, String name, String serialNumber) {
            this.bitmap = bitmap;
            this.name = name;
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Outer adapter of the data screen: one horizontal page per DataModel.
     */
    private class DataAdapter extends RecyclerView.Adapter<DataHolder> {

        private final List<DataModel> dataModels = new ArrayList<>();

        @Override
        public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DataHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_screen_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DataHolder holder, int position) {
            // A fresh inner adapter and layout manager are set on every bind, so a recycled holder
            // never keeps the rows of the page it showed before.
            ArrayList<KeyValue> keyValues = dataModels.get(position).attributes;
            DataItemAdapter dataItemAdapter = new DataItemAdapter();
            holder.dataItemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            holder.dataItemRecyclerView.setAdapter(dataItemAdapter);
            dataItemAdapter.setKeyValues(keyValues);
            dataItemAdapter.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return dataModels.size();
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list don't reach
         * the pager; the notify triggers the arrow observer registered in setupDataScreen.
         */
        public void setDataModels(List<DataModel> dataModels) {
            this.dataModels.clear();
            this.dataModels.addAll(dataModels);
            notifyDataSetChanged();
        }
    }

    private class DataHolder extends RecyclerView.ViewHolder {

        RecyclerView dataItemRecyclerView;

        public DataHolder(View itemView) {
            super(itemView);
            dataItemRecyclerView = itemView.findViewById(R.id.dataItemRecyclerView);
        }
    }

    /**
     * Inner adapter that lists one page's key/value rows as a label and a value text view.
     */
    private class DataItemAdapter extends RecyclerView.Adapter<DataItemHolder> {

        private final List<KeyValue> keyValues = new ArrayList<>();

        @Override
        public DataItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DataItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_screen_value_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DataItemHolder holder, int position) {
            KeyValue keyValue = keyValues.get(position);
            holder.labelTextView.setText(keyValue.getKey());
            holder.valueTextView.setText(keyValue.getValue());
        }

        @Override
        public int getItemCount() {
            return keyValues.size();
        }

        /**
         * Replaces all rows with a copy of the given list and refreshes the inner list.
         */
        public void setKeyValues(List<KeyValue> keyValues) {
            this.keyValues.clear();
            this.keyValues.addAll(keyValues);
            notifyDataSetChanged();
        }
    }

    private class DataItemHolder extends RecyclerView.ViewHolder {

        TextView labelTextView;
        TextView valueTextView;

        public DataItemHolder(View itemView) {
            super(itemView);
            labelTextView = itemView.findViewById(R.id.label);
            valueTextView = itemView.findViewById(R.id.value);
        }
    }

    /**
     * Adapter for the expanded barcode list, one code per page.
     */
    private class QrAdapter extends RecyclerView.Adapter<QRImageHolder> {

        private final List<QrModel> qrModels = new ArrayList<>();

        @Override
        public QRImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new QRImageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.qr_code_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(QRImageHolder holder, int position) {
            // Each item is forced to a square of the configured physical size, recomputed from the
            // configuration on every bind; a null configured size gives mmToPx a value of 42.
            ViewGroup.LayoutParams layoutParams = holder.imageButtonQrCode.getLayoutParams();
            layoutParams.height = Utils.mmToPx(getBarcodePhysicalSize(), getActivity());
            layoutParams.width = Utils.mmToPx(getBarcodePhysicalSize(), getActivity());
            holder.imageButtonQrCode.setImageBitmap(qrModels.get(position).bitmap);

            // The caption appears only when name and serial are both non-empty, with the name
            // upper-cased: "bus" and "42" give "BUS 42".
            if (TextUtils.isEmpty(qrModels.get(position).name) || TextUtils.isEmpty(qrModels.get(position).serialNumber)) {
                holder.serialNumberText.setVisibility(View.GONE);
            } else {
                holder.serialNumberText.setVisibility(View.VISIBLE);
                holder.serialNumberText.setText(qrModels.get(position).name.toUpperCase() + " " + qrModels.get(position).serialNumber);
            }
        }

        @Override
        public int getItemCount() {
            return qrModels.size();
        }

        /**
         * Replaces the whole list; notifyDataSetChanged fires the observer in setupQrList that
         * updates the arrows.
         */
        public void setQrModels(List<QrModel> qrModels) {
            this.qrModels.clear();
            this.qrModels.addAll(qrModels);
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for one barcode item and its caption text.
     */
    private class QRImageHolder extends RecyclerView.ViewHolder {
        ImageButton imageButtonQrCode;
        TextView serialNumberText;

        public QRImageHolder(View itemView) {
            super(itemView);
            imageButtonQrCode = itemView.findViewById(R.id.imageButtonQrCode);
            serialNumberText = itemView.findViewById(R.id.serialNumber);
        }
    }
}
