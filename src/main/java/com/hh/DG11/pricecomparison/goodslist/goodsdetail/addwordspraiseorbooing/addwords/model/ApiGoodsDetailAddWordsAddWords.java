/*
 * Builds the HTTP call for the add-words request through one lazily created shared instance that
 * holds the ApiService from ApiGenerator. getConfigFromServer returns a Retrofit call that has not
 * yet run; the caller decides when it runs.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsDetailAddWordsAddWords {
	/**
	 * Volatile makes the double-checked locking in getInstance safe, so no thread sees a partly
	 * built instance.
	 */
	private static volatile ApiGoodsDetailAddWordsAddWords instance;
	private ApiService apiService;
	
	private ApiGoodsDetailAddWordsAddWords(){
		apiService = ApiGenerator.getApiService();
	}
	
	public static ApiGoodsDetailAddWordsAddWords getInstance() {
		if (instance == null) {
			synchronized (ApiGoodsDetailAddWordsAddWords.class) {
				if (instance == null) {
					instance = new ApiGoodsDetailAddWordsAddWords();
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
        return apiService.addGoodTipsRequest("https://app.api.example", params);
    }
}
