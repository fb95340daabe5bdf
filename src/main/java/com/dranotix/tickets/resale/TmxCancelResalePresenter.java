package com.dranotix.tickets.resale;

import android.content.Context;
import android.os.Bundle;

/**
 * Sits between the cancel-resale caller and TmxCancelResaleModel. It builds the model from the
 * context, the bundle and itself, forwards listener, delete and clear-state calls to it, and keeps
 * the host, Archtics and MFX access tokens read from the same bundle.
 */
class TmxCancelResalePresenter
{
    private TmxCancelResaleModel mModel;
    //the resale access tokens
    private String mArchticsAccessToken;
    private String mHostAccessToken;
    private String mMfxAccessToken;

    TmxCancelResalePresenter(Context context,
                             Bundle bundle)
    {
        mModel = new TmxCancelResaleModel(context,
                                          this,
                                          bundle);
        // With a null bundle all three tokens stay null, and so do their getters' results. The
        // model still receives the null bundle.
        if (bundle != null)
        {
            mHostAccessToken = bundle.getString("host_access_token");
            mArchticsAccessToken = bundle.getString("archtics_access_token");
            mMfxAccessToken = bundle.getString("mfx_access_token");
        }
    }

    void setListener(TmxCancelResaleListener listener)
    {
        mModel.setListener(listener);
    }

    void deleteResale()
    {
        mModel.deleteResale();
    }

    void clearState()
    {
        mModel.clearState();
    }

    //getters for access tokens
    String getArchticsAccessToken()
    {
        return mArchticsAccessToken;
    }

    String getHostAccessToken()
    {
        return mHostAccessToken;
    }

    String getMfxAccessToken()
    {
        return mMfxAccessToken;
    }
}
