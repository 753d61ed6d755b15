/*
 * Fills a grid with one button per city in the history list. Pressing a button gives it the
 * selected background and white text, then posts its tagged city on the cityName bus channel.
 * SelectCityActivity's observer on that channel moves the city to the front of the saved history
 * and returns it as the activity result.
 */
package com.talnelin.selectcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.bean.BaseCityBean;

import java.util.List;

/**
 *  一个 GridView 的适配器: 历史选择过的城市.
 */
public class CityGridAdapter extends ArrayAdapter<BaseCityBean> {

    private int itemLayoutId;

    private Button selectedButton;

    public CityGridAdapter(Context context, int itemId, List<BaseCityBean> items) {
        super(context, itemId, items);
        itemLayoutId = itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is; only when it is null is a fresh item inflated
        // from the layout id given to the constructor.
        LinearLayout cityItemView = (LinearLayout) convertView;

        if (convertView == null) {
            cityItemView = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(itemLayoutId, null);
        }

        Button cityButton = cityItemView.findViewById(R.id.tv_city);
        // A new listener replaces the old one on every bind, and the city is read from the
        // button's tag at click time, so a recycled button posts the city it now shows.
        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //BT_SELECTED_BG 背景选中色颜色 在全局
                v.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.bt_selected_bg));
                Button button = (Button) v;
                button.setTextColor(v.getContext().getResources().getColor(R.color.white));
                selectedButton = button;
                LiveDataBus.get().with("cityName",BaseCityBean.class).postValue((BaseCityBean) v.getTag());
            }
        });

        if (getItem(position) != null) {
            cityButton.setText(getItem(position).getName());
            cityButton.setTag(getItem(position));
        }

        return cityItemView;
    }
}
