/*
 * Each CUE data update rebuilds the list of demo items. Tapping an item replaces the list with a
 * one-page pager whose button switches the controller holder to MODE_DEMO and asks
 * CUEDemoViewModel to prepare the demo. The view model's demo trigger then reaches playDemo, which
 * puts a light show playing a demo tone into the same area. Back tears the demo down, shows the
 * list again and restores MODE_DEFAULT; the next back asks the container to pop to the light show.
 * mCueData is kept from the last update and both starting and playing need it.
 */
package com.selrodor.live.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.selrodor.live.CUEController;
import com.selrodor.live.CUEControllerHolder;
import com.selrodor.live.R;
import com.selrodor.live.databinding.CueFragmentDemoListBinding;
import com.selrodor.live.databinding.CueFragmentDemoPageBinding;
import com.selrodor.live.databinding.CueFragmentDemoPlayBinding;
import com.selrodor.live.databinding.CueLiDemoItemBinding;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.CUETriggerable;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.cue.CUEDemoUtils;
import com.selrodor.live.utils.cue.CUEUtils;
import com.selrodor.live.viewmodel.CUEDemoViewModel;

import java.util.Collections;
import java.util.List;

/**
 * The demos the CUE data enables. Choosing one shows its page; its button switches the engine to
 * the demo key, prepares the demo and plays its light show in a light show page below the list.
 */
public class CUEDemoListFragment extends CUEDataFragment {
    private CueFragmentDemoListBinding mBinding;
    private CUEDemoViewModel mDemoViewModel;
    private CUEData mCueData;

    public static CUEDemoListFragment newInstance() {
        return new CUEDemoListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so a pending demo survives a configuration change but is not
        // shared with other fragments.
        mDemoViewModel = new ViewModelProvider(this).get(CUEDemoViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CueFragmentDemoListBinding.inflate(inflater, container, false);
        mBinding.cueDemoList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle removes the observer when the view goes, so playDemo
        // only runs while mBinding is set.
        mDemoViewModel.getDemoTrigger().observe(getViewLifecycleOwner(), this::playDemo);
    }

    @Override
    public void onStart() {
        super.onStart();
        notifyFragmentShown(R.id.nav_demo);
    }

    @Override
    public void onDestroyView() {
        // The fragment outlives its view; mBinding is null from here on, which onBackPressed
        // checks.
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onCUEDataUpdate(CUEData cueData) {
        mCueData = cueData;
        // Every update builds a new adapter; a null item list shows as an empty list.
        mBinding.cueDemoList.setAdapter(new DemoAdapter(CUEDemoUtils.prepareDemoItems(cueData)));
    }

    private void showDemoPage(CUEDemoUtils.CUEDemoItem item) {
        // The demo area is the parent only for layout parameters; the view is attached below after
        // the area is emptied.
        CueFragmentDemoPlayBinding play = CueFragmentDemoPlayBinding.inflate(getLayoutInflater(), mBinding.cueDemoFlow, false);
        // A pager with exactly one page: the chosen item.
        play.cueDemoPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The page is attached to the container here, so destroyItem removes that same
                // view and isViewFromObject matches by identity.
                CueFragmentDemoPageBinding page = CueFragmentDemoPageBinding.inflate(getLayoutInflater(), container, true);
                page.cueDemoTitle.setText(item.getTitle());
                page.cueDemoDescription.setText(item.getDescription());
                page.cueDemoSubmit.setOnClickListener(v -> startDemo(item));
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // The demo area replaces the list until back restores it.
        mBinding.cueDemoFlow.removeAllViews();
        mBinding.cueDemoFlow.addView(play.getRoot());
        mBinding.cueDemoFlow.setVisibility(View.VISIBLE);
        mBinding.cueDemoList.setVisibility(View.GONE);
    }

    private void startDemo(CUEDemoUtils.CUEDemoItem item) {
        // Before any data has arrived the button does nothing and the mode is not changed.
        if (mCueData == null) return;
        // Without a holder the mode is left as it is, but the demo is still prepared.
        CUEControllerHolder holder = SupportFragmentUtils.getListener(this, CUEControllerHolder.class);
        if (holder != null) {
            holder.setMode(CUEController.MODE_DEMO);
        }
        // The result comes back through the demo trigger observed in onViewCreated.
        mDemoViewModel.prepareDemoBundle(mCueData, item.getType());
    }

    /**
     * Plays the light show of the demo trigger as a demo tone heard now.
     */
    private void playDemo(@Nullable String trigger) {
        // No trigger, no data or no triggerable for that trigger all end in the generic error.
        CUETriggerable triggerable = trigger != null && mCueData != null ? CUEUtils.findTriggerable(mCueData, trigger) : null;
        if (triggerable == null) {
            displayGenericErrorMessage();
            return;
        }
        BaseLightShowFragment lightShow = BaseLightShowFragment.newInstance();
        // Stamped with the current time, so the demo plays as if just heard.
        lightShow.triggerTone(CUETone.demo(triggerable, trigger, 0, System.currentTimeMillis()));
        // The pager views are cleared before the light show fragment takes over the same
        // container.
        mBinding.cueDemoFlow.removeAllViews();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.cue_demo_flow, lightShow)
                .commitAllowingStateLoss();
    }

    /**
     * Back closes an open demo and returns the engine to the client's key.
     */
    @Override
    public boolean onBackPressed() {
        // With no demo open back is declined; CUEFragment then sees onBackPressedPopToLightShow
        // and returns to the light show.
        if (mBinding == null || mBinding.cueDemoFlow.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A light show fragment only exists once playDemo ran; while just the pager is shown this
        // is null and only the views are cleared.
        Fragment demo = getChildFragmentManager().findFragmentById(R.id.cue_demo_flow);
        if (demo != null) {
            ((OnBackPressListener) demo).onBackPressed();
            getChildFragmentManager().beginTransaction().remove(demo).commitAllowingStateLoss();
        }
        mBinding.cueDemoFlow.removeAllViews();
        mBinding.cueDemoFlow.setVisibility(View.GONE);
        mBinding.cueDemoList.setVisibility(View.VISIBLE);
        CUEControllerHolder holder = SupportFragmentUtils.getListener(this, CUEControllerHolder.class);
        if (holder != null) {
            // The default mode is restored even when the demo was never started.
            holder.setMode(CUEController.MODE_DEFAULT);
        }
        return true;
    }

    @Override
    public boolean onBackPressedPopToLightShow() {
        // Always true, so leaving the demo list takes the user back to the light show.
        return true;
    }

    private class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.Holder> {
        private final List<CUEDemoUtils.CUEDemoItem> mItems;

        DemoAdapter(List<CUEDemoUtils.CUEDemoItem> items) {
            mItems = items != null ? items : Collections.emptyList();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(CueLiDemoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CUEDemoUtils.CUEDemoItem item = mItems.get(position);
            holder.binding.cueDemoItemTitle.setText(item.getTitle());
            holder.binding.cueDemoItemDescription.setText(item.getDescription());
            holder.binding.cueDemoItemIcon.setImageResource(item.getIcon());
            holder.binding.cueDemoItemPersons.setImageResource(item.getPersonIcon());
            // The divider is hidden under the last item only.
            holder.binding.cueDemoItemDivider.setVisibility(position == mItems.size() - 1 ? View.GONE : View.VISIBLE);
            // Bound on each bind, so a recycled row opens the item it now shows.
            holder.itemView.setOnClickListener(v -> showDemoPage(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final CueLiDemoItemBinding binding;

            Holder(CueLiDemoItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
