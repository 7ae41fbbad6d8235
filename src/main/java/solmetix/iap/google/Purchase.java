/*
 * Parses purchase JSON and keeps productId as the SKU and purchaseToken as the consume token.
 * Missing keys become empty strings, and malformed JSON throws JSONException, which
 * handleActivityResult reports as -1002.
 */
package solmetix.iap.google;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purchase表示一笔应用内购买, 取自结算服务返回的购买数据(JSON).
 */
public class Purchase {
    String mSku;
    String mToken;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mSku = o.optString("productId");
        mToken = o.optString("purchaseToken");
    }

    public String getSku() { return mSku; }
    public String getToken() { return mToken; }
}
