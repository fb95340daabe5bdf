/*
 * Holds a certificate response that Gson parses, mapping the JSON `id` and `value` fields to the
 * id and certificate getters.
 */
package com.dranotix.tickets.resale;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

class TmxGetCertificateResponseBody
{
    @SerializedName("id")
    private String mId;
    @SerializedName("value")
    private String mCertificate;

    public static final TmxGetCertificateResponseBody fromJson(final String pJson)
    {
        // A malformed string makes Gson throw, and keys absent from the JSON leave their fields
        // null.
        Gson gson = new GsonBuilder().create();
        TmxGetCertificateResponseBody response = gson.fromJson(pJson, TmxGetCertificateResponseBody.class);
        return response;
    }

    String getCertificate()
    {
        return mCertificate;
    }

    String getId()
    {
        return mId;
    }
}
