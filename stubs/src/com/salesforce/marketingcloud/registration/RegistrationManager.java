// Stand-in for the Salesforce Marketing Cloud SDK's RegistrationManager (vendor SDK not available here):
// keeps the contact key, attributes and tags in memory; an Editor's changes apply on commit.
package com.salesforce.marketingcloud.registration;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RegistrationManager {
  private String contactKey;
  private final Map<String, String> attributes = new HashMap<>();
  private final Set<String> tags = new LinkedHashSet<>();

  public synchronized String getContactKey() {
    return contactKey;
  }

  public synchronized Map<String, String> getAttributes() {
    return Collections.unmodifiableMap(new HashMap<>(attributes));
  }

  public synchronized Set<String> getTags() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
  }

  public synchronized void setContactKey(String contactKey) {
    this.contactKey = contactKey;
  }

  public synchronized void putAttributes(Map<String, String> values) {
    attributes.putAll(values);
  }

  public Editor edit() {
    return new Editor();
  }

  public class Editor {
    private final Set<String> pending = new LinkedHashSet<>(getTags());

    public Editor clearTags() {
      pending.clear();
      return this;
    }

    public Editor addTags(Iterable<String> values) {
      for (String tag : values) pending.add(tag);
      return this;
    }

    /**
     * Commit here only swaps the kept tags for the pending set and returns true unchecked, whereas
     * the real Marketing Cloud SDK also sends the changed registration to its servers.
     */
    public boolean commit() {
      synchronized (RegistrationManager.this) {
        tags.clear();
        tags.addAll(pending);
      }
      return true;
    }
  }
}
