// Stand-in for the Salesforce Chat SDK's SessionInfoListener (vendor SDK not available here).
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatSessionInfo;

public interface SessionInfoListener {
  void onSessionInfoReceived(ChatSessionInfo info);
}
