package co.tallato.sdk.Api;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSON response body. API errors are read either from a top-level "errors" array or from
 * "errors" arrays inside data.responses.
 */
public class JsonResponse {
    private JSONObject json_response_body_obj;

    public JsonResponse() {
        json_response_body_obj = new JSONObject();
    }
    /**
     * Invalid JSON is logged and replaced by an empty object, so later getters do not throw, and
     * getErrors reports the missing data.
     */
    public JsonResponse(String json_string) {
        try {
            json_response_body_obj = new JSONObject(json_string);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("JsonResponse", "JSONException error " + e);
            json_response_body_obj = new JSONObject();
        }
    }
    /**
     * Keeps the given object itself, so changes made through addError are visible to the caller's
     * object.
     */
    public JsonResponse(JSONObject json_obj) {
        json_response_body_obj = json_obj;
    }
    /**
     * Returns an empty object when "data" is missing or is not an object, so callers never get
     * null.
     */
    public JSONObject getData() {
        JSONObject json_data_obj = new JSONObject();

        try { json_data_obj = json_response_body_obj.getJSONObject("data"); }
        catch (JSONException e) {
            e.printStackTrace();
            Log.d("JsonResponse.getData", "JSONException error " + e);
        }
        return json_data_obj;
    }
    public JSONObject getRawData() {
        return json_response_body_obj;
    }
    public JSONArray getErrors() {
        JSONArray errors = new JSONArray();
        try {
            if (json_response_body_obj.has("errors") && json_response_body_obj.getJSONArray("errors").length() > 0) {// errors are given as "errors": []
                errors = json_response_body_obj.getJSONArray("errors");
            } else if(getData().has("responses")){ // errors are given as "data": {"responses": [{"errors": []}]}
                JSONArray responses = getData().getJSONArray("responses");
                for (int i = 0; i < responses.length(); i++) {
                    JSONObject response = responses.getJSONObject(i);
                    if (response.has("errors") && response.getJSONArray("errors").length() > 0) {
                        errors = response.getJSONArray("errors");
                    }
                }
            } else if(!json_response_body_obj.has("errors")) {
                errors = new JSONArray();

                JSONObject jsonobj = new JSONObject();
                jsonobj.put("code", 0);
                jsonobj.put("message", "Did not receive the necessary data. Please try again.");
                errors.put(jsonobj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("JsonResponse.getErrors", "JSONException error " + e);
        }

        return errors;
    }
    private void setErrors(JSONArray errors) throws JSONException { json_response_body_obj.put("errors", errors); }
    /**
     * The new error is appended to whatever getErrors returned, which may be an array taken from
     * data.responses, but not to the missing-data error of a body without "errors". That array is
     * then stored under the top-level "errors" key.
     */
    public void addError(int code, String message) {
        try {
            if (!json_response_body_obj.has("errors")) setErrors(new JSONArray());
            JSONArray errors = getErrors();
            JSONObject json_error_obj = new JSONObject();
            json_error_obj.put("code", code);
            json_error_obj.put("message", message);

            errors.put(json_error_obj);
            setErrors(errors);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("JsonResponse.addError", "JSONException error " + e);
        }
    }
    @Override
    public String toString() {
        return json_response_body_obj.toString();
    }
}
