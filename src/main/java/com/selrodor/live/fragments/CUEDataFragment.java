/*
 * Base fragment for screens that show CUE data: while attached it forces the host activity into
 * portrait, and on detach it restores the earlier orientation unless the activity is finishing. It
 * subscribes to the CUEData held by a view model that the whole activity shares. Non-null data
 * goes to the subclass hook onCUEDataUpdate, while null data shows a generic snackbar. On view
 * creation it installs the layout's toolbar as the support action bar and hides it unless the
 * arguments enable the navigation menu. On each resume it sets the action bar title from getTitle.
 */
package com.selrodor.live.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.live.CUEActivityListener;
import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.cue.CUELogger;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.google.android.material.snackbar.Snackbar;

/**
 * Basically adds to CUE to the support fragment, allowing to notify the activity if navigation model was requested
 */
public abstract class CUEDataFragment extends Fragment implements OnBackPressListener {

    /**
     * Boolean argument read by hasNavigationMenu; when it is missing or false, initToolbar hides
     * the toolbar and skips prepareActionBar.
     */
    public static final String ARG_CUE_ENABLE_NAVIGATION_MENU = "arg:enable_navigation_menu";

    private static final String TAG = "CUEDataFragment";

    /**
     * Kept as a field so reObserve can re-attach the same instance each time a view is created.
     * The subclass hook runs before the ready flag is raised, so isDataReady is still false during
     * the first onCUEDataUpdate call; null data leaves the flag unchanged.
     */
    private final Observer<CUEData> mCueDataObserver = new Observer<CUEData>() {
        @Override
        public void onChanged(@Nullable CUEData cueData) {
            CUELogger.INSTANCE.i(TAG, "New JSON data " + this, null);

            if(cueData != null) {
                onCUEDataUpdate(cueData);
                mIsReady = true;
            } else {
                displayGenericErrorMessage();
            }
        }
    };

    /**
     * Set in onAttach and cleared in onDetach; initToolbar and onDetach read it, so they rely on
     * the fragment being attached.
     */
    private Activity mActivity;
    /**
     * Orientation the activity had requested before this fragment forced portrait; onDetach puts
     * it back.
     */
    private int mRequestedOrientation;
    private CUEDataViewModel mCueDataViewModel;
    /**
     * Turns true on the first non-null delivery and is never reset to false in this class.
     */
    private boolean mIsReady = false;

    /**
     * Returns the title of the toolbar for the fragment, if needed.
     *
     * @return String resource id of the title
     */
    public int getTitle() {
        return R.string.cue_app_name;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;

        // We lock the fragment in portrait
        mRequestedOrientation = mActivity.getRequestedOrientation();
        // The previous value is saved on the line above first, otherwise onDetach would have
        // nothing to restore.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDetach() {
        // A finishing activity is going away, so its orientation is left as is; the reference is
        // cleared in both cases.
        if(!mActivity.isFinishing()) {
            // The activity is not going to be destroyed
            mActivity.setRequestedOrientation(mRequestedOrientation);
        }

        mActivity = null;
        super.onDetach();
    }

    /**
     * Forwards the id only when the host implements CUEActivityListener and does nothing
     * otherwise; requireActivity throws IllegalStateException if the fragment is not attached.
     */
    public void notifyFragmentShown(int id) {
        Activity activity = requireActivity();
        if(activity instanceof CUEActivityListener) {
            ((CUEActivityListener)requireActivity()).onNavigationFragmentShown(id);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so every CUEDataFragment in the same activity shares one view
        // model and its data.
        mCueDataViewModel = ViewModelProviders.of(requireActivity()).get(CUEDataViewModel.class);

        // Bound to the view lifecycle, so updates stop when the view is destroyed; this callback
        // runs after onViewCreated, so the owner exists here.
        LiveDataUtils.reObserve(mCueDataViewModel.getCueData(), getViewLifecycleOwner(), mCueDataObserver);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setups the drawer of the fragment
        initToolbar(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeated on every resume so that a fragment coming back from the back stack puts its own
        // title back on the shared action bar.
        final ActionBar actionBar = SupportFragmentUtils.getActionBar(this);

        if (actionBar != null) {
            actionBar.setTitle(getTitle());
        }
    }

    public void initToolbar(View view) {
        final Toolbar toolbar = view.findViewById(R.id.toolbar);

        final AppCompatActivity activity = (mActivity instanceof AppCompatActivity) ? (AppCompatActivity) mActivity : null;

        if (activity != null) {
            // The toolbar becomes the support action bar before the navigation check, so it is
            // installed even when it is hidden just below.
            activity.setSupportActionBar(toolbar);
        }

        if (!hasNavigationMenu()) {
            if(toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
            return;
        }

        final ActionBar actionBar = SupportFragmentUtils.getActionBar(this);

        if(actionBar != null) {
            prepareActionBar(actionBar);
        }
    }

    /**
     * Shows the menu drawable as the home indicator and turns off title display; subclasses may
     * override this to style the bar differently.
     */
    public void prepareActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.cue_menu);
    }

    public void setActionBarMode(boolean isDark) {
        final ActionBar actionBar = SupportFragmentUtils.getActionBar(this);

        if(actionBar != null) {
            // No-op when there is no action bar; the flag only chooses between the two menu
            // drawables.
            actionBar.setHomeAsUpIndicator(isDark ? R.drawable.cue_menu : R.drawable.cue_menu_dark);
        }
    }

    public boolean hasNavigationMenu() {
        final Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean(ARG_CUE_ENABLE_NAVIGATION_MENU, false);
    }

    /**
     * The message is dropped without notice when there is no view, for example before the view is
     * created or after it is destroyed.
     */
    public void displayErrorMessage(String message) {
        final View view = getView();
        if(view == null) {
            return;
        }
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public void displayGenericErrorMessage() {
        displayErrorMessage(getString(R.string.cue_generic_error_message));
    }

    /**
     * Allows CUEDataFragment to react on the JSON update
     *
     * @param cueData
     */
    public void onCUEDataUpdate(CUEData cueData) {

    }

    /**
     * Null until onActivityCreated has run.
     */
    public CUEDataViewModel getCueDataViewModel() {
        return mCueDataViewModel;
    }

    public boolean isDataReady() {
        return mIsReady;
    }

    /**
     * Returning false reports that the back press was not consumed; subclasses override this to
     * return true when they handle it.
     */
    @Override
    public boolean onBackPressed() {
        // All the child should do their best to handle it
        return false;
    }

}
