/*
 * Lists banks and shows a letter header only above the first bank of each initial-letter group. A
 * section is the char code of a bank's first sort letter. getView asks which position first
 * carries that section and shows the header only on that row. Groups read as groups only when the
 * list is ordered by sort letter, since a header appears only at the first row with its letter.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorravex.anxinb.models.BankSortModel;
import com.md.apic.R;

import java.util.List;

/**
 * 标题头部根据首字母进行分类
 *
 */
public class BankListAdapter extends BaseAdapter implements SectionIndexer {

    private List<BankSortModel> banks = null;
    private Context context;

    public BankListAdapter(Context context, List<BankSortModel> banks) {
        this.context = context;
        this.banks = banks;
    }

    /**
     * Swaps in the given list reference and triggers a redraw of the rows.
     */
    public void updateBanks(List<BankSortModel> banks) {
        this.banks = banks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.banks.size();
    }

    @Override
    public Object getItem(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top, so each call costs O(n). It compares the upper-cased first sort
        // letter with the section code and returns the first match, or -1 when none matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = banks.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first char as an int, e.g. "B" gives 66. An empty sort string throws
        // here.
        return banks.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BankViewHolder viewHolder;
        final BankSortModel bank = banks.get(position);

        if (view == null) {
            viewHolder = new BankViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_bank_info, null);
            viewHolder.titleText = (TextView) view.findViewById(R.id.title);
            viewHolder.catalogText = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (BankViewHolder) view.getTag();
        }

        // 根据position显示相应的section
        int section = getSectionForPosition(position);
        // With letters A, A, B: position 1 has section 65, whose first position is 0, so its
        // header is hidden. Position 2 is the first B, so it shows "B".
        if (position == getPositionForSection(section)) {
            viewHolder.catalogText.setVisibility(View.VISIBLE);
            viewHolder.catalogText.setText(bank.getSortLetters());
        } else {
            viewHolder.catalogText.setVisibility(View.GONE);
        }

        viewHolder.titleText.setText(this.banks.get(position).getBankName());

        return view;
    }
}
