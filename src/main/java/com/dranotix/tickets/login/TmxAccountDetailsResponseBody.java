/*
 * Maps the account details JSON into Java objects with Gson. The top-level body holds one Archtics
 * member and one host member, read from the "archticsMember" and "hostMember" keys. fromJson and
 * toJson convert the whole body in one step, and the Archtics type can also be parsed on its own.
 * Each member type carries its fields under snake_case JSON names and has small nested types for
 * country and related accounts. The HMAC id fields carry no annotation and are filled through
 * package setters, but Gson still writes them under their Java field names when the body is
 * serialized.
 */
package com.dranotix.tickets.login;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A POJO class of response of fetch account details
 */
public final class TmxAccountDetailsResponseBody
{

    private static final String                  TAG = "TmxAccountDetailsResponseBody";
    /**
     * Initialized to an empty member, so a body built with the constructor, or parsed from JSON
     * that lacks this key, starts with a member object rather than null.
     */
    @SerializedName("archticsMember")
    private        TmxArchticsMemberInfo mArchticsGetMemberInfo = new TmxArchticsMemberInfo();
    @SerializedName("hostMember")
    private        TmxHostMemberInfo     mHostGetMemberInfo     = new TmxHostMemberInfo();

    /**
     * Gson calls this no-argument constructor when parsing, so the field initializers above run
     * before any JSON values are assigned.
     */
    TmxAccountDetailsResponseBody()
    {

    }

    static TmxAccountDetailsResponseBody fromJson(String jsonString)
    {
        // A new Gson with default settings is built on each call, with no adapters or naming
        // policy, so the mapping comes only from the SerializedName annotations and the field
        // names.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, TmxAccountDetailsResponseBody.class);
    }

    static String toJson(final TmxAccountDetailsResponseBody responseBody)
    {
        // Default Gson leaves out fields whose value is null, so unset strings such as a missing
        // email do not appear in the output.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(responseBody);
    }

    TmxArchticsMemberInfo getArchticsMemberInfo()
    {
        return mArchticsGetMemberInfo;
    }

    TmxHostMemberInfo getHostMemberInfo()
    {
        return mHostGetMemberInfo;
    }

    void setArchticsGetMemberInfo(TmxArchticsMemberInfo mArchticsGetMemberInfo)
    {
        this.mArchticsGetMemberInfo = mArchticsGetMemberInfo;
    }

    void setHostGetMemberInfo(TmxHostMemberInfo mHostGetMemberInfo)
    {
        this.mHostGetMemberInfo = mHostGetMemberInfo;
    }

    /**
     * Declares no fields of its own and only nests a Country type with country_id and name keys,
     * the same shape as the Archtics Country.
     */
    public static final class TmxMfxMemberInfo implements Serializable
    {
        public static final class Country implements Serializable
        {
            public Country(String countryId, String cntryName)
            {
                mCountryId = countryId;
                mName = cntryName;
            }

            @SerializedName("country_id")
            public String mCountryId;
            @SerializedName("name")
            public String mName;
        }
    }

    /**
     * For parsing the response of account
     */

    public static final class TmxHostMemberInfo implements Serializable
    {
        public static final class Country implements Serializable
        {
            private static final String TAG              = "Country";
            /**
             * A fixed serialVersionUID stops Java serialization from computing one from the class
             * layout, so adding members does not by itself make older serialized data unreadable.
             */
            private static final long   serialVersionUID = -642921492884000607L;
            @SerializedName("id")
            public int mId;
            @SerializedName("standard")
            public String mStandard;

            /**
             * The no-argument form gives an id of 0 and a null standard; TmxHostMemberInfo uses it
             * so that a newly built host member has a country object rather than null.
             */
            public Country()
            {

            }

            public Country(int id, String standard)
            {
                mId = id;
                mStandard = standard;
            }
        }

        private final static String TAG = "TmxHostMemberInfo";

        //Tmx consumer account fields
        @SerializedName("member_id")
        public  String  mHostLocalId;
        @SerializedName("global_user_id")
        public  String  mHostGlobalId;
        @SerializedName("email")
        public  String  mEmail;
        @SerializedName("first_name")
        public  String  mFirstName;
        @SerializedName("last_name")
        public  String  mLastName;
        @SerializedName("market")
        public  String  mMarket;
        @SerializedName("postal_code")
        public  String  mPostalCode;
        @SerializedName("preferred_lang")
        public  String  mPreferredLang;
        @SerializedName("country")
        public  Country mCountry;
        @SerializedName("doNotSell")
        public  boolean mDoNotSell;
               /**
                * Has no SerializedName and is not transient, so Gson reads and writes it under the
                * key "mHmacId"; within the package it is set through setHmacId.
                */
               String mHmacId;

        public TmxHostMemberInfo()
        {
            mCountry = new Country();
        }

        void setDoNotSell(boolean doNotSell)
        {
            mDoNotSell = doNotSell;
        }

        void setHmacId(String hmacId) { mHmacId = hmacId; }
    }

    public static final class TmxArchticsMemberInfo implements Serializable
    {
        private final static String TAG              = "TmxArchticsMemberInfo";
        private static final long   serialVersionUID = -642851492884003467L;
        public static final  class Country implements Serializable
        {

            private final static String TAG = "Country";
            @SerializedName("country_id")
            public String mCountryId;
            @SerializedName("name")
            public String mName;

            public Country(String countryId, String name)
            {
                this.mCountryId = countryId;
                this.mName = name;
            }
        }
        public static final class MemberRelatedAccount implements Serializable
        {

            private static final String TAG              = "MemberRelatedAccount";
            private static final long   serialVersionUID = -534861324884003467L;
            @SerializedName("member_id")
            public String mMemberId;
            @SerializedName("name")
            public String mName;
            @SerializedName("is_current")
            public boolean mIsCurrent;
            /**
             * An absent flag stays false, so a related account is neither current nor default
             * unless the JSON says so.
             */
            @SerializedName("is_default")
            public boolean mIsDefault;

            public MemberRelatedAccount()
            {

            }

            public MemberRelatedAccount(String memberId,
                                        String name,
                                        boolean isCurrent,
                                        boolean isDefault)
            {
                mMemberId = memberId;
                mName = name;
                mIsCurrent = isCurrent;
                mIsDefault = isDefault;
            }
        }

        @SerializedName("member_id")
        public  String  mArchticsLocalId;
        @SerializedName("global_user_id")
        public  String  mArchticsGlobalId;
        /**
         * Like the host HMAC id, this has no annotation, so it is written under the key
         * "mArchticsHmacId" and set through setArchticsHmacId.
         */
        String mArchticsHmacId;
        @SerializedName("first_name")
        public  String  mFirstName;
        @SerializedName("middle_name")
        public  String  mMiddleName;
        @SerializedName("last_name")
        public  String  mLastName;
        @SerializedName("company_name")
        public  String  mCompanyName;
        @SerializedName("email")
        public  String  mEmail;
        @SerializedName("phone")
        public  String  mPhone;
        @SerializedName("title")
        public  String  mTitle;
        @SerializedName("birth_date")
        public String mBirthDate;
        @SerializedName("gender")
        public String mGender;
        @SerializedName("member_type")
        public String mMemberType;
        @SerializedName("postal_code")
        public String mPostalCode;
        @SerializedName("terms_of_use")
        public String mTermsOfUse;
        @SerializedName("terms_of_use_version")
        public String mTermsOfUseVersion;
        /**
         * Each boolean from here down stays false when its key is missing from the response, so
         * permissions such as editing, resale and transfer are off by default.
         */
        @SerializedName("is_terms_of_use_acceptance_required")
        public boolean mIsTouAcceptanceRequired;
        @SerializedName("is_using_temporary_password")
        public boolean mIsUsingTemporaryPassword;
        @SerializedName("can_edit")
        public boolean mCanEdit;
        @SerializedName("can_edit_password")
        public boolean mCanEditPassword;
        @SerializedName("can_render")
        public boolean mCanRender;
        @SerializedName("can_resale")
        public boolean mCanResale;
        @SerializedName("can_transfer")
        public boolean mCanTransfer;
        @SerializedName("can_return_ticket_in_venue")
        public boolean mCanReturnTicketInVenue;
        @SerializedName("can_sit_with_friends_in_venue")
        public boolean mCanSitWithFriendsInVenue;
        @SerializedName("can_upgrade_in_venue")
        public boolean mCanUpgradeInVenue;
        @SerializedName("has_inventory")
        public boolean mHasInventory;
        /**
         * Unlike the host member, no default Country is created here, so this stays null when the
         * key is absent.
         */
        @SerializedName("country")
        public  Country mCountry;
        @SerializedName("member_related_accounts")
        public List<MemberRelatedAccount> mMemberRelatedAccounts;
        @SerializedName("doNotSell")
        public  boolean mDoNotSell;

        public TmxArchticsMemberInfo()
        {
            // Starts as an empty list, so a response without member_related_accounts yields an
            // empty list rather than null.
            mMemberRelatedAccounts = new ArrayList<MemberRelatedAccount>();
        }

        static TmxArchticsMemberInfo fromJson(String jsonString)
        {
            // Parses a bare Archtics member object, not a full body, so the JSON must be the
            // member itself and not wrapped under "archticsMember".
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(jsonString, TmxArchticsMemberInfo.class);
        }

        void setArchticsHmacId(String archticsHmacId)
        {
            this.mArchticsHmacId = archticsHmacId;
        }

        void setDoNotSell(boolean doNotSell)
        {
            this.mDoNotSell = doNotSell;
        }
    }

}
