// Sign-in stand-in for firebase-auth, which is not served: only the members the app calls.
// The Firebase sign-in service is not rebuilt; see FirebaseAuth.
package com.google.firebase.auth;

/** Builds the credential of a Google account from its id token and/or access token. */
public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID);
    }
}
