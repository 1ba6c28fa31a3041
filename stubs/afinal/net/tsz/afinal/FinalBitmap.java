// Stand-in for afinal's FinalBitmap (no registry serves afinal): loads a picture from a URL or a
// file path off the UI thread and shows it in an ImageView.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class FinalBitmap {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored and no memory or disk cache is kept, so every display call loads the
     * picture again; afinal's FinalBitmap keeps such caches, set up from the context.
     */
    private FinalBitmap(Context context) {
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public void display(ImageView view, String url) {
        display(view, url, false);
    }

    /** With circle true the picture is cut to a circle, as avatars are shown. */
    public void display(final ImageView view, final String url, final boolean circle) {
        if (url == null || url.length() == 0) {
            return;
        }
        view.setTag(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                try {
                    if (url.contains("://")) {
                        InputStream in = new URL(url).openStream();
                        loaded = BitmapFactory.decodeStream(in);
                        in.close();
                    } else {
                        loaded = BitmapFactory.decodeFile(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loaded == null) {
                    return;
                }
                final Bitmap bitmap = circle ? toCircle(loaded) : loaded;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap toCircle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
