/*
 * Builds a RowViewHolder of pass rows from organisation configuration read through the injected
 * ConfHelper. createPassViewHolderConfigs goes through the configuration entries in list order,
 * adds a double-item, single-item and origin-destination row for each of those types an entry
 * defines, and then optionally a checkmark row. createFareMediumHolderConfigs starts with a QR
 * image row and then adds double-item and single-item rows from the fare medium configuration.
 */
package co.tallato.use_tickets.passview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.model.config.RowType;

import java.util.List;

import javax.inject.Inject;

public class PassViewFactory {

    @Inject
    ConfHelper confHelper;

    private final Context context;

    public PassViewFactory(@NonNull Context context) {
        // The application context is stored instead of the context passed in, so the factory does
        // not keep a reference to a shorter-lived context.
        this.context = context.getApplicationContext();
        // Injection runs in the constructor, so confHelper is set before either create method can
        // be called.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @NonNull
    public RowViewHolder createPassViewHolderConfigs(@NonNull ViewGroup parent,
                                                     boolean showCheckmark) {
        final List<PassViewRowConfiguration> passViewRowConfigs = confHelper.getOrganizationPassRowConfigs();
        final RowViewHolder rowViewHolders = new RowViewHolder(parent);

        // One entry may define several row types, and they are added in the fixed order double,
        // single, origin-destination. For example, an entry with single and double types yields
        // its double row first. Null entries are skipped.
        for (PassViewRowConfiguration passViewRowConfig : passViewRowConfigs) {
           if (passViewRowConfig != null && passViewRowConfig.getDoubleItemRowType() != null) {
              rowViewHolders.addDoubleItemRow(passViewRowConfig.getDoubleItemRowType());
           }
           if (passViewRowConfig != null && passViewRowConfig.getSingleItemRowType() != null) {
                rowViewHolders.addSingleItemRow(passViewRowConfig.getSingleItemRowType());
           }
            if (passViewRowConfig != null && passViewRowConfig.getOriginDestinationItemRowType() != null) {
                rowViewHolders.addOriginDestinationItemRow(passViewRowConfig.getOriginDestinationItemRowType());
            }
        }

        // The checkmark row always goes last, after every configured row.
        if (showCheckmark) {
            rowViewHolders.addCheckmarkRow();
        }

        return rowViewHolders;
    }

    @NonNull
    public RowViewHolder createFareMediumHolderConfigs(@NonNull ViewGroup parent) {
        final List<PassViewRowConfiguration> fareMediumConfigs = confHelper.getOrganizationFareMediumConfigs();
        final RowViewHolder rowViewHolders = new RowViewHolder(parent);

//        Add the QR Code
        RowType qrCodeRow = new RowType();
        // Only the item is set, to IMAGE, which is the value ImageViewRowHolder.bindFareMedium
        // matches before rendering the QR code.
        qrCodeRow.setItem("IMAGE");
        rowViewHolders.addImageRowType(qrCodeRow);

        // Origin-destination types are not read from fare medium configuration. Only double and
        // single rows are added, after the QR row.
        for (PassViewRowConfiguration fareMediumConfig : fareMediumConfigs) {
            if (fareMediumConfig != null && fareMediumConfig.getDoubleItemRowType() != null) {
               rowViewHolders.addDoubleItemRow(fareMediumConfig.getDoubleItemRowType());
            }
            if (fareMediumConfig != null && fareMediumConfig.getSingleItemRowType() != null) {
              rowViewHolders.addSingleItemRow(fareMediumConfig.getSingleItemRowType());
            }
        }
        return rowViewHolders;
    }
}
