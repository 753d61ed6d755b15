/*
 * Maps the layout ids and root tags of three layouts to their binding classes. getDataBinder turns
 * a layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and builds the matching Impl. getLayoutId goes the other way, from tag to layout resource.
 * Unknown ids give null or 0, and collectDependencies names the base adapters mapper that data
 * binding also consults.
 */
package com.uuzuche.lib_zxing;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBindingImpl;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanOrcBindingImpl;
import com.uuzuche.lib_zxing.databinding.FragmentCameraListItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper for the scanning module: its two scan screens and the rows of the camera's scanned list.
 * Other layouts are left to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not one of these.
     */
    private static final int LAYOUT_ACTIVITYCUSTOMESCAN = 1;

    private static final int LAYOUT_ACTIVITYCUSTOMESCANORC = 2;

    private static final int LAYOUT_FRAGMENTCAMERALISTITEMVIEW = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<String, Integer>(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custome_scan, LAYOUT_ACTIVITYCUSTOMESCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custome_scan_orc, LAYOUT_ACTIVITYCUSTOMESCANORC);
        // The two maps are independent, so the interleaved order of puts does not matter.
        TAG_LOOKUP.put("layout/activity_custome_scan_0", R.layout.activity_custome_scan);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_list_item_view, LAYOUT_FRAGMENTCAMERALISTITEMVIEW);
        TAG_LOOKUP.put("layout/activity_custome_scan_orc_0", R.layout.activity_custome_scan_orc);
        TAG_LOOKUP.put("layout/fragment_camera_list_item_view_0", R.layout.fragment_camera_list_item_view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The activity_custome_scan layout id gives 1 and reaches the first case; any other id
        // gives 0 and ends in the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag throws rather than returning null, since the id did belong
            // to one of these layouts.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCUSTOMESCAN:
                    // The tag must match exactly; any other tag throws an IllegalArgumentException
                    // that shows the tag received.
                    if ("layout/activity_custome_scan_0".equals(tag)) {
                        return new ActivityCustomeScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_custome_scan is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCUSTOMESCANORC:
                    if ("layout/activity_custome_scan_orc_0".equals(tag)) {
                        return new ActivityCustomeScanOrcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_custome_scan_orc is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCAMERALISTITEMVIEW:
                    if ("layout/fragment_camera_list_item_view_0".equals(tag)) {
                        return new FragmentCameraListItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera_list_item_view is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * These layouts get no binding from several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        Integer layoutId = tag == null ? null : TAG_LOOKUP.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the _all id, inherited from the base BR, has a name here; every other id gives
        // null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Listing this mapper makes data binding also look up layouts from the base adapters
        // library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
