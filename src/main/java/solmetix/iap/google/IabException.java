/*
 * Checked exception that carries the IabResult describing a billing problem, with its message
 * taken from that result. The constructors that take a response code and message build the
 * IabResult first and then delegate.
 */
package solmetix.iap.google;

/**
 * IabException指示在执行購买过程中设置或检查时有问题.
 */
public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** 返回发生问题的结果对象. */
    public IabResult getResult() { return mResult; }
}
