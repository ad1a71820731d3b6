/*
 * Gives every subclass its content view without overriding onCreateView, by handing the fragment
 * itself to ViewUtil.getViews, which reads the annotations.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravex.anxinb.utils.ViewUtil;

/**
 * Base fragment: the view comes from the class's @TypeBinding layout with its @FieldBinding
 * fields bound (ViewUtil), and mActivity holds the host activity from onAttach on.
 */
public class MyFragment extends Fragment {

    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null until onAttach runs, and also stays null when the context is not an
        // Activity, so subclasses should read it only after attach.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtil.getViews(this, inflater);
    }
}
