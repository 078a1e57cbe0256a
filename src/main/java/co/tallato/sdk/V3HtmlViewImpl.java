/*
 * A fragment that shows a list of passes through an HTML template in a WebView and drives their
 * activation through the presenter. onCreate reads the passes from the arguments. onViewCreated
 * picks the first visual pass template and, when it needs preactivation, asks for location
 * permission and then activation. onResume inlines the template's JavaScript libraries and hands
 * the HTML to the presenter. initializeWebView later loads template.html from the app files
 * directory and calls the page's initialize function. Activation results come back through the
 * JSON listener callbacks, which end in the page's indicateActivation call. passes, passesList,
 * eventUuidJs, the weight maps and passesActivationAlreadyCalled are shared by these paths.
 */
package co.tallato.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.model.common.JavascriptLibrary;
import co.tallato.sdk.model.common.VisualPassTemplate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import rx.subscriptions.CompositeSubscription;

/**
 * Acts as both the MVP view and the listener for the activation request, so success and error
 * responses arrive on this fragment.
 */
public class V3HtmlViewImpl extends MvpFragment<V3HtmlView, V3HtmlPresenter>
        implements V3HtmlView, JsonRestRequestListener {
    private String TAG = getClass().getSimpleName();
    private ArrayList<Pass> passesList;
    private Passes passes;
    private String formatedJsAsString = "";
    /**
     * Captured once when the fragment is constructed and never advanced, so every status and
     * window check here is made against that instant.
     */
    private Calendar currentTime = new GregorianCalendar();
    /**
     * Uuid of the event whose weight getHighestCommonEvent returns; it is refreshed from
     * listOfEvents before each use and is passed to the page as a quoted string.
     */
    private String eventUuidJs = null;
    private RelativeLayout splashScreen;
    private V3 v3;
    private ArrayList<String> animationImages = new ArrayList<>();
    private Bitmap bitmap;
    private VisualPassTemplate vpt;
    private WebView webView;
    /**
     * Maps event weight to event uuid; when two events share a weight, the one visited last
     * overwrites the earlier entry.
     */
    private HashMap<Integer, String> listOfEvents;
    /**
     * Only appended to, in getHighestCommonEvent, so it holds the weights from every call so far,
     * not just the latest one.
     */
    private ArrayList<Integer> commonWeight;
    /**
     * Keeps reloadAfterPostActivation from starting a second activation after the permission
     * callback has already started one.
     */
    private boolean passesActivationAlreadyCalled = false;
    /**
     * Holds the permission subscription so that onDestroy can drop it.
     */
    private CompositeSubscription subs = new CompositeSubscription();
    private int count = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the fragment is built through newInstance, so any other
        // construction fails here.
        if (getArguments() == null) {
            throw new RuntimeException("No passes specified for activation.");
        }
        passesList = getArguments().getParcelableArrayList("passes");
        passes = new Passes(passesList, null);
        listOfEvents = new HashMap<>();
        commonWeight = new ArrayList<>();
        // Sets the hosting window's brightness to the maximum value 1.0; the changed attributes
        // only take effect once they are written back with setAttributes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Creates a V3 view.
     *
     * @return a V3HtmlViewImpl instance.
     */
    public static V3HtmlViewImpl newInstance(ArrayList<Pass> passesList) {
        Bundle bundle = new Bundle();
        V3HtmlViewImpl v3HtmlViewImpl = new V3HtmlViewImpl();
        // The key must match the one onCreate reads, or passesList comes back without the passes.
        bundle.putParcelableArrayList("passes", passesList);
        v3HtmlViewImpl.setArguments(bundle);

        return v3HtmlViewImpl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_v3_html_viewimpl, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        // The splash view is only available after this runs, so hideLoadingSplash and
        // showLoadingSplash must not be called earlier.
        splashScreen = (RelativeLayout) view.findViewById(R.id.preactivationscreen);

        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter decides whether the passes can be shown right away; if not, the splash
        // stays up until a later step hides it.
        if (presenter.checkIfPassCanBeDisplayed(passes, passesList, getActivity(), currentTime, getActivity())) {
            hideLoadingSplash();
        } else {
            showLoadingSplash();
        }

        // Reset for each new view, so the permission callback or reloadAfterPostActivation can
        // start activation once again.
        passesActivationAlreadyCalled = false;
        try {
            // get(0) throws when no template was found; the catch below then shows the dialog and
            // vpt stays null, which onResume checks.
            vpt = getVisualPassTemplate().get(0);

            if (vpt.getpreactivationRequired()) {
                // The argument call also fills listOfEvents, so the map is populated before this
                // lookup reads it.
                eventUuidJs = listOfEvents.get(getHighestCommonEvent());

                RxPermissions rxPermissions = new RxPermissions(getActivity());
                subs.add(rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(aBoolean -> {
                            // For example, two passes where one is not usable offline leave this
                            // false, so activation then depends on a network connection.
                            boolean allUsableOffline = true;
                            for(Pass pass : passes.getPasses()) {
                                allUsableOffline = allUsableOffline && pass.isUsableOffline();
                            }
                            if(allUsableOffline) {
                                presenter.activatePasses(getActivity(), currentTime, passes, null, this);
                            } else {
                                if(ApiUtility.internetIsAvailable(getContext())) {
                                    presenter.activatePasses(getActivity(), currentTime, passes, null, this);
                                } else {
                                    // Code 107 shows the message the response-code table holds for
                                    // it, in a dialog.
                                    handleResponseCode(107);
                                }
                            }
                            // Set in every branch, including the offline error, so the later
                            // reload path does not try to activate again.
                            passesActivationAlreadyCalled = true;
                        }));
            }
        } catch (IndexOutOfBoundsException e) {
            showErrorDialog(R.string.v3_popup_missing_dependencies);
        }
    }

    /**
     * Raw libraries from the chosen template; formatedJsLibs holds copies whose source is wrapped
     * in script tags.
     */
    private List<JavascriptLibrary> jsLibs = new ArrayList<JavascriptLibrary>();
    private ArrayList<JavascriptLibrary> formatedJsLibs = new ArrayList<>();

    @Override
    public co.tallato.sdk.V3HtmlPresenter createPresenter() {
        return new V3HtmlPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the access time and stops the expiry task whenever the fragment leaves the
        // foreground.
        presenter.insertOrUpdateLastAccessTime(getActivity());
        presenter.cancleExpireTask();
    }

    @Override
    public void onResume() {
        super.onResume();

        // No template was found; the missing dependencies dialog is already shown.
        if (vpt == null) {
            return;
        }

        String template = vpt.getHtmlSource();

        if (template == null) {
            showErrorDialog(R.string.v3_popup_missing_dependencies);
            return;
        }

        // Each library is checked for a missing source before any text is built, so a template
        // with one bad library is never saved.
        jsLibs = vpt.getJsLibraries();

        for (JavascriptLibrary jsLib : jsLibs) {
            // Handle missing JS libs.
            if (jsLib.getSource() == null
                    || jsLib.getSource().equals("null")
                    || jsLib.getSource().equals("")) {

                showErrorDialog(R.string.v3_popup_missing_dependencies);
                return;
            }
        }

        // Rebuild the libraries from scratch on every resume.
        formatedJsLibs.clear();
        // Cleared here because this runs on every resume; without the reset, each resume would
        // append the libraries again.
        formatedJsAsString = "";

        // Perform string formatting on all js libaries

        for (JavascriptLibrary jsLib : jsLibs) {
            // Builds a fresh copy so the template's own library objects keep their unwrapped
            // source.
            JavascriptLibrary jsLibObject = new JavascriptLibrary();
            jsLibObject.setUuid(jsLib.getUuid());
            jsLibObject.setFilename(jsLib.getFilename());
            jsLibObject.setUrl(jsLib.getUrl());
            String formattedSourceString = "<script>%%</script>";
            // Only the wrapper's marker is replaced, so a library whose source contains "%%" is
            // still inserted unchanged; for example, "a()" becomes "<script>a()</script>".
            formattedSourceString = formattedSourceString.replace("%%", jsLib.getSource());
            jsLibObject.setSource(formattedSourceString);
            formatedJsLibs.add(jsLibObject);
        }

        // Add all javascript libraries to one string
        // to be placed inside the html template.
        for (JavascriptLibrary jsLib : formatedJsLibs) {
            // Joined in list order with no separator, giving one run of script blocks.
            formatedJsAsString = formatedJsAsString.concat(jsLib.getSource());
        }

        // Every occurrence of the placeholder is replaced; a template without it is saved
        // unchanged.
        String updatedTemplateWithJs
                = template.replace("%%JS_Libraries%%", formatedJsAsString);

        // The HTML is saved before the fraud check and the access-time update.
        presenter.saveHtml(updatedTemplateWithJs, getActivity());
        presenter.checkForFraud(getActivity());
        presenter.insertOrUpdateLastAccessTime(getActivity());
    }


    @Override
    public void setExpiryTask() {
        // Posted to the UI thread so the dialog is built on the main thread, whatever thread calls
        // this method.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 120 is logged as V3_DISPLAY_DURATION_EXPIRED and shows the matching dialog,
                // which finishes the activity.
                handleResponseCode(120);
            }
        });
    }

    /**
     * Both stay null until the template page first finishes loading or the animation step runs;
     * reloadAfterPostActivation reads passesObjectJs.
     */
    private String userObjectJs = null;
    private String passesObjectJs = null;

    /**
     * Collects the visual pass templates of all V3 templates linked to the
     * events of the passes.
     */
    private ArrayList<VisualPassTemplate> getVisualPassTemplate() {

        // For each pass and each of its events, it looks up the V3 templates by event uuid and
        // then the visual templates by each V3 template uuid. Duplicates are kept, so the order
        // follows the passes and then their events, and the caller uses only the first result.
        ArrayList<VisualPassTemplate> visualPassTemplateList = new ArrayList<>();

        for(Pass pass : passesList) {
            ArrayList<PassEvent> passEventList = pass.getPassEvents();
            for(PassEvent passEvent : passEventList) {
                Event event = passEvent.getEvent();
                ArrayList<V3template> v3TemplateList = PassCacheDatabaseManager.getInstance(getContext()).getV3template(event.getUuid());
                for(V3template v3template : v3TemplateList) {
                    String visualPassTemplateUuid = v3template.getUuid();
                    Log.d(TAG, "getVisualPassTemplate: " + visualPassTemplateList);
                    try {
                        ArrayList<VisualPassTemplate> visualPassTemplates =
                                PassCacheDatabaseManager.getInstance(getContext()).getVisualPassTemplate(visualPassTemplateUuid);
                        if(visualPassTemplates != null && !visualPassTemplates.isEmpty()){
                            visualPassTemplateList.addAll(visualPassTemplates);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        Log.d("TAG", "GOT VISUAL TEMPLATE");
        Log.d(TAG, "getVisualPassTemplate: " + visualPassTemplateList);

        return visualPassTemplateList;
    }

    // Window end of the pass event that matches the current event uuid, or null.
    private Calendar getDurationEnd(ArrayList<PassEvent> peArrayList) {
        for(PassEvent pe : peArrayList) {
            if(pe.getEvent().getUuid().equals(eventUuidJs)) {
                TimeBasedRule dr = pe.getDurationRule();
                // The first pass event matching eventUuidJs wins, and its window is computed
                // against the fixed currentTime.
                return dr.getWindowEnd(currentTime);
            }
        }
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initializeWebView() {

        count++;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Fixing text zoom at 100 keeps the template's layout from scaling with the system font
        // size.
        webView.getSettings().setTextZoom(100);

        // Remote debugging is switched on only for debuggable builds; the setting is static and
        // applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(
                (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebViewClient(new WebViewClient() {

            // Lives as long as this client, so once a usable pass has set it, later page finishes
            // skip checkNumberOfPasses.
            boolean showActivationWarning = false;

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // Both values are refreshed here because passes may have been replaced by
                // updatePasses since the last load.
                eventUuidJs = listOfEvents.get(getHighestCommonEvent());
                passesList = passes.getPasses();
                Log.d(TAG, "onPagefinished");

                Gson gson = TallatoSDK.getGson();
                Type type = new TypeToken<ArrayList<Pass>>() {}.getType();

                passesObjectJs = gson.toJson(passesList, type);

                // Passed unquoted as the first argument, so the page receives a JavaScript object,
                // while the passes arrive as a string.
                String firstPassWithTicket = "{\"email\" : \"jane.doe@mail.example\",\"full_name\" : \"Jane Doe\",\"timezone\" : \"America/New_York\",\"username\" : \"\",\"uuid\" : \"00000000-0000-4000-8000-000000000000\",\"photo\" : \"\",\"photo_status\" : \"missing\"}";

                userObjectJs = firstPassWithTicket;

                // Backslashes are doubled before quotes are escaped, so the JSON fits in a
                // single-quoted JavaScript string literal. For example, it's becomes it\'s, and a
                // JSON \n becomes \\n, which the page reads back as the original \n. Reversing the
                // steps would double the backslashes just added.
                passesObjectJs = passesObjectJs.replace("\\", "\\\\").replace("'", "\\'");
                passesObjectJs = "'" + passesObjectJs + "'";

                // Only the template page triggers initialize; the activity check covers a callback
                // that arrives after the fragment is detached.
                if (getActivity() != null && url.equals("file://" + getActivity().getFilesDir() + "/template.html")) {
                    webView.stopLoading();
                    // eventUuidJs is wrapped in double quotes, so a null uuid reaches the page as
                    // the text "null".
                    webView.loadUrl("javascript:initialize("+ userObjectJs + "," + passesObjectJs + ",\"" + eventUuidJs + "\")  ");

                    // The first pass that is USABLE now and has allowed uses of 0 or more, or no
                    // expiration, hides the splash. A pass that is USABLE with allowed uses of -1
                    // and an expiration set does not match.
                    for(Pass pass : passes.getPasses()) {
                        if (pass.getStatus(currentTime).equals("USABLE") &&
                                (pass.getAllowedUses() >= 0 || pass.getExpiration() == null)) {
                            hideLoadingSplash();
                            showActivationWarning = true;
                            break;
                        }
                    }

                    if (!showActivationWarning) {
                        presenter.checkNumberOfPasses(passes, passesList, getActivity(), currentTime, getActivity(), V3HtmlViewImpl.this);
                    }
                }

                Log.d("TAG", "FINISHED LOADING URL: " + url);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only logs through the default behaviour; page errors do not change any state
                // here.
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Both buttons cancel the request, so a page with an invalid certificate never
                // loads; the dialog only informs the user.
                AlertDialog.Builder builder = new AlertDialog.Builder(V3HtmlViewImpl.this.getActivity());
                builder.setMessage(R.string.login_popup_notification_error_ssl_cert_invalid);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {}

            @Override
            public void onReceivedHttpError (WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.d("TAG", "RECEIVED HTTP ERROR");
                // Any HTTP error response, including one for a subresource, stops the whole page
                // load.
                webView.stopLoading();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The template signals the user's choice by navigating to pass_action|activated or
                // pass_action|dismissed under the files directory. Both the raw and the
                // %7C-encoded bar are matched, and returning false leaves the URL to the WebView.
                webView.stopLoading();
                Log.d("TAG", "URL: " + url);

                if (getActivity() != null) {

                    if (url.equals("file://" + getActivity().getFilesDir() + "/pass_action%7Cactivated") || url.equals("file://" + getActivity().getFilesDir() + "/pass_action|activated")) {
                        presenter.checkNumberOfPasses(passes, passesList, getActivity(), currentTime, getActivity(), V3HtmlViewImpl.this);
                    } else if (url.equals("file://" + getActivity().getFilesDir() + "/pass_action%7Cdismissed") || url.equals("file://" + getActivity().getFilesDir() + "/pass_action|dismissed")) {
                        getActivity().finish();
                    }
                }
                return false;
            }

        });

        if (getActivity() != null) {
            // The load is delayed by 700 ms. The activity is checked again inside the runnable
            // because the fragment may detach during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        V3HtmlViewImpl.this.webView.loadUrl("file://" + getActivity().getFilesDir() + "/template.html");
                    }
                }
            }, 700);
        }
    }

    @Override
    public void hideLoadingSplash() {
        Log.d("TAG", "HIDE LOADING SPLASH CALLED");
        splashScreen.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingSplash() {
        Log.d("TAG", "SHOW LOADING SPLASH CALLED");
        splashScreen.setVisibility(View.VISIBLE);
    }

    // Set the view for the animation fragment
    @Override
    public void setUpViews() {
        try {
            // Any failure is only printed, so v3 keeps its earlier value and the animation step
            // falls back to empty strings when it is null.
            v3 = presenter.getV3FromPasses(passes);
            if (v3 != null) {
                animationImages = v3.getAnimationImageUuids();
                bitmap = presenter.getBitmapFromV3(v3, getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Load the html after post activation
    @Override
    public void passesAreReadyToActivate() {
        if (v3 != null) {
            reloadAfterPostActivation();
        } else {
            reloadAfterPostActivation();
        }
    }

   /**
    * True when some pass in status USING has an event without a duration expiration whose weight
    * equals the value from getHighestCommonEvent. Unlike onPageFinished, it uses the status call
    * that takes no time.
    */
   public boolean getIfPassEventIsActive() {
       for(Pass pass : passes.getPasses()) {
           for(PassEvent passEvent : pass.getPassEvents()) {
               if( passEvent.getDurationExpiration() == null && pass.getStatus().equals("USING") &&
                       passEvent.getWeight() == (getHighestCommonEvent())){
                   return true;
               }
           }
       }
       return false;
   }

    private void reloadAfterPostActivation() {
        // This expects passesObjectJs to be already set. Activation runs when none has been
        // started and the serialized passes contain USABLE anywhere, or whenever a matching event
        // is active, even after an earlier activation.
        if ( (!passesActivationAlreadyCalled && passesObjectJs.contains("USABLE")) || getIfPassEventIsActive()) {
            presenter.activatePasses(getActivity(), currentTime, passes, null, V3HtmlViewImpl.this);
            passesActivationAlreadyCalled = true;
        } else if(!passesActivationAlreadyCalled && passesList.get(0).getLockedToDeviceAppInstallationId().equals("")){
           presenter.activatePasses(getActivity(), currentTime, passes, null, V3HtmlViewImpl.this);
           passesActivationAlreadyCalled = true;
       }

        // The animation is shown whether or not activation was started on this call.
        showAnimationForActivatedPass();
    }


    //Take the pass from activation and start the html animation
    @Override
    public void showAnimationForActivatedPass() {
        Log.d(TAG, "showAnimationForActivatedPass");
        String v3String = "";
        String base64AnimationImage = "";
        if (v3 != null) {
            v3String = TallatoSDK.getGson().toJson(v3, V3.class);
            base64AnimationImage = PassCacheDatabaseManager.getInstance(getActivity()).getBase64AnimationImage(v3, 0);
        }
        // Also escapes double quotes. When v3 is null this yields '', an empty JavaScript string.
        v3String = "'" + v3String.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"") + "'";


        // Recomputed here because the response may have replaced passes since the page loaded.
        eventUuidJs = listOfEvents.get(getHighestCommonEvent());
        passesList = passes.getPasses();
        Gson gson = TallatoSDK.getGson();
        Type type = new TypeToken<ArrayList<Pass>>() {}.getType();
        passesObjectJs = gson.toJson(passesList, type);
        passesObjectJs = passesObjectJs.replace("\\", "\\\\").replace("'", "\\'");
        passesObjectJs = "'" + passesObjectJs + "'";
        if (!vpt.getpreactivationRequired()) {
            webView.stopLoading();
        }
        // Version "2" templates get the passes string and the base64 image, which is empty when v3
        // is null; every other version gets the V3 JSON.
        if(vpt.getVersion().equals("2")) {
            webView.loadUrl("javascript:indicateActivation("+ passesObjectJs + ",'" + base64AnimationImage + "'" + ",{})  ");
        } else {
            webView.loadUrl("javascript:indicateActivation(" + v3String + ",{})  ");
        }
        hideLoadingSplash();
    }

    @Override
    public void updatePasses(Passes updatedPasses) {
        // Every null entry is removed first; if nothing remains, the activity finishes and the
        // previous passes are kept.
        updatedPasses.getPasses().removeAll(Collections.singleton(null));
        if (updatedPasses.getPasses().size() > 0) {
            passes = updatedPasses;
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onErroneousResponse(JsonResponse response) {
        BMErrors errors = new BMErrors(response);
        // Find the message string associated with this code.
        String message = TallatoSDK.ResponseCode
                .getResultMessage(errors.getErrors().get(0).getCode());
        Log.d(TAG, message);

        // If the tallato library doesn't have a message for this code, display
        // the message from the API.
        if (!TextUtils.isEmpty(message)) {
            try {
                handleResponseCode(errors.getErrors().get(0).getCode());
            } catch (Exception e) {
                // Any failure while handling the code falls back to code 101, the API error case,
                // which shows a toast and a dialog.
                handleResponseCode(101);
            }
        } else {
            try {
                showErrorDialog(errors.getErrors().get(0).getMessage());
            } catch (Exception e) {
                handleResponseCode(101);
            }
        }
    }

    @Override
    public void onSuccessfulResponse(JsonResponse result) {
        // setUpViews has to run before passesAreReadyToActivate, because the animation step reads
        // the v3 it sets.
        presenter.updateDatabaseWithResponseFromJson(getActivity(), passes, result);
        setUpViews();
        presenter.setUpDisplayDurationTimer(passes, currentTime);
        passesAreReadyToActivate();
    }

    @Override
    public void handleResponseCode(int responseCode) {
        // Codes with a dialog end the screen once OK is tapped, -1 goes on to checkNumberOfPasses,
        // and unknown codes are only logged.
        switch (responseCode) {
            case 113:
                Log.d(TAG, ("handleResponseCode() PASS_EXPIRED"));
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_pass_expired);
                break;
            case 101:
                Log.d(TAG, ("handleResponseCode() API_ERROR"));
                String apiErr = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                Toast.makeText(getActivity(), apiErr, Toast.LENGTH_LONG).show();
                showErrorDialog(R.string.v3_popup_api_error);
                break;
            case 102:
                Log.d(TAG, ("handleResponseCode() UNEXPECTED_ERROR"));
                String unError = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                Toast.makeText(getActivity(), unError, Toast.LENGTH_LONG).show();
                showErrorDialog(R.string.v3_unexpected_error);
                break;
            case 122:
                Log.d(TAG, ("handleResponseCode() TIME_INCONSISTENCY_DETECTED"));
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                // The user is logged out before the time-inconsistency dialog appears.
                TallatoSDK.logout(getActivity());
                showErrorDialog(R.string.v3_popup_time_inconsistancy);
                break;
            case 104:
                Log.d(TAG, ("handleResponseCode() NO_PASS_SPECIFIED"));
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_no_pass_specified);
                break;
            case 120:
                Log.d(TAG, ("handleResponseCode() V3_DISPLAY_DURATION_EXPIRED"));
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_display_duration_expired);
                break;
            case 130:
                Log.d(TAG, ("handleResponseCode() PASS_ACTIVATION_RESTRICTION"));
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_pass_activation_restriction);
                break;
            case -1:
                Log.d(TAG, ("handleResponseCode() SUCCESS"));
                presenter.checkNumberOfPasses(passes, passesList, getActivity(), currentTime, getActivity(), V3HtmlViewImpl.this);
                break;
            case 121:
                Log.d(TAG, ("handleResponseCode() PASS_REQUIRED_ENABLER_MISSING"));
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_pass_required_enabler_missing);
                break;
            case 126:
                Log.d(TAG, ("handleResponseCode() PASS_EVENTS_DO_NOT_MATCH"));
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_pass_events_dont_match);
                break;
            case 107:
                Log.d(TAG, ("handleResponseCode() PASS_EVENTS_DO_NOT_MATCH"));
                showErrorDialog(TallatoSDK.ResponseCode.getResultMessage(responseCode));
                break;
            default:
                Log.d(TAG, "handleResponseCode() default");
                break;
        }

    }

    /**
     * Not cancelable, so only OK closes it, and OK finishes the hosting activity.
     */
    protected void showErrorDialog(@StringRes int messageResId) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(messageResId).negativeText(R.string.v3_popup_ok)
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
     * Also not cancelable, but here OK sends a back press to the activity instead of finishing it.
     */
    protected void showErrorDialog(String message) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(message).negativeText(R.string.v3_popup_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                }).show().setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
        // Dropping the subscription keeps the permission callback from starting activation on a
        // destroyed fragment.
        subs.clear();
        if(webView != null){
            Log.d(TAG, "Destroyed webview");
            webView.stopLoading();
            webView.destroy();
        }
    }

    /**
     * Maps the weights of all pass events to their event uuids and collects
     * the weight of each pass's highest weighted event.
     * @return The lowest of the collected weights
     */
    private Integer getHighestCommonEvent() {
        // It maps every event's weight to its uuid, adds the weight of each pass's
        // getHighestWeightedEvent to commonWeight, and returns the smallest value. For example, if
        // those weights are 3 and 5, the result is 3, and listOfEvents.get(3) gives that event's
        // uuid. With no passes and no earlier weights, the result is Integer.MAX_VALUE, and the
        // map lookup gives null.
        int min = Integer.MAX_VALUE;
        for(Pass pass : passesList) {
            PassEvent passEvent = pass.getHighestWeightedEvent();
            commonWeight.add(passEvent.getWeight());
            ArrayList<PassEvent> passEvents = pass.getPassEvents();
            for(PassEvent pe : passEvents) {
                listOfEvents.put(pe.getWeight(), pe.getEvent().getUuid());
            }
        }
        for(Integer commonEventUuid : commonWeight) {
            if(commonEventUuid < min) {
                min = commonEventUuid;
            }
        }

        return min;
    }
}
