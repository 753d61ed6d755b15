/*
 * Backs a city ListView in which each row shows a city name, with a letter header shown only on
 * the first row of each sort-letter group. Rows are recycled through a holder kept in the view's
 * tag. Each name view carries its city as a tag, so a click posts that city to the "cityName"
 * channel of LiveDataBus. getView decides header visibility by upper-casing the row's sort letter
 * and checking whether the section scan finds this same row first.
 */
package com.talnelin.selectcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.bean.BaseCityBean;
import com.talnelin.common.bean.CityBean;

import java.util.List;

public class CityListAdapter extends BaseAdapter implements SectionIndexer {
    private List<CityBean> cityList = null;

    private Context context;

    public CityListAdapter(Context context, List<CityBean> cityList) {
        this.context = context;
        this.cityList = cityList;
    }

    /**
     * Replaces the backing list and redraws. The list must be non-null, because getCount reads its
     * size.
     */
    public void setCityList(List<CityBean> cityList){
        this.cityList = cityList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list is replaced.
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose upper-cased sort letter equals the section code,
        // returning -1 when none does. Each city needs a non-empty sort string, since charAt(0)
        // would throw.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cityList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort character as its char code with no case change; getView
        // upper-cases it before the lookup.
        return this.cityList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BaseCityBean mContent = this.cityList.get(position);
        CityViewHolder holder = null;
        if (convertView == null) {
            holder = new CityViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_select_city, null);
            holder.nameText = convertView.findViewById(R.id.tv_city_name);
            // The listener is attached once per inflated view and reads the tag only at click
            // time, so a recycled row posts whichever city getView last stored on it.
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveDataBus.get().with("cityName", BaseCityBean.class).postValue(v.getTag());
                }
            });

            convertView.setTag(holder);
            holder.categoryText = convertView.findViewById(R.id.tv_catagory);
        } else{
            holder = (CityViewHolder) convertView.getTag();
        }

        // For rows with sort letters A, A, B: position 0 finds 0 and shows "A", position 1 also
        // finds 0 and hides its header, and position 2 finds 2 and shows "B".
        int section = Character.toUpperCase(getSectionForPosition(position));

        //如果当前位置等于该分类首字母的Char的位置 ，则认为该位置为该分类的第一个位置  即显示类别 字母 如A
        if (position == getPositionForSection(section)) {
            holder.categoryText.setVisibility(View.VISIBLE);
            holder.categoryText.setText(mContent.getSortLetters());
        } else {// 否则隐藏
            holder.categoryText.setVisibility(View.GONE);
        }
        holder.nameText.setText(this.cityList.get(position).getName());
        holder.nameText.setTag(this.cityList.get(position));
        return convertView;
    }

    final static class CityViewHolder {
        TextView categoryText;
        TextView nameText;
    }

}
