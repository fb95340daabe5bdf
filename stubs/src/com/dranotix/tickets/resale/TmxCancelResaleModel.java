/*
 * Stand-in for the ticketing vendor SDK (tickets resale): the cancel-resale model the SDK's
 * TmxCancelResalePresenter drives. There is no resale service here: it keeps its listener and the
 * launch bundle, and a delete has nothing to cancel.
 */
package com.dranotix.tickets.resale;

import android.content.Context;
import android.os.Bundle;

class TmxCancelResaleModel
{
    private final Context mContext;
    private final TmxCancelResalePresenter mPresenter;
    private final Bundle mBundle;
    private TmxCancelResaleListener mListener;

    TmxCancelResaleModel(Context context, TmxCancelResalePresenter presenter, Bundle bundle)
    {
        mContext = context;
        mPresenter = presenter;
        mBundle = bundle;
    }

    void setListener(TmxCancelResaleListener listener)
    {
        mListener = listener;
    }

    void deleteResale()
    {
    }

    void clearState()
    {
        mListener = null;
    }
}
