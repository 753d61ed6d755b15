/*
 * Binds a list of PoiInfo to poi_list_item rows showing name and address, reusing rows the list
 * hands back. Each bind sets a fresh click listener on the row. That listener reads the
 * PoiItemListener field at click time, so a listener set after the rows were built still gets
 * clicks.
 */
package com.talnelin.base.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.talnelin.base.R;

import java.util.List;

/**
 * POI 检索结果列表，每行显示名称和地址
 */
public class PoiListAdapter extends BaseAdapter {

    public interface PoiItemListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final Context context;
    /**
     * Kept as the reference passed in; a null list means zero rows.
     */
    private final List<PoiInfo> poiList;
    private PoiItemListener itemListener;

    public PoiListAdapter(Context context, List<PoiInfo> poiList) {
        this.context = context;
        this.poiList = poiList;
    }

    public void setItemListener(PoiItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getCount() {
        return poiList == null ? 0 : poiList.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // attachToRoot is false so the list view adds the row itself, while parent still provides
        // the layout params.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.poi_list_item, parent, false);
        }
        PoiInfo info = getItem(position);
        ((TextView) convertView.findViewById(R.id.poi_name)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.poi_address)).setText(info.address);
        // The click listener is replaced on every bind so a reused row reports its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position is passed as both position and id, matching getItemId. parent is
                // null when the container is not an AdapterView.
                itemListener.onItemClick(parent instanceof AdapterView ? (AdapterView<?>) parent : null, v, position, position);
            }
        });
        return convertView;
    }
}
