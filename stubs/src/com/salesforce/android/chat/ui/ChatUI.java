// Stand-in for the Salesforce Chat SDK's ChatUI (vendor SDK not available here): creating a client
// completes at once with a client that connects to nothing.
package com.salesforce.android.chat.ui;

import android.content.Context;

import com.salesforce.android.service.common.utilities.control.Async;

public class ChatUI {
  private final ChatUIConfiguration configuration;

  private ChatUI(ChatUIConfiguration configuration) {
    this.configuration = configuration;
  }

  public static ChatUI configure(ChatUIConfiguration configuration) {
    return new ChatUI(configuration);
  }

  public Async<ChatUIClient> createClient(Context context) {
    Async<ChatUIClient> async = new Async<>();
    async.setResult(new ChatUIClient());
    return async;
  }
}
