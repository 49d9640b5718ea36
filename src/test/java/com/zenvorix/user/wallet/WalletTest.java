/*
 * Robolectric tests that walk the wallet from the home screen's coins through ActivityLedger to
 * ActivityWalletRechargePackeges and its purchase flow, with InAppBillingServiceStandIn bound
 * where the app binds Play's billing service. Each test calls setUp first: it logs in a new
 * customer and registers two coin SKUs with the store. Purchases come back through the wallet's
 * onActivityResult, and the tests check the balance at StubServer, in SingletonUserInfo and on
 * screen, along with GA log lines and dialogs. By the assertions, a new customer starts at 50
 * coins, so a 100-coin purchase ends at 150.
 */
package com.zenvorix.user.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.InAppBillingServiceStandIn;
import com.zenvorix.user.AppTest;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityLedger;
import com.zenvorix.user.activities.ActivityTransactionDetails;
import com.zenvorix.user.activities.ActivityWalletRechargePackeges;
import com.zenvorix.user.activities.HelpSupportActivity;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.util.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.server.StubServer;

/** The wallet jobs, from the home screen's coins through the ledger to the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {
    private String email;
    private InAppBillingServiceStandIn store;

    /** A new customer logged in as the login screen does, with the balance the app then shows. */
    public static String login() throws Exception {
        // login is static and public, so PushTest uses it as well; it returns the new customer's
        // email for StubServer lookups.
        String email = newCustomer().customer.email;
        // The wallet balance is copied from the server into SingletonUserInfo, where the screens
        // read it.
        SingletonUserInfo.getInstance().setUpWalletBalance("" + StubServer.balance(email));
        return email;
    }

    private void setUp() throws Exception {
        email = login();
        Application app = RuntimeEnvironment.getApplication();
        store = new InAppBillingServiceStandIn(app);
        // Prices are in micros: 99000000 / 1,000,000 = 99.00 INR, shown as ₹99.00.
        store.addSku("coins_100", "₹99.00", 99000000, "INR", "100 Coins", "");
        store.addSku("coins_500", "₹449.00", 449000000, "INR", "500 Coins", "");
        // A bind to com.android.vending's Billing component now reaches this store, so the app's
        // billing helper talks to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Billing"), store);
    }

    private ActivityLedger openLedger() {
        HomeActivity home = launch(HomeActivity.class, null).get();
        home.findViewById(R.id.relative_coins).performClick();
        ActivityLedger ledger = follow(home, ActivityLedger.class);
        // The ledger is ready once its swipe-refresh stops, meaning the history answer arrived.
        waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) ledger.findViewById(R.id.swipe_history)).isRefreshing());
        return ledger;
    }

    private ActivityWalletRechargePackeges openWallet() {
        ActivityLedger ledger = openLedger();
        ledger.findViewById(R.id.relative_recharge_now).performClick();
        ActivityWalletRechargePackeges wallet = follow(ledger, ActivityWalletRechargePackeges.class);
        RecyclerView rv = wallet.findViewById(R.id.rvPurchaseCoins);
        // Two rows, one for each SKU registered in setUp.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        return wallet;
    }

    /** Taps the package row at pos; when the store's purchase screen opens, the user pays (or backs out of) sku. */
    private void buy(ActivityWalletRechargePackeges wallet, int pos, String sku, boolean pay) {
        RecyclerView rv = wallet.findViewById(R.id.rvPurchaseCoins);
        rv.getChildAt(pos).findViewById(R.id.tvBuyCoins).performClick();
        waitFor(() -> true);
        // A null sku means no purchase screen is expected, as when the store answers the buy
        // request at once.
        if (sku != null) {
            assertEquals("com.android.vending.billing.PURCHASE", shadowOf(wallet).getNextStartedActivityForResult().intent.getAction());
            // The request code 10001 and the result go back to the wallet; RESULT_OK carries the
            // store's completed purchase for sku, RESULT_CANCELED its cancel data.
            wallet.onActivityResult(10001, pay ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    pay ? store.completePurchase(sku) : store.cancelPurchase());
        }
    }

    /**
     * From here on the wallet's own listeners get the stand-in's purchases as IabHelper hands on
     * purchases that Play signed: its helper checks them against the key the stand-in signs with.
     */
    private void behindTheSignatureCheck(ActivityWalletRechargePackeges wallet) {
        // The wallet's helper is replaced by one keyed to the store's public key, so the store's
        // signatures verify; without this step,
        // aPurchaseWhoseSignatureFailsIsRefusedAndCreditsNothing shows the wallet refuses the
        // purchase.
        wallet.iabHelper = new IabHelper(wallet, InAppBillingServiceStandIn.publicKey());
        wallet.iabHelper.startSetup(result -> { });
        waitFor(() -> true);
    }

    /** The wallet's inventory query, behind the signature check, finds what the stand-in holds. */
    private void queryInventory(ActivityWalletRechargePackeges wallet) throws Exception {
        behindTheSignatureCheck(wallet);
        // The wallet's own queryInventoryListener handles what the query finds, as when the wallet
        // runs it itself.
        wallet.iabHelper.queryInventoryAsync(wallet.queryInventoryListener);
    }

    /** The message of the app's latest alert dialog. */
    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        visibleTexts(v, out);
        return out;
    }

    private static List<String> rows(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            // Only shown text views count, so rows whose field is hidden are left out.
            if (t.isShown()) out.add(t.getText().toString());
        }
        return out;
    }

    /** Lets the app run for half a second: what it has not sent by then, it does not send. */
    private static void settle() {
        // The deadline is wall-clock time, so the wait lasts about 500 ms however quickly the
        // loopers drain.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static String ga() {
        StringBuilder b = new StringBuilder();
        // The app's analytics events are checked through the log lines it writes under the GAv4
        // tag.
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("GAv4")) b.append(i.msg).append('\n');
        return b.toString();
    }

    @Test
    public void openTheWalletShowsTheServerPackagesAtTheStorePrices() throws Exception {
        setUp();
        ActivityWalletRechargePackeges wallet = openWallet();
        // Package coin counts come from the server and prices from the store, read row by row in
        // screen order.
        assertEquals(List.of("100", "₹99.00", "500", "₹449.00"), texts(wallet.findViewById(R.id.rvPurchaseCoins)));
        // The balance field shows the starting 50 only after the main looper has moved 1200 ms on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("50", ((TextView) wallet.findViewById(R.id.tvXpCount)).getText().toString());
    }

    @Test
    public void buyAPackage() throws Exception {
        setUp();
        ActivityWalletRechargePackeges wallet = openWallet();
        behindTheSignatureCheck(wallet);
        buy(wallet, 0, "coins_100", true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvRechargedCoins) != null);
        // 50 starting coins + 100 bought = 150, on the server, in SingletonUserInfo and on screen.
        assertEquals(150, StubServer.balance(email));
        assertEquals("150", SingletonUserInfo.getInstance().getWalletBalance());
        assertEquals("150", ((TextView) wallet.findViewById(R.id.tvXpCount)).getText().toString());
        // An empty purchase list shows the purchase was consumed after crediting, so it cannot be
        // reported again.
        assertTrue(store.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.containsAll(List.of("Recharge Successful", "100", "Updated Wallet Balance 150")));
    }

    @Test
    public void aPurchaseWhoseSignatureFailsIsRefusedAndCreditsNothing() throws Exception {
        setUp();
        ActivityWalletRechargePackeges wallet = openWallet();
        buy(wallet, 0, "coins_100", true);
        // Without the signature check passing, the default helper rejects the purchase with -1003.
        assertEquals("Error: Signature verification failed for sku coins_100 (response: -1003:Purchase signature verification failed)", alert());
        openWallet();
        // Reopening the wallet queries owned items and fails on the same unverified purchase.
        assertTrue(alert().endsWith("(querying owned items). (response: -1003:Purchase signature verification failed)"));
        settle();
        // The purchase stays unconsumed at the store and the balance stays at 50.
        assertEquals(List.of("coins_100"), store.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST"));
        assertEquals(50, StubServer.balance(email));
        assertEquals("50", SingletonUserInfo.getInstance().getWalletBalance());
    }

    @Test
    public void aPurchaseTheStoreRefusesOrTheUserCancelsCreditsNothing() throws Exception {
        setUp();
        ActivityWalletRechargePackeges wallet = openWallet();
        // The store already owns coins_500, so buying row 1 fails with response 7 and opens no
        // purchase screen.
        store.completePurchase("coins_500");
        buy(wallet, 1, null, false);
        assertEquals("Error: Unable to buy item (response: 7:Item Already Owned)", alert());
        assertTrue(ga(), ga().contains("Failed : Unable to buy item"));
        ShadowLog.clear();
        buy(wallet, 0, "coins_100", false);
        waitFor(() -> true);
        // A backed-out purchase is logged as user canceled.
        assertTrue(ga(), ga().contains("Failed : User canceled."));
        assertEquals(50, StubServer.balance(email));
        assertEquals("50", SingletonUserInfo.getInstance().getWalletBalance());
        wallet.findViewById(R.id.iv_back_arrow).performClick();
        // With no purchase running, back finishes the wallet.
        assertTrue("back is free once the purchase has ended", wallet.isFinishing());
    }

    @Test
    public void aPurchaseTheStoreHoldsIsReportedAndCreditedOnce() throws Exception {
        setUp();
        ActivityWalletRechargePackeges wallet = openWallet();
        // The purchase is held at the store before any query, as after an interrupted checkout.
        store.completePurchase("coins_100");
        queryInventory(wallet);
        // The query credits it: 50 + 100 = 150.
        waitFor(() -> "150".equals(SingletonUserInfo.getInstance().getWalletBalance()));
        assertEquals(150, StubServer.balance(email));
        assertTrue(store.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
        openWallet();
        settle();
        // Reopening after the purchase was consumed adds nothing.
        assertEquals(150, StubServer.balance(email));
    }

    @Test
    public void pendingPurchasesAreReportedOnceAndOtherStatesNot() throws Exception {
        setUp();
        ActivityWalletRechargePackeges wallet = openWallet();
        // The second argument is the purchase state handed to the store; the regex pulls
        // purchaseToken out of the INAPP_PURCHASE_DATA JSON so the purchase can be consumed later.
        String token = store.completePurchase("coins_500", 1).getStringExtra("INAPP_PURCHASE_DATA").replaceAll(".*\"purchaseToken\":\"([^\"]+)\".*", "$1");
        queryInventory(wallet);
        // The state-1 purchase is credited once: 50 + 500 = 550.
        waitFor(() -> "550".equals(SingletonUserInfo.getInstance().getWalletBalance()));
        assertEquals(550, StubServer.balance(email));
        queryInventory(openWallet());
        // Queried again, the same purchase is logged as Not valid Txn and credits nothing.
        waitFor(() -> ga().contains("Not valid Txn"));
        assertEquals(550, StubServer.balance(email));
        assertEquals("550", SingletonUserInfo.getInstance().getWalletBalance());
        store.consumePurchase(3, "", token);
        // After consuming the first, a state-2 purchase of the same SKU is held; the query that
        // follows credits nothing.
        store.completePurchase("coins_500", 2);
        queryInventory(openWallet());
        settle();
        assertEquals(550, StubServer.balance(email));
    }

    @Test
    public void theLedgerShowsEntriesAndFilters() throws Exception {
        setUp();
        // Spending coins on content adds a paid entry before the ledger opens.
        serverCall("customers/passbook/purchasecontent", SingletonUserInfo.getInstance().getUserToken(), "content_id=c_photo_paid");
        ActivityLedger ledger = openLedger();
        RecyclerView rv = ledger.findViewById(R.id.rvPurchaseCoins);
        // Newest first: the content purchase, then the welcome bonus.
        assertEquals(List.of("Studio Session", "Welcome bonus for joining"), rows(rv, R.id.tv_content_name));
        assertEquals(List.of("paid", "added"), rows(rv, R.id.txt_trans_type));
        ledger.findViewById(R.id.iv_filter).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The spending filter leaves only the paid entry.
        popup.findViewById(R.id.cb_spending).performClick();
        popup.findViewById(R.id.relative_done).performClick();
        waitFor(() -> rows(rv, R.id.txt_trans_type).equals(List.of("paid")));
    }

    @Test
    public void ledgerPagingEndsAtTheLastPageAlsoAfterAFilterChange() throws Exception {
        setUp();
        // 11 credits plus the welcome bonus make 12 ledger entries.
        for (int i = 0; i < 11; i++) StubServer.credit(email, 1);
        ActivityLedger ledger = openLedger();
        RecyclerView rv = ledger.findViewById(R.id.rvPurchaseCoins);
        // The first load shows 11 items although 12 entries exist, so the last needs another page.
        assertEquals(11, rv.getAdapter().getItemCount());
        pageToTheEnd(rv);
        assertEquals("12 entries and no loading footer", 12, rv.getAdapter().getItemCount());
        assertTrue("the next page's first entry shows", rv.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.linear_views).isShown());
        ledger.findViewById(R.id.iv_filter).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.cb_purchase).performClick();
        popup.findViewById(R.id.relative_done).performClick();
        // Changing the filter reloads from the first page, back to 11 items.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        pageToTheEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    private static void pageToTheEnd(RecyclerView rv) {
        // Scrolling to position 10 asks for the next page.
        rv.scrollToPosition(10);
        waitFor(() -> true);
        // Moving the looper on 100 ms lets the scroll handling run before the wait for the new
        // items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> rv.getAdapter().getItemCount() >= 12);
        // The second scroll lays out the new row so its view holder at position 10 exists.
        rv.scrollToPosition(10);
        waitFor(() -> rv.findViewHolderForAdapterPosition(10) != null);
    }

    @Test
    public void aTransactionsDetailsAndHelpForThatOrder() throws Exception {
        setUp();
        // The order is captured at the server before the ledger opens; a random vendor order id
        // keeps each run's order distinct.
        serverCall("customers/passbook/captureandroidorder", SingletonUserInfo.getInstance().getUserToken(), "package_id=pk_100"
                + "&package_sku=coins_100&vendor_order_id=GPA." + UUID.randomUUID() + "&transaction_price=99.00&currency_code=INR");
        ActivityLedger ledger = openLedger();
        RecyclerView rv = ledger.findViewById(R.id.rvPurchaseCoins);
        rv.getChildAt(0).findViewById(R.id.linear_parent).performClick();
        ActivityTransactionDetails details = follow(ledger, ActivityTransactionDetails.class);
        List<String> shown = texts(details.findViewById(android.R.id.content));
        // The details show the price and currency, the payment route and the balance after the
        // order, 50 + 100 = 150.
        assertTrue(shown.toString(), shown.containsAll(List.of("Payment Success", "99.00 INR", "Paid via Wallet (google)",
                "On The Meera Kapoor App.", "150")));
        String txnId = ((TextView) details.findViewById(R.id.tvTxnId)).getText().toString();
        details.findViewById(R.id.tv_help_support).performClick();
        HelpSupportActivity help = follow(details, HelpSupportActivity.class);
        ((TextView) help.findViewById(R.id.et_description)).setText("Coins missing");
        // The count before submitting tells the wait when a new help request has arrived.
        int before = StubServer.tickets().size();
        help.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> StubServer.tickets().size() > before);
        Map<String, String> ticket = StubServer.tickets().get(StubServer.tickets().size() - 1);
        assertEquals("transaction", ticket.get("capture_type"));
        // The help request names the transaction's id shown on the details screen.
        assertEquals(txnId, ticket.get("order_id"));
    }

    @Test
    public void feedbackOnATransaction() throws Exception {
        setUp();
        ActivityWalletRechargePackeges wallet = openWallet();
        behindTheSignatureCheck(wallet);
        buy(wallet, 0, "coins_100", true);
        // Closing the recharge success dialog opens the feedback dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvCloseView) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCloseView).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) feedback.findViewById(R.id.edt_comment)).setText("Quick and easy");
        feedback.findViewById(R.id.txt_send).performClick();
        waitFor(() -> StubServer.feedbacks().stream().anyMatch(f -> "Quick and easy".equals(f.get("feedback"))));
        Map<String, String> f = StubServer.feedbacks().get(StubServer.feedbacks().size() - 1);
        assertEquals("transaction", f.get("kind"));
        // The rating is sent as the RatingBar's float, so 4 arrives as "4.0".
        assertEquals("4.0", f.get("ratings"));
    }
}
