/*
 * Describes one V3 entry parsed from JSON: a uuid, a name, start and end time strings, lists of
 * colors, animation directions and animation images, a nested calendar specification and a
 * template uuid. Every field is also written to and read from an Android Parcel. The layout there
 * is fixed by the order of writeToParcel and the parcel constructor, not by the order the fields
 * are declared in. The field initializers start the lists as empty ArrayLists, but setters and
 * unparceling replace them with whatever list, or null, they receive.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class V3 implements Parcelable {

    /**
     * The three lists take different parcel routes: colors and animationImages go as string lists,
     * animationDirections as one serialized object.
     */
    @Expose
    @SerializedName("colors")
    private List<String> colors = new ArrayList<>();

    @Expose
    @SerializedName("animation_directions")
    private List<Integer> animationDirections = new ArrayList<>();

    @Expose
    @SerializedName("animation_images")
    private List<String> animationImages = new ArrayList<>();

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("time_start")
    private String timeStart;

    @Expose
    @SerializedName("time_end")
    private String timeEnd;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Nested Parcelable, written with writeParcelable so that its class name goes into the parcel
     * and is resolved again on reading.
     */
    @Expose
    @SerializedName("visual_pass_specification_calendar")
    private VisualPassSpecificationCalendar visualPassSpecificationCalendar;

    @Expose
    @SerializedName("template_uuid")
    private String templateUuid;

    /**
     * Parcel order is uuid, timeStart, timeEnd, name, colors, animationDirections,
     * animationImages, calendar, templateUuid, and it must match writeToParcel step for step.
     */
    protected V3(Parcel in) {
        uuid = in.readString();
        timeStart = in.readString();
        timeEnd = in.readString();
        name = in.readString();
        colors = in.createStringArrayList();
        // This is read with readSerializable because it was written with writeSerializable. The
        // unchecked cast holds for whatever List implementation was written.
        animationDirections = (List<Integer>) in.readSerializable();
        animationImages = in.createStringArrayList();
        // Passing the class loader of VisualPassSpecificationCalendar lets the framework find that
        // class when it recreates the nested object.
        visualPassSpecificationCalendar = in.readParcelable(VisualPassSpecificationCalendar.class.getClassLoader());
        templateUuid = in.readString();
    }

    public static final Creator<V3> CREATOR = new Creator<V3>() {
        @Override
        public V3 createFromParcel(Parcel in) {
            return new V3(in);
        }

        @Override
        public V3[] newArray(int size) {
            return new V3[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public List<Integer> getAnimationDirections() {
        return animationDirections;
    }

    public void setAnimationDirections(List<Integer> animationDirections) {
        this.animationDirections = animationDirections;
    }

    public List<String> getAnimationImages() {
        return animationImages;
    }

    public void setAnimationImages(List<String> animationImages) {
        this.animationImages = animationImages;
    }

    public VisualPassSpecificationCalendar getVisualPassSpecificationCalendar() {
        return visualPassSpecificationCalendar;
    }

    public void setVisualPassSpecificationCalendar(VisualPassSpecificationCalendar visualPassSpecificationCalendar) {
        this.visualPassSpecificationCalendar = visualPassSpecificationCalendar;
    }

    public String getTemplateUuid() {
        return templateUuid;
    }

    public void setTemplateUuid(String templateUuid) {
        this.templateUuid = templateUuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(timeStart);
        dest.writeString(timeEnd);
        dest.writeString(name);
        dest.writeStringList(colors);
        // The cast needs animationDirections to be Serializable at runtime; the default ArrayList
        // is, and any list passed to setAnimationDirections must be as well.
        dest.writeSerializable((Serializable) animationDirections);
        dest.writeStringList(animationImages);
        dest.writeParcelable(visualPassSpecificationCalendar, flags);
        dest.writeString(templateUuid);
    }
}
