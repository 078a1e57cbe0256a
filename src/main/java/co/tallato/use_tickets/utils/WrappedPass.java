/*
 * Pairs a pass with its group type and works out the sorting key once, at construction, from those
 * two values. All three fields are final, so the key always matches the pass and group it was
 * built from. Parceling writes the pass, then the group's name, then the key. The parcel
 * constructor reads them back in that same order.
 */
package co.tallato.use_tickets.utils;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Pass;

public class WrappedPass implements Parcelable {

    private final Pass mPass;
    private final GroupType mGroupType;

    public Pass getPass() {
        return mPass;
    }

    public GroupType getGroupType() {
        return mGroupType;
    }

    private final String mSortingKey;

    public String getSortingKey() {
        return mSortingKey;
    }

    public WrappedPass(Pass p, GroupType g) {
        mPass = p;
        mGroupType = g;
        // Must come after both fields are assigned, because the factory reads them back through
        // this object's getters.
        mSortingKey = SortingKeyFactory.getKey(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(mPass, flags);

        // Parcel cannot handle nulls well
        out.writeString(mGroupType == null ? "" : mGroupType.name());
        out.writeString(mSortingKey);
    }

    public static final Creator<WrappedPass> CREATOR = new Creator<WrappedPass>() {
        public WrappedPass createFromParcel(Parcel in) {
            return new WrappedPass(in);
        }

        public WrappedPass[] newArray(int size) {
            return new WrappedPass[size];
        }
    };

    private WrappedPass(Parcel in) {
        mPass = in.readParcelable(Pass.class.getClassLoader());

        String groupType = in.readString();
        // Turns the name() written in writeToParcel back into the constant; valueOf accepts only
        // an exact constant name.
        mGroupType = GroupType.valueOf(groupType);

        // The stored key is restored as written, not rebuilt through SortingKeyFactory.
        mSortingKey = in.readString();
    }
}
