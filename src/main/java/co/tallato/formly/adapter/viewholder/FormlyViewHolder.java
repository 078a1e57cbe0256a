/*
 * Base RecyclerView holder for one form field; bindFormly records the model, then calls the
 * subclass's onBind with it and the whole field list.
 */
package co.tallato.formly.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import co.tallato.domain.model.authentication.Formly;

import java.util.List;

public abstract class FormlyViewHolder extends RecyclerView.ViewHolder {
  protected Formly formly;

  public FormlyViewHolder(View itemView) {
    super(itemView);
    // Binding here means subclass view fields are already set before any subclass constructor body
    // runs.
    ButterKnife.bind(this, itemView);
  }

  public void bindFormly(@NonNull Formly formly, List<Formly> allFormlies) {
    this.formly = formly;
    this.onBind(formly, allFormlies);
  }

  @Nullable
  Formly getFormly() {
    return this.formly;
  }

  protected abstract void onBind(Formly formly, List<Formly> allFormlies);
}
