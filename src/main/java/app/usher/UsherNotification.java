/*
 * Carries a named notification with its parameters, either as a Value or as a JSONObject, plus
 * identifier, transaction and request ids and a cancel flag. Constructors without ids draw the
 * identifier from a shared atomic counter and reuse it as request and transaction id; constructors
 * with ids keep the ones given. isFromJava tells the two kinds apart by range, and finalize uses
 * it to remove only natively created notifications from the native center.
 */
package app.usher;

import com.ralrerix.usher.CppManager;
import com.ralrerix.usher.Notification;
import com.ralrerix.usher.Value;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notifications created in native code are removed from the native notification center
 * when finalized; notifications created in Java take identifiers from ID_BEGIN to ID_END.
 */
public class UsherNotification
    implements Notification {
  public static final int ID_BEGIN = Integer.MAX_VALUE / 2;
  public static final int ID_END = Integer.MAX_VALUE - 1;

  /**
   * incrementAndGet means the first Java identifier is ID_BEGIN + 1, that is 1073741824, not
   * ID_BEGIN itself.
   */
  public static AtomicInteger currentIndex = new AtomicInteger(ID_BEGIN);

  public String name;
  public Value paramValue;

  public String callbackNotificationName;

  public int identifier;
  public int transactionID;
  public int requestID;

  public JSONObject param;

  public boolean isCanceled;

  public UsherNotification(String name, Value param) {
    this.name = name;
    paramValue = param;

    identifier = (currentIndex.incrementAndGet());
    requestID = identifier;
    transactionID = requestID;

    callbackNotificationName = "";
    isCanceled = false;
  }

  public UsherNotification(String name, Value param, int identifier, int transactionID,
      int requestID) {
    this.name = name;
    paramValue = param;

    this.identifier = identifier;
    this.transactionID = transactionID;
    this.requestID = requestID;

    callbackNotificationName = "";
    isCanceled = false;
  }

  /**
   * Text that is not valid JSON is ignored and leaves param null; paramValue stays null in this
   * form.
   */
  public UsherNotification(String name, String param, int identifier, int transactionID,
      int requestID) {
    this.name = name;

    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(param);
    } catch (JSONException ignore) {
    }
    this.param = jsonObject;

    this.identifier = identifier;
    this.transactionID = transactionID;
    this.requestID = requestID;

    callbackNotificationName = "";
    isCanceled = false;
  }

  public UsherNotification(String name, JSONObject param) {
    this.name = name;
    this.param = param;

    identifier = currentIndex.incrementAndGet();
    requestID = identifier;
    transactionID = requestID;

    callbackNotificationName = "";
    isCanceled = false;
  }

  /**
   * Runs on the garbage collector's finalizer thread, so removal from the native center happens at
   * an unspecified time after the last reference is dropped.
   */
  @Override public void finalize() {
    if (!isFromJava()) {
      //provided by cpp
      CppManager.getDefaultCenter().removeNotificationByID(identifier);
    }
  }

  @Override public String getCallbackNotificationName() {
    return callbackNotificationName;
  }

  @Override public int getIdentifier() {
    return identifier;
  }

  @Override public String getName() {
    return name;
  }

  @Override public JSONObject getParam() {
    return param;
  }

  @Override public Value getParamV2() {
    return paramValue;
  }

  @Override public int getRequestID() {
    return requestID;
  }

  @Override public int getTransactionID() {
    return transactionID;
  }

  @Override public boolean isCanceled() {
    return isCanceled;
  }

  /**
   * Both bounds are inclusive, covering ID_BEGIN (1073741823) through ID_END (2147483646).
   */
  @Override public boolean isFromJava() {
    return identifier >= ID_BEGIN && identifier <= ID_END;
  }

  @Override public void markAsCanceled() {
    isCanceled = true;
  }

  public void setCallbackNotificationName(String callbackNotificationName) {
    this.callbackNotificationName = callbackNotificationName;
  }
}
