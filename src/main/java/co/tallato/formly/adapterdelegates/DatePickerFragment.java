/*
 * Dialog fragment that shows a date picker opening on today with earlier days blocked, and hands
 * the chosen day as a Date to an optional listener.
 */
package co.tallato.formly.adapterdelegates;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

  @Inject
  ConfHelper confHelper;
  private DatePicker datePicker;
  private OnSetDateListener onSetDateListener;

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    CustomerMobileApp.Companion.getComponent().inject(this);
    // Use the current date as the default date in the picker
    final Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);

    // Create a new instance of DatePickerDialog and return it
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(getActivity(), R.style.CustomDialog, this, year, month, day);
    // Subtracting one second keeps today itself selectable while ruling out every earlier day.
    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    return datePickerDialog;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    if (onSetDateListener != null) {
      // Nothing happens if no listener was set before the user confirms.
      onSetDateListener.setDate(getDateFromDatePicker(view));
    }
  }

  public interface OnSetDateListener {
    void setDate(Date date);
  }

  /**
   * Month is zero-based in both DatePicker and Calendar, so it passes through unchanged.
   * Calendar.getInstance keeps the current time of day, so picking 5 March at 14:30 yields 5 March
   * 14:30 local time, not midnight.
   */
  private Date getDateFromDatePicker(DatePicker datePicker) {
    int day = datePicker.getDayOfMonth();
    int month = datePicker.getMonth();
    int year = datePicker.getYear();

    Calendar calendar = Calendar.getInstance();
    calendar.set(year, month, day);

    return calendar.getTime();
  }

  public void setListener(OnSetDateListener onSetDateListener) {
    this.onSetDateListener = onSetDateListener;
  }
}
