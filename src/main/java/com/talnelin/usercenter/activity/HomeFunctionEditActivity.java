/*
 * Lets the user choose and order home-page functions. initViews builds the candidate names from
 * the home_page_module_name array and drops those turned off by the cached permission bean or by
 * stored preference flags. It then puts previously saved entries first, in their saved order,
 * appends the rest and shows the result in a draggable list. Taps toggle an item's switchFlag,
 * long presses start a drag that reorders selectedItems, and both mark the list as user-edited.
 * finish writes selectedItems back under the key that initViews reads, so the saved order and
 * switches shape the next opening.
 */
package com.talnelin.usercenter.activity;

import android.graphics.Color;
import android.os.Vibrator;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.PrefsCache;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.drag.DividerItemDecoration;
import com.talnelin.common.views.drag.OnRecyclerItemClickListener;
import com.talnelin.common.views.drag.SwipeRecyclerView;
import com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel;
import com.talnelin.network.common.api.bean.FunctionPermissionControlBean;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivityHomeFunctionEditBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HomeFunctionEditActivity extends MvvmActivity<ActivityHomeFunctionEditBinding, MvvmBaseViewModel> {

    private String title = BaseApplication.getAppContext().getString(R.string.home_function_config_edit_name);
    //本地缓存功能列表
    private PrefsCache listCache;
    /**
     * Prefix for every cache and preference key on this screen, so each job number keeps its own
     * list and flags; it is read once at construction.
     */
    public String jobNumber = SPUtils.getStringValue("JOB_NUMBER");

    private RecyclerViewAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Working list given to the adapter and written back in finish; its order is the display
     * order, and the click, drag and event-bus handlers all change it.
     */
    private List<DragHomeFunctionItemViewModel> selectedItems;
    /**
     * List loaded from cache at start; for names still allowed, these very objects are reused,
     * keeping their stored switchFlag.
     */
    private List<DragHomeFunctionItemViewModel> savedItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_function_edit;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        listCache = new PrefsCache();
        binding.setTitleModel(new CommonTitleModel(title, "", false));
        binding.setTitleHandler(new ClickHelper());
        initRecyclerView();

        // Permission flags are cached per job number; when there are none, the whole module array
        // is shown in resource order, with no filtering and no saved order or switches.
        FunctionPermissionControlBean controlBean = new PrefsCache<FunctionPermissionControlBean>().getObject(jobNumber + "FUNCTION_PERMISSION_CONTROL", FunctionPermissionControlBean.class);

        setLoadSir(binding.recyclerView);
        // These preference flags can hide a function even when the permission bean allows it; for
        // the items checked against a flag, both conditions must pass.
        boolean isStation = SPUtils.getBooleanValue("EXPRESS_STATION_DIRECT");
        boolean isShowSms = SPUtils.getBooleanValue("IS_SHOW_SMS_SEND");
        boolean isShowVehicle = SPUtils.getBooleanValue("IS_SHOW_VEHICLE");
        boolean isShowPathPlan = SPUtils.getBooleanValue("IS_SHOW_PATH_PLAN");

        savedItems = listCache.getList(jobNumber + "FUNCTION_USER_SELECT_SHOW", DragHomeFunctionItemViewModel.class);

        selectedItems = new ArrayList<>();


        if (null != controlBean) {
            List<DragHomeFunctionItemViewModel> cacheItems = new ArrayList<>();

            String[] items = getResources().getStringArray(R.array.home_page_module_name);

            //添加所有可用功能
            for (String functionName : items) {
                // Each check below skips a name when its permission field is 0 and keeps it for
                // any other value, e.g. isDelivery 1 keeps the dispatch-scan entry and isDelivery
                // 0 drops it.
                if (functionName.equals("到派合一")) {
                    if (controlBean.isArrpatch == 0) {
                        continue;
                    }
                }


                //派件扫描
                if (functionName.equals("派件扫描")) {
                    if (controlBean.isDelivery == 0) {
                        continue;
                    }
                }


                //签收扫描
                if (functionName.equals("签收扫描")) {
                    if (controlBean.isSign == 0) {
                        continue;
                    }
                }

                //到件扫描
                if (functionName.equals("到件扫描")) {
                    if (controlBean.isArrive == 0) {
                        continue;
                    }
                }
                //发往扫描
                if (functionName.equals("发往扫描")) {
                    if (controlBean.isSend == 0) {
                        continue;
                    }
                }

                //问题件
                if (functionName.equals("问题件")) {
                    if (controlBean.isError == 0) {
                        continue;
                    }
                }

                //扫描记录
                if (functionName.equals("扫描记录")) {
                    if (controlBean.isScan == 0) {
                        continue;
                    }
                }

                //驿站直送
                if (functionName.equals("驿站直送")) {
                    if (!isStation | controlBean.isStationStraight == 0) {
                        continue;
                    }
                }


                //短信管理
                if (functionName.equals("短信管理")) {
                    if (!isShowSms | controlBean.isSms == 0) {
                        continue;
                    }
                }

                //无人车配送
                if (functionName.equals("无人车配送")) {
                    if (!isShowVehicle | controlBean.isVehicle == 0) {
                        continue;
                    }
                }


                //地址聚合
                if (functionName.equals("地址聚合") | functionName.equals("路径规划")) {
                    // Both path-related names depend only on the IS_SHOW_PATH_PLAN preference,
                    // with no permission field.
                    if (!isShowPathPlan) {
                        continue;
                    }
                }

                // Fresh entries start switched on.
                cacheItems.add(new DragHomeFunctionItemViewModel(functionName, true));
            }

            // Walks savedItems in saved order; each matching candidate is removed and the saved
            // object is appended, e.g. saved [C, A] with candidates [A, B, C] gives [C, A] with
            // [B] left over, and saved names no longer allowed are dropped.
            if (cacheItems.size() > 0 && savedItems != null && savedItems.size() > 0) {
                for (DragHomeFunctionItemViewModel saveItem : savedItems) {
                    Iterator<DragHomeFunctionItemViewModel> it = cacheItems.iterator();
                    while (it.hasNext()) {
                        DragHomeFunctionItemViewModel viewModel = it.next();
                        if (saveItem.functionName.equals(viewModel.functionName)) {
                            selectedItems.add(saveItem);
                            it.remove();
                        }
                    }

                }
            }

            // Candidates with no saved counterpart follow in resource order, switched on.
            if (cacheItems.size() > 0) {
                selectedItems.addAll(cacheItems);
            }

            // The list is empty only when every function was filtered out; then the empty view is
            // shown and the adapter gets no data.
            if (selectedItems.size() <= 0) {
                showEmptyView();
            } else {
                showContent();
                adapter.setData(selectedItems);
            }

        } else {
            String[] items = getResources().getStringArray(R.array.home_page_module_name);
            for (String functionName : items) {
                selectedItems.add(new DragHomeFunctionItemViewModel(functionName, true));
            }

            adapter.setData(selectedItems);

        }

        // Registered after selectedItems is built, because the observer looks entries up in it.
        observeSwitchOn();
    }


    /**
     * 初始化可拖动排序的功能列表
     */
    private void initRecyclerView() {
        // Creates the adapter, so it has to run before initViews sets data; drags start only from
        // the long-press handler below, never from ItemTouchHelper's own long press.
        binding.recyclerView.setHasFixedSize(true);
        adapter = new RecyclerViewAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        binding.recyclerView.setAdapter(adapter);
        //点击
        binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes selectedItems directly, matching the order in which
                // the list was handed to the adapter.
                selectedItems.get(vh.getLayoutPosition()).switchFlag = !selectedItems.get(vh.getLayoutPosition()).switchFlag;
                adapter.notifyItemChanged(vh.getLayoutPosition());
                // Any tap or long press sets this per-job-number flag to true; nothing in this
                // class resets it.
                SPUtils.saveBooleanValue("IS_USER_EDIT_FUNCTION_LIST_ITEM" + jobNumber, true);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                //拖动
                itemTouchHelper.startDrag(vh);
                // A 70 ms vibration confirms that the drag has started.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(70);
                SPUtils.saveBooleanValue("IS_USER_EDIT_FUNCTION_LIST_ITEM" + jobNumber, true);
            }
        });

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // 不自动处理长按拖动，在OnRecyclerItemClickListener中处理
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                // The list uses a LinearLayoutManager, so only up and down apply here; swipe flags
                // are 0, so onSwiped is never reached.
                int dragFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder desHolder) {
                int srcPosition = srcHolder.getAdapterPosition();
                int desPosition = desHolder.getAdapterPosition();
                // 交换元素
                if (srcPosition < desPosition) {
                    // Successive neighbour swaps move one item and shift the ones in between, e.g.
                    // moving 0 to 3 on [A, B, C, D] gives [B, C, D, A], which is the move
                    // notifyItemMoved reports.
                    for (int i = srcPosition; i < desPosition; i++) {
                        Collections.swap(selectedItems, i, i + 1);
                    }
                } else {
                    for (int i = srcPosition; i > desPosition; i--) {
                        Collections.swap(selectedItems, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(srcPosition, desPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The grey background marks the dragged row; clearView resets it to 0 when the
                // drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // An empty body compiles only because the interface has no abstract methods, so every
        // callback keeps its default behaviour.
        SwipeRecyclerView.OnRightClickListener rightClickListener = new SwipeRecyclerView.OnRightClickListener() {
        };
        binding.recyclerView.setRightClickListener(rightClickListener);
    }


    //监听功能开关变化，替换列表中对应的项
    private void observeSwitchOn() {
        // Replaces the matching entry in place: indexOf finds it through equals, the new object is
        // inserted at that index, and the old one, now one place further on, is removed; e.g. a
        // match at index 2 leaves the new object at 2.
        LiveDataBus.get().with("switch_on", DragHomeFunctionItemViewModel.class).observe(this, new Observer<DragHomeFunctionItemViewModel>() {
            @Override
            public void onChanged(DragHomeFunctionItemViewModel res) {
                if (res != null) {
                    int position = selectedItems.indexOf(res);
                    selectedItems.add(position, res);
                    selectedItems.remove(position + 1);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }


    /**
     * Saves selectedItems under the key read in initViews before anything is cleared, since the
     * save needs both selectedItems and jobNumber; a null listCache means the save has already
     * run, so a second call does not write again.
     */
    @Override
    public void finish() {
        super.finish();
        if (null != listCache) {
            listCache.putList(jobNumber + "FUNCTION_USER_SELECT_SHOW", selectedItems);
            listCache = null;
        }
        title = null;
        jobNumber = null;
        adapter = null;
        itemTouchHelper = null;
        // Clearing savedItems only empties that list; any of its objects that were reused in
        // selectedItems have already been saved above.
        if (null != selectedItems) {
            selectedItems.clear();
            selectedItems = null;
        }
        if (null != savedItems) {
            savedItems.clear();
            savedItems = null;
        }
    }
}
