package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF view library's PDFView (not the real library): it opens the named asset or
 * file, counts its pages and reports the count to the load listener; it draws nothing. A missing
 * document is logged as an error and leaves the page count at 0 without calling the listener.
 */
public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Configures loading of an asset. */
    public Configurator a(String assetName) {
        return new Configurator(assetName, null);
    }

    /** Configures loading of a file. */
    public Configurator a(File file) {
        return new Configurator(null, file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Load options; the display flags are accepted and not used by this stand-in. */
    public class Configurator {
        private final String assetName;
        private final File file;
        private OnLoadCompleteListener listener;

        Configurator(String assetName, File file) {
            this.assetName = assetName;
            this.file = file;
        }

        public Configurator b(boolean flag) {
            return this;
        }

        public Configurator a(boolean flag) {
            return this;
        }

        public Configurator a(OnLoadCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        /** Loads the document now. */
        public void a() {
            pageCount = 0;
            try (InputStream in = file != null ? new FileInputStream(file)
                    : getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                Matcher m = PAGE.matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
                int count = 0;
                while (m.find()) {
                    count++;
                }
                pageCount = count;
            } catch (IOException e) {
                Log.e("PDFView", "cannot open " + (file != null ? file : assetName), e);
                return;
            }
            if (listener != null) {
                listener.loadComplete(pageCount);
            }
        }
    }
}
