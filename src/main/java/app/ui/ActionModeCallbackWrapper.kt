/*
 * Reuses four untyped fields for unrelated jobs chosen by the constructor. These are a dependency
 * graph for topologicalSort, a resource tracker backed by a single-thread executor and reference
 * queue, a popup menu, an enum triple, a channel owner with attach, and a singleton of four
 * WorkManager constraint trackers. The ActionModeCallback overrides expect callback to be an
 * ActionMode.Callback, context a Context, items a list of mode wrappers and menuMap a
 * SimpleArrayMap of menus. Each BaseActionMode and menu is wrapped once, cached, and forwarded to
 * the framework callback. Every method casts the fields it uses, so calling one on an instance
 * built for another job throws ClassCastException.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.adapters.MenuCallbackAdapter
import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import androidx.collection.LongSparseArray
import app.engine.Engine
import app.engine.EngineResource
import app.engine.EngineTask
import app.engine.EngineThreadFactory
import app.engine.Resource
import app.engine.ResourceListener
import app.engine.ResourceReference
import com.bumptech.glide.load.Key
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemWrapperICS
import app.menu.MenuPopupHelper
import androidx.appcompat.view.menu.MenuWrapperICS
import app.rpc.ChannelOwner
import app.rpc.CollectionFactory
import app.rpc.ManagedChannel
import app.status.Status
import androidx.core.internal.view.SupportMenuItem
import app.util.SimplePool
import app.view.ActionModeCallback
import app.view.ActionModeCallbackWrapperMode
import app.view.BaseActionMode
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.concurrent.Executors

/**
 * Holds four untyped slots whose meaning depends on the constructor used.
 */
class ActionModeCallbackWrapper : ActionModeCallback {

    /**
     * Serves as the ActionMode.Callback in the overrides, the lock object in attach, and the
     * executor in the default mode.
     */
    @JvmField
    var callback: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var items: Any? = null
    @JvmField
    var menuMap: Any? = null

    /**
     * Leaves all four fields null; getInstance fills them afterwards.
     */
    constructor()

    // The mode selects which set of slot values is created
    constructor(mode: Int) {
        when (mode) {
            2 -> {
                callback = SimplePool<Any?>(10)
                // In mode 2, context is the node-to-dependency-list map that topologicalSort
                // reads.
                context = SimpleArrayMap<Any?, Any?>()
                items = ArrayList<Any?>()
                menuMap = HashSet<Any?>()
            }
            4 -> {
                callback = ArrayMap<Any?, Any?>()
                context = SparseArray<Any?>()
                items = LongSparseArray<Any?>()
                menuMap = ArrayMap<Any?, Any?>()
            }
            17 -> {
                callback = null
                context = ArrayList<Any?>()
                items = null
                menuMap = ""
            }
            else -> {
                // Covers every mode except 2, 4 and 17. context maps keys to ResourceReference,
                // and items is the queue those references are built with.
                val executor = Executors.newSingleThreadExecutor(EngineThreadFactory())
                context = HashMap<Any?, Any?>()
                items = ReferenceQueue<Any?>()
                callback = executor
                // The task receives this instance and runs on the executor's single thread.
                executor.execute(EngineTask(this, 0))
            }
        }
    }

    constructor(context: Context, anchor: View) {
        // The anchor view goes in context, while the Context argument is only used to build the
        // menu and popup.
        this.context = anchor
        val menuBuilder = MenuBuilder(context)
        this.callback = menuBuilder
        menuBuilder.setCallback(MenuCallbackAdapter(this, 13))
        val menuPopupHelper = MenuPopupHelper(2130904060, 0, context, anchor, menuBuilder, false)
        this.items = menuPopupHelper
        menuPopupHelper.gravity = 0
    }

    constructor(first: Enum<*>?, second: Enum<*>?, objects: Any?) {
        this.callback = first
        this.context = ""
        this.items = second
        this.menuMap = objects
    }

    constructor(owner: ChannelOwner?) {
        this.context = CollectionFactory.newSet()
        this.items = CollectionFactory.newSet()
        this.menuMap = CollectionFactory.newSet()
        this.callback = owner
    }

    /**
     * Replaces any earlier reference for the same key. The displaced one has its resource nulled
     * and is cleared, so it no longer holds the resource.
     */
    @Synchronized
    fun trackResource(key: Key, resource: EngineResource) {
        @Suppress("UNCHECKED_CAST")
        val reference = ResourceReference(key, resource, items as ReferenceQueue<Any?>)
        @Suppress("UNCHECKED_CAST")
        val oldDimension = (this.context as HashMap<Any?, ResourceReference?>).put(key, reference)
        if (oldDimension != null) {
            oldDimension.resource = null
            oldDimension.clear()
        }
    }

    /**
     * Kotlin's synchronized is inline, so the returns inside the block exit cleanupRef. The map
     * entry is removed in all cases, but only a cacheable reference with a resource goes on to
     * release.
     */
    fun cleanupRef(reference: ResourceReference) {
        val resource: Resource = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            (context as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            reference.resource ?: return
        }
        // Built and dispatched after the lock is released, so Engine's handler runs without this
        // object's monitor held.
        val f = EngineResource(resource, true, false, reference.key, menuMap as ResourceListener)
        val listener = menuMap as ResourceListener
        (listener as Engine).onResourceReleased(reference.key, f)
    }

    /**
     * Depth-first post-order over the map in context. With a→[b] and b→[c], sorting a adds c, then
     * b, then a, giving [c, b, a]. A node already in result returns at once, so a shared
     * dependency is added once.
     */
    fun topologicalSort(v: Any?, result: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (result.contains(v)) return
        if (visited.contains(v)) {
            // visited holds only the current path because of the remove below. With a→[b] and
            // b→[a], a is met again while still on the path and this throws.
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visited.add(v)
        @Suppress("UNCHECKED_CAST")
        val objects = (context as SimpleArrayMap<Any?, Any?>).getOrDefault(v, null) as ArrayList<Any?>?
        if (objects != null) {
            val size = objects.size
            for (i in 0 until size) {
                topologicalSort(objects[i], result, visited)
            }
        }
        visited.remove(v)
        result.add(v)
    }

    override fun onDestroyActionMode(mode: BaseActionMode) {
        val wrapper = wrapActionMode(mode)
        (this.callback as ActionMode.Callback).onDestroyActionMode(wrapper)
    }

    override fun onPrepareActionMode(mode: BaseActionMode, menu: Menu): Boolean {
        val actionModeWrapper = wrapActionMode(mode)
        @Suppress("UNCHECKED_CAST")
        val d = this.menuMap as SimpleArrayMap<Any?, Any?>
        // Caching keeps one wrapper per framework menu, so create and prepare see the same Menu
        // object.
        var wrappedMenu = d.getOrDefault(menu, null) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(this.context as Context, menu as MenuBuilder)
            d.put(menu, wrappedMenu)
        }
        return (this.callback as ActionMode.Callback).onPrepareActionMode(actionModeWrapper, wrappedMenu)
    }

    /**
     * Matches by identity (===) on the wrapped mode, or creates and appends a wrapper. No method
     * in this class removes entries from the list.
     */
    fun wrapActionMode(actionMode: BaseActionMode): ActionModeCallbackWrapperMode {
        @Suppress("UNCHECKED_CAST")
        val context: ArrayList<Any?> = this.items as ArrayList<Any?>
        val size: Int = context.size
        for (i: Int in 0 until size) {
            val callback = context[i] as ActionModeCallbackWrapperMode?
            if (callback != null && callback.actionMode === actionMode) {
                return callback
            }
        }
        val consumer = ActionModeCallbackWrapperMode(
            this.context as Context, actionMode
        )
        context.add(consumer)
        return consumer
    }

    fun attach(status: Status) {
        // Locks on the object in callback. Only the first status is stored; later calls return
        // without doing anything.
        val isEmpty = synchronized(this.callback!!) {
            if (this.items as Status? != null) {
                return
            }
            this.items = status
            (context as HashSet<*>).isEmpty()
        }
        // The transport is shut down outside the lock, and only if the set in context was empty
        // when the status was stored.
        if (isEmpty) {
            (this.menuMap as ManagedChannel).transport.shutdown(status)
        }
    }

    override fun onActionItemClicked(mode: BaseActionMode, item: MenuItem): Boolean {
        val actionModeWrapper = wrapActionMode(mode)
        // Unlike menus, item wrappers are not cached; each click gets a new one.
        val menuItemWrapper = MenuItemWrapperICS(this.context as Context, item as SupportMenuItem)
        return (this.callback as ActionMode.Callback).onActionItemClicked(actionModeWrapper, menuItemWrapper)
    }

    override fun onCreateActionMode(mode: BaseActionMode, menu: MenuBuilder): Boolean {
        val actionModeWrapper = wrapActionMode(mode)
        @Suppress("UNCHECKED_CAST")
        val d = this.menuMap as SimpleArrayMap<Any?, Any?>
        var wrappedMenu = d.getOrDefault(menu, null) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(this.context as Context, menu)
            d.put(menu, wrappedMenu)
        }
        return (this.callback as ActionMode.Callback).onCreateActionMode(actionModeWrapper, wrappedMenu)
    }

    companion object {
        @JvmField
        var instance: ActionModeCallbackWrapper? = null

        /**
         * Synchronized on the companion object, so concurrent first calls create only one
         * instance. The application context is used so the singleton does not hold an Activity.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, db: TaskExecutor): ActionModeCallbackWrapper {
            if (instance == null) {
                val instance = ActionModeCallbackWrapper()
                val applicationContext = context.applicationContext
                instance.callback = BatteryChargingTracker(applicationContext, db)
                instance.context = BatteryNotLowTracker(applicationContext, db)
                instance.items = NetworkStateTracker(applicationContext, db)
                instance.menuMap = StorageNotLowTracker(applicationContext, db)
                // this.instance is the companion field; the local val of the same name shadows it.
                this.instance = instance
            }
            return instance!!
        }
    }
}
