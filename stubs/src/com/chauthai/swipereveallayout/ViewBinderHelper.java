// Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout; the library is not
// available here): remembers each item's open/closed state by id, so a recycled layout shows the state
// of the item bound to it.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
  private final Map<String, Boolean> openStates = new HashMap<>();

  public void bind(SwipeRevealLayout layout, String id) {
    layout.stateListener = null;
    if (Boolean.TRUE.equals(openStates.get(id))) layout.open(false);
    else layout.close(false);
    layout.stateListener = opened -> openStates.put(id, opened);
  }
}
