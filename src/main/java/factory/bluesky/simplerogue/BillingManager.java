/*
 * Runs one in-app billing request at a time through a Play Billing client and reports the outcome
 * to the MainActivity it was built with, which must implement BillingManagerListener. Each public
 * request stores its action and product id in shared fields. It then acts at once if the client is
 * ready, or starts a ConnectionTask that connects on a background thread and calls startAction
 * back on the UI thread. startAction reads those fields, so a request made before the previous one
 * finishes replaces them. Purchases finish in onPurchasesUpdated, checks finish inside
 * startAction, and consumes finish in an async callback.
 */
package factory.bluesky.simplerogue;

import android.content.Context;
import android.os.AsyncTask;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class BillingManager implements SkuDetailsResponseListener, PurchasesUpdatedListener, PurchaseHistoryResponseListener {
    /**
     * ConnectionError in these results means setup failed before the action ran; Failure means the
     * action itself failed.
     */
    enum PurchaseResult{
        ConnectionError,
        Success,
        Failure,
    }

    enum CheckResult{
        ConnectionError,
        Enable,
        Disable,
    }

    enum ConsumeResult{
        ConnectionError,
        NotFound,
        Success,
        Failure,
    }

    /**
     * Which request is pending; None holds only before the first request, and startAction's
     * switches have no case for it.
     */
    enum BillingAction{
        None,
        Purchase,
        Check,
        Consume,
    }

    //受け取り
    public interface BillingManagerListener {
        void onBillingManagerPurchaseEnd(String itemName, PurchaseResult result, int response);
        void onBillingManagerCheckEnd(String itemName, CheckResult result, int response);
        void onBillingManagerConsumeEnd(String itemName, ConsumeResult result, int response);
    }

    //自身管理用
    private BillingClient mBillingClient;
    private BillingAction mAction;
    private String mTargetItem;
    BillingManagerListener listener;

    /**
     * Set by doInBackground before connecting and cleared by the billing callbacks; the background
     * loop polls it every 500 ms.
     */
    boolean isConnectionWait;
    MainActivity activity;
    /**
     * Last connection result; each request resets it to OK, and startAction reports
     * ConnectionError when it is anything else.
     */
    int response;

    public BillingManager(MainActivity activity){
        this.activity = activity;
        mBillingClient = BillingClient.newBuilder(this.activity).setListener(this).build();
        response = BillingClient.BillingResponse.OK;
        mAction = BillingAction.None;
        mTargetItem = "";

        // Throws ClassCastException if the activity does not implement BillingManagerListener.
        listener = (BillingManagerListener) activity;
    }

    public void startPurchase(String productId){
        mAction = BillingAction.Purchase;
        mTargetItem = productId;
        response = BillingClient.BillingResponse.OK;

        // Connect first if needed; ConnectionTask calls startAction once the attempt ends, whether
        // or not it succeeded.
        if(!mBillingClient.isReady()){
            new ConnectionTask(this.activity).execute("");
        } else {
            startAction(mAction);
        }
    }

    public void checkPurchase(String productId){
        mAction = BillingAction.Check;
        mTargetItem = productId;
        response = BillingClient.BillingResponse.OK;

        if(!mBillingClient.isReady()){
            new ConnectionTask(this.activity).execute("");
        } else {
            startAction(mAction);
        }
    }

    public void consumeItem(String productId){
        mAction = BillingAction.Consume;
        mTargetItem = productId;
        response = BillingClient.BillingResponse.OK;

        if(!mBillingClient.isReady()){
            new ConnectionTask(this.activity).execute("");
        } else {
            startAction(mAction);
        }
    }

    public void endServiceConnection(){
        if(mBillingClient.isReady()) mBillingClient.endConnection();
    }

    private void startAction(BillingAction action){
        // A failed connection ends the request here with ConnectionError and the stored response
        // code.
        if(response != BillingClient.BillingResponse.OK){
            switch (mAction) {
                case Purchase:
                    listener.onBillingManagerPurchaseEnd(mTargetItem, PurchaseResult.ConnectionError, response);
                    break;
                case Check:
                    listener.onBillingManagerCheckEnd(mTargetItem, CheckResult.ConnectionError, response);
                    break;
                case Consume:
                    listener.onBillingManagerConsumeEnd(mTargetItem, ConsumeResult.ConnectionError, response);
                    break;
            }
        } else {
            switch (mAction) {

                case Purchase:
                    int responseCode;
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSku(mTargetItem)
                            .setType(BillingClient.SkuType.INAPP)
                            .setReplaceSkusProration(true)
                            .setVrPurchaseFlow(false)
                            .build();
                    // launchBillingFlow only opens the purchase screen; on OK the outcome arrives
                    // later in onPurchasesUpdated, so only a failed launch is reported here.
                    responseCode = mBillingClient.launchBillingFlow(activity, flowParams);
                    if(responseCode != BillingClient.BillingResponse.OK){
                        listener.onBillingManagerPurchaseEnd(mTargetItem, PurchaseResult.Failure, responseCode);
                        break;
                    }
                    break;

                case Check:
                    CheckResult result = CheckResult.Disable;
                    try{
                        // The product counts as Enable if any owned in-app purchase has its sku,
                        // and the query's own response code is passed on; any exception is
                        // reported as ConnectionError with ERROR.
                        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                        responseCode = purchasesResult.getResponseCode();
                        for(Purchase purchase : purchasesResult.getPurchasesList()){
                            if(purchase.getSku().equals(mTargetItem)){
                                result = CheckResult.Enable;
                                break;
                            }
                        }
                        listener.onBillingManagerCheckEnd(mTargetItem, result, responseCode);
                        break;
                    }catch (Exception e){
                        listener.onBillingManagerCheckEnd(mTargetItem, CheckResult.ConnectionError, BillingClient.BillingResponse.ERROR);
                        break;
                    }

                case Consume:
                    Purchase.PurchasesResult purchasesResult;
                    String purchaseToken = "";
                    purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    for(Purchase purchase : purchasesResult.getPurchasesList()){
                        if(purchase.getSku().equals(mTargetItem)){
                            purchaseToken = purchase.getPurchaseToken();
                            break;
                        }
                    }
                    // An empty token means no owned purchase matched, which is reported as
                    // NotFound with OK.
                    if(purchaseToken.equals("")) {
                        listener.onBillingManagerConsumeEnd(mTargetItem, ConsumeResult.NotFound, BillingClient.BillingResponse.OK);
                        break;
                    }
                    // The callback reads mTargetItem when it runs, not when the consume was
                    // started.
                    mBillingClient.consumeAsync(purchaseToken, new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(int responseCode, String purchaseToken) {
                            // コンシューム処理が終わった
                            ConsumeResult result = ConsumeResult.Failure;
                            if(responseCode == BillingClient.BillingResponse.OK) result = ConsumeResult.Success;
                            listener.onBillingManagerConsumeEnd(mTargetItem, result, responseCode);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // アイテムが購入された後の処理を記述します。
        // purchases にはその時に購入された商品が入ってきます。
        PurchaseResult result = PurchaseResult.Failure;
        // Success requires an OK code and the last requested sku in the list; a cancelled purchase
        // or another sku gives Failure with the raw code.
        if(responseCode == BillingClient.BillingResponse.OK && purchases != null){
            for (Purchase purchase : purchases) {
                if(purchase.getSku().equals(mTargetItem)){
                    result = PurchaseResult.Success;
                    break;
                }
            }
        }

        listener.onBillingManagerPurchaseEnd(mTargetItem, result, responseCode);
    }

    @Override
    public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
        // Writes the same wait flag and response as the setup callbacks.
        isConnectionWait = false;
        response = responseCode;
    }

    /**
     * Starts the connection, then polls isConnectionWait every 500 ms until a callback clears it;
     * publishProgress then runs startAction on the UI thread through onProgressUpdate.
     */
    private class ConnectionTask extends AsyncTask<String, Integer, Long> implements BillingClientStateListener {
        private ConnectionTask(Context context){
        }

        @Override
        protected void onPreExecute(){
        }

        @Override
        protected void onProgressUpdate(Integer... values){
            startAction(mAction);
        }

        @Override
        protected Long doInBackground(String... strs){
            try{
                // If an attempt is already pending, the loop is skipped and startAction runs at
                // once with the current response.
                if(!isConnectionWait) {
                    isConnectionWait = true;
                    mBillingClient.startConnection(this);
                    while (isConnectionWait) {
                        Thread.sleep(500);
                    }
                }
            }catch(InterruptedException e){
                // An interrupt counts as a connection error, so startAction reports
                // ConnectionError.
                isConnectionWait = false;
                response = BillingClient.BillingResponse.ERROR;
            }

            publishProgress(0);
            return 0L;
        }

        @Override
        protected void onPostExecute(Long result){
        }

        @Override
        protected void onCancelled(){
        }

        @Override
        public void onBillingSetupFinished(int billingResponseCode) {
            // サービスの接続の完了
            isConnectionWait = false;
            // Clearing the flag ends the polling loop, and the stored code lets startAction report
            // a non-OK setup.
            response = billingResponseCode;
        }
        @Override
        public void onBillingServiceDisconnected() {
            // サービスの接続が切れた時
            isConnectionWait = false;
            // Stored as ERROR, so a startAction still waiting on this connection reports
            // ConnectionError.
            response = BillingClient.BillingResponse.ERROR;
        }
    }
}
