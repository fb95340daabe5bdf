// Stand-in for the Salesforce service SDK's Async operation (vendor SDK not available here): a result
// or an error, delivered to handlers added before or after it is set.
package com.salesforce.android.service.common.utilities.control;

import java.util.ArrayList;
import java.util.List;

public class Async<T> {
  private T result;
  private Throwable error;
  private final List<ResultHandler<? super T>> resultHandlers = new ArrayList<>();
  private final List<ErrorHandler> errorHandlers = new ArrayList<>();

  public synchronized void setResult(T value) {
    result = value;
    for (ResultHandler<? super T> handler : resultHandlers) handler.handleResult(this, value);
  }

  public synchronized void setError(Throwable throwable) {
    error = throwable;
    for (ErrorHandler handler : errorHandlers) handler.handleError(this, throwable);
  }

  public synchronized Async<T> onResult(ResultHandler<? super T> handler) {
    resultHandlers.add(handler);
    if (result != null) handler.handleResult(this, result);
    return this;
  }

  public synchronized Async<T> onError(ErrorHandler handler) {
    errorHandlers.add(handler);
    if (error != null) handler.handleError(this, error);
    return this;
  }

  public interface ResultHandler<T> {
    void handleResult(Async<?> operation, T result);
  }

  public interface ErrorHandler {
    void handleError(Async<?> operation, Throwable throwable);
  }
}
