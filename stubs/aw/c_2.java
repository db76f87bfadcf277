// Stand-in for the image-loading library: reads an image URL (file: too) off the main thread,
// decodes it and sets the bitmap on the view on the main thread.
package aw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class c_2 {
    private String url;

    private c_2() {
    }

    public static c_2 a(Context context) {
        return new c_2();
    }

    /** As a bitmap request. */
    public c_2 d() {
        return this;
    }

    public c_2 a(String url) {
        this.url = url;
        return this;
    }

    /** The stand-in applies no request options. */
    public c_2 a(bs.f_2 options) {
        return this;
    }

    public void a(final ImageView view) {
        final String source = url;
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.e("c_2", "cannot load " + source, e);
            }
        }).start();
    }
}
