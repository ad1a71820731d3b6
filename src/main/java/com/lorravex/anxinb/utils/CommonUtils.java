/*
 * Static helpers used across the app: loading guide images from assets, reaching the display,
 * window manager and layout inflater, testing strings for blankness, showing the camera-permission
 * dialog, and deleting files or folders recursively.
 */
package com.lorravex.anxinb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lorravex.anxinb.views.TipDialog;
import com.md.apic.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CommonUtils {
    /**
     * Reads "cars_guide/<image>.png" from assets, so "front" opens "cars_guide/front.png". On an
     * IOException the trace is printed and a BitmapDrawable around a null bitmap is still
     * returned.
     */
    public static Drawable loadGuideImage(Context context, String image) {
        Bitmap bitmap = null;
        try {
            AssetManager am = context.getAssets();
            InputStream isImage = am.open("cars_guide/" + image + ".png");
            bitmap = BitmapFactory.decodeStream(isImage);
            isImage.close();
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    @SuppressWarnings("deprecation")
    public static Display getDefaultDisplay(Activity act) {
        return act.getWindowManager().getDefaultDisplay();
    }



    /**
     * With a null root, the layout_ attributes of the inflated root are not turned into layout
     * params, so the parent that later receives the view decides them.
     */
    public static View inflateView(Context context, int layout) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layout, null, false);
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Null, "" and whitespace-only text such as "  " all count as blank.
     */
    public static boolean isBlank(String value) {
        return value == null || "".equals(value.trim());
    }
    
    public static void showCameraPermissionDialog(Activity activity){
        // Confirming opens the settings screen and finishes the activity through
        // FinishActivityListener; cancelling leaves the activity open.
        TipDialog tipDialog = new TipDialog(activity, activity.getResources().getString(R.string.app_name)+"相机不可用，请到设置页面打开拍照权限！","取消","确定");
        tipDialog.setOnTipClickListener(new FinishActivityListener(activity));
        tipDialog.show(); 
    }
    /**
     * A missing path is skipped; a folder is deleted with everything in it. The method gives no
     * result either way.
     */
    public static void deleteFile(String filePath){
        File file = new File(filePath);
        if (file.exists()) {
            // listFiles gives null for a plain file, which ends the recursion. Children are
            // removed first because a non-empty folder cannot be deleted.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child.getPath());
                }
            }
            file.delete();
        }
    }
}
