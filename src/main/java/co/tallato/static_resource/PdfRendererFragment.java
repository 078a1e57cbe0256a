/*
 * Keeps a PdfRenderer open only between onStart and onStop. onStart copies the asset to the cache
 * if needed, opens it and shows pageIndex; onStop closes the page, the renderer and the file.
 * pageIndex survives the stop, so returning to the fragment reopens at the same page. The Butter
 * Knife binding follows the view's lifecycle.
 */
package co.tallato.static_resource;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.tallato.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows a bundled PDF (an asset named by the FILENAME argument) one page at a time, with previous
 * and next buttons.
 */
public class PdfRendererFragment extends Fragment {

  private static final String FILENAME = "FILENAME";

  @BindView(R.id.image) ImageView imageView;
  @BindView(R.id.previous) Button buttonPrevious;
  @BindView(R.id.next) Button buttonNext;

  private Unbinder unbinder;
  private ParcelFileDescriptor fileDescriptor;
  private PdfRenderer pdfRenderer;
  private PdfRenderer.Page currentPage;
  /**
   * Index of the page shown, kept across stop and start; it starts at 0.
   */
  private int pageIndex;

  public static PdfRendererFragment newInstance(String fileName) {
    PdfRendererFragment fragment = new PdfRendererFragment();
    Bundle args = new Bundle();
    args.putString(FILENAME, fileName);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_pdf_renderer, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
  }

  @Override public void onStart() {
    super.onStart();
    try {
      openRenderer(getArguments().getString(FILENAME));
      showPage(pageIndex);
    } catch (Exception e) {
      Toast.makeText(getActivity(), "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onStop() {
    // Closed before super.onStop, so the renderer never outlives the started state.
    closeRenderer();
    super.onStop();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /** The asset is copied to the cache once, since the renderer needs a seekable file. */
  private void openRenderer(String fileName) throws IOException {
    File file = new File(getActivity().getCacheDir(), fileName);
    // A file already in the cache is reused as is.
    if (!file.exists()) {
      try (InputStream in = getActivity().getAssets().open(fileName); OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
      }
    }
    fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    pdfRenderer = new PdfRenderer(fileDescriptor);
  }

  private void closeRenderer() {
    try {
      // Order matters: PdfRenderer cannot close while a page is open, and the descriptor goes
      // last.
      if (currentPage != null) currentPage.close();
      if (pdfRenderer != null) pdfRenderer.close();
      if (fileDescriptor != null) fileDescriptor.close();
    } catch (IOException ignored) {
    }
    // The fields are cleared even after a failed close, so showPage sees no renderer until onStart
    // opens a new one.
    currentPage = null;
    pdfRenderer = null;
    fileDescriptor = null;
  }

  private void showPage(int index) {
    // Indexes past the last page are ignored. The previous button is disabled at index 0, so that
    // is the lower bound.
    if (pdfRenderer == null || pdfRenderer.getPageCount() <= index) return;
    // Only one page can be open at a time, so the previous one is closed first.
    if (currentPage != null) currentPage.close();
    currentPage = pdfRenderer.openPage(index);
    pageIndex = index;
    Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
    currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
    imageView.setImageBitmap(bitmap);
    buttonPrevious.setEnabled(index > 0);
    // With 3 pages at index 2, previous is enabled and next is not, since 3 < 3 fails.
    buttonNext.setEnabled(index + 1 < pdfRenderer.getPageCount());
  }

  @OnClick(R.id.previous)
  void onPreviousButtonClick() {
    showPage(pageIndex - 1);
  }

  @OnClick(R.id.next)
  void onNextButtonClick() {
    showPage(pageIndex + 1);
  }
}
