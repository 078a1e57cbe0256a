/*
 * Lets a formly list show checkbox fields: isFormlyForType asks FormlyDelegatesValidator whether a
 * field is a checkbox, onCreateFormlyViewHolder inflates the checkbox item, and each holder
 * publishes check changes into the textChanges subject given to the delegate. The holder also
 * hands its checkbox and error view to InputViewHolder so the base class can use them.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.FormlyUtil;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.formly.adapter.viewholder.InputViewHolder;
import co.tallato.helpers.ConfHelper;

import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Delegate for checkbox fields (e.g. agreeing to the terms): the label may hold links, a change
 * is published as "true" or "false", and a required box left unchecked shows its error text.
 */
public class CheckBoxAdapterDelegate extends FormlyAdapterDelegate {
  /**
   * Passed in by the caller and handed to each holder; every emission pairs the field with its new
   * value as a string.
   */
  private final PublishSubject<Pair<Formly, String>> textChanges;
  private final FormlyDelegatesValidator formlyDelegatesValidator;

  public CheckBoxAdapterDelegate(@NonNull ConfHelper confHelper, PublishSubject<Pair<Formly, String>> textChanges,
                                 FormlyDelegatesValidator formlyDelegatesValidator) {
    super(confHelper);
    this.textChanges = textChanges;
    this.formlyDelegatesValidator = formlyDelegatesValidator;
  }

  @Override
  protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return new CheckBoxViewHolder(inflater.inflate(R.layout.formly_checkbox_item, parent, false), textChanges, confHelper);
  }

  @Override
  protected boolean isFormlyForType(Formly formly, int position, List<Formly> items) {
    return formlyDelegatesValidator.checkBoxAdapterDelegate(formly);
  }

  static class CheckBoxViewHolder extends InputViewHolder {
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.checkBoxError)
    TextView checkBoxError;
    @BindView(R.id.tl_edit_text)
    TextInputLayout textInputLayout;
    @BindView(R.id.tv_edit_text)
    TextInputEditText editText;

    CheckBoxViewHolder(View itemView, PublishSubject<Pair<Formly, String>> textChanges, ConfHelper confHelper) {
      super(itemView, textChanges, confHelper);
      // These use the bound fields right after super returns, so checkBox and checkBoxError are
      // non-null here only if the base constructor has already bound the layout's views.
      setCheckBox(checkBox);
      setCheckBoxErrorHolderView(checkBoxError);
    }

    @Override
    protected void onBind(final Formly model, List<Formly> all) {
      super.onBind(model, all);
      FormlyUtil.setTextViewHTML(checkBox, model.getTemplateOptions().getLabel());
      checkBox.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
      // Set again on every bind, replacing the previous listener, so a reused holder reports
      // changes against the model it now shows. Checking hides the error text; unchecking leaves
      // its visibility alone. Ticking emits, for example, (model, "true").
      checkBox.setOnCheckedChangeListener((button, checked) -> {
        if (checked) checkBoxError.setVisibility(View.GONE);
        textChanges.onNext(Pair.create(model, String.valueOf(checked)));
      });
    }

    @Nullable
    @Override
    public TextView textView() {
      // The label is drawn on the checkbox itself and this layout has no separate label view, so
      // callers get null here.
      return null;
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
