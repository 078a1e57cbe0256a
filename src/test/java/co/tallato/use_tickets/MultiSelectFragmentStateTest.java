package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The committed $$Icepick class keeps the pass picker's state across a saved and rebuilt instance. */
@RunWith(RobolectricTestRunner.class)
public class MultiSelectFragmentStateTest {

  @Test
  public void pickedPassAndPhotoStatusSurviveSavedState() {
    MultiSelectFragment before = new MultiSelectFragment();
    before.passIndex = 3;
    before.photoStatus = "PENDING";
    Bundle state = new Bundle();
    new MultiSelectFragment$$Icepick<MultiSelectFragment>().save(before, state);

    Parcel parcel = Parcel.obtain();
    state.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
    MultiSelectFragment after = new MultiSelectFragment();
    new MultiSelectFragment$$Icepick<MultiSelectFragment>().restore(after, restored);

    assertEquals(3, after.passIndex);
    assertEquals("PENDING", after.photoStatus);
  }
}
