/*
 * Supplies the form's text input rows: formlyDelegatesValidator picks which items are text fields,
 * each gets the input layout inflated, and InputViewHolder's bind logic wires every edit to the
 * shared textChanges subject.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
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

public class EditTextAdapterDelegate extends FormlyAdapterDelegate {
  /**
   * Passed to each holder, so edits from every row arrive on one stream as model and text pairs.
   */
  private final PublishSubject<Pair<Formly, String>> textChanges;
  private final FormlyDelegatesValidator formlyDelegatesValidator;

  public EditTextAdapterDelegate(@NonNull ConfHelper confHelper, PublishSubject<Pair<Formly, String>> textChanges,
                                 FormlyDelegatesValidator formlyDelegatesValidator) {
    super(confHelper);
    this.textChanges = textChanges;
    this.formlyDelegatesValidator = formlyDelegatesValidator;
  }

  @Override
  protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.formly_input_item, parent, false);
    // confHelper comes from the base delegate and supplies the text colors applied at bind.
    return new EditTextViewHolder(view, textChanges, confHelper);
  }

  @Override
  protected boolean isFormlyForType(Formly item, int position, List<Formly> items) {
    return formlyDelegatesValidator.editTextAdapterDelegate(item);
  }

  /**
   * Static, since everything it needs arrives through the constructor; it only exposes its bound
   * views through InputViewHolder's abstract accessors.
   */
  static class EditTextViewHolder extends InputViewHolder {
    @BindView(R.id.tv_edit_text)
    TextInputEditText editText;
    @BindView(R.id.tl_edit_text)
    TextInputLayout textInputLayout;
    @BindView(R.id.textView)
    public TextView textView;

    EditTextViewHolder(View itemView, PublishSubject<Pair<Formly, String>> textChanges, ConfHelper confHelper) {
      super(itemView, textChanges, confHelper);
    }

    @Nullable
    @Override
    public TextView textView() {
      // Read by the base onBind to show or hide the field description.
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

    /**
     * Left empty, so this row shows nothing for an equality error.
     */
    @Override
    public void equalityError() {
    }

  }
}
