/*
 * Fragment that lists progress entries given as a string array and sizes the list so every row
 * shows at once. newInstance stores the array in the arguments bundle, onCreate reads it back, and
 * onActivityCreated attaches a ProgressAdapter and then measures the rows. listView is used in
 * onActivityCreated, so the annotation binding must have filled it by then.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.adapters.ProgressAdapter;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_progress_info)
public class ProgressInfoFragment extends MyFragment {

    @FieldBinding(id = R.id.progress_listview, label = "listview")
    private ListView listView;
    /**
     * Null when the arguments held no array under the key; then no adapter is set.
     */
    private String[] progressItems;

    /**
     * 将ListView的高度设置为内部各项之和
     */
    public void fitListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int totalHeight = 0;
            // Each row is built fresh with no recycled view and measured with unspecified specs,
            // so rows whose height depends on the parent width may measure differently from how
            // they are drawn.
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit between rows, so n rows add n-1 divider heights; for example 3 rows of
            // 80px with a 2px divider give 240 + 4 = 244px.
            params.height = totalHeight
                    + (listView.getDividerHeight() * (listView.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing or empty array skips both the adapter and the height fit, which also keeps the
        // divider count from going negative.
        if (progressItems != null && progressItems.length > 0) {
            ProgressAdapter adapter = new ProgressAdapter(getActivity(),
                    progressItems);
            listView.setAdapter(adapter);
            // 将ListView的高度设置为内部各项之和
            fitListViewHeight(listView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here, so the fragment has to be created through
        // newInstance.
        progressItems = getArguments().getStringArray(
                "fragmentKeyProgressInfo");
    }

    public static ProgressInfoFragment newInstance(
            String[] progressItems) {
        final ProgressInfoFragment fragment = new ProgressInfoFragment();
        final Bundle args = new Bundle();
        args.putStringArray(
                "fragmentKeyProgressInfo", progressItems);
        fragment.setArguments(args);
        return fragment;
    }

}
