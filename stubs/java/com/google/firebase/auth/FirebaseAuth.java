// Sign-in stand-in for firebase-auth, which is not served: only the members the app calls.
// The Firebase sign-in service is not rebuilt; see FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Keeps one instance per process. signInWithCredential does not reach Firebase: it completes at
 * once, successfully, and the credential's account becomes the current user.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        currentUser = new FirebaseUser(credential.provider);
        final FirebaseUser user = currentUser;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
