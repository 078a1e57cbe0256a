/*
 * Shows form fields that the validator's switch check accepts as a labelled switch row. The
 * delegate inflates the row, and the holder sets the switch text from the field's label on bind.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import butterknife.BindView;

import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.helpers.ConfHelper;

import java.util.List;

public class SwitchAdapterDelegate extends FormlyAdapterDelegate {

  private final FormlyDelegatesValidator formlyDelegatesValidator;

  public SwitchAdapterDelegate(@NonNull ConfHelper confHelper,
                               FormlyDelegatesValidator formlyDelegatesValidator) {
    super(confHelper);
    this.formlyDelegatesValidator = formlyDelegatesValidator;
  }

  @Override
  protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater layoutInflater,
                                                      ViewGroup parent) {
    return new SwitchViewHolder(layoutInflater.inflate(R.layout.formly_switch_item, parent, false));
  }

  @Override
  protected boolean isFormlyForType(Formly formly, int position, List<Formly> formlies) {
    // The decision rests on the field alone; the position and the list are not used.
    return formlyDelegatesValidator.swithcAdapterDelegate(formly);
  }

  /**
   * Being static, the holder keeps no reference to the delegate instance.
   */
  static class SwitchViewHolder extends FormlyViewHolder {

    @BindView(R.id.switch1)
    Switch someSwitch;

    SwitchViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    protected void onBind(Formly formly, List<Formly> formlies) {

      // Only the label is applied here; the checked state is whatever the view already holds, and
      // this class reports no change to it.
      someSwitch.setText(formly.getTemplateOptions().getLabel());

    }

  }

}
