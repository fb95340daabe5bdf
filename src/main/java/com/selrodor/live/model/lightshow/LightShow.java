/*
 * Gson-mapped light show: a list of flashes under "lightShowJson", the owning service, and the
 * alert and winner texts. As a CUETriggerable it reports its length as the end of the latest flash
 * and its type as the fixed code 2, which CUETone.fromTrigger copies into the tone.
 */
package com.selrodor.live.model.lightshow;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class LightShow implements CUETriggerable{

    @SerializedName(value="lightShowJson")
    private List<Flash> sequence;

    @SerializedName("service")
    private CUEService service;

    @SerializedName("alertTitle")
    private String alertTitle;

    @SerializedName("alertBody")
    private String alertBody;

    @SerializedName("alertButtonTitle")
    private String alertButtonTitle;
    @SerializedName("winnerMessage")
    private String winnerMessage;


    public String getWinnerMessage() {
        return winnerMessage;
    }

    /**
     * Takes the latest end, not a sum: flashes (start 0, duration 500) and (start 300, duration
     * 100) end at 500 and 400, so the result is 500. A null or empty sequence gives 0.
     */
    @Override
    public long getLength() {
        if(sequence == null){
            return 0;
        }
        long end = 0;
        for(Flash flash:sequence){
            long currentEnd = flash.getStartTime()+flash.getDuration();
            if(currentEnd>end){
                end = currentEnd;
            }
        }
        return end;
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * Returns a read-only view, or an empty list when the JSON had no sequence, so callers can
     * iterate without a null check.
     */
    public List<Flash> getSequence() {
        return sequence != null ?
                Collections.unmodifiableList(sequence)
                : Collections.emptyList();
    }

    public String getAlertBody() {
        return alertBody;
    }

    public String getAlertButtonTitle() {
        return alertButtonTitle;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    @Override
    public CUEService getService() {
        return service;
    }

}
