package co.tallato.formly.adapter.viewholder;

import android.view.View;

/**
 * Describes a ViewHolder which may provide additional function for showing loading.
 */
public abstract class LoadingViewHolder extends FormlyViewHolder {
  public LoadingViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void showLoading();
  public abstract void hideLoading();
}
