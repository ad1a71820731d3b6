/*
 * Binds a list of Taget items for one product code, so every row gets the same layout and the same
 * labelled fields. getItemViewType maps proNo to its index in typeCodes. getView inflates the
 * layout for that index when no view is recycled and stores a TargetViewHolder in the view's tag.
 * It then looks up and fills the child views in the branch for that code.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravex.anxinb.models.Taget;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.LogUtil;
import com.md.apic.R;

public class TargetAdapter extends ListBaseAdapter<Taget> {

    /**
     * Product code that picks both the row layout and which fields are bound; it is set once in
     * the constructor and never changed afterwards.
     */
    private String proNo;

    /**
     * The index here is the view type. The layouts in getView's switch follow this same order (0,
     * 1, 2), so keep the two in step.
     */
    private final String[] typeCodes = {"010003", "080005", "080006"};

    public TargetAdapter(Context context, String proNo) {
        super(context);
        this.proNo = proNo;

        // An empty code is only logged, never rejected; getView inflates a layout only for the
        // three listed codes.
        if (TextUtils.isEmpty(proNo)) {
            LogUtil.e("proNo", "proNo == null");
        }

    }

    @Override
    public int getItemViewType(int position) {

        // The type depends on proNo alone, never on position, so every row in one adapter shares a
        // layout. The loop bound equals the array length.
        int count = getViewTypeCount();
        // Worked example: proNo "080005" fails at i=0 and matches at i=1, so every row gets type
        // 1.
        for (int i = 0; i < count; i++) {
            if (typeCodes[i].equals(proNo)) { return i; }
        }

        // An unlisted proNo falls back to the base adapter's type.
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Three types, one per code in typeCodes; the list recycles a view only into a row of the
        // same type.
        return typeCodes.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TargetViewHolder taHolder = null;

        if (convertView == null) {

            // Only a new view is inflated; for example, proNo "080006" gives type 2 and
            // shuipingxian_layout.
            switch (getItemViewType(position)) {
                case 0:
                    convertView = CommonUtils.inflateView(context, R.layout.qicaixian_layout);
                    break;
                case 1: // 延误险
                    convertView = CommonUtils.inflateView(context, R.layout.yanhangxian_layout);
                    break;
                case 2: // 手机碎屏险
                    convertView = CommonUtils.inflateView(context, R.layout.shuipingxian_layout);
                    break;
                default:
                    break;
            }

            // A new holder is made only for a freshly inflated view; the proNo branches below fill
            // its fields.
            taHolder = new TargetViewHolder(this);
            convertView.setTag(taHolder);
        } else {
            // A recycled row reuses the holder stored in its tag; the cast assumes every
            // convertView came from this adapter.
            taHolder = (TargetViewHolder) convertView.getTag();
        }

        // The row's Taget comes from the base adapter's item list.
        Taget target = items.get(position);

        // Child views are looked up again on every bind, chosen by proNo. proNo is fixed per
        // adapter, so a recycled view always has the matching layout.
        if ("010003".equals(proNo)) {
            taHolder.addressText = (TextView) convertView.findViewById(R.id.taget_addres);
            taHolder.numberPrefixText = (TextView) convertView.findViewById(R.id.number_prefix);
            taHolder.addressPrefixText = (TextView) convertView.findViewById(R.id.taget_addres_prefix);
            // Numbering is 1-based: position 0 shows "1.".
            taHolder.numberPrefixText.setText(position + 1 + ".");
            taHolder.addressPrefixText.setText("标的地址：");
            // Unlike the labelled lines below, this value is set directly, so a null shows as
            // empty rather than as the text "null".
            taHolder.addressText.setText(target.getTargetPlace());

            taHolder.nameText = (TextView) convertView.findViewById(R.id.taget_name);
            taHolder.namePrefixText = (TextView) convertView.findViewById(R.id.taget_name_prefix);
            taHolder.namePrefixText.setText("标的名称：");
            taHolder.nameText.setText(target.getTargetName());

            taHolder.moneyText = (TextView) convertView.findViewById(R.id.taget_je);
            // Values are joined to their label as strings with no number formatting, so a null
            // value shows as "null".
            taHolder.moneyText.setText("保险金额：" + target.getInsuredMoney());

            taHolder.rateText = (TextView) convertView.findViewById(R.id.taget_fl);
            // The rate is labelled per mille (‰) and shown as stored.
            taHolder.rateText.setText("费率（‰）：" + target.getInsuredRate());

            taHolder.premiumText = (TextView) convertView.findViewById(R.id.taget_bxf);
            taHolder.premiumText.setText("保险费：" + target.getInsuredPrm());
        } else if ("080005".equals(proNo)) {
            // 080005 and 080006 share the same field ids; only the label text differs between
            // them.
            taHolder.field1Text = (TextView) convertView.findViewById(R.id.cTgtTxtFld1);
            taHolder.field1PrefixText = (TextView) convertView.findViewById(R.id.cTgtTxtFld1_prefix);
            taHolder.numberTvPrefixText = (TextView) convertView.findViewById(R.id.number_tv_prefix);
            // Same 1-based numbering as the 010003 branch.
            taHolder.numberTvPrefixText.setText(position + 1 + ".");
            taHolder.field1PrefixText.setText("航班号：");
            taHolder.field1Text.setText(target.getcTgtTxtFld1());

            taHolder.field2Text = (TextView) convertView.findViewById(R.id.cTgtTxtFld2);
            taHolder.field2Text.setText("起飞城市：" + target.getcTgtTxtFld2());

            taHolder.field3Text = (TextView) convertView.findViewById(R.id.cTgtTxtFld3);
            taHolder.field3Text.setText("到达城市：" + target.getcTgtTxtFld3());

            taHolder.time1Text = (TextView) convertView.findViewById(R.id.tTgtTmFld1);
            taHolder.time1Text.setText("预计起飞时间：" + target.gettTgtTmFld1());

            taHolder.time2Text = (TextView) convertView.findViewById(R.id.tTgtTmFld2);
            taHolder.time2Text.setText("计划起飞时间：" + target.gettTgtTmFld2());

            taHolder.time3Text = (TextView) convertView.findViewById(R.id.tTgtTmFld3);
            taHolder.time3Text.setText("航班起飞日期：" + target.gettTgtTmFld3());
        } else if ("080006".equals(proNo)) {
            // Uses the same views as the 080005 branch but fills only three fields; the holder's
            // time fields are left unset for this code.
            taHolder.field1Text = (TextView) convertView.findViewById(R.id.cTgtTxtFld1);
            taHolder.field1PrefixText = (TextView) convertView.findViewById(R.id.cTgtTxtFld1_prefix);
            taHolder.numberTvPrefixText = (TextView) convertView.findViewById(R.id.number_tv_prefix);
            taHolder.numberTvPrefixText.setText(position + 1 + ".");
            taHolder.field1PrefixText.setText("订单号：");
            taHolder.field1Text.setText(target.getcTgtTxtFld1());

            taHolder.field2Text = (TextView) convertView.findViewById(R.id.cTgtTxtFld2);
            taHolder.field2Text.setText("手机型号：" + target.getcTgtTxtFld2());

            taHolder.field3Text = (TextView) convertView.findViewById(R.id.cTgtTxtFld3);
            taHolder.field3Text.setText("手机串号：" + target.getcTgtTxtFld3());
        }

        return convertView;
    }
}
