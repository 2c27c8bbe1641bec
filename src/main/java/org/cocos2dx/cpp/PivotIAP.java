/*
 * Connects the native game layer to the Play Billing library for one-time in-app products.
 * Init_Iap stores the activity, fills a fixed catalogue of type, name and ID entries, then builds
 * the billing client and connects. Once setup reports OK, product details are queried for each
 * catalogue entry, and each loaded price is pushed to native code through sendIapInfo. Native code
 * starts purchases and restores through the static BuyItem and getRestoreList, which reach this
 * object through the activity's InGameIap field, so Init_Iap must run first. Completed purchases
 * reach the listener built in init_billing, which consumes or acknowledges them, reports the item
 * name to native code and may send an order event to Airbridge.
 */
package org.cocos2dx.cpp;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import co.ab180.airbridge.Airbridge;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The billing client and the lists belong to each instance, while MainActivity is static, so the
 * static entry points reach whichever instance the activity stores in InGameIap.
 */
public class PivotIAP {
	
    /**
     * Set by Init_Iap. The static BuyItem and getRestoreList dereference it, so calling them
     * before Init_Iap throws a NullPointerException.
     */
    private static AppActivity MainActivity;
    
	// =================================================================================================================================
	// Static Call
	public static native void sendIapInfo(String _itemName, String _itemPrice);
	/**
	 * These are declared native, so their bodies live in native code. sendIapInfo receives each
	 * loaded product's name and formatted price. sendIapInfoRestore is called once for each
	 * matching catalogue entry of every owned purchase found by getRestoreList_Recive.
	 */
	public static native void sendIapInfoRestore(String _itemName);
	/**
	 * Called from the purchase listener with the catalogue name. Consume or acknowledge has
	 * already been started at that point, but its result has not arrived yet.
	 */
	public static native void sendBuyItemInfo(String _itemName);
	
    // =================================================================================================================================
	// In App Billing Value
	private BillingClient billingClient=null;
	/**
	 * Set true only from onBillingSetupFinished with an OK result. Start_Iap_Info_Load polls it to
	 * decide whether to query products or schedule a retry.
	 */
	boolean				 bIsIapLoadOK = false;
	
	/**
	 * Registered on the billing client in init_billing, so results of flows started by
	 * launchBillingFlow arrive here.
	 */
	private PurchasesUpdatedListener 	purchasesUpdatedListener;
	
	/**
	 * Holds the ProductDetails returned by the store, appended in the order the asynchronous
	 * queries complete rather than in catalogue order. BuyItem_Inapp can only launch a purchase
	 * for a product present here.
	 */
	List<ProductDetails> 				ProductItemList;
	/**
	 * Fixed catalogue filled by init_ItemList. Every lookup by name or ID is a linear scan over
	 * it.
	 */
	List<PivotProductInfo>       		PivotProductInfoList;
	/**
	 * Points at the catalogue entry last chosen by BuyItem_Inapp. It is the same object the
	 * purchase listener later finds by ID, so the price and currency written through it reach the
	 * Airbridge event.
	 */
	private PivotProductInfo            pCurrentProduct = null;
	
    // =================================================================================================================================
	// Pivot In App Product info Class
	public final class PivotProductInfo {
		/**
		 * The type selects the query and the finish step. Types 1 and 2 are queried as INAPP, with
		 * 1 consumed and 2 acknowledged. Any other value is queried as SUBS and gets no finish
		 * step.
		 */
		int nProductType; //0:UnCharge Item , 1:inApp Product(Charge Item) ,2:In App Product(No Consumable , Unique Item)
		String strProductName;
		String strProductID;
		
		/**
		 * Null until BuyItem_Inapp copies the currency code from the loaded details. The purchase
		 * listener skips the Airbridge event while it is null.
		 */
		String strCurrency;
		/**
		 * Price in major currency units, derived in BuyItem_Inapp from micros, for example
		 * 1,990,000 / 1,000,000.0 = 1.99.
		 */
		double dwPrice;
		
		/**
		 * Price and currency start empty because they are known only after details have loaded and
		 * a purchase has been started.
		 */
		PivotProductInfo(int _ProductType,String _strProductName,String _strProductID)
		{			
			this.nProductType = _ProductType;
			this.strProductName = _strProductName;
			this.strProductID = _strProductID;
			this.dwPrice = 0;
			this.strCurrency = null;
		}
	}
	
    // =================================================================================================================================
	// [0] Set IAP Info 
	public void Init_Iap(AppActivity _activity)
	{
		// Must be stored before init_billing, which builds the client from this activity's
		// application context.
		MainActivity = _activity;
		// Both lists are created before init_ItemList fills the catalogue and before any billing
		// callback can append details.
		ProductItemList = new ArrayList<>();
		PivotProductInfoList = new ArrayList<>();
		
		Log.d("IAP_LOG", " IAP _ Init  = 1 ");
		
		// Set Item Info
		init_ItemList();
		
		Log.d("IAP_LOG", " IAP _ Init  = 2 ");
		
		// Init Billing Setting 
		init_billing();
		
		Log.d("IAP_LOG", " IAP _ Init  = 3 ");
	}
	
    // =================================================================================================================================
	// [1] Set IAP Product Name & ID
	private void init_ItemList()
	{
		// Each entry is type, the name native code uses, and the store product ID. BuyItem
		// receives names, while purchases from the store carry IDs. Nine entries here are type 1
		// and four are type 2.
		PivotProductInfo _0 = new PivotProductInfo(1,"30_Vertical_harvester","v_harvester_30");
		PivotProductInfo _1 = new PivotProductInfo(2,"StarterPackage_1","starter_package_2");
		PivotProductInfo _2 = new PivotProductInfo(1,"30_Horizontal_harvester","h_harvester_30");
		PivotProductInfo _3 = new PivotProductInfo(1,"75_Horizontal_harvester","h_harvester_75");
		PivotProductInfo _4 = new PivotProductInfo(1,"75_Vertical_harvester","v_harvester_75");
		PivotProductInfo _5 = new PivotProductInfo(2,"NoneUsedItem_for_TimeSale","none_use_before_sale");
		PivotProductInfo _6 = new PivotProductInfo(2,"TimeSale_Item_1","time_sale_item_1");
		PivotProductInfo _7 = new PivotProductInfo(1,"30_Rotation","rotation_30");
		PivotProductInfo _8 = new PivotProductInfo(1,"75_Rotation","rotation_75");
		PivotProductInfo _9 = new PivotProductInfo(2,"RemoveAds","com.qualatro.flowerblock.gp.remove_ads");
		PivotProductInfo _10 = new PivotProductInfo(1,"5_Rotation","rotation_5");
		PivotProductInfo _11 = new PivotProductInfo(1,"5_Horizontal_harvester","h_harvester_5");
		PivotProductInfo _12 = new PivotProductInfo(1,"5_Vertical_harvester","v_harvester_5");
		Log.d("IAP_LOG", " IAP _ Init  = 2 - 1 ");
		// Insertion order sets the order in which Start_Iap_Info_Load issues queries, though the
		// responses may complete in any order.
		PivotProductInfoList.add(_0);
		PivotProductInfoList.add(_1);
		PivotProductInfoList.add(_2);
		PivotProductInfoList.add(_3);
		PivotProductInfoList.add(_4);
		PivotProductInfoList.add(_5);
		PivotProductInfoList.add(_6);
		PivotProductInfoList.add(_7);
		PivotProductInfoList.add(_8);
		PivotProductInfoList.add(_9);
		PivotProductInfoList.add(_10);
		PivotProductInfoList.add(_11);
		PivotProductInfoList.add(_12);		
		Log.d("IAP_LOG", " IAP _ Init  = 2 - 2 ");
	}

	// =================================================================================================================================
	// [2] Init Billing & Set PurchaseUpdate Receiver 
	private void init_billing() {

		// [2]-1 Set Purchases Updated Listener
		purchasesUpdatedListener = new PurchasesUpdatedListener() {
		    @Override
		    public void onPurchasesUpdated(BillingResult _billingResult, List<Purchase> _purchaseList) {
		    	
		    	Log.d("IAP_LOG", " IAP _ onPurchasesUpdated_1 = " + _billingResult.toString());
		    	Log.d("IAP_LOG", " IAP _ onPurchasesUpdated_2 = " + _purchaseList);
		    	
		        // OK with a null list does not enter this branch and falls through to the final
		        // log.
		        if (_billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && _purchaseList != null) {
		            Log.d("IAP_LOG", " IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.OK");
	                for (Purchase purchase : _purchaseList) {
	                	
	                	// Only PURCHASED items are granted. PENDING ones, which the client accepts
	                	// because pending one-time purchases are enabled, are skipped, so nothing
	                	// reaches native code before payment completes.
	                	if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
	                	{
	                        Log.d("IAP_LOG", " IAP _ purchase is pending = " + purchase);
	                        continue;
	                	}
	                	
	                	// Matches on the purchase's first product ID. A purchase whose ID is not
	                	// in the catalogue is logged and gets neither consume nor acknowledge
	                	// here.
	                	PivotProductInfo purchasedProduct = findProductInfo(purchase);
	                	
	                	if (purchasedProduct == null) 
	                	{
	                		Log.d("IAP_LOG", " IAP _ unknown product = " + purchase.getProducts());
	                		continue;
	                	}
	                	
		            	// handlePurchase starts consume or acknowledge asynchronously, so the
		            	// native report below runs without waiting for that result.
		            	handlePurchase(purchase);
		            	// Reported for every recognised PURCHASED item regardless of the event
		            	// block below. That block requires strCurrency, which only BuyItem_Inapp
		            	// sets, so purchases not started through it in this session send no event.
		            	sendBuyItemInfo(purchasedProduct.strProductName);
		            	
		            	// =================================================================================================================================
		            	// Airbridge Buy Product Send
		            	if (purchasedProduct.strCurrency != null)
		            	{
		                	// The parity of the version code selects the path: odd sends the event
		                	// and even only logs. For example, 13 % 2 = 1 sends the event, while
		                	// 14 % 2 = 0 does not.
		                	try {
		                		
		                		// DeBug Or Release Check
		                		int nVersionCheck = MainActivity.getPackageManager().getPackageInfo(MainActivity.getPackageName(), 0).versionCode % 2;
		                		
		                		// Real Release
		                		if (nVersionCheck != 0)
		                		{
		                			Log.d("jni", "### SendSingular = Version Check =  Release");
		                			
		                			// Airbridge
		                			Airbridge.trackEvent("airbridge.ecommerce.order.completed", new HashMap<String, Object>() {{  
		            	                // The same major-unit amount is used for both the order
		            	                // value and the item price.
		            	                put("value", purchasedProduct.dwPrice); 
		            	                put("currency", purchasedProduct.strCurrency);
		            	                put("inAppPurchased", true);
		            	                // The products entry is a one-element list holding a map
		            	                // for the single item, with quantity fixed at 1 because
		            	                // only the purchase's first product is looked up.
		            	                put("products", Arrays.asList(new HashMap<String, Object>() {{
		            	                	put("productID", purchasedProduct.strProductID);
		            	                	put("name", purchasedProduct.strProductName);
		            	                	put("price", purchasedProduct.dwPrice);
		            	                	put("quantity", 1);
		            	                	put("currency", purchasedProduct.strCurrency);
		            	                }}));
		            	         	}});				
								}
		                		// Internal Test
		                		else
		                			Log.d("jni", "### SendSingular = Version Check =  Debug");

							} catch (PackageManager.NameNotFoundException e) {
								// If the package lookup throws, only the event is skipped, because
								// handlePurchase and sendBuyItemInfo have already run.
								e.printStackTrace();
							}
		            	}
		            	// =================================================================================================================================
		            }
	                

		        } else if (_billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
		            // A cancelled flow leaves pCurrentProduct, along with its filled price and
		            // currency, in place, and nothing is reported to native code.
		            Log.d("IAP_LOG", " IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.USER_CANCELED");		            
		        } else {
		        	
		        	// Other response codes, and OK with a null list, are only logged.
		        	Log.d("IAP_LOG", " IAP _ onPurchasesUpdated = " + _billingResult.toString());
		        }
		    }
		};

		// [2]-2 Setting Billing Client for use
		billingClient = 
		BillingClient.newBuilder(MainActivity.getApplicationContext())
				.setListener(purchasesUpdatedListener)
		        .enablePendingPurchases(PendingPurchasesParams.newBuilder()
		        	.enableOneTimeProducts()
		            .build())
		        .enableAutoServiceReconnection()
				.build();

		// [2]-3 Connect & Loading
		billingClient.startConnection(new BillingClientStateListener() {
		    // Nothing is done on disconnect; the client is built with
		    // enableAutoServiceReconnection, which leaves reconnection to the library.
		    @Override
		    public void onBillingServiceDisconnected() {
		    }

		    @Override
		    public void onBillingSetupFinished(BillingResult billingResult) {
		        // A non-OK setup leaves bIsIapLoadOK false, so no product loads, ProductItemList
		        // stays empty and BuyItem_Inapp cannot launch a flow.
		        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
		            // The BillingClient is ready. You can query purchases here.
		        	// Get Iap Info Load
		        	bIsIapLoadOK = true;
		        	// The flag is set before this call so that Start_Iap_Info_Load takes its query
		        	// branch instead of scheduling a retry.
		        	Start_Iap_Info_Load();
		        	
		        }
		    }
		});		
	}
	
    // =================================================================================================================================
	// [3] Get Product Info & Loading Call
	public void Start_Iap_Info_Load()
	{
		Log.d("IAP_LOG", " IAP _ Start_Iap_Info_Load = " + bIsIapLoadOK);
		// Before setup succeeds, this reschedules itself on the main thread every 300 ms with no
		// limit, so callers may invoke it early. After setup, it issues one query per catalogue
		// entry.
		if (bIsIapLoadOK)
		{ 
			for(PivotProductInfo _Item : PivotProductInfoList)
				Load_ProductInfo(_Item.nProductType,_Item.strProductID);
		}
		else
		{
			// Retry until the billing client is ready
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {	        
	            @Override
	            public void run() 
	            {
	            	// Each run checks the flag again and posts at most one further retry.
	            	Start_Iap_Info_Load();
	            }
	        }, 300);
		}
	}
	
    // =================================================================================================================================
	// [4] Get Product Info & Loading
	private void Load_ProductInfo(int _Type,String _ID)
	{
		// Types 1 and 2 are queried as one-time INAPP products, with one single-product request
		// per catalogue entry.
		if (_Type == 1 || _Type == 2)
		{
			QueryProductDetailsParams queryProductDetailsParams =
				    QueryProductDetailsParams.newBuilder()
				        .setProductList(
				            ImmutableList.of(
				                QueryProductDetailsParams.Product.newBuilder()
				                    .setProductId(_ID)
				                    .setProductType(BillingClient.ProductType.INAPP)
				                    .build()))
				        .build();

				billingClient.queryProductDetailsAsync(
				    queryProductDetailsParams,
				    new ProductDetailsResponseListener() {
				        public void onProductDetailsResponse(
				                BillingResult billingResult,
			                	QueryProductDetailsResult result) {
			                List<ProductDetails> productDetailsList = result.getProductDetailsList();
			                // Only the first details entry is used because each request names
			                // exactly one product ID.
			                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()){
			                  if (productDetailsList.size() > 0) {
			                	  
			                	  // Each successful response appends one entry, with no check for
			                	  // an earlier one, and BuyItem_Inapp uses the first entry whose
			                	  // ID matches.
			                	  ProductItemList.add(productDetailsList.get(0));
			                	  
			                	  // The catalogue name is found from the returned product ID. If
			                	  // no entry matches, sendIapInfo receives null as the name.
			                	  String productName = null;
			                	  for(PivotProductInfo _ProductInfo : PivotProductInfoList)
				   	             	{
				                		 if (_ProductInfo.strProductID.compareTo(productDetailsList.get(0).getProductId()) == 0)
				                			 productName = _ProductInfo.strProductName;
				   	             	}
			                	  	// Sends the store's formatted price string, which includes the
			                	  	// currency symbol. The numeric price and currency code are
			                	  	// read again later in BuyItem_Inapp.
			                	  	sendIapInfo(productName, productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
		                	  
			                	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_0 = " + productDetailsList);
			                	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_0 = " + productDetailsList.size());
			                	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_1 = " + productDetailsList.get(0).getProductId());
			                 	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_2 = " + productDetailsList.get(0).getName());
			                 	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_3 = " + productDetailsList.get(0).getProductType());
			                 	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_4 = " + productDetailsList.get(0).getDescription());
			                 	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_5 = " + productDetailsList.get(0).getOneTimePurchaseOfferDetails());
			                 	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_6 = " + productDetailsList.get(0).getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
			                 	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_7 = " + productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
			                 	  	Log.d("IAP_LOG", " IAP _ ITEM LIST_8 = " + productDetailsList.get(0).getOneTimePurchaseOfferDetails().getPriceAmountMicros());
			                  	}
			                }
				        }
				    });
		}
		else
		{
			// Any other type is queried as a subscription, and the response is not stored, so such
			// a product never enters ProductItemList.
			QueryProductDetailsParams queryProductDetailsParams =
				    QueryProductDetailsParams.newBuilder()
				        .setProductList(
				            ImmutableList.of(
				                QueryProductDetailsParams.Product.newBuilder()
				                    .setProductId(_ID)
				                    .setProductType(BillingClient.ProductType.SUBS)
				                    .build()))
				        .build();

				billingClient.queryProductDetailsAsync(
				    queryProductDetailsParams,
				    new ProductDetailsResponseListener() {
				        public void onProductDetailsResponse(
				                BillingResult billingResult,
			                	QueryProductDetailsResult result) {
				        }
				    });
			
		}		
	}
	
    // =================================================================================================================================
	// [5] ===================================================================================================================	
	
	// =================================================================================================================================
	// [5]-1 buy Item
	public static void BuyItem(String _ProductName)
	{
		// Static entry for native code that forwards the catalogue name to the activity's
		// InGameIap instance. It requires Init_Iap to have stored MainActivity.
		Log.d("IAP_LOG", " IAP _ BuyItem = In ");
		MainActivity.InGameIap.BuyItem_Inapp(_ProductName);
	}	
	
	// =================================================================================================================================
	// [5]-2 Inapp Purchase function
	public void BuyItem_Inapp(String _ProductName)
	{
		Log.d("IAP_LOG", " IAP _ BuyItem = In  1");
		// Set only when the given name matches a catalogue entry.
		String  strProductID = null;
		
	 	// The loop does not break, so with duplicate names the last match would win. The names in
	 	// the catalogue are unique.
	 	for(PivotProductInfo _ProductInfo : PivotProductInfoList)
     	{
    		if (_ProductInfo.strProductName.compareTo(_ProductName) == 0)
    		{
    			strProductID = _ProductInfo.strProductID;
    			pCurrentProduct = _ProductInfo;
    		}
     	}
	 	
    	Log.d("IAP_LOG", " IAP _ BuyItem = In  2 = " + _ProductName);
    	Log.d("IAP_LOG", " IAP _ BuyItem = In  2 = " + strProductID);

    	// A product whose details have not loaded yet is absent from this list, so the method
    	// falls through to the final log without starting a flow.
    	for(ProductDetails _ProductInfo : ProductItemList)
		{
			if(_ProductInfo.getProductId().compareTo(strProductID) == 0)
			{
				Log.d("IAP_LOG", " IAP _ BuyItem = In  3 = " + _ProductInfo.getSubscriptionOfferDetails());
				Log.d("IAP_LOG", " IAP _ BuyItem = In  3 = " + _ProductInfo.toString());
				
				// Currency and price are written to the catalogue entry before launching, because
				// the purchase listener later reads them from the entry it finds by ID. For
				// example, 4,900,000 micros becomes 4.9.
				pCurrentProduct.strCurrency = _ProductInfo.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
				pCurrentProduct.dwPrice = _ProductInfo.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0;
				
				ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;
				productDetailsParamsList = ImmutableList.of(
						BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(_ProductInfo).build());

				BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
						.setProductDetailsParamsList(productDetailsParamsList)
						.build();
				
				// Opens the store purchase screen over MainActivity. The outcome arrives in
				// purchasesUpdatedListener and is not returned here.
				billingClient.launchBillingFlow(MainActivity, billingFlowParams);
				Log.d("IAP_LOG", " IAP _ BuyItem = In 4");
				// Returns on the first matching details entry, so each call launches at most one
				// flow.
				return;
			}		
		}
			
    	// Reached when no loaded details match the name, for example before product loading has
    	// finished.
    	Log.d("IAP_LOG", " IAP _ BuyItem = In  5");
	}
	
	// =================================================================================================================================
	// [5]-3 Purchases Updated
	void onPurchasesUpdated(BillingResult _billingResult, List<Purchase> _purchaseList) 
	{
	    if (_billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) 
	    {
	    	if(_purchaseList != null)
	    		for (Purchase purchase : _purchaseList) 
	    		{
	    			// to Consume Check
	    	        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) 
	    	        {
	                    // The choice between consume and acknowledge is left to handlePurchase,
	                    // and nothing is reported to native code or Airbridge.
	                    handlePurchase(purchase);
	    	        }
	    	    }
	    } 
	    else if (_billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) 
	    {
	        // Handle an error caused by a user cancelling the purchase flow.
	    	
	    } 
	    else 
	    {
	        // Handle any other error code
	    }
	}
	
	// =================================================================================================================================
	// [5]-4 Find ProductInfo
    private PivotProductInfo findProductInfo(Purchase purchase) {
        // Guards against a null purchase and an empty product list so the get(0) below cannot
        // fail. Callers treat null as an unknown product.
        if (purchase == null || purchase.getProducts() == null || purchase.getProducts().isEmpty()) {
            return null;
        }

        String productId = purchase.getProducts().get(0); // 적어도 하나 이상의 상품이면 첫 번째 상품 ID를 사용합니다.
        // The match is exact and case-sensitive, and the first catalogue entry with that ID is
        // returned.
        for (PivotProductInfo productInfo : PivotProductInfoList) {
            if (productInfo.strProductID.equals(productId)) {
                return productInfo;
            }
        }

        return null; // 상품 정보를 찾지 못한 경우
    }

	// =================================================================================================================================
	// [5]-5 Consume Async or Set Reduction Check
	void handlePurchase(Purchase _purchase) 
	{	  
	    // The state is checked again, so even a caller passing unfiltered purchases never finishes
	    // a pending one.
	    if (_purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) 
    	{
    		if (_purchase.getProducts() != null && !_purchase.getProducts().isEmpty()) // NullPointerException 방지
    		{
    			// Returns after the first catalogue entry whose ID matches the purchase's first
    			// product, so at most one finish step runs per purchase.
    			for(PivotProductInfo _ProductInfo : PivotProductInfoList)
    			{
    				if (_ProductInfo.strProductID.compareTo(_purchase.getProducts().get(0)) == 0)
        			{
    	    			// Type 1 is consumed so it can be bought again, and consuming also
    	    			// acknowledges it. Types other than 1 and 2 fall through without any
    	    			// finish step.
    	    			if (_ProductInfo.nProductType == 1)
    	    			{
    	    				// 일반 인앱의 경우 consume
    	    				 ConsumeParams consumeParams =
    	    						    ConsumeParams.newBuilder()
    	    						        .setPurchaseToken(_purchase.getPurchaseToken())
    	    						        .build();

    	    						// The consume result is only logged. A purchase that stays
    	    						// unconsumed is returned again by getRestoreList_Recive, which
    	    						// passes it back here.
    	    						ConsumeResponseListener listener = new ConsumeResponseListener() {
    	    						    @Override
    	    						    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    	    						    	Log.d("IAP_LOG", " IAP _ handlePurchase = In");
    	    						        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
    	    						           // handle the success of the consume operation.
    	    						        }
    	    						    }
    	    						};
    	    						billingClient.consumeAsync(consumeParams, listener);
    	    						
    	    				// =================================================================================================================================
    	    				// 비소모성 인앱
    	    		        }else if (_ProductInfo.nProductType == 2)
    	                    {
    	                    	// Type 2 stays owned and is acknowledged only once. Purchases
    	                    	// already acknowledged, such as those seen again during a restore,
    	                    	// are skipped.
    	                    	if (!_purchase.isAcknowledged()) {
    	                    	    AcknowledgePurchaseParams acknowledgePurchaseParams =
    	                    	        AcknowledgePurchaseParams.newBuilder()
    	                    	            .setPurchaseToken(_purchase.getPurchaseToken())
    	                    	            .build();
    	                    	    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
    	                    	        @Override
    	                    	        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    	                    	        	Log.d("IAP_LOG", " IAP _ acknowledgePurchase = " + billingResult);
    	                    	        }
    	                    	    });
    	                    };
    	    			}
    	    			// =================================================================================================================================
    	    			return;
        			}
    	    	}
       		}
	    }
	}

	// =================================================================================================================================
	// [6] ===================================================================================================================
	// [6]-1 Call each In Game Need.
	static public void getRestoreList()
	{
		Log.d("IAP_LOG", " IAP _ BuyItem = In ");
		// Static entry for native code. Like BuyItem, it needs Init_Iap to have run.
		MainActivity.InGameIap.getRestoreList_Recive();
	}
	
	// =================================================================================================================================
	// [6]-2 Function
	public void getRestoreList_Recive()
	{
		// Asks the store for currently owned one-time purchases. Consumed items are no longer
		// owned, so the list holds type 2 items and any type 1 items not yet consumed.
		billingClient.queryPurchasesAsync(
	            QueryPurchasesParams.newBuilder()
	                                .setProductType(BillingClient.ProductType.INAPP)
	                                .build(),
	                                new PurchasesResponseListener() {
	            @Override
	            public void onQueryPurchasesResponse(
	                    BillingResult billingResult, List<Purchase> list) {
	            	Log.d("IAP_LOG", " IAP _ handlePurchase = In" + billingResult);
	            	Log.d("IAP_LOG", " IAP _ handlePurchase = In" + list);
	            	
	            	// On an error code or a null list, nothing is restored and native code gets no
	            	// call.
	            	if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null)
	            	{
		    	    	for (Purchase purchase : list) 
			    		{
			    			// to Consume Check
		    	            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts() != null && !purchase.getProducts().isEmpty()) 
	                        {
                         		// Finishing here covers owned purchases whose consume or
                         		// acknowledge did not complete earlier.
                         		handlePurchase(purchase);
                         		
                         		// Every catalogue entry with a matching ID gets a restore call, so
                         		// a type 1 item still awaiting consume is reported as restored
                         		// too, while its consume is started above but not awaited.
                         		for(PivotProductInfo _ProductInfo : PivotProductInfoList)
	  	        					if (_ProductInfo.strProductID.compareTo(purchase.getProducts().get(0)) == 0)
	  	        						sendIapInfoRestore(_ProductInfo.strProductName);
                         		
                         		Log.d("IAP_LOG", " IAP _ handlePurchase = In Object = " + purchase.toString());
        	            		Log.d("IAP_LOG", " IAP _ handlePurchase = In Object = " + purchase.getProducts().get(0));
	                        }
    	    	    	
	                	}    		    	
	            	}
	            }
	        });
	}

}
