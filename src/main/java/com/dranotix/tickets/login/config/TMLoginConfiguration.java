/*
 * Holds the keys, callback URL and optional launch, web view and team settings for one login
 * backend, all fixed at construction. The public constructor used decides the backend: the four-
 * and six-argument forms give HOST, and the eight-argument form gives ARCHTICS with its API key
 * and team details. The package-private copy constructor builds a new object from an existing one.
 * It logs an error for each blank required value it finds but does not reject the input.
 */
package com.dranotix.tickets.login.config;

import android.text.TextUtils;

import com.dranotix.tickets.login.TMLoginApi.BackendName;
import com.dranotix.tickets.util.Log;

import java.io.Serializable;

public class TMLoginConfiguration implements Serializable
{
    private static final String                          TAG      = "TMLoginConfiguration";
    /**
     * Fields given "" here keep that value in any constructor that does not set them, so, for
     * example, a HOST configuration returns "" for team name, venue id and attraction id.
     */
    private       String                mLaunchURL       = "";
    private       String                mWebViewURL      = "";
    private final BackendName           mBackendName;
    /**
     * Package-private, so classes in this package can read the keys directly; of the keys, secret
     * and callback URL, only the consumer key has a public getter.
     */
    final         String                mConsumerKey;
    final         String                mConsumerSecret;
    private final String                mCallbackUrl;
    String                              mUwdApiKey;
    String                              mArchticsApiKey  = "";
    private       String                mSportTeamName   = "";
    private       String                mTeamVenueId     = "";
    private       String                mTeamAttractionId = "";

    /**
     * @param consumerKey    consumer key
     * @param consumerSecret consumer secret
     * @param callbackUrl    callback URL
     */
    public TMLoginConfiguration(String consumerKey, String consumerSecret, String callbackUrl, String mUwdApiKey)
    {
        mConsumerSecret = consumerSecret;
        mConsumerKey = consumerKey;
        mCallbackUrl = callbackUrl;
        this.mUwdApiKey = mUwdApiKey;
        mBackendName = BackendName.HOST;
    }

    /**
     * Same as the four-argument HOST form plus the launch and web view URLs, which are stored as
     * passed, so a null argument replaces the "" default.
     */
    public TMLoginConfiguration(String consumerKey, String consumerSecret, String callbackUrl,
                                String mUwdApiKey, String launchURL,
                                String webViewURL) {
        mConsumerSecret = consumerSecret;
        mConsumerKey = consumerKey;
        mCallbackUrl = callbackUrl;
        this.mUwdApiKey = mUwdApiKey;
        mBackendName = BackendName.HOST;
        this.mLaunchURL = launchURL;
        this.mWebViewURL = webViewURL;
    }

    /**
     * Launch and web view URLs are not taken here and stay "".
     */
    public TMLoginConfiguration(final String consumerKey,
                                final String consumerSecret,
                                final String callbackUrl,
                                final String mUwdApiKey,
                                final String archticsApiKey,
                                final String sportTeamName,
                                final String teamVenueId,
                                final String teamAttractionId)
    {
        mConsumerSecret = consumerSecret;
        mConsumerKey = consumerKey;
        mCallbackUrl = callbackUrl;
        this.mUwdApiKey = mUwdApiKey;
        this.mSportTeamName = sportTeamName;
        this.mTeamVenueId = teamVenueId;
        this.mTeamAttractionId = teamAttractionId;
        this.mArchticsApiKey = archticsApiKey;
        mBackendName = BackendName.ARCHTICS;
    }

    public String getAttractionId(){return this.mTeamAttractionId;}

    public final BackendName getBackendName()
    {
        return this.mBackendName;
    }

    public String getConsumerKey()
    {
        return this.mConsumerKey;
    }

    public String getLaunchURL() {
      return this.mLaunchURL;
    }

    public String getSportTeamName() { return this.mSportTeamName; }

    public String getVenueId() { return this.mTeamVenueId; }

    public String getWebViewURL() {
        return  this.mWebViewURL;
    }

    /**
     * Copy constructor for build log-in configuration object
     *
     * @param configuration configuration object
     */
    TMLoginConfiguration(final TMLoginConfiguration configuration)
    {
        if (TextUtils.isEmpty(configuration.mUwdApiKey))
        {
            Log.e(TAG, "TMLoginConfiguration: UWD API key left blank");
        }
        // Team and Archtics key values are copied only for an ARCHTICS source; for any other
        // backend the copy keeps the "" defaults.
        if (BackendName.ARCHTICS == configuration.mBackendName)
        {
            // At most one of the two Archtics errors is logged, because the API key is checked
            // only when a team name is present; a source missing both reports only the team name.
            if (TextUtils.isEmpty(configuration.mSportTeamName))
            {
                Log.e(TAG, "TMLoginConfiguration: Sports Team name left blank");
            }
            else if (TextUtils.isEmpty(configuration.mArchticsApiKey))
                Log.e(TAG, "TMLoginConfiguration: Archtics API key left blank");
            this.mArchticsApiKey = configuration.mArchticsApiKey;
            this.mSportTeamName = configuration.mSportTeamName;
            this.mTeamVenueId = configuration.mTeamVenueId;
            this.mTeamAttractionId = configuration.mTeamAttractionId;
        }
        // Common fields are copied for every backend, after the checks, so a blank key still ends
        // up in the new object.
        mConsumerKey = configuration.mConsumerKey;
        mConsumerSecret = configuration.mConsumerSecret;
        mCallbackUrl = configuration.mCallbackUrl;
        mUwdApiKey = configuration.mUwdApiKey;
        mBackendName = configuration.mBackendName;
        // The URLs are read through the getters, which return the source fields unchanged.
        this.mLaunchURL = configuration.getLaunchURL();
        this.mWebViewURL = configuration.getWebViewURL();
    }
}
