/*
 * Opens a search screen whose only content is HomeSearchFragment, placed in the layout's
 * containerFrame; the activity itself makes no view model and loads no data.
 */
package com.talnelin.scan.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityHomeSearchBinding;
import com.talnelin.scan.fragment.HomeSearchFragment;

public class HomeSearchActivity extends MvvmActivity<ActivityHomeSearchBinding,MvvmBaseViewModel> {

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    /**
     * No view model is made, and loadData is empty, so the search work is done in the fragment.
     */
    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Hosts HomeSearchFragment in containerFrame. replace keeps one fragment there, and it runs only
     * on a fresh create; after recreation the restored fragment is kept.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(binding.containerFrame.getId(), new HomeSearchFragment());
            transaction.commit();
        }
    }
}
