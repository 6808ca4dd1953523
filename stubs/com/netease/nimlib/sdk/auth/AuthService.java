/*
 * Stand-in for the NetEase IM SDK's AuthService (login and logout), served by NIMClient.getService.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {

    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
