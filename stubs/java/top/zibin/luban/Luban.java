// Stand-in for Luban (not the real library): compresses images into a target directory. An image is decoded
// with the largest power-of-two inSampleSize that keeps its long side at 1280 px or more, turned upright from its
// EXIF orientation and re-encoded as JPEG; files under the ignoreBy size (KB) or refused by the filter are copied
// unchanged.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MIN_LONG_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    static File compress(Builder b, File source) throws IOException {
        String path = source.getAbsolutePath();
        if (!source.isFile()) throw new IOException("image file does not exist: " + path);
        File dir = new File(b.context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        boolean needed = (b.predicate == null || b.predicate.apply(path)) && source.length() > b.ignoreKb * 1024L;
        int dot = path.lastIndexOf('.');
        String ext = needed ? ".jpg" : (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ext);
        // When the filter refuses a file, or the file is under the ignoreBy size, this stub copies
        // it into the cache directory and returns the copy. Luban returns a File for the original
        // path unchanged.
        if (!needed) {
            try (InputStream in = new FileInputStream(source); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            }
            return out;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + path);
        int longSide = Math.max(options.outWidth, options.outHeight), sample = 1;
        while (longSide / (sample * 2) >= MIN_LONG_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("cannot decode " + path);
        int degrees = rotation(path);
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (rotated != bitmap) bitmap.recycle();
            bitmap = rotated;
        }
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) throw new IOException("cannot encode " + path);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static class Builder {
        final Context context;
        int ignoreKb = 100;
        CompressionPredicate predicate;
        OnCompressListener listener;
        private final List<File> files = new ArrayList<>();

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Files not larger than this many KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            ignoreKb = sizeKb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a worker thread; the listener is called on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener l = listener;
            if (files.isEmpty() && l != null) {
                main.post(() -> l.onError(new NullPointerException("image file cannot be null")));
            }
            for (final File file : new ArrayList<>(files)) {
                if (l != null) main.post(l::onStart);
                new Thread(() -> {
                    try {
                        File result = compress(this, file);
                        if (l != null) main.post(() -> l.onSuccess(result));
                    } catch (Exception e) {
                        if (l != null) main.post(() -> l.onError(e));
                    }
                }, "luban").start();
            }
        }
    }
}
