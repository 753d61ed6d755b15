/*
 * Shows the express companies linked to the logged-in account. initViews sets up the RecyclerView,
 * adapter, LoadSir state views and title. It also fetches the login Activity through a CC
 * component call and then requests the list. getExpressList queries CommonApi with the stored job
 * number and maps the result to rows, keeping only companies that have a logo. Empty or failed
 * results show the empty view, and code 4003 opens the token-expired dialog. The retry button
 * simply repeats the same request.
 */
package com.talnelin.usercenter.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.adatper.ExpressListAdapter;
import com.talnelin.usercenter.bindingmodel.ExpressListItemModel;
import com.talnelin.usercenter.databinding.ActivityExpressBinding;
import com.talnelin.usercenter.viewmodel.ExpressListViewModel;

import java.util.ArrayList;
import java.util.Map;

public class ExpressActivity extends MvvmActivity<ActivityExpressBinding,ExpressListViewModel> implements ExpressListViewModel.IExpressListView{
    private CommonTitleModel uEntity;
    private Activity mActivity;
    private ExpressListAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    public int getVariableId() {
        return 0;
    }


    @Override
    protected ExpressListViewModel createViewModel() {
        return new ExpressListViewModel();
    }

    @Override
    protected void onRetryBtnClick() {
        getExpressList();
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.listview.setHasFixedSize(true);
        binding.listview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExpressListAdapter();
        binding.listview.setAdapter(mAdapter);
        // LoadSir wraps the list, so showContent and showEmptyView swap the state of this area
        // only.
        setLoadSir(binding.listview);

        uEntity = new CommonTitleModel("快递公司关联","",false);
        // Asks the Login component for its login Activity; a null result or map leaves mActivity
        // null, which reLoginForOverTimeToken needs to be set.
        CCResult ccResult = CC.obtainBuilder("Login")
                .setActionName("getLoginActivity")
                .build()
                .call();
        Map<String,Object> map = ccResult==null?null:ccResult.getDataMap();
        if (map!=null){
            mActivity = (Activity) map.get("Activity");
        }
        // The title and click handler are bound before the request, so the header shows while the
        // list loads.
        setViewDataBinding();
        //获取快递公司列表
        getExpressList();

    }

    private void getExpressList() {
        // The job number is read from preferences under the "JOB_NUMBER" key on every call,
        // including retries.
        CommonApi.getInstance().getExpressListFromUserCode(SPUtils.getStringValue("JOB_NUMBER"),
                "EMPTY","", new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Every error first switches to the empty view; code 4003 then opens the
                        // token dialog, and any other code shows its message as a toast.
                        showEmptyView();
                        if (throwable.code==4003){
                            showTokenExpiredDialog(throwable.message);
                        } else {
                            ToastUtils.showToast(ExpressActivity.this,throwable.message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<ArrayList<ExpressNameBean>> baseResponse) {
                        // Only 200 counts as success; showContent runs before filtering, so if
                        // every item is dropped the screen switches back to the empty view.
                        if (baseResponse.code==200){
                            if (baseResponse.data!=null&&baseResponse.data.size()>0){
                                showContent();
                                ArrayList<ExpressListItemModel> itemModels = new ArrayList<>();
                                for (ExpressNameBean item : baseResponse.data) {
                                    int tempId = ExpressUtils.getExpressLogo(item.expressCode);
                                    // -1 means ExpressUtils has no logo for that code; for
                                    // example, 3 companies with one unknown code give 2 rows, and
                                    // all unknown give an empty view.
                                    if(tempId==-1) continue;
                                    itemModels.add(new ExpressListItemModel(tempId, item.expressName));
                                }
                                if (itemModels.size()>0){
                                    mAdapter.setData(itemModels);
                                } else {
                                    showEmptyView();
                                }
                            } else {
                                showEmptyView();
                                ToastUtils.showToast(ExpressActivity.this,"未获取到该账号关联的快递公司！");
                                showEmptyView();
                            }
                        } else if (baseResponse.code==4003){
                            // A 4003 in the response body is handled like a 4003 from the error
                            // path.
                            showTokenExpiredDialog(baseResponse.message);
                        } else {
                            // Other codes only toast the message and leave the current view state
                            // unchanged.
                            ToastUtils.showToast(ExpressActivity.this,baseResponse.message);
                        }
                    }
                });
    }

    private void setViewDataBinding() {
        binding.setEntity(uEntity);
        binding.setMyClickHandler(new ClickHelper());
    }

    @Override
    public void onListItemChanged(ArrayList<ExpressListItemModel> bean) {
        // A null or empty list is ignored, so earlier rows stay visible.
        if(bean!=null&&bean.size()>0){
            mAdapter.setData(bean);
        }
    }

    private void reLoginForOverTimeToken(){
        // Closes every tracked activity and then starts the login Activity class from initViews,
        // so mActivity must be non-null here.
        SessionManager.getInstance().finishAllActivities();
        startActivity(new Intent(this,mActivity.getClass()));
    }
}
