/*
 * An abstract screen listing mods of one category, which each subclass supplies through
 * getModCategory. On view creation it gives the category to MainActivity and gets a BaseViewModel
 * for that category. It then fills a ModAndAdsAdapter from the view model's LiveData and sends
 * preview requests to the activity. The binding lives only between onCreateView and onDestroyView.
 */
package com.ixderen.mod.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixderen.mod.MainActivity;
import com.ixderen.mod.adapters.ModAndAdsAdapter;
import com.ixderen.mod.databinding.FragmentBaseBinding;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {

    private FragmentBaseBinding binding;

    public abstract String getModCategory();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be MainActivity; any other host fails here with a ClassCastException.
        MainActivity activity = (MainActivity) requireActivity();
        activity.setModCategory(getModCategory());
        // A provider scoped to this fragment reuses a stored BaseViewModel when the view is
        // re-created. So the factory, and the fetch it starts, run only when none is stored yet.
        BaseViewModel baseViewModel = new ViewModelProvider(this, new BaseViewModelFactory(requireActivity().getApplication(), getModCategory())).get(BaseViewModel.class);
        binding = FragmentBaseBinding.inflate(inflater, container, false);
        ConstraintLayout constraintLayout = binding.getRoot();
        ModAndAdsAdapter adapter = new ModAndAdsAdapter();
        binding.modsRecView.setAdapter(adapter);
        adapter.setPreviewListener(activity::showPreviewDialog);

        // Jump back to the top once the list has been scrolled a whole multiple of its length
        binding.modsRecView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager)binding.modsRecView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // The size check avoids a modulo by zero. With 12 items, reaching first visible
                // position 12 or 24 resets the list to position 0.
                if (adapter.getItems().size() > 0 && firstVisiblePosition != 0 && firstVisiblePosition % adapter.getItems().size() == 0) {
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }
        });

        // The view lifecycle owner stops updates once the view is destroyed. Null or empty data
        // becomes a new empty list, so the adapter never receives null.
        baseViewModel.getMods().observe(getViewLifecycleOwner(), mods -> {
            if (mods != null && !mods.isEmpty()) {
                adapter.setItems(mods);
            } else {
                adapter.setItems(new ArrayList<>());
            }
        });
        return constraintLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
