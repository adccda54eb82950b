// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served here): an anonymous
// user. getIdToken gives an ID token of this user, shaped like Firebase's (a JWT whose payload names
// the user in "user_id"/"sub" and holds "iat"/"exp"), but unsigned ("alg":"none"): no Google server
// issues it. A token is valid for an hour; without forceRefresh the last one is reused until five
// minutes before it expires.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    private static final long REFRESH_MARGIN_SECONDS = 300;

    private final String uid;
    private GetTokenResult lastToken;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return true;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        TaskCompletionSource<GetTokenResult> source = new TaskCompletionSource<>();
        source.setResult(token(forceRefresh));
        return source.getTask();
    }

    private synchronized GetTokenResult token(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || lastToken == null || lastToken.getExpirationTimestamp() - REFRESH_MARGIN_SECONDS <= now) {
            long expires = now + TOKEN_LIFETIME_SECONDS;
            lastToken = new GetTokenResult(mint(now, expires), expires);
        }
        return lastToken;
    }

    private String mint(long issuedAt, long expires) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("user_id", uid)
                    .put("sub", uid)
                    .put("iat", issuedAt)
                    .put("exp", expires)
                    .put("firebase", new JSONObject().put("sign_in_provider", "anonymous"));
            return encode(header) + "." + encode(payload) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject part) {
        return Base64.encodeToString(part.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
