/*
 * Lets a formly list show read-only text: FormlyDelegatesValidator.textAdapter picks the fields,
 * onCreateFormlyViewHolder inflates the text item, and the holder only renders the label. Unlike
 * the input delegates it takes no textChanges subject, so these rows publish nothing.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.FormlyUtil;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.helpers.ConfHelper;

import java.util.List;

/**
 * Delegate for plain text fields: the label is shown as text, with any links in it clickable.
 */
public class TextAdapterDelegate extends FormlyAdapterDelegate {
  private final FormlyDelegatesValidator formlyDelegatesValidator;

  public TextAdapterDelegate(@NonNull ConfHelper confHelper, FormlyDelegatesValidator formlyDelegatesValidator) {
    super(confHelper);
    this.formlyDelegatesValidator = formlyDelegatesValidator;
  }

  @Override
  protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return new TextViewHolder(inflater.inflate(R.layout.formly_text_item, parent, false));
  }

  @Override
  protected boolean isFormlyForType(Formly formly, int position, List<Formly> items) {
    return formlyDelegatesValidator.textAdapter(formly);
  }

  /**
   * Extends FormlyViewHolder directly rather than InputViewHolder, and so provides no edit text or
   * input layout.
   */
  class TextViewHolder extends FormlyViewHolder {
    @BindView(R.id.textView)
    TextView textView;

    TextViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    protected void onBind(Formly formly, List<Formly> formlies) {
      // The label goes through FormlyUtil.setTextViewHTML, and its colour is taken from the theme
      // config on every bind.
      FormlyUtil.setTextViewHTML(textView, formly.getTemplateOptions().getLabel());
      textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }
  }
}
