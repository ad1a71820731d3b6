/*
 * Binds layouts and views by reflection. A TypeBinding annotation on the class names the layout to
 * inflate or set. Each field declared in that class with FieldBinding gets the view whose id it
 * names, and that view's tag becomes the binding's label. getViews is the entry point for
 * activities (set content, then bind), fragments (inflate, bind, return the view) and dialogs
 * (inflate, set content, bind). Failures it catches are logged or printed rather than rethrown.
 */
package com.lorravex.anxinb.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorravex.anxinb.MyFragment;

import java.lang.reflect.Field;

/**
 * 通过注解为Activity、Dialog、Fragment设置布局并绑定控件
 * 
 */
public class ViewUtil {
    /**
     * 根据Fragment类上的注解创建布局并绑定控件
     * 
     * @param fragment
     * @param inflate
     * @return
     */
    private static View createViewAndfindViewId(MyFragment fragment,
            LayoutInflater inflate) {
        // The layout id comes from the class's TypeBinding layout(). Without the annotation, or
        // if inflation throws, this returns null and binds nothing.
        View v = null;
        try {
            Class<?> cls = fragment.getClass();
            if (cls.isAnnotationPresent(TypeBinding.class)) {
                TypeBinding typeBinding = cls.getAnnotation(TypeBinding.class);
                int layout = typeBinding.layout();
                try {
                    // 使用样式初始化视图
                    v = inflate.inflate(layout, null);
                } catch (Exception e) {
                    // A failed inflation leaves v null, so the binding step below is skipped and
                    // the method returns null.
                    LogUtil.e(cls.getName(), "没有找到布局");
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        if (v != null)
            findViewById(fragment, v);
        return v;
    }

    /**
     * 为Activity绑定控件
     * 
     * @param activity
     */
    public static void findViewById(Activity activity) {
        // Call this after the content view is set, or findViewById finds nothing and the fields
        // keep their values. Only fields declared by the activity's own class are seen, not
        // inherited ones. Ids of 0 or below are skipped, and any existing tag on the view is
        // replaced by the label.
        try {
            Field[] fields = activity.getClass().getDeclaredFields();
            if (fields != null && fields.length != 0) {
                for (Field field : fields) {
                    if (field.isAnnotationPresent(FieldBinding.class)) {
                        FieldBinding binding = field.getAnnotation(FieldBinding.class);
                        int id = binding.id();
                        String label = binding.label();
                        if (id > 0) {
                            field.setAccessible(true);
                            View v = activity.findViewById(id);
                            if (v != null) {
                                v.setTag(label);
                                // A view whose type does not fit the field makes set throw
                                // IllegalArgumentException. That exception is caught outside the
                                // loop, so the remaining fields stay unbound.
                                field.set(activity, v);
                            }
                        }
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 为Dialog绑定控件
     * 
     * @param dialog
     * @param view
     */
    public static void findViewById(Dialog dialog, View view) {
        // Same binding rules as for activities, but views are looked up inside the given view, not
        // through the dialog itself.
        try {
            Field[] fields = dialog.getClass().getDeclaredFields();
            if (fields != null && fields.length != 0) {
                for (Field field : fields) {
                    if (field.isAnnotationPresent(FieldBinding.class)) {
                        FieldBinding binding = field.getAnnotation(FieldBinding.class);
                        int id = binding.id();
                        String label = binding.label();
                        if (id > 0) {
                            field.setAccessible(true);
                            View v = view.findViewById(id);
                            if (v != null) {
                                v.setTag(label);
                                field.set(dialog, v);
                            }
                        }
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 为Fragment绑定控件
     * 
     * @param fragment
     * @param view
     */
    public static void findViewById(MyFragment fragment, View view) {
        // Lookups go through the given view, which is the freshly inflated root when reached from
        // getViews. The fragment itself need not hold a view yet.
        try {
            Field[] fields = fragment.getClass().getDeclaredFields();
            if (fields != null && fields.length != 0) {
                for (Field field : fields) {
                    if (field.isAnnotationPresent(FieldBinding.class)) {
                        FieldBinding binding = field.getAnnotation(FieldBinding.class);
                        int id = binding.id();
                        String label = binding.label();
                        if (id > 0) {
                            field.setAccessible(true);
                            View v = view.findViewById(id);
                            if (v != null) {
                                v.setTag(label);
                                field.set(fragment, v);
                            }
                        }
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the class lacks TypeBinding or inflation fails, and the caller gets that
     * null back.
     */
    public static View getViews(MyFragment fragment, LayoutInflater inflate) {
        return createViewAndfindViewId(fragment, inflate);
    }

    /**
     * The dialog's inflater comes from ctx. If setContentView throws after inflation, v is already
     * set, so the fields are still bound to it.
     */
    private static void setContentView(Dialog dialog, Context ctx) {
        View v = null;
        // 渲染上下文对象
        LayoutInflater inflate = LayoutInflater.from(ctx);
        try {
            Class<?> cl = dialog.getClass();
            if (cl.isAnnotationPresent(TypeBinding.class)) {
                TypeBinding typeBinding = cl.getAnnotation(TypeBinding.class);
                int layout = typeBinding.layout();
                try {
                    // 使用样式初始化视图
                    v = inflate.inflate(layout, null);
                    dialog.setContentView(v);
                } catch (Exception e) {
                    LogUtil.e(cl.getName(), "没有找到布局");
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (v != null)
            findViewById(dialog, v);
    }

    /**
     * Sets the layout by id. Without TypeBinding nothing happens, and a failure is logged under
     * the class name.
     */
    public static void setContentView(Activity activity) {
        try {
            Class<?> cl = activity.getClass();
            if (cl.isAnnotationPresent(TypeBinding.class)) {
                TypeBinding typeBinding = cl.getAnnotation(TypeBinding.class);
                int layout = typeBinding.layout();
                try {
                    activity.setContentView(layout);
                } catch (Exception e) {
                    LogUtil.e(cl.getName(), "没有找到布局");
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void getViews(Activity activity) {
        // Content first: binding before setContentView would find no views.
        setContentView(activity);
        findViewById(activity);
    }

    public static void getViews(Dialog dialog, Activity act) {
        // The activity only serves as the inflater's context; the binding happens inside
        // setContentView.
        setContentView(dialog, act);
    }

}
