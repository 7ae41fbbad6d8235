/*
 * Pairs a response code with a message. Only code 0 counts as success, so every other service code
 * and each negative helper code reads as a failure.
 */
package solmetix.iap.google;

/**
 * IabResult表示一次结算操作的结果: 响应码和说明.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }
    public int getResponse() { return mResponse; }
    public String getMessage() { return mMessage; }
    public boolean isSuccess() { return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK; }
    public boolean isFailure() { return !isSuccess(); }
    public String toString() { return "IabResult: " + mMessage + " (response: " + mResponse + ")"; }
}
