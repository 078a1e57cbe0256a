/*
 * Test helper that fills the security-question list as a user would. It sets every row's spinner
 * first, then types all the answers in a second pass. Each row is reached by scrolling the
 * RecyclerView to it, so rows off screen still get a view.
 */
package co.tallato.securityquestion;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import co.tallato.AppDriver;
import co.tallato.R;

import java.time.Duration;

/** A user's hands on the security-question rows: a finger on each spinner picks its first offered question, then the answers are typed. */
public final class Questions {
    private Questions() {
    }

    public static void answer(Activity a, String... answers) {
        for (int i = 0; i < answers.length; i++) {
            Spinner spinner = row(a, i).findViewById(R.id.spinner);
            long t = SystemClock.uptimeMillis();
            // A touch-down on the spinner precedes setSelection; index 1 skips the spinner's entry
            // at position 0.
            spinner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            spinner.setSelection(1);
            AppDriver.run(Duration.ofMillis(200));
        }
        // Answers are typed only after every spinner has been set.
        for (int i = 0; i < answers.length; i++) {
            EditText field = row(a, i).findViewById(R.id.editText);
            field.requestFocus();
            field.setText(answers[i]);
        }
    }

    public static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        AppDriver.run(Duration.ofMillis(100));
        View row = list.getLayoutManager().findViewByPosition(position);
        // The message carries the screen's description so a missing row can be diagnosed from the
        // failure alone.
        if (row == null) throw new AssertionError("no row " + position + " in\n" + AppDriver.describe(a));
        return row;
    }
}
