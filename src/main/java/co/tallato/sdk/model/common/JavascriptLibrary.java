/*
 * Describes a script by uuid, filename and url, with its text in source. Gson maps all four fields
 * by their own JSON names, and the Parcelable code copies them in one fixed order. Every field has
 * a setter, so an instance can be built empty through the public constructor and filled in code,
 * or changed after parsing.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A script that a visual pass template loads: where it is fetched from and, once downloaded, its
 * source.
 */
public class JavascriptLibrary implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("filename")
    @Expose
    private String filename;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Null until the JSON carries it or setSource is called. Since it can hold a whole script,
     * parcelling an instance may approach Android's binder transaction size limit.
     */
    @SerializedName("source")
    @Expose
    private String source;

    public JavascriptLibrary() {
    }

    /**
     * Must read the four strings in the same order writeToParcel writes them: uuid, filename, url,
     * source.
     */
    protected JavascriptLibrary(Parcel in) {
        uuid = in.readString();
        filename = in.readString();
        url = in.readString();
        source = in.readString();
    }

    public String getUuid() {
        return uuid;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }

    public String getSource() {
        return source;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public static final Creator<JavascriptLibrary> CREATOR = new Creator<JavascriptLibrary>() {
        @Override
        public JavascriptLibrary createFromParcel(Parcel in) {
            return new JavascriptLibrary(in);
        }

        @Override
        public JavascriptLibrary[] newArray(int size) {
            return new JavascriptLibrary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(filename);
        dest.writeString(url);
        dest.writeString(source);
    }
}
