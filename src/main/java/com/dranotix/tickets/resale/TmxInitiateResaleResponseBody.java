/*
 * Models the JSON returned when a resale is initiated, which Gson parses into two flags and up to
 * two posting shapes: a host posting and an Archtics posting. Callers read the outcome through
 * PostingResult, which getPostingResult fills from the host posting when present and otherwise
 * from the Archtics one. This lets both shapes answer the same price, ticket-count, payout, refund
 * and posting-id questions. Nested classes mirror nested JSON objects, and the getters turn their
 * raw strings and objects into analytics enums or display values.
 */
package com.dranotix.tickets.resale;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants.PostingDetails.PaymentMethod;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants.PostingDetails.RefundMethod;

import java.util.ArrayList;
import java.util.List;

public class TmxInitiateResaleResponseBody
{
    private static final String TAG = TmxInitiateResaleResponseBody.class.getSimpleName();

    @SerializedName("archticsUpdated")
    boolean mArchticsUpdated;
    @SerializedName("empty")
    boolean mEmpty;
    @SerializedName("hostPosting")
    HostPosting mHostPosting;
    @SerializedName("archticsPosting")
    ArchticsPosting mArchticsPosting;

    public static final TmxInitiateResaleResponseBody fromJson(final String pJson)
    {
        // A plain GsonBuilder does not enable excludeFieldsWithoutExposeAnnotation, so every
        // non-transient field is mapped whether or not it carries @Expose.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(pJson, TmxInitiateResaleResponseBody.class);
    }

    // Host posting takes precedence over the Archtics posting
    PostingResult getPostingResult()
    {
        // When the response has neither posting, this returns null, so callers must handle a null
        // result.
        if (mHostPosting == null)
        {
            return mArchticsPosting;
        }
        return mHostPosting;
    }

    /**
     * Common view of a posting so callers need not know which backend shape was returned. Each
     * implementation derives the values from its own fields.
     */
    public interface PostingResult
    {
        String getPrice();

        int getTicketCount();

        PaymentMethod getPayoutMethod();

        RefundMethod getRefundMethod();

        String getPostingId();
    }

    static class HostPosting implements PostingResult
    {
        @SerializedName("id")
        String mId;
        @SerializedName("order_id")
        String mOrderId;
        @SerializedName("posting_status")
        String mPostingStatus;
        @SerializedName("event_id")
        String mEventId;
        /**
         * Left at 0 when the key is absent, and then reported as the ticket count.
         */
        @SerializedName("quantity")
        int mQuantity;
        @SerializedName("order_src")
        String mOrerSrc;
        @SerializedName("creation_date")
        String mCreationDate;
        @SerializedName("price")
        Price mPrice;
        @SerializedName("buyer_cost")
        Price mBuyerCost;
        @SerializedName("seller_payout")
        Price mSellerPayout;
        @SerializedName("seller_fee")
        Price mSellerFee;

        @SerializedName("payout_option")
        PayoutOption mPayoutOption;
        @SerializedName("debit_payout_option_disabled")
        boolean mDebitPayoutOptionDisabled;

        /**
         * The mere presence of this object makes getPayoutMethod report a debit-card payout,
         * regardless of its contents.
         */
        @SerializedName("debit_payout_option")
        DebitPayoutOption debitPayoutOption;



        /**
         * Card details for a debit payout. Gson sets the fields directly, so the setters are only
         * for code that builds or edits the object after parsing.
         */
        static final class DebitPayoutOption
        {
            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("card_holder_name")
            private String cardHolderName;
            @Expose
            @SerializedName("expiry_month")
            private String expiryMonth;
            @Expose
            @SerializedName("expiry_year")
            private String expiryYear;
            @Expose
            @SerializedName("last_digits")
            private String lastDigits;
            @Expose
            @SerializedName("postal_code")
            private String postalCode;
            @Expose
            @SerializedName("validated")
            private boolean validated;

            public String getCardHolderName()
            {
                return cardHolderName;
            }

            public String getExpiryMonth()
            {
                return expiryMonth;
            }

            public String getExpiryYear()
            {
                return expiryYear;
            }

            public String getId()
            {
                return id;
            }

            public String getLastDigits()
            {
                return lastDigits;
            }

            public String getPostalCode()
            {
                return postalCode;
            }

            public boolean isValidated()
            {
                return validated;
            }

            public void setCardHolderName(final String pCardHolderName)
            {
                this.cardHolderName = pCardHolderName;
            }

            public void setExpiryMonth(final String pExpiryMonth)
            {
                this.expiryMonth = pExpiryMonth;
            }

            public void setExpiryYear(final String pExpiryYear)
            {
                this.expiryYear = pExpiryYear;
            }

            public void setId(final String pId)
            {
                this.id = pId;
            }

            public void setLastDigits(final String pLastDigits)
            {
                this.lastDigits = pLastDigits;
            }

            public void setPostalCode(final String pPostalCode)
            {
                this.postalCode = pPostalCode;
            }

            public void setValidated(final boolean pValidated)
            {
                this.validated = pValidated;
            }
        }

        /**
         * The empty-list default holds when the key is absent, because Gson creates HostPosting
         * through its no-argument constructor and the field initialisers run.
         */
        @SerializedName("posting_items")
        List<PostingItem> mPostingItems = new ArrayList<>();
        @SerializedName("clawback_option")
        ClawbackOption clawbackOption;

        @Override
        public String getPostingId()
        {
            return mId;
        }

        @Override
        public int getTicketCount()
        {
            return mQuantity;
        }

        @Override
        public String getPrice()
        {
            // A missing price object yields an empty string. Otherwise the amount string is
            // returned as sent, without parsing.
            return (mPrice == null ? "" : mPrice.mAmount);
        }

        @Override
        public PaymentMethod getPayoutMethod()
        {
            // The debit option wins over the bank payout option. For example, a response with both
            // reports DEBIT_CARD, only payout_option reports ACH, and neither reports null.
            if (debitPayoutOption != null)
            {
                return PaymentMethod.DEBIT_CARD;
            }
            else if (mPayoutOption != null)
            {
                return PaymentMethod.ACH;
            }
            return null;
        }

        @Override
        public RefundMethod getRefundMethod()
        {
            // An absent clawback option is passed to the enum lookup as an empty string instead of
            // null.
            final String clawbackType = clawbackOption == null ? "" : clawbackOption.mType;
            return RefundMethod.getEnumByString(clawbackType);
        }

        static class PostingItem
        {
            private static final String TAG = PostingItem.class.getSimpleName();

            /**
             * Empty-string defaults keep these fields non-null when the JSON omits the keys.
             */
            @SerializedName("section")
            String mSection = "";
            @SerializedName("row")
            String mRow = "";
            @SerializedName("seat")
            String mSeat = "";
            /**
             * -1 marks a seat index that the JSON did not supply.
             */
            @SerializedName("seat_index")
            int mSeatIndex = -1;
            @SerializedName("barcode")
            String mBarcode = "";
            @SerializedName("original_value")
            Price mOriginalValue = new Price();
            @SerializedName("last_sold_value")
            Price mLastSoldValue = new Price();
        }

        /**
         * Both currency and amount stay as strings, so callers get the amount text exactly as the
         * server sent it.
         */
        static class Price
        {
            private static final String TAG = Price.class.getSimpleName();

            @SerializedName("currency")
            String mCurrency = "";
            @SerializedName("amount")
            String mAmount = "";
        }

        static class PayoutOption
        {
            private static final String TAG = PayoutOption.class.getSimpleName();

            @SerializedName("id")
            String mId;
            @SerializedName("last_digits")
            String mLastDigits;
            @SerializedName("first_name")
            String mFirstName;
            @SerializedName("last_name")
            String mLastName;
            @SerializedName("country")
            Country mCountry;
            @SerializedName("validated")
            boolean mValidated;
            @SerializedName("account_type")
            String mAccountType;
            @SerializedName("routing")
            String mRouting;
            @SerializedName("currency")
            String mCurrency;
        }

        static final class ClawbackOption
        {
            private static final String TAG = ClawbackOption.class.getSimpleName();

            @SerializedName("id")
            String mId;
            @SerializedName("is_clawback")
            boolean mIsClawback;
            @SerializedName("type")
            String mType;
            @SerializedName("issuer")
            String mIssuer;
            @SerializedName("billing_id")
            String mBillingId;
            @SerializedName("last_digits")
            String mLastDigits;
            /**
             * The expiry month and year are parsed as ints, so a missing key leaves 0.
             */
            @SerializedName("expire_month")
            int mMonth;
            @SerializedName("expire_year")
            int mYear;
            @SerializedName("phone")
            Phone mPhone;
            @SerializedName("first_name")
            String mFirstName;
            @SerializedName("last_name")
            String mLastName;
            @SerializedName("description")
            String mDescription;
            @SerializedName("billing_address")
            BillingAddress mBillingAddress;

            static final class BillingAddress
            {
                @SerializedName("line1")
                String mLineOne;
                @SerializedName("city")
                String mCity;
                @SerializedName("region")
                Region mRegion;
                @SerializedName("postal_code")
                String mPostalCode;
                @SerializedName("country")
                Country mCountry;

                static final class Region
                {
                    private static final String TAG = Region.class.getSimpleName();

                    @SerializedName("abbrev")
                    String mAbbrev = "";
                }
            }

            static final class Phone
            {
                private static final String TAG = Phone.class.getSimpleName();

                @SerializedName("number")
                String mNumber = "";
            }
        }

        /**
         * Shared by PayoutOption and BillingAddress for their `country` objects.
         */
        static final class Country
        {
            private static final String TAG = Country.class.getSimpleName();

            @SerializedName("id")
            String mId = "";
            @SerializedName("abbrev")
            String mAbbrev = "";
            @SerializedName("standard")
            String mStandard = "";
        }
    }

    /**
     * Posting shape used when no host posting is present. Its ticket count and price come from
     * different fields than HostPosting's.
     */
    static class ArchticsPosting implements PostingResult
    {
        @Expose
        @SerializedName("posting_id")
        public String postingId;
        @Expose
        @SerializedName("payout_price")
        public PayoutPrice payoutPrice;
        @Expose
        @SerializedName("expiration_offset")
        public int expirationOffset;
        @Expose
        @SerializedName("payout_method")
        String payoutMethod;
        @SerializedName("ticket_ids")
        @Expose
        List<String> ticketIds = null;
        @SerializedName("status")
        @Expose
        public String status;
        @Expose
        @SerializedName("pricing_model")
        public String pricingModel;
        @Expose
        @SerializedName("is_allow_splits")
        public boolean isAllowSplits;

        @Override
        public int getTicketCount()
        {
            // The count is the number of ticket ids. For example, ["a","b"] gives 2, and a missing
            // list gives 0.
            return ticketIds == null ? 0 : ticketIds.size();
        }

        @Override
        public String getPrice()
        {
            // Returns the preformatted valueDollars string, not the integer value field.
            return payoutPrice == null ? "" : payoutPrice.valueDollars;
        }

        static class PayoutPrice
        {
            @Expose
            @SerializedName("currency")
            public String currency;
            @Expose
            @SerializedName("value")
            public int value;
            @Expose
            @SerializedName("valueDollars")
            String valueDollars;
        }

        @Override
        public PaymentMethod getPayoutMethod()
        {
            return getPayoutMethod(payoutMethod);
        }

        /**
         * Maps the raw payout string to the analytics enum: "account_credit" becomes
         * SELLER_CREDIT, "check" becomes PERSONAL_CHECK, and null stays null.
         */
        static PaymentMethod getPayoutMethod(final String payoutMethod)
        {
            if (payoutMethod == null)
            {
                return null;
            }
            switch (payoutMethod)
            {
                case "account_credit":
                    return PaymentMethod.SELLER_CREDIT;
                case "check":
                    return PaymentMethod.PERSONAL_CHECK;
                // The default label sits above "wire_transfer" and falls through to it, so any
                // unrecognised string, such as "paypal", is reported as ACH.
                default:
                case "wire_transfer":
                    return PaymentMethod.ACH;
            }
        }

        @Override
        public String getPostingId()
        {
            return postingId;
        }

        @Override
        public RefundMethod getRefundMethod()
        {
            // Archtics postings carry no clawback data here, so the refund method is always null.
            return null;
        }
    }
}
