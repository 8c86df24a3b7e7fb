/*
 * Lazily created singleton that builds the delete-message POST call from a parameter map;
 * DeleteMessageService enqueues the returned Call.
 */
package com.hh.DG11.my.message.delete.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiDeleteMessage {
    private static volatile ApiDeleteMessage instance;
    private ApiService apiService;

    private ApiDeleteMessage() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * The second null check inside the lock, together with the volatile field, stops two threads
     * from creating separate instances.
     */
    public static ApiDeleteMessage getInstance() {
        if (instance == null) {
            synchronized (ApiDeleteMessage.class) {
                if (instance == null) {
                    instance = new ApiDeleteMessage();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Looks the service up again if it is null, so a later call can still get one.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.deleteMessagePostRequest("https://app.newinterface.example", map);
    }
}
