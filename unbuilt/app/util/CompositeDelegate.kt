/*
 * Bundles many unrelated callback, provider and continuation roles into one class, where an
 * integer type code fixed at construction and one untyped delegate field decide how each interface
 * method behaves. Constructors and companion factories store a delegate together with a fixed
 * code. Each method then casts the delegate to the one type it expects, so calling a method on an
 * instance built for another role fails with a ClassCastException. Only notifyMenuChanged,
 * handleMenuItemClick, get, o and onAdLoaded branch on the type code; the others assume a single
 * delegate kind. The only shared state is these two fields: type is fixed, while delegate is a
 * public var.
 */
package app.util

import adloader.LoadListener
import adloader.ObservedItem

import analytics.AnalyticsEventLogger
import analytics.AnalyticsHost
import analytics.ConsentParser
import analytics.ConsentStatus
import analytics.LogLevelMapping
import analytics.TaskHandler

import android.app.Application
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.webkit.WebView
import android.widget.EditText

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.C_2
import androidx.fragment.app.u_2
import androidx.fragment.app.z_2

import api.GamesApiException
import api.GamesClient

import callbacks.DispatchingCallback

import client.ClientCallbacks
import client.ParcelableData
import client.Preconditions

import com.google.android.gms.common.api.Status
import com.google.android.gms.games.snapshot.Snapshot
import com.google.android.gms.games.snapshot.SnapshotMetadata
import com.google.android.gms.internal.ads.Yk
import com.google.android.gms.internal.ads.hu
import com.google.android.gms.internal.measurement.G_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks

import compat.CompatDelegate

import components.ComponentData

import crash.CrashReportSender
import crash.CrashReportSettings
import crash.FileUtils

import datastore.InputTransformer
import datastore.TransformInput

import di.Provider

import entries.ComponentEntry

import functions.DataProducer

import games.AuthState
import games.AuthenticatedManager
import games.GamesApiCall
import games.GamesLogger
import games.GamesTaskListenerWrapper
import games.GamesVersionResolver
import games.SnapshotCodec

import handlers.HandlerCompat

import inputcontent.ClipboardContent

import java.io.File
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import mapping.ActionTypeMapper

import menu.MenuBuilder
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuItemData
import menu.MenuPresenter

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONObject

import reflect.MainThreadPost

import registry.ComponentRegistry

import request.RequestClient
import request.RequestService

import result.ActivityResult
import result.ResultCallback

import runner.MainThreadRunnable

import runtime.MenuItemHolder
import runtime.MenuItemUpdateRunnable

import settings.CrashFileConfig

import snapshots.SnapshotCallback
import snapshots.SnapshotClient
import snapshots.SnapshotService

import tasks.TaskUtils

import text.EditTextHelper

import webkit.ValueProvider

import widget.EventListener

/**
 * Implements both Continuation and SuccessContinuation, which is why two then overloads exist;
 * which one runs depends on how the instance is attached to a Task.
 */
class CompositeDelegate(val type: Int) : Provider, InputTransformer, LoadListener,
    SuccessContinuation<Any?, Void?>, com.google.android.gms.common.api.internal.i<Any?, Any?>,
    ResultCallback, ClientCallbacks, EventListener, MenuCallback, ValueProvider,
    Continuation<Any?, Any?>, TaskHandler {

    /**
     * Untyped target shared by every role; its runtime class must match what the invoked method
     * casts to, and it stays null when only the primary constructor runs.
     */
    var delegate: Any? = null

    // Secondary constructor used by the static factories
    constructor(delegate: Any?, type: Int) : this(type) {
        this.delegate = delegate
    }

    companion object {
        /**
         * Static factory for application
         */
        @JvmStatic
        fun forApplication(application: Application): CompositeDelegate {
            // Code 23 matches no when branch in this class, so methods that switch on type treat
            // it as their default case.
            return CompositeDelegate(
                GamesVersionResolver.resolve(application),
                23
            )
        }

        @JvmStatic
        fun forConsent(
            consentStr: String?
        ): CompositeDelegate {
            // Only a single-character value can be parsed into a status
            val status = if (TextUtils.isEmpty(consentStr) || consentStr!!.length > 1) {
                // For example, null, "" and "ab" all map to UNINITIALIZED, while "x" goes to
                // ConsentParser.fromChar('x').
                ConsentStatus.UNINITIALIZED
            } else {
                ConsentParser.fromChar(consentStr[0])
            }
            // The parsed status becomes the delegate under code 27, which also falls to the
            // default branches.
            return CompositeDelegate(status, 27)
        }
    }

    constructor(config: CrashFileConfig) : this(10) {
        // Points delegate at a fixed settings file name inside the configured files directory;
        // readCachedSettings reads exactly this File, so both must be used on the same instance.
        this.delegate = File(config.filesDir as File, "com.crashlytics.settings.json")
    }

    constructor(
        uri: Uri?,
        description: ClipDescription?,
        linkUri: Uri?
    ) : this(1) {
        // On SDK 25 and up, the three values are wrapped in ClipboardContent; older versions get a
        // CompatDelegate built from the same values plus the argument 3.
        this.delegate =
            if (Build.VERSION.SDK_INT >= 25) {
                ClipboardContent(uri, description, linkUri)
            } else {
                CompatDelegate(uri, description, linkUri, 3)
            }
    }

    constructor(editText: EditText) : this(7) {
        this.delegate = EditTextHelper(editText)
    }

    /**
     * transform invokes this producer; code 4 itself is never inspected by a when branch.
     */
    constructor(producer: DataProducer) : this(4) {
        this.delegate = producer
    }

    constructor(
        settings: CrashReportSettings,
        dir: String
    ) : this(8) {
        // The Task-returning then overload later casts delegate back to CrashReportSettings and
        // reads its sender.
        this.delegate = settings
    }

    // Holds an asynchronous handler on the main looper
    constructor() : this(21) {

        val looper: Looper = Looper.getMainLooper()

        // Either path yields a Handler bound to the main looper; API 28 and up gets an
        // asynchronous one straight from HandlerCompat.createAsync.
        this.delegate = if (Build.VERSION.SDK_INT >= 28) {

            // API ≥ 28 directly supported
            HandlerCompat.createAsync(looper)

        } else {

            // Older Android — replicate hidden Handler constructor via reflection
            try {
                // Looks up the hidden Handler(Looper, Callback, boolean) constructor; the true
                // passed to newInstance is the async flag, matching the API 28 path.
                val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
                ctor.newInstance(looper, null, true)

            } catch (e: IllegalAccessException) {
                // Reflection failures fall back to a plain Handler on the same looper, so
                // construction still succeeds, just without async messages.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)

            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)

            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)

            } catch (e: InvocationTargetException) {
                // Failures thrown inside the constructor are not swallowed: RuntimeExceptions and
                // Errors are rethrown as they are, and any other cause is wrapped in a
                // RuntimeException.
                val cause = e.cause

                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }
    }

    /**
     * Only a null or empty eventName is accepted, and it is logged as an "_err" event with origin
     * "auto" and the current wall-clock time; any non-empty name throws IllegalStateException.
     */
    override fun logErrorEvent(eventName: String?, params: Bundle?, origin: String?) {
        val logger = delegate as AnalyticsEventLogger

        if (TextUtils.isEmpty(eventName)) {
            logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    override fun notifyMenuChanged(menu: MenuBuilder) {
        // Type 18 forwards the menu to ActionMenuView.u when that is non-null; every other type
        // treats the delegate as a Toolbar.
        when (type) {
            18 -> {
                val presenter = (delegate as ActionMenuView).u
                presenter?.notifyMenuChanged(menu)
            }

            else -> {
                val toolbar = delegate as Toolbar
                val overflow = toolbar.a.t

                // Menu providers are only prepared while the overflow menu is hidden
                if (overflow == null || !overflow.isOverflowShowing()) {
                    // A copy-on-write list iterates over a snapshot, so listeners added or removed
                    // during the loop do not disturb it.
                    for (listener in toolbar.G.b as CopyOnWriteArrayList<*>) {
                        (listener as u_2).a.s()
                    }
                }
            }
        }
    }

    /**
     * Debounces updates: every pending callback on the presenter's handler is cleared, then one
     * update runnable is posted 200 ms later with the menu as its token, so cancelMenuItemUpdate
     * can remove it.
     */
    override fun scheduleMenuItemUpdate(menu: MenuBuilder, item: MenuItemData) {
        val presenter = delegate as MenuPresenter
        val handler = presenter.handler
        // A null token removes every pending callback and message, not just the ones for this
        // menu.
        handler.removeCallbacksAndMessages(null)

        val handlers = presenter.entries
        var index = -1
        val total = handlers.size

        // find index of the entry bound to menu
        for (i in 0 until total) {
            // Identity comparison finds the entry holding this exact menu instance; with no match
            // nothing is posted, so the clearing above still stands.
            if (menu === (handlers[i] as MenuEntry).menu) {
                index = i
                break
            }
        }

        if (index == -1) return

        // The following entry, or null if the match is last, goes to the runnable; with three
        // entries and a match at index 2, nextIndex 3 equals the size and null is passed.
        val nextIndex = index + 1
        val nextHandler =
            if (nextIndex < handlers.size) handlers[nextIndex] as MenuEntry else null

        val runnable =
            MenuItemUpdateRunnable(this, nextHandler, item, menu, 5)

        // postAtTime measures against the uptime clock, so the target time is built from
        // SystemClock.uptimeMillis rather than from wall time.
        val delayMs = SystemClock.uptimeMillis() + 200L
        presenter.handler.postAtTime(runnable, menu, delayMs)
    }

    /**
     * Obtains a provider object from the factory and passes it through MainThreadPost.castTo with
     * the target interface class before the Kotlin cast.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        val factory = delegate as WebViewProviderFactoryBoundaryInterface
        val invocationResult = factory.createWebView(webView)
        return MainThreadPost.castTo(
            WebViewProviderBoundaryInterface::class.java,
            invocationResult
        ) as WebViewProviderBoundaryInterface
    }

    override fun handleMenuItemClick(menu: MenuBuilder, item: MenuItem): Boolean {
        // Only type 18 can report a click as handled: it needs a non-null listener on the
        // ActionMenuView whose target is a Toolbar, and it returns that Toolbar's G.a(); every
        // other type returns false.
        return when (type) {
            18 -> {
                val listener = (delegate as ActionMenuView).z
                listener != null && ((listener as DispatchingCallback).target as Toolbar).G.a()
            }

            else -> {
                false
            }
        }
    }

    /**
     * Returns the factory's feature array as received, with no filtering.
     */
    override fun getSupportedFeatureNames(): Array<String> {
        val factory = delegate as WebViewProviderFactoryBoundaryInterface
        val arr = factory.supportedFeatures
        return arr
    }

    /**
     * The input goes unchanged to the DataProducer stored by the producer constructor.
     */
    override fun transform(input: TransformInput): Any? {
        val producer = delegate as DataProducer
        return producer.invoke(input)
    }

    /**
     * Nothing runs synchronously; a MainThreadRunnable built around this instance is only posted
     * through manager.m.n.
     */
    fun runOnMainThread() {
        val manager = delegate as com.google.android.gms.common.api.internal.n_2
        val task = MainThreadRunnable(this, 10)
        manager.m.n.post(task)
    }

    override fun get(): Any? {
        // Type 3 returns the delegate itself; any other type expects a nested CompositeDelegate
        // wrapping a Context, returns its package name and throws NullPointerException if that is
        // null.
        return when (type) {
            3 -> delegate
            else -> ((delegate as CompositeDelegate).delegate as Context).packageName
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val factory = delegate as WebViewProviderFactoryBoundaryInterface
        val invocationResult = factory.webkitToCompatConverter
        return MainThreadPost.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            invocationResult
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Returns the parsed settings file, or null when the file is missing or reading or parsing
     * fails; errors are logged, not thrown.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...")
        }

        // Declared outside the try so finally can close it; it stays null when the file is
        // missing, and closeOrLog then receives null.
        var inputStream: FileInputStream? = null

        try {
            val file = delegate as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.")
                }
                return null
            }

            inputStream = FileInputStream(file)

            val jsonString = FileUtils.readToString(inputStream)
            // JSONObject throws on malformed text, which lands in the catch and ends in the null
            // return.
            return JSONObject(jsonString)

        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every exit path, including the early return for a missing file.
            FileUtils.closeOrLog(inputStream, "Error while closing settings cache file.")
        }

        return null
    }

    /**
     * Removes only callbacks posted with this menu as token, the same token scheduleMenuItemUpdate
     * uses; item is not consulted.
     */
    override fun cancelMenuItemUpdate(menu: MenuBuilder, item: MenuItemData) {
        val presenter = delegate as MenuPresenter
        val handler = presenter.handler
        handler.removeCallbacksAndMessages(menu)
    }

    fun logMessage(
        messageType: Int,
        eventName: String?,
        arguments: List<*>,
        verbose: Boolean,
        allowSilentLog: Boolean
    ) {
        // The level comes from mapping messageType through ActionTypeMapper and indexing
        // LogLevelMapping.levels with the result.
        val mapped = LogLevelMapping.levels[ActionTypeMapper.ordinal(messageType)]
        val host = delegate as AnalyticsHost

        // Levels 2 and 3 each have three channels: verbose wins over allowSilentLog, and the
        // strict channel is used only when both flags are false; any unmatched level goes to
        // infoLog.
        val logger = when (mapped) {
            1 -> host.getLog().debugLog

            2 -> when {
                verbose -> host.getLog().verboseErrorLog
                allowSilentLog -> host.getLog().errorLog
                else -> host.getLog().strictErrorLog
            }

            3 -> when {
                verbose -> host.getLog().verboseWarningLog
                allowSilentLog -> host.getLog().warningLog
                else -> host.getLog().strictWarningLog
            }

            4 -> host.getLog().traceLog
            else -> host.getLog().infoLog
        }

        // More than three arguments drops them all and logs only the name; the three-argument call
        // puts eventName first, unlike the one- and two-argument forms.
        when (arguments.size) {
            0 -> logger.message(eventName)

            1 -> logger.messageWithArg(arguments[0], eventName)

            2 -> logger.messageWithTwoArgs(arguments[0], arguments[1], eventName)

            3 -> logger.messageWithThreeArgs(eventName, arguments[0], arguments[1], arguments[2])

            else -> logger.message(eventName)
        }
    }

    /**
     * Routes a call by the manager's current auth state: it runs right away when authenticated,
     * fails fast when auth failed or is uninitialized, and otherwise is deferred through a
     * main-thread runnable while the caller receives a pending Task.
     */
    fun executeApiCall(call: GamesApiCall): Task<*> {
        // Built before the state check, but only the deferred path uses it.
        val wrapper = DispatchingCallback(call, 24)

        val manager = delegate as AuthenticatedManager
        val state = manager.authState.get() as AuthState

        // for logging only
        val logMsg = "Executing API call with authentication state: $state"
        val tag = GamesLogger.tag("GamesApiManager")
        // Loggability is checked against GamesLogger.logTag, while the message is written under
        // the tag from GamesLogger.tag.
        if (Log.isLoggable(GamesLogger.logTag.value as String, Log.VERBOSE)) {
            Log.v(tag, logMsg)
        }

        // ------------ Authenticated ------------
        if (state == AuthState.AUTHENTICATED) {
            val gamesClient = manager.gamesClient.get()
            val result = call.execute(gamesClient as GamesClient)
            return result
        }

        // ------------ Auth failed ------------
        if (state == AuthState.AUTHENTICATION_FAILED) {
            // The returned Task has already failed, so callers see this status only through the
            // GamesApiException in their failure handling.
            val status = Status(4, null, null, null)
            val exception = GamesApiException(status)
            return Tasks.forException<Any?>(exception)
        }

        // ------------ UNINITIALIZED ------------
        if (state == AuthState.UNINITIALIZED) {
            val status = Status(10, null, null, null)
            val exception = GamesApiException(status)
            return Tasks.forException<Any?>(exception)
        }

        // ------------ Otherwise → run on the main thread ------------
        val taskSource = TaskCompletionSource<Any?>()
        // The task handed back below is the one belonging to this source, so the caller gets it
        // before the deferred work finishes.
        val completionSourceWrapper =
            GamesTaskListenerWrapper(wrapper, taskSource)

        val runnable = hu(9, manager, completionSourceWrapper)

        // On the main thread the runnable runs inline and may finish before this method returns;
        // from other threads it is queued on the main-thread executor.
        val isMainThread = (Looper.myLooper() == Looper.getMainLooper())
        if (isMainThread) runnable.run()
        else TaskExecutors.MAIN_THREAD.execute(runnable)

        return taskSource.task
    }

    @Suppress("UNCHECKED_CAST")
    override fun o(
        remoteClient: Any?,
        completion: Any?
    ) {
        // Type 24 writes the delegate snapshot's contents, type 11 sends the delegate data through
        // a binder transact, and any other type sends the snapshot ID together with a callback; 24
        // and 11 set the task result as soon as their call returns.
        when (type) {

            24 -> {
                val client = remoteClient as SnapshotClient
                val taskSource = completion as TaskCompletionSource<Any?>

                val contents = (this.delegate as Snapshot).snapshotContents

                // checkState throws when the contents are already closed, so nothing is sent for a
                // closed snapshot.
                Preconditions.checkState("Snapshot already closed", !contents.isClosed)

                val writable = contents.zza()
                contents.zzb()

                val service: G_2 = client.getService() as SnapshotService
                val parcel = service.O1()
                SnapshotCodec.putParcelable(parcel, writable)

                service.S1(parcel, 12019)
                // The result is set right after S1 returns, without waiting for any reply.
                taskSource.setResult(null)
            }

            11 -> {
                val client = remoteClient as RequestClient
                val taskSource = completion as TaskCompletionSource<Any?>

                val service: G_2 = client.getService() as RequestService
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)

                // A 0 marks a null payload, while 1 is followed by the object's own fields, so the
                // reading side can tell the two apart.
                val delegateData = this.delegate as ParcelableData?
                if (delegateData == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    delegateData.writeToParcel(parcel, 0)
                }

                try {
                    // No reply parcel is passed, and the request parcel is recycled in finally
                    // even when transact throws.
                    service.b.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }

                taskSource.setResult(null)
            }

            else -> {

                val client = remoteClient as SnapshotClient
                val taskSource = completion as TaskCompletionSource<Any?>

                val metadata = this.delegate as SnapshotMetadata
                val snapshotId = metadata.snapshotId

                try {
                    val service: G_2 = client.getService() as SnapshotService
                    // On this path SnapshotCallback, which holds taskSource, completes the task;
                    // only a SecurityException is caught here, and it fails the task via
                    // TaskUtils.failTask.
                    val cb = SnapshotCallback(taskSource, 8)
                    val parcel = service.O1()

                    // The binder is written first and the ID second; the receiving side must read
                    // them in this order.
                    parcel.writeStrongBinder(cb)
                    parcel.writeString(snapshotId)

                    service.S1(parcel, 12020)

                } catch (se: SecurityException) {
                    TaskUtils.failTask(taskSource)
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val res = result as ActivityResult
        val fm = this.delegate as C_2
        // Takes the first pending record via pollFirst; when none exists, or no fragment matches
        // its id, a warning is logged and the result is dropped.
        val startedIntent = fm.C.pollFirst() as z_2?

        if (startedIntent == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }

        val fragId = startedIntent.a
        val fragment = fm.c.e(fragId)

        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $fragId")
            return
        }

        // The record's second field goes along with the result code and data.
        fragment.p(startedIntent.b, res.resultCode, res.data)
    }

    /**
     * Handles ad load callbacks based on delegate type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onAdLoaded() {
        // Both branches store adLoader.result in the registry cache under the request key; they
        // differ only in the cast, ComponentData for type 5 and ComponentEntry otherwise, so a
        // result of the other class throws ClassCastException.
        when (type) {
            5 -> {
                val adLoader = this.delegate as MenuItemHolder
                val loaderData = adLoader.registry as ComponentRegistry
                val cache = loaderData.cache as ConcurrentHashMap<Any?, Any?>
                // ConcurrentHashMap rejects null keys, and a later load with the same key replaces
                // the earlier entry.
                cache.put(
                    (adLoader.request as ObservedItem).key,
                    adLoader.result as ComponentData
                )
            }

            else -> {
                val adLoader = this.delegate as MenuItemHolder
                val loaderData = adLoader.registry as ComponentRegistry
                val cache = loaderData.cache as ConcurrentHashMap<Any?, Any?>
                cache.put(
                    (adLoader.request as ObservedItem).key,
                    adLoader.result as ComponentEntry
                )
            }
        }
    }

    // Maps failures of the app set ID task: retries, internal errors and timeouts
    override fun then(task: Task<Any?>): Any? {

        // Successful or canceled tasks are forwarded unchanged
        if (task.isSuccessful || task.isCanceled) {
            return task
        }

        // Only GamesApiException failures are inspected; a failure with any other exception is
        // returned untouched.
        val exception = task.exception

        if (exception !is GamesApiException) {
            return task
        }

        val status = exception.status

        // Matching uses status.a; for example, 43002 returns whatever getAppSetIdInfo yields from
        // the CompatDelegate in provider.c, while 15 becomes a new failed Task with a timeout
        // message.
        return when (status.a) {

            // Fall back to the second source
            43001,
            43002,
            43003,
            17 -> {
                val provider = this.delegate as Yk
                val infoSource = provider.c as CompatDelegate
                val name = infoSource.getAppSetIdInfo()
                name
            }

            // Internal error
            43000 -> {
                val msg = "Failed to get app set ID due to an internal error. Please try again later."
                // A new exception replaces the original one, so the status code is not carried
                // into the failed Task.
                Tasks.forException<Any?>(Exception(msg))
            }

            // Timeout
            15 -> {
                val msg = "The operation to get app set ID timed out. Please try again later."
                Tasks.forException<Any?>(Exception(msg))
            }

            // Everything else → unchanged
            else -> task
        }
    }

    // Sends pending reports once app settings are available
    override fun then(appSettings: Any?): Task<Void?> {

        // A null settings value resolves at once to a successful Task, so the chain goes on
        // without sending reports.
        if (appSettings == null) {
            val warnMsg =
                "Received null app settings, cannot send reports at crash time."

            Log.w("FirebaseCrashlytics", warnMsg, null)

            val completedTask = Tasks.forResult<Void?>(null)
            return completedTask
        }

        val settings = this.delegate as CrashReportSettings

        // Starts the report-sending task and a submission to the sender's work queue.
        val senderTask = CrashReportSender.reportsTask(settings.sender)

        val sender = settings.sender
        val managerWait =
            sender.workQueue.submit(null, sender.environment.value)

        // whenAll completes once both tasks finish, and it fails if either one fails.
        return Tasks.whenAll(senderTask, managerWait)
    }

}
