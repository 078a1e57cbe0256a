/*
 * Lets a formly list show date fields: FormlyDelegatesValidator decides which fields match,
 * onCreateFormlyViewHolder inflates the date picker item, and the holder reuses InputViewHolder's
 * text handling, passing it the delegate's textChanges subject and config. The delegate's
 * FragmentManager is what lets a list row show the picker dialog.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.formly.adapter.viewholder.InputViewHolder;
import co.tallato.helpers.ConfHelper;

import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Delegate for date fields: a tap opens the date picker and the chosen date is written into the
 * field in the configured date format, which publishes it like typed text.
 */
public class DatePickerAdapterDelegate extends FormlyAdapterDelegate {
  private final PublishSubject<Pair<Formly, String>> textChanges;
  /**
   * Host for the picker dialog; held for the delegate's lifetime and read each time a date field
   * is tapped.
   */
  private final FragmentManager fragmentManager;
  private final FormlyDelegatesValidator formlyDelegatesValidator;

  public DatePickerAdapterDelegate(@NonNull ConfHelper confHelper, PublishSubject<Pair<Formly, String>> textChanges,
                                   FragmentManager fragmentManager, FormlyDelegatesValidator formlyDelegatesValidator) {
    super(confHelper);
    this.textChanges = textChanges;
    this.fragmentManager = fragmentManager;
    this.formlyDelegatesValidator = formlyDelegatesValidator;
  }

  @Override
  protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return new DatePickerViewHolder(inflater.inflate(R.layout.formly_datepicker_item, parent, false));
  }

  @Override
  protected boolean isFormlyForType(Formly formly, int position, List<Formly> items) {
    return formlyDelegatesValidator.datePickerAdapterDelegate(formly);
  }

  /**
   * Not static, because the holder reads the enclosing delegate's textChanges, confHelper and
   * fragmentManager.
   */
  class DatePickerViewHolder extends InputViewHolder {
    @BindView(R.id.tv_edit_text)
    TextInputEditText editText;
    @BindView(R.id.tl_edit_text)
    TextInputLayout textInputLayout;
    @BindView(R.id.textView)
    TextView textView;

    DatePickerViewHolder(View itemView) {
      super(itemView, DatePickerAdapterDelegate.this.textChanges, DatePickerAdapterDelegate.this.confHelper);
    }

    @Override
    protected void onBind(Formly model, List<Formly> all) {
      super.onBind(model, all);
      // Replaced on every bind. Each tap builds a fresh DatePickerFragment under the tag
      // "datePicker", and its listener writes the picked date into this holder's editText using
      // confHelper's display format, so the shown text follows the configured format rather than
      // the picker's.
      editText.setOnClickListener(view -> {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setListener(date -> editText.setText(confHelper.getDateDisplayFormat().format(date)));
        datePickerFragment.show(fragmentManager, "datePicker");
      });
    }

    @Nullable
    @Override
    public TextView textView() {
      // This layout has its own text view, so unlike CheckBoxViewHolder a non-null view is
      // returned.
      return textView;
    }

    @Override
    public TextInputLayout textInputLayout() {
      return textInputLayout;
    }

    @Override
    public EditText editText() {
      return editText;
    }

    @Override
    public void equalityError() {
    }
  }
}
