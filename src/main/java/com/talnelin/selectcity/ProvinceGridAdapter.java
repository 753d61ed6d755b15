/*
 * Fills the province grid with one button per province and shows which one is selected. A province
 * whose mSelectFlag is set gets the selected background and white text; every other province gets
 * the look captured from the first freshly inflated button. Pressing an unselected province gives
 * it the selected look and posts it on the provinceName channel. SelectCityActivity's observer on
 * that channel then updates the city list and installs a new adapter.
 */
package com.talnelin.selectcity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.bean.ProvinceBean;

import java.util.List;

/**
 *  一个 GridView 的适配器: 可选省份.
 */
public class ProvinceGridAdapter extends ArrayAdapter<ProvinceBean> {

    private int itemLayoutId;

    /**
     * Captured once per adapter from the first inflated button; keeping the constant state lets
     * each recycled button get its own drawable instead of sharing one instance.
     */
    private Drawable.ConstantState defaultBackground;
    private ColorStateList defaultTextColors;

    public ProvinceGridAdapter(Context context, int itemId, List<ProvinceBean> items) {
        super(context, itemId, items);
        itemLayoutId = itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cityItemView = (LinearLayout) convertView;

        if (convertView == null) {
            cityItemView = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(itemLayoutId, null);
            // Only the first inflation captures the defaults; until then defaultTextColors is null
            // and the reset branch below is skipped.
            if (defaultTextColors == null) {
                Button freshButton = cityItemView.findViewById(R.id.tv_city);
                defaultTextColors = freshButton.getTextColors();
                Drawable freshBackground = freshButton.getBackground();
                defaultBackground = freshBackground != null ? freshBackground.getConstantState() : null;
            }
        }

        Button cityButton = cityItemView.findViewById(R.id.tv_city);
        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //BT_SELECTED_BG 背景选中色颜色 在全局
                ProvinceBean item = (ProvinceBean) v.getTag();
                if (item != null) {
                    // A province already flagged as selected ignores clicks, so pressing it again
                    // posts nothing.
                    if (!item.mSelectFlag) {
                        v.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.bt_selected_bg));
                        Button button = (Button) v;
                        button.setTextColor(v.getContext().getResources().getColor(R.color.white));
                        LiveDataBus.get().with("provinceName",ProvinceBean.class).postValue((ProvinceBean) v.getTag());
                    }
                }
            }
        });

        if (getItem(position) != null) {
            // Recycled views get the layout's default look back when not selected. After each
            // selection the activity installs a new adapter instead of reusing this one.
            if (getItem(position).mSelectFlag) {
                cityButton.setBackgroundDrawable(cityButton.getContext().getResources().getDrawable(R.drawable.bt_selected_bg));
                cityButton.setTextColor(cityButton.getContext().getResources().getColor(R.color.white));
            } else if (defaultTextColors != null) {
                // When the layout's button had no background, null is set, so a recycled button
                // still loses the selected drawable.
                cityButton.setBackgroundDrawable(defaultBackground != null
                        ? defaultBackground.newDrawable(cityButton.getContext().getResources()) : null);
                cityButton.setTextColor(defaultTextColors);
            }
            cityButton.setText(getItem(position).getName());
            cityButton.setTag(getItem(position));
        }

        return cityItemView;
    }
}
