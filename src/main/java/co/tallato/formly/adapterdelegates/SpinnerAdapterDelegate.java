/*
 * Renders form fields that the validator's spinner check accepts as a titled drop-down: the
 * delegate inflates the row layout and each holder fills that layout on bind. Binding turns the
 * field's option list into an adapter of option names. Each selection pushes a pair of the field
 * and the chosen option's id into the subject passed in at construction. Touching the spinner
 * switches the title to the accent color and adds an asterisk for required fields.
 */
package co.tallato.formly.adapterdelegates;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.domain.model.authentication.SelectOption;
import co.tallato.domain.model.authentication.TemplateOptions;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.helpers.ConfHelper;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Adapter delegate that renders a formly drop-down field as a titled Spinner.
 */
public class SpinnerAdapterDelegate extends FormlyAdapterDelegate {

  /**
   * Supplied by the caller and shared by every holder this delegate creates; it receives one pair
   * of field and option id for each selection event.
   */
  private final PublishSubject<Pair<Formly, String>> dropDownSelections;
  private final FormlyDelegatesValidator formlyDelegatesValidator;

  public SpinnerAdapterDelegate(@NonNull ConfHelper confHelper,
                                PublishSubject<Pair<Formly, String>> dropDownSelections,
                                FormlyDelegatesValidator formlyDelegatesValidator) {
    super(confHelper);
    this.dropDownSelections = dropDownSelections;
    this.formlyDelegatesValidator = formlyDelegatesValidator;
  }

  @Override
  protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater layoutInflater,
                                                      ViewGroup viewGroup) {
    return new SpinnerViewHolder(layoutInflater.inflate(R.layout.formly_filter_item, viewGroup, false));
  }

  @Override
  protected boolean isFormlyForType(Formly formly, int i, List<Formly> formlies) {
    // Only the field itself decides the match; the position and the list are ignored.
    return formlyDelegatesValidator.spinner(formly);
  }

  public class SpinnerViewHolder extends FormlyViewHolder {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.spinner)
    public Spinner spinner;

    SpinnerViewHolder(View itemView) {
      super(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBind(Formly formly, List<Formly> formlies) {

      TemplateOptions templateOptions = formly.getTemplateOptions();
      title.setText(templateOptions.getLabel());
      // An alpha of 122 out of 255 leaves the untouched title at about 48% opacity; the touch
      // listener later sets the full accent color.
      title.setTextColor(ColorUtils.setAlphaComponent(confHelper.getBackgroundThemePrimaryTextColor(), 122));

      // Without data or an option list, only the title is set, and no adapter or listeners are
      // attached here.
      if (formly.getData() != null && formly.getData().getAllOptions() != null) {

        // Names are gathered in option order, so adapter position n is option n of the list; the
        // selection listener relies on this to look up the id.
        List<SelectOption> options = new ArrayList<>();
        options.addAll(formly.getData().getAllOptions());
        List<String> allOptions = new ArrayList<>();

        for (SelectOption option : options) {
          allOptions.add(option.getName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(title.getContext(),
                R.layout.formly_spinner_item, allOptions);
        // The closed spinner uses one row layout and the open drop-down uses another.
        dataAdapter.setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

          @Override
          public void onItemSelected(AdapterView<?> parent,
                                     View view,
                                     int position,
                                     long id) {
            // Recolors the shown row before publishing, on a selection and on a cleared selection
            // alike.
            themeSelectedItem();
            // push the id of the selected option to the drop-down selections
            dropDownSelections
                    .onNext(Pair.create(formly, formly.getData().getAllOptions().get(position).getId()));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {

            themeSelectedItem();
          }
        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down
        // after the title is restyled.
        spinner.setOnTouchListener((view, motionEvent) -> {
          title.setTextColor(confHelper.getDataThemeAccentColor());
          title.setText(getFormattedLabel(templateOptions));
          return false;
        });

      }
    }

    private String getFormattedLabel(TemplateOptions templateOptions) {
      // A null required flag counts as not required; for example, the label "Zone" with required
      // set to true gives "Zone*".
      if (templateOptions.getRequired() != null && templateOptions.getRequired()) {
        return templateOptions.getLabel() + "*";
      }
      return templateOptions.getLabel();
    }

    private void themeSelectedItem() {
      // Only a selected row that is a TextView is recolored; a null row or any other kind of view
      // is left alone.
      if (spinner.getSelectedView() != null && spinner.getSelectedView() instanceof TextView) {

        ((TextView) spinner.getSelectedView())
                .setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
      }
    }
  }
}
