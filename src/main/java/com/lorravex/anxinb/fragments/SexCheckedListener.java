/*
 * Reacts to a sex radio change on UserInfoFragment. It checks the matching button and shows the
 * matching hint through infoCallback, with an empty hint for unknown. It then saves the profile
 * through updateUserInfo when the credential type is the ID card and its number passes
 * IdCardValidator.
 */
package com.lorravex.anxinb.fragments;

import android.widget.RadioGroup;

import com.lorravex.anxinb.utils.IdCardValidator;
import com.md.apic.R;

class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final UserInfoFragment fragment;
    SexCheckedListener(UserInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int sexId) {
        switch (sexId) {
            case R.id.sexMan:
                fragment.maleRadio.setChecked(true);
                fragment.infoCallback.showHint("男");
                break;
            case R.id.sexWoman:
                fragment.femaleRadio.setChecked(true);
                fragment.infoCallback.showHint("女");
                break;
            case R.id.sexUnknown:
                fragment.unknownRadio.setChecked(true);
                fragment.infoCallback.showHint("");
                break;
            default:
                break;
        }

        // Runs for every id, including ones the switch above skips.
        if (fragment.getCredentialType().equals("身份证") && IdCardValidator.isValid(fragment.getIdCardNumber())) {
            //身份证号有效
            fragment.updateUserInfo();
        }
    }
}
