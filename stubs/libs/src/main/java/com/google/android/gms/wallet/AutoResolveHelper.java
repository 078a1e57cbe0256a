// Stand-in for Google Pay's AutoResolveHelper (billing service; the library is not served). With no
// payment sheet to show, it hands the task's outcome straight to the activity's onActivityResult.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
  public static final int RESULT_ERROR = 1;
  private static final String EXTRA_STATUS = "com.google.android.gms.wallet.AutoResolveHelper.status";

  private AutoResolveHelper() {}

  public static Status getStatusFromIntent(Intent data) {
    return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
  }

  public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    task.addOnCompleteListener(done -> {
      Intent data = new Intent();
      int resultCode;
      if (done.isSuccessful()) {
        resultCode = Activity.RESULT_OK;
        T result = done.getResult();
        if (result instanceof PaymentData) {
          // Only the token string of the PaymentData goes into the Intent, and
          // PaymentData.getFromIntent rebuilds the object from it. The library instead stores the
          // whole PaymentData object as an extra.
          data.putExtra(PaymentData.EXTRA_TOKEN, ((PaymentData) result).getPaymentMethodToken().getToken());
        }
      } else {
        Exception e = done.getException();
        Status status = e instanceof ApiException
            ? new Status(((ApiException) e).getStatusCode(), ((ApiException) e).getStatusMessage())
            : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e));
        resultCode = status.getStatusCode() == CommonStatusCodes.CANCELED ? Activity.RESULT_CANCELED : RESULT_ERROR;
        if (resultCode == RESULT_ERROR) {
          data.putExtra(EXTRA_STATUS, status);
        } else {
          data = null;
        }
      }
      deliver(activity, requestCode, resultCode, data);
    });
  }

  /**
   * Unlike the library, this stub calls onActivityResult at once by reflection inside the
   * completion listener. Unchecked exceptions it throws are rethrown as they are; checked ones are
   * wrapped in IllegalStateException.
   */
  private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
    try {
      Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
      m.setAccessible(true);
      m.invoke(activity, requestCode, resultCode, data);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      if (cause instanceof Error) throw (Error) cause;
      throw new IllegalStateException(cause);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
