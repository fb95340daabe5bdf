// Stand-in for the Salesforce Chat SDK's ChatUIClient (vendor SDK not available here): keeps the session
// listeners; no chat session is ever opened, so none of them is called.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;

import java.util.ArrayList;
import java.util.List;

public class ChatUIClient {
  private final List<SessionInfoListener> infoListeners = new ArrayList<>();
  private final List<SessionStateListener> stateListeners = new ArrayList<>();

  public ChatUIClient addSessionInfoListener(SessionInfoListener listener) {
    infoListeners.add(listener);
    return this;
  }

  public ChatUIClient addSessionStateListener(SessionStateListener listener) {
    stateListeners.add(listener);
    return this;
  }
}
