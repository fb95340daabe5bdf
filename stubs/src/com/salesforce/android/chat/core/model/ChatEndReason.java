// Stand-in for the Salesforce Chat SDK's ChatEndReason (vendor SDK not available here).
package com.salesforce.android.chat.core.model;

public enum ChatEndReason {
  Unknown, EndedByClient, EndedByAgent, NoAgentsAvailable, LiveAgentTimeout, NetworkError, VerificationError
}
