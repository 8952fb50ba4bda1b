/*
 * Keeps the app's in-memory data in one shared object: account info, categories, products keyed by
 * entity id, cart items, addresses, provinces, order history and shoot history, plus builders for
 * image URLs. get creates the single instance on its first call and returns it afterwards, so
 * every screen reads and writes the same collections. Setters replace whole collections, and
 * getters hand back the stored collections themselves, so edits made through them change the
 * shared state.
 */
package com.melnorex.shootyourdream.com.model;

import android.support.annotation.NonNull;

import com.melnorex.shootyourdream.com.api.response.account.AccountInfo;
import com.melnorex.shootyourdream.com.api.response.address.AddressInformation;
import com.melnorex.shootyourdream.com.api.response.cart.CartItem;
import com.melnorex.shootyourdream.com.api.response.category.CategoryChildResult;
import com.melnorex.shootyourdream.com.api.response.category.CategoryResult;
import com.melnorex.shootyourdream.com.api.response.order.OrderHistory;
import com.melnorex.shootyourdream.com.api.response.product.ProductResult;
import com.melnorex.shootyourdream.com.api.response.region.Province;
import com.melnorex.shootyourdream.com.api.response.shoot.ShootHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 *      Singleton Class untuk menyimpan beberapa model
 */
public class ModelHolder {

    // The "syd.image.host" setting points the images at another server
    private static final String IMAGE_HOST = System.getProperty("syd.image.host", "images.example");
    /**
     * Both bases are built once when the class loads, from the syd.image.host system property or
     * its default, so changing the property later does not affect them.
     */
    private static String IMAGE_BASE = "http://" + IMAGE_HOST + "/media/catalog/product";
    private static String IMAGE_SHOOT_BASE = "http://" + IMAGE_HOST + "/media//image/shoot/";
    private static ModelHolder instance;

    private AccountInfo mAccountInfo = new AccountInfo();

    private List<CategoryResult> mAllCategory = new ArrayList<>();

    private List<CartItem> mCartItemList = new ArrayList<>();

    private HashMap<String, ProductResult> mAllProduct = new HashMap<>();

    /**
     * Starts null, unlike most collections here, so getAddressList returns null and getAddressById
     * throws NullPointerException until setAddressList has been called.
     */
    private List<AddressInformation> mAddressInformation;

    private List<Province> mProvinceList = new ArrayList<>();

    private List<OrderHistory> mOrderHistoryList = new ArrayList<>();

    /**
     * Also starts null, so setShootHistoryItemList must run before getShootHistoryById, which
     * calls size on it.
     */
    private List<ShootHistory> mShootHistoryList;

    private ModelHolder() {}

    /**
     * The first call creates the instance and later calls return the same one, so state set on one
     * screen is visible from any other.
     */
    public static ModelHolder get() {
        if (instance == null) {
            instance = new ModelHolder();
        }
        return instance;
    }

    public AccountInfo getAccountInfo() {
        return mAccountInfo;
    }

    public void setAccountInfo(AccountInfo mAccountInfo) {
        this.mAccountInfo = mAccountInfo;
    }

    public List<CategoryResult> getAllCategory() {
        return mAllCategory;
    }

    /**
     * Flattens the children of all top-level categories, skipping null child lists and null
     * children and keeping the first child seen for each entity id. For example, parent A with
     * children 1 and 2 and parent B with children 2 and 3 give 1, 2, 3, with child 2 taken from A.
     */
    public List<CategoryChildResult> getAllChildCategory() {
        List<CategoryChildResult> allChild = new ArrayList<>();
        List<String> registeredChildId = new ArrayList<>();

        for(int a=0; a < mAllCategory.size(); a++) {
            CategoryResult categoryResult = mAllCategory.get(a);
            if (categoryResult.getChild() != null) {
                for (CategoryChildResult childResult : categoryResult.getChild()) {
                    if(childResult != null && !registeredChildId.contains(childResult.getEntityId())){
                        allChild.add(childResult);
                        registeredChildId.add(childResult.getEntityId());
                    }
                }
            }
        }

        return allChild;
    }

    public void setAllCategory(List<CategoryResult> mAllCategory) {
        this.mAllCategory = mAllCategory;
    }

    /**
     * Searches only top-level categories and returns the first whose entity id equals id, or null;
     * child ids are found through getChildCategoryById.
     */
    public CategoryResult getCategoryById(@NonNull String id){
        for(CategoryResult categoryResult : mAllCategory){
            if(id.equals(categoryResult.getEntityId())){
                return categoryResult;
            }
        }
        return null;

    }

    /**
     * Returns the first matching child in parent order, so when two parents share a child id the
     * earlier parent's object wins, the same choice getAllChildCategory makes.
     */
    public CategoryChildResult getChildCategoryById(@NonNull String id){
        for(CategoryResult categoryResult : mAllCategory){

            if (categoryResult.getChild() == null) continue;

            for(CategoryChildResult childResult : categoryResult.getChild()){
                if(id.equals(childResult.getEntityId())){
                    return childResult;
                }
            }

        }
        return null;
    }

    public HashMap<String, ProductResult> getAllProduct() {
        return mAllProduct;
    }

    public ModelHolder setAllProduct(HashMap<String, ProductResult> mProductResult) {
        this.mAllProduct = mProductResult;
        return this;
    }

    /**
     * Append hasil produk yang baru
     * @param productResultList
     */
    public void addProductResult(List<ProductResult> productResultList){
        // Each product replaces any stored one with the same entity id, so when the list holds the
        // same id twice the later entry is kept.
        for(ProductResult productResult : productResultList){
            if(mAllProduct.containsKey(productResult.getEntityId())){
                mAllProduct.remove(productResult.getEntityId());
            }
            mAllProduct.put(productResult.getEntityId(), productResult);
        }
    }

    public ProductResult getProductResultById(@NonNull String id){
        // Returns null both when the id is absent and when it is mapped to a null value.
        if(mAllProduct.containsKey(id)){
            return mAllProduct.get(id);
        }

        return null;
    }

    public void setCartItem(List<CartItem> mCartItem) {
        this.mCartItemList = mCartItem;
    }

    public List<CartItem> getAllCartItem() {
        return mCartItemList;
    }

    public void addProductToCart(ProductResult productResult, int qty, int installment){
        // Each call appends a new cart item even if the same product is already in the cart, so
        // adding it twice gives two entries.
        CartItem cartItem = CartItem.generateFromProduct(productResult, qty, installment);
        mCartItemList.add(cartItem);
    }

    public List<AddressInformation> getAddressList() {
        return mAddressInformation;
    }

    public ModelHolder setAddressList(List<AddressInformation> mAddressInformation) {
        this.mAddressInformation = mAddressInformation;
        return this;
    }

    public AddressInformation getAddressById(String id) {

        for(int a=0; a < mAddressInformation.size(); a++){
            if(mAddressInformation.get(a).getEntityId().equals(id)){
                return mAddressInformation.get(a);
            }
        }

        return null;
    }

    public List<Province> getProvinceList() {
        return mProvinceList;
    }

    public ModelHolder setProvinceList(List<Province> mProvinceList) {
        this.mProvinceList = mProvinceList;
        return this;
    }

    public List<OrderHistory> getOrderHistoryList() {
        return mOrderHistoryList;
    }

    public ModelHolder setOrderHistoryList(List<OrderHistory> mOrderHistoryList) {
        this.mOrderHistoryList = mOrderHistoryList;
        return this;
    }

    public OrderHistory getOrderHistoryFromId(String id){
        // Scans in list order and returns the first entry whose entity id equals id, or null if
        // none does.
        for(int a=0; a < mOrderHistoryList.size(); a++){
            if(mOrderHistoryList.get(a).getEntityId().equals(id)){
                return mOrderHistoryList.get(a);
            }
        }
        return null;
    }

    public List<ShootHistory> getShootHistoryItemList() {
        return mShootHistoryList;
    }

    public ModelHolder setShootHistoryItemList(List<ShootHistory> mShootHistoryItemList) {
        this.mShootHistoryList = mShootHistoryItemList;
        return this;
    }

    public ShootHistory getShootHistoryById(String id){
        for(int a=0; a < mShootHistoryList.size(); a++){
            if(mShootHistoryList.get(a).getId().equals(id)){
                return mShootHistoryList.get(a);
            }
        }
        return null;
    }

    public String constructImageUrl(String relativePath){
        // relativePath is appended with no separator, so "/x.jpg" gives the catalog base followed
        // by "/x.jpg", while "x.jpg" would run straight on after "product".
        return IMAGE_BASE + relativePath;
    }

    public String constructImageShootUrl(String relativePath){
        return IMAGE_SHOOT_BASE + relativePath;
    }
}
