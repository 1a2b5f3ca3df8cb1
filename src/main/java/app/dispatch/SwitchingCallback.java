package app.dispatch;

import app.core.OrderScreenKt;
import app.core.PendingOperation;
import app.core.PendingRequest;
import app.core.TransportLogging;

import android.util.Log;

import backend.HttpRequest;
import backend.HttpResponse;
import backend.TransportBackend;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import camera.CameraControl;
import camera.CapturePipelineStep;
import camera.CleanupFunction;
import camera.CompleterTask;
import camera.FocusTask;
import camera.IndexedFunction;
import camera.PrecaptureControl;
import camera.ResultWaiter;
import camera.ScreenFlashTask;
import camera.ValueReceiver;
import camera.ZslControl;

import capture.RequestCompleteListener;

import com.google.common.util.concurrent.ListenableFuture;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.CameraChanged;
import com.mapbox.maps.CameraChangedCallback;
import com.mapbox.maps.MapController;
import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapLoaded;
import com.mapbox.maps.MapLoadedCallback;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorCallback;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.PlaybackFinished;
import com.mapbox.maps.RenderFrameFinished;
import com.mapbox.maps.RenderFrameFinishedCallback;
import com.mapbox.maps.RenderFrameStarted;
import com.mapbox.maps.RenderFrameStartedCallback;
import com.mapbox.maps.SourceAdded;
import com.mapbox.maps.SourceAddedCallback;
import com.mapbox.maps.SourceDataLoaded;
import com.mapbox.maps.SourceDataLoadedCallback;
import com.mapbox.maps.SourceRemoved;
import com.mapbox.maps.SourceRemovedCallback;
import com.mapbox.maps.StyleDataLoaded;
import com.mapbox.maps.StyleDataLoadedCallback;
import com.mapbox.maps.StyleImageMissing;
import com.mapbox.maps.StyleImageMissingCallback;
import com.mapbox.maps.StyleImageRemoveUnused;
import com.mapbox.maps.StyleImageRemoveUnusedCallback;
import com.mapbox.maps.StyleLoaded;
import com.mapbox.maps.StyleLoadedCallback;
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener;
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener;
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener;
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnRenderFrameFinishedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnRenderFrameStartedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnSourceAddedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnSourceDataLoadedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnSourceRemovedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnStyleDataLoadedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnStyleImageMissingListener;
import com.mapbox.maps.plugin.delegates.listeners.OnStyleImageUnusedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnStyleLoadedListener;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import encoders.EncodingException;

import formats.Encoding;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import okhttp3.Call;
import okhttp3.EventListener;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.ImageReaderProxy;

import imaging.ImageQueue;

import io.opentelemetry.sdk.trace.internal.shaded.jctools.queues.MessagePassingQueue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import messaging.RegistrationRpc;

import metrics.ClientMetrics;

import persistence.EventStore;
import persistence.MetadataEntry;
import persistence.StoreOperation;

import processing.DroppedEventsReader;
import processing.SettableResult;
import processing.SurfaceOutputState;

import runnables.CompleterRunnable;

import scheduling.ContextScheduler;
import scheduling.StoreMaintenance;
import scheduling.WorkScheduler;

import androidx.lifecycle.ViewModelKt;

import settings.SettingsResult;
import settings.SettingsSnapshot;

import shared.TransportContext;

import singletons.DefaultProvider;

import androidx.compose.runtime.State;

import support.IndexedOperation;
import support.IntentCompleter;
import support.ModifierDefaults;
import support.PendingResult;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import time.Clock;

import transport.LogRequestBatch;
import transport.LogResponse;

import app.tordatro.scan.ErrorState;
import app.tordatro.scan.ScanCoroutine;
import app.tordatro.scan.ScanViewModel;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and {@code target} holds the captured object.
 */
public final class SwitchingCallback implements OnCompleteListener, Resolver, androidx.lifecycle.Observer, retries.RetryFunction, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, persistence.CursorFunction, consumers.ValueConsumer, StyleDataLoadedCallback, MapLoadingErrorCallback, StyleLoadedCallback, Continuation, AsyncFunction, ImageReaderProxy.OnImageAvailableListener, SuccessContinuation, OnFailureListener, CameraChangedCallback, Expected.Transformer, PlaybackFinished, MapIdleCallback, RenderFrameFinishedCallback, SourceRemovedCallback, RenderFrameStartedCallback, SourceAddedCallback, SourceDataLoadedCallback, StyleImageMissingCallback, MapLoadedCallback, StyleImageRemoveUnusedCallback, MessagePassingQueue.Consumer, EventListener.Factory {
    /**
     * Selects the branch each interface method takes. The same number means different things in
     * different methods: 0 is a map-controller handler in run(StyleDataLoaded) but a listener
     * handler in run(StyleLoaded).
     */
    public final int kind;
    /**
     * Each branch casts this to the type it expects, so a kind paired with the wrong target fails
     * with ClassCastException when the callback fires, not when it is built.
     */
    public final Object target;

    @Override
    public ListenableFuture apply(Object p0) {
        Object p1 = this.target;
        switch (kind) {
            case 0:
                CapturePipelineStep pipelineStep = (CapturePipelineStep) p1;
                Boolean isInBackground = (Boolean) p0;
                pipelineStep.getClass();
                if (!Boolean.TRUE.equals(isInBackground)) {
                    return Futures.immediateFuture(null);
                }
                pipelineStep.getClass();
                IndexedFunction function = new IndexedFunction(2);
                long millis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(0L);
                new ResultWaiter(function);
                pipelineStep.getClass();
                throw null;
            default:
                DefaultProvider defaultProvider = DefaultProvider.INSTANCE;
                Intrinsics.checkNotNullParameter((Function1) p1, "$tmp0");
                return (ListenableFuture) ((Function1) p1).invoke(p0);
        }
    }

    @Override
    public void run() {
        com.mapbox.maps.MapboxMapRecorder.a((Function0) this.target);
    }

    @Override
    public void run(CameraChanged p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                MapController.d((MapController) obj, p0);
                break;
            case 9:
                com.mapbox.maps.NativeObserver.e((OnCameraChangeListener) obj, p0);
                break;
            default:
                com.mapbox.maps.plugin.scalebar.ScaleBarPluginImpl.a((com.mapbox.maps.plugin.scalebar.ScaleBarPluginImpl) obj, p0);
                break;
        }
    }

    @Override
    public void run(MapIdle p0) {
        com.mapbox.maps.NativeObserver.l((OnMapIdleListener) this.target, p0);
    }

    @Override
    public void run(MapLoaded p0) {
        com.mapbox.maps.NativeObserver.k((OnMapLoadedListener) this.target, p0);
    }

    @Override
    public void run(MapLoadingError p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.mapbox.maps.NativeObserver.g((OnMapLoadErrorListener) obj, p0);
                break;
            default:
                com.mapbox.maps.Snapshotter.a((WeakReference) obj, p0);
                break;
        }
    }

    @Override
    public void run(RenderFrameFinished p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 7:
                com.mapbox.maps.NativeObserver.j((OnRenderFrameFinishedListener) obj, p0);
                break;
            default:
                com.mapbox.maps.renderer.MapboxRenderer.c((com.mapbox.maps.renderer.MapboxRenderer) obj, p0);
                break;
        }
    }

    @Override
    public void run(RenderFrameStarted p0) {
        com.mapbox.maps.NativeObserver.h((OnRenderFrameStartedListener) this.target, p0);
    }

    @Override
    public void run(SourceAdded p0) {
        com.mapbox.maps.NativeObserver.d((OnSourceAddedListener) this.target, p0);
    }

    @Override
    public void run(SourceDataLoaded p0) {
        com.mapbox.maps.NativeObserver.f((OnSourceDataLoadedListener) this.target, p0);
    }

    @Override
    public void run(SourceRemoved p0) {
        com.mapbox.maps.NativeObserver.m((OnSourceRemovedListener) this.target, p0);
    }

    @Override
    public Object applyValue(Object p0) {
        try {
            Object p1 = this.target;
            // Kind 20 sends an HTTP request and returns an HttpResponse. Every other kind reads a
            // cursor into the target map and returns null.
            switch (kind) {
                case 20:
                    break;
                default:
                    Map map = (Map) p1;
                    Encoding encoding = EventStore.DEFAULT_ENCODING;
                    // Rows are read as (id, key, value) from columns 0, 1 and 2. All entries for
                    // one id go into a single set. The map is filled in place, and the cursor is
                    // not closed here.
                    while (((android.database.Cursor) p0).moveToNext()) {
                        android.database.Cursor cursor = (android.database.Cursor) p0;
                        long j = cursor.getLong(0);
                        // j is boxed to Long, the same key type the put below uses. A lookup with
                        // any other key type would never find an existing set.
                        Set set = (Set) map.get(j);
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(j), set);
                        }
                        set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
            HttpResponse response;
            TransportBackend backend = (TransportBackend) p1;
            HttpRequest requestData = (HttpRequest) p0;
            backend.getClass();
            URL url = requestData.url;
            StringBuilder sb = new StringBuilder();
            sb.append("TRuntime.");
            String str = "CctTransportBackend";
            sb.append("CctTransportBackend");
            String message = sb.toString();
            // 4 is Log.INFO, so the message is only formatted when INFO logging is enabled for
            // this tag.
            if (Log.isLoggable(message, 4)) {
                Object[] args = {url};
                Log.i(message, String.format("Making request to: %s", args));
            }
            HttpURLConnection connection = (HttpURLConnection) requestData.url.openConnection();
            // The connect timeout is fixed at 30 000 ms. The read timeout is set per backend.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed here. A 301, 302 or 307 is returned to the caller with
            // its Location URL so the caller decides where to send the request again.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
            // The body below is gzip-compressed, which matches this header.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            // Asking for gzip does not guarantee it, so the reader below only unwraps the response
            // when the server sets Content-Encoding to gzip.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = requestData.apiKey;
            // The key header is sent only when the request carries a key.
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            try {
                OutputStream outputStream = connection.getOutputStream();
                try {
                    // Closing the gzip stream finishes it and writes the trailer. That has to
                    // happen before the response code is read, or the server gets a truncated
                    // body.
                    OutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        com.google.android.gms.common.h_2 encoder = backend.encoder;
                        LogRequestBatch body = requestData.body;
                        encoder.n(new BufferedWriter(new OutputStreamWriter(gzipOutputStream)), body);
                    } catch (Throwable th7) {
                        try {
                            gzipOutputStream.close();
                        } catch (Throwable th8) {
                            th7.addSuppressed(th8);
                        }
                        throw th7;
                    }
                    gzipOutputStream.close();
                } catch (Throwable th9) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable th10) {
                            th9.addSuppressed(th10);
                        }
                    }
                    throw th9;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException e2) {
                // Write-phase failures become a response object instead of an exception, and its
                // wait time is 0.
                TransportLogging.error(str, "Couldn't open connection, returning with 500", e2);
                response = new HttpResponse(500, null, 0L);
                return response;
            } catch (EncodingException | IOException e) {
                // Any encoding or I/O failure while writing the body is reported as 400.
                TransportLogging.error(str, "Couldn't encode request, returning with 400", e);
                response = new HttpResponse(400, null, 0L);
                return response;
            }
            // I/O failures from here on are not mapped to a status. They leave through rethrow as
            // the original exception.
            int responseCode = connection.getResponseCode();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("TRuntime.");
            Object[] args2 = {Integer.valueOf(responseCode)};
            sb2.append(str);
            String message2 = sb2.toString();
            String format = String.format("Status Code: %d", args2);
            boolean isLoggable = Log.isLoggable(message2, 4);
            if (isLoggable) {
                Log.i(message2, format);
            }
            TransportLogging.debug(connection.getHeaderField("Content-Type"), str, "Content-Type: %s");
            TransportLogging.debug(connection.getHeaderField("Content-Encoding"), str, "Content-Encoding: %s");
            // Redirect responses carry the target URL and a wait time of 0. No body is read.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                URL url2 = new URL(connection.getHeaderField("Location"));
                response = new HttpResponse(responseCode, url2, 0L);
            } else if (responseCode != 200) {
                response = new HttpResponse(responseCode, null, 0L);
            } else {
                InputStream inputStream = connection.getInputStream();
                try {
                    InputStream gZIPInputStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                    try {
                        // A 200 is the only path that can carry a nonzero wait time, taken from
                        // the parsed body.
                        long v = LogResponse.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestWaitMillis;
                        response = new HttpResponse(responseCode, null, v);
                    } catch (Throwable th3) {
                        if (gZIPInputStream != null) {
                            try {
                                gZIPInputStream.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                        }
                        throw th3;
                    }
                    if (gZIPInputStream != null) {
                        gZIPInputStream.close();
                    }
                } catch (Throwable th5) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable th6) {
                            th5.addSuppressed(th6);
                        }
                    }
                    throw th5;
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return response;
        } catch (Throwable thrown) {
            // Checked exceptions escape unwrapped even though this interface method does not
            // declare them.
            throw rethrow(thrown);
        }
    }

    @Override
    public void run(StyleDataLoaded p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MapController.e((MapController) obj, p0);
                break;
            case 1:
                com.mapbox.maps.NativeObserver.i((OnStyleDataLoadedListener) obj, p0);
                break;
            default:
                com.mapbox.maps.Snapshotter.d((WeakReference) obj, p0);
                break;
        }
    }

    @Override
    public void run(StyleImageMissing p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 13:
                com.mapbox.maps.NativeObserver.a((OnStyleImageMissingListener) obj, p0);
                break;
            default:
                com.mapbox.maps.Snapshotter.c((WeakReference) obj, p0);
                break;
        }
    }

    @Override
    public void run(StyleImageRemoveUnused p0) {
        com.mapbox.maps.NativeObserver.c((OnStyleImageUnusedListener) this.target, p0);
    }

    @Override
    public void run(StyleLoaded p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.mapbox.maps.NativeObserver.b((OnStyleLoadedListener) obj, p0);
                break;
            default:
                com.mapbox.maps.Snapshotter.b((WeakReference) obj, p0);
                break;
        }
    }

    /**
     * Nothing is validated here; keeping kind and target consistent is up to the caller.
     */
    public SwitchingCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onComplete(Task task) {
        try {
            int i = this.kind;
            Object obj = this.target;
            // Kinds 0 to 2 ignore the task. The default branch also ignores its outcome and only
            // checks it for null.
            switch (i) {
                case 0:
                    IntentCompleter.complete((android.content.Intent) obj);
                    return;
                case 1:
                    int defaultValue = ModifierDefaults.DEFAULT;
                    ((PendingResult) obj).completion.setResult(null);
                    return;
                case 2:
                    ((java.util.concurrent.ScheduledFuture) obj).cancel(false);
                    return;
                default:
                    AutoCloseable imageProxy = (ImageProxy) obj;
                    Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
                    Intrinsics.checkNotNullParameter(task, "it");
                    // The image is closed whether the task succeeded or failed.
                    imageProxy.close();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void accept(Object p0) {
        java.util.function.Consumer consumer = (java.util.function.Consumer) this.target;
        consumer.accept(p0);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy p1) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                ZslControl zslControl = (ZslControl) obj;
                zslControl.getClass();
                try {
                    // A null result means no image is ready, and nothing is enqueued.
                    ImageProxy imageProxy = p1.acquireLatestImage();
                    if (imageProxy != null) {
                        zslControl.imageRingBuffer.enqueue(imageProxy);
                    }
                } catch (IllegalStateException e) {
                    String str = "Failed to acquire latest image IllegalStateException = " + e.getMessage();
                    Logger.w("ZslControlImpl", str);
                }
                break;
            default:
                ImageQueue imageQueue = (ImageQueue) obj;
                // The count is raised under the queue's lock before onImage runs, so the image is
                // counted before it is processed.
                synchronized (imageQueue.lock) {
                    imageQueue.pendingCount = imageQueue.pendingCount + 1;
                }
                imageQueue.onImage(p1);
                break;
        }
    }

    @Override
    public Object execute() {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 21:
                EventStore cleanupStore = (EventStore) (persistence.CleanupStore) obj;
                // Cutoff = now - cleanUpAge. For example, now = 1 000 000 ms and cleanUpAge = 600
                // 000 ms give a cutoff of 400 000 ms.
                Clock clock = (Clock) cleanupStore.clock;
                long v = clock.getTime();
                long d = cleanupStore.config.cleanUpAge;
                long j = v - d;
                CleanupFunction functionOne = new CleanupFunction(cleanupStore, j, 1);
                Object q = cleanupStore.inTransaction(functionOne);
                Integer v2 = (Integer) q;
                // A null transaction result throws NullPointerException here instead of being
                // returned as null.
                v2.getClass();
                return v2;
            case 22:
                EventStore maintainedStore = (EventStore) ((StoreMaintenance) obj).eventStore;
                maintainedStore.getClass();
                StoreOperation storeOperation = new StoreOperation(maintainedStore, 0);
                maintainedStore.inTransaction(storeOperation);
                return null;
            case 23:
                EventStore metricsStore = (EventStore) (persistence.MetricsSource) obj;
                metricsStore.getClass();
                int defaultId = ClientMetrics.DEFAULT_ID;
                IndexedOperation indexedOperation = new IndexedOperation(10);
                HashMap hashMap = new HashMap();
                android.database.sqlite.SQLiteDatabase db = metricsStore.getDatabase();
                // The transaction is marked successful only after the cursor has been read.
                // endTransaction in the finally block always runs, so a failure while reading
                // rolls it back.
                db.beginTransaction();
                try {
                    String cursorQuery = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped";
                    String[] selectionArgs = new String[0];
                    Object loaded = EventStore.tryWithCursor(db.rawQuery(cursorQuery, selectionArgs), new DroppedEventsReader(metricsStore, hashMap, indexedOperation));
                    ClientMetrics result = (ClientMetrics) loaded;
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            default:
                ContextScheduler contextScheduler = (ContextScheduler) obj;
                EventStore activeStore = (EventStore) contextScheduler.eventStore;
                activeStore.getClass();
                // The contexts are collected inside the transaction, which has returned by the
                // time each one is scheduled.
                for (TransportContext value : (Iterable<TransportContext>) activeStore.inTransaction(new IndexedFunction(29))) {
                    WorkScheduler workScheduler = (WorkScheduler) contextScheduler.scheduler;
                    workScheduler.schedule(value, 1, false);
                }
                return null;
        }
    }

    @Override
    public EventListener create(Call p1) {
        byte[] emptyBytes = okhttp3.internal._UtilCommonKt.EMPTY_BYTE_ARRAY;
        // The same listener instance is returned for every call. The call itself is only
        // null-checked.
        Intrinsics.checkNotNullParameter((EventListener) this.target, "$this_asFactory");
        Intrinsics.checkNotNullParameter(p1, "it");
        return (EventListener) this.target;
    }

    @Override
    public Object then(Task task) throws Exception {
        RegistrationRpc rpc = (RegistrationRpc) this.target;
        rpc.getClass();
        // A null result is reported as SERVICE_NOT_AVAILABLE below.
        Object result = task.getResult(IOException.class);
        if (result != null) {
            android.os.Bundle extras = (android.os.Bundle) result;
            // Keys are tried in order: registration_id, then unregistered, then error. The first
            // non-null one wins.
            String string = extras.getString("registration_id");
            if (string == null) {
                string = extras.getString("unregistered");
            }
            if (string == null) {
                String error = extras.getString("error");
                // RST maps to INSTANCE_ID_RESET. Any other error text becomes the exception
                // message as it is.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (error != null) {
                    throw new IOException(error);
                } else {
                    // With no known key present, the whole bundle is logged with a stack trace
                    // before failing.
                    android.util.Log.w("FirebaseMessaging", "Unexpected response: " + extras, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public void dispatchValue(Object p0) {
        ((Function1) ((State) this.target).getValue()).invoke(p0);
    }

    /**
     * Each branch stores or wraps the completer and returns a label describing the pending
     * operation.
     */
    @Override
    public Object attachCompleter(Completer p1) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                CameraControl cameraControl = (CameraControl) obj;
                cameraControl.getClass();
                // The work is posted to the control's executor, so the label is returned before
                // the completer is used.
                Runnable runnable = new CompleterRunnable(cameraControl, 1, p1);
                cameraControl.executor.execute(runnable);
                return "updateSessionConfigAsync";
            case 3:
                PendingOperation pendingOperation = (PendingOperation) obj;
                pendingOperation.getClass();
                throw null;
            case 4:
                PendingRequest pendingRequest = (PendingRequest) obj;
                pendingRequest.getClass();
                throw null;
            case 5:
                ((ResultWaiter) obj).completer = p1;
                return "waitFor3AResult";
            case 6:
                AtomicReference done = (AtomicReference) obj;
                int flashState = ScreenFlashTask.STATE;
                // The completer is wrapped and published through the reference for whoever later
                // reads it.
                done.set(new CompleterTask(0, p1));
                return "OnScreenFlashUiApplied";
            case 7:
                ScreenFlashTask init = (ScreenFlashTask) obj;
                init.getClass();
                throw null;
            case 8:
                FocusTask init2 = (FocusTask) obj;
                init2.getClass();
                throw null;
            case 9:
                PrecaptureControl precaptureControl = (PrecaptureControl) obj;
                precaptureControl.getClass();
                Runnable runnable2 = new CompleterRunnable(precaptureControl, 9, p1);
                precaptureControl.executor.execute(runnable2);
                return "triggerAePrecapture";
            case 12:
                RequestCompleteListener init3 = (RequestCompleteListener) obj;
                init3.completer = p1;
                return "RequestCompleteListener[" + init3 + "]";
            case 14:
                SettableResult getter = (SettableResult) obj;
                getter.completer = p1;
                return "SettableFuture hashCode: " + getter.hashCode();
            default:
                ((SurfaceOutputState) obj).closeCompleter = p1;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public Task then(Object p0) {
        // The incoming result is ignored. The future always resolves to the captured snapshot.
        SettingsSnapshot init = (SettingsSnapshot) this.target;
        SettingsResult invoke = (SettingsResult) p0;
        return Tasks.forResult(init);
    }

    @Override
    public Object invoke(Object p1) {
        return com.mapbox.maps.MapboxMap.e((MapboxMap) this.target, (String) p1);
    }

    @Override
    public void onFailure(Exception p1) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                com.mapbox.common.location.GoogleDeviceLocationProvider.i((com.mapbox.common.location.GoogleDeviceLocationProvider) obj, p1);
                break;
            case 2:
                com.mapbox.common.movement.GoogleActivityRecognition.Companion.a((String) obj, p1);
                break;
            default:
                ScanViewModel scanViewModel = (ScanViewModel) obj;
                String message = p1.getMessage();

                // A failure without a message still produces an error state, using a fixed
                // fallback text.
                if (message == null) {
                    message = "Error al leer la imagen";
                }

                // The error state is set before the handler coroutine is launched.
                scanViewModel.state.setValue(new ErrorState(message));

                OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(scanViewModel), null, 0, new ScanCoroutine(scanViewModel), 3);
                break;
        }
    }

    @Override
    public void onChanged(Object p0) {
        ((ValueReceiver) this.target).receive(p0);
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
