package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collection;

/**
 * Stand-in for google-api-client-android's GoogleAccountCredential, the sign-in's token for the
 * Drive client: the real one asks Google Play services' token service (GoogleAuthUtil) for an
 * OAuth 2 token of the signed-in account, a service that can't be had here. This one hands each
 * request a bearer token that names the selected account, which the Drive stand-in
 * (stubs.drive.DriveServer) takes; without a selected account a request goes without one.
 * Only the members the app calls (ManageCloudServerInstanceActivity.createDriveService).
 */
public class GoogleAccountCredential implements HttpRequestInitializer {
    final Context context;
    final String scope;
    private Account selectedAccount;

    public GoogleAccountCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    /** A credential for these OAuth 2 scopes. */
    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        if (scopes == null || scopes.isEmpty()) {
            throw new IllegalArgumentException("no scopes");
        }
        return new GoogleAccountCredential(context, "oauth2: " + String.join(" ", scopes));
    }

    public final GoogleAccountCredential setSelectedAccount(Account selectedAccount) {
        this.selectedAccount = selectedAccount;
        return this;
    }

    public final Account getSelectedAccount() {
        return selectedAccount;
    }

    public String getToken() {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(selectedAccount.name.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void initialize(HttpRequest request) {
        if (selectedAccount != null) {
            request.getHeaders().setAuthorization("Bearer " + getToken());
        }
    }
}
