/*
 * Builds the HTTP call for an add-to-shopping-list request through one lazily created shared
 * instance that holds the ApiService from ApiGenerator. Callers get it with getInstance, then call
 * getConfigFromServer, which returns a Retrofit call that has not yet run.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsDetailAddShoppingList {
	/**
	 * Volatile makes the double-checked locking in getInstance safe, so no thread sees a partly
	 * built instance.
	 */
	private static volatile ApiGoodsDetailAddShoppingList instance;
	private ApiService apiService;
	
	private ApiGoodsDetailAddShoppingList(){
		apiService = ApiGenerator.getApiService();
	}
	
	public static ApiGoodsDetailAddShoppingList getInstance() {
		if (instance == null) {
			synchronized (ApiGoodsDetailAddShoppingList.class) {
				if (instance == null) {
					instance = new ApiGoodsDetailAddShoppingList();
				}
			}
		}
		return instance;
	}
	
	public Call<String> getConfigFromServer(HashMap<String, Object> params){
		// If the constructor got no service, this fetches it again before each request.
		if (apiService == null) {
			apiService = ApiGenerator.getApiService();
		}
        return apiService.addShoppingListRequest("https://app.api.example", params);
    }
}
