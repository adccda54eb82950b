/*
 * Receives the splash screen's check result and continues startup from it: a null result
 * subscribes to a push topic for the device language and signs in to Firebase, while a deep-link
 * result opens the screen it points to. Handlers form a chain through next, and each forwards
 * Boolean.TRUE to the next one after doing its own work. When holder is null nothing happens and
 * the chain stops.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import app.links.DeepLinkData;
import app.premium.handlers.SplashPurchaseListener;
import app.tasks.ResultListener;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.Pkg.FinalizarActivity;
import com.melbenia.resumecv.Pkg.NovoAppActivity;
import com.melbenia.resumecv.PremiumNovo.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.Serializable;
import java.util.Locale;

public final class SplashResultHandler {
  public SplashPurchaseListener holder;
  public SplashResultHandler next;
  public Object payload;

  public final void handleResult(Serializable serializable) {
    SplashResultHandler nextHandler = this.next;
    SplashPurchaseListener splashPurchaseListener = this.holder;
    if (splashPurchaseListener != null) {
      Boolean resultValue = Boolean.TRUE;
      int splashState = SplashActivity.$r8$clinit;
      SplashActivity splashActivity = splashPurchaseListener.activity;
      splashActivity.getClass();
      if (serializable == null) {
        Log.i("MyLog - Splash", "não pirata");
        try {
          // The topic is cv_ plus the device language code, for example cv_pt for Portuguese; a
          // failure is only logged, so startup goes on.
          String topic = "cv_" + Locale.getDefault().getLanguage();
          FirebaseMessaging.getInstance()
              .subscribeToTopic(topic)
              .addOnCompleteListener(new ResultListener(topic, 20));
        } catch (Exception e) {
          Log.i("MyLog - Splash", "error firebase");
        }
        MultiDexApplication multiDexApplication = splashActivity.app;
        multiDexApplication.getClass();
        Log.i("MyLog - MultiDexApplication", "initFirebaseAndBilling");
        Log.i("MyLog - MultiDexApplication", "autenticarAppFirebase");
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // initBillingClient is called at once only when a user is already signed in; otherwise
        // AnonymousSignInListener receives the sign-in result along with the application.
        if (firebaseAuth.getCurrentUser() == null) {
          firebaseAuth
              .signInAnonymously()
              .addOnCompleteListener(new AnonymousSignInListener(multiDexApplication));
        } else {
          Log.i("MyLog - MultiDexApplication", "firebase ja logado previamente");
          multiDexApplication.initBillingClient();
        }
      } else {
        // Any non-null result must be DeepLinkData; kind p opens FinalizarActivity and every other
        // kind opens NovoAppActivity, both with the link's url as an extra.
        DeepLinkData deepLinkData = (DeepLinkData) serializable;
        Intent intent;
        if (deepLinkData.kind.equals("p")) {
          intent =
              new Intent(splashActivity, (Class<?>) FinalizarActivity.class)
                  .setFlags(335544320)
                  .putExtra("url", deepLinkData.url);
        } else {
          intent =
              new Intent(splashActivity, (Class<?>) NovoAppActivity.class)
                  .setFlags(335544320)
                  .putExtra("url", deepLinkData.url);
        }
        splashActivity.startActivity(intent);
      }
      if (nextHandler != null) {
        nextHandler.handleResult(resultValue);
      }
    }
  }
}
