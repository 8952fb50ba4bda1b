/*
 * Turns the app's request events into HTTP calls against one API host and keeps the customer's
 * login session. Each onEvent method receives one request event from the greenrobot EventBus. Most
 * of them add the session's access token and the event's fields to its RequestParams, fill the
 * event's ids into a URL template, and send the request through get, post, put or delete. A
 * SYDAsyncHttpResponseHandler then parses the JSON answer into a matching response event. mSession
 * holds the token and the customer id, and both are mirrored to shared preferences.
 * mLoginRequestEvent caches the credentials that trySilentLogin resends; the password on disk is
 * sealed with AES-GCM under an Android Keystore key. init must run before instance(), and a token
 * request re-posts the original request once a new session is stored.
 */
package com.melnorex.shootyourdream.com.api;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.Command;
import com.melnorex.shootyourdream.com.api.event.AccountInfoRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AccountInfoResponseEvent;
import com.melnorex.shootyourdream.com.api.event.AccountUpdateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AccountUpdateResponseEvent;
import com.melnorex.shootyourdream.com.api.event.AddressAddRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressAddResponseEvent;
import com.melnorex.shootyourdream.com.api.event.AddressListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.AddressRemoveRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressRemoveResponseEvent;
import com.melnorex.shootyourdream.com.api.event.AddressUpdateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressUpdateResponseEvent;
import com.melnorex.shootyourdream.com.api.event.BaseRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CMSContentRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CMSContentResponseEvent;
import com.melnorex.shootyourdream.com.api.event.CartAddRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartAddResponseEvent;
import com.melnorex.shootyourdream.com.api.event.CartListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.CartRemoveRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartRemoveResponseEvent;
import com.melnorex.shootyourdream.com.api.event.CartSaveRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartSaveResponseEvent;
import com.melnorex.shootyourdream.com.api.event.CartUpdateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartUpdateResponseEvent;
import com.melnorex.shootyourdream.com.api.event.CategoryListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CategoryListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.ForgotPasswordRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ForgotPasswordResponseEvent;
import com.melnorex.shootyourdream.com.api.event.HomeImageRequestEvent;
import com.melnorex.shootyourdream.com.api.event.HomeImageResponseEvent;
import com.melnorex.shootyourdream.com.api.event.LoginRequestEvent;
import com.melnorex.shootyourdream.com.api.event.LoginResponseEvent;
import com.melnorex.shootyourdream.com.api.event.OrderAddressRequestEvent;
import com.melnorex.shootyourdream.com.api.event.OrderAddressResponseEvent;
import com.melnorex.shootyourdream.com.api.event.OrderHistoryListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.OrderHistoryListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.OrderItemListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.OrderItemListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.ProductListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ProductListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.ProductSearchRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ProductSearchResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RegionCityListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.RegionCityListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RegionProvinceListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.RegionProvinceListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RegisterRequestEvent;
import com.melnorex.shootyourdream.com.api.event.RegisterResponseEvent;
import com.melnorex.shootyourdream.com.api.event.SYDTokenRequestEvent;
import com.melnorex.shootyourdream.com.api.event.SendDeviceTokenRequestEvent;
import com.melnorex.shootyourdream.com.api.event.SendDeviceTokenResponseEvent;
import com.melnorex.shootyourdream.com.api.event.ShootCreateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ShootCreateResponseEvent;
import com.melnorex.shootyourdream.com.api.event.ShootDetailRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ShootDetailResponseEvent;
import com.melnorex.shootyourdream.com.api.event.ShootHistoryListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ShootHistoryListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.ShootUpdateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ShootUpdateResponseEvent;
import com.melnorex.shootyourdream.com.api.helper.GsonHelper;
import com.melnorex.shootyourdream.com.api.helper.SYDAsyncHttpResponseHandler;
import com.melnorex.shootyourdream.com.api.response.account.AccountInfo;
import com.melnorex.shootyourdream.com.api.response.address.AddressInformation;
import com.melnorex.shootyourdream.com.api.response.auth.SYDSession;
import com.melnorex.shootyourdream.com.api.response.cart.CartItem;
import com.melnorex.shootyourdream.com.api.response.category.CategoryResult;
import com.melnorex.shootyourdream.com.api.response.login.LoginResponse;
import com.melnorex.shootyourdream.com.api.response.order.OrderAddress;
import com.melnorex.shootyourdream.com.api.response.order.OrderHistory;
import com.melnorex.shootyourdream.com.api.response.order.orderitem.OrderItem;
import com.melnorex.shootyourdream.com.api.response.product.ProductResult;
import com.melnorex.shootyourdream.com.api.response.region.City;
import com.melnorex.shootyourdream.com.api.response.region.Province;
import com.melnorex.shootyourdream.com.api.response.shoot.ShootDetail;
import com.melnorex.shootyourdream.com.api.response.shoot.ShootHistory;
import com.melnorex.shootyourdream.com.util.SYDHttpRequest;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import id.mirovex.util.ActivityUtil;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * One process-wide instance, built by init. Every instance method dereferences mSession, and the
 * constructor sets it before anything else can reach the object.
 */
public class APIManager {
    // Logging tag
    private static final String TAG = APIManager.class.getSimpleName();

    // Base Endpoint; the "syd.api.host" setting points the app at another server
    private static final String HOST = System.getProperty("syd.api.host", "photo-api.example");
    /**
     * Every endpoint except the two CMS ones is this string plus a path. HOST is read once, when
     * the class loads, so setting the property later has no effect on any URL.
     */
    private static final String BASE =
            "https://" + HOST + "/apiv2/web/index.php";

    /**
     * Root for the CMS page and block endpoints (CMS_CONTENT and HOME_IMAGE); it shares HOST with
     * BASE but uses a different path.
     */
    private static final String CMS_BASE =
    "https://" + HOST + "/apiv2/web/cms";

    // Request URL
    private static final String LOGIN = BASE + "/customer/login";
    /**
     * Posted by the register handler with the name, email, password and confirmation fields.
     */
    private static final String REGISTER = BASE + "/customer/register";
    /**
     * Posted by the account update handler; the password fields are added only when the event asks
     * for a password change.
     */
    private static final String ACCOUNT_UPDATE = BASE + "/customer/update";
    /**
     * %s is the customer id from mSession, not from the event; for example, id 42 gives
     * .../customer/42.
     */
    private static final String ACCOUNT_INFO = BASE + "/customer/%s";
    /**
     * Fetched with only the access token as a parameter.
     */
    private static final String CATEGORY_LIST = BASE + "/category";
    /**
     * Posted with the event's query under the field name "search".
     */
    private static final String PRODUCT_SEARCH = BASE + "/product/search";
    /**
     * %s is the category entity id taken from the request event.
     */
    private static final String PRODUCT_LIST = BASE + "/product/category/%s";
    /**
     * Fetched with the token; the answer is parsed into a list of CartItem.
     */
    private static final String CART_LIST =  BASE + "/checkout/cart/list";
    /**
     * Posted with the item id, the quantity as a string, and the installment value.
     */
    private static final String CART_ADD = BASE + "/checkout/cart";
    /**
     * Posted with the item id and the new quantity.
     */
    private static final String CART_UPDATE = BASE + "/checkout/update";
    /**
     * Two placeholders: item id, then access token. DELETE carries no RequestParams, so the token
     * has to travel in the query string. For example, id 7 and token abc give
     * .../checkout/delete/7?access_token=abc.
     */
    private static final String CART_DELETE = BASE + "/checkout/delete/%s?access_token=%s";
    /**
     * Posted with the chosen address id sent under the field name entity_id.
     */
    private static final String CART_SAVE = BASE + "/checkout/save";
    /**
     * Posted with the email and the access token.
     */
    private static final String FORGOT_PASSWORD = BASE + "/customer/forgotpassword";
    /**
     * In this class it is formatted only with the literal "ID".
     */
    private static final String REGION_PROVINCE_LIST = BASE + "/checkout/region/province/%s";
    /**
     * %s is the province id from the city list request.
     */
    private static final String REGION_CITY_LIST = BASE + "/checkout/region/city/%s";
    private static final String REGION_COUNTRY_LIST = BASE + "/checkout/region/country";
    /**
     * Token endpoint. The SYDTokenRequestEvent handler posts the client credentials from
     * generateAuthRequestParams here.
     */
    private static final String AUTH = BASE + "/token/auth";
    /**
     * %s is the session's customer id. Both the address list handler and the isLoggedIn probe use
     * it.
     */
    private static final String PROFILE_ADDRESS = BASE + "/customer/address/%s";
    /**
     * Posted with customer_id from the session, entity_id from the event, and the address fields.
     */
    private static final String PROFILE_ADDRESS_UPDATE = BASE + "/customer/address/update";
    /**
     * Posted with customer_id from the session and the address fields.
     */
    private static final String PROFILE_ADDRESS_CREATE = BASE + "/customer/address/create";
    /**
     * Same shape as CART_DELETE: address id, then access token in the query string.
     */
    private static final String PROFILE_ADDRESS_DELETE = BASE + "/customer/address/delete/%s?access_token=%s";
    /**
     * Three placeholders in order: customer id, limit, page. For example, id 42, limit 10 and page
     * 2 give .../sales/order/42/10/2.
     */
    private static final String ORDER_HISTORY_LIST = BASE + "/sales/order/%s/%s/%s";
    /**
     * %s is the order id; the answer is a list of OrderItem.
     */
    private static final String ORDER_HISTORY_DETAIL_ITEM = BASE + "/sales/order/detail/%s/items";
    /**
     * %s is the order id; the answer is parsed as one OrderAddress.
     */
    private static final String ORDER_HISTORY_DETAIL_ADDRESS = BASE + "/sales/order/detail/%s/address";
    /**
     * Sent with PUT, and without an access token, by the device token handler.
     */
    private static final String PARSE_TOKEN = BASE + "/parse/save";
    /**
     * %s is the session's customer id.
     */
    private static final String SHOOT_LIST = BASE + "/shoot/%s";
    /**
     * The shoot create handler never calls addAccessToken, so the token exists only in this query
     * string.
     */
    private static final String SHOOT_CREATE = BASE + "/shoot/create?access_token=%s";
    /**
     * %s is the shoot id from the detail request.
     */
    private static final String SHOOT_DETAIL = BASE + "/shoot/detail/%s";
    /**
     * Posted with the shoot id and the installment value.
     */
    private static final String SHOOT_UPDATE = BASE + "/shoot/update";
    /**
     * %s is the page id; the body is parsed as a single String.
     */
    private static final String CMS_CONTENT = CMS_BASE + "/page/%s";
    /**
     * Fixed CMS block whose answer is parsed as a list of image strings.
     */
    private static final String HOME_IMAGE = CMS_BASE + "/block/images_shoot";

    // Cache last used Login Data for Silent Login
    private LoginRequestEvent mLoginRequestEvent;

    /// Manager Variables
    private static APIManager        mInstance;
    /**
     * The bus given to init. It is handed to every response handler and used to re-post a request
     * after a token refresh.
     */
    private EventBus                 mEventBus;
    /**
     * The Application passed to init. It backs every shared-preference read and write in this
     * class.
     */
    private Context                  mContext;
    /**
     * The current token plus the customer id. An id of "-1" means no customer is logged in, and
     * the address list handler and isLoggedIn both test for it.
     */
    private SYDSession                mSession;

    /**
     * Restores what earlier runs saved. A missing token becomes "INVALID_TOKEN" and a missing user
     * id becomes "-1".
     */
    private APIManager(Application applicationContext, EventBus eventBus) {
        this.mContext = applicationContext;
        this.mEventBus = eventBus;
        String silentLoginToken = ActivityUtil.getSharedPreferenceString(mContext, "access_token", "INVALID_TOKEN");
        String silentLoginUserId = ActivityUtil.getSharedPreferenceString(mContext, "user_id", "-1");
        String savedEmail = ActivityUtil.getSharedPreferenceString(mContext, "email", null);
        // openPassword returns null when nothing was saved, when the device is below Android 6, or
        // when the stored value can't be decrypted. In each of those cases no silent login is
        // attempted.
        String savedPassword = openPassword(ActivityUtil.getSharedPreferenceString(mContext, "funnything", null));
        Log.d(TAG, "Reading saved token");
        Log.d(TAG, "Reading saved userId:"+ silentLoginUserId);
        Log.d(TAG, "Reading saved email:"+ savedEmail);
        // mSession is still null here, so setAndSaveSession stores the id "-1". The next line then
        // replaces it with the saved id. Reversing the two lines would make setAndSaveUserId
        // dereference a null mSession.
        setAndSaveSession(new SYDSession(silentLoginToken));
        setAndSaveUserId(silentLoginUserId);

        // Both values are needed; if either is missing, mLoginRequestEvent stays null and
        // trySilentLogin is not called.
        if(savedEmail != null && savedPassword != null) {
            // Builds the cached LoginRequestEvent that trySilentLogin sends. It also writes the
            // email back and seals the password again, which produces a fresh IV.
            setSilentLoginData(savedEmail, savedPassword);
            // The HTTP call is asynchronous, so the constructor returns before the answer arrives.
            // A successful answer later writes the returned customer id through setAndSaveUserId.
            trySilentLogin(result -> Log.d("SILENT LOGIN", "SUCCESS"));
        }
    }

    /**
     * Only the first call builds the instance. Later calls are ignored, even when they pass a
     * different context or bus.
     */
    public static void init(Application context, EventBus eventBus) {
        if (mInstance == null) {
            mInstance = new APIManager(context, eventBus);
        }
    }

    /**
     * Throws until init has run, so init must come before any caller reaches the manager.
     */
    public static APIManager instance() {
        if (mInstance == null) {
            throw new IllegalArgumentException("Not Initialized");
        }
        return mInstance;
    }

    /// Connection Request
    private void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        // Only the text before the first '?' is logged, which keeps query-string tokens such as
        // those in CART_DELETE or SHOOT_CREATE out of the log line.
        Log.d(TAG, "Requesting (GET): " + url.split("\\?")[0]);
        SYDHttpRequest.requestGET(url, params, handler);
    }

    /**
     * Same logging rule as get; the params go to SYDHttpRequest unchanged.
     */
    private void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        Log.d(TAG, "Requesting (POST): " + url.split("\\?")[0]);
        SYDHttpRequest.requestPOST(url, params, handler);
    }


    /**
     * No params are sent, so the two delete handlers put everything the server needs, including
     * the token, into the URL.
     */
    private void delete(String url, AsyncHttpResponseHandler handler) {
        Log.d(TAG, "Requesting (DELETE): " + url.split("\\?")[0]);
        SYDHttpRequest.requestDELETE(url, handler);
    }

    /**
     * Used only by the device token handler.
     */
    private void put(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        Log.d(TAG, "Requesting (PUT): " + url.split("\\?")[0]);
        SYDHttpRequest.requestPUT(url,params,handler);
    }

    /**
     * Reads the home image block from the CMS root. No access token is added to the params.
     */
    public void onEvent(HomeImageRequestEvent homeImageRequestEvent){
        logIncomingRequest(homeImageRequestEvent);
        final HomeImageResponseEvent homeImageResponseEvent = new HomeImageResponseEvent();

        get(HOME_IMAGE,
                homeImageRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<HomeImageRequestEvent, HomeImageResponseEvent>(homeImageRequestEvent, homeImageResponseEvent, mEventBus) {
                    @Override
                    public void onResult(HomeImageResponseEvent responseEvent, JsonElement result) {
                        // The anonymous TypeToken subclass keeps the generic element type that
                        // Gson needs to build a List<String>.
                        Type type = new TypeToken<List<String>>(){}.getType();
                        List<String> itemResult = GsonHelper.parseAsList(type, result);
                        responseEvent.setImageList(itemResult);
                    }
                });

    }

    /**
     * Loads the logged-in customer's profile into an AccountInfo.
     */
    public void onEvent(AccountInfoRequestEvent accountInfoRequestEvent){
        logIncomingRequest(accountInfoRequestEvent);
        // addAccessToken replaces any token already in the params, so a re-posted event carries
        // the newest token.
        addAccessToken(accountInfoRequestEvent.getRequestParams());
        final AccountInfoResponseEvent accountInfoResponseEvent = new AccountInfoResponseEvent();
        // The id comes from the session, so with no login the URL ends in /customer/-1.
        String url = String.format(ACCOUNT_INFO,mSession.getId());
        get(url,
                accountInfoRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<AccountInfoRequestEvent, AccountInfoResponseEvent>(accountInfoRequestEvent, accountInfoResponseEvent, mEventBus) {
                    @Override
                    public void onResult(AccountInfoResponseEvent responseEvent, JsonElement result) {
                        // The whole result element is parsed as one AccountInfo object.
                        responseEvent.setAccountInfo(GsonHelper.parse(AccountInfo.class, result));
                    }
                });

    }

    /**
     * Sends the profile fields, plus the password fields when a change is requested.
     */
    public void onEvent(AccountUpdateRequestEvent accountUpdateRequestEvent){
        logIncomingRequest(accountUpdateRequestEvent);
        final AccountUpdateResponseEvent accountUpdateResponseEvent = new AccountUpdateResponseEvent();
        addAccessToken(accountUpdateRequestEvent.getRequestParams());
        accountUpdateRequestEvent.getRequestParams().add("firstname",accountUpdateRequestEvent.getFirstName());
        accountUpdateRequestEvent.getRequestParams().add("lastname",accountUpdateRequestEvent.getLastName());
        accountUpdateRequestEvent.getRequestParams().add("email",accountUpdateRequestEvent.getEmail());
        // When this branch runs, change_password is always the text "true", because the boolean is
        // appended to an empty string.
        if(accountUpdateRequestEvent.isChangePassword()) {
            accountUpdateRequestEvent.getRequestParams().add("change_password",accountUpdateRequestEvent.isChangePassword() + "");
            accountUpdateRequestEvent.getRequestParams().add("current_password",accountUpdateRequestEvent.getOldPassword());
            accountUpdateRequestEvent.getRequestParams().add("password",accountUpdateRequestEvent.getNewPassword());
            accountUpdateRequestEvent.getRequestParams().add("confirmation",accountUpdateRequestEvent.getNewPasswordRepeat());
        }

        post(ACCOUNT_UPDATE,
                accountUpdateRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<AccountUpdateRequestEvent, AccountUpdateResponseEvent>(accountUpdateRequestEvent, accountUpdateResponseEvent, mEventBus) {
                    // The body is not read; the response event stays as it was built.
                    @Override
                    public void onResult(AccountUpdateResponseEvent responseEvent, JsonElement result) {
                    }
                });

    }

    /**
     * Fetches all categories with the token as the only parameter.
     */
    public void onEvent(CategoryListRequestEvent categoryListRequestEvent){
        logIncomingRequest(categoryListRequestEvent);
        addAccessToken(categoryListRequestEvent.getRequestParams());
        final CategoryListResponseEvent categoryListResponseEvent = new CategoryListResponseEvent();
        get(CATEGORY_LIST,
                categoryListRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<CategoryListRequestEvent, CategoryListResponseEvent>(categoryListRequestEvent, categoryListResponseEvent, mEventBus) {
                    @Override
                    public void onResult(CategoryListResponseEvent responseEvent, JsonElement result) {
                        // The TypeToken gives Gson the element type, so each entry becomes a
                        // CategoryResult.
                        Type type = new TypeToken<List<CategoryResult>>(){}.getType();
                        List<CategoryResult> categoryResults = GsonHelper.parseAsList(type,result);
                        responseEvent.setCategoryResultList(categoryResults);
                    }
                });
    }

    /**
     * Lists the products of one category, with the category id placed in the URL path.
     */
    public void onEvent(ProductListRequestEvent productListRequestEvent) {
        logIncomingRequest(productListRequestEvent);
        final ProductListResponseEvent productListResponseEvent = new ProductListResponseEvent();
        addAccessToken(productListRequestEvent.getRequestParams());
        String url = String.format(PRODUCT_LIST,productListRequestEvent.getCategoryEntityId());
        get(url,
                productListRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<ProductListRequestEvent, ProductListResponseEvent>(productListRequestEvent, productListResponseEvent, mEventBus) {
                    @Override
                    public void onResult(ProductListResponseEvent responseEvent, JsonElement result) {
                        Type type = new TypeToken<List<ProductResult>>(){}.getType();
                        List<ProductResult> productResults = GsonHelper.parseAsList(type,result);
                        responseEvent.setProductResultList(productResults);
                    }
                });
    }

    /**
     * Product search is a POST whose only field besides the token is "search".
     */
    public void onEvent(ProductSearchRequestEvent productSearchRequestEvent) {
        logIncomingRequest(productSearchRequestEvent);
        final ProductSearchResponseEvent productSearchResponseEvent = new ProductSearchResponseEvent();
        addAccessToken(productSearchRequestEvent.getRequestParams());
        productSearchRequestEvent.getRequestParams().add("search",productSearchRequestEvent.getQuery());
        post(PRODUCT_SEARCH,
                productSearchRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<ProductSearchRequestEvent, ProductSearchResponseEvent>(productSearchRequestEvent, productSearchResponseEvent, mEventBus) {
                    @Override
                    public void onResult(ProductSearchResponseEvent responseEvent, JsonElement result) {
                        Type type = new TypeToken<List<ProductResult>>(){}.getType();
                        List<ProductResult> productResults = GsonHelper.parseAsList(type,result);
                        responseEvent.setProductResultList(productResults);
                    }
                });
    }

    /**
     * Sends the address chosen for the order.
     */
    public void onEvent(CartSaveRequestEvent cartSaveRequestEvent) {
        logIncomingRequest(cartSaveRequestEvent);
        final CartSaveResponseEvent cartSaveResponseEvent = new CartSaveResponseEvent();
        addAccessToken(cartSaveRequestEvent.getRequestParams());
        // The address id from the event goes out under the field name entity_id.
        cartSaveRequestEvent.getRequestParams().add("entity_id",cartSaveRequestEvent.getAddressId());
        post(CART_SAVE,
                cartSaveRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<CartSaveRequestEvent, CartSaveResponseEvent>(cartSaveRequestEvent, cartSaveResponseEvent, mEventBus) {
                    @Override
                    public void onResult(CartSaveResponseEvent responseEvent, JsonElement result) {
                    }
                });
    }

    /**
     * Adds one item to the cart.
     */
    public void onEvent(CartAddRequestEvent cartAddRequestEvent) {
        logIncomingRequest(cartAddRequestEvent);
        final CartAddResponseEvent cartAddResponseEvent = new CartAddResponseEvent();
        addAccessToken(cartAddRequestEvent.getRequestParams());
        cartAddRequestEvent.getRequestParams().add("id",cartAddRequestEvent.getId());
        // RequestParams.add takes strings, so the quantity is converted first; for example, 3
        // becomes "3".
        cartAddRequestEvent.getRequestParams().add("qty",String.valueOf(cartAddRequestEvent.getQuantity()));
        cartAddRequestEvent.getRequestParams().add("installment",cartAddRequestEvent.getInstallment());
        post(CART_ADD,
                cartAddRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<CartAddRequestEvent, CartAddResponseEvent>(cartAddRequestEvent, cartAddResponseEvent, mEventBus) {
                    @Override
                    public void onResult(CartAddResponseEvent responseEvent, JsonElement result) {
                    }
                });
    }

    /**
     * Changes the quantity of an existing cart item.
     */
    public void onEvent(CartUpdateRequestEvent cartUpdateRequestEvent) {
        logIncomingRequest(cartUpdateRequestEvent);
        final CartUpdateResponseEvent cartUpdateResponseEvent = new CartUpdateResponseEvent();
        addAccessToken(cartUpdateRequestEvent.getRequestParams());
        cartUpdateRequestEvent.getRequestParams().add("id",cartUpdateRequestEvent.getId());
        // The quantity is converted to a string in the same way as for cart add.
        cartUpdateRequestEvent.getRequestParams().add("qty",String.valueOf(cartUpdateRequestEvent.getQuantity()));
        post(CART_UPDATE,
                cartUpdateRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<CartUpdateRequestEvent, CartUpdateResponseEvent>(cartUpdateRequestEvent, cartUpdateResponseEvent, mEventBus) {
                    @Override
                    public void onResult(CartUpdateResponseEvent responseEvent, JsonElement result) {
                    }
                });

    }

    /**
     * Fetches the cart and parses it into a list of CartItem.
     */
    public void onEvent(CartListRequestEvent cartListRequestEvent) {
        logIncomingRequest(cartListRequestEvent);
        final CartListResponseEvent cartListResponseEvent = new CartListResponseEvent();
        addAccessToken(cartListRequestEvent.getRequestParams());
        get(CART_LIST,
                cartListRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<CartListRequestEvent, CartListResponseEvent>(cartListRequestEvent, cartListResponseEvent, mEventBus) {
                    @Override
                    public void onResult(CartListResponseEvent responseEvent, JsonElement result) {
                        Type type = new TypeToken<List<CartItem>>(){}.getType();
                        ArrayList<CartItem> cartItemList = GsonHelper.parseAsList(type, result);
                        responseEvent.setCartItemList(cartItemList);
                    }
                });
    }

    /**
     * Removes one cart item. The item id and the token both go into the URL.
     */
    public void onEvent(CartRemoveRequestEvent cartRemoveRequestEvent) {
        logIncomingRequest(cartRemoveRequestEvent);
        final CartRemoveResponseEvent cartRemoveResponseEvent = new CartRemoveResponseEvent();
        // The response event is linked to its request event before the request is sent.
        cartRemoveResponseEvent.setRequestEvent(cartRemoveRequestEvent);
        String url = String.format(CART_DELETE,cartRemoveRequestEvent.getId(), mSession.getAccessToken());
        delete(url,
                new SYDAsyncHttpResponseHandler<CartRemoveRequestEvent, CartRemoveResponseEvent>(cartRemoveRequestEvent, cartRemoveResponseEvent, mEventBus) {
                    @Override
                    public void onResult(CartRemoveResponseEvent responseEvent, JsonElement result) {
                    }
                });
    }

    /**
     * Fetches the province list for the fixed region code used in the URL.
     */
    public void onEvent(RegionProvinceListRequestEvent regionProvinceListRequestEvent) {
        logIncomingRequest(regionProvinceListRequestEvent);
        final RegionProvinceListResponseEvent regionProvinceListResponseEvent = new RegionProvinceListResponseEvent();
        addAccessToken(regionProvinceListRequestEvent.getRequestParams());
        // The literal "ID" fills the single placeholder, so this handler takes no region code from
        // the event.
        String url = String.format(REGION_PROVINCE_LIST,"ID");
        get(url,
                regionProvinceListRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<RegionProvinceListRequestEvent, RegionProvinceListResponseEvent>(regionProvinceListRequestEvent, regionProvinceListResponseEvent, mEventBus) {
                    @Override
                    public void onResult(RegionProvinceListResponseEvent responseEvent, JsonElement result) {
                        Type type = new TypeToken<List<Province>>(){}.getType();
                        ArrayList<Province> provinceList = GsonHelper.parseAsList(type, result);
                        responseEvent.setProvinceList(provinceList);
                    }
                });
    }

    /**
     * Fetches the cities of the province named by the event.
     */
    public void onEvent(RegionCityListRequestEvent regionCityListRequestEvent) {
        logIncomingRequest(regionCityListRequestEvent);
        final RegionCityListResponseEvent regionCityListResponseEvent = new RegionCityListResponseEvent();
        addAccessToken(regionCityListRequestEvent.getRequestParams());
        String url = String.format(REGION_CITY_LIST, regionCityListRequestEvent.getProvinceId());
        get(url,
                regionCityListRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<RegionCityListRequestEvent, RegionCityListResponseEvent>(regionCityListRequestEvent, regionCityListResponseEvent, mEventBus) {
                    @Override
                    public void onResult(RegionCityListResponseEvent responseEvent, JsonElement result) {
                        Type type = new TypeToken<List<City>>(){}.getType();
                        ArrayList<City> cityList = GsonHelper.parseAsList(type, result);
                        responseEvent.setCityList(cityList);
                    }
                });
    }

    /**
     * Lists the logged-in customer's saved addresses.
     */
    public void onEvent(AddressListRequestEvent addressListRequestEvent) {
        logIncomingRequest(addressListRequestEvent);
        final AddressListResponseEvent addressListResponseEvent = new AddressListResponseEvent();
        // With no logged-in customer, the request is answered at once with error code 513 on the
        // default bus, and no network call is made.
        if(mSession.getId().equals("-1")){
            addressListResponseEvent.setOnError("Please login first",513);
            EventBus.getDefault().post(addressListResponseEvent);
            return;
        }
        addAccessToken(addressListRequestEvent.getRequestParams());
        String url = String.format(PROFILE_ADDRESS,mSession.getId());
        get(url,
                addressListRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<AddressListRequestEvent, AddressListResponseEvent>(addressListRequestEvent, addressListResponseEvent, mEventBus) {
                    @Override
                    public void onResult(AddressListResponseEvent responseEvent, JsonElement result) {
                        Type type = new TypeToken<List<AddressInformation>>(){}.getType();
                        ArrayList<AddressInformation> addressInformation = GsonHelper.parseAsList(type,result);
                        // A null parse result is sent down the handler's onFailure path with
                        // status -1 and empty headers and body, the same path a failed request
                        // takes.
                        if(addressInformation == null) {
                            onFailure(-1, new Header[]{}, new byte[]{}, new Exception("Unknown Error"));
                        } else
                            responseEvent.setAddressInformation(addressInformation);
                    }
                });
    }

    /**
     * Creates an address for the session's customer from the event's fields.
     */
    public void onEvent(AddressAddRequestEvent addressAddRequestEvent) {
        logIncomingRequest(addressAddRequestEvent);
        final AddressAddResponseEvent addressAddResponseEvent = new AddressAddResponseEvent();
        addAccessToken(addressAddRequestEvent.getRequestParams());
        // The customer id comes from the session; the event does not supply it.
        addressAddRequestEvent.getRequestParams().add("customer_id", mSession.getId());
        addressAddRequestEvent.getRequestParams().add("firstname",addressAddRequestEvent.getFirstName());
        addressAddRequestEvent.getRequestParams().add("lastname",addressAddRequestEvent.getLastName());
        addressAddRequestEvent.getRequestParams().add("telephone",addressAddRequestEvent.getTelephone());
        addressAddRequestEvent.getRequestParams().add("address",addressAddRequestEvent.getAddress());
        addressAddRequestEvent.getRequestParams().add("city",addressAddRequestEvent.getCity());
        addressAddRequestEvent.getRequestParams().add("region_id",addressAddRequestEvent.getRegionId());
        addressAddRequestEvent.getRequestParams().add("region",addressAddRequestEvent.getRegion());
        addressAddRequestEvent.getRequestParams().add("postcode",addressAddRequestEvent.getPostCode());
        post(PROFILE_ADDRESS_CREATE,
                addressAddRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<AddressAddRequestEvent, AddressAddResponseEvent>(addressAddRequestEvent, addressAddResponseEvent, mEventBus) {
                    @Override
                    public void onResult(AddressAddResponseEvent responseEvent, JsonElement result) {
                    }
                });
    }

    /**
     * Updates an existing address; entity_id names the address being changed.
     */
    public void onEvent(AddressUpdateRequestEvent addressUpdateRequestEvent) {
        logIncomingRequest(addressUpdateRequestEvent);
        final AddressUpdateResponseEvent addressUpdateResponseEvent = new AddressUpdateResponseEvent();
        addAccessToken(addressUpdateRequestEvent.getRequestParams());
        addressUpdateRequestEvent.getRequestParams().add("customer_id",mSession.getId());
        addressUpdateRequestEvent.getRequestParams().add("entity_id",addressUpdateRequestEvent.getEntityId());
        addressUpdateRequestEvent.getRequestParams().add("firstname",addressUpdateRequestEvent.getFirstName());
        addressUpdateRequestEvent.getRequestParams().add("lastname",addressUpdateRequestEvent.getLastName());
        addressUpdateRequestEvent.getRequestParams().add("telephone",addressUpdateRequestEvent.getTelephone());
        addressUpdateRequestEvent.getRequestParams().add("address",addressUpdateRequestEvent.getAddress());
        addressUpdateRequestEvent.getRequestParams().add("city",addressUpdateRequestEvent.getCity());
        addressUpdateRequestEvent.getRequestParams().add("region_id",addressUpdateRequestEvent.getRegionId());
        addressUpdateRequestEvent.getRequestParams().add("region",addressUpdateRequestEvent.getRegion());
        addressUpdateRequestEvent.getRequestParams().add("postcode",addressUpdateRequestEvent.getPostCode());
        post(PROFILE_ADDRESS_UPDATE,
                addressUpdateRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<AddressUpdateRequestEvent, AddressUpdateResponseEvent>(addressUpdateRequestEvent, addressUpdateResponseEvent, mEventBus) {
                    @Override
                    public void onResult(AddressUpdateResponseEvent responseEvent, JsonElement result) {
                    }
                });
    }

    /**
     * Deletes an address. As with cart remove, the id and the token go into the URL and the
     * response event is linked to its request.
     */
    public void onEvent(AddressRemoveRequestEvent addressRemoveRequestEvent) {
        logIncomingRequest(addressRemoveRequestEvent);
        final AddressRemoveResponseEvent addressRemoveResponseEvent = new AddressRemoveResponseEvent();
        addressRemoveResponseEvent.setRequestEvent(addressRemoveRequestEvent);
        String url = String.format(PROFILE_ADDRESS_DELETE,addressRemoveRequestEvent.getId(), mSession.getAccessToken());
        delete(url,
                new SYDAsyncHttpResponseHandler<AddressRemoveRequestEvent, AddressRemoveResponseEvent>(addressRemoveRequestEvent, addressRemoveResponseEvent, mEventBus) {
                    @Override
                    public void onResult(AddressRemoveResponseEvent responseEvent, JsonElement result) {
                    }
                });

    }

    /**
     * Lists the shoots of the session's customer; the customer id goes in the path.
     */
    public void onEvent(ShootHistoryListRequestEvent shootHistoryListRequestEvent){
        logIncomingRequest(shootHistoryListRequestEvent);
        addAccessToken(shootHistoryListRequestEvent.getRequestParams());
        final ShootHistoryListResponseEvent shootHistoryListResponseEvent = new ShootHistoryListResponseEvent();
        String url = String.format(SHOOT_LIST,mSession.getId());
        get(url,
                shootHistoryListRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<ShootHistoryListRequestEvent, ShootHistoryListResponseEvent>(shootHistoryListRequestEvent, shootHistoryListResponseEvent, mEventBus) {
                    @Override
                    public void onResult(ShootHistoryListResponseEvent responseEvent, JsonElement result) {

                        Type type = new TypeToken<List<ShootHistory>>(){}.getType();
                        List<ShootHistory> itemList = GsonHelper.parseAsList(type, result);
                        responseEvent.setShootHistory(itemList);
                    }
                });

    }

    /**
     * Uploads a new shoot as a multipart POST with its fields and an image.
     */
    public void onEvent(ShootCreateRequestEvent shootCreateRequestEvent){
        logIncomingRequest(shootCreateRequestEvent);
        final ShootCreateResponseEvent shootCreateResponseEvent = new ShootCreateResponseEvent();

        // put is used instead of add because RequestParams.put accepts several value types, while
        // add takes only strings.
        shootCreateRequestEvent.getRequestParams().put("name",shootCreateRequestEvent.getName());
        shootCreateRequestEvent.getRequestParams().put("description",shootCreateRequestEvent.getDescription());
        shootCreateRequestEvent.getRequestParams().put("qty",shootCreateRequestEvent.getQuantity());
        shootCreateRequestEvent.getRequestParams().put("category_id",shootCreateRequestEvent.getCategoryId());
        // The customer id comes from the session.
        shootCreateRequestEvent.getRequestParams().put("customer_id",mSession.getId());
        shootCreateRequestEvent.getRequestParams().put("price",shootCreateRequestEvent.getPrice());

        // If attaching the image throws, an error response with code -1 is posted on mEventBus and
        // the method returns before any request is sent.
        try{
            // A random UUID gives each upload its own file name, whatever the source was called;
            // for example, <uuid>.jpg.
            UUID uuid = UUID.randomUUID();
            String uniqueFileName = uuid.toString()+".jpg";

            shootCreateRequestEvent.getRequestParams().put("image",shootCreateRequestEvent.getImage(),"image/jpeg",uniqueFileName);
        } catch (Exception e){
            e.printStackTrace();
            shootCreateResponseEvent.setOnError("Gambar tidak dapat dibaca", -1);
            mEventBus.post(shootCreateResponseEvent);
            return;
        }
        // The token is formatted into the query string because these params never pass through
        // addAccessToken.
        String url = String.format(SHOOT_CREATE,mSession.getAccessToken());
        post(url,
                shootCreateRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<ShootCreateRequestEvent, ShootCreateResponseEvent>(shootCreateRequestEvent, shootCreateResponseEvent, mEventBus) {
                    @Override
                    public void onResult(ShootCreateResponseEvent responseEvent, JsonElement result) {
                    }
                });
    }

    /**
     * Sends a shoot id and an installment value to the update endpoint.
     */
    public void onEvent(ShootUpdateRequestEvent shootUpdateRequestEvent){
        logIncomingRequest(shootUpdateRequestEvent);
        addAccessToken(shootUpdateRequestEvent.getRequestParams());
        final ShootUpdateResponseEvent shootUpdateResponseEvent = new ShootUpdateResponseEvent();
        shootUpdateRequestEvent.getRequestParams().put("id",shootUpdateRequestEvent.getId());
        shootUpdateRequestEvent.getRequestParams().put("installment",shootUpdateRequestEvent.getInstallment());
        post(SHOOT_UPDATE,
                shootUpdateRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<ShootUpdateRequestEvent, ShootUpdateResponseEvent>(shootUpdateRequestEvent, shootUpdateResponseEvent, mEventBus) {
                    @Override
                    public void onResult(ShootUpdateResponseEvent responseEvent, JsonElement result) {
                    }
                });
    }

    /**
     * Fetches one shoot, with the shoot id in the path, and parses it into a ShootDetail.
     */
    public void onEvent(ShootDetailRequestEvent shootDetailRequestEvent){
        logIncomingRequest(shootDetailRequestEvent);
        addAccessToken(shootDetailRequestEvent.getRequestParams());
        final ShootDetailResponseEvent shootDetailResponseEvent = new ShootDetailResponseEvent();
        String url = String.format(SHOOT_DETAIL,shootDetailRequestEvent.getId());
        get(url,
                shootDetailRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<ShootDetailRequestEvent, ShootDetailResponseEvent>(shootDetailRequestEvent, shootDetailResponseEvent, mEventBus) {
                    @Override
                    public void onResult(ShootDetailResponseEvent responseEvent, JsonElement result) {
                        ShootDetail shootDetail = GsonHelper.parse(ShootDetail.class,result);
                        responseEvent.setShootDetail(shootDetail);
                    }
                });
    }


    /**
     * Fetches one page of the customer's order history; the limit and page values come from the
     * event.
     */
    public void onEvent(OrderHistoryListRequestEvent orderHistoryListRequestEvent) {
        logIncomingRequest(orderHistoryListRequestEvent);
        addAccessToken(orderHistoryListRequestEvent.getRequestParams());
        final OrderHistoryListResponseEvent orderHistoryListResponseEvent = new OrderHistoryListResponseEvent();
        // The customer id comes from the session and the limit and page from the event. They are
        // formatted with %s, so numbers appear in decimal form.
        String url = String.format(ORDER_HISTORY_LIST, mSession.getId(),orderHistoryListRequestEvent.getLimit(),orderHistoryListRequestEvent.getPage());
        get(url,
                orderHistoryListRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<OrderHistoryListRequestEvent, OrderHistoryListResponseEvent>(orderHistoryListRequestEvent, orderHistoryListResponseEvent, mEventBus) {
                    @Override
                    public void onResult(OrderHistoryListResponseEvent responseEvent, JsonElement result) {

                        Type type = new TypeToken<List<OrderHistory>>(){}.getType();
                        List<OrderHistory> itemList = GsonHelper.parseAsList(type,result);
                        responseEvent.setOrderHistoryItemsList(itemList);
                    }
                });
    }

    /**
     * Fetches the address of one order and parses it as a single OrderAddress.
     */
    public void onEvent(OrderAddressRequestEvent orderAddressRequestEvent) {
        logIncomingRequest(orderAddressRequestEvent);
        addAccessToken(orderAddressRequestEvent.getRequestParams());
        final OrderAddressResponseEvent orderAddressResponseEvent = new OrderAddressResponseEvent();
        String url = String.format(ORDER_HISTORY_DETAIL_ADDRESS, orderAddressRequestEvent.getOrderId());
        get(url,
                orderAddressRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<OrderAddressRequestEvent, OrderAddressResponseEvent>(orderAddressRequestEvent, orderAddressResponseEvent, mEventBus) {
                    @Override
                    public void onResult(OrderAddressResponseEvent responseEvent, JsonElement result) {
                        responseEvent.setOrderAddress(GsonHelper.parse(OrderAddress.class, result));
                    }
                });
    }

    /**
     * Fetches the items of one order as a list of OrderItem.
     */
    public void onEvent(OrderItemListRequestEvent orderItemListRequestEvent) {
        logIncomingRequest(orderItemListRequestEvent);
        addAccessToken(orderItemListRequestEvent.getRequestParams());
        final OrderItemListResponseEvent orderItemListResponseEvent = new OrderItemListResponseEvent();
        String url = String.format(ORDER_HISTORY_DETAIL_ITEM, orderItemListRequestEvent.getOrderId());
        get(url,
                orderItemListRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<OrderItemListRequestEvent, OrderItemListResponseEvent>(orderItemListRequestEvent, orderItemListResponseEvent, mEventBus) {
                    @Override
                    public void onResult(OrderItemListResponseEvent responseEvent, JsonElement result) {

                        Type type = new TypeToken<List<OrderItem>>(){}.getType();
                        List<OrderItem> itemList = GsonHelper.parseAsList(type,result);
                        responseEvent.setOrderItemList(itemList);
                    }
                });
    }

    /**
     * Logs a user in with email and password.
     */
    public void onEvent(LoginRequestEvent loginRequestEvent) {
        logIncomingRequest(loginRequestEvent);
        final LoginResponseEvent loginResponseEvent = new LoginResponseEvent();
        // The app's current token is sent along with the user's credentials.
        addAccessToken(loginRequestEvent.getRequestParams());
        loginRequestEvent.getRequestParams().add("username",loginRequestEvent.getEmail());
        loginRequestEvent.getRequestParams().add("password",loginRequestEvent.getPassword());
        post(LOGIN,
                loginRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<LoginRequestEvent, LoginResponseEvent>(loginRequestEvent, loginResponseEvent, mEventBus) {
                    @Override
                    public void onResult(LoginResponseEvent responseEvent, JsonElement result) {
                        LoginResponse loginResponse = GsonHelper.parse(LoginResponse.class, result);
                        // On a parsed answer with data, the returned customer id becomes the
                        // session id, and the credentials are cached and sealed for later silent
                        // logins. An answer that doesn't parse changes neither.
                        if (mSession != null && loginResponse != null && loginResponse.getData() != null) {
                            setAndSaveUserId(loginResponse.getData().getId());
                            setSilentLoginData(loginRequestEvent.getEmail(), loginRequestEvent.getPassword());
                        }
                    }
                });
    }

    /**
     * Keeps the credentials in memory for trySilentLogin and on disk for the next start. The email
     * is stored as plain text and the password only in sealed form.
     */
    private void setSilentLoginData(String email, String password){
        Log.d(TAG, "Saving silent login info "+email);
        if(mLoginRequestEvent == null){
            // Created only once. Later calls overwrite the email and password on the same event,
            // and its RequestParams object is kept.
            mLoginRequestEvent = new LoginRequestEvent(new RequestParams());
        }
        mLoginRequestEvent.setEmail(email);
        mLoginRequestEvent.setPassword(password);
        ActivityUtil.setSharedPreference(mContext, "email", email);
        // sealPassword returns null below Android 6 or when encryption fails, so in that case no
        // password is passed to the preference for the constructor to open later.
        ActivityUtil.setSharedPreference(mContext, "funnything", sealPassword(password));
    }

    // The saved password is kept only encrypted, under a key that stays in the Android Keystore.
    // Before Android 6 there is no such key, and the password is not kept.
    private static final String PASSWORD_KEY_ALIAS = "syd_saved_password";

    /**
     * Output is the base64 IV, a colon, then the base64 ciphertext with the GCM tag appended.
     * NO_WRAP keeps line breaks out, and base64 never contains ':', so openPassword can split on
     * it.
     */
    private String sealPassword(String password) {
        if (password == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        try {
            // No IV is supplied here. The Keystore cipher picks a random one at init, and getIV
            // returns it so it can be stored with the ciphertext.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, passwordKey());
            byte[] sealed = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (Exception e) {
            // Only the exception's class name is logged, never the password or the error message.
            Log.d(TAG, "Password not kept: " + e.getClass().getSimpleName());
            return null;
        }
    }

    /** Null when nothing was kept, or when it can no longer be read. */
    private String openPassword(String sealed) {
        // Reverses sealPassword. Any value that fails to split, decode or verify is deleted from
        // the preferences and treated as absent.
        if (sealed == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        try {
            // parts[0] holds the IV and parts[1] the ciphertext. A value without a colon makes
            // parts[1] throw, and that lands in the catch like any other unreadable value.
            String[] parts = sealed.split(":");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the GCM tag length in bits. A wrong key or an altered value fails the tag
            // check in doFinal.
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(), new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Such as a password that an older version kept in plain text: it is dropped
            Log.d(TAG, "Saved password not readable: " + e.getClass().getSimpleName());
            // Clearing the preference stops the same unreadable value from being tried again on
            // every start.
            ActivityUtil.setSharedPreference(mContext, "funnything", null);
            return null;
        }
    }

    /**
     * Returns the existing key under the alias, so values sealed earlier stay readable. A key is
     * generated only when the alias is missing, and values sealed under an earlier key then fail
     * in openPassword and are dropped.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private SecretKey passwordKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded, with a null parameter, before containsAlias or
        // getKey can be used.
        keyStore.load(null);
        if (keyStore.containsAlias(PASSWORD_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(PASSWORD_KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // GCM with padding NONE matches the "AES/GCM/NoPadding" transformation both callers
        // request. If they differed, cipher.init would throw and the password would not be kept.
        generator.init(new KeyGenParameterSpec.Builder(PASSWORD_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /**
     * Creates a customer account from the event's name, email and password fields.
     */
    public void onEvent(RegisterRequestEvent registerRequestEvent) {
        logIncomingRequest(registerRequestEvent);
        final RegisterResponseEvent registerResponseEvent = new RegisterResponseEvent();
        addAccessToken(registerRequestEvent.getRequestParams());
        registerRequestEvent.getRequestParams().add("firstname",registerRequestEvent.getFirstname());
        registerRequestEvent.getRequestParams().add("lastname",registerRequestEvent.getLastname());
        registerRequestEvent.getRequestParams().add("email",registerRequestEvent.getEmail());
        registerRequestEvent.getRequestParams().add("password",registerRequestEvent.getPassword());
        registerRequestEvent.getRequestParams().add("confirmation",registerRequestEvent.getConfirmation());
        post(REGISTER,
                registerRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<RegisterRequestEvent, RegisterResponseEvent>(registerRequestEvent, registerResponseEvent, mEventBus) {
                    @Override
                    public void onResult(RegisterResponseEvent responseEvent, JsonElement result) {
                        // Registration caches the credentials for silent login. It does not set
                        // the customer id; a later login does that.
                        setSilentLoginData(registerRequestEvent.getEmail(),registerRequestEvent.getPassword());
                    }
                });
    }

    /**
     * Asks the server to handle a forgotten password for the given email.
     */
    public void onEvent(ForgotPasswordRequestEvent forgotPasswordRequestEvent) {
        logIncomingRequest(forgotPasswordRequestEvent);
        final ForgotPasswordResponseEvent forgotPasswordResponseEvent = new ForgotPasswordResponseEvent();
        addAccessToken(forgotPasswordRequestEvent.getRequestParams());
        forgotPasswordRequestEvent.getRequestParams().add("email",forgotPasswordRequestEvent.getEmail());
        post(FORGOT_PASSWORD,
                forgotPasswordRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<ForgotPasswordRequestEvent, ForgotPasswordResponseEvent>(forgotPasswordRequestEvent, forgotPasswordResponseEvent, mEventBus) {
                    @Override
                    public void onResult(ForgotPasswordResponseEvent responseEvent, JsonElement result) {
                    }
                });
    }

    /**
     * Loads one CMS page without an access token and stores its body as a String.
     */
    public void onEvent(CMSContentRequestEvent cmsContentRequestEvent) {
        logIncomingRequest(cmsContentRequestEvent);
        final CMSContentResponseEvent cmsContentResponseEvent = new CMSContentResponseEvent();
        String url = String.format(CMS_CONTENT,cmsContentRequestEvent.getPageId());
        get(url,
                cmsContentRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<CMSContentRequestEvent, CMSContentResponseEvent>(cmsContentRequestEvent, cmsContentResponseEvent, mEventBus) {
                    @Override
                    public void onResult(CMSContentResponseEvent responseEvent, JsonElement result) {
                        responseEvent.setPageContent(GsonHelper.parse(String.class, result));
                    }
                });
    }

    /**
     * Sends the device token for the session's customer with PUT. No access token is added.
     */
    public void onEvent(SendDeviceTokenRequestEvent sendDeviceTokenRequestEvent) {
        logIncomingRequest(sendDeviceTokenRequestEvent);
        final SendDeviceTokenResponseEvent sendDeviceTokenResponseEvent = new SendDeviceTokenResponseEvent();
        sendDeviceTokenRequestEvent.getRequestParams().put("customer_id", mSession.getId());
        sendDeviceTokenRequestEvent.getRequestParams().put("device_token", sendDeviceTokenRequestEvent.getDeviceToken());
        put(PARSE_TOKEN,
                sendDeviceTokenRequestEvent.getRequestParams(),
                new SYDAsyncHttpResponseHandler<SendDeviceTokenRequestEvent, SendDeviceTokenResponseEvent>(sendDeviceTokenRequestEvent, sendDeviceTokenResponseEvent, mEventBus) {
                    @Override
                    public void onResult(SendDeviceTokenResponseEvent responseEvent, JsonElement result) {
                    }
                });
    }

    /**
     * Requests a new session token. The event carries the handler and request event of the call
     * that needed it, and both are passed on.
     */
    public void onEvent(final SYDTokenRequestEvent sydTokenRequestEvent){
        logIncomingRequest(sydTokenRequestEvent);
        post(AUTH, generateAuthRequestParams(), sessionResponseHandler(sydTokenRequestEvent.getOriginalHandler(), sydTokenRequestEvent.getOriginalRequestEvent()));
    }

    /**
     * Builds the handler for the token answer. On success it stores the session and re-posts the
     * original request; on failure it reports to the original request's handler.
     */
    private AsyncHttpResponseHandler sessionResponseHandler(final AsyncHttpResponseHandler originalHandler, final BaseRequestEvent baseRequestEvent) {
        return new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is turned into a String with the platform's default charset before Gson
                // parses it as a SYDSession.
                SYDSession session = GsonHelper.parse(SYDSession.class, new String(responseBody));
                if(session == null){
                    // A body that doesn't parse is reported to the original handler as status -1,
                    // and the original request is not re-posted.
                    originalHandler.onFailure(-1, headers, responseBody, new Throwable("Error Parsing Result"));
                } else {
                    Log.d(TAG, "Request Token Success");
                    setAndSaveSession(session);
                    // Re-posting runs the original onEvent again. Its addAccessToken call replaces
                    // the old token in the same RequestParams with the new one.
                    mEventBus.post(baseRequestEvent);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d(TAG, "Request Token Failed " + error.getMessage() + " ("+statusCode+")");
                // A 401 from the token endpoint reaches the original handler as 400; every other
                // status passes through unchanged.
                if(statusCode == 401) {
                    statusCode = 400;
                }
                originalHandler.onFailure(statusCode, headers, responseBody, error);
            }
        };
    }

    /**
     * A new token carries no customer id, so the id of the old session is copied into it, or "-1"
     * when there is none. For example, old id 42 and a new token give a session with id 42, and
     * the new token is saved.
     */
    private void setAndSaveSession(SYDSession newSession){
        String userId = "-1";
        if(mSession != null) {
            userId = mSession.getId();
        }

        mSession = newSession;
        setAndSaveUserId(userId);
        Log.d(TAG, "Saving new token");
        ActivityUtil.setSharedPreference(mContext, "access_token", newSession.getAccessToken());
    }

    /**
     * Needs a non-null mSession. It writes the id into the session and into the user_id
     * preference, which the constructor reads on the next start.
     */
    private void setAndSaveUserId(String userId){
        mSession.setId(userId);
        Log.d(TAG, "Saving user ID "+userId);
        ActivityUtil.setSharedPreference(mContext, "user_id", userId);
    }


    /**
     * RequestParams.add appends rather than replaces. Removing first keeps a single access_token
     * value when the same params are reused, for example after a token refresh re-posts a request.
     */
    private void addAccessToken(RequestParams requestParams){
        if(requestParams.has("access_token")){
            requestParams.remove("access_token");
        }
        requestParams.add("access_token",mSession.getAccessToken());
    }

    /**
     * Builds the password-grant form for AUTH. Each credential is read from a system property and
     * falls back to the default shown when the property is unset.
     */
    private RequestParams generateAuthRequestParams() {
        RequestParams requestParams = new RequestParams();
        // The API client's credentials are settings, given where the app is built or run
        requestParams.add("client_id", System.getProperty("syd.api.client_id", "YOUR_CLIENT_ID"));
        requestParams.add("client_secret", System.getProperty("syd.api.client_secret", "YOUR_CLIENT_SECRET"));
        requestParams.add("grant_type", "password");
        requestParams.add("password", System.getProperty("syd.api.password", "YOUR_API_PASSWORD"));
        requestParams.add("username", System.getProperty("syd.api.username", "YOUR_API_USERNAME"));
        return requestParams;
    }


    /**
     * Answers false at once when no complete credentials are cached. Otherwise it posts the cached
     * login: any answer that reaches onResult reports true, even if the body doesn't parse, and
     * onFailure reports false.
     */
    public void trySilentLogin(Command.Command1<Boolean> listener){

        if(mLoginRequestEvent == null || mLoginRequestEvent.getPassword() == null || mLoginRequestEvent.getEmail() == null){
            listener.execute(false);
        } else {
            final LoginResponseEvent loginResponseEvent = new LoginResponseEvent();
            // Refreshes the token in the cached params before the credentials are added.
            addAccessToken(mLoginRequestEvent.getRequestParams());
            mLoginRequestEvent.getRequestParams().add("username",mLoginRequestEvent.getEmail());
            mLoginRequestEvent.getRequestParams().add("password",mLoginRequestEvent.getPassword());
            post(LOGIN,
                    mLoginRequestEvent.getRequestParams(),
                    new SYDAsyncHttpResponseHandler<LoginRequestEvent, LoginResponseEvent>(mLoginRequestEvent, loginResponseEvent, mEventBus) {
                        @Override
                        public void onResult(LoginResponseEvent responseEvent, JsonElement result) {
                            LoginResponse loginResponse = GsonHelper.parse(LoginResponse.class, result);
                            // Same id update as a normal login, but the credentials are not saved
                            // again.
                            if(mSession != null && loginResponse != null && loginResponse.getData() != null ) {
                                setAndSaveUserId(loginResponse.getData().getId());
                            }
                            listener.execute(true);
                        }

                        // This override replaces the base handler's onFailure for the silent
                        // login, so failures reach only the listener.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            listener.execute(false);
                        }
                    });
        }


    }

    /**
     * Answers false at once when the session id is "-1". Otherwise it probes the address list
     * endpoint: a result means logged in, and so does any failure other than 513.
     */
    public void isLoggedIn(Command.Command1<Boolean> listener){
        if(mSession.getId().equals("-1")){
            listener.execute(false);
        } else {
            final AddressListResponseEvent addressListResponseEvent = new AddressListResponseEvent();
            if(mSession.getId().equals("-1")){
                addressListResponseEvent.setOnError("Please login first",513);
                EventBus.getDefault().post(addressListResponseEvent);
            }
            // A fresh request event is used, so the probe never shares RequestParams with the
            // app's own address requests.
            AddressListRequestEvent addressListRequestEvent = new AddressListRequestEvent(new RequestParams());
            addAccessToken(addressListRequestEvent.getRequestParams());
            String url = String.format(PROFILE_ADDRESS,mSession.getId());
            get(url,
                    addressListRequestEvent.getRequestParams(),
                    new SYDAsyncHttpResponseHandler<AddressListRequestEvent, AddressListResponseEvent>(addressListRequestEvent, addressListResponseEvent, mEventBus) {
                        @Override
                        public void onResult(AddressListResponseEvent responseEvent, JsonElement result) {
                            listener.execute(true);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // responseBody can be null when no answer arrived; new String would
                            // then throw, and the try keeps that inside this callback.
                            try {
                                Log.d(TAG,"Error: "+new String(responseBody));
                            } catch (Exception e){}

                            // 513 marks an invalid session; any other failure keeps the user logged in
                            if(statusCode == 513){
                                listener.execute(false);
                            } else {
                                listener.execute(true);
                            }
                        }
                    });

        }
    }

    /**
     * Forgets the cached and stored credentials and resets the id to "-1", but keeps the access
     * token. After this, isLoggedIn answers false without any network call.
     */
    public void clearLoginData(){
        mLoginRequestEvent = null;
        ActivityUtil.setSharedPreference(mContext, "email", null);
        ActivityUtil.setSharedPreference(mContext, "funnything", null);
        setAndSaveUserId("-1");
    }

    /**
     * Logs only the event's class name, so no request field reaches the log.
     */
    private void logIncomingRequest(BaseRequestEvent event){
        Log.d(TAG, "Event Received: "+event.getClass().getSimpleName());
    }
}
