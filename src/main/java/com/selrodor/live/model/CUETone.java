package com.selrodor.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Object used to transmit the event regarding the tone
 *
 */
public class CUETone implements Parcelable {

    /**
     * Reserved ids are zero or negative, while fromTrigger takes its id from the service.
     */
    public static final int LIVE_ID = -1;
    public static final int UNKNOWN_ID = -2;
    public static final int IGNORE_ID = -3;
    /**
     * isDemo only compares the id, so a tone built by fromTrigger for a service whose id is 0 also
     * reads as a demo.
     */
    public static final int DEMO_ID = 0;

    private static final int MIN_ID = -3;

    @SerializedName("id")
    private final int mId;
    @SerializedName("tone")
    private final String mTone;
    @SerializedName("type")
    private final int mType;
    @SerializedName("timestamp")
    private final long mTimestamp;
    @SerializedName("detectionLatency")
    private final long mDetectionLatency;
    @SerializedName("forced")
    private final boolean mForced;

    /**
     * Creates an empty tone with an unknown id
     *
     * @param trigger Detected tone
     * @return empty tone
     */
    public static CUETone empty(String trigger) {
        // Type 0 and zero latency mark a tone with no triggerable behind it.
        return new CUETone(UNKNOWN_ID, trigger, 0, System.currentTimeMillis(), 0, false);
    }

    /**
     * Creates new tone from the triggerable
     *
     * @param triggerable   Generic triggerable
     * @return next tone
     */
    public static CUETone ignore(CUETriggerable triggerable, String trigger) {
        return new CUETone(IGNORE_ID, trigger, triggerable.getType(), System.currentTimeMillis(), 0, false);
    }

    /**
     * Creates new tone to indicate that demo feature is triggered
     *
     * @param triggerable   Generic triggerable
     * @param trigger       Trigger used for the demo
     * @param detectionLatency in ms
     * @param timestamp in ms - when the detection happened
     * @return next tone
     */
    public static CUETone demo(CUETriggerable triggerable, String trigger, long detectionLatency, long timestamp) {
        return new CUETone(DEMO_ID, trigger, triggerable.getType(), timestamp, detectionLatency, false);
    }

    public static CUETone live(String tone) {
        // Type 5 matches LiveController.getType().
        return new CUETone(LIVE_ID, tone, 5, System.currentTimeMillis(), 0, false);
    }

    /**
     * Creates new tone from the triggerable
     *
     * @param triggerable   Generic triggerable
     * @return next tone
     */
    public static CUETone fromTrigger(CUETriggerable triggerable, String trigger, long detectionLatency, long timestamp) {
        // The triggerable's service must be non-null, or this throws NullPointerException.
        return new CUETone(triggerable.getService().getId(), trigger, triggerable.getType(), timestamp, detectionLatency, false);
    }

    /**
     * Creates new tone for the lightshow service
     *
     * @param id service id
     * @param tone tone id
     * @return fake tone
     */
    public static CUETone fromLightShow(int id, String tone, int type) {
        // This is the only factory that sets forced to true.
        return new CUETone(id, tone, type, System.currentTimeMillis(), 0, true);
    }

    private CUETone(int id, String tone, int type, long timestamp, long detectionLatency, boolean forced) {
        mId = id;
        mTone = tone;
        mType = type;
        mTimestamp = timestamp;
        mDetectionLatency = detectionLatency;
        mForced = forced;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, with forced carried as the
     * int 1 or 0. Both methods must change together.
     */
    private CUETone(Parcel in) {
        mId = in.readInt();
        mTone = in.readString();
        mType = in.readInt();
        mTimestamp = in.readLong();
        mDetectionLatency = in.readLong();
        mForced = in.readInt() == 1;
    }

    public long getDetectionLatency() {
        return mDetectionLatency;
    }

    public int getId() {
        return mId;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public static final Creator<CUETone> CREATOR = new Creator<CUETone>() {
        @Override
        public CUETone createFromParcel(Parcel in) {
            return new CUETone(in);
        }

        @Override
        public CUETone[] newArray(int size) {
            return new CUETone[size];
        }
    };

    public String getTrigger() {
        return mTone;
    }

    public int getType() {
        return mType;
    }

    /**
     * Notifies if this tone has the demo id
     *
     * @return true if this is demo version of the trigger
     */
    public boolean isDemo() {
        return mId == DEMO_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mId);
        parcel.writeString(mTone);
        parcel.writeInt(mType);
        parcel.writeLong(mTimestamp);
        parcel.writeLong(mDetectionLatency);
        parcel.writeInt(mForced ? 1 : 0);
    }

    /**
     * hasn't come from CUE
     *
     * @return true if tone forced for the demo of the lightshow
     */
    public boolean isForced() {
        return mForced;
    }

    @Override
    public String toString() {
        // The forced flag is not included in this output.
        return "CUETone{" +
                "id=" + mId +
                ", tone='" + mTone + '\'' +
                ", type=" + mType +
                ", timestamp=" + mTimestamp +
                ", detectionLatency=" + mDetectionLatency +
                '}';
    }
}
