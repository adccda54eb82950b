/*
 * Runs one upload attempt off the calling thread. It first runs StoreWork through the guard, then
 * uploads right away when a network is connected, or otherwise records a deferred upload through
 * the guard. If the guard throws, the event is rescheduled with the attempt number raised by one.
 * The follow-up runnable in extra runs whatever the outcome.
 */
package app.tasks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import eventstore.EventDatabase;
import eventstore.EventRepository;
import guard.GuardException;
import guard.WorkGuard;
import transport.EventContext;

import java.util.Map;
import java.util.Objects;

/**
 * Tag 0 runs one upload attempt; the other tags (a Firestore overlay-cache write) were dropped.
 */
public final class SyncRunnable implements Runnable{

    /**
     * For tag 0, owner is the UploadCoordinator, data the EventContext, and extra the Runnable to
     * run when the attempt ends.
     */
    public final Object owner, data, extra;
    /**
     * Attempt number for this run, passed to upload and raised by one on reschedule.
     */
    public final int retries;
    public final int tag;

    public SyncRunnable(Object owner, Object data, int retries, Object extra, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.data = data;
        this.retries = retries;
        this.extra = extra;
    }

    @Override
    public final void run() {


        switch (tag) {

            case 0 -> {
                EventContext event = (EventContext) data;
                int attemptNumber = retries;
                Runnable nextRetry = (Runnable) extra;
                UploadCoordinator uploader = (((UploadCoordinator)(owner)));
                WorkGuard guard = uploader.guard;
                try {
                    EventRepository releaseDelay = uploader.eventStore;
                    Objects.requireNonNull(releaseDelay);
                    // Store work runs under the guard before the network check, so it happens even
                    // when no upload follows.
                    StoreWork storeWork = new StoreWork(releaseDelay, 2);
                    ((EventDatabase)guard).runGuarded(storeWork);

                    ConnectivityManager connectivityManager = (ConnectivityManager) uploader.context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // A null NetworkInfo means there is no active network and is handled like a
                    // disconnected one.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.upload(event, attemptNumber);
                    } else {
                        DeferredUploadWork deferredWork = new DeferredUploadWork(uploader, event, attemptNumber);
                        ((EventDatabase) guard).runGuarded(deferredWork);
                    }
                } catch (GuardException exception) {
                    RetryScheduler releaseDelay2 = uploader.rescheduler;
                    // For example, attempt 2 failing in the guard is rescheduled as attempt 3.
                    int n = attemptNumber + 1;
                    releaseDelay2.schedule(event, n, false);
                } finally {
                    // Running in finally means the follow-up runs after an upload, a deferral or a
                    // guard failure, and also before any other exception propagates.
                    nextRetry.run();
                }
            }
        }
    }
}
