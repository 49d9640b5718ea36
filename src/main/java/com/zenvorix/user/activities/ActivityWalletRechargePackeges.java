/*
 * Lists coin packages that can be bought in-app, runs each purchase through an asynchronous
 * billing helper and a bound billing service, and reports purchases to the backend so the wallet
 * balance can be credited. onCreate binds the service and starts helper setup. When setup succeeds
 * it registers for purchase-update broadcasts, queries the inventory, and loads packages either
 * from SQLite set 3 or from the packages API. An API result is stored in packagesList and triggers
 * a second inventory query, whose listener fetches SKU details, caches them and builds the grid. A
 * tap launches the purchase flow, then the purchase listener consumes the item and the consume
 * listener posts it to the backend through callPurchaseApi. These callbacks share the position,
 * purchaseCoinList, purchaseHashMap and isPurchasing fields, so each step depends on values that
 * an earlier step stored.
 */
package com.zenvorix.user.activities;

import app.helpers.AppHelpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.vending.billing.IInAppBillingService;
import com.zenvorix.user.R;
import com.zenvorix.user.adapters.InAppPackagesAdapter;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.coinpackages.CoinsAllPackages;
import com.zenvorix.user.models.coinpackages.CoinsPackItem;
import com.zenvorix.user.models.coinpackages.InAppOrderStatus;
import com.zenvorix.user.models.sqlite.InAppPackages;
import com.zenvorix.user.models.sqlite.InAppPurchasePackageData;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.util.IabBroadcastReceiver;
import com.zenvorix.user.util.IabHelper;
import com.zenvorix.user.util.Inventory;
import com.zenvorix.user.util.Purchase;
import com.zenvorix.user.utils.AgileHelper;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

/**
 * Wallet Activity
 */
public class ActivityWalletRechargePackeges extends RazrActivity implements IabBroadcastReceiver.IabBroadcastListener, ClickItemPosition {
  /**
   * Request code given to launchPurchaseFlow; onActivityResult passes every result to the helper,
   * which matches it against this code.
   */
  private static final int RC_REQUEST = 10001;
  /**
   * Broadcast action sent only after a pending purchase has been credited in
   * callPurchasePendingApi.
   */
  public static final String UPDATE_LEDGER = "com.update_ledger";
  private static final String TAG = ActivityWalletRechargePackeges.class.getSimpleName();
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Auth token read once in initViews. When it is empty, callCoinsPackages, callPendingPurchase
   * and callPurchaseCoins send no request.
   */
  private String TOKEN;
  private ImageView iv_back_arrow;
  private TextView txt_toolbar_title;
  private TextView tvXpCount;
  private ImageView iv_info;
  private CustomProgressBar progressBar;
  private ProgressBar pBCoins;
  private RecyclerView rvPurchaseCoins;
  private LinearLayout layoutNoInternet;
  /**
   * Index of the package being bought inside purchaseCoinList. clickOnItem sets it to the tapped
   * row, the inventory listener sets it to 0 for a leftover purchase, and checkPurchaseStatus sets
   * it to an index into its SKU list.
   */
  private int position;
  private SwipeRefreshLayout swipe_history;
  /**
   * Request body for the purchase endpoints. Each builder clears and refills it before a call,
   * retryDialog resends whatever it holds when Retry is tapped, and savePurchaseRequestIntoDB
   * reads the order id, SKU and token back from it.
   */
  private HashMap<String, Object> purchaseHashMap = new HashMap<>();
  private Context mContext;
  private InAppPackagesAdapter inAppPackagesAdapter;

  /**
   * Packages shown in the grid, sorted in place by coin count in setPackageAdapter, so adapter
   * positions follow ascending coins.
   */
  private List<InAppPackages> inAppProductItemsList = new ArrayList<>();
  /**
   * API packages. The field stays null until callCoinsPackagesApi succeeds; while it is null, the
   * inventory listener takes the cached-package branch instead of fetching SKU details.
   */
  private CoinsPackItem packagesList[];
  /**
   * Remote billing interface. It is set when the bind in bindBillingServices connects and cleared
   * on disconnect, and the inventory listener calls getSkuDetails on it.
   */
  public IInAppBillingService inAppBillingService;
  /**
   * Column count for the package grid built in initViews.
   */
  public int spanCount = 2;
  public ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Clearing the reference also stops onDestroy from calling unbindService.
      inAppBillingService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      inAppBillingService = IInAppBillingService.Stub.asInterface(service);
    }
  };
  /**
   * Label used for every analytics event and for the screen-visit log in onCreate.
   */
  private String screenName = "Purchase Coins Screen";
  private LinearLayoutManager linearLayout;
  // True while a purchase transaction is running; blocks the back button
  private Boolean isPurchasing = false;

  public IabBroadcastReceiver iabBroadcastReceiver;
  public IabHelper iabHelper;

  /**
   * List that position indexes during a purchase. It is the adapter's list from clickOnItem, or a
   * one-element list read from the cache when a leftover purchase is consumed.
   */
  private List<InAppPackages> purchaseCoinList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet_recharge_packeges);
    mContext = this;
    bindBillingServices();

    // Views and the shared progress bar must exist before the setup callback below touches pBCoins
    // or setPackageAdapter dismisses progressBar.
    initViews();
    // Refuse to run with the sample's package name
    if (getPackageName().startsWith("com.example")) {
      throw new RuntimeException(
          "Please change the sample's package name! See README."
      );
    }
    // Create the helper, passing it our context and the public key to verify signatures with
    iabHelper = new IabHelper(
        this,
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAv0MxlKGaCf9Xb63Jy1hGUm3ZG40eSJ0yXUl0rTdcQeNjq8Jwvf9TgpUkftFXlSCkZ0cxjKO8skrJzfV20I5XdmBTbFvTNuogsoVKaSY05oG7yjaFoj86Ks2KQcH//rkcoa1VeEvclQUt/6kkQyj9j7C4V/nartn2ain0NLncKt6KrBREV/qPAVLP+72nZftZILH/7rhQmmBBzRSxfOcpnt8jEjCLtmJUiq+B+Zyqdidfg+pmjiY0mGgsUY0TSkRX+myapj2D4SrmexudwQxzToZzr+337kDcJ6t/tqPxxRJ9fjWP7BBIJpw0vQQtSpT3yGd/yMCZhaYDPYcLVlZRZQIDAQAB"
    );
    // enable debug logging (for a production account, we recommend that
    // you set this to false)
    iabHelper.enableDebugLogging(false);

    // Start setup. this is asynchronous and the specified listener
    // will be called once setup completes.
    iabHelper.startSetup(result -> {
      // When setup fails, only an error dialog is shown: no receiver is registered and no packages
      // are loaded.
      if (!result.isSuccess()) {
        // Oh no, there was a problem.
        showErrorDialog(
            "Problem setting up in-app billing: "
                + result
        );
        return;
      }
      // Have we been disposed of in the meantime? If so, quit.
      if (iabHelper == null) {
        return;
      }
      // Register for broadcast messages about updated purchases.
      iabBroadcastReceiver = new IabBroadcastReceiver(ActivityWalletRechargePackeges.this);
      // Purchase-update broadcasts reach receivedBroadcast, which queries the inventory again. The
      // receiver is registered only here, so onDestroy checks it for null.
      IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
      registerReceiver(iabBroadcastReceiver, broadcastFilter);
      try {
        // First inventory query. packagesList is still null at this point, so the listener only
        // scans cached packages for pending purchases.
        iabHelper.queryInventoryAsync(queryInventoryListener);
      } catch (IabHelper.IabAsyncInProgressException e) {
        showErrorDialog(
            "Error querying inventory. Another async operation in progress."
        );
      }
      // While the "is_pkg_updated" preference is false and set 3 has rows, the cached packages are
      // shown without a network call. In every other case the packages come from the API.
      if (!SwadesSharedPreference
          .getInstance()
          .getSharedPreferences()
          .getBoolean("is_pkg_updated", false)) {
        if (SqliteDBHandler.getInstance().readAllData(3) != null
            && SqliteDBHandler.getInstance().readAllData(3).size() > 0) {
          pBCoins.setVisibility(View.VISIBLE);
          // setPackageAdapter sorts and shows the cached rows; the SKU details and prices are
          // those saved by an earlier inventory query.
          setPackageAdapter(SqliteDBHandler.getInstance().readAllData(3));
        } else {
          callCoinsPackages();
        }
      } else {
        callCoinsPackages();
      }
    });
    // The balance is filled in only for a logged-in user; otherwise tvXpCount keeps its layout
    // text.
    if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
      setData();
    }
    // Records the screen visit against the current user's id.
    RazrApplication.getInstance().actionClicked(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
  }

  /**
   * Method to bind billing services
   */
  private void bindBillingServices() {
    // Binds the billing service directly so that getSkuDetails can be called in the inventory
    // listener; the connection result arrives later in serviceConnection.
    Intent serviceIntent = new Intent(
        "com.android.vending.billing.InAppBillingService.BIND"
    );
    // Android requires an explicit package on a service intent, so the bind is limited to the
    // store app.
    serviceIntent.setPackage("com.android.vending");
    // BIND_AUTO_CREATE starts the service if needed. The binding is released in onDestroy only
    // while inAppBillingService is non-null.
    bindService(
        serviceIntent,
        serviceConnection,
        Context.BIND_AUTO_CREATE
    );
  }

  /**
   * initialize Views
   */
  private void initViews() {
    // One progress bar is shared by the package load, which callCoinsPackagesApi shows, and by the
    // purchase launch, which clickOnItem shows.
    progressBar = new CustomProgressBar(mContext, "");
    swipe_history = findViewById(R.id.swipe_history);
    // An empty string is the fallback when no token is stored, and later calls treat that as "not
    // signed in".
    TOKEN = AppHelpers.getPreferenceString("auth_token", "");
    tvXpCount = findViewById(R.id.tvXpCount);
    pBCoins = findViewById(R.id.progressBarCoins);
    layoutNoInternet = findViewById(R.id.layoutNoInternet);
    iv_back_arrow = findViewById(R.id.iv_back_arrow);
    txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
    txt_toolbar_title.setText("Recharge Wallet");
    iv_info = findViewById(R.id.iv_info);
    rvPurchaseCoins = findViewById(R.id.rvPurchaseCoins);
    // Packages are laid out in a grid with spanCount columns.
    rvPurchaseCoins.setLayoutManager(new GridLayoutManager(this, spanCount));
    setListeners();
  }

  private void callCoinsPackages() {
    // Sends the request only when there is a network and a token. Without a token nothing happens
    // and no message is shown.
    if (Utils.isNetworkAvailable(mContext)) {
      if (TOKEN.length() > 0) {
        callCoinsPackagesApi();
      }
    } else {
      Toast.makeText(
          mContext, "Please Check Internet Connection",
          Toast.LENGTH_SHORT
      ).show();
    }
  }

  private void callCoinsPackagesApi() {
    progressBar.show();
    // Asynchronous request. The result goes to setAdapter, which does not build the grid itself
    // but starts another inventory query.
    PostApiClient.get().getCoinsPackage("YOUR_APP_ID", "android", "1.0.1").enqueue(new RestCallBack<CoinsAllPackages>() {
      @Override
      public void onResponseSuccess(Response<CoinsAllPackages> response) {
        if (response.body() != null) {
          // On a success status the progress bar is dismissed here. A non-empty list continues
          // through setAdapter; an empty list or missing data only shows the server's message.
          if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
            progressBar.dismiss();
            if (response.body().data != null) {
              if (response.body().data.list.length > 0) {
                setAdapter(response.body().data.list);
              } else {
                Toast.makeText(mContext, response.body().message, Toast.LENGTH_SHORT).show();
              }
            } else {
              Toast.makeText(mContext, response.body().message, Toast.LENGTH_SHORT).show();
            }
          } else {
            progressBar.dismiss();
            Toast.makeText(mContext, response.body().message, Toast.LENGTH_SHORT).show();
          }
        } else {
          progressBar.dismiss();
          // With no body, the HTTP status message from the response is shown instead.
          Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onResponseFailure(int statusCode, String errorMessage) {
        // Network or HTTP failure: the spinner is removed and the error text is shown.
        progressBar.dismiss();
        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Method to set user's wallet balance
   */
  private void setData() {
    // A non-empty stored balance is shown after 1200 ms, with the coin spinner visible until then.
    // A null or empty balance shows "0" at once.
    if (SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0) {
      pBCoins.setVisibility(View.VISIBLE);
      tvXpCount.setText("");
      // The delayed runnable reads the balance again when it runs, so it shows the value current
      // at that moment.
      new Handler().postDelayed(
          () -> {
            pBCoins.setVisibility(View.GONE);
            ViewUtils.setText(
                tvXpCount,
                SingletonUserInfo.getInstance().getWalletBalance()
            );
          },
          1200
      );
    } else {
      ViewUtils.setText(tvXpCount, "0");
    }
  }

  /**
   * Method to sets listeners and click events
   */
  private void setListeners() {
    // The back arrow goes through onBackPressed, so it is blocked while a purchase is in progress.
    iv_back_arrow.setOnClickListener(v -> onBackPressed());
    // Pull-to-refresh only stops the refresh indicator; it does not reload packages or the
    // balance.
    swipe_history.setOnRefreshListener(
        () -> swipe_history.setRefreshing(false)
    );
    // The info icon opens the static wallet information dialog.
    iv_info.setOnClickListener(v -> showWalletInfo());

  }

  private void setAdapter(CoinsPackItem pkgList[]) {
    // Stored for the inventory listener, which reads the SKUs and coin counts from this array.
    packagesList = pkgList;
    try {
      // If another helper operation is still running, only an error dialog is shown and the grid
      // is not built from the new API data.
      iabHelper.queryInventoryAsync(queryInventoryListener);
    } catch (IabHelper.IabAsyncInProgressException e) {
      showErrorDialog(
          "Error querying inventory. Another async operation in progress."
      );
    }
  }

  private void setPackageAdapter(List<InAppPackages> list) {
    inAppProductItemsList = list;
    // The list is sorted in place, so the caller's list is reordered too. Example: packages of
    // 500, 100 and 250 coins end up as 100, 250, 500, and adapter position 0 is the 100-coin
    // package.
    Collections.sort(
        inAppProductItemsList,
        new Comparator<InAppPackages>() {
          @Override
          public int compare(
              InAppPackages o1,
              InAppPackages o2
          ) {
            return o1.coins - o2.coins;
          }
        }
    );
    // This closes the loading spinner started by callCoinsPackagesApi.
    progressBar.dismiss();
    // The activity is passed in as the ClickItemPosition callback, so a tap reaches clickOnItem
    // together with this sorted list.
    inAppPackagesAdapter = new InAppPackagesAdapter(
        mContext,
        inAppProductItemsList,
        ActivityWalletRechargePackeges.this
    );
    rvPurchaseCoins.setAdapter(inAppPackagesAdapter);
  }

  /**
   * Shows the current wallet balance
   */
  private void setWalletBalance() {
    // A null balance leaves the shown value unchanged.
    if (SingletonUserInfo.getInstance().getWalletBalance() != null) {
      ViewUtils.setText(tvXpCount, SingletonUserInfo.getInstance().getWalletBalance());
    }
  }

  /**
   * Method to show Wallet Information
   */
  private void showWalletInfo() {
    // Inflates a fixed layout into an alert dialog whose OK button just cancels it.
    View alertLayout = View.inflate(
        mContext,
        R.layout.layout_google_wallet,
        null
    );
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
        mContext,
        R.style.DialogeTheme
    );
    alertDialog.setView(alertLayout);
    alertDialog.setPositiveButton(
        getString(R.string.str_ok),
        (dialog, which) -> dialog.cancel()
    );
    AlertDialog alert = alertDialog.create();
    alert.show();
  }

  // Listener that's called when we finish querying the items we own
  public IabHelper.QueryInventoryFinishedListener queryInventoryListener = (result, inventory) -> {
    // Have we been disposed of in the meantime? If so, quit.
    if (iabHelper == null) {
      // The helper is set to null in onDestroy; a query that finishes after that is ignored.
      return;
    }
    // Is it a failure?
    if (result.isFailure()) {
      // The failure is logged against the user's id and shown in a dialog, and nothing is built.
      RazrApplication.getInstance().actionClicked("Coins_Package_listing is Failed to query inventory: " + result, SingletonUserInfo.getInstance().getUserDetails()._id);
      showErrorDialog(
          "Failed to query inventory: "
              + result
      );
      return;
    }
    RazrApplication.getInstance().actionClicked("Coins_Package_Listing: Query inventory was successful.", SingletonUserInfo.getInstance().getUserDetails()._id);
    // There are two branches. With API packages, their SKU details are fetched and cached. Without
    // them, the cached SKUs are only checked for unfinished purchases.
    ArrayList<String> skuList = new ArrayList<>();
    final CustomProgressBar progressDialog;
    if (packagesList != null) {
      if (packagesList.length > 0) {
        for (int i = 0; i < packagesList.length; i++) {
          skuList.add(packagesList[i].sku);
        }
        Bundle querySkus = new Bundle();
        // "ITEM_ID_LIST" is the bundle key the billing service reads for the SKUs to look up.
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        try {
          // Blocking remote call, using billing API version 3 and the "inapp" product type, for
          // the SKUs collected above.
          Bundle skuDetails = inAppBillingService.getSkuDetails(
              3,
              getPackageName(),
              "inapp",
              querySkus
          );
          int response = skuDetails.getInt("RESPONSE_CODE");
          inAppProductItemsList = new ArrayList<>();
          // Response code 0 means success in the billing API. Any other code only shows a generic
          // toast.
          if (response == 0) {
            ArrayList<String> responseList = skuDetails.getStringArrayList(
                "DETAILS_LIST"
            );
            // Each entry is a JSON string describing one product: its id, formatted price, micros
            // price, currency, title and description.
            for (int j = 0; j < responseList.size(); j++) {
              try {
                InAppPackages inAppPackages = new InAppPackages();
                JSONObject developerItem = new JSONObject(responseList.get(j));
                inAppPackages.productId = developerItem.optString("productId");
                inAppPackages.price = developerItem.optString("price");
                inAppPackages.type = developerItem.optString("type");
                inAppPackages.price_amount_micros = developerItem.optString(
                    "price_amount_micros"
                );
                inAppPackages.price_currency_code = developerItem.optString(
                    "price_currency_code"
                );
                inAppPackages.title = developerItem.optString("title");
                inAppPackages.description = developerItem.optString("description");
                // Coin count and backend package id are copied from the API package with the same
                // SKU. Without a match they keep the model's defaults.
                for (int m = 0; m < packagesList.length; m++) {
                  if (developerItem
                      .optString("productId")
                      .equals(packagesList[m].sku)) {
                    inAppPackages.coins = packagesList[m].coins;
                    inAppPackages.packageId = packagesList[m]._id;
                    break;
                  }
                }
                inAppProductItemsList.add(inAppPackages);
              } catch (JSONException e) {
                progressBar.dismiss();
                e.printStackTrace();
              }
            }
            // The cached set 3 is replaced only when at least one product parsed, so an empty
            // reply keeps the old cache.
            if (inAppProductItemsList.size() > 0) {
              SqliteDBHandler.getInstance().deleteAllData(3);
              for (int k = 0; k < inAppProductItemsList.size(); k++) {
                SqliteDBHandler.getInstance().insertData(
                    3,
                    inAppProductItemsList.get(k)
                );
              }
              setPackageAdapter(inAppProductItemsList);
            } else {
              progressBar.dismiss();
            }
          } else {
            progressBar.dismiss();
            Toast.makeText(
                mContext,
                getString(R.string.txt_something_wrong),
                Toast.LENGTH_SHORT
            ).show();
          }
        } catch (RemoteException e) {
          progressBar.dismiss();
          e.printStackTrace();
        }
        // Only the first API SKU is checked for an owned purchase. If one exists it is consumed
        // with position 0, and purchaseCoinList is set to that package's cached row so the consume
        // listener can report it.
        Purchase firstPurchase = inventory.getPurchase(skuList.get(0));
        if (firstPurchase != null) {
          firstPurchase.getDeveloperPayload();
          purchaseCoinList = Collections.singletonList(SqliteDBHandler.getInstance().getInAppPackageInfo(skuList.get(0)));
          position = 0;
          try {
            iabHelper.consumeAsync(
                inventory.getPurchase(skuList.get(0)),
                ActivityWalletRechargePackeges.this.consumeFinishedListener
            );
          } catch (IabHelper.IabAsyncInProgressException e) {
            showErrorDialog(
                "Error consuming product. Another async operation in progress."
            );
          }
          // Returning here skips checkPurchaseStatus, so one listener call either consumes the
          // first SKU or reports a pending purchase, never both.
          return;
        } else if (skuList.size() > 0) {
          // Otherwise every API SKU is scanned for a purchase to report to the backend.
          checkPurchaseStatus(inventory, skuList);
        }
      }
    } else if (inventory != null
        && SqliteDBHandler.getInstance().readAllData(3) != null
        && SqliteDBHandler
        .getInstance()
        .readAllData(3)
        .size() > 0) {
      // Cached path: SKUs are read back from set 3 and checked against the inventory, with no SKU
      // details request.
      ArrayList<String> pendingSkuList = new ArrayList<>();
      List<InAppPackages> savedPackageList = SqliteDBHandler.getInstance().readAllData(3);
      if (savedPackageList.size() > 0) {
        progressDialog = new CustomProgressBar(
            mContext,
            getResources().getString(R.string.str_please_wait)
        );
        // Showing a dialog from a finishing activity would fail, so it is shown only while the
        // activity is alive.
        if (!((Activity) mContext).isFinishing()) {
          progressDialog.show();
        }
        for (int o = 0; o < savedPackageList.size(); o++) {
          pendingSkuList.add(savedPackageList.get(o).productId);
        }
        if (pendingSkuList.size() > 0) {
          checkPurchaseStatus(inventory, pendingSkuList);
        }
        // The wait dialog is closed after 1000 ms, whatever the result of the status check, unless
        // the activity is finishing.
        new Handler().postDelayed(
            new Runnable() {
              @Override
              public void run() {
                if (progressDialog.isShowing() && !isFinishing()) {
                  progressDialog.dismiss();
                }
              }
            },
            1000
        );
      }
    }
  };

  private void callPendingPurchase(Purchase purchase) {
    // The package is looked up in the cache by the purchase's SKU, not by position.
    String packId = purchase.getSku();
    InAppPackages inAppPackages = SqliteDBHandler.getInstance().getInAppPackageInfo(packId);
    // A SKU missing from the cache sends nothing; the purchase is left for a later inventory
    // query.
    if (inAppPackages != null) {
      purchaseHashMap.clear();
      // The body holds the same fields as callPurchaseCoins, plus "pending_retry" set to "1".
      purchaseHashMap.put("package_id", inAppPackages.packageId);
      purchaseHashMap.put(
          "transaction_price",
          Utils.filterNonNumericChar(inAppPackages.price)
      );
      purchaseHashMap.put(
          "currency_code",
          inAppPackages.price_currency_code != null
              ? inAppPackages.price_currency_code
              : ""
      );
      purchaseHashMap.put(
          "vendor_order_id",
          AppHelpers.newStringBuilder("").append(purchase.getOrderId()).toString()
      );
      purchaseHashMap.put(
          "app_package_name",
          AppHelpers.newStringBuilder("").append(purchase.getPackageName()).toString()
      );
      purchaseHashMap.put(
          "package_sku",
          AppHelpers.newStringBuilder("").append(purchase.getSku()).toString()
      );
      purchaseHashMap.put(
          "purchase_key",
          AppHelpers.newStringBuilder("").append(purchase.getToken()).toString()
      );
      purchaseHashMap.put("pending_retry", "1");
      purchaseHashMap.put("ser_acc", "zenvorix");
      // Sent only with a network and a token. Otherwise nothing is queued, and the next inventory
      // query tries again.
      if (Utils.isNetworkAvailable(mContext)) {
        if (TOKEN.length() > 0) {
          callPurchasePendingApi(purchaseHashMap, inAppPackages);
        }
      }
    }
  }

  /**
   * Walks the SKUs in order and reports the first owned purchase whose state is 1, so at most one
   * purchase is reported per call. The matching index is stored in position.
   */
  private void checkPurchaseStatus(Inventory inventory, ArrayList<String> skuList) {
    try {
      for (int p = 0; p < skuList.size(); p++) {
        if (inventory.hasPurchase(skuList.get(p))) {
          Purchase pPurchase = inventory.getPurchase(skuList.get(p));
          if (pPurchase != null) {
            if (pPurchase.getPurchaseState() == 1) {
              position = p;
              callPendingPurchase(pPurchase);
              break;
            }
          }
        }
      }
    } catch (Exception e) {
      // Any exception, for example from a null inventory, is printed and the scan stops.
      e.printStackTrace();
    }
  }

  private List<InAppPackages> convertJsonPojo(CoinsPackItem coinsPackItems[]) {
    // Maps API items to package models, using the backend _id as productId and the price as a
    // string. A null or empty array gives an empty list.
    List<InAppPackages> coinPackagesList = new ArrayList<>();
    if (coinsPackItems != null) {
      if (coinsPackItems.length != 0) {
        for (int i = 0; i < coinsPackItems.length; i++) {
          InAppPackages inAppPackages = new InAppPackages();
          CoinsPackItem coinsPackItem = coinsPackItems[i];
          inAppPackages.setProductId(coinsPackItem._id);
          inAppPackages.setCoins(coinsPackItem.coins);
          inAppPackages.setPrice(String.valueOf(coinsPackItem.price));
          coinPackagesList.add(inAppPackages);
        }
      }
    }
    return coinPackagesList;
  }

  // Called when consumption is complete
  public IabHelper.OnConsumeFinishedListener consumeFinishedListener = (purchase, result) -> {
    // A constant false, used only to reset isPurchasing.
    final Boolean isIabSetup = false;
    // A wait dialog covers the screen for about 1000 ms, whatever the result of the consume.
    final CustomProgressBar progressDialog = new CustomProgressBar(
        mContext,
        getResources().getString(R.string.str_please_wait)
    );
    if (!((Activity) mContext).isFinishing()) {
      progressDialog.show();
    }
    new Handler().postDelayed(
        new Runnable() {
          @Override
          public void run() {
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }
        },
        1000
    );
    // If we were disposed of in the meantime, quit.
    if (iabHelper == null) {
      // The flag is cleared even though the activity is being torn down, so nothing stays blocked.
      isPurchasing = isIabSetup;
      return;
    }
    // Success: an analytics event is sent, then callPurchaseCoins with type 1 reports the purchase
    // and credits the wallet. isPurchasing stays true until that request ends.
    if (result.isSuccess()) {
      try {
        Utils.sendEventGA(
            screenName,
            "Google Purchase Initiated : "
                + (
                purchaseCoinList
                    .get(position) != null
                    ? purchaseCoinList.get(position).productId
                    : ""
            ),
            "Success"
        );
      } catch (Exception e) {
        e.printStackTrace();
      }
      callPurchaseCoins(purchase, 1);
    } else {
      // Failure: the flag is cleared and the response code and message are logged, then the
      // purchase is reported with type 0 and an error dialog is shown.
      isPurchasing = isIabSetup;
      RazrApplication.getInstance().actionPurchaseCoins(
          purchaseCoinList.get(position).productId,
          "Failed",
          result.getResponse() + "",
          result.getMessage(),
          SingletonUserInfo.getInstance().getUserDetails()._id
      );
      // Type 0 makes callPurchaseApi skip the success dialog and the offline save.
      callPurchaseFailure(purchase, 0);
      try {
        Utils.sendEventGA(
            screenName,
            "Google Purchase Initiated : "
                + (
                purchaseCoinList
                    .get(position) != null
                    ? purchaseCoinList.get(position).productId
                    : ""
            ),
            "Failed : Error while consuming: " + result.getMessage()
        );
      } catch (Exception e) {
        e.printStackTrace();
      }
      showErrorDialog(
          "Error while consuming: "
              + result
      );
    }
  };

  // Callback for when a purchase is finished
  public IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = (result, purchase) -> {
    // Closes the spinner that clickOnItem showed before the purchase flow started.
    if (progressBar != null && progressBar.isShowing()) {
      progressBar.cancel();
    }
    // A shorter wait dialog of about 800 ms covers the switch to consumption.
    final CustomProgressBar progressDialog = new CustomProgressBar(
        mContext,
        getResources().getString(R.string.str_please_wait)
    );
    if (!((Activity) mContext).isFinishing()) {
      progressDialog.show();
    }
    new Handler().postDelayed(
        new Runnable() {
          @Override
          public void run() {
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }
        },
        800
    );
    // if we were disposed of in the meantime, quit.
    if (iabHelper == null) {
      isPurchasing = false;
      return;
    }
    // A null result ends the flow, with only the busy flag cleared.
    if (result == null) {
      isPurchasing = false;
      return;
    }
    if (result.isFailure()) {
      // The failure is logged and sent to analytics only when a package is selected, using the
      // product at position.
      if (purchaseCoinList != null && purchaseCoinList.size() > 0) {
        RazrApplication.getInstance().actionPurchaseCoins(
            purchaseCoinList.get(position).productId,
            "Failed",
            result.getMessage(),
            result.getResponse() + "",
            SingletonUserInfo.getInstance().getUserDetails()._id
        );
        Utils.sendEventGA(
            screenName,
            "Google Purchase Initiated : "
                + (
                purchaseCoinList
                    .get(position) != null
                    ? purchaseCoinList.get(position).productId
                    : ""
            ),
            "Failed : " + result.getMessage()
        );
      }
      // Messages containing "1005" close the flow without a dialog; every other failure message is
      // shown as it is.
      if (!result
          .getMessage()
          .contains("1005")) {
        showErrorDialog(
            ""
                + result.getMessage()
        );
      }
      isPurchasing = false;
      return;
    }
    purchase.getDeveloperPayload();
    if (purchaseCoinList != null && purchaseCoinList.size() > 0) {
      // Consumes only when the bought SKU equals the selected package, because the credit later
      // uses that package's coins. A mismatch shows a generic error and clears the flag.
      if (purchase
          .getSku()
          .equals(purchaseCoinList.get(position).productId)) {
        // The purchased package matches the selected one, so consume it.
        try {
          // Consumption finishes in consumeFinishedListener, which reports the purchase to the
          // backend.
          iabHelper.consumeAsync(purchase, consumeFinishedListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
          isPurchasing = false;
          showErrorDialog(
              "Another async operation in progress."
          );
          return;
        }
      } else {
        isPurchasing = false;
        Utils.singleBtnMsgDialog(
            mContext,
            getString(R.string.str_something_went_wrong)
        );
      }
    } else {
      isPurchasing = false;
      Utils.singleBtnMsgDialog(
          mContext,
          getString(R.string.str_something_went_wrong)
      );
    }
  };

  private void retryDialog(Context context, String message, int type) {
    // Custom dialog whose single button is relabelled "Retry"; title and message are set after
    // show().
    Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.layout_dialog_feedback);
    dialog
        .getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog
        .getWindow()
        .setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
    // Closing the dialog by an outside touch sends no retry.
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    TextView title = (TextView) dialog.findViewById(R.id.get_feedback);
    title.setText("Message");
    title.setTextSize(20);
    TextView btnOk = (TextView) dialog.findViewById(R.id.btn_done);
    btnOk.setText("Retry");
    TextView txtMessage = (TextView) dialog.findViewById(R.id.tv_descrip);
    txtMessage.setText(message);
    dialog
        .findViewById(R.id.btn_done)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The dialog closes first. The resend uses purchaseHashMap as it is at tap time,
                // with the same type as the original call.
                dialog.dismiss();
                if (Utils.isNetworkAvailable(context)) {
                  callPurchaseApi(purchaseHashMap, type);
                } else {
                  Toast.makeText(
                      context,
                      "Please Check Internet Connection",
                      Toast.LENGTH_SHORT
                  ).show();
                }
              }
            }
        );
  }

  /**
   * Reports a purchase whose consumption failed, so the backend still receives its order id and
   * token. The SKU comes from the selected package, not from the purchase.
   */
  private void callPurchaseFailure(Purchase purchase, int type) {
    try {
      purchaseHashMap.clear();
      purchaseHashMap.put("package_id", purchaseCoinList.get(position).packageId);
      purchaseHashMap.put(
          "transaction_price",
          Utils.filterNonNumericChar(purchaseCoinList.get(position).price)
      );
      purchaseHashMap.put(
          "currency_code",
          purchaseCoinList.get(position).price_currency_code
              + ""
              != null
              ? purchaseCoinList.get(position).price_currency_code
              : ""
      );
      purchaseHashMap.put("vendor_order_id", purchase.getOrderId() + "");
      // The package name comes from this app's context here, while callPurchaseCoins takes it from
      // the purchase.
      purchaseHashMap.put("app_package_name", this.mContext.getPackageName() + "");
      purchaseHashMap.put("package_sku", purchaseCoinList.get(position).productId + "");
      purchaseHashMap.put("purchase_key", purchase.getToken() + "");
      purchaseHashMap.put("ser_acc", "zenvorix");
      // With a network and a token the report is sent as type 0. Offline it only offers a retry
      // and logs analytics; it is not saved to set 7.
      if (Utils.isNetworkAvailable(mContext)) {
        if (TOKEN.length() > 0) {
          callPurchaseApi(purchaseHashMap, type);
        }
      } else {
        retryDialog(
            mContext,
            this.mContext.getString(R.string.txt_something_wrong),
            type
        );
        Utils.sendEventGA(
            screenName,
            "Save Purchase Internal API : "
                + (
                purchaseCoinList.get(position) != null
                    ? purchaseCoinList.get(position).productId
                    : ""
            ),
            "No Internet"
        );
      }
    } catch (Exception e) {
      // Errors such as an empty purchaseCoinList are printed and the report is dropped.
      e.printStackTrace();
    }
  }

  private void callPurchaseCoins(Purchase purchase, int type) {
    // Without a selected package nothing can be credited, so the flow ends with a generic error.
    if (purchaseCoinList == null || purchaseCoinList.size() == 0) {
      isPurchasing = false;
      Utils.singleBtnMsgDialog(
          mContext,
          getString(R.string.str_something_went_wrong)
      );
      return;
    }
    // Order id, package name, SKU and token come from the purchase; price and currency come from
    // the selected package.
    purchaseHashMap.clear();
    purchaseHashMap.put("package_id", purchaseCoinList.get(position).packageId);
    purchaseHashMap.put(
        "transaction_price",
        Utils.filterNonNumericChar(purchaseCoinList.get(position).price)
    );
    purchaseHashMap.put(
        "currency_code",
        purchaseCoinList.get(position).price_currency_code
            != null
            ? purchaseCoinList.get(position).price_currency_code
            : ""
    );
    purchaseHashMap.put(
        "vendor_order_id",
        AppHelpers.newStringBuilder("").append(purchase.getOrderId()).toString()
    );
    purchaseHashMap.put(
        "app_package_name",
        AppHelpers.newStringBuilder("").append(purchase.getPackageName()).toString()
    );
    purchaseHashMap.put(
        "package_sku",
        AppHelpers.newStringBuilder("").append(purchase.getSku()).toString()
    );
    purchaseHashMap.put(
        "purchase_key",
        AppHelpers.newStringBuilder("").append(purchase.getToken()).toString()
    );
    purchaseHashMap.put("ser_acc", "zenvorix");
    // Online, the request goes to callPurchaseApi as type 1, and that call clears isPurchasing
    // when it ends.
    if (Utils.isNetworkAvailable(mContext)) {
      if (TOKEN.length() > 0) {
        callPurchaseApi(purchaseHashMap, type);
      }
    } else {
      // Offline: the flag is cleared, the failure is logged with "9999", the request is saved and
      // a retry is offered.
      isPurchasing = false;
      RazrApplication.getInstance().actionPurchaseCoins(
          purchaseCoinList.get(position).productId,
          "Failed",
          "No Internet",
          "9999",
          SingletonUserInfo.getInstance().getUserDetails()._id
      );
      // This must run after the map is filled, because it reads the order id, SKU and token from
      // purchaseHashMap.
      savePurchaseRequestIntoDB();
      retryDialog(
          mContext,
          mContext.getString(R.string.txt_something_wrong),
          type
      );
      try {
        Utils.sendEventGA(
            screenName,
            "Save Purchase Internal API : "
                + (
                purchaseCoinList.get(position) != null
                    ? purchaseCoinList.get(position).productId
                    : ""
            ),
            "No Internet"
        );
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void callPurchasePendingApi(
      HashMap<String, Object> purchaseHashMap,
      InAppPackages inAppPackages
  ) {
    // Non-cancelable dialog, so the user cannot dismiss it while the pending report is sent.
    ProgressDialog progressDialog = new ProgressDialog(mContext);
    progressDialog.setCancelable(false);
    progressDialog.setMessage(getResources().getString(R.string.str_please_wait));
    if (!((Activity) mContext).isFinishing()) {
      progressDialog.show();
    }
    // The caller passes the shared map itself, so this assignment keeps the field pointing at the
    // same body.
    this.purchaseHashMap = purchaseHashMap;
    PostApiClient.get().purchaseInAppPackage(TOKEN, this.purchaseHashMap, "1.0.1").enqueue(
        new RestCallBack<InAppOrderStatus>() {
          @Override
          public void onResponseSuccess(Response<InAppOrderStatus> response) {
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
            if (response.body() != null) {
              if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                // The wallet is credited only when the status is a success and valid_transaction
                // equals 1.
                if (response.body().data != null
                    && response.body().data.valid_transaction
                    == 1) {
                  // The balance is stored as a string, and a missing value counts as "0".
                  // Long.parseLong requires a plain integer string. Example: balance "250" plus a
                  // 100-coin package gives "350".
                  String currentCoins = SingletonUserInfo
                      .getInstance()
                      .getWalletBalance()
                      != null
                      ? SingletonUserInfo.getInstance().getWalletBalance()
                      : "0";
                  long previousCoinWallet = Long.parseLong(currentCoins);
                  long currentCoinWallet = previousCoinWallet
                      + inAppPackages.coins;
                  String uptoDateCoins = "" + currentCoinWallet;
                  SingletonUserInfo.getInstance().setUpWalletBalance(
                      uptoDateCoins
                  );
                  setWalletBalance();
                  Utils.sendEventGA(
                      screenName,
                      "Google Pending Txn Save Purchase Internal API : "
                          + inAppPackages.productId,
                      "Success"
                  );
                  // Only the SKU, price and currency from the body are passed to the transaction
                  // log, under the names set by mapValues.
                  Map map = mapValues(purchaseHashMap);
                  AgileHelper.logTxn(
                      getApplicationContext(),
                      ActivityWalletRechargePackeges.this,
                      "coins_purchase",
                      map
                  );
                  // UPDATE_LEDGER is broadcast so that any registered receiver can refresh.
                  Intent intent = new Intent();
                  intent.setAction(UPDATE_LEDGER);
                  mContext.sendBroadcast(intent);
                } else {
                  // Every other outcome is only recorded in analytics; no dialog is shown and the
                  // balance is unchanged.
                  Utils.sendEventGA(
                      screenName,
                      "Google Pending Txn Save Purchase Internal API : "
                          + inAppPackages.productId,
                      "Response Data null OR Not valid Txn"
                  );
                }
              } else {
                Utils.sendEventGA(
                    screenName,
                    "Google Pending Txn Save Purchase Internal API : "
                        + inAppPackages.productId,
                    "Response Body null OR StatusCode not 200"
                );
              }
            } else {
              Utils.sendEventGA(
                  screenName,
                  "Google Pending Txn Save Purchase Internal API : "
                      + inAppPackages.productId,
                  "Response Body null OR StatusCode not 200"
              );
            }
          }

          @Override
          public void onResponseFailure(int statusCode, String errorMessage) {
            // The failure is only recorded, and the purchase stays for the next inventory check to
            // find.
            try {
              if (progressDialog.isShowing()) {
                progressDialog.dismiss();
              }
              Utils.sendEventGA(
                  screenName,
                  "Google Pending Txn Save Purchase Internal API : "
                      + inAppPackages.productId,
                  "Api Response Failed : " + errorMessage
              );
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
    );
  }

  private void callPurchaseApi(HashMap<String, Object> purchaseHashMap, int type) {
    // type is 1 for a consumed purchase and 0 for a report after failed consumption; retryDialog
    // passes the same type on.
    CustomProgressBar progressDialog = new CustomProgressBar(
        mContext,
        getResources().getString(R.string.str_txn_message)
    );
    progressDialog.setCancelable(false);
    if (!((Activity) mContext).isFinishing()) {
      progressDialog.show();
    }
    this.purchaseHashMap = purchaseHashMap;
    PostApiClient.get().purchaseInAppPackage(TOKEN, this.purchaseHashMap, "1.0.1").enqueue(
        new RestCallBack<InAppOrderStatus>() {
          @Override
          public void onResponseSuccess(Response<InAppOrderStatus> response) {
            // Any server reply ends the purchase, so the back button works again whatever the
            // outcome.
            isPurchasing = false;
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
            if (response.body() != null) {
              if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                if (response.body().data != null
                    && response.body().data.valid_transaction
                    == 1) {
                  // Valid transaction: the success is logged, then the selected package's coins
                  // are added to the stored balance. Example: "1200" plus 500 gives "1700".
                  RazrApplication.getInstance().actionPurchaseCoins(
                      purchaseCoinList.get(position).productId,
                      "Success",
                      "",
                      "",
                      SingletonUserInfo.getInstance().getUserDetails()._id
                  );
                  String currentCoins = SingletonUserInfo
                      .getInstance()
                      .getWalletBalance()
                      != null
                      ? SingletonUserInfo.getInstance().getWalletBalance()
                      : "0";
                  long currentCoinWallet = Long.parseLong(currentCoins)
                      + purchaseCoinList.get(position).coins;
                  String uptoDateCoins = "" + currentCoinWallet;
                  SingletonUserInfo.getInstance().setUpWalletBalance(
                      uptoDateCoins
                  );
                  Utils.sendEventGA(
                      screenName,
                      "Save Purchase Internal API : "
                          + (
                          purchaseCoinList.get(
                              position
                          ) != null
                              ? purchaseCoinList
                              .get(position)
                              .productId
                              : ""
                      ),
                      "Success"
                  );
                  setWalletBalance();
                  // Only a consumed purchase (type 1) shows the success dialog with the coins
                  // added.
                  if (type == 1) {
                    Utils.showSuccessfulTxnDialog(
                        mContext,
                        purchaseCoinList.get(position).coins
                    );
                  }
                  Map map = mapValues(purchaseHashMap);
                  AgileHelper.logTxn(
                      getApplicationContext(),
                      ActivityWalletRechargePackeges.this,
                      "coins_purchase",
                      map
                  );
                } else {
                  // The call worked but the transaction was not accepted: the failure is logged
                  // with "9999" and a generic error is shown. The analytics label depends on the
                  // type.
                  RazrApplication.getInstance().actionPurchaseCoins(
                      purchaseCoinList.get(position).productId,
                      "Failed",
                      "Response Data null OR transaction invalid",
                      "9999",
                      SingletonUserInfo.getInstance().getUserDetails()._id
                  );
                  Utils.singleBtnMsgDialog(
                      mContext,
                      getString(R.string.str_something_went_wrong)
                  );
                  if (type == 1) {
                    Utils.sendEventGA(
                        screenName,
                        "Save Purchase Internal API : "
                            + (
                            purchaseCoinList.get(
                                position
                            ) != null
                                ? purchaseCoinList
                                .get(position)
                                .productId
                                : ""
                        ),
                        "Response Data null OR Invalid Txn"
                    );
                  } else {
                    Utils.sendEventGA(
                        screenName,
                        "Google Failure Txn Save Purchase Internal API : "
                            + (
                            purchaseCoinList.get(
                                position
                            ) != null
                                ? purchaseCoinList
                                .get(position)
                                .productId
                                : ""
                        ),
                        "Response Data null OR Invalid Txn"
                    );
                  }
                }
              } else {
                // A status other than success is handled like an invalid transaction.
                RazrApplication.getInstance().actionPurchaseCoins(
                    purchaseCoinList.get(position).productId,
                    "Failed",
                    "Response StatusCode not 200 OR Response body is NULL",
                    "9999",
                    SingletonUserInfo.getInstance().getUserDetails()._id
                );
                Utils.singleBtnMsgDialog(
                    mContext,
                    getString(R.string.str_something_went_wrong)
                );
                if (type == 1) {
                  Utils.sendEventGA(
                      screenName,
                      "Save Purchase Internal API : "
                          + (
                          purchaseCoinList.get(
                              position
                          ) != null
                              ? purchaseCoinList
                              .get(position)
                              .productId
                              : ""
                      ),
                      "Response Body null OR StatusCode not 200"
                  );
                } else {
                  Utils.sendEventGA(
                      screenName,
                      "Google Failure Txn Save Purchase Internal API : "
                          + (
                          purchaseCoinList.get(
                              position
                          ) != null
                              ? purchaseCoinList
                              .get(position)
                              .productId
                              : ""
                      ),
                      "Response Body null OR StatusCode not 200"
                  );
                }
              }
            } else {
              // A missing body gets the same logging and dialog as a non-success status.
              RazrApplication.getInstance().actionPurchaseCoins(
                  purchaseCoinList.get(position).productId,
                  "Failed",
                  "Response StatusCode not 200 OR Response body is NULL",
                  "9999",
                  SingletonUserInfo.getInstance().getUserDetails()._id
              );
              Utils.singleBtnMsgDialog(
                  mContext,
                  getString(R.string.str_something_went_wrong)
              );
              if (type == 1) {
                Utils.sendEventGA(
                    screenName,
                    "Save Purchase Internal API : "
                        + (
                        purchaseCoinList.get(
                            position
                        ) != null
                            ? purchaseCoinList
                            .get(position)
                            .productId
                            : ""
                    ),
                    "Response Body null OR StatusCode not 200"
                );
              } else {
                Utils.sendEventGA(
                    screenName,
                    "Google Failure Txn Save Purchase Internal API : "
                        + (
                        purchaseCoinList.get(
                            position
                        ) != null
                            ? purchaseCoinList
                            .get(position)
                            .productId
                            : ""
                    ),
                    "Response Body null OR StatusCode not 200"
                );
              }
            }
          }

          @Override
          public void onResponseFailure(int statusCode, String errorMessage) {
            // The request itself failed: the flag is cleared and the failure is logged before the
            // dialog closes.
            isPurchasing = false;
            RazrApplication.getInstance().actionPurchaseCoins(
                purchaseCoinList.get(position).productId,
                "Failed",
                "Api Response Failed",
                "9999",
                SingletonUserInfo.getInstance().getUserDetails()._id
            );
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
            // Only type 1 saves the request to set 7 and offers a retry. Type 0 failures are only
            // recorded in analytics.
            if (type == 1) {
              savePurchaseRequestIntoDB();
              retryDialog(
                  mContext,
                  mContext.getString(
                      R.string.txt_something_wrong
                  ),
                  type
              );
              Utils.sendEventGA(
                  screenName,
                  "Save Purchase Internal API : "
                      + (
                      purchaseCoinList.get(
                          position
                      ) != null
                          ? purchaseCoinList
                          .get(position)
                          .productId
                          : ""
                  ),
                  "Api Response Failed : " + errorMessage
              );
            } else {
              Utils.sendEventGA(
                  screenName,
                  "Google Failure Txn Save Purchase Internal API : "
                      + (
                      purchaseCoinList.get(
                          position
                      ) != null
                          ? purchaseCoinList
                          .get(position)
                          .productId
                          : ""
                  ),
                  "Api Response Failed : " + errorMessage
              );
            }
          }
        }
    );
  }

  private void savePurchaseRequestIntoDB() {
    // Builds a saved copy of the current request. Price and currency come from the selected
    // package, while the order id, SKU and token are read back from purchaseHashMap.
    InAppPurchasePackageData inAppPurchasePackageData = new InAppPurchasePackageData();
    inAppPurchasePackageData.package_id = purchaseCoinList.get(position).packageId;
    inAppPurchasePackageData.transaction_price = Utils.filterNonNumericChar(
        purchaseCoinList.get(position).price
    );
    inAppPurchasePackageData.currency_code = purchaseCoinList.get(position).price_currency_code
        != null
        ? purchaseCoinList.get(position).price_currency_code
        : "";
    inAppPurchasePackageData.vendor_order_id = AppHelpers.newStringBuilder("").append(
        purchaseHashMap.get("vendor_order_id")
    ).toString();
    inAppPurchasePackageData.app_package_name = AppHelpers.newStringBuilder("").append(
        mContext.getPackageName()
    ).toString();
    inAppPurchasePackageData.package_sku = AppHelpers.newStringBuilder("").append(
        purchaseHashMap.get("package_sku")
    ).toString();
    inAppPurchasePackageData.purchase_key = AppHelpers.newStringBuilder("").append(
        purchaseHashMap.get("purchase_key")
    ).toString();
    // Any saved row with the same order id is deleted first, so each order keeps at most one row.
    // Saving order "A" twice still leaves one row.
    SqliteDBHandler.getInstance().deleteInAppConsumePkgByVendorId(
        AppHelpers.newStringBuilder("").append(
            purchaseHashMap.get("vendor_order_id")
        ).toString()
    );
    // Failed purchase requests are stored in SQLite set 7.
    SqliteDBHandler.getInstance().insertData(
        7,
        inAppPurchasePackageData
    );
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // After onDestroy has disposed the helper, results are no longer passed on.
    if (iabHelper == null) {
      return;
    }
    // Pass on the activity result to the helper for handling
    if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
      // not handled, so handle it ourselves
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    // Cleanup: the broadcast receiver is removed if it was registered, the helper is disposed, and
    // the billing service is unbound if it is connected.
    super.onDestroy();
    if (iabBroadcastReceiver != null) {
      unregisterReceiver(iabBroadcastReceiver);
    }
    if (iabHelper != null) {
      // Setting the field to null makes every listener that is still pending return early.
      iabHelper.disposeWhenFinished();
      iabHelper = null;
    }
    if (inAppBillingService != null) {
      unbindService(serviceConnection);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * handle click on item
   *
   * @param getVal  type of value getting back to recyclerView
   * @param pos     position of the item
   * @param object  list of in-app packages
   */
  @Override
  public void clickOnItem(
      int getVal,
      int pos,
      Object object
  ) {
    // Only getVal 0 starts a purchase. The adapter's list and position become the shared selection
    // that every later callback reads.
    Boolean isIabSetup = false;
    if (getVal == 0) {
      position = pos;
      // The cast requires the adapter to pass an ArrayList of packages.
      purchaseCoinList = (ArrayList<InAppPackages>) object;
      // The tap is logged together with the clicked package's coin count.
      RazrApplication.getInstance().actionClicked(screenName + "_" + purchaseCoinList.get(pos).coins + "_coins_clicked", SingletonUserInfo.getInstance().getUserDetails()._id);
      if (Utils.isNetworkAvailable(mContext)) {
        if (purchaseCoinList.size() > 0) {
          try {
            if (progressBar != null) {
              progressBar.show();
            }
            // The flag is set before the launch, so back is blocked until a listener or an
            // exception clears it.
            isPurchasing = true;
            // Starts the purchase screen with an empty developer payload. The result comes back
            // through onActivityResult to purchaseFinishedListener.
            iabHelper.launchPurchaseFlow(
                this,
                purchaseCoinList.get(pos).productId,
                RC_REQUEST,
                purchaseFinishedListener,
                ""
            );
          } catch (IabHelper.IabAsyncInProgressException e) {
            isPurchasing = isIabSetup;
            if (progressBar != null) {
              if (progressBar.isShowing()) {
                progressBar.cancel();
              }
            }
            // Shows the busy-helper error; the selection fields keep the tapped package.
            showErrorDialog(
                "Error launching purchase flow. Another async operation in progress."
            );
          } catch (Exception e) {
            isPurchasing = isIabSetup;
            if (progressBar != null) {
              if (progressBar.isShowing()) {
                progressBar.cancel();
              }
            }
            // Any other launch failure also clears the flag and the spinner, but shows no dialog.
            e.printStackTrace();
          }
        } else {
          showErrorDialog("Error launching purchase flow.");
        }
      } else {
        Toast.makeText(
            mContext,
            "Please Check Internet Connection",
            Toast.LENGTH_SHORT
        ).show();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back is ignored and a toast is shown while isPurchasing is true.
    if (isPurchasing) {
      Toast.makeText(mContext, "Please wait... transaction is in progress", Toast.LENGTH_SHORT).show();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * method to map values
   */
  private Map<String, String> mapValues(HashMap<String, Object> purchaseHashMap) {
    // Copies three fields under new names: package_sku becomes in_app_package_id,
    // transaction_price becomes package_price, and currency_code keeps its name. All other keys
    // are dropped, and values become strings, so null turns into "null".
    Map<String, String> purchaseMap = new HashMap<String, String>();
    if (!purchaseHashMap.isEmpty()) {
      Set<String> keyset = purchaseHashMap.keySet();
      for (String key : keyset) {
        if (key.equals("package_sku")) {
          purchaseMap.put("in_app_package_id", "" + purchaseHashMap.get(key));
        }
        if (key.equals("transaction_price")) {
          purchaseMap.put("package_price", "" + purchaseHashMap.get(key));
        }
        if (key.equals("currency_code")) {
          purchaseMap.put("currency_code", "" + purchaseHashMap.get(key));
        }
      }
    }
    return purchaseMap;
  }

  /**
   * show error dialog
   */
  public void showErrorDialog(String s) {
    // Logs the message under TAG, then shows it with an "Error: " prefix and a plain OK button.
    Log.e(TAG, "**** TrivialDrive Error: " + s);
    String message = "Error: " + s;
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogeThemeWallet);
    builder.setMessage(message);
    builder.setNeutralButton("OK", null);
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override
  public void receivedBroadcast() {
    try {
      iabHelper.queryInventoryAsync(queryInventoryListener);
    } catch (IabHelper.IabAsyncInProgressException e) {
      showErrorDialog(
          "Error querying inventory. Another async operation in progress."
      );
    }
  }
}
