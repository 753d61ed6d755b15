/*
 * Maps layout ids to the data-binding classes of this module and lists the mappers of the modules
 * it depends on. LAYOUT_IDS turns a resource id into a local index; getDataBinder checks the root
 * view's tag and creates ActivityJsbridgeBindingImpl for the activity_jsbridge layout. getLayoutId
 * and convertBrIdToString look up the tag-to-layout and id-to-name tables held in two nested
 * classes. collectDependencies returns five other mappers, so layouts from those modules are
 * resolved there.
 */
package com.talnelin.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.webview.databinding.ActivityJsbridgeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
     * therefore means unknown.
     */
    private static final int LAYOUT_ACTIVITYJSBRIDGE = 1;

    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(R.layout.activity_jsbridge, LAYOUT_ACTIVITYJSBRIDGE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_jsbridge maps to 1 and takes the switch; any other layout
        // id gives 0 and the method returns null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag names the layout variant, so a layout that was inflated without
            // a tag can't be bound and throws.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYJSBRIDGE: {
                    // Only this exact tag is accepted; a known layout id with any other tag throws
                    // instead of returning null.
                    if ("layout/activity_jsbridge_0".equals(tag)) {
                        return new ActivityJsbridgeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_jsbridge is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the layout lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Even for a known layout this overload only checks the tag and then returns null, so it
        // never yields a binding.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes only when a value was found, so a missing tag gives 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that isn't in the table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below; the list is built fresh on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.nalan.swipeitem.DataBinderMapperImpl());
        result.add(new com.talnelin.base.DataBinderMapperImpl());
        result.add(new com.talnelin.common.DataBinderMapperImpl());
        result.add(new com.talnelin.network.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Each index maps to the name of a bindable property; 0 is "_all". Getters read by id, so
         * names and indices must stay paired.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(63);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "canClickSearchFlag");
            sKeys.put(2, "rightBtnName");
            sKeys.put(3, "mCurrentTabName");
            sKeys.put(4, "pageTitle");
            sKeys.put(5, "rightContent");
            sKeys.put(6, "appointNum");
            sKeys.put(7, "btnClick");
            sKeys.put(8, "showDelBtn");
            sKeys.put(9, "showOrHideUploadBtn");
            sKeys.put(10, "showEditFlag");
            sKeys.put(11, "searchContent");
            sKeys.put(12, "openCabinetSuccessFlag");
            sKeys.put(13, "pictureTitleView");
            sKeys.put(14, "presenter");
            sKeys.put(15, "leftTitle");
            sKeys.put(16, "pictureUrl");
            sKeys.put(17, "searchClickFlag");
            sKeys.put(18, "selectAllFlag");
            sKeys.put(19, "errorNoteFlag");
            sKeys.put(20, "showBottomInfor");
            sKeys.put(21, "clickEvent");
            sKeys.put(22, "titleName");
            sKeys.put(23, "scrollFlag");
            sKeys.put(24, "viewModel");
            sKeys.put(25, "isfavorite");
            sKeys.put(26, "appointStr");
            sKeys.put(27, "deliveryName");
            sKeys.put(28, "etContent");
            sKeys.put(29, "nextStation");
            sKeys.put(30, "contentChanged");
            sKeys.put(31, "handleEvent");
            sKeys.put(32, "nextStaInfor");
            sKeys.put(33, "showSubListFlag");
            sKeys.put(34, "selectFlag");
            sKeys.put(35, "hideBottomBtnLayout");
            sKeys.put(36, "content");
            sKeys.put(37, "allThirdNumberForUser");
            sKeys.put(38, "selectRouteStr");
            sKeys.put(39, "spearManagerView");
            sKeys.put(40, "pageEntity");
            sKeys.put(41, "subCheck");
            sKeys.put(42, "cityName");
            sKeys.put(43, "startTime");
            sKeys.put(44, "MyClickHandler");
            sKeys.put(45, "carSignNum");
            sKeys.put(46, "showGeKou");
            sKeys.put(47, "signName");
            sKeys.put(48, "deliveryPageShowName");
            sKeys.put(49, "pageNum");
            sKeys.put(50, "contentColor");
            sKeys.put(51, "lineFrequency");
            sKeys.put(52, "changeContentColorFlag");
            sKeys.put(53, "showCitySelectFlag");
            sKeys.put(54, "mIsNextLineShowSynBtn");
            sKeys.put(55, "errorNumNote");
            sKeys.put(56, "endTime");
            sKeys.put(57, "ediDrawable");
            sKeys.put(58, "openCabinetNote");
            sKeys.put(59, "entity");
            sKeys.put(60, "deleverAera");
            sKeys.put(61, "preserter");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Holds the single tag that getLayoutId recognizes, the same tag getDataBinder checks.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_jsbridge_0", R.layout.activity_jsbridge);
        }
    }
}
