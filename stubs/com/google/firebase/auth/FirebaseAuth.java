// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served here): anonymous
// sign-in only, kept in this process. signInAnonymously makes a new anonymous user with a random
// 28-character uid (or answers with the user already signed in, as Firebase does) and completes its
// Task successfully; listeners run on the main thread as the Tasks API runs them.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;

public class FirebaseAuth {
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        final FirebaseUser user;
        synchronized (this) {
            if (currentUser == null) {
                StringBuilder uid = new StringBuilder();
                for (int i = 0; i < 28; i++) {
                    uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
                }
                currentUser = new FirebaseUser(uid.toString());
            }
            user = currentUser;
        }
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
        return source.getTask();
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
