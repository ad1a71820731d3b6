/*
 * Decodes camera bytes or saved files into bitmaps, shrinking them by a power-of-two sample size
 * unless full size is asked for. The result is either saved as a watermarked JPEG or shown with
 * rounded corners in an ImageView. All paths share sampleSize and targetSize for scaling, rotate
 * for orientation, and setRounded for display. Nothing is cached: each call decodes again, on the
 * calling thread.
 */
package com.lorravex.anxinb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Photo helper for the camera screens. Three actions, each also under a second name:
 * <ul>
 * <li>saveBytes = loadPicture(ctx, rotation, bytes, path, fullSize, place, time): writes a captured
 * JPEG to path, turned by rotation degrees, with place and time written in its lower left corner</li>
 * <li>showBytes = loadPicture(ctx, rotation, bytes, imageView, fullSize, radius): shows captured bytes
 * in an ImageView with rounded corners</li>
 * <li>display = loadImage = loadPicture(ctx, imageView, path, radius): shows a saved photo file</li>
 * </ul>
 * fullSize false decodes at about the size of a thumbnail instead of the full camera size.
 */
public class PhotoLoader {

    private static final String TAG = "PhotoLoader";
    /** Longest side of a decoded thumbnail when the view has no fixed size. */
    private static final int THUMB_SIZE = 240;

    // ---- save captured bytes ----

    public static void saveBytes(Context context, int rotation, byte[] data, String path,
                                 boolean fullSize, String place, String time) {
        // With fullSize false, the longest side is capped near THUMB_SIZE, so the saved file is a
        // small image instead of the camera resolution.
        Bitmap bitmap = decodeBytes(data, fullSize ? 0 : THUMB_SIZE);
        // Empty or undecodable data leaves path untouched, and nothing is written.
        if (bitmap == null) {
            LogUtil.error(TAG, "图片解析失败: " + path);
            return;
        }
        bitmap = rotate(bitmap, rotation);
        // A Canvas can only draw on a mutable bitmap, and decoded or unrotated bitmaps are
        // immutable, so such a bitmap is copied first.
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // A null time becomes the current time in yyyy-MM-dd HH:mm:ss form, while a null place
        // only skips that line.
        drawWatermark(bitmap, place, time == null
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : time);
        File file = new File(path);
        File dir = file.getParentFile();
        // Missing parent folders are created. If that fails, the FileOutputStream below throws,
        // and the error is only logged.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Written as JPEG at quality 90 of 100, whatever extension path has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.error(TAG, "图片保存失败: " + e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void loadPicture(Context context, int rotation, byte[] data, String path,
                                   boolean fullSize, String place, String time) {
        saveBytes(context, rotation, data, path, fullSize, place, time);
    }

    // ---- show captured bytes ----

    public static void showBytes(Context context, int rotation, byte[] data, ImageView imageView,
                                 boolean fullSize, float radius) {
        // Here the thumbnail is sized to the view's fixed layout width or height, when the view
        // has one, instead of always to THUMB_SIZE.
        Bitmap bitmap = decodeBytes(data, fullSize ? 0 : targetSize(imageView));
        if (bitmap == null) {
            return;
        }
        setRounded(context, imageView, rotate(bitmap, rotation), radius);
    }

    public static void loadPicture(Context context, int rotation, byte[] data, ImageView imageView,
                                   boolean fullSize, float radius) {
        showBytes(context, rotation, data, imageView, fullSize, radius);
    }

    // ---- show a saved file ----

    public static void display(Context context, ImageView imageView, String path, float radius) {
        // A missing file clears the view instead of leaving the previous image in it.
        if (path == null || !new File(path).exists()) {
            imageView.setImageDrawable(null);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels, so the sample size is
        // chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, targetSize(imageView));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            imageView.setImageDrawable(null);
            return;
        }
        setRounded(context, imageView, bitmap, radius);
    }

    public static void loadImage(Context context, ImageView imageView, String path, float radius) {
        display(context, imageView, path, radius);
    }

    public static void loadPicture(Context context, ImageView imageView, String path, float radius) {
        display(context, imageView, path, radius);
    }

    // ---- helpers ----

    /**
     * @param maxSide 0 for the full size
     */
    private static Bitmap decodeBytes(byte[] data, int maxSide) {
        // Null or empty data gives null, which every caller treats as nothing to show or save.
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSide > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options, maxSide);
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Doubles the sample while half the longest side still reaches maxSide. Example: a 4000-pixel
     * side with maxSide 240 stops at 16, because 4000/32 = 125 is below 240. If the bounds could
     * not be read, the dimensions are -1, the loop never runs and the sample stays 1.
     */
    private static int sampleSize(BitmapFactory.Options bounds, int maxSide) {
        int sample = 1;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        while (longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        return sample;
    }

    private static int targetSize(ImageView imageView) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed pixel size counts; for
        // example, width 300 and height 200 give 300.
        if (lp != null && Math.max(lp.width, lp.height) > 0) {
            return Math.max(lp.width, lp.height);
        }
        return THUMB_SIZE;
    }

    private static Bitmap rotate(Bitmap bitmap, int rotation) {
        // Multiples of 360, including 0 and -360, return the same bitmap without copying.
        if (rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // For 90 or 270 degrees, the new bitmap has its width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static void drawWatermark(Bitmap bitmap, String place, String time) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // The text height is one thirtieth of the shorter side and at least 12 pixels; for
        // example, a 3000 by 4000 photo gets 100.
        float textSize = Math.max(12f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 30f);
        paint.setTextSize(textSize);
        float x = textSize / 2;
        // The baseline sits half a line above the bottom edge; time goes on the bottom line and
        // place 1.3 lines above it.
        float y = bitmap.getHeight() - textSize / 2;
        if (time != null) {
            canvas.drawText(time, x, y, paint);
            y -= textSize * 1.3f;
        }
        if (place != null) {
            canvas.drawText(place, x, y, paint);
        }
    }

    private static void setRounded(Context context, ImageView imageView, Bitmap bitmap, float radius) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCornerRadius(radius);
        imageView.setImageDrawable(drawable);
    }
}
