/*
 * Manages the pickup-code mode setting for the current job number. The constructor reads the job
 * number and builds the choice list by pairing each name in one string array with the code at the
 * same index of an int array. bindPageEntity then shows the saved title, or the first option's
 * title when none is saved. A click opens a single-choice picker; picking saves the code and title
 * under keys ending in the job number and updates the bound page entity.
 */
package com.talnelin.station.pickupcode;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.qqtheme.framework.picker.SinglePicker;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.pageentity.OptionBean;
import com.talnelin.station.R;
import com.talnelin.station.pageentity.StationSettingPageEntity;

import java.util.ArrayList;

public class PickupCodeController {

    private StationSettingPageEntity pageEntity;

    public String jobNumber;

    private ArrayList<OptionBean> options = new ArrayList<>();

    public PickupCodeController() {
        SPUtils.getStringValue("ROLE_TYPE");

        jobNumber = SPUtils.getStringValue("JOB_NUMBER");

        String[] nameArray = BaseApplication.getAppContext().getResources().getStringArray(R.array.country_station_pickup_code_type_name);
        int[] codeArray = BaseApplication.getAppContext().getResources().getIntArray(R.array.country_station_pickup_code_type_code);
        // The loop runs over the name array's length, so the code array needs at least as many
        // entries. For example, three names and two codes throw at index 2.
        for (int i = 0, length = nameArray.length; i < length; i++) {
            options.add(new OptionBean(nameArray[i], codeArray[i]));
        }
    }

    public void showDevelopingNote(View view) {
        ToastUtils.showToast(BaseApplication.getAppContext(), view.getContext().getResources().getString(R.string.developing_note));
    }

    public void bindPageEntity(StationSettingPageEntity pageEntity) {
        this.pageEntity = pageEntity;
        String title = SPUtils.getStringValue("STATION_COUNTRY_PICK_UP_CODE_TITLE" + jobNumber);
        // Needs at least one option, because an empty name array would make options.get(0) throw
        // here.
        pageEntity.setSetting(TextUtils.isEmpty(title) ? options.get(0).getTitle() : title);
    }

    public void onPickupCodeClick(View view) {
        showPickupCodeDialog(view);
    }

    public void showPickupCodeDialog(View view) {
        if (options != null && options.size() > 0) {
            // The view's context must be an Activity, since it is cast to one to build the picker.
            SinglePicker dialog = new SinglePicker<>(((Activity) view.getContext()), options);
            dialog.setCanceledOnTouchOutside(false);
            // The picker always opens on the first option, not on the saved mode.
            dialog.setSelectedIndex(0);
            dialog.setCycleDisable(true);
            dialog.setCancelTextColor(view.getContext().getResources().getColor(R.color.float_cancle_font_color));
            dialog.setTitleText("选择取件码模式");
            dialog.setSubmitTextColor(view.getContext().getResources().getColor(R.color.main_theme_color));
            dialog.setLineColor(view.getContext().getResources().getColor(R.color.main_theme_color));
            dialog.setTextColor(view.getContext().getResources().getColor(R.color.black));

            dialog.setOnItemPickListener(new SinglePicker.OnItemPickListener<OptionBean>() {
                @Override
                public void onItemPicked(int position, OptionBean item) {
                    // The code and the title are saved under separate keys, and bindPageEntity
                    // reads back only the title.
                    SPUtils.saveIntValue("STATION_COUNTRY_PICK_UP_CODE_MODEL" + jobNumber, item.getCode());
                    SPUtils.saveStringValue("STATION_COUNTRY_PICK_UP_CODE_TITLE" + jobNumber, item.getTitle());
                    // The null check covers a pick made before bindPageEntity; the choice is still
                    // saved, but the screen is not updated.
                    if (pageEntity != null) {
                        pageEntity.setSetting(item.getTitle());
                    }
                }
            });
            dialog.show();
        }
    }
}
