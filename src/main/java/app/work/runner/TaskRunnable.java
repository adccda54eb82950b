/*
 * Packs several small jobs into one Runnable, chosen by id: storing a worker's progress in the
 * work database, delivering a stream's close event to a listener, releasing a pooled shared
 * resource once nothing holds it, and closing a cascading menu level before acting on a submenu
 * item. Each job casts owner, first, second and third to the types its case needs, so the
 * constructor arguments must match the id given.
 */
package app.work.runner;

import android.view.MenuItem;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

import rpc.RpcMetadata;
import rpc.RpcStatus;

import java.util.UUID;

import menu.CascadingMenuHoverListener;
import androidx.work.impl.utils.futures.SettableFuture;
import menu.ActionMenu;
import menu.CascadingPopup;
import menu.MenuLevel;
import transport.CloseProgress;
import transport.DelayedListener;
import transport.RetryingStream;
import transport.SharedInstance;
import transport.SharedResource;
import transport.SharedResourcePool;
import transport.StreamListener;
import transport.StreamState;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.WorkInfo;

/** Runnable whose work is chosen by {@code id}; the other fields hold the objects that work needs. */
public final class TaskRunnable implements Runnable {

    /**
     * The constructor fills these in the order owner, first, second, third, not in the order they
     * are declared here.
     */
    public final Object owner;
    public final Object third;
    public final Object second;
    public final Object first;
    public final int id;

    public TaskRunnable(Object o, Object o2, Object o3, Object o4, int i) {
        this.id = i;
        this.owner = o;
        this.first = o2;
        this.second = o3;
        this.third = o4;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                UUID uuid = (UUID) this.first;
                String uuid2 = uuid.toString();
                Logger logger = Logger.get();
                String str = WorkProgressUpdater.TAG;
                logger.debug(str, "Updating progress for " + uuid + " (" + (Data) this.second + ")");
                WorkProgressUpdater workProgressUpdater = (WorkProgressUpdater) this.owner;
                WorkDatabase workDatabase = workProgressUpdater.database;
                SettableFuture future = (SettableFuture) this.third;
                // Everything below runs inside one transaction, which is marked successful only
                // when no exception is thrown, so a failure rolls back any progress insert.
                workDatabase.beginTransaction();
                try {
                    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(uuid2);
                    // A missing WorkSpec becomes an exception that is caught below, so it fails
                    // the future instead of escaping the background thread.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    } else if (workSpec.state == WorkInfo.State.RUNNING) {
                        WorkProgress progress = new WorkProgress(uuid2, (Data) this.second);
                        workDatabase.workProgressDao().insert(progress);
                    } else {
                        Logger.get().warning(str, "Ignoring setProgressAsync(...). WorkSpec (" + uuid2 + ") is not in a RUNNING state.");
                    }
                    future.set(null);
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable th2) {
                    Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", th2);
                    future.setException(th2);
                } finally {
                    workDatabase.endTransaction();
                }
                return;
            case 1:
                ((StreamState) this.owner).closeListener((RpcStatus) this.first, (CloseProgress) this.second, (RpcMetadata) this.third);
                return;
            case 2:
                StreamListener delegate = ((DelayedListener) this.owner).listener;
                delegate.closed((RpcStatus) this.first, (CloseProgress) this.second, (RpcMetadata) this.third);
                return;
            case 3:
                RetryingStream stream = (RetryingStream) this.owner;
                // Marks the stream closed before telling the listener, so code reached from the
                // callback already sees it as closed.
                stream.isClosed = true;
                StreamListener streamListener = stream.listener;
                streamListener.closed((RpcStatus) this.first, (CloseProgress) this.second, (RpcMetadata) this.third);
                return;
            case 4:
                synchronized (((SharedResourcePool) this.owner)) {
                    // The resource is closed only when no reference is held; otherwise the job
                    // does nothing.
                    if (((SharedInstance) this.first).refCount == 0) {
                        try {
                            ((SharedResource) this.second).close(this.third);
                            return;
                        } finally {
                            ((SharedResourcePool) this.owner).instances.remove((SharedResource) this.second);
                            if (((SharedResourcePool) this.owner).instances.isEmpty()) {
                                ((SharedResourcePool) this.owner).destroyer.shutdown();
                                ((SharedResourcePool) this.owner).destroyer = null;
                            }
                        }
                    } else {
                        return;
                    }
                }
            default:
                MenuLevel menuLevel = (MenuLevel) this.first;
                if (menuLevel != null) {
                    ((CascadingPopup) ((CascadingMenuHoverListener) this.owner).popup).closeImmediately = true;
                    menuLevel.menu.close(false);
                    ((CascadingPopup) ((CascadingMenuHoverListener) this.owner).popup).closeImmediately = false;
                }
                MenuItem menuItem = (MenuItem) this.second;
                // The item action runs only for an enabled item that has a submenu.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((ActionMenu) this.third).performItemAction(menuItem, null, 4);
                    return;
                }
                return;
        }
    }
}
