/*
 * Row holder that shows one selectable checkmark. It inflates its row layout, binds the checkmark
 * view, and tints the mark from the pass theme or the configured header color. Selection state
 * lives only in the checkmark view.
 */
package co.tallato.use_tickets.passview;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.flamingo.R;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Theme;
import co.tallato.widgets.CheckMarkView;

/**
 * {@link BaseItemRowHolder} implementation used for showing a selectable checkmark row.
 */
class CheckmarkItemRowHolder extends BaseItemRowHolder {

  @BindView(R.id.checkmark) CheckMarkView checkmark;

  CheckmarkItemRowHolder(@NonNull ViewGroup parent) {
    // The base constructor injects confHelper and stores rootView, so both are ready before the
    // view binding below.
    super(LayoutInflater.from(parent.getContext())
        .inflate(co.tallato.R.layout.checkmark_row_item_layout, parent, false));
    ButterKnife.bind(this, rootView);
  }

  @Override
  public void bindPass(@NonNull Pass pass, boolean highlighted) {
    if (pass.getTheme() != null) {
      Theme theme = pass.getTheme();
      // Color.parseColor throws IllegalArgumentException for a malformed theme color, and that is
      // not caught here.
      checkmark.setCheckmarkColor(Color.parseColor(theme.primaryTextColor));
    } else {
      // The highlighted flag is not used; only the color depends on the pass.
      checkmark.setCheckmarkColor(confHelper.getHeaderThemePrimaryTextColor());
    }
  }

  /**
   * Fare media get no checkmark styling; the method is kept empty to satisfy the base contract.
   */
  @Override
  public void bindFareMedium(FareMedium fareMedium) {

  }

  /**
   * The checkmark view is the only store of selection, so isSelected reads back what was last set
   * here.
   */
  public void setSelected(boolean selected) {
    checkmark.setSelected(selected);
  }

  public boolean isSelected() {
    return checkmark.isSelected();
  }
}
