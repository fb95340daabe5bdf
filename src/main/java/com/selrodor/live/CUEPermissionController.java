package com.selrodor.live;

import androidx.annotation.NonNull;

/**
 * Asks the user for runtime permissions on behalf of the light show.
 */
public interface CUEPermissionController {
    void requestPermissions(@NonNull String[] permissions);
}
