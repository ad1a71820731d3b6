/*
 * Filters ChooseBankActivity's bank list by a search key in the background, sorts the result with
 * the activity's sortHelper and passes it to the bank adapter when done.
 */
package com.lorravex.anxinb.activities;

import android.text.TextUtils;

import com.lorravex.anxinb.data.BackgroundTask;
import com.lorravex.anxinb.models.BankSortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class BankFilterTask extends BackgroundTask<String, Void, List<BankSortModel>> {
    final ChooseBankActivity activity;

    BankFilterTask(ChooseBankActivity a) { activity = a; }

    // 按搜索词过滤
    @Override
    protected List<BankSortModel> runInBackground(String... params) {
        List<BankSortModel> filteredData = new ArrayList<>();

        // 搜索词为空时，不进行过滤
        if (TextUtils.isEmpty(params[0])) {
            // With no key, the activity's own banks list is sorted in place and returned, not a
            // copy.
            filteredData = activity.banks;
        } else {
            // Only the key is lowercased; the bank name and the spelling from dataHelper are
            // compared exactly as returned, so a name stored in upper case does not match a
            // lowercased key by the name test.
            CharSequence key = params[0].toLowerCase();
            filteredData.clear();
            String bankName;

            for (BankSortModel bank : activity.banks) {
                bankName = bank.getBankName();

                // 名称直接匹配，或转换后的名称以搜索词开头
                if (bankName.indexOf(key.toString()) != -1 ||
                        activity.dataHelper.getSpelling(bankName).
                                startsWith(key.toString())) {
                    filteredData.add(bank);
                }
            }
        }

        // 排序
        Collections.sort(filteredData, activity.sortHelper);
        return filteredData;
    }

    @Override
    protected void onFinished(List<BankSortModel> result) {
        activity.bankAdapter.updateBanks(result);// 更新列表
    }
}
