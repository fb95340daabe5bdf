// Stand-in for the Salesforce Chat SDK's ChatUIConfiguration (vendor SDK not available here).
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

public class ChatUIConfiguration {
  private final ChatConfiguration chatConfiguration;

  private ChatUIConfiguration(ChatConfiguration chatConfiguration) {
    this.chatConfiguration = chatConfiguration;
  }

  public static ChatUIConfiguration create(ChatConfiguration chatConfiguration) {
    return new ChatUIConfiguration(chatConfiguration);
  }
}
