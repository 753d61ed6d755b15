/*
 * Base binding for the delivery-order information layout. It exposes the back, search and scan
 * images, the order list, the refresh layout, the search input and a note text view. It also holds
 * the bindable title model, page entity, presenter and activity that an implementation applies
 * through the abstract setters.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity;
import com.talnelin.scan.activity.nocar.DeliveryOrderInforPageEntity;

public abstract class ActivityDeliveryOrderInforBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final ImageView scanImage;

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView tvNocarInforNote;

    /**
     * This field and the three bindable fields below are written by the implementation's setters
     * and read when bindings execute.
     */
    @Bindable
    protected CommonTitleModel mTitleModel;

    @Bindable
    protected DeliveryOrderInforPageEntity mPageEntity;

    @Bindable
    protected ClickHelper mPresenter;

    @Bindable
    protected DeliveryOrderInforActivity mActivity;

    /**
     * Of the eleven views passed in, seven are kept as fields. The view passed as imageView10 is
     * exposed as searchImage.
     */
    protected ActivityDeliveryOrderInforBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backImage, ImageView imageView10, ImageView imageView7,
        ImageView scanImage, RecyclerView orderList, LinearLayout searchLl,
        LinearLayout searchLl1, SmartRefreshLayout refreshLayout, EditText searchInput,
        LinearLayout titleLl, TextView tvNocarInforNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.searchImage = imageView10;
        this.scanImage = scanImage;
        this.orderList = orderList;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
        this.tvNocarInforNote = tvNocarInforNote;
    }

    /**
     * Implementations store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setPageEntity(@Nullable DeliveryOrderInforPageEntity pageEntity);

    public abstract void setPresenter(@Nullable ClickHelper presenter);

    /**
     * Implementations store the activity for use when bindings execute.
     */
    public abstract void setActivity(@Nullable DeliveryOrderInforActivity activity);

}
