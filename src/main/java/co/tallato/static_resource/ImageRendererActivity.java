/*
 * Screen that shows one named image: onCreate reads a title and a file name from the launching
 * intent, sets the title and places an ImageRendererFragment for that file into the layout's
 * container.
 */
package co.tallato.static_resource;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

public class ImageRendererActivity extends MasterActivity {

  public static final String EXTRA_TITLE    = "title";
  public static final String EXTRA_FILENAME = "filename";
  private String title;
  private String fileName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // When an extra is missing its field stays null, so the title or the fragment's file name is
    // null too.
    if(getIntent() != null) {
      title = getIntent().getStringExtra(EXTRA_TITLE);
      fileName = getIntent().getStringExtra(EXTRA_FILENAME);
    }

    setTitle(title);

    /* Add the Image Renderer Fragment to the container layout */
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.container, ImageRendererFragment.newInstance(fileName))
        .commit();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_image_renderer;
  }

  @Override protected boolean useHamburgerMenu() { return false; }
}
