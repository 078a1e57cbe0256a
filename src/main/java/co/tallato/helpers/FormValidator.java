/*
 * Checks one form field against rules from a Formly template: required, minimum and maximum
 * length, and a regex pattern. As a TextWatcher it stores the latest trimmed text in
 * afterTextChanged. validate() turns the failed checks into one error message on the
 * TextInputLayout, or clears the error, and isValid() runs the same checks without touching the
 * view. Until the first edit the text is null, which every check except the maximum-length one
 * treats as empty.
 */
package co.tallato.helpers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;

import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;

import java.util.regex.Pattern;

public class FormValidator implements TextWatcher {

    /**
     * These rule values are copied once from the template options at construction, and a null
     * value means that rule is skipped.
     */
    @Nullable
    private final Boolean required;

    @Nullable
    private final Integer maxLength;

    @Nullable
    private final Integer minLength;

    @Nullable
    private final String pattern;

    /**
     * Set only by afterTextChanged, and null before the first edit.
     */
    private String text;

    private TextInputLayout textInputLayout;

    private CheckBox checkBox;

    private final Formly formly;

    public FormValidator(Formly formly, @NonNull TextInputLayout textInputLayout, CheckBox checkBox) {
        this.required = formly.getTemplateOptions().getRequired();
        this.maxLength = formly.getTemplateOptions().getMaxlength();
        this.minLength = formly.getTemplateOptions().getMinlength();
        this.pattern = formly.getTemplateOptions().getPattern();
        this.formly = formly;
        this.textInputLayout = textInputLayout;
        this.checkBox = checkBox;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty Method
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means outer spaces never count toward length, so "  ab " is checked as "ab"
        // with a length of 2.
        text = s.toString().trim();
    }

    public boolean isTextValid() {
        // An empty or null pattern disables this check. Otherwise empty text fails, and the whole
        // trimmed text must match, because matches() anchors both ends. The pattern is recompiled
        // on each call.
        if (TextUtils.isEmpty(pattern))
            return true;
        else
            return !TextUtils.isEmpty(text) && Pattern.compile(pattern).matcher(text).matches();
    }

    private boolean isRequiredEmpty() {
        return required != null && required && TextUtils.isEmpty(text);
    }

    private boolean isLessThanMinLength() {
        // Empty text fails any set minimum even when the field is not required, so minLength 3
        // with "" returns true here.
        return minLength != null && (TextUtils.isEmpty(text) || text.length() < minLength);
    }

    private boolean isGreaterThanMaxLength() {
        // Null text passes this check, unlike the minimum check above.
        return maxLength != null && text != null && text.length() > maxLength;
    }

    public void validate() {
        StringBuilder stringBuilder = new StringBuilder();
        Context context = textInputLayout.getContext();
        // Each failing check appends its message in the order invalid, required, max, min, so
        // several can fire together. Empty required text with both a pattern and a minLength
        // produces three messages.
        if (!isTextValid()) {
            stringBuilder.append(context.getString(R.string.validation_invalid
                    , formly.getTemplateOptions().getLabel()));
        }
        if (isRequiredEmpty()) {
            stringBuilder.append(context.getString(R.string.validation_required
                    , formly.getTemplateOptions().getLabel()));
        }
        if (isGreaterThanMaxLength()) {
            stringBuilder.append(context.getString(R.string.validation_max_length
                    , maxLength, formly.getTemplateOptions().getLabel()));
        }
        if (isLessThanMinLength()) {
            stringBuilder.append(context.getString(R.string.validation_min_length
                    , minLength, formly.getTemplateOptions().getLabel()));
        }


        // If nothing was appended, any earlier error is switched off; otherwise the joined
        // messages replace it.
        if (!TextUtils.isEmpty(stringBuilder)) {
            textInputLayout.setError(stringBuilder.toString().trim());
        } else {
            textInputLayout.setErrorEnabled(false);
        }
    }

    public boolean isValid() {
        // Each of the same four checks that validate() uses can only force the result to false,
        // never back to true.
        boolean isValid = isTextValid();
        isValid = isRequiredEmpty() ? false : isValid;
        isValid = isGreaterThanMaxLength() ? false : isValid;
        isValid = isLessThanMinLength() ? false : isValid;

        return isValid;
    }
}
