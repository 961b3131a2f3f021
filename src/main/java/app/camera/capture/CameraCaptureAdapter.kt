/*
 * Gathers many small adapters into one class, each chosen by the integer kind set in a
 * constructor, with two untyped slots, primary and secondary, cast to whatever that role needs.
 * Roles include a camera2 capture-result reader, wrappers around the platform camera manager,
 * device and session, a bitmap memory cache and decode-option builder, a tagged image source,
 * lifecycle callback dispatchers, a loader dump and future callbacks. Each method casts the slots
 * to the types of one role, so calling it on an adapter built for another role fails with a cast
 * or null error. onSuccess, onFailure and toString switch on kind directly. The companion walks a
 * node tree to dispatch position callbacks and builds failed load results.
 */
package app.camera.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.InputConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.os.Build
import android.os.Handler
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import arrays.ArraySearch
import camera2.CameraAvailabilityListener
import camera2.CameraProvider
import camera2.CaptureControl
import camera2.EnumIndex
import camera2.ForwardingCaptureCallback
import camera2.ForwardingDeviceStateCallback
import camera2.SurfaceCombinationTable
import cameraimpl.CaptureResultSource
import cameraimpl.ExposureState
import cameraimpl.FocusState
import cameraimpl.ImageListener
import cameraimpl.ImageSource
import cameraimpl.OpenCameraRegistry
import cameraimpl.StageInfo
import cameraimpl.TagMap
import cameraimpl.WhiteBalanceState
import camerax.CameraInitFailure
import camerax.CameraStatus
import camerax.CameraUnavailableFailure
import camerax.CaptureFailure
import camerax.FrameImage
import camerax.RequestCancelledFailure
import camerax.RetaggedFrameImage
import camerax.StateChecks
import camerax.SurfaceOutcome
import checks.CallbackChecks
import collection.SizedCache
import common.ExifAttributes
import common.MainHandlers
import compat.CameraAccessFailure
import compat.CameraManagerAccess
import compat.DeviceHandlerHolder
import compat.ForwardingAvailabilityCallback
import compat.ForwardingSessionStateCallback
import compat.ManagerBackend
import compat.SessionHandlerHolder
import concurrent.CancellableResult
import concurrent.ResultCompleter
import core.CallbackExecutor
import core.CameraLog
import executor.FontFailureRunnable
import executor.PostingExecutor
import fonts.FontLoadResult
import fragment.ScreenManager
import functions.Sink
import futures.ResultCallback
import futures.SwitchRunnable
import graphics.BitmapBytes
import hardware.FixedHardwareBitmapPolicy
import host.ContentHost
import hostobserver.ContentHostObserver
import imageinfo.FrameInfoHolder
import imageloader.LoadLogger
import imagereader.ReaderImageSource
import imaging.FixedFrameInfo
import imaging.IntSlot
import listeners.ImageListenerRelay
import loader.LoaderEntry
import loader.LoaderRegistry
import memorycache.BitmapMemoryCache
import memorycache.BoundedBitmapCache
import memorycache.CacheHit
import memorycache.CacheKey
import memorycache.SizedEntry
import misc.CameraIdHolder
import misc.ProfileSelector
import modifier.ChainNode
import node.InvalidatableNode
import params.OutputSetup
import params.SessionSetup
import pipeline.PendingCapture
import pipeline.RequestStatus
import pipeline.StageCallbacks
import pipeline.StageFailure
import pipeline.StillRequest
import processing.StillCaptureNode
import provider.ModelStoreProvider
import quirks.QuirkRegistry
import reflect.ClassNaming
import request.CacheMode
import request.DecodeOptions
import request.FailedResult
import request.LoadRequest
import request.MissingDataException
import size.ScaleMode
import size.SizeDimension
import size.TargetSize
import state.PendingChange
import tasks.ArgumentErrors
import tasks.TimeoutHandle
import text.FontReadyCallback
import threads.MainThreadCheck
import util.BitmapConfigs
import util.ConnectivityWatcher
import util.DeviceFlags
import util.HardwareBitmapPolicy
import util.LimitedHardwareBitmapPolicy
import util.RequestUtils
import vectors.GrowableArray
import viewmodel.ExtrasBundle
import weakcache.WeakBitmapCache
import java.io.PrintWriter
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.BufferUnderflowException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Plays one of several roles, chosen by [kind]; [primary] and [secondary] hold the state of that role.
 */
class CameraCaptureAdapter : CaptureResultSource, ResultCallback, BitmapMemoryCache, ImageSource {
    /** Selects the role of this instance. */
    @JvmField
    val kind: Int

    /**
     * Role state whose type depends on kind: for example a CameraManager for kind 11, a
     * ReaderImageSource for the image-source methods, a WeakBitmapCache for kind 13 or a
     * ConnectivityWatcher for kind 16; null where a constructor leaves it unset.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role slot, typed by kind as well: the CaptureResult read by the state getters, a
     * ManagerBackend or handler holder for the camera wrappers, a BoundedBitmapCache for kind 13,
     * or the pending StillRequest that wrapImage consumes. Several methods set it to null to mark
     * something as used up.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Presets state only for kinds 1, 18, 27 and 29. Every other kind falls to the else branch,
     * which puts a 16-slot GrowableArray of TreeNode in primary and leaves secondary null. Each
     * branch returns as soon as the slots are filled.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                primary = GrowableArray(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
                return
            }
            18 -> {
                // Kind 18 starts with two empty insertion-ordered maps.
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
                return
            }
            27 -> {
                primary = IntSlot(0)
                secondary = IntSlot(0)
                return
            }
            29 -> {
                // Kind 29 has the shape that getCameras and initialize expect: a plain object in
                // primary to lock on, and the camera map in secondary.
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
                return
            }
            else -> {
                primary = GrowableArray(arrayOfNulls<TreeNode>(16))
                return
            }
        }
    }

    /**
     * Forwards the pre-created event up the manager chain first. The parent manager's dispatcher
     * is called with true, so ancestors are handled before this manager's own listener list in
     * primary is looked at.
     */
    fun dispatchOnFragmentPreCreated(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        // A null parent ends the upward chain, and the top-level manager only checks its own list.
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentPreCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Same shape as the pre-created dispatch, except that the manager's host must be non-null
     * first. The !! throws a NullPointerException for a manager with no host, before any parent is
     * notified.
     */
    fun dispatchOnFragmentPreAttached(onlyRecursive: Boolean) {
        val manager = secondary as ScreenManager
        manager.host!!
        val parent = manager.parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentPreAttached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards the created event to the parent chain with true before this manager's listener list
     * is checked.
     */
    fun dispatchOnFragmentCreated(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards activity-created to the parent chain first, in the same order as the other
     * dispatches.
     */
    fun dispatchOnFragmentActivityCreated(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentActivityCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards started to the parent chain before checking the local list.
     */
    fun dispatchOnFragmentStarted(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentStarted(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards resumed to the parent chain before checking the local list.
     */
    fun dispatchOnFragmentResumed(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentResumed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Requires a host like the pre-attached dispatch, then forwards attached to the parent chain
     * before checking the local list.
     */
    fun dispatchOnFragmentAttached(onlyRecursive: Boolean) {
        val manager = secondary as ScreenManager
        manager.host!!
        val parent = manager.parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentAttached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards paused to the parent chain before checking the local list.
     */
    fun dispatchOnFragmentPaused(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentPaused(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards stopped to the parent chain before checking the local list.
     */
    fun dispatchOnFragmentStopped(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentStopped(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards save-instance-state to the parent chain before checking the local list.
     */
    fun dispatchOnFragmentSaveInstanceState(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentSaveInstanceState(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards view-destroyed to the parent chain before checking the local list.
     */
    fun dispatchOnFragmentViewDestroyed(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentViewDestroyed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards destroyed to the parent chain before checking the local list.
     */
    fun dispatchOnFragmentDestroyed(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentDestroyed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /**
     * Forwards detached to the parent chain before checking the local list.
     */
    fun dispatchOnFragmentDetached(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parent
        if (parent != null) {
            parent.getParentManager().callbackDispatcher.dispatchOnFragmentDetached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CallbackChecks.failUnexpected()
        }
    }

    /** Writes the state of every registered loader. */
    fun dump(prefix: String, writer: PrintWriter) {
        val registry = secondary as LoaderRegistry
        // An empty registry prints nothing at all, not even the Loaders: header.
        if (registry.loaders.size > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            // Per-loader lines are indented by prefix plus four spaces, and loader and observer
            // details by two spaces more.
            val innerPrefix = prefix + "    "
            var index = 0
            while (true) {
                // The loader map is read again on every pass, and the loop returns once index
                // reaches its current size.
                val loaders = registry.loaders
                if (index >= loaders.size) {
                    return
                }
                val entry = loaders.valueAt(index) as LoaderEntry
                writer.print(prefix)
                writer.print("  #")
                writer.print(registry.loaders.keys[index])
                writer.print(": ")
                writer.println(entry.toString())
                writer.print(innerPrefix)
                // mId is always printed as 0 and mArgs as null. These are written as constants,
                // not read from the entry.
                writer.print("mId=")
                writer.print(0)
                writer.print(" mArgs=")
                writer.println(null as Any?)
                writer.print(innerPrefix)
                writer.print("mLoader=")
                writer.println(entry.loader)
                val loader = entry.loader
                val loaderPrefix = innerPrefix + "  "
                writer.print(loaderPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mListener=")
                writer.println(loader.listener)
                // The started and content-changed flags are printed only when at least one of them
                // is set, and mProcessingChange is always false.
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix)
                    writer.print("mStarted=")
                    writer.print(loader.started)
                    writer.print(" mContentChanged=")
                    writer.print(loader.contentChanged)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix)
                    writer.print("mAbandoned=")
                    writer.print(loader.abandoned)
                    writer.print(" mReset=")
                    writer.println(loader.reset)
                }
                // Both task lines print waiting=false as a constant.
                if (loader.task != null) {
                    writer.print(loaderPrefix)
                    writer.print("mTask=")
                    writer.print(loader.task)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix)
                    writer.print("mCancellingTask=")
                    writer.print(loader.cancellingTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (entry.observer != null) {
                    writer.print(innerPrefix)
                    writer.print("mCallbacks=")
                    writer.println(entry.observer)
                    val observer = entry.observer
                    val observerPrefix = innerPrefix + "  "
                    writer.print(observerPrefix)
                    writer.print("mDeliveredData=")
                    writer.println(observer.deliveredData)
                }
                writer.print(innerPrefix)
                writer.print("mData=")
                // mData shows the simple class name of the current value followed by the hex
                // identity hash of that class, not of the value itself. A String value, for
                // example, prints String{ plus the hash of String's class and }. A null value
                // prints null.
                val data = entry.getValue()
                val builder = StringBuilder(64)
                if (data == null) {
                    builder.append("null")
                } else {
                    val dataClass = data.javaClass
                    builder.append(dataClass.simpleName)
                    builder.append("{")
                    builder.append(Integer.toHexString(System.identityHashCode(dataClass)))
                    builder.append("}")
                }
                writer.println(builder.toString())
                writer.print(innerPrefix)
                writer.print("mStarted=")
                // mStarted is derived here: it is true when the entry has at least one active
                // observer.
                writer.println(entry.activeObservers > 0)
                index++
            }
        }
    }

    /**
     * Maps CONTROL_AF_MODE to this module's codes. Raw 0 or 5 gives 2, 1 or 2 gives 3, and 3 or 4
     * gives 4. A missing value gives 1, and any other raw value is logged and also gives 1. For
     * example, raw 4 passes the 3-or-4 test and returns 4.
     */
    fun getFocusMode(): Int {
        val afMode = (secondary as CaptureResult).get(CaptureResult.CONTROL_AF_MODE)
        if (afMode == null) {
            return 1
        }
        val mode: Int = afMode
        // Raw 0 skips every test and reaches the final return 2, the same code as raw 5.
        if (mode != 0) {
            if (mode == 1 || mode == 2) {
                return 3
            }
            if (mode == 3 || mode == 4) {
                return 4
            }
            if (mode != 5) {
                CameraLog.debug("C2CameraCaptureResult", "Undefined af mode: " + afMode)
                return 1
            }
        }
        return 2
    }

    @Throws(CameraAccessFailure::class)
    fun getCameraCharacteristics(cameraId: String): CameraCharacteristics {
        try {
            return (primary as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    /**
     * Returns a snapshot: the map values are copied into a new set under the primary lock, so a
     * later initialize doesn't change a set already handed out. Iteration follows the order in
     * which cameras were added.
     */
    fun getCameras(): LinkedHashSet<Any?> {
        synchronized(primary!!) {
            return LinkedHashSet<Any?>((secondary as LinkedHashMap<*, *>).values)
        }
    }

    @Throws(CameraAccessFailure::class)
    fun getAvailableConcurrentCameraIds(): Set<*> {
        // Always returns the empty set, so no camera combination is reported as concurrent.
        return Collections.EMPTY_SET
    }

    @Throws(CameraInitFailure::class)
    fun initialize(cameraProvider: CameraProvider) {
        // Holds the same lock as getCameras for the whole pass, so a reader sees the cameras
        // either before the pass or after it. The id set is copied before the loop.
        synchronized(primary!!) {
            try {
                // An id already in the map is overwritten with the camera the provider returns
                // now.
                for (cameraId in LinkedHashSet(cameraProvider.availableCameraIds)) {
                    CameraLog.isEnabled(3, "CameraRepository")
                    (secondary as LinkedHashMap<String, Any?>)[cameraId] = cameraProvider.getCamera(cameraId)
                }
            } catch (e: CameraUnavailableFailure) {
                // A failure mid-loop keeps the cameras added before it in the map and rethrows as
                // CameraInitFailure.
                throw CameraInitFailure(e)
            }
        }
    }

    /**
     * Never calls the callback directly: both outcomes are posted through the executor. Reason 0
     * means success and carries the typeface. Any other reason goes to the failure runnable
     * together with a fixed 2.
     */
    fun onTypefaceResult(result: FontLoadResult) {
        val executor = secondary as PostingExecutor
        val callback = primary as FontReadyCallback
        val reason = result.reason
        if (reason == 0) {
            val typeface: Typeface = result.typeface
            executor.execute(SwitchRunnable(11, callback, typeface))
            return
        }
        executor.execute(FontFailureRunnable(reason, 2, callback))
    }

    @Throws(CameraAccessFailure::class)
    fun openCamera(cameraId: String, executor: Executor, callback: CameraDevice.StateCallback) {
        val wrapper = ForwardingDeviceStateCallback(executor, callback)
        val backend = secondary as ManagerBackend
        try {
            (primary as CameraManager).openCamera(cameraId, wrapper, backend.handler)
            return
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    /** Builds the decode options of [request] for the resolved [size]. */
    fun requestOptions(request: LoadRequest, size: TargetSize): DecodeOptions {
        val transformations = request.transformations
        var config = request.bitmapConfig
        // The config is kept only when there are no transformations or when it is one of the
        // configs valid with transformations. Otherwise it becomes ARGB_8888.
        if (transformations.isEmpty() || ArraySearch.contains(BitmapConfigs.VALID_TRANSFORMATION_CONFIGS, config)) {
            val hardware = Bitmap.Config.HARDWARE
            // A HARDWARE config is also turned into ARGB_8888 when the request forbids hardware or
            // the policy refuses hardware for this size.
            if (config == hardware &&
                (config == hardware && !request.allowHardware || !(secondary as HardwareBitmapPolicy).allowHardware(size))
            ) {
                config = Bitmap.Config.ARGB_8888
            }
        } else {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val undefined = SizeDimension.UNDEFINED
        // The request's scale applies only when both dimensions are defined. If either is
        // UNDEFINED, FIT is used; for example, 200 by UNDEFINED scales with FIT.
        val scale = if (width != undefined && size.height != undefined) request.scale else ScaleMode.FIT
        // RGB_565 is allowed only when the request asks for it, has no transformations and the
        // resolved config isn't ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        // Color space and disk-cache key are left null here, and every other field comes from the
        // request.
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy,
        )
    }

    /**
     * Looks up or creates one wrapper per listener under the map's lock, so registering the same
     * listener twice hands the platform the same wrapper object. The platform registration runs
     * outside that lock, with the backend's handler.
     */
    fun registerAvailabilityCallback(executor: CallbackExecutor, callback: CameraAvailabilityListener) {
        val backend = secondary as ManagerBackend
        val wrapper = synchronized(backend.callbackMap) {
            var existing = backend.callbackMap.get(callback) as ForwardingAvailabilityCallback?
            if (existing == null) {
                existing = ForwardingAvailabilityCallback(executor, callback)
                backend.callbackMap.put(callback, existing)
            }
            existing
        }
        (primary as CameraManager).registerAvailabilityCallback(wrapper, backend.handler)
    }

    /**
     * Does nothing when no change is pending. Otherwise the change is cleared before the node is
     * invalidated with true, so anything reached from the invalidation already sees no pending
     * change.
     */
    fun clearPending() {
        if ((secondary as PendingChange?) != null) {
            secondary = null
            (primary as InvalidatableNode).invalidate(true)
        }
    }

    /**
     * The image-source methods delegate to the reader in primary; only the two acquire methods add
     * tagging.
     */
    override fun getHeight(): Int {
        return (primary as ReaderImageSource).getHeight()
    }

    /**
     * Returns the sequence id that the platform session assigns. The callback is passed as a
     * ForwardingCaptureCallback built with the executor, and the platform gets the holder's
     * handler.
     */
    @Throws(CameraAccessException::class)
    fun setRepeatingRequest(
        request: CaptureRequest,
        executor: CallbackExecutor,
        callback: CameraCaptureSession.CaptureCallback,
    ): Int {
        val wrapper = ForwardingCaptureCallback(executor, callback)
        val holder = secondary as SessionHandlerHolder
        return (primary as CameraCaptureSession).setRepeatingRequest(request, wrapper, holder.handler)
    }

    /**
     * For this role the tags live in primary and may be null.
     */
    override fun getTags(): TagMap? {
        return primary as TagMap?
    }

    /**
     * Removes this listener's wrapper from the backend map under the map's lock, then sets
     * disabled under the wrapper's own lock before the platform unregister call. Since the map
     * entry is gone, registering the listener again creates a new wrapper.
     */
    fun unregisterAvailabilityCallback(callback: CameraManager.AvailabilityCallback?) {
        val wrapper: ForwardingAvailabilityCallback?
        if (callback != null) {
            val backend = secondary as ManagerBackend
            wrapper = synchronized(backend.callbackMap) {
                backend.callbackMap.remove(callback) as ForwardingAvailabilityCallback?
            }
        } else {
            wrapper = null
        }
        if (wrapper != null) {
            synchronized(wrapper.lock) {
                wrapper.disabled = true
            }
        }
        (primary as CameraManager).unregisterAvailabilityCallback(wrapper)
    }

    override fun getWidth(): Int {
        return (primary as ReaderImageSource).getWidth()
    }

    /** Drops hardware bitmaps it may not use and network reads while offline. */
    fun adjustOptions(options: DecodeOptions): DecodeOptions {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        val hardware = Bitmap.Config.HARDWARE
        var changed = true
        val configChanged: Boolean
        // HARDWARE becomes ARGB_8888 when the policy disallows hardware bitmaps from the main
        // thread.
        if (config == hardware && !(secondary as HardwareBitmapPolicy).allowHardwareMainThread()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        } else {
            configChanged = false
        }
        // Connectivity is consulted only when network reads are enabled. Both register and the
        // isOnline read run under the watcher's monitor.
        if (options.networkCachePolicy.readEnabled) {
            val watcher = primary as ConnectivityWatcher
            val online = synchronized(watcher) {
                watcher.register()
                watcher.isOnline
            }
            // Offline sets the network policy to DISABLED and forces a rebuild. Online keeps the
            // policy, and the outcome then rests on configChanged alone. Example: HARDWARE
            // allowed, reads enabled and online gives changed false.
            if (!online) {
                networkCachePolicy = CacheMode.DISABLED
            } else {
                changed = configChanged
            }
        } else {
            changed = configChanged
        }
        // A new DecodeOptions is built only when something changed. Otherwise the same instance
        // comes back, so an identity check shows whether anything was adjusted.
        if (changed) {
            return DecodeOptions(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkCachePolicy,
            )
        }
        return options
    }

    /**
     * Closes only the reader in primary; secondary is left as it is.
     */
    override fun close() {
        (primary as ReaderImageSource).close()
    }

    override fun populateExif(exif: ExifAttributes) {
        val result = secondary as CaptureResult
        // The base implementation writes its attributes first, and the values from the capture
        // result are then set on top of them.
        super<CaptureResultSource>.populateExif(exif)
        val attributes = exif.attributes
        // A BufferUnderflowException while reading the orientation is only logged. The orientation
        // is skipped and the remaining attributes are still written.
        try {
            val orientation = result.get(CaptureResult.JPEG_ORIENTATION)
            if (orientation != null) {
                exif.setOrientation(orientation)
            }
        } catch (e: BufferUnderflowException) {
            CameraLog.warn("C2CameraCaptureResult", "Failed to get JPEG orientation.")
        }
        val exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)
        if (exposureTime != null) {
            // Exposure time arrives in nanoseconds and is written in seconds; for example,
            // 10000000 becomes 0.01.
            exif.setAttribute("ExposureTime", (exposureTime.toDouble() / 1000000000L).toString(), attributes)
        }
        val aperture = result.get(CaptureResult.LENS_APERTURE)
        if (aperture != null) {
            exif.setAttribute("FNumber", aperture.toString(), attributes)
        }
        val sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY)
        if (sensitivity != null) {
            // The boost is a percentage applied as a multiplier. For example,
            // sensitivity 400 with boost 200 gives factor 2 and writes 800, while no boost writes
            // 400. The value is capped at 65535.
            val boost = result.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST)
            val value = if (boost != null) (sensitivity * (boost / 100.0f)).toInt() else sensitivity
            // SensitivityType is always written as 3 whenever a sensitivity is present.
            exif.setAttribute("SensitivityType", 3.toString(), attributes)
            exif.setAttribute("PhotographicSensitivity", Math.min(65535, value).toString(), attributes)
        }
        val focalLength = result.get(CaptureResult.LENS_FOCAL_LENGTH)
        if (focalLength != null) {
            // Focal length is stored as a rational over 1000, truncated after three decimals; for
            // example, 4.25 becomes 4250/1000.
            exif.setAttribute("FocalLength", (focalLength * 1000.0f).toLong().toString() + "/1000", attributes)
        }
        val awbMode = result.get(CaptureResult.CONTROL_AWB_MODE)
        if (awbMode != null) {
            // AWB mode 0 picks EnumIndex.ordinal(2), and any other mode picks ordinal(1). Index 0
            // writes "0", index 1 writes "1", and any other index writes null.
            val index = EnumIndex.ordinal(if (awbMode == 0) 2 else 1)
            exif.setAttribute(
                "WhiteBalance",
                if (index != 0) (if (index != 1) null else 1.toString()) else 0.toString(),
                attributes,
            )
        }
    }

    override fun onSuccess(result: Any?) {
        // Handling depends on kind. Kind 7 releases the surface and then its texture, 20 completes
        // the completer with null, 21 reports outcome 0 for the surface to the sink, 24 ignores
        // the result, and every other kind marks the pending capture's tracker complete. The
        // result value itself is never read.
        when (kind) {
            7 -> {
                (primary as Surface).release()
                (secondary as SurfaceTexture).release()
                return
            }
            20 -> {
                // checkState receives the return value of set, so the check covers whether this
                // call completed the completer.
                StateChecks.checkState(null, (primary as ResultCompleter).set(null))
                return
            }
            21 -> {
                val sink = primary as Sink
                val surface = secondary as Surface
                sink.accept(SurfaceOutcome(0, surface))
                return
            }
            24 -> {
                return
            }
            else -> {
                (secondary as PendingCapture).tracker.markComplete()
                return
            }
        }
    }

    /**
     * -1 stands for a result with no SENSOR_TIMESTAMP.
     */
    override fun getTimestamp(): Long {
        val timestamp = (secondary as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
        if (timestamp == null) {
            return -1L
        }
        return timestamp
    }

    /**
     * Entries no larger than the bounded cache's max size go into that cache. A larger one is
     * first removed from the bounded cache under the same key and then stored in the weak cache,
     * so an older strong entry under that key doesn't linger. Example: with a 10 MB max, a 12 MB
     * bitmap goes to the weak cache.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val byteCount = BitmapBytes.allocationByteCount(bitmap)
        val cache: SizedCache = secondary as BoundedBitmapCache
        // The max size is read under the cache lock, but the put or remove that follows runs after
        // the lock is released.
        val maxSize = synchronized(cache.lock) {
            cache.maxSize
        }
        val target: SizedCache = secondary as BoundedBitmapCache
        if (byteCount <= maxSize) {
            target.put(key, SizedEntry(bitmap, extras, byteCount))
            return
        }
        target.remove(key)
        (primary as WeakBitmapCache).set(key, bitmap, extras, byteCount)
    }

    override fun getSurface(): Surface? {
        return (primary as ReaderImageSource).getSurface()
    }

    /**
     * Both acquire methods pass the image through wrapImage, so a pending request's tags go to the
     * first image acquired after the request is set.
     */
    override fun acquireLatestImage(): FrameImage? {
        return wrapImage((primary as ReaderImageSource).acquireLatestImage())
    }

    override fun getImageFormat(): Int {
        return (primary as ReaderImageSource).getImageFormat()
    }

    /**
     * Raw AE states map as 0 INACTIVE, 1 and 5 SEARCHING, 2 CONVERGED, 3 LOCKED and 4
     * FLASH_REQUIRED. Missing and other values give UNKNOWN, and the other values are logged.
     */
    override fun getExposureState(): ExposureState {
        val aeState = (secondary as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        val unknown = ExposureState.UNKNOWN
        if (aeState == null) {
            return unknown
        }
        val state: Int = aeState
        // States 1 and 5 both fall through to SEARCHING.
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    return ExposureState.CONVERGED
                }
                if (state == 3) {
                    return ExposureState.LOCKED
                }
                if (state == 4) {
                    return ExposureState.FLASH_REQUIRED
                }
                if (state != 5) {
                    CameraLog.debug("C2CameraCaptureResult", "Undefined ae state: " + aeState)
                    return unknown
                }
            }
            return ExposureState.SEARCHING
        }
        return ExposureState.INACTIVE
    }

    override fun clearOnImageAvailableListener() {
        (primary as ReaderImageSource).clearOnImageAvailableListener()
    }

    /**
     * Raw AWB states map as 0 INACTIVE, 1 METERING, 2 CONVERGED and 3 LOCKED. Missing and other
     * values give UNKNOWN, and the other values are logged.
     */
    override fun getWhiteBalanceState(): WhiteBalanceState {
        val awbState = (secondary as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
        val unknown = WhiteBalanceState.UNKNOWN
        if (awbState == null) {
            return unknown
        }
        val state: Int = awbState
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        CameraLog.debug("C2CameraCaptureResult", "Undefined awb state: " + awbState)
                        return unknown
                    }
                    return WhiteBalanceState.LOCKED
                }
                return WhiteBalanceState.CONVERGED
            }
            return WhiteBalanceState.METERING
        }
        return WhiteBalanceState.INACTIVE
    }

    /**
     * Maps the raw flash state to codes: 0 or 1 gives 2, 2 gives 3, and 3 or 4 gives 4. A missing
     * value gives 1, and any other value is logged and also gives 1.
     */
    override fun getFlashState(): Int {
        val flashState = (secondary as CaptureResult).get(CaptureResult.FLASH_STATE)
        if (flashState == null) {
            return 1
        }
        val state: Int = flashState
        if (state != 0 && state != 1) {
            if (state != 2) {
                if (state != 3 && state != 4) {
                    CameraLog.debug("C2CameraCaptureResult", "Undefined flash state: " + flashState)
                    return 1
                }
                return 4
            }
            return 3
        }
        return 2
    }

    /**
     * Levels 40 and up pass -1 as the target size. Levels 10 through 19 halve the current size;
     * for example, 30 MB in use trims toward 15 MB. Every other level leaves the cache untouched.
     * Only the bounded cache is trimmed, never the weak one.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            (secondary as BoundedBitmapCache).trimToSize(-1)
            return
        }
        if (10 <= level && level < 20) {
            val cache: SizedCache = secondary as BoundedBitmapCache
            // The size is read under the lock, and the trim runs after the lock is released.
            val size = synchronized(cache.lock) {
                cache.size
            }
            cache.trimToSize(size / 2)
            return
        }
    }

    /**
     * Returns the same result that the state getters read, or null.
     */
    override fun getCaptureResult(): CaptureResult? {
        return secondary as CaptureResult?
    }

    override fun getMaxImages(): Int {
        return (primary as ReaderImageSource).getMaxImages()
    }

    /**
     * Raw AF states 1 and 3 both give SCANNING, and 0, 2, 4, 5 and 6 each map to one state. A
     * missing value gives UNKNOWN, and any other value is logged before giving UNKNOWN.
     */
    override fun getFocusState(): FocusState {
        val afState = (secondary as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
        val unknown = FocusState.UNKNOWN
        if (afState == null) {
            return unknown
        }
        when (afState) {
            0 -> return FocusState.INACTIVE
            1, 3 -> return FocusState.SCANNING
            2 -> return FocusState.PASSIVE_FOCUSED
            4 -> return FocusState.LOCKED_FOCUSED
            5 -> return FocusState.LOCKED_NOT_FOCUSED
            6 -> return FocusState.PASSIVE_NOT_FOCUSED
            else -> {
                CameraLog.debug("C2CameraCaptureResult", "Undefined af state: " + afState)
                return unknown
            }
        }
    }

    /**
     * The listener is wrapped in an ImageListenerRelay that is also given this adapter, and the
     * reader registers it with the caller's executor.
     */
    override fun setOnImageAvailableListener(listener: ImageListener, executor: Executor) {
        (primary as ReaderImageSource).setOnImageAvailableListener(ImageListenerRelay(10, this, listener), executor)
    }

    override fun acquireNextImage(): FrameImage? {
        return wrapImage((primary as ReaderImageSource).acquireNextImage())
    }

    override fun onFailure(t: Throwable?) {
        // Handling depends on kind. Kind 7 always throws IllegalStateException wrapping the cause.
        // Kind 20 cancels on cancellation and otherwise completes with null. Kind 21 checks for a
        // cancellation and reports outcome 1. Kind 24 clears the node's current request if it is
        // still this one. Other kinds report a stage failure unless the request was aborted.
        when (kind) {
            7 -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", t)
            20 -> {
                // A cancellation cancels the result without interrupting (false). Any other error
                // completes it with null, so waiters get a normal completion rather than the
                // error.
                if (t is RequestCancelledFailure) {
                    StateChecks.checkState(null, (secondary as CancellableResult).cancel(false))
                } else {
                    StateChecks.checkState(null, (primary as ResultCompleter).set(null))
                }
                return
            }
            21 -> {
                val cancelled = t is RequestCancelledFailure
                // The check's message embeds the cause. The sink then receives outcome 1 for this
                // surface.
                StateChecks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + t,
                    cancelled,
                )
                val sink = primary as Sink
                val surface = secondary as Surface
                sink.accept(SurfaceOutcome(1, surface))
                return
            }
            24 -> {
                // Must run on the main thread. A failure for a request that is no longer the
                // node's current one is ignored. For the current one, the node's pending-callbacks
                // adapter loses its pending request and the node's current request is cleared.
                MainThreadCheck.verify()
                val request = primary as StillRequest?
                val node = secondary as StillCaptureNode
                if (request === node.currentRequest as StillRequest?) {
                    CameraLog.warn("CaptureNode", "request aborted, id=" + (node.currentRequest as StillRequest).requestId)
                    val pending = node.pendingCallbacks as CameraCaptureAdapter?
                    if (pending != null) {
                        pending.secondary = null
                    }
                    node.currentRequest = null
                }
                return
            }
            else -> {
                val session = secondary as PendingCapture
                val owner = primary as CameraCaptureAdapter
                // For an aborted request nothing is reported and the tracker is not marked
                // complete.
                if (!(owner.secondary as RequestStatus).aborted) {
                    // The failure is attributed to the first stage in the owner's stage list.
                    val stageId = ((owner.primary as ArrayList<*>)[0] as StageInfo).getId()
                    val isCaptureFailure = t is CaptureFailure
                    val node = session.captureNode
                    // A CaptureFailure passes through unchanged, and any other throwable is
                    // wrapped in a new CaptureFailure with a fixed message. Either way the error
                    // listener runs on the main thread before the tracker is marked complete.
                    if (isCaptureFailure) {
                        val failure = t as CaptureFailure
                        val stageFailure = StageFailure(stageId, failure)
                        MainThreadCheck.verify()
                        (node.pendingCallbacks as StageCallbacks).errorListener.accept(stageFailure)
                    } else {
                        val failure = CaptureFailure("Failed to submit capture request", t)
                        val stageFailure = StageFailure(stageId, failure)
                        MainThreadCheck.verify()
                        (node.pendingCallbacks as StageCallbacks).errorListener.accept(stageFailure)
                    }
                    session.tracker.markComplete()
                }
                return
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            // Prints LoaderManager{ with this object's hex identity hash, then " in " and the
            // owner class's simple name with the hex identity hash of that class, not of the owner
            // instance.
            19 -> {
                val builder = StringBuilder(128).append("LoaderManager{")
                    .append(Integer.toHexString(System.identityHashCode(this))).append(" in ")
                val ownerClass = (primary as androidx.lifecycle.v).javaClass
                return builder.append(ownerClass.simpleName).append("{")
                    .append(Integer.toHexString(System.identityHashCode(ownerClass))).append("}}").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Reads only the bounded cache, so entries that set sent to the weak cache are not found here.
     */
    override fun get(key: CacheKey): CacheHit? {
        val entry = (secondary as BoundedBitmapCache).get(key) as SizedEntry?
        if (entry != null) {
            return CacheHit(entry.bitmap, entry.extras)
        }
        return null
    }

    /** Adds the extra output sizes of known devices and removes the sizes they cannot deliver. */
    fun applyQuirks(sizes: Array<Size>, format: Int): Array<Size> {
        // Works on a copy, so the array passed in is left unchanged.
        val list = ArrayList(Arrays.asList(*sizes))
        // Extra sizes are added only when the extra-size quirk is active, the format is 34 and the
        // build matches one specific brand and model. Otherwise no extras are added.
        if ((primary as ExtraSupportedOutputSizeQuirk?) != null) {
            val extraSizes: Array<Size>
            if (format == 34 && "motorola".equals(Build.BRAND, ignoreCase = true) &&
                "moto e5 play".equals(Build.MODEL, ignoreCase = true)
            ) {
                extraSizes = arrayOf(Size(1440, 1080), Size(960, 720))
            } else {
                extraSizes = arrayOf()
            }
            if (extraSizes.size > 0) {
                list.addAll(Arrays.asList(*extraSizes))
            }
        }
        val cameraIdHolder = secondary as CameraIdHolder
        val excluded: List<Size>
        // The exclusion list is chosen first by build brand and device name, then by camera id and
        // format. When the exclusion quirk is inactive, nothing is removed.
        if ((QuirkRegistry.active.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?) == null) {
            excluded = ArrayList()
        } else {
            val cameraId = cameraIdHolder.id
            val brand = Build.BRAND
            // The first device gives camera 0 in format 256 two excluded sizes, and every other
            // camera and format nothing.
            if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                val result = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    result.add(Size(4160, 3120))
                    result.add(Size(4000, 3000))
                }
                excluded = result
            } else if (!"OnePlus".equals(brand, ignoreCase = true) || !"OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                    val result = ArrayList<Size>()
                    if (cameraId == "0" && (format == 34 || format == 35)) {
                        result.add(Size(720, 720))
                        result.add(Size(400, 400))
                    }
                    excluded = result
                } else if (ExcludedSupportedSizesQuirk.c()) {
                    val result = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (format != 34) {
                            if (format == 35) {
                                result.add(Size(4128, 2322))
                                result.add(Size(3088, 3088))
                                result.add(Size(3264, 2448))
                                result.add(Size(3264, 1836))
                                result.add(Size(2048, 1536))
                                result.add(Size(2048, 1152))
                                result.add(Size(1920, 1080))
                            }
                        } else {
                            result.add(Size(4128, 3096))
                            result.add(Size(4128, 2322))
                            result.add(Size(3088, 3088))
                            result.add(Size(3264, 2448))
                            result.add(Size(3264, 1836))
                            result.add(Size(2048, 1536))
                            result.add(Size(2048, 1152))
                            result.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        result.add(Size(3264, 2448))
                        result.add(Size(3264, 1836))
                        result.add(Size(2448, 2448))
                        result.add(Size(1920, 1920))
                        result.add(Size(2048, 1536))
                        result.add(Size(2048, 1152))
                        result.add(Size(1920, 1080))
                    }
                    excluded = result
                } else if (ExcludedSupportedSizesQuirk.b()) {
                    val result = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (format != 34) {
                            if (format == 35) {
                                result.add(Size(2048, 1536))
                                result.add(Size(2048, 1152))
                                result.add(Size(1920, 1080))
                            }
                        } else {
                            result.add(Size(4128, 3096))
                            result.add(Size(4128, 2322))
                            result.add(Size(3088, 3088))
                            result.add(Size(3264, 2448))
                            result.add(Size(3264, 1836))
                            result.add(Size(2048, 1536))
                            result.add(Size(2048, 1152))
                            result.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        result.add(Size(2576, 1932))
                        result.add(Size(2560, 1440))
                        result.add(Size(1920, 1920))
                        result.add(Size(2048, 1536))
                        result.add(Size(2048, 1152))
                        result.add(Size(1920, 1080))
                    }
                    excluded = result
                } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    CameraLog.warn(
                        "ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device.",
                    )
                    excluded = Collections.EMPTY_LIST as List<Size>
                } else {
                    val result = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        result.add(Size(9280, 6944))
                    }
                    excluded = result
                }
            } else {
                val result = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    result.add(Size(4160, 3120))
                    result.add(Size(4000, 3000))
                }
                excluded = result
            }
        }
        if (!excluded.isEmpty()) {
            // removeAll drops every equal entry, so a size listed twice in the input is removed
            // both times.
            list.removeAll(excluded)
        }
        // An empty result is only logged; an empty array is still returned.
        if (list.isEmpty()) {
            CameraLog.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
        }
        return list.toTypedArray()
    }

    /**
     * Sets the handle's cancelled flag before cancelling the future with interruption, so a run
     * that has already started can still see the flag. primary is cleared in every case, so a
     * second call finds no handle and does nothing.
     */
    fun cancelTimeout() {
        val handle = primary as TimeoutHandle?
        if (handle != null) {
            (handle.cancelled as AtomicBoolean).set(true)
            (handle.future as ScheduledFuture<*>).cancel(true)
        }
        primary = null
    }

    /**
     * Same wrapping as setRepeatingRequest, but for a one-time burst. It returns the platform's
     * sequence id.
     */
    @Throws(CameraAccessException::class)
    fun captureBurst(
        requests: ArrayList<CaptureRequest>,
        executor: CallbackExecutor,
        callback: CameraCaptureSession.CaptureCallback,
    ): Int {
        val wrapper = ForwardingCaptureCallback(executor, callback)
        val holder = secondary as SessionHandlerHolder
        return (primary as CameraCaptureSession).captureBurst(requests, wrapper, holder.handler)
    }

    @Throws(CameraAccessFailure::class)
    fun createCaptureSession(setup: SessionSetup) {
        val device = primary as CameraDevice
        val impl = setup.impl
        impl.getStateCallback()!!
        val outputs = impl.getOutputConfigurations()
        if (outputs != null) {
            if (impl.getExecutor() != null) {
                val id = device.id
                // Physical camera ids on outputs are not applied. Each non-empty one only logs a
                // warning that names this device's id.
                for (output in outputs as List<OutputSetup>) {
                    val physicalCameraId = output.impl.getPhysicalCameraId()
                    if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                        CameraLog.warn(
                            "CameraDeviceCompat",
                            "Camera " + id + ": Camera doesn't support physicalCameraId " + physicalCameraId + ". Ignoring.",
                        )
                    }
                }
                val callback = ForwardingSessionStateCallback(impl.getExecutor(), impl.getStateCallback())
                val sessionOutputs = impl.getOutputConfigurations()
                val holder = secondary as DeviceHandlerHolder
                val handler: Handler = holder.handler
                val inputSetup = impl.getInputConfiguration()
                // The session kind is chosen in order. An input configuration makes a
                // reprocessable session, session type 1 makes a constrained high-speed session
                // from the bare surfaces, and anything else makes a regular session from output
                // configurations. Platform access errors are rethrown as CameraAccessFailure.
                try {
                    if (inputSetup != null) {
                        val input: InputConfiguration = inputSetup.impl.configuration
                        device.createReprocessableCaptureSessionByConfigurations(
                            input,
                            SessionSetup.toOutputConfigurations(sessionOutputs),
                            callback,
                            handler,
                        )
                        return
                    }
                    if (impl.getSessionType() == 1) {
                        val surfaces = ArrayList<Surface>(sessionOutputs.size)
                        for (output in sessionOutputs as List<OutputSetup>) {
                            surfaces.add((output.impl.getOutputConfiguration() as OutputConfiguration).surface)
                        }
                        device.createConstrainedHighSpeedCaptureSession(surfaces, callback, handler)
                        return
                    }
                    device.createCaptureSessionByOutputConfigurations(
                        SessionSetup.toOutputConfigurations(sessionOutputs),
                        callback,
                        handler,
                    )
                    return
                } catch (e: CameraAccessException) {
                    throw CameraAccessFailure(e)
                }
            }
            ArgumentErrors.raise("Invalid executor")
            return
        }
        ArgumentErrors.raise("Invalid output configurations")
    }

    /** Wraps [image] with the tags of the pending request, which is consumed. */
    fun wrapImage(image: FrameImage?): RetaggedFrameImage? {
        // A null image returns null without consuming the pending request.
        if (image == null) {
            return null
        }
        val tags: TagMap
        // Without a pending request the image gets empty tags. With one, it gets a single-entry
        // map from the request's tag bundle key to its first stage id.
        if ((secondary as StillRequest?) == null) {
            tags = TagMap.EMPTY
        } else {
            val request = secondary as StillRequest
            val pair = Pair(request.tagBundleKey, request.stageIds[0])
            val map = ArrayMap<String, Any?>()
            map.put(pair.first, pair.second)
            tags = TagMap(map)
        }
        // The first image consumes the request, so later images get empty tags until a new request
        // is set.
        secondary = null
        // Size comes from the image itself and the timestamp from its original info; only the tags
        // are replaced.
        return RetaggedFrameImage(
            image,
            Size(image.getWidth(), image.getHeight()),
            FrameInfoHolder(FixedFrameInfo(null, tags, image.getImageInfo().getTimestamp())),
        )
    }

    /**
     * Takes the secondary value before the primary one.
     */
    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        secondary = second
        primary = first
    }

    /**
     * Leaves both slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Sets only primary; secondary stays null.
     */
    constructor(first: Any?, kind: Int) {
        this.kind = kind
        primary = first
    }

    /**
     * Kind 16, the decode-option adapter, keeps the watcher in primary and the hardware bitmap
     * policy in secondary. A blocked-device flag turns hardware bitmaps off outright. SDK 26 and
     * 27 get the limited policy, and every other version a fixed policy that allows them.
     */
    constructor(logger: LoadLogger?, connectivityWatcher: ConnectivityWatcher?) {
        kind = 16
        primary = connectivityWatcher
        val policy: Any
        if (DeviceFlags.HARDWARE_BITMAPS_BLOCKED) {
            policy = FixedHardwareBitmapPolicy(false)
        } else {
            val sdk = Build.VERSION.SDK_INT
            policy = if (sdk != 26 && sdk != 27) FixedHardwareBitmapPolicy(true) else LimitedHardwareBitmapPolicy()
        }
        secondary = policy
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Kind 9 holds the session and handler holder that setRepeatingRequest and captureBurst read.
     */
    constructor(session: CameraCaptureSession, holder: SessionHandlerHolder?) {
        kind = 9
        primary = session
        secondary = holder
    }

    /**
     * Kind 19 gets its registry from the store-backed provider under a key built from a fixed
     * prefix and the registry class's qualified name, so every call uses the same key. A class
     * with no qualified name is rejected.
     */
    constructor(lifecycleOwner: androidx.lifecycle.v?, store: androidx.lifecycle.d1_2) {
        kind = 19
        primary = lifecycleOwner
        val extras = ExtrasBundle.EMPTY
        val provider = ModelStoreProvider(store, LoaderRegistry.FACTORY, extras)
        val modelClass: kotlin.jvm.internal.e_2 = kotlin.jvm.internal.w_2.a(LoaderRegistry::class.java)
        val qualifiedName = ClassNaming.qualifiedName(modelClass)
        if (qualifiedName == null) {
            ArgumentErrors.raise("Local and anonymous classes can not be ViewModels")
            throw NullPointerException()
        }
        secondary = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as LoaderRegistry
    }

    /**
     * Kind 10 holds the device and handler holder that createCaptureSession reads.
     */
    constructor(device: CameraDevice, holder: DeviceHandlerHolder?) {
        kind = 10
        primary = device
        secondary = holder
    }

    /**
     * Kind 6 sets CameraStatus(5, null) on the status live data during construction, so it is
     * never empty.
     */
    constructor(registry: OpenCameraRegistry?) {
        kind = 6
        primary = registry
        val liveData = androidx.lifecycle.f0_2()
        secondary = liveData
        liveData.k(CameraStatus(5, null))
    }

    /**
     * Kind 11 takes the platform CameraManager from the context for primary, and the backend
     * holding the handler and callback map for secondary.
     */
    constructor(context: Context, backend: ManagerBackend?) {
        kind = 11
        primary = context.getSystemService("camera") as CameraManager?
        secondary = backend
    }

    /**
     * Kind 15 feeds applyQuirks: the active extra-size quirk, possibly null, and the camera id.
     */
    constructor(cameraId: String?) {
        kind = 15
        primary = QuirkRegistry.active.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        secondary = CameraIdHolder(cameraId)
    }

    /**
     * Kind 2 holds an empty copy-on-write listener list and the manager whose parent chain the
     * dispatch methods follow.
     */
    constructor(manager: ScreenManager?) {
        kind = 2
        primary = CopyOnWriteArrayList<Any?>()
        secondary = manager
    }

    /**
     * Kind 13 sends large bitmaps to the weak cache in primary and the rest to a bounded cache of
     * maxSize, which is also given this adapter.
     */
    constructor(maxSize: Int, weakCache: WeakBitmapCache?) {
        kind = 13
        primary = weakCache
        secondary = BoundedBitmapCache(maxSize, this)
    }

    @Throws(CameraUnavailableFailure::class)
    constructor(context: Context, cameraManager: Any?, availableCameraIds: LinkedHashSet<*>) {
        kind = 5
        val selector = ProfileSelector(11)
        primary = HashMap<String, Any?>()
        secondary = selector
        val managerAccess = if (cameraManager is CameraManagerAccess) {
            cameraManager
        } else {
            CameraManagerAccess.from(context, MainHandlers.mainHandler())
        }
        for (cameraId in availableCameraIds as LinkedHashSet<String>) {
            (primary as HashMap<String, Any?>)[cameraId] =
                SurfaceCombinationTable(context, cameraId, managerAccess, secondary as ProfileSelector)
        }
    }

    constructor(host: ContentHost?) {
        kind = 28
        secondary = host
        primary = ContentHostObserver(host)
    }

    /**
     * Kind 4 keeps the control in secondary, and primary starts null.
     */
    constructor(control: CaptureControl?) {
        kind = 4
        secondary = control
        primary = null
    }

    companion object {
        /** Notifies the position listeners of [node] and of its subtree. */
        @JvmStatic
        fun dispatchOnPositioned(node: TreeNode) {
            // A node whose count is zero is skipped along with its whole subtree.
            if (node.onPositionedCount > 0) {
                val state = node.layoutDelegate.layoutState
                val idle = NodeState.Idle
                var index = 0
                // Listeners on this node run only when its layout is idle, no measure or layout is
                // pending, it isn't deactivated and it is placed. Otherwise only the flag reset
                // and the child recursion below happen.
                if (state == idle && !node.measurePending() && !node.layoutPending() && !node.isDeactivated && node.isPlaced()) {
                    val head = node.nodes.head
                    var current: ChainNode? = head
                    // The aggregate kind set on a chain node says whether any node from there
                    // onward has bit 0x100, so the walk stops as soon as the rest of the chain has
                    // none.
                    if ((head.aggregateChildKindSet and 0x100) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x100) != 0) {
                                var delegate: ChainNode? = current
                                var stack: GrowableArray? = null
                                // Each matching chain node is expanded depth-first through
                                // delegating nodes. A single matching delegate child is followed
                                // directly without the stack. Two or more are all pushed, together
                                // with the one held so far.
                                while (delegate != null) {
                                    if (delegate is PositionListenerNode) {
                                        delegate.onGloballyPositioned(NodeHelpers.requireCoordinator(delegate, 256))
                                    } else if ((delegate.kindSet and 0x100) != 0 && delegate is DelegateHolderNode) {
                                        var child: ChainNode? = delegate.delegate
                                        var count = 0
                                        while (child != null) {
                                            if ((child.kindSet and 0x100) != 0) {
                                                if (++count == 1) {
                                                    delegate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = GrowableArray(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (delegate != null) {
                                                        stack.add(delegate)
                                                        delegate = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next pending delegate, and the inner loop ends
                                    // when pop yields null.
                                    delegate = NodeHelpers.pop(stack)
                                }
                            }
                            if ((current.aggregateChildKindSet and 0x100) == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                // The pending-dispatch flag is cleared even when the node was not in a state to
                // notify its own listeners.
                node.needsOnPositionedDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                // Each child is visited recursively, in the order of the children array.
                while (index < size) {
                    dispatchOnPositioned(content[index] as TreeNode)
                    index++
                }
            }
        }

        /** The result does not depend on the kind of error; both branches only read the defaults. */
        @JvmStatic
        fun errorResult(request: LoadRequest, throwable: Throwable?): FailedResult {
            if (throwable is MissingDataException) {
                request.defaults
                RequestUtils.EMPTY_DEFAULTS
            } else {
                request.defaults
                RequestUtils.EMPTY_DEFAULTS
            }
            // The result carries null first, then the request and the throwable exactly as given,
            // including a null throwable.
            return FailedResult(null, request, throwable)
        }
    }
}
