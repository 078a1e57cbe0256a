/*
 * Base for fragments without a presenter. onCreateView inflates the layout that the subclass names
 * and binds its Butterknife fields. onDestroyView releases those bindings.
 */
package co.tallato.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plain fragment that inflates {@link #getLayoutRes()} and binds its Butterknife views.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // The Unbinder is kept so the fields can be cleared when the view goes, even though the
        // fragment itself may live on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips the unbind when no view was bound, and clearing the field stops the
        // same bindings from being unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
