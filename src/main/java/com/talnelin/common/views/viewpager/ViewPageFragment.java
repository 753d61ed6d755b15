/*
 * Fragment that shows a single NoCarTrackItemViewModel in a vertical RecyclerView with
 * pull-to-refresh and load-more both turned off. newInstance stores the item in the fragment
 * arguments, initArguments reads it back into models, onViewCreated builds the list and its
 * adapter, and onResume hands models to the adapter.
 */
package com.talnelin.common.views.viewpager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.R;
import com.talnelin.common.databinding.FragmentViewpagerBinding;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.NoCarTrackItemViewModel;

import java.util.ArrayList;

public class ViewPageFragment extends MvvmFragment<FragmentViewpagerBinding, MvvmBaseViewModel> {

    private RecyclerViewAdapter adapter;
    /**
     * Holds zero or one item, since initArguments clears it before adding.
     */
    private ArrayList<NoCarTrackItemViewModel> models = new ArrayList<>();

    /**
     * Leaves the adapter as it was when models is empty; it needs the adapter from onViewCreated,
     * which Android runs before onResume.
     */
    private void updateAdapter() {
        if (models != null && models.size() > 0){
            adapter.setData(models);
        }
    }

    public static ViewPageFragment newInstance(NoCarTrackItemViewModel data) {
        Bundle args = new Bundle();
        ViewPageFragment fragment = new ViewPageFragment();
        // Same key that initArguments reads back; the item travels as a Serializable.
        args.putSerializable("bundle_key_param", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            final Bundle bundle = getArguments();
            // Clearing first keeps a repeated call from adding the item twice.
            models.clear();
            NoCarTrackItemViewModel model = (NoCarTrackItemViewModel)bundle.getSerializable("bundle_key_param");
            if (model != null){
                models.add(model);
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdapter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells RecyclerView that changes in adapter content do not change its own size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerViewAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public MvvmBaseViewModel createViewModel() {
        return null;
    }
}
