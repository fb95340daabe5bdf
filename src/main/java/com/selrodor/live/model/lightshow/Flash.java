package com.selrodor.live.model.lightshow;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One step of a light show. startTime is the offset in ms from the show's start and duration its
 * length; type is the request it makes (1 torch, 2 strobe, 3 tone, 4 trigger, 5 vibrate, 6 link,
 * 7 color, 8 image, 9 play, 10 prefetch, 11 score, 12 screen strobe) and the other fields are that
 * request's parameters. Colors are "#RRGGBB" or "#AARRGGBB" strings.
 */
public class Flash {
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("duration")
    private long duration;
    @SerializedName("sections")
    private List<String> sections;
    @SerializedName("type")
    private int type;

    @SerializedName("on")
    private Boolean on;
    @SerializedName("period")
    private Integer period;

    @SerializedName("color")
    private String color;
    @SerializedName("fromColor")
    private String fromColor;
    @SerializedName("cycle")
    private long cycle;
    @SerializedName("repeat")
    private boolean repeat;
    @SerializedName("override")
    private boolean override;

    @SerializedName("colors")
    private List<String> colors;
    @SerializedName("probabilities")
    private List<Float> probabilities;

    @SerializedName("url")
    private String url;
    @SerializedName("animation")
    private String animation;
    @SerializedName("visibleAfter")
    private Boolean visibleAfter;
    @SerializedName("dialog")
    private boolean dialog;
    @SerializedName("volume")
    private Float volume;

    @SerializedName("toneId")
    private int toneId;
    @SerializedName("trigger")
    private String trigger;
    @SerializedName("winners")
    private int winners;

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Never null: a flash without sections plays in every section.
     */
    public Set<String> getSections() {
        return sections != null ? new HashSet<>(sections) : Collections.emptySet();
    }

    public int getType() {
        return type;
    }

    /**
     * Missing means on.
     */
    public boolean isOn() {
        return on == null || on;
    }

    public Integer getPeriod() {
        return period;
    }

    public String getColor() {
        return color;
    }

    public String getFromColor() {
        return fromColor;
    }

    public long getCycle() {
        return cycle;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isOverride() {
        return override;
    }

    public List<String> getColors() {
        return colors != null ? colors : Collections.emptyList();
    }

    public List<Float> getProbabilities() {
        return probabilities != null ? probabilities : Collections.emptyList();
    }

    public String getUrl() {
        return url;
    }

    public String getAnimation() {
        return animation;
    }

    /**
     * Missing means the image stays visible after its animation.
     */
    public boolean isVisibleAfter() {
        return visibleAfter == null || visibleAfter;
    }

    public boolean isDialog() {
        return dialog;
    }

    /**
     * Missing means full volume.
     */
    public float getVolume() {
        return volume != null ? volume : 1f;
    }

    public int getToneId() {
        return toneId;
    }

    public String getTrigger() {
        return trigger;
    }

    public int getWinners() {
        return winners;
    }
}
