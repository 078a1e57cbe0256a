/*
 * Builds a pass display screen: the header shows an origin and destination pair or an organization
 * title, the body lists pass labels with their counts, and the footer shows a date. Three custom
 * SurfaceViews are inserted behind the inflated children: a header band moving to the right,
 * drifting copies of a cached image in the body, and a footer that changes color on tap. Tapping
 * the thumbnail swaps the body for a full-size Aztec code built from the joined encrypted payloads
 * plus the current timestamp. A Timer regenerates that code every 150 s by posting onto the UI
 * Handler. The first onLayout records the holder size used to scale every code bitmap, so codes
 * can only be built after layout has run.
 */
package co.tallato.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.tallato.sdk.Api.ApiUtility;

import com.google.zxing.WriterException;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

@SuppressLint("ViewConstructor")
class V3Screen extends RelativeLayout implements View.OnClickListener {
	private static final String TAG = "V3Screen";

	/**
	 * Holds the most recently generated code bitmap; each generate call replaces it, and the
	 * refresh runnable, checkQrTimer and onClick push it into the holder ImageView.
	 */
	private Bitmap qrCodeBitmap;

	/**
	 * Width and height of the code holder, captured once on the first onLayout; every generated
	 * code is scaled to exactly this size, and createScaledBitmap rejects a zero size, so
	 * generation needs layout to have run.
	 */
	int mQrWidth;

	int mQrHeight;

	/**
	 * Positions into the V3 color list. Each use first checks that the list size is greater than
	 * the index, so index 5 needs at least six entries; a shorter list leaves the surface view's
	 * built-in default color.
	 */
	private static final int COLOR_POS_MIDDLE_TAP = 0;

	private static final int COLOR_POS_BOTTOM_TAP = 1;

	private static final int COLOR_POS_TOP_MOVING_ARROW = 2;

	private static final int COLOR_POS_MIDDLE_INITIAL = 3;

	private static final int COLOR_POS_BOTTOM_INITIAL = 4;

	private static final int COLOR_POS_TOP_BACKGROUND = 5;

	/**
	 * Used as both the initial delay and the period of the refresh Timer in milliseconds, so the
	 * first regenerated code appears 150 s after opening and then every 150 s.
	 */
	private static final int QR_TIMESTAMP_REFRESH_INTERVAL = 150000; //30 * 5000

	/**
	 * Bound to the thread that constructs the view, so runnables posted from the Timer's
	 * background thread run there and may touch views.
	 */
	private final Handler mHandler = new Handler();

	/**
	 * Cleared by the first onLayout so that later layouts, including the one the delayed
	 * requestLayout triggers, skip the sizing and margin work.
	 */
	private boolean mFirstOnLayoutCall = true;

	/**
	 * Static, so one value is shared by every V3Screen instance; the instance setter writes the
	 * class-wide field.
	 */
	private static boolean enableFooterExpirationDate = false;

	/**
	 * Regenerates the timestamped code and shows it; it reaches mHandler's thread because
	 * qrRefreshTask posts it instead of calling it directly.
	 */
	private final Runnable qrRefreshRunnable = new Runnable() {
		@Override
		public void run() {
			generateQrImage();
			((ImageView) findViewById(mImageViewQrHolderId)).setImageBitmap(qrCodeBitmap);
		}
	};

	/**
	 * Null until the code is first shown; closing cancels the timer but keeps the reference in the
	 * field.
	 */
	private Timer mQrTimestampRefreshTimer;

	/**
	 * True while the code layout is showing; checkQrTimer reads it to decide whether refreshing
	 * should restart.
	 */
	private boolean mQrDisplayed = false;

	private View mView;

	/**
	 * Pipe-joined encrypted payloads; it stays null when the first pass has an origin_zone or
	 * grouping_id attribute, which hides the thumbnail and its label.
	 */
	private String qrText;

	/**
	 * View ids resolved by name in the constructor and kept as fields because onLayout, onClick
	 * and the refresh runnable look the same views up again.
	 */
	private final int mImageViewQrCloseXId;

	private final int mImageViewQrHolderId;

	private final int mImageViewV3QrThumbnailId;

	private final int mLabelCloseId;

	private final int mLabelTapToLoadQrId;

	private final int mOutputFooterBottomTextId;

	private final int mOutputFooterTopTextId;

	private final int mV3BodyLayoutId;

	private final int mV3FooterLayoutId;

	private final int mV3QRLayoutId;

	private final int mV3RootLayoutId;

	/*
	 * Classes
	 */

	private class qrRefreshTask extends TimerTask {
		@Override
		public void run() {
			// TimerTask.run executes on the Timer's own thread; posting hands the work to the UI
			// handler rather than touching views here.
			mHandler.post(qrRefreshRunnable);
		}
	}

	/**
	 * The first pass drives the header text, the footer date source and the attributes that gate
	 * the code, while labels and payloads use every pass; the pass list must not be empty, since
	 * its first entry is read at once.
	 */
	public V3Screen(Context context, Passes passes) {
		super(context);
		int v3WhiteTextColorId;
		int layoutPassLabelsId;
		int v3ScreenLayoutId;
		int outputHeaderLeftTextId;
		int outputHeaderRightTextId;
		int outputHeaderCenterTextId;
		int headerLayoutId;
		int capitalMetroStringId;

		Calendar finalPassUseEnd;
		ArrayList<String> labelStringArray;
		TextView tv;
		Pass currentPass;

		currentPass = passes.getPasses().get(0);

		// getIdentifier looks a resource up by name in the host package at runtime and returns 0
		// for an unknown name, so these ids need no compile-time R fields from the app.
		v3WhiteTextColorId = getResources().getIdentifier("v3_white_text", "color", context.getPackageName());
		layoutPassLabelsId = getResources().getIdentifier("layout_pass_labels", "id", context.getPackageName());
		mImageViewQrCloseXId = getResources().getIdentifier("imageview_qr_close_x", "id", context.getPackageName());
		mImageViewQrHolderId = getResources().getIdentifier("imageview_qr_holder", "id", context.getPackageName());
		mImageViewV3QrThumbnailId = getResources().getIdentifier("imageview_v3_qr_thumbnail", "id", context.getPackageName());
		mLabelCloseId = getResources().getIdentifier("label_close", "id", context.getPackageName());
		mOutputFooterBottomTextId = getResources().getIdentifier("output_footer_bottom_text", "id", context.getPackageName());
		mOutputFooterTopTextId = getResources().getIdentifier("output_footer_top_text", "id", context.getPackageName());
		mLabelTapToLoadQrId = getResources().getIdentifier("label_tap_to_load_qr", "id", context.getPackageName());
		getResources().getIdentifier("v3_footer_ticket_expiration_date", "string", context.getPackageName());
		outputHeaderCenterTextId = getResources().getIdentifier("output_header_center_text", "id", context.getPackageName());
		capitalMetroStringId = getResources().getIdentifier("v3_capital_metro", "string", context.getPackageName());
		outputHeaderLeftTextId = getResources().getIdentifier("output_header_left_text", "id", context.getPackageName());
		outputHeaderRightTextId = getResources().getIdentifier("output_header_right_text", "id", context.getPackageName());
		getResources().getIdentifier("v3_footer_nictd_south_shore", "string", context.getPackageName());
		mV3BodyLayoutId = getResources().getIdentifier("v3_body_layout", "id", context.getPackageName());
		mV3FooterLayoutId = getResources().getIdentifier("v3_footer_layout", "id", context.getPackageName());
		headerLayoutId = getResources().getIdentifier("v3_header_layout", "id", context.getPackageName());
		mV3QRLayoutId = getResources().getIdentifier("v3_qr_layout", "id", context.getPackageName());
		mV3RootLayoutId = getResources().getIdentifier("v3_root_layout", "id", context.getPackageName());
		v3ScreenLayoutId = getResources().getIdentifier("v3_screen", "layout", context.getPackageName());

		// Inflating with this as the root attaches the layout's views as children of this
		// RelativeLayout, so findViewById on either mView or this finds them.
		mView = LayoutInflater.from(context).inflate(v3ScreenLayoutId, this);


		Typeface customTypeface = Typeface.createFromAsset(getResources().getAssets(), "gothamblack.ttf");

		// Set custom font for everything
		((TextView) mView.findViewById(outputHeaderLeftTextId)).setTypeface(customTypeface);
		((TextView) mView.findViewById(outputHeaderRightTextId)).setTypeface(customTypeface);
		((TextView) mView.findViewById(outputHeaderCenterTextId)).setTypeface(customTypeface);
		((TextView) mView.findViewById(mOutputFooterTopTextId)).setTypeface(customTypeface);
		((TextView) mView.findViewById(mOutputFooterBottomTextId)).setTypeface(customTypeface);
		((TextView) mView.findViewById(mLabelTapToLoadQrId)).setTypeface(customTypeface);

		// The header uses the first rule that matches: the zone pair, then the code pair, then the
		// organization value. Both attributes of a pair must be non-null; when nothing matches,
		// the inflated default texts stay.
		if (currentPass.getAttribute("origin_zone") != null && (currentPass.getAttribute("destination_zone") != null)) {
			((TextView) mView.findViewById(outputHeaderLeftTextId)).setText(currentPass.getAttribute("origin_zone"));
			((TextView) mView.findViewById(outputHeaderRightTextId)).setText(currentPass.getAttribute("destination_zone"));
		} else if (currentPass.getAttribute("origin_code") != null && (currentPass.getAttribute("destination_code") != null)) {
			((TextView) mView.findViewById(outputHeaderLeftTextId)).setText(currentPass.getAttribute("origin_code"));
			((TextView) mView.findViewById(outputHeaderRightTextId)).setText(currentPass.getAttribute("destination_code"));
		} else if (TallatoSDK.SDKUtility.getOrganization().equals("Capital_Metro")) {
			((TextView) mView.findViewById(outputHeaderCenterTextId)).setText(getResources().getString(capitalMetroStringId));
		} else if (TallatoSDK.SDKUtility.getOrganization().equals("TTC")) {
			TextView textOutputHeaderCenter = (TextView) mView.findViewById(outputHeaderCenterTextId);
			textOutputHeaderCenter.setText("TTC");
			textOutputHeaderCenter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48 );
			textOutputHeaderCenter.setGravity(Gravity.CENTER_HORIZONTAL);
		} else if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
			final PassEvent passEvent = currentPass.getPassEvents().get(0);

			// Example: the short name A_B_C becomes "A B C", giving left text "A" and right text "
			// B C" with its leading space kept. The name needs an underscore or a space, because
			// indexOf returning -1 makes substring(0, -1) throw.
			String due_text = passEvent.getEvent().getShortName().replace("_", " ");

			String fromText = due_text.substring(0, due_text.indexOf(" "));
			String toText = due_text.substring(due_text.indexOf(" "));

			TextView fromRouteTextVIew = (TextView) mView.findViewById(outputHeaderLeftTextId);
			TextView toRouteTextVIew = (TextView) mView.findViewById(outputHeaderRightTextId);

			fromRouteTextVIew.setText(fromText);
			fromRouteTextVIew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
			toRouteTextVIew.setText(toText);
			toRouteTextVIew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
		}

		// Counts passes per upper-cased label name and shows one line for each distinct label.
		// Example: labels adult, Adult and child give ADULT 2 and CHILD 1, and the reverse-ordered
		// TreeSet yields "1 CHILD" and then "2 ADULT".
		labelStringArray = new ArrayList<>();
		HashMap<String, Integer> labelMap = new HashMap<>();
		String[] labelNameArray = new String[passes.getPasses().size()];

		for (int i = 0; i < labelNameArray.length; i++) {
			// Locale.US makes upper-casing independent of the device locale, so labels that differ
			// only in case merge into one count.
			labelNameArray[i] = passes.getPasses().get(i).getLabelName().toUpperCase(Locale.US);
		}

		for (String label : labelNameArray) {
			if (labelMap.containsKey(label)) {
				labelMap.put(label, labelMap.get(label) + 1);
			} else {
				labelMap.put(label, 1);
			}
		}

		TreeSet<String> sortedLabelStrings = new TreeSet<>(Collections.reverseOrder());
		sortedLabelStrings.addAll(labelMap.keySet());

		for (String key : sortedLabelStrings) {
			labelStringArray.add(labelMap.get(key) + " " + key);
		}


		LinearLayout linearLayout = (LinearLayout) mView.findViewById(layoutPassLabelsId);

		for (String passLabelAndCount : labelStringArray) {
			// Each label line gets its own TextView, appended to the labels LinearLayout in the
			// sorted order built above.
			tv = new TextView(context);
			tv.setTypeface(customTypeface);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
			tv.setTextColor(getResources().getColor(v3WhiteTextColorId));
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setText(passLabelAndCount);
			linearLayout.addView(tv);
		}

		// With no origin_code and a non-null expiration, one organization value shows the
		// expiration and every other value shows the first use; in all other cases the earliest
		// use end across passes is shown.
		if (currentPass.getAttribute("origin_code") == null && currentPass.getExpiration() != null) {
			if (TallatoSDK.SDKUtility.getOrganization().equals("Capital_Metro")) {
				finalPassUseEnd = currentPass.getExpiration();
			} else {
				finalPassUseEnd = currentPass.getFirstUse();
			}
		} else {
			finalPassUseEnd = passes.getEarliestPassUseEnd();
		}

		// When the chosen source is null, the current time is shown instead, so getTime below
		// always has a calendar.
		if (finalPassUseEnd == null) {
			finalPassUseEnd = new GregorianCalendar();
		}

		// The default pattern is month/day/year followed by 12-hour time and an AM/PM marker,
		// formatted in the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy h:mma");

		if (TallatoSDK.SDKUtility.getOrganization().equals("TTC")) {
			sdf = new SimpleDateFormat("MMMM dd, yyyy");
		} else if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
			// This branch writes its own text, the date then " at " then the time, with both
			// patterns in the default locale.
			SimpleDateFormat text_date = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
			SimpleDateFormat text_day = new SimpleDateFormat("h:mm a", Locale.getDefault());

			String formatted_date = text_date.format(finalPassUseEnd.getTime());
			String formatted_hour = text_day.format(finalPassUseEnd.getTime());
			formatted_date = formatted_date + " at " + formatted_hour;

			((TextView) mView.findViewById(mOutputFooterTopTextId)).setText(formatted_date);
		} else {
			((TextView) mView.findViewById(mOutputFooterTopTextId)).setText(sdf.format(finalPassUseEnd.getTime()));
		}


		final TextView ticketExpirationDateText = (TextView) mView.findViewById(mOutputFooterBottomTextId);
		ticketExpirationDateText.setVisibility(View.VISIBLE);
		// Unlike the getIdentifier lookups, this string comes from the compiled R class.
		ticketExpirationDateText.setText(getResources().getString(R.string.v3_expirationtext));

		// Payloads are joined only when the first pass lacks both origin_zone and grouping_id.
		// Example: payloads "a", "" and "b" give "a|b"; null and empty payloads are skipped, so no
		// separator is doubled.
		if (currentPass.getAttribute("origin_zone") == null && currentPass.getAttribute("grouping_id") == null) {
			qrText = "";
			for (Pass pass : passes.getPasses()) {
				if (pass.getEncryptedPayload() != null && pass.getEncryptedPayload().length() > 0) {
					qrText += (qrText.length() == 0 ? "" : "|") + pass.getEncryptedPayload();
				}
			}
		}

		/*
		 *	Hide the QR thumbnail and its label for TTC or when there is nothing to encode
		 */

		if (TallatoSDK.SDKUtility.getOrganization().equals("TTC") || qrText == null || qrText.equals("")) {
			mView.findViewById(mImageViewV3QrThumbnailId).setVisibility(View.GONE);
			mView.findViewById(mLabelTapToLoadQrId).setVisibility(View.GONE);
		}


		// The animation image, the sprite direction and all colors come from the first V3 entry of
		// the weighted pass event's event.
		V3 v3 = passes.getWeightedPassEvent().getEvent().getV3().get(0);

		String base64String = PassCacheDatabaseManager.getInstance(context).getBase64AnimationImage(v3, 0);
		// An empty array, used when no cached image exists, makes decodeByteArray return null, and
		// the body view replaces null with a blank 1x1 bitmap in surfaceCreated.
		byte[] bitmapData = new byte[0];

		if (base64String != null) {
			bitmapData = Base64.decode(base64String, Base64.DEFAULT);
		}

		Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
		V3HeaderSurfaceView v3HeaderSurfaceView = new V3HeaderSurfaceView(context);

		// For one organization value fixed colors replace the list entries, but the size guard
		// still comes first, so a short list keeps the defaults even for that value.
		if (v3.getColors().size() > 5) {
			if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
				v3HeaderSurfaceView.setLighterColor("#A09958");
			} else {
				v3HeaderSurfaceView.setLighterColor(v3.getColors().get(COLOR_POS_TOP_BACKGROUND));
			}
		}

		if (v3.getColors().size() > 2) {
			if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
				v3HeaderSurfaceView.setDarkerColor("#555025");
			} else {
				v3HeaderSurfaceView.setDarkerColor(v3.getColors().get(COLOR_POS_TOP_MOVING_ARROW));
			}
		}

		RelativeLayout relativeLayoutHeader = (RelativeLayout) mView.findViewById(headerLayoutId);
		// Index 0 makes each surface view the first child of its layout, so it draws beneath the
		// texts and images inflated from the layout.
		relativeLayoutHeader.addView(v3HeaderSurfaceView, 0);
		V3BodySurfaceView v3BodySurfaceView = new V3BodySurfaceView(context,
				v3.getAnimationDirections().get(0),
				bitmap);

		if (v3.getColors().size() > 0) {
			if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
				v3BodySurfaceView.setOnTouchColor("#833921");
			} else {
				v3BodySurfaceView.setOnTouchColor(v3.getColors().get(COLOR_POS_MIDDLE_TAP));
			}
		}

		if (v3.getColors().size() > 3) {
			if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
				v3BodySurfaceView.setBackgroundColor("#CF7F00");
			} else {
				v3BodySurfaceView.setBackgroundColor(v3.getColors().get(COLOR_POS_MIDDLE_INITIAL));
			}
		}

		RelativeLayout relativeLayoutBody = (RelativeLayout) mView.findViewById(mV3BodyLayoutId);
		relativeLayoutBody.addView(v3BodySurfaceView, 0);

		V3FooterSurfaceView v3FooterSurfaceView = new V3FooterSurfaceView(context);

		if (v3.getColors().size() > 1) {
			if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
				v3FooterSurfaceView.setOnTouchColor("#555025");
			} else {
				v3FooterSurfaceView.setOnTouchColor(v3.getColors().get(COLOR_POS_BOTTOM_TAP));
			}
		}

		// The footer background is the one color position with no organization override.
		if (v3.getColors().size() > 4) {
			v3FooterSurfaceView.setBackgroundColor(v3.getColors().get(COLOR_POS_BOTTOM_INITIAL));
		}

		RelativeLayout relativeLayoutFooter = (RelativeLayout) mView.findViewById(mV3FooterLayoutId);
		relativeLayoutFooter.addView(v3FooterSurfaceView, 0);

		// The thumbnail and its label open the code; the close X, the close label and the code
		// image itself close it, and all five are handled by onClick.
		mView.findViewById(mImageViewV3QrThumbnailId).setOnClickListener(this);
		mView.findViewById(mImageViewQrCloseXId).setOnClickListener(this);
		mView.findViewById(mLabelTapToLoadQrId).setOnClickListener(this);
		mView.findViewById(mLabelCloseId).setOnClickListener(this);
		mView.findViewById(mImageViewQrHolderId).setOnClickListener(this);

	}

	/**
	 * Does its work only once, when child sizes are first known: it records the holder size, shows
	 * the body, sets the footer margins, and then schedules another layout so the new margins take
	 * effect.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (mFirstOnLayoutCall) {
			// Measured before the QR layout is set to GONE below, because views inside a GONE
			// parent get a zero size.
			mQrWidth = findViewById(mImageViewQrHolderId).getWidth();
			mQrHeight = findViewById(mImageViewQrHolderId).getHeight();
			mFirstOnLayoutCall = false;
		} else {
			return;
		}

		// Start with the QR layout hidden and the body shown
		findViewById(mV3QRLayoutId).setVisibility(View.GONE);
		findViewById(mV3BodyLayoutId).setVisibility(View.VISIBLE);

		// Position the footer text lines based on the footer height
		int footerHeight = findViewById(mV3FooterLayoutId).getHeight();
		final TextView footer_text_fare_paid = (TextView)findViewById(mOutputFooterTopTextId);
		final TextView ticketExpirationDateText = (TextView)findViewById(mOutputFooterBottomTextId);

		// Example with a 200-pixel footer and 40-pixel texts: each line's center sits a quarter of
		// the footer from its edge, giving a top margin of 50 - 20 = 30 and a bottom margin of 30.
		// The constructor sets the bottom text visible, so this branch runs unless it was hidden
		// later.
		if (ticketExpirationDateText.getVisibility() == View.VISIBLE) {
			int firstLineOffset = (int)(footerHeight / 4);
			int footer_text_fare_paid_top = firstLineOffset - (footer_text_fare_paid.getHeight() / 2);
			RelativeLayout.LayoutParams lPFirstLine = (RelativeLayout.LayoutParams) footer_text_fare_paid.getLayoutParams();
			lPFirstLine.setMargins(0, footer_text_fare_paid_top, 0, 0);
			footer_text_fare_paid.setLayoutParams(lPFirstLine);

			int secondLineOffset = (int)(footerHeight / 4);
			int footer_text_valid_bottom = secondLineOffset - (ticketExpirationDateText.getHeight() / 2);
			RelativeLayout.LayoutParams lPSecondLine = (RelativeLayout.LayoutParams) ticketExpirationDateText.getLayoutParams();
			lPSecondLine.setMargins(0, 0, 0, footer_text_valid_bottom);
			ticketExpirationDateText.setLayoutParams(lPSecondLine);
		} else if (ticketExpirationDateText.getVisibility() == View.GONE) {
			int firstLineOffset = (int)(footerHeight / 4);
			int footer_text_fare_paid_top = firstLineOffset;
			RelativeLayout.LayoutParams lPFirstLine = (RelativeLayout.LayoutParams) footer_text_fare_paid.getLayoutParams();
			lPFirstLine.setMargins(0, footer_text_fare_paid_top, 0, 0);
			footer_text_fare_paid.setLayoutParams(lPFirstLine);
		}

		// Request another layout of the root shortly afterwards
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(mV3RootLayoutId).requestLayout();
			}
		}, 100);
	}

	/**
	 * Restarts the QR refresh timer if the QR code is shown and no timer is running.
	 */

	public void checkQrTimer() {
		// Shows a fresh code right away, then schedules refreshes with the same delay and period
		// that onClick uses.
		if (mQrDisplayed && mQrTimestampRefreshTimer == null) {
			generateQrImage();

			((ImageView) findViewById(mImageViewQrHolderId)).setImageBitmap(qrCodeBitmap);

			mQrTimestampRefreshTimer = new Timer();
			mQrTimestampRefreshTimer.schedule(new qrRefreshTask(), QR_TIMESTAMP_REFRESH_INTERVAL, QR_TIMESTAMP_REFRESH_INTERVAL);
		}
	}

	@Override
	public void onClick(View v) {
		// Opening the code builds a fresh timestamped bitmap and starts a new Timer. A second open
		// before closing cancels the earlier timer before replacing it.
		if (v.getId() == mImageViewV3QrThumbnailId || v.getId() == mLabelTapToLoadQrId) {
			generateQrImage();

			findViewById(mV3BodyLayoutId).setVisibility(View.GONE);
			((ImageView) findViewById(mImageViewQrHolderId)).setImageBitmap(qrCodeBitmap);
			findViewById(mV3QRLayoutId).setVisibility(View.VISIBLE);
			if (mQrTimestampRefreshTimer != null) {
				mQrTimestampRefreshTimer.cancel();
			}
			mQrTimestampRefreshTimer = new Timer();
			mQrTimestampRefreshTimer.schedule(new qrRefreshTask(), QR_TIMESTAMP_REFRESH_INTERVAL, QR_TIMESTAMP_REFRESH_INTERVAL);
			mQrDisplayed = true;
		} else if (v.getId() == mImageViewQrCloseXId || v.getId() == mLabelCloseId || v.getId() == mImageViewQrHolderId) {
			findViewById(mV3QRLayoutId).setVisibility(View.GONE);
			findViewById(mV3BodyLayoutId).setVisibility(View.VISIBLE);

			mQrTimestampRefreshTimer.cancel();
			mQrTimestampRefreshTimer.purge();
			mQrDisplayed = false;

		}
	}

	/*
	 * Methods
	 */

	private void generateQrImage() {
		// Delegates to the Aztec generator, so the code shown on screen is always an Aztec symbol.
		generateTimestampedAztec();
	}

	@SuppressWarnings("unused")
	private void generateIATA() {
		// Encodes the same payload-plus-timestamp text as a QR code at error-correction level L.
		// If encoding throws, qrcode stays this empty instance, whose matrix is null, so the
		// method returns without changing qrCodeBitmap.
		QRCode qrcode = new QRCode();

		GregorianCalendar calendarInstance = new GregorianCalendar();
		String currentTimestamp = ApiUtility.getSFromCalendar(calendarInstance);

		try {
			qrcode = Encoder.encode(qrText + "|" + currentTimestamp, ErrorCorrectionLevel.L);
		} catch (WriterException e1) {
			e1.printStackTrace();
		}

		ByteMatrix Bmatrix = qrcode.getMatrix();

		if (Bmatrix == null) {
			return;
		}

		int width = Bmatrix.getWidth();
		int height = Bmatrix.getHeight();
		int[] pixels = new int[width * height];

		for (int y = 0; y < height; y++) {
			int offset = y * width;

			for (int x = 0; x < width; x++) {
				// ByteMatrix holds one byte per module; 1 marks a dark module, and any other value
				// is painted white.
				pixels[offset + x] = Bmatrix.get(x, y) == 1 ? Color.BLACK : Color.WHITE;
			}
		}

		Bitmap rawQRBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		rawQRBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		qrCodeBitmap = Bitmap.createScaledBitmap(rawQRBitmap, mQrWidth, mQrHeight, false);
	}

	/**
	 * Appends "|" and the current timestamp from ApiUtility to qrText, so each call yields a
	 * different code. It turns the matrix into ARGB pixels row by row and then scales the result
	 * to the holder size.
	 */
	private void generateTimestampedAztec() {
		Log.d(TAG, "generateTimestampedAztec()");

		int width;
		int height;
		int[] pixels;
		BitMatrix boolMatrix;

		GregorianCalendar calendarInstance = new GregorianCalendar();
		String currentTimestamp = ApiUtility.getSFromCalendar(calendarInstance);

		String s = qrText + "|" + currentTimestamp;
		// getBytes uses the platform default charset, UTF-8 on Android, and the Aztec encoder
		// picks the symbol size from the data length.
		AztecCode aztecCode = com.google.zxing.aztec.encoder.Encoder.encode(s.getBytes());
		boolMatrix = aztecCode.getMatrix();

		if (boolMatrix == null) {
			return;
		}

		width = boolMatrix.getWidth();
		height = boolMatrix.getHeight();
		pixels = new int[width * height];

		// Row-major layout: module (x, y) lands at index y * width + x, which matches setPixels
		// with a stride of width.
		for (int y = 0; y < height; y++) {
			int offset = y * width;

			for (int x = 0; x < width; x++) {
				pixels[offset + x] = boolMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}

		Bitmap rawQRBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		rawQRBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		// Filtering is off, so each module keeps hard edges when stretched; a non-square holder
		// stretches the modules into rectangles.
		qrCodeBitmap = Bitmap.createScaledBitmap(rawQRBitmap, mQrWidth, mQrHeight, false);
	}

	public boolean isEnableFooterExpirationDate() {
		return enableFooterExpirationDate;
	}

	public void setEnableFooterExpirationDate(boolean enableFooterExpirationDate) {
		V3Screen.enableFooterExpirationDate = enableFooterExpirationDate;
	}

	/*
     * Classes
     */

	private class V3BodySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
		/**
		 * Draws three copies of the pass image drifting in one of eight directions over a colored
		 * fill, redrawn every 40 ms while running; a tap toggles the fill between the background
		 * and tapped colors.
		 */
		final static String TAG = "V3BodySurfaceView";

		/**
		 * surfaceDestroyed sets this false, which stops animateImages from reposting itself;
		 * surfaceCreated sets it true and starts the loop again.
		 */
		private boolean running;
		private boolean firstRun = true;
		private boolean tapped = false;

		private int canvasWidth;
		private int canvasHeight;

		private final Paint color = new Paint();
		private String background = "#404040";
		private String tappedColor = "#FF0000";
		private final SurfaceHolder holder;

		private Bitmap bm;
		/**
		 * All three entries share one scaled bitmap and are filled in surfaceCreated; move and
		 * draw both rely on that having happened.
		 */
		private final Image[] images = new Image[3];
		/**
		 * Values 1 to 8 run clockwise from up, as listed below; move has no case for any other
		 * value, so the sprites would stay still.
		 */
		private int direction = DIRECTION_UP;

		private static final int DIRECTION_UP = 1;
		private static final int DIRECTION_UP_RIGHT = 2;
		private static final int DIRECTION_RIGHT = 3;
		private static final int DIRECTION_DOWN_RIGHT = 4;
		private static final int DIRECTION_DOWN = 5;
		private static final int DIRECTION_DOWN_LEFT = 6;
		private static final int DIRECTION_LEFT = 7;
		private static final int DIRECTION_UP_LEFT = 8;

		private final Handler mHandler = new Handler();

		private final Runnable animateImages = new Runnable() {
			public void run() {

				Canvas iCanvas;

				// Each tick moves every sprite, draws when a canvas is available, and reposts
				// itself 40 ms later, about 25 frames per second. A null canvas skips the draw but
				// keeps the loop alive.
				if (running) {
					for (Image i : images) {
						i.move();
					}

					iCanvas = V3BodySurfaceView.this.getHolder().lockCanvas();
					if (iCanvas != null) {
						V3BodySurfaceView.this.draw(iCanvas);
						V3BodySurfaceView.this.getHolder().unlockCanvasAndPost(iCanvas);
					}
					mHandler.postDelayed(this, 40);
				}
			}
		};


		/*
		 * Constructors
		 */

		public V3BodySurfaceView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			running = true;
			holder = getHolder();
			holder.addCallback(this);
		}

		public V3BodySurfaceView(Context context, AttributeSet attrs) {
			super(context, attrs);
			running = true;
			holder = getHolder();
			holder.addCallback(this);
		}

		/**
		 * The constructor that V3Screen uses; the direction comes from the V3 animation
		 * directions, and the bitmap is null when no image was decoded.
		 */
		public V3BodySurfaceView(Context context, int direction, Bitmap bitmap) {
			super(context);
			running = true;
			this.direction = direction;
			bm = bitmap;
			holder = getHolder();
			holder.addCallback(this);
		}

		/*
		 * Overrides
		 */

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			Canvas iCanvas;
			// The canvas size read here fixes canvasWidth and canvasHeight for every later move
			// and draw; surfaceChanged is empty, so a later resize does not update them.
			iCanvas = holder.lockCanvas();

			canvasWidth = iCanvas.getWidth();
			canvasHeight = iCanvas.getHeight();

			// Fits the sprite into a cell one third of the canvas in each direction while keeping
			// its aspect ratio. For example, on a 900x1200 canvas with a 2:1 bitmap, height 400
			// gives width 800, which is over 300, so the size becomes 300x150. A null decode result
			// from the constructor is replaced with a blank 1x1 bitmap.
			if (bm == null) {
				bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
			}
			float aspectRatio = ((float) bm.getWidth()) / ((float) bm.getHeight());
			float height = canvasHeight / 3;
			float width = height * aspectRatio;
			if (width > (canvasWidth / 3)) {
				width = canvasWidth / 3;
				height = width / aspectRatio;

			}

			// Starting positions are the center, the lower-left sixth and the upper-right sixth.
			// The switch overrides them for six of the eight directions; up-right and down-left
			// have no case and keep this diagonal layout.
			images[0] = new Image(Bitmap.createScaledBitmap(bm,
					(int) width, (int) height, false),
					canvasWidth / 2, canvasHeight / 2);
			images[1] = new Image(images[0].bm, canvasWidth / 6.0f, canvasHeight * (5 / 6.0f));
			images[2] = new Image(images[0].bm, canvasWidth * (5 / 6.0f), canvasHeight / 6.0f);

			switch (direction) {
				case DIRECTION_UP:
				case DIRECTION_DOWN:
					// For vertical motion the sprites sit in one column a third of the width from
					// the left, spaced along y by multiples of canvasWidth, with the first
					// starting partly above the top edge.
					images[0].x = canvasWidth * (1 / 3.0f);
					images[0].y = 0 - (canvasWidth * (1 / 6.0f));
					images[1].x = canvasWidth * (1 / 3.0f);
					images[1].y = canvasWidth * (1 / 3.0f);
					images[2].x = canvasWidth * (1 / 3.0f);
					images[2].y = canvasWidth * (5 / 6.0f);
					break;
				case DIRECTION_RIGHT:
				case DIRECTION_LEFT:
					// For horizontal motion the sprites form a row a third of the way down, with
					// the first partly off the left edge.
					images[0].x = 0 - (canvasWidth * (1 / 6.0f));
					images[0].y = canvasHeight * (1 / 3.0f);
					images[1].x = canvasWidth * (1 / 3.0f);
					images[1].y = canvasHeight * (1 / 3.0f);
					images[2].x = canvasWidth * (5 / 6.0f);
					images[2].y = canvasHeight * (1 / 3.0f);
					break;

				case DIRECTION_DOWN_RIGHT:
				case DIRECTION_UP_LEFT:
					// For down-right and up-left the sprites lie on the main diagonal, with both
					// coordinates measured in canvasWidth.
					images[0].x = canvasWidth / 3.0f;
					images[0].y = canvasWidth / 3.0f;
					images[1].x = 0 - (canvasWidth * (1 / 6.0f));
					images[1].y = 0 - (canvasWidth * (1 / 6.0f));
					images[2].x = canvasWidth * (5 / 6.0f);
					images[2].y = canvasWidth * (5 / 6.0f);
					break;
			}

			draw(iCanvas);
			running = true;
			holder.unlockCanvasAndPost(iCanvas);
			// The first animation tick comes 100 ms after this first frame, and animateImages
			// reschedules itself from then on.
			mHandler.postDelayed(animateImages, 100);
		}

		@Override
		public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder arg0) {
			running = false;

		}

		@Override
		public void draw(Canvas c) {
			if (tapped) {
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse,
				// so the colors passed in from the V3 list must be valid color strings.
				c.drawColor(Color.parseColor(tappedColor));
			} else {
				c.drawColor(Color.parseColor(background));
			}

			color.setColor(Color.parseColor("#40FFFFFF"));

			// The overlay covers the top half after the fill and before the sprites, so the
			// sprites are drawn over it.
			c.drawRect(0, 0, canvasWidth, canvasHeight / 2.0f, color);

			color.setColor(Color.WHITE);

			// Sprites are drawn in array order, so where two overlap, the later index is on top.
			for (Image i : images) {

				c.drawBitmap(i.bm, i.x, i.y, color);
			}
		}

		/*
		 * Methods
		 */

		protected void setBitmap(Bitmap bitmap) {
			bm = bitmap;
		}

		void setOnTouchColor(String whenTouched) {
			tappedColor = whenTouched;
		}

		void setBackgroundColor(String background) {
			this.background = background;
		}

		protected void setDirection(int dir) {
			direction = dir;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Returning false on ACTION_DOWN tells Android this view does not want the rest of the
			// gesture, so each touch toggles exactly once and no move or up events arrive here.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				tapped = !tapped;
				Canvas iCanvas = getHolder().lockCanvas();
				if (iCanvas != null) {
					draw(iCanvas);
					getHolder().unlockCanvasAndPost(iCanvas);
				}
				return false;
			}
			return true;
		}

		class Image {
			float x;
			float y;
			final Bitmap bm;

			public Image(Bitmap bitMap, float xVal, float yVal) {
				bm = bitMap;
				x = xVal;
				y = yVal;
			}

			/**
			 * Each call advances the sprite by a whole-pixel step derived from canvasWidth; a wrap
			 * resets it to just beyond the opposite edge.
			 */
			public void move() { // directions run clockwise from 1 (up) to 8 (up, left)

				switch (direction) {
					case DIRECTION_UP: { //up
						// The straight step is a 75th of the width, rounded: a width of 900 gives
						// 12 + 0.5 = 12.5, truncated to 12 pixels per tick.
						float hypMoveUp = (int) ((canvasWidth / 3.0f / 25.0f) + 0.5f);

						y -= hypMoveUp;

						// With a height of 1200, once y drops below -400 the sprite jumps to 1400,
						// below the bottom edge, and scrolls back into view.
						if (y < 0 - (canvasHeight / 3.0f)) {
							y = canvasHeight + canvasHeight * (1 / 6.0f);
						}
						break;
					}
					case DIRECTION_UP_RIGHT: { //up, right
						// Diagonal step for a width of 900: 4/3 of it is 1200, the square root of
						// 2 × 1200² is about 1697, and dividing by 75 gives 22.6, which plus 0.5
						// truncates to 23; x and y each move by that amount.
						float hypMoveUpRight = (int) ((float) Math
								.sqrt((canvasWidth * (4 / 3.0f))
										* (canvasWidth * (4 / 3.0f))
										+ (canvasWidth * (4 / 3.0f))
										* (canvasWidth * (4 / 3.0f)))
								/ 3.0f / 25.0f + 0.5f);

						x += hypMoveUpRight;
						y -= hypMoveUpRight;

						// The wrap is tested on x alone; the sprite restarts half a width left of
						// the screen and 7/6 of the width down.
						if (x > canvasWidth) {
							x = 0 - (canvasWidth / 2.0f);
							y = canvasWidth * (7 / 6.0f);
						}
						break;
					}
					case DIRECTION_RIGHT: { //right
						float hypMoveRight = (int) ((canvasWidth / 3.0f / 25.0f) + 0.5f);

						x += hypMoveRight;

						if (x > canvasWidth) {
							x = 0 - (canvasWidth * 0.5f);
						}
						break;
					}
					case DIRECTION_DOWN_RIGHT: { //down, right
						float hypMoveDownRight = (int) ((float) Math
								.sqrt((canvasWidth * (4 / 3.0f))
										* (canvasWidth * (4 / 3.0f))
										+ (canvasWidth * (4 / 3.0f))
										* (canvasWidth * (4 / 3.0f)))
								/ 3.0f / 25.0f + 0.5f);

						x += hypMoveDownRight;
						y += hypMoveDownRight;

						if (x > canvasWidth) {
							x = 0 - (canvasWidth * 0.5f);
							y = 0 - (canvasWidth * 0.5f);
						}
						break;
					}
					case DIRECTION_DOWN: { //down
						float hypMoveDown = (int) ((canvasWidth / 3.0f / 25.0f) + 0.5f);

						y += hypMoveDown;

						// Downward motion wraps as soon as y passes the bottom edge and restarts
						// half the height above the top.
						if (y > canvasHeight) {
							y = 0 - (canvasHeight * 0.5f);
						}
						break;
					}
					case DIRECTION_DOWN_LEFT: { //down, left
						float hypMoveLeftDown = (int) ((float) Math
								.sqrt((canvasWidth * (4 / 3.0f))
										* (canvasWidth * (4 / 3.0f))
										+ (canvasWidth * (4 / 3.0f))
										* (canvasWidth * (4 / 3.0f)))
								/ 3.0f / 25.0f + 0.5f);

						x -= hypMoveLeftDown;
						y += hypMoveLeftDown;

						// Sprites moving left or down-left wrap a third of the width past the left
						// edge; the down-left one restarts 7/6 of the width to the right and half
						// a width above.
						if (x < 0 - (canvasWidth / 3.0f)) {
							x = canvasWidth * (7 / 6.0f);
							y = 0 - (canvasWidth / 2.0f);
						}
						break;
					}
					case DIRECTION_LEFT: { //left
						float hypMoveLeft = (int) ((canvasWidth / 3.0f / 25.0f) + 0.5f);

						x -= hypMoveLeft;

						if (x < 0 - (canvasWidth / 3.0f)) {
							x = canvasWidth + canvasWidth * (1 / 6.0f);
						}
						break;
					}
					case DIRECTION_UP_LEFT: { //up, left
						float hypMoveUpLeft = (int) ((float) Math
								.sqrt((canvasWidth * (4 / 3.0f))
										* (canvasWidth * (4 / 3.0f))
										+ (canvasWidth * (4 / 3.0f))
										* (canvasWidth * (4 / 3.0f)))
								/ 3.0f / 25.0f + 0.5f);

						x -= hypMoveUpLeft;
						y -= hypMoveUpLeft;

						if (x < 0 - (canvasWidth / 3.0f)) {
							x = canvasWidth * (7 / 6.0f);
							y = canvasWidth * (7 / 6.0f);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * A static colored band that draws only when its surface is created and on each tap; unlike
	 * the other two views it has no animation loop.
	 */
	private class V3FooterSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
		private String background = "#77777A";
		private String tappedColor = "#FF0000";
		private int canvasWidth;
		private int canvasHeight;

		private final SurfaceHolder holder;
		private final Paint color = new Paint();
		private boolean tapped = false;

		private Handler mHandler = new Handler();

		final private static String TAG = "V3FooterSurfaceView";

		/*
		 * Constructors
		 */

		public V3FooterSurfaceView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			holder = getHolder();
			holder.addCallback(this);
		}

		public V3FooterSurfaceView(Context context, AttributeSet attrs) {
			super(context, attrs);
			holder = getHolder();
			holder.addCallback(this);
		}

		public V3FooterSurfaceView(Context context) {
			super(context);
			holder = getHolder();
			holder.addCallback(this);
		}

			/*
		 * Overrides
		 */

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// The canvas dimensions read here size the top-half overlay in draw.
			Canvas iCanvas = holder.lockCanvas();
			canvasWidth = iCanvas.getWidth();
			canvasHeight = iCanvas.getHeight();

			draw(iCanvas);
			holder.unlockCanvasAndPost(iCanvas);
		}

		@Override
		public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder arg0) {
		}

		@Override
		public void draw(Canvas c) {

			// super.draw runs the normal View drawing first; the full-canvas fill that follows
			// covers it.
			super.draw(c);

			if (tapped) {
				c.drawColor(Color.parseColor(tappedColor));
			} else {
				c.drawColor(Color.parseColor(background));
			}

			color.setColor(Color.parseColor("#40FFFFFF"));

			c.drawRect(0, 0, canvasWidth, canvasHeight / 2.0f, color);
		}

		/*
		 * Methods
		 */

		void setOnTouchColor(String whenTouched) {
			tappedColor = whenTouched;
		}

		void setBackgroundColor(String background) {
			this.background = background;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// The same toggle-and-redraw as the body view: ACTION_DOWN flips the color, and
			// returning false ends the gesture here.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				tapped = !tapped;
				Canvas iCanvas = getHolder().lockCanvas();
				if (iCanvas != null) {
					draw(iCanvas);
					getHolder().unlockCanvasAndPost(iCanvas);
				}
				return false;
			}
			return true;
		}
	}

	/**
	 * Animates a dark band with a pointed front moving right across a light background, advancing
	 * speed pixels every 20 ms and pausing for a second once per pass when its tip reaches the
	 * center.
	 */
	private class V3HeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
		final static String TAG = "TopSurfaceView";
		private int canvasWidth;
		private int canvasHeight;

		// Variables for animation
		private boolean running;
		/**
		 * Pixels per 20 ms tick, about 500 pixels per second while the band moves.
		 */
		private final int speed = 10; //speed that the arrow moves across screen
		private boolean paused = false;

		private final SurfaceHolder holder;
		private final Paint color = new Paint();
		private String darkerColor = "#003A62";

		private String lighterColor = "#00ADEF";

		/**
		 * The back and front edges of the dark band; their gap stays canvasWidth plus the head
		 * length, canvasWidth × 0.0192875, through every move and wrap.
		 */
		private float arrow_X1;
		private float arrow_X2;

		private final Handler mHandler = new Handler();

		private final Runnable moveArrow = new Runnable() {
			public void run() {
				if (running) {
					Canvas iCanvas = null;
					// Positions advance before the pause check, so the step taken on a pausing
					// tick is drawn one second later together with the next step.
					arrow_X1 += speed;
					arrow_X2 += speed;

					// Example with a width of 1000: the head reaches 19.29 past arrow_X2, so
					// starting from arrow_X2 = 0 after a wrap, the tip first reaches 500 at
					// arrow_X2 = 490, after 49 ticks. paused stays true while the tip is past
					// center and clears only once a wrap brings it back.
					if ((arrow_X2 + (canvasWidth * 0.0192875f) >= canvasWidth / 2.0f) && !paused) {
						mHandler.postDelayed(this, 1000);
						paused = true;
						return;
					} else if ((arrow_X2 + (canvasWidth * 0.0192875f) <= canvasWidth / 2.0f) && paused) {
						paused = false;
					}

					iCanvas = V3HeaderSurfaceView.this.getHolder().lockCanvas();

					if (iCanvas != null) {
						// Once the back edge leaves the right side, the band restarts fully
						// off-screen to the left with its front at x = 0 and the same width.
						if (arrow_X1 > canvasWidth) {
							arrow_X1 = 0 - ((canvasWidth + (canvasWidth * 0.0192875f)));
							arrow_X2 = 0;
						}
						draw(iCanvas);
						V3HeaderSurfaceView.this.getHolder().unlockCanvasAndPost(iCanvas);

					}
					mHandler.postDelayed(this, 20);
				}
			}
		};

		/*
		 * Constructors
		 */

		public V3HeaderSurfaceView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			running = true;
			holder = getHolder();
			holder.addCallback(this);
		}

		public V3HeaderSurfaceView(Context context, AttributeSet attrs) {
			super(context, attrs);
			running = true;
			holder = getHolder();
			holder.addCallback(this);
		}

		public V3HeaderSurfaceView(Context context) {
			super(context);
			running = true;
			holder = getHolder();
			holder.addCallback(this);
		}

			/*
		 * Overrides
		 */

		@Override
		public void surfaceCreated(SurfaceHolder thisHolder) {
			Canvas iCanvas = holder.lockCanvas();
			canvasWidth = iCanvas.getWidth();
			canvasHeight = iCanvas.getHeight();
			// The front edge starts at the center, so the tip is already past center and the first
			// tick pauses for a second.
			arrow_X1 = 0 - (canvasWidth * 0.0192875f + canvasWidth / 2.0f);
			arrow_X2 = canvasWidth / 2.0f;

			draw(iCanvas);
			holder.unlockCanvasAndPost(iCanvas);

			running = true;
			// running is set again because surfaceDestroyed clears it; the loop begins 100 ms
			// after the first frame.
			mHandler.postDelayed(moveArrow, 100);
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			running = false;
		}

		/*
		 * Methods
		 */

		void setLighterColor(String whenTouched) {
			lighterColor = whenTouched;
		}

		void setDarkerColor(String background) {
			darkerColor = background;
		}

		@Override
		public void draw(Canvas c) {
			// Draw order: light fill, dark band, dark head at the front edge, a light triangle cut
			// into the back edge, then the overlay on the top half.
			c.drawColor(Color.parseColor(lighterColor));

			color.setColor(Color.parseColor(darkerColor));
			c.drawRect(arrow_X1, 0, arrow_X2, canvasHeight, color);

			// The triangle's base points sit 10.25 percent of the height above and below the
			// middle at arrow_X2, and its tip lies canvasWidth × 0.0192875 to the right on the
			// middle line.
			final float vertex[] = {
					arrow_X2, canvasHeight / 2.0f + (canvasHeight * 0.1025f),
					arrow_X2, canvasHeight / 2.0f - (canvasHeight * 0.1025f),
					arrow_X2 + (canvasWidth * 0.0192875f),
					canvasHeight / 2.0f
			};

			// One color per float of the vertex array, so the array is at least as long as the
			// vertex count passed to drawVertices; both triangles reuse it after recoloring.
			int colors[] = new int[vertex.length];

			for (int iCounter = 0; iCounter < colors.length; iCounter++) {
				colors[iCounter] = Color.parseColor(darkerColor);
			}

			// TRIANGLE_FAN with three points forms a single triangle; with the texture arrays
			// null, only the per-vertex colors fill it.
			c.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, vertex.length, vertex, 0, null, 0, colors, 0, null, 0, 0, new Paint());

			// The same triangle at the back edge, filled with the light color, notches the band's
			// tail to match the shape of its head.
			final float vertex2[] = {
					arrow_X1, canvasHeight / 2.0f + (canvasHeight * 0.1025f),
					arrow_X1, canvasHeight / 2.0f - (canvasHeight * 0.1025f),
					arrow_X1 + (canvasWidth * 0.0192875f),
					canvasHeight / 2.0f,
			};

			for (int iCounter = 0; iCounter < colors.length; iCounter++) {
				colors[iCounter] = Color.parseColor(lighterColor);
			}

			// The overlay is drawn last so that it covers band and background alike across the top
			// half.
			c.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, vertex.length, vertex2, 0, null, 0, colors, 0, null, 0, 0, new Paint());
			color.setColor(Color.parseColor("#40FFFFFF"));

			c.drawRect(0, 0, canvasWidth, canvasHeight / 2.0f, color);
		}
	}
}
