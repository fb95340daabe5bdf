// Stand-in for the Salesforce Chat SDK's ChatSessionState (vendor SDK not available here).
package com.salesforce.android.chat.core.model;

public enum ChatSessionState {
  Ready, Verification, Initializing, Connecting, InQueue, Connected, Ending, Disconnected
}
