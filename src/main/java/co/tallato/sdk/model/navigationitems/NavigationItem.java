/*
 * Gson-mapped model of one navigation entry: a title, image strings for the selected and
 * unselected states, and an Action to run. Each field is marked @Expose and named with
 * @SerializedName, so it is read when Gson is set to need the Expose annotation.
 */
package co.tallato.sdk.model.navigationitems;

import android.support.annotation.IdRes;

import co.tallato.sdk.model.common.Action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NavigationItem {

    public static final @IdRes int USE_TICKETS_ID = 1;
    public static final @IdRes int STORE_ID = 2;
    public static final @IdRes int INFO_ID = 3;
    public static final @IdRes int SETTINGS_ID = 4;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("selected_image")
    private String selectedImage;

    @Expose
    @SerializedName("unselected_image")
    private String unselectedImage;

    @Expose
    @SerializedName("action")
    private Action action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(String selectedImage) {
        this.selectedImage = selectedImage;
    }

    public String getUnselectedImage() {
        return unselectedImage;
    }

    public void setUnselectedImage(String unselectedImage) {
        this.unselectedImage = unselectedImage;
    }


    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

}
