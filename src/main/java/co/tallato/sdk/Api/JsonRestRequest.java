/*
 * Runs JSON REST calls (GET, POST, PUT, DELETE, and POST with username/token credentials) off the
 * UI thread and hands each result to a JsonRestRequestListener. Each public method builds an
 * Apache HttpClient request with JSON headers and starts a matching private AsyncTask. That task's
 * doInBackground calls the private overload of the same name, which checks connectivity, sends the
 * request and turns the outcome or any exception into a JsonResponse carrying errors.
 * onPostExecute then passes the response to errorsExist, which dismisses the optional progress
 * dialog and may show an alert. It then calls onSuccessfulResponse or onErroneousResponse. A GET
 * response that holds server_time is also rejected when the device clock is five minutes or more
 * away from it.
 */
package co.tallato.sdk.Api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import co.tallato.sdk.TallatoSDK;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRestRequest {

	/**
	 * Set by the public postWithCredentials just before its task starts, and read later on the
	 * background thread by the private postWithCredentials.
	 */
	private String username;
	private String token;
	/**
	 * When non-null, it enables the connectivity check before each request, the progress dialog
	 * and the error popup; the Context constructor leaves it null.
	 */
	private Activity activity;
	private Context context;
	/**
	 * Stays null unless the Activity constructor received both an activity and a message, so every
	 * show and dismiss is guarded by a null check.
	 */
	private ProgressDialog dialog;
	private JsonRestRequestListener callback;
	/**
	 * When false, errors still reach onErroneousResponse but no popup is shown.
	 */
	private boolean alertOnErrors = true;
	/**
	 * Only JsonGetRequest reads this flag, and only once, at the start of its background work.
	 */
	private boolean isCanceled = false;

	/**
	 * A null message gives a request with no progress dialog, but connectivity checks and error
	 * popups still apply as long as activity is non-null.
	 */
	public JsonRestRequest(Activity activity, String message,
			JsonRestRequestListener callback, boolean alertOnErrors) {
		this.activity = activity;
		this.callback = callback;
		this.alertOnErrors = alertOnErrors;

		if (this.activity != null && message != null) {
			this.dialog = new ProgressDialog(this.activity);
			this.dialog.setMessage(message);
			// Not cancelable, so the dialog stays up until errorsExist, a success path or
			// onCancelled dismisses it.
			this.dialog.setCancelable(false);
		}

	}

	/**
	 * With no activity, requests skip the connectivity check and never show a dialog or popup;
	 * results reach the caller only through the callback.
	 */
	public JsonRestRequest(Context context,
			JsonRestRequestListener callback, boolean alertOnErrors) {
		this.context = context;
		this.callback = callback;
		this.alertOnErrors = alertOnErrors;

	}

	/*
	 * 
	 * for cancelling the AsyncTask
	 */
	public void cancelAsyncTask(boolean cancel) {
		// Setting this after a GET has already entered its background work has no effect on it,
		// because the flag is not checked again once the request is sent.
		this.isCanceled = cancel;

	}

	/*
	 *  delete request.
	 */
	private JsonResponse delete(HttpDelete http) {
		// Starts as an empty response so that the no-network and exception paths can each add a
		// single error with code 0 and return it.
		JsonResponse res = new JsonResponse();

		// If there is no internet available, cancel the request
		if (activity != null && !ApiUtility.internetIsAvailable(activity)) {
			res.addError(0,
					"A network connection is required for this task. Please check your connection and try again.");

		} else {
			try {

				BasicHttpParams httpParams = new BasicHttpParams();
				// HttpConnectionParams takes milliseconds, so 500000 gives 500 seconds for both
				// connecting and each socket read.
				int timeoutConnection = 500000;
				HttpConnectionParams.setConnectionTimeout(httpParams,
						timeoutConnection);
				int timeoutSocket = 500000;
				HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
				HttpClient httpClient = new DefaultHttpClient(httpParams);
				HttpResponse httpResponse = httpClient.execute(http);

				// Only status 500 is replaced by a generic error; every other status, including
				// 4xx, has its body parsed, so server-side errors must come through the JSON
				// itself.
				if (httpResponse.getStatusLine().getStatusCode() == 500) {

					res.addError(
							0,
							"An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
				} else {
					String responseStr = ApiUtility
							.resultToString(httpResponse);
					res = new JsonResponse(responseStr);
				}

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
				Log.d("JsonRestRequest.delete", "ConnectTimeoutException error "
						+ e);
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (ClientProtocolException e) {
				Log.d("JsonRestRequest.delete",
						"ClientProtocolException error " + e);
				e.printStackTrace();
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (IOException e) {
				Log.d("JsonRestRequest.delete", "IOException error " + e);
				e.printStackTrace();
				res.addError(0,
						"There was an error communicating with our server.  Please try again.");
			}
		}

		return res;
	}

	/**
	 * Always returns null; the result arrives only through the callback. Disabling expect-continue
	 * makes the client send the request without waiting for a 100 Continue reply.
	 */
	public JsonRestRequest delete(String url) {
		HttpDelete http = new HttpDelete(url);
		http.setHeader("Accept", "application/json");
		http.setHeader("Content-type", "application/json");
		http.getParams().setParameter("http.protocol.expect-continue", false);
		// AsyncTask.execute must be invoked on the UI thread, so the public request methods must
		// be called from it.
		new JsonDeleteRequest().execute(http);
		return null;
	}

	private JsonResponse get(HttpGet http) {
		JsonResponse res = new JsonResponse();

		// If there is no internet available, cancel the request
		if (activity != null && !ApiUtility.internetIsAvailable(activity)) {
			res.addError(0,
					"A network connection is required for this task. Please check your connection and try again.");

		} else {
			try {

				BasicHttpParams httpParams = new BasicHttpParams();
				int timeoutConnection = 500000;
				HttpConnectionParams.setConnectionTimeout(httpParams,
						timeoutConnection);
				int timeoutSocket = 500000;
				HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
				HttpClient httpClient = new DefaultHttpClient(httpParams);
				HttpResponse httpResponse = httpClient.execute(http);

				if (httpResponse.getStatusLine().getStatusCode() == 500) {

					res.addError(
							0,
							"An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
				} else {
					String responseStr = ApiUtility
							.resultToString(httpResponse);
					res = new JsonResponse(responseStr);
				}
				// This check runs after parsing on both branches, so any response carrying
				// server_time is tested against the device clock.
				if (res.getRawData().has("server_time")) {
					// If we have a server_time to check against, then do so
					Calendar calFromServer = ApiUtility
							.getCalendarFromS(res.getRawData().getString(
									"server_time"));
					Log.e("JSON", "doInBackground: " + calFromServer);
					// The bounds are clones so that moving them by five minutes leaves the server
					// time itself unchanged.
					Calendar minBound = (Calendar) calFromServer.clone();
					Calendar maxBound = (Calendar) calFromServer.clone();
					Calendar localTime = new GregorianCalendar();
					long timeLow = minBound.getTimeInMillis();
					long timeHigh = maxBound.getTimeInMillis();
					long timeLocal = localTime.getTimeInMillis();
					// Add/Subtract five minutes to the acceptable bounds
					minBound.add(Calendar.MINUTE, -5);
					maxBound.add(Calendar.MINUTE, 5);
					timeLow = minBound.getTimeInMillis();
					timeHigh = maxBound.getTimeInMillis();
					// Both bounds are exclusive. With a server_time of 12:00:00, a local time of
					// 12:04:59 passes, while 12:05:00 or 11:55:00 adds error 122 with its message
					// from the SDK response-code table.
					if (!minBound.getTime().before(localTime.getTime())
							|| !maxBound.getTime().after(localTime.getTime())) {
						Log.e("DEBUG",
								"localTime was outside window, returning error");
						res.addError(
								122,
								TallatoSDK.ResponseCode.getResultMessage(122));
					}
				}

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
				Log.d("JsonRestRequest.get", "ConnectTimeoutException error "
						+ e);
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (ClientProtocolException e) {
				Log.d("JsonRestRequest.get", "ClientProtocolException error "
						+ e);
				e.printStackTrace();
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (IOException e) {
				Log.d("JsonRestRequest.get", "IOException error " + e);
				e.printStackTrace();
				res.addError(0,
						"There was an error communicating with our server.  Please try again.");
			} catch (JSONException e) {
				e.printStackTrace();
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			}
		}

		return res;
	}

	/**
	 * Sends no Content-type because a GET has no body. Accept-Language carries only the language
	 * code of the default locale, such as "en", with no region.
	 */
	public JsonRestRequest get(String url) {
		HttpGet http = new HttpGet(url);
		http.setHeader("Accept", "application/json");
		
		http.setHeader("Accept-Language", Locale.getDefault().getLanguage());
		new JsonGetRequest().execute(http);
		return null;
	}

	private JsonResponse post(HttpPost http) {
		JsonResponse res = new JsonResponse();

		// If there is no internet available, cancel the request
		if (activity != null && !ApiUtility.internetIsAvailable(activity)) {
			res.addError(0,
					"A network connection is required for this task. Please check your connection and try again.");

		} else {
			try {

				BasicHttpParams httpParams = new BasicHttpParams();
				// 50000 ms is 50 seconds here, against the 500 seconds used by get and delete.
				int timeoutConnection = 50000;
				HttpConnectionParams.setConnectionTimeout(httpParams,
						timeoutConnection);
				int timeoutSocket = 50000;
				HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
				HttpClient httpClient = new DefaultHttpClient(httpParams);
				HttpResponse httpResponse = httpClient.execute(http);

				if (httpResponse.getStatusLine().getStatusCode() == 500) {

					res.addError(
							0,
							"An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
				} else {
					String responseStr = ApiUtility
							.resultToString(httpResponse);
					res = new JsonResponse(responseStr);
				}

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
				Log.d("JsonRestRequest.post", "ConnectTimeoutException error "
						+ e);
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (ClientProtocolException e) {
				Log.d("JsonRestRequest.post",
						"ClientProtocolException error " + e);
				e.printStackTrace();
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (IOException e) {
				Log.d("JsonRestRequest.post", "IOException error " + e);
				e.printStackTrace();
				res.addError(0,
						"There was an error communicating with our server.  Please try again.");
			}
		}

		return res;
	}

	/**
	 * Uses the username and token fields as they stand when the background thread runs, so those
	 * values come from the most recent call to the public postWithCredentials on this instance.
	 */
	private JsonResponse postWithCredentials(HttpPost http) {
		JsonResponse res = new JsonResponse();

		// If there is no internet available, cancel the request
		if (activity != null && !ApiUtility.internetIsAvailable(activity)) {
			res.addError(0,
					"A network connection is required for this task. Please check your connection and try again.");

		} else {
			try {

				BasicHttpParams httpParams = new BasicHttpParams();
				int timeoutConnection = 50000;
				HttpConnectionParams.setConnectionTimeout(httpParams,
						timeoutConnection);
				int timeoutSocket = 50000;
				HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
				UsernamePasswordCredentials ucredentials = new UsernamePasswordCredentials(
						username, token);
				DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
				// AuthScope.ANY lets the client answer an authentication challenge from any host
				// or realm with these credentials.
				httpClient.getCredentialsProvider().setCredentials(
						AuthScope.ANY, ucredentials);
				HttpResponse httpResponse = httpClient.execute(http);

				if (httpResponse.getStatusLine().getStatusCode() == 500) {

					res.addError(
							0,
							"An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
				} else {
					String responseStr = ApiUtility
							.resultToString(httpResponse);
					res = new JsonResponse(responseStr);
				}

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
				Log.d("JsonRestRequest.post", "ConnectTimeoutException error "
						+ e);
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (ClientProtocolException e) {
				Log.d("JsonRestRequest.post",
						"ClientProtocolException error " + e);
				e.printStackTrace();
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (IOException e) {
				Log.d("JsonRestRequest.post", "IOException error " + e);
				e.printStackTrace();
				res.addError(0,
						"There was an error communicating with our server.  Please try again.");
			}
		}

		return res;
	}

	/**
	 * Any failure while building the request, such as a null entity, goes straight to
	 * onErroneousResponse on the calling thread, with no task, no dialog and no popup.
	 */
	public JsonRestRequest post(String url, JSONObject entity) {

		try {
			HttpPost http = new HttpPost(url);
			http.setHeader("Accept", "application/json");
			http.setHeader("Content-type", "application/json");
			
			http.setHeader("Accept-Language", Locale.getDefault().getLanguage());
			http.getParams().setParameter("http.protocol.expect-continue",
					false);
			http.setEntity(new StringEntity(entity.toString()));
			new JsonPostRequest().execute(http);

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("JsonRestRequest.post", "Exception error " + e);
			JsonResponse res = new JsonResponse();
			res.addError(0,
					"There was an error processing your request: "
							+ e.getMessage());
			this.callback.onErroneousResponse(res);
		}

		return null;
	}

	/**
	 * Unlike the other public methods it returns nothing, and it sends no Accept-Language header.
	 * The credentials are stored on the instance, so a second call made before the first task
	 * reads them replaces the values that task will use.
	 */
	public void postWithCredentials(String url, JSONObject entity,
			String username, String token) {
		this.username = username;
		this.token = token;

		try {
			HttpPost http = new HttpPost(url);
			http.setHeader("Accept", "application/json");
			http.setHeader("Content-type", "application/json");
			http.getParams().setParameter("http.protocol.expect-continue",
					false);
			http.setEntity(new StringEntity(entity.toString()));
			new JsonPostRequestWithCredentials().execute(http);

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("JsonRestRequest.post", "Exception error " + e);
			JsonResponse res = new JsonResponse();
			res.addError(0,
					"There was an error processing your request: "
							+ e.getMessage());
			this.callback.onErroneousResponse(res);
		}

	}

	/**
	 * Follows the same path as post, including its 50-second timeouts, but has no credentials.
	 */
	private JsonResponse put(HttpPut http) {
		JsonResponse res = new JsonResponse();

		// If there is no internet available, cancel the request
		if (activity != null && !ApiUtility.internetIsAvailable(activity)) {
			res.addError(0,
					"A network connection is required for this task. Please check your connection and try again.");

		} else {
			try {

				BasicHttpParams httpParams = new BasicHttpParams();
				int timeoutConnection = 50000;
				HttpConnectionParams.setConnectionTimeout(httpParams,
						timeoutConnection);
				int timeoutSocket = 50000;
				HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
				HttpClient httpClient = new DefaultHttpClient(httpParams);
				HttpResponse httpResponse = httpClient.execute(http);

				if (httpResponse.getStatusLine().getStatusCode() == 500) {

					res.addError(
							0,
							"An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
				} else {
					String responseStr = ApiUtility
							.resultToString(httpResponse);
					res = new JsonResponse(responseStr);
				}

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
				Log.d("JsonRestRequest.put", "ConnectTimeoutException error "
						+ e);
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (ClientProtocolException e) {
				Log.d("JsonRestRequest.put", "ClientProtocolException error "
						+ e);
				e.printStackTrace();
				res.addError(0,
						"There was an error connecting to our server.  Please try again.");
			} catch (IOException e) {
				Log.d("JsonRestRequest.put", "IOException error " + e);
				e.printStackTrace();
				res.addError(0,
						"There was an error communicating with our server.  Please try again.");
			}
		}

		return res;
	}

	/**
	 * Sends no Accept-Language header, unlike get and post; build failures go to the callback on
	 * the calling thread, as they do in post.
	 */
	public JsonRestRequest put(String url, JSONObject entity) {

		try {
			HttpPut http = new HttpPut(url);
			http.setHeader("Accept", "application/json");
			http.setHeader("Content-type", "application/json");
			http.getParams().setParameter("http.protocol.expect-continue",
					false);
			http.setEntity(new StringEntity(entity.toString()));
			new JsonPutRequest().execute(http);

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("JsonRestRequest.put", "Exception error " + e);
			JsonResponse res = new JsonResponse();
			res.addError(0,
					"There was an error processing your request: "
							+ e.getMessage());
			this.callback.onErroneousResponse(res);
		}

		return null;
	}

	/**
	 * Returns true when the response has any errors. As side effects it dismisses the dialog and
	 * may pop an alert showing only the first error. For errors [{"message":"Bad id"}] the alert
	 * reads "Error: Bad id"; if the first error has no message it falls back to "Error".
	 */
	private boolean errorsExist(JsonResponse response) {

		JSONArray errors = response.getErrors();

		if (errors.length() > 0) {
			String error = "Error";

			try {
				error = "Error: "
						+ errors.getJSONObject(0).getString("message");
			} catch (JSONException e) {
				e.printStackTrace();
				Log.d("JsonRestRequest.errorsExistAndWereAlerted",
						"JSONException error " + e);
			}

			if (this.dialog != null) {
				this.dialog.dismiss();
			}

			// The popup needs an Activity, so Context-built instances never alert even when
			// alertOnErrors is true.
			if (this.alertOnErrors && this.activity != null) {
				ApiUtility.popDialog(activity, "API Error", error, "Ok");
			}

			return true;

		} else {
			return false;
		}
	}

	/**
	 * AsyncTask for handling post requests
	 */
	private class JsonPostRequest extends
			AsyncTask<HttpPost, Void, JsonResponse> {

		/**
		 * Runs on the UI thread before doInBackground, so the dialog is visible for the whole
		 * request.
		 */
		protected void onPreExecute() {
			if (dialog != null) {
				dialog.show();
			}
		}

		@Override
		protected JsonResponse doInBackground(HttpPost... http) {
			// Only the first request in the varargs is sent; the public methods always pass
			// exactly one.
			return post(http[0]);
		}

		protected void onPostExecute(JsonResponse response) {

			// The dialog is dismissed before either callback: errorsExist does this on the error
			// path and the next line does it on success.
			if (!errorsExist(response)) {
				if (dialog != null) {
					dialog.dismiss();
				}
				callback.onSuccessfulResponse(response);
			} else {
				callback.onErroneousResponse(response);
			}

		}
	}

	/**
	 * AsyncTask for handling post requests with credentials
	 */
	private class JsonPostRequestWithCredentials extends
			AsyncTask<HttpPost, Void, JsonResponse> {

		/**
		 * Shows the same shared dialog as the other tasks, so overlapping requests on one instance
		 * share a single dialog.
		 */
		protected void onPreExecute() {
			if (dialog != null) {
				dialog.show();
			}
		}

		@Override
		protected JsonResponse doInBackground(HttpPost... http) {
			// Delegates to the overload that attaches the stored username and token.
			return postWithCredentials(http[0]);
		}

		protected void onPostExecute(JsonResponse response) {

			// Same ordering as JsonPostRequest: the dialog closes before the listener is told the
			// outcome.
			if (!errorsExist(response)) {
				if (dialog != null) {
					dialog.dismiss();
				}
				callback.onSuccessfulResponse(response);
			} else {
				callback.onErroneousResponse(response);
			}

		}
	}

	/**
	 * AsyncTask for handling get requests
	 */
	private class JsonGetRequest extends
			AsyncTask<HttpGet, Void, JsonResponse> {
		/**
		 * Runs on the UI thread before the cancel flag is checked, so even a GET that is cancelled
		 * shows its dialog briefly.
		 */
		protected void onPreExecute() {
			if (dialog != null) {
				dialog.show();
			}
		}

		@Override
		protected JsonResponse doInBackground(HttpGet... http) {

			// check if request has been cancelled, if yes, cancel get request
			if (isCanceled) {
				// Once cancel is called, AsyncTask calls onCancelled instead of onPostExecute, so
				// the null returned here never reaches errorsExist.
				this.cancel(true);
				return null;
			}
			// The qualifier is required because an unqualified get inside an AsyncTask subclass
			// resolves to AsyncTask's own get methods.
			return JsonRestRequest.this.get(http[0]);
		}

		protected void onPostExecute(JsonResponse response) {

			// A response that fails the server_time window takes the erroneous path here like any
			// other error.
			if (!errorsExist(response)) {
				if (dialog != null) {
					dialog.dismiss();
				}
				callback.onSuccessfulResponse(response);
			} else {
				callback.onErroneousResponse(response);
			}

		}

		/**
		 * Closes the dialog but calls neither listener method, so a cancelled GET produces no
		 * callback.
		 */
		protected void onCancelled() {
			super.onCancelled();
			if (dialog != null) {
				dialog.dismiss();
			}
			Log.d("async", "async task has been cancelled");
		}
	}

	/**
	 * AsyncTask for handling delete requests
	 */
	private class JsonDeleteRequest extends
			AsyncTask<HttpDelete, Void, JsonResponse> {
		/**
		 * Like the other tasks, it shows the dialog only when the Activity constructor created
		 * one.
		 */
		protected void onPreExecute() {
			if (dialog != null) {
				dialog.show();
			}
		}

		@Override
		protected JsonResponse doInBackground(HttpDelete... http) {
			// Runs on the background thread; delete itself catches its exceptions, so the task
			// always gets a response.
			return delete(http[0]);
		}

		protected void onPostExecute(JsonResponse response) {

			// A DELETE whose body parses with no errors is reported as success whatever its HTTP
			// status, apart from 500.
			if (!errorsExist(response)) {
				if (dialog != null) {
					dialog.dismiss();
				}
				callback.onSuccessfulResponse(response);
			} else {
				callback.onErroneousResponse(response);
			}

		}
	}

	/**
	 * AsyncTask for handling put requests
	 */
	private class JsonPutRequest extends
			AsyncTask<HttpPut, Void, JsonResponse> {
		/**
		 * Shows the shared dialog before the PUT starts.
		 */
		protected void onPreExecute() {
			if (dialog != null) {
				dialog.show();
			}
		}

		@Override
		protected JsonResponse doInBackground(HttpPut... http) {
			// Delegates to the private put, which turns its exceptions into errors and always
			// returns a response.
			return put(http[0]);
		}

		protected void onPostExecute(JsonResponse response) {

			// Same success and error routing as the other tasks: dismiss the dialog, then notify
			// the listener.
			if (!errorsExist(response)) {
				if (dialog != null) {
					dialog.dismiss();
				}
				callback.onSuccessfulResponse(response);
			} else {
				callback.onErroneousResponse(response);
			}

		}
	}
}
