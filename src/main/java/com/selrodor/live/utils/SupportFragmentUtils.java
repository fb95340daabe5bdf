/*
 * Fragment helpers that read the fragment tree and its host activity. They give the action bar
 * when the host is an AppCompatActivity, find the nearest enclosing fragment or the activity that
 * implements a callback type, and offer a back press to a manager's fragments, last listed first.
 */
package com.selrodor.live.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.selrodor.live.fragments.OnBackPressListener;

import java.util.List;

public final class SupportFragmentUtils {
    private SupportFragmentUtils() {
    }

    @Nullable
    public static ActionBar getActionBar(@NonNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // Null when the fragment has no activity or its activity is not an AppCompatActivity.
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    /**
     * The nearest parent fragment, or else the activity, that implements listenerClass; null when
     * none does.
     */
    @Nullable
    public static <T> T getListener(@NonNull Fragment fragment, @NonNull Class<T> listenerClass) {
        // Walks outward from the direct parent, so the closest matching ancestor wins over outer
        // fragments and over the activity.
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (listenerClass.isInstance(parent)) {
                return listenerClass.cast(parent);
            }
        }
        FragmentActivity activity = fragment.getActivity();
        return listenerClass.isInstance(activity) ? listenerClass.cast(activity) : null;
    }

    /**
     * Offers the back press to the shown fragments, topmost first; true when one consumed it.
     */
    public static boolean handleBackPress(@NonNull FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Scanning from the last entry asks later-listed fragments first; a hidden fragment, or
        // one whose onBackPressed returns false, passes the press on to the next.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible() && fragment instanceof OnBackPressListener
                    && ((OnBackPressListener) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
