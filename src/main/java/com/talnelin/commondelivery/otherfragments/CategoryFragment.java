/*
 * Shows the fragment_others layout through data binding, with its text view set to the test_icon
 * string.
 */
package com.talnelin.commondelivery.otherfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.FragmentOthersBinding;
import com.talnelin.webview.CommonWebFragment;

public class CategoryFragment extends Fragment {

    /**
     * Kept as a field so the view's bindings stay reachable after onCreateView; it is reassigned
     * each time the view is recreated.
     */
    FragmentOthersBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned root view to the
       // container itself.
       binding = DataBindingUtil.inflate(inflater, R.layout.fragment_others,container,false);
       binding.othersText.setText(getString(R.string.test_icon));
        CommonWebFragment.newInstanceForUrl("http://192.168.207.180:81?token=2342342342342342342");
       return binding.getRoot();
    }
}
