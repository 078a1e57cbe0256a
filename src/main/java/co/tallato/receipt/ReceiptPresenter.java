/*
 * Drives the receipt screen. extractReceiptData reads the Order from the launch Bundle and pushes
 * its payments and product items to the attached ReceiptView. processReorder posts that order
 * through BMNetwork and maps each callback outcome to a view method, and getSuccessMessageString
 * builds the confirmation text. Every view call is guarded by isViewAttached, so results that
 * arrive after the view detaches are dropped. ConfHelper and BMNetwork are injected in the
 * constructor.
 */
package co.tallato.receipt;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.Order;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReceiptPresenter extends MvpBasePresenter<ReceiptView> {

    @Inject
    ConfHelper confHelper;

    @Inject
    BMNetwork bmNetwork;

    ReceiptPresenter() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @NonNull
    Order extractReceiptData(@NonNull Bundle pBundle) {
        // A missing "Receipt" entry throws NullPointerException below. An order is returned even
        // when no view is attached, and in that case nothing is pushed to the view.
        Order purchasePlan = pBundle.getParcelable("Receipt");
        if (purchasePlan != null) {
            if (isViewAttached()) {
                if (!purchasePlan.getPayments().isEmpty()) {
                    getView().listPayments(purchasePlan.getPayments());
                }

               // Only items with a product are listed, which matches the items the pass adapter
               // binds.
               ArrayList<OrderItem> orderItems = new ArrayList<>();
                for (OrderItem item : purchasePlan.getOrderItems()) {
                    if (item.getProduct()!=null){
                        orderItems.add(item);
                    }
                }

                getView().listProducts(orderItems);
            }
        } else {
            throw new NullPointerException("Receipt cannot be null");
        }

        return purchasePlan;
    }

    void processReorder(@NonNull Order pOrder) {
        if (isViewAttached()) {
            // The loading indicator stays up until a callback hides it. Only the unexpected-error,
            // session-expired and default-error branches call hideLoading.
            getView().showLoading();
        }

        this.bmNetwork.postReorder(pOrder, new BaseNetworkRequestCallback() {

            @Override
            public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> list) {
                if (ReceiptPresenter.this.isViewAttached()) {
                    ReceiptPresenter.this.getView().showSuccessDialog();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithResponse(Object pResponse) {
                if (ReceiptPresenter.this.isViewAttached()) {
                    ReceiptPresenter.this.getView().showSuccessDialog();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (ReceiptPresenter.this.isViewAttached()) {
                    ReceiptPresenter.this.getView().hideLoading();
                    ReceiptPresenter.this.getView().showReorderDialog();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithError(BMError pBMError) {
                // The error code chooses the message. Codes other than the two below fall to the
                // default error, which shows the server's message.
                int errorCode = pBMError.getCode();
                switch (errorCode) {
                    // device reported lost or stolen
                    case 50011:
                        if (ReceiptPresenter.this.isViewAttached()) {
                            ReceiptPresenter.this.getView().showDeviceLostOrStolenError();
                        }
                        break;
                    // session expired
                    case 50020:
                        if (ReceiptPresenter.this.isViewAttached()) {
                            getView().hideLoading();
                            getView().showSessionExpiredError(pBMError.getMessage());
                        }
                        break;
                    default:
                        if (ReceiptPresenter.this.isViewAttached()) {
                            getView().hideLoading();
                            getView().showDefaultError(pBMError.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {
                if (ReceiptPresenter.this.isViewAttached()) {
                    ReceiptPresenter.this.getView().showDeviceTimeError();
                }
            }

            @Override
            public void onNetworkRequestSuccessfullyCompleted() {
                //NO OP
            }
        });
    }

    String getSuccessMessageString(Context pContext, Order pOrder) {
        StringBuilder dialogMessageStringBuilder = new StringBuilder();
        int orderItemsCount = pOrder.getOrderItemsCount();
        String amountString = this.confHelper.getConfigurationPurchaseOptionsCurrencySymbol(pOrder.getTotal());

        // Exactly one payment selects the single-card text, formatted with count, amount, card
        // type and last four digits. Any other count, including zero, selects the split-card text
        // with only count and amount. orderItemsCount picks the plural form and is also the first
        // format argument, so three items give the plural form formatted with 3.
        if (pOrder.getPayments().size() == 1) {
            dialogMessageStringBuilder.append(pContext.getResources().getQuantityString(R.plurals.purchase_subtext_splitcard,
                    orderItemsCount, orderItemsCount, amountString, pOrder.getPayments().get(0).getCardType(),
                    pOrder.getPayments().get(0).getCardLastFour()));
        } else {
            //Its a split card payment
            dialogMessageStringBuilder.append(pContext.getResources().getQuantityString(R.plurals.purchase_subtext_splitcards,
                    orderItemsCount, orderItemsCount, amountString));
        }

        return dialogMessageStringBuilder.toString();
    }
}
