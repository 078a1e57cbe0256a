/*
 * Binds a text form field, or for the agree-to-terms key a checkbox field, and answers whether its
 * value is valid. Each bind drops the listeners the previous field left on the edit text, then
 * attaches a FormValidator, a watcher that publishes every edit to textChanges and an optional
 * mask formatter, and sets hint, colors, description and keyboard action. Validation stays quiet
 * until the field first loses focus or enableValidation is called; after that every edit
 * revalidates. The checkbox and its error view come through setters and must be set before bind or
 * isValid uses them.
 */
package co.tallato.formly.adapter.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.add_card.helpers.TextWatcherHelper;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.domain.model.authentication.TemplateOptions;
import co.tallato.formly.FormlyUtil;
import co.tallato.formly.validation.MaskInputFormatter;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.FormValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subjects.PublishSubject;

public abstract class InputViewHolder extends ValidateableViewHolder {
  private static final String AGREE_TO_TERMS = "agree_to_terms";
  protected FormValidator validator;
  protected final PublishSubject<Pair<Formly, String>> textChanges;
  protected final ConfHelper confHelper;
  /**
   * Not cleared by onBind, so once set it stays set for later binds of this holder.
   */
  protected boolean enableValidation = false;
  /**
   * One formatter per model bound with a mask, kept so setMaskedText can reach it by model.
   */
  private Map<Formly, MaskInputFormatter> formatterHashMap = new HashMap<>();
  private String formlyKey;
  private CheckBox checkBox;
  private String checkBoxErrorMessage;
  private TextView checkBoxErrorHolderView;
  private Boolean isCheckBoxRequired;
  /**
   * These three listener fields remember what this holder added to the edit text, so the next bind
   * can remove exactly those.
   */
  private FormValidator attachedValidator;
  private TextWatcherHelper textChangeWatcher;
  private MaskInputFormatter maskFormatter;

  public InputViewHolder(
      @NonNull View itemView, PublishSubject<Pair<Formly, String>> textChanges, ConfHelper confHelper) {
    super(itemView);
    this.textChanges = textChanges;
    this.confHelper = confHelper;
  }

  @Nullable
  public abstract TextView textView();

  public abstract TextInputLayout textInputLayout();

  public abstract EditText editText();

  public abstract void equalityError();

  protected void onBind(final Formly model, List<Formly> all) {
    // set visibility, color of item views
    formlyKey = model.getKey();
    isCheckBoxRequired = model.getTemplateOptions().getRequired();
    if(formlyKey.equalsIgnoreCase(AGREE_TO_TERMS)) {
      checkBoxErrorMessage = model.getTemplateOptions().getUnCheckedFieldMessage();
    }


    if(formlyKey.equalsIgnoreCase(AGREE_TO_TERMS)) {
      final TextInputLayout textInputLayout = textInputLayout();
      // The validator captures checkBox as it is at this moment, so setCheckBox has to be called
      // before this bind.
      validator = new FormValidator(model, textInputLayout,checkBox);
    } else {
      final TemplateOptions to = model.getTemplateOptions();

      final TextInputLayout textInputLayout = textInputLayout();
      validator = new FormValidator(model, textInputLayout,checkBox);

      textInputLayout.setHint(to.getLabel());
      textInputLayout.setTransitionName(model.getKey());

      final EditText editText = editText();
      if (attachedValidator != null) {
        editText.removeTextChangedListener(attachedValidator);
      }
      if (textChangeWatcher != null) {
        editText.removeTextChangedListener(textChangeWatcher);
      }
      // Cleared because a field without a mask skips the formatter block below and would otherwise
      // keep the old formatter.
      if (maskFormatter != null) {
        editText.removeTextChangedListener(maskFormatter);
        maskFormatter = null;
      }
      editText.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
      // Alpha 122 of 255 gives the hint the primary text color at roughly half opacity.
      editText.setHintTextColor(ColorUtils.setAlphaComponent(confHelper.getBackgroundThemePrimaryTextColor(), 122));
      // Listeners from the previous bind are removed above, so a recycled holder runs only this
      // field's listeners.
      editText.addTextChangedListener(validator);
      attachedValidator = validator;
      // Every edit is published, but validation runs only once enableValidation is true, so a
      // fresh field shows no error while the user is first typing.
      textChangeWatcher = new TextWatcherHelper() {
        @Override public void afterTextChanged(Editable s) {
          if (enableValidation) {
            doValidation();
          }
          textChanges.onNext(Pair.create(model, s.toString()));
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      };
      editText.addTextChangedListener(textChangeWatcher);
      final String placeholder = to.getPlaceholder();
      // A focus listener replaces any earlier one, so unlike the text listeners it needs no
      // removal.
      editText.setOnFocusChangeListener(
          (v, hasFocus) -> {

            // The label is set without an asterisk at bind, so a required field shows the asterisk
            // only after its first focus change.
            addAsteriskAfterField(to);
            if (!hasFocus) {
              enableValidation = true;
              doValidation();
            }

            // The placeholder shows only while focused; on focus loss or with no placeholder the
            // hint is cleared. The keyboard is forced up only when a placeholder exists.
            if (hasFocus && !TextUtils.isEmpty(placeholder)) {
              editText.setHint(placeholder);
              showKeyboard(editText);
            } else {
              editText.setHint("");
            }
          });

      if (!TextUtils.isEmpty(to.getMask())) {
        MaskInputFormatter maskInputFormatter = new MaskInputFormatter(editText, model.getTemplateOptions().getMask());
        editText.addTextChangedListener(maskInputFormatter);
        maskFormatter = maskInputFormatter;
        formatterHashMap.put(model, maskInputFormatter);
      }

      final String description = to.getDescription();
      // textView() may be null; the description is rendered as HTML only when there is both text
      // and a view.
      if (!TextUtils.isEmpty(description) && textView() != null) {
        textView().setVisibility(View.VISIBLE);
        FormlyUtil.setTextViewHTML(textView(), description);
        textView().setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
      } else if (textView() != null) {
        textView().setVisibility(View.GONE);
      }

      // This is last item or not
      final int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION || (all.size() - 1 <= position)) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
      } else if (all.get(position + 1).getType().equals("input")) {
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
      } else {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
      }
    }
  }

  public void setCheckBoxState(Boolean  state) {
    this.checkBox.setChecked(state);
  }

  public void setCheckBox(CheckBox checkBox) {
    this.checkBox = checkBox;
  }

  public void setCheckBoxErrorHolderView(TextView checkBoxErrorHolderView) {
    this.checkBoxErrorHolderView=checkBoxErrorHolderView;
  }


  private void addAsteriskAfterField(TemplateOptions model) {
    // A null required flag counts as not required.
    if (model.getRequired() != null && model.getRequired()) {
      textInputLayout().setHint(model.getLabel() + "*");
    }
  }

  private void doValidation() {
    this.validator.validate();
  }

  public void enableValidation() {
    this.enableValidation = true;
  }

  /**
   * Only models bound with a non-empty mask on this holder have an entry here; the text is handed
   * to that model's formatter.
   */
  public void setMaskedText(Formly key, CharSequence s) {
    MaskInputFormatter maskInputFormatter = formatterHashMap.get(key);
    maskInputFormatter.setExternalValue(s.toString());
  }

  /**
   * Checkbox mode: valid only when checked if the required flag is true; otherwise always valid.
   */
  @Override
  public boolean isValid() {
    if(formlyKey!=null&&formlyKey.equalsIgnoreCase(AGREE_TO_TERMS)){
      if(Boolean.TRUE.equals(isCheckBoxRequired)) {
        // The error is shown only when unchecked; a checked box leaves the error view as it was.
        doValidationsForCheckBox();
        return checkBox.isChecked();
      }else
        return true;
    } else{
      // validate() is called before the result is read, which forces a check even while
      // enableValidation is still false.
      doValidation();
      return validator.isValid();
    }

  }

  private void doValidationsForCheckBox() {
    if(!checkBox.isChecked()){
      setCheckBoxError();
    }
  }

  private void setCheckBoxError(){
    checkBoxErrorHolderView.setVisibility(View.VISIBLE);
    // A null message shows empty text in the error view but is passed to the checkbox unchanged.
    checkBoxErrorHolderView.setTextColor(checkBoxErrorHolderView.getContext().getResources().getColor(R.color.bt_error_red));
    checkBoxErrorHolderView.setText(checkBoxErrorMessage!=null?checkBoxErrorMessage:"");
    checkBox.setError(checkBoxErrorMessage);
  }

  private void showKeyboard(EditText editText) {
    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
  }
}
