/*
 * Manages login state for several backends through one shared instance. getInstance keeps a single
 * object and refreshes its application context on each call. Every other method uses that context
 * to reach the token manager, user info, analytics and cache singletons. Login checks read the
 * stored access token, and logIn hands off to an activity that the SDK singleton supplies.
 * logOutAll walks the HOST, ARCHTICS and MICROFLEX backends, reporting and then clearing each one,
 * before it wipes the object storage; the entrance flag is set by the start and completed methods
 * and read within the package.
 */
package com.dranotix.tickets.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dranotix.tickets.customui.TmxWebURLHelper;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;

public class TMLoginApi
{
    private static final String       TAG = "TMLoginApi";
    public static final  String GOTO_FLOW = "goto_flow_param";
    public static final  int    FLOW_CREATE_ACCOUNT   = 10;
    public static final  int    FLOW_FORGOT_PASSWORD  = 20;
    public static final  String BACKEND_NAME_KEY      = "Backend_Name_Key";
    public static final  String COUNTDOWN_TIMER_NUM_OF_SEC_KEY = "CountDown_Timer_Num_Of_Sec_Key";
    public        BackendName mReloginPreviousBackend = null;
    /**
     * Set true by setEntranceStart and back to false by setEntranceCompleted; isEntrance is the
     * package-level reader.
     */
    public boolean    mIsEntrance = false;

    public enum BackendName
    {
        HOST,
        ARCHTICS,
        MICROFLEX,
        SPORTXR
    }

    public enum LoginMethod
    {
        CONVENTIONAL,
        AUTOMATIC,
        FINGERPRINT
    }

    private static TMLoginApi mInstance = null;
    private Context mContext;

    /**
     * The first call creates the instance; every later call replaces the stored context with the
     * application context of the one passed in. The field therefore always holds an application
     * context.
     */
    public static TMLoginApi getInstance(final Context context)
    {
        if (null == mInstance)
            mInstance = new TMLoginApi(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    private TMLoginApi(final Context context)
    {
        mContext = context.getApplicationContext();
    }

    public boolean isLoggedIn(final BackendName backendName)
    {
        // A null token and an empty token both count as logged out, since TextUtils.isEmpty treats
        // them alike.
        return !TextUtils.isEmpty(TokenManager.getInstance(mContext).getAccessToken(backendName));
    }

    public void logIn(BackendName backendName, PresenceLoginListener listener, FragmentActivity activity) {
        Intent intent = TicketsSDKSingleton.INSTANCE.
                getLoginIntent(activity);
        // When the SDK returns no intent, the call returns without starting anything.
        if(intent != null) {
            // setFlags replaces any flags the intent already carried, leaving NEW_TASK as the only
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    private void logOutOperations(final BackendName backendName)
    {
        // The logout event is reported first, so the email is read from stored member info before
        // any state for that backend is cleared.
        reportLogoutAnalyticsEvent(backendName);
        clearLoginState(backendName);
    }

    private void clearLoginState(BackendName backendName)
    {
        // Only HOST and MICROFLEX have a stored HMAC id and do-not-sell flag, reset here to an
        // empty string and false; other backends skip the switch and go straight to the shared
        // cleanup below.
        switch (backendName)
        {
            case HOST:
                TokenManager.getInstance(mContext).setHostHmacId("");
                TokenManager.getInstance(mContext).setHostDoNotSell(false);
                break;
            case MICROFLEX:
                TokenManager.getInstance(mContext).setMfxHmacId("");
                TokenManager.getInstance(mContext).setMfxDoNotSell(false);
                break;

        }
        // Runs for every backend, including the ones the switch skips.
        CommonUtils.removeCacheEvents(mContext, backendName);
        TmxWebURLHelper.clearSavedState();
    }

    public void logOutAll()
    {
        Log.d(TAG, "logOutAll() called");
        // Each backend is reported and cleared in turn, and the storage wipe comes last, after all
        // three reports have run.
        logOutOperations(BackendName.HOST);
        logOutOperations(BackendName.ARCHTICS);
        logOutOperations(BackendName.MICROFLEX);
        clearCache();
    }

    private void clearCache()
    {
        Log.d(TAG, "clearCache() called");
        // Builds a fresh storage object over the application context and deletes every file it
        // manages.
        TmxObjectDataStorage<?> storage = new TmxObjectDataStorage<>(mContext);
        storage.deleteAllFiles();
    }

    /**
     * Reports the logout with the stored member email, or "" (blank) if no member info is stored.
     *
     * @param backendName type of backend
     */
    private void reportLogoutAnalyticsEvent(final BackendName backendName)
    {
        UserInfoManager.MemberInfo memberInfo = UserInfoManager.getInstance(mContext).getMemberInfoFromStorage(backendName);
        String email = memberInfo == null ? "" : memberInfo.getEmail();
        TmxProxyAnalyticsApi.getInstance(mContext).trackLogout(email, backendName);
    }

    boolean isEntrance()
    {
        return mIsEntrance;
    }

    public void setEntranceCompleted()
    {
        this.mIsEntrance = false;
    }

    public void setEntranceStart()
    {
        this.mIsEntrance = true;
    }
}
