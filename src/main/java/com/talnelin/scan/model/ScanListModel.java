/*
 * Builds the scan list for one tab from the local greenDAO database. getDataFromDb selects
 * ScanResultModel rows whose tab name matches the channel name given to the constructor and whose
 * job number matches the one saved in preferences. It wraps each row in a
 * PictureTitleViewViewModel and reports the list to BasePagingModel. refresh and loadNexPage only
 * set the inherited isRefresh flag before calling load, and getDataFromDb passes that flag on.
 */
package com.talnelin.scan.model;

import com.talnelin.database.DbHelper;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.reflect.TypeToken;
import com.talnelin.base.model.BasePagingModel;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ScanListModel<T> extends BasePagingModel<ArrayList<PictureTitleViewViewModel>> {


    private static final String PREF_KEY_NEWS_CHANNEL = "pref_key_scan_list";
    private String mChannelId = "";
    private String mChannelName = "";

    public ScanListModel(String channelId, String channelName) {
        mChannelId = channelId;
        mChannelName = channelName;
    }

    @Override
    protected String getCachedPreferenceKey() {
        // Gives one cache key per channel: channel id "7" gives "pref_key_scan_list7".
        return PREF_KEY_NEWS_CHANNEL + mChannelId;
    }

    @Override
    public void load() {

    }

    @Override
    protected Type getTClass() {
        // The anonymous TypeToken subclass keeps the element type, which erasure would strip from
        // a plain ArrayList class literal.
        return new TypeToken<ArrayList<PictureTitleViewViewModel>>() {
        }.getType();
    }

    public void getDataFromDb(String type) {
        QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
        // Both conditions must hold, so rows saved under another job number or tab stay hidden.
        queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(mChannelName), ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")));

        List<ScanResultModel> scanResultModels = queryBuilder.list();
        ArrayList<PictureTitleViewViewModel> data = new ArrayList<>();
        if (scanResultModels != null && scanResultModels.size() > 0) {
            for (ScanResultModel scanResultModel : scanResultModels) {
                data.add(new PictureTitleViewViewModel(scanResultModel));
            }
        }

        // With no matching rows the empty list is still reported, with the emptiness flag in two
        // argument positions.
        boolean isDataEmpty = data.size() == 0;
        loadSuccess(data, isDataEmpty, isRefresh, isDataEmpty);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        load();
    }

    public void loadNexPage() {
        isRefresh = false;
        load();
    }
}
