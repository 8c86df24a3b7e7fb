// Stand-in for UMeng push's registration callback (not served; a push service). The older
// screens answer onRegistered, the application onSuccess/onFailure; each overrides its own.
package com.umeng.message;

public interface IUmengRegisterCallback {
    default void onRegistered(String registrationId) {
    }

    default void onSuccess(String deviceToken) {
    }

    default void onFailure(String errorCode, String errorDesc) {
    }
}
