/*
 * Dialog click handler that holds a presenter reference but does nothing on any click, since
 * onClick is empty.
 */
package co.tallato.sdk;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final V3PresenterImpl presenter;
    DialogClickListener(V3PresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }

}
