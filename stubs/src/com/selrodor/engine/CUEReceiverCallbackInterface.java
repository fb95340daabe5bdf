// Stand-in for the CUE tone engine's receiver callback (the vendor engine is not available here): the
// engine calls run with the JSON of a heard tone, the same JSON CUETrigger.parse reads.
package com.selrodor.engine;

public interface CUEReceiverCallbackInterface {
  void run(String json);
}
