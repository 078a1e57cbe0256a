/*
 * Holds one point of a route shape (id, latitude, longitude, sequence number, distance travelled)
 * as an immutable value. It can be sent through an Android Parcel, built from database cursor
 * rows, and ordered by its sequence number. parseShapes turns each cursor row into a Shape.
 * writeToParcel and the private Parcel constructor must use the same field order for a round trip
 * to work.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;

public class Shape implements Parcelable, Comparator<Shape>{

	private static final String TAG = "Shape";
	/* mandatory fields */
	/*
		- shape_id
		- shape_pt_lat
		- shape_pt_lon
		- shape_pt_sequence

		Optional field:
		- shape_dist_traveled
	*/

	private String 		shape_id;
	private double 		shape_pt_lat;
	private double 		shape_pt_lon;
	private int 		shape_pt_sequence;
	private float 		shape_dist_traveled;

	public Shape(
		String shape_id,
		double shape_pt_lat,
		double shape_pt_lon,
		int shape_pt_sequence,
		float shape_dist_traveled) {

		this.shape_id = shape_id;
		this.shape_pt_lat = shape_pt_lat;
		this.shape_pt_lon = shape_pt_lon;
		this.shape_pt_sequence = shape_pt_sequence;
		this.shape_dist_traveled = shape_dist_traveled;
	}

	/* copy constructor */
	public Shape(Shape ss) {
		this.shape_id = ss.getShapeId();
		this.shape_pt_lat = ss.getShapePtLat();
		this.shape_pt_lon = ss.getShapePtLon();
		this.shape_pt_sequence = ss.getShapePtSequence();
		this.shape_dist_traveled = ss.getShapeDistTraveled();
	}

	/* getters */

	public final String getShapeId() {
		return shape_id;
	}

	public final double getShapePtLat() {
		return shape_pt_lat;
	}

	public final double getShapePtLon() {
		return shape_pt_lon;
	}

	public final int getShapePtSequence() {
		return shape_pt_sequence;
	}

	public final float getShapeDistTraveled() {
		return shape_dist_traveled;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Fields go out in a fixed order: the string id, two doubles, an int, then a float. The Parcel
	 * constructor reads them back in exactly this order, so changing either side corrupts every
	 * field after the change.
	 */
	public void writeToParcel (Parcel dest, int flags) {

		dest.writeString(this.shape_id);
		dest.writeDouble(this.shape_pt_lat);
		dest.writeDouble(this.shape_pt_lon);
		dest.writeInt(this.shape_pt_sequence);
		dest.writeFloat(this.shape_dist_traveled);
	}

	/**
	 * The Parcelable contract needs this static field, which is used to rebuild single Shape
	 * objects and arrays when unparceling.
	 */
	public static final Parcelable.Creator<Shape> CREATOR = new Parcelable.Creator<Shape>() {
		public Shape createFromParcel(Parcel source) {
			return new Shape(source);
		}

		public Shape[] newArray(int size) {
			return new Shape[size];
		}
	};

	private Shape (Parcel source){

		this.shape_id 				= source.readString();
		this.shape_pt_lat 			= source.readDouble();
		this.shape_pt_lon 			= source.readDouble();
		this.shape_pt_sequence 		= source.readInt();
		this.shape_dist_traveled 	= source.readFloat();
	}

	/**
	 * A null cursor yields an empty list and nothing is closed. Any other cursor is closed before
	 * returning, so callers must not reuse it.
	 */
	public static ArrayList<Shape> parseShapes(Cursor cursor){
		ArrayList<Shape> shape_list = new ArrayList<Shape>();

		if(cursor == null)
			return shape_list;


		// get all values and form an array list of Shape objects
		String shape_id;
		double shape_pt_lat;
		double shape_pt_lon;
		int shape_pt_sequence;
		// Declared float, so fractional shape_dist_traveled values are kept.
		float shape_dist_traveled;

		// An empty cursor skips the loop and gives an empty list, but the cursor is still closed
		// below.
		if(cursor.moveToFirst()) {

			// Column indexes are looked up once, before the loop, because every row uses the same
			// ones.
			int sid_index = cursor.getColumnIndex("shape_id");
			int pt_lat_index = cursor.getColumnIndex("shape_pt_lat");
			int pt_lon_index = cursor.getColumnIndex("shape_pt_lon");
			int seq_index = cursor.getColumnIndex("shape_pt_sequence");
			int dist_index = cursor.getColumnIndex("shape_dist_traveled");


			// A do-while is safe here because moveToFirst already proved that at least one row
			// exists.
			do {
				shape_id = cursor.getString(sid_index);
				shape_pt_lat = cursor.getFloat(pt_lat_index);
				shape_pt_lon = cursor.getFloat(pt_lon_index);
				shape_pt_sequence = cursor.getInt(seq_index);
				shape_dist_traveled = cursor.getFloat(dist_index);

				shape_list.add(new Shape(shape_id, shape_pt_lat, shape_pt_lon,
						shape_pt_sequence, shape_dist_traveled));
				cursor.moveToNext();
			} while(!cursor.isAfterLast());
		}

		cursor.close();

		return shape_list;
	}

    @Override
    public String toString() {
        return "Shape{" +
                "shape_id='" + shape_id + '\'' +
                ", shape_pt_lat=" + shape_pt_lat +
                ", shape_pt_lon=" + shape_pt_lon +
                ", shape_pt_sequence=" + shape_pt_sequence +
                ", shape_dist_traveled=" + shape_dist_traveled +
                '}';
    }

    /**
     * Orders points by shape_pt_sequence alone and ignores shape_id. For example, sequences 3 and
     * 7 give a negative result, so sorting one shape's points puts them in travel order.
     */
    @Override
    public int compare(Shape o1, Shape o2) {
        return Integer.compare(o1.shape_pt_sequence,o2.shape_pt_sequence);
    }
}
