/*
 * Shadow for PdfProcessor. create must run first, because it fills the three fields that the count
 * and size methods return afterwards. Every page reports the same width and height, and the
 * page-lifecycle calls are empty, so bitmaps passed to renderPage are left untouched.
 */
package co.tallato.shared;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the pdfium engine behind PdfRenderer, which Robolectric lacks: reads the page count and the first media box, and draws nothing. */
@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class PdfShadow {
    private int pages;
    private int width;
    private int height;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // ISO-8859-1 maps each byte to one char, so binary streams in the file can be searched as
        // text without decoding errors.
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        // The lookahead skips /Type /Pages tree nodes so only page objects are counted. pages is
        // never reset, so a second create on one instance would add to it.
        for (Matcher m = Pattern.compile("/Type\\s*/Page\\b(?!s)").matcher(pdf); m.find(); ) pages++;
        // Captures the four numbers of the first /MediaBox; the last group stops at ']' so "[0 0
        // 72 100]" parses. That box gives width 72 and height 100.
        Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+([^\\s\\]]+)").matcher(pdf);
        // With no media box, width and height stay 0.
        if (box.find()) {
            width = (int) (Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1)));
            height = (int) (Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)));
        }
    }

    @Implementation protected int getNumPages() { return pages; }
    /**
     * The page index is ignored.
     */
    @Implementation protected int getPageWidth(int page) { return width; }
    @Implementation protected int getPageHeight(int page) { return height; }
    @Implementation protected void retainPage(int page) { }
    @Implementation protected void releasePage(int page) { }
    @Implementation protected void ensurePdfDestroyed() { }
    @Implementation protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forms) { }
}
