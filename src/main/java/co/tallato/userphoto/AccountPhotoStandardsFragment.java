/*
 * Shows the photo guidelines: a sample image and text in theme colours, and a button. The button
 * puts AccountPhotoUploadFragment into the same container and adds it to the back stack without a
 * name. The fragment is kept across configuration changes and injects its own ConfHelper in
 * onCreate.
 */
package co.tallato.userphoto;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseFragment;
import co.tallato.helpers.ConfHelper;

import javax.inject.Inject;

public class AccountPhotoStandardsFragment extends BaseFragment {

    @BindView(R.id.button)
    Button button;
    @BindView(co.tallato.flamingo.R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;

    @Inject
    ConfHelper confHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_photo_standards;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Injection runs in onCreate, which comes before onViewCreated reads confHelper.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sample image comes from the app's drawables, while the view id that shows it comes
        // from the flamingo R class.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.account_photo_sample));
        textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        button.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
        button.setBackgroundColor(confHelper.getBackgroundThemeAccentColor());
    }

    @OnClick(R.id.button)
    public void onClick() {
        AccountPhotoUploadFragment fragment = new AccountPhotoUploadFragment();
        // Pressing back on the upload screen returns here; pressing back again pops the
        // "Guidelines" entry and returns to the status screen.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).addToBackStack(null).commit();
    }
}
