/*
 * Fragment that displays a drawable named by its arguments. newInstance stores the name in a
 * Bundle, onCreate reads it back, onViewCreated binds imageView, and onStart asks ConfHelper for
 * the drawable resource and lets Glide load it. Because loading sits in onStart, the image is
 * requested again each time the fragment starts.
 */
package co.tallato.static_resource;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

public class ImageRendererFragment extends Fragment {

  @BindView(R.id.photoView) ImageView imageView;

  @Inject ConfHelper confHelper;

  private static final String FILENAME = "FILENAME";

  private String fileName;

  public ImageRendererFragment() {
    // Injection runs in the constructor, so confHelper is also set on instances the system
    // recreates through this no-argument constructor.
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  public static ImageRendererFragment newInstance(String fileName) {
    ImageRendererFragment fragment = new ImageRendererFragment();
    Bundle args = new Bundle();
    // Arguments survive recreation, unlike the fileName field, so the name travels through the
    // Bundle.
    args.putString(FILENAME, fileName);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      fileName = getArguments().getString(FILENAME);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_image_renderer, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
  }

  @Override public void onStart() {
    super.onStart();

    // Any exception from the lookup or the load request is shown as a short toast with its message
    // instead of crashing the screen.
    try {
      showImage(fileName);
    } catch(Exception e) {
      Toast.makeText(getActivity(), "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /** Loads the drawable resource with the given name into the image view. */
  private void showImage(String name) {
    // Glide ties the request to the host activity's lifecycle; DiskCacheStrategy.ALL caches both
    // the source and the transformed image.
    Glide.with(getActivity())
        .load(confHelper.getDrawableRes(name))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView);
  }
}
