/*
 * Describes a visual pass template that Gson fills from JSON keys such as "html_source" and
 * "js_libraries", and that is Parcelable for passing between Android components. The Parcel
 * constructor and writeToParcel share one field order. The five strings come first, then the
 * preactivation flag as a byte, and last the JavascriptLibrary list, written as typed parcelables
 * and rebuilt through JavascriptLibrary.CREATOR.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VisualPassTemplate implements Parcelable {

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("html_source")
    private String htmlSource;

    /**
     * Starts as an empty list, so an object that Gson builds through the public no-argument
     * constructor keeps an empty list, not null, when "js_libraries" is missing.
     */
    @Expose
    @SerializedName("js_libraries")
    private List<JavascriptLibrary> jsLibraries = new ArrayList<>();

    @Expose
    @SerializedName("preactivation_required")
    private boolean preactivationRequired;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("version")
    private String version;

    /**
     * Gives Gson and callers a no-argument constructor, so field initializers such as the empty
     * library list apply.
     */
    public VisualPassTemplate() {}

    /**
     * Reads in the same order writeToParcel writes. The list comes last and is rebuilt with
     * JavascriptLibrary.CREATOR, which yields null if a null list was written.
     */
    protected VisualPassTemplate(Parcel in) {
        uuid = in.readString();
        title = in.readString();
        description = in.readString();
        htmlSource = in.readString();
        version = in.readString();
        preactivationRequired = in.readByte() != 0;
        jsLibraries = in.createTypedArrayList(JavascriptLibrary.CREATOR);
    }

    public static final Creator<VisualPassTemplate> CREATOR = new Creator<VisualPassTemplate>() {
        @Override
        public VisualPassTemplate createFromParcel(Parcel in) {
            return new VisualPassTemplate(in);
        }

        @Override
        public VisualPassTemplate[] newArray(int size) {
            return new VisualPassTemplate[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHtmlSource() {
        return htmlSource;
    }

    public void setHtmlSource(String htmlSource) {
        this.htmlSource = htmlSource;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the "preactivation_required" flag, which is false when the key was absent.
     */
    public boolean getpreactivationRequired() {
        return preactivationRequired;
    }

    public void setPreactivationRequired(boolean preactivationRequired) {
        this.preactivationRequired = preactivationRequired;
    }

    public List<JavascriptLibrary> getJsLibraries() {
        return jsLibraries;
    }

    public void setJsLibraries(List<JavascriptLibrary> jsLibraries) {
        this.jsLibraries = jsLibraries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the list size before the elements, and createTypedArrayList in the
     * Parcel constructor relies on that size when reading back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(htmlSource);
        dest.writeString(version);
        dest.writeByte((byte) (preactivationRequired ? 1 : 0));
        dest.writeTypedList(jsLibraries);
    }

    /**
     * Only the uuid is printed, so two templates with the same uuid show the same text even if
     * their other fields differ.
     */
    @Override
    public String toString() {
        return "VisualPassTemplate{" +
            "uuid='" + uuid + '\'' +
            '}';
    }
}
