package app.dispatch;

import app.core.OrderScreenKt;
import com.google.android.datatransport.runtime.logging.Logging;

import android.util.Log;

import backend.HttpRequest;
import backend.HttpResponse;
import backend.TransportBackend;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.camera.camera2.impl.CapturePipelineImpl;
import androidx.camera.camera2.impl.FocusMeteringControl;
import androidx.camera.core.ImageCapture;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.CameraChanged;
import com.mapbox.maps.CameraChangedCallback;
import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapLoaded;
import com.mapbox.maps.MapLoadedCallback;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorCallback;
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

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import com.google.android.datatransport.Encoding;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import okhttp3.Call;
import okhttp3.EventListener;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.ImageReaderProxy;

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
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.State;

import androidx.activity.result.ActivityResultCallback;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;

import app.tordatro.scan.ErrorState;
import app.tordatro.scan.ScanCoroutine;
import app.tordatro.scan.ScanViewModel;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and {@code target} holds the captured object.
 */
public final class SwitchingCallback implements OnCompleteListener, Resolver, androidx.lifecycle.Observer, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, ActivityResultCallback, StyleDataLoadedCallback, MapLoadingErrorCallback, StyleLoadedCallback, Continuation, AsyncFunction, ImageReaderProxy.OnImageAvailableListener, SuccessContinuation, OnFailureListener, CameraChangedCallback, Expected.Transformer, PlaybackFinished, MapIdleCallback, RenderFrameFinishedCallback, SourceRemovedCallback, RenderFrameStartedCallback, SourceAddedCallback, SourceDataLoadedCallback, StyleImageMissingCallback, MapLoadedCallback, StyleImageRemoveUnusedCallback, MessagePassingQueue.Consumer, EventListener.Factory {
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
                CapturePipelineImpl pipelineStep = (CapturePipelineImpl) p1;
                Boolean isInBackground = (Boolean) p0;
                pipelineStep.getClass();
                if (!Boolean.TRUE.equals(isInBackground)) {
                    return Futures.immediateFuture(null);
                }
                pipelineStep.getClass();
                long millis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(0L);
                pipelineStep.getClass();
                throw null;
            default:
                Intrinsics.checkNotNullParameter((Function1) p1, "$tmp0");
                return (ListenableFuture) ((Function1) p1).invoke(p0);
        }
    }

    @Override
    public void run() {
        ((Function0) this.target).invoke();
    }

    @Override
    public void run(CameraChanged p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                ((CameraChangedCallback) obj).run(p0);
                break;
            case 9:
                ((OnCameraChangeListener) obj).onCameraChanged(p0);
                break;
            default:
                ((CameraChangedCallback) obj).run(p0);
                break;
        }
    }

    @Override
    public void run(MapIdle p0) {
        ((OnMapIdleListener) this.target).onMapIdle(p0);
    }

    @Override
    public void run(MapLoaded p0) {
        ((OnMapLoadedListener) this.target).onMapLoaded(p0);
    }

    @Override
    public void run(MapLoadingError p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((OnMapLoadErrorListener) obj).onMapLoadError(p0);
                break;
            default:
                Object snapshotter = ((WeakReference) obj).get();
                if (snapshotter != null) ((MapLoadingErrorCallback) snapshotter).run(p0);
                break;
        }
    }

    @Override
    public void run(RenderFrameFinished p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 7:
                ((OnRenderFrameFinishedListener) obj).onRenderFrameFinished(p0);
                break;
            default:
                ((RenderFrameFinishedCallback) obj).run(p0);
                break;
        }
    }

    @Override
    public void run(RenderFrameStarted p0) {
        ((OnRenderFrameStartedListener) this.target).onRenderFrameStarted(p0);
    }

    @Override
    public void run(SourceAdded p0) {
        ((OnSourceAddedListener) this.target).onSourceAdded(p0);
    }

    @Override
    public void run(SourceDataLoaded p0) {
        ((OnSourceDataLoadedListener) this.target).onSourceDataLoaded(p0);
    }

    @Override
    public void run(SourceRemoved p0) {
        ((OnSourceRemovedListener) this.target).onSourceRemoved(p0);
    }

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
                    Encoding encoding = Encoding.of("proto");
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
                        set.add(new AbstractMap.SimpleImmutableEntry(cursor.getString(1), cursor.getString(2)));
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
                        DataEncoder encoder = backend.encoder;
                        BatchedLogRequest body = requestData.body;
                        encoder.encode(body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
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
                Logging.e(str, "Couldn't open connection, returning with 500", e2);
                response = new HttpResponse(500, null, 0L);
                return response;
            } catch (EncodingException | IOException e) {
                // Any encoding or I/O failure while writing the body is reported as 400.
                Logging.e(str, "Couldn't encode request, returning with 400", e);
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
            Logging.d(str, "Content-Type: %s", connection.getHeaderField("Content-Type"));
            Logging.d(str, "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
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
                        long v = LogResponse.fromJson(new BufferedReader(new InputStreamReader(gZIPInputStream))).getNextRequestWaitMillis();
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
                ((StyleDataLoadedCallback) obj).run(p0);
                break;
            case 1:
                ((OnStyleDataLoadedListener) obj).onStyleDataLoaded(p0);
                break;
            default:
                Object snapshotter = ((WeakReference) obj).get();
                if (snapshotter != null) ((StyleDataLoadedCallback) snapshotter).run(p0);
                break;
        }
    }

    @Override
    public void run(StyleImageMissing p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 13:
                ((OnStyleImageMissingListener) obj).onStyleImageMissing(p0);
                break;
            default:
                Object snapshotter = ((WeakReference) obj).get();
                if (snapshotter != null) ((StyleImageMissingCallback) snapshotter).run(p0);
                break;
        }
    }

    @Override
    public void run(StyleImageRemoveUnused p0) {
        ((OnStyleImageUnusedListener) this.target).onStyleImageUnused(p0);
    }

    @Override
    public void run(StyleLoaded p0) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((OnStyleLoadedListener) obj).onStyleLoaded(p0);
                break;
            default:
                Object snapshotter = ((WeakReference) obj).get();
                if (snapshotter != null) ((StyleLoadedCallback) snapshotter).run(p0);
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
                    WakefulBroadcastReceiver.completeWakefulIntent((android.content.Intent) obj);
                    return;
                case 1:
                    ((TaskCompletionSource) obj).setResult(null);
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
                ZslControlImpl zslControl = (ZslControlImpl) obj;
                zslControl.getClass();
                try {
                    // A null result means no image is ready, and nothing is enqueued.
                    ImageProxy imageProxy = p1.acquireLatestImage();
                    if (imageProxy != null) {
                        zslControl.getZslRingBuffer$camera_camera2().enqueue(imageProxy);
                    }
                } catch (IllegalStateException e) {
                    String str = "Failed to acquire latest image IllegalStateException = " + e.getMessage();
                    Logger.w("ZslControlImpl", str);
                }
                break;
            default:
                ImageReaderProxy.OnImageAvailableListener imageQueue = (ImageReaderProxy.OnImageAvailableListener) obj;
                imageQueue.onImageAvailable(p1);
                break;
        }
    }

    @Override
    public Object execute() {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 21:
                SQLiteEventStore cleanupStore = (SQLiteEventStore) obj;
                // Cutoff = now - cleanUpAge. For example, now = 1 000 000 ms and cleanUpAge = 600
                // 000 ms give a cutoff of 400 000 ms.
                Object q = cleanupStore.cleanUp();
                Integer v2 = (Integer) q;
                v2.getClass();
                return v2;
            case 22:
                ClientHealthMetricsStore maintainedStore = (ClientHealthMetricsStore) obj;
                maintainedStore.getClass();
                maintainedStore.resetClientMetrics();
                return null;
            case 23:
                ClientHealthMetricsStore metricsStore = (ClientHealthMetricsStore) obj;
                metricsStore.getClass();
                // The store reads the dropped-event counts in one transaction.
                Object loaded = metricsStore.loadClientMetrics();
                ClientMetrics result = (ClientMetrics) loaded;
                return result;
            default:
                WorkInitializer contextScheduler = (WorkInitializer) obj;
                // The contexts are collected inside the transaction, which has returned by the
                // time each one is scheduled.
                contextScheduler.ensureContextsScheduled();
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
        Object rpc = this.target;
        rpc.getClass();
        // A null result is reported as SERVICE_NOT_AVAILABLE below.
        Object result = ((Task<?>) task).getResult(IOException.class);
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
    public void onActivityResult(Object p0) {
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
                AtomicReference cameraControl = (AtomicReference) obj;
                cameraControl.getClass();
                // The completer is handed to the control, which completes it once the session
                // config is updated, so the label is returned before the completer is used.
                cameraControl.set(p1);
                return "updateSessionConfigAsync";
            case 3:
                Object pendingOperation = obj;
                pendingOperation.getClass();
                throw null;
            case 4:
                Object pendingRequest = obj;
                pendingRequest.getClass();
                throw null;
            case 5:
                ((AtomicReference) obj).set(p1);
                return "waitFor3AResult";
            case 6:
                AtomicReference done = (AtomicReference) obj;
                // The completer is wrapped and published through the reference for whoever later
                // reads it.
                done.set((ImageCapture.ScreenFlashListener) () -> p1.set(null));
                return "OnScreenFlashUiApplied";
            case 7:
                ImageCapture.ScreenFlash init = (ImageCapture.ScreenFlash) obj;
                init.getClass();
                throw null;
            case 8:
                FocusMeteringControl init2 = (FocusMeteringControl) obj;
                init2.getClass();
                throw null;
            case 9:
                AtomicReference precaptureControl = (AtomicReference) obj;
                precaptureControl.getClass();
                precaptureControl.set(p1);
                return "triggerAePrecapture";
            case 12:
                AtomicReference init3 = (AtomicReference) obj;
                init3.set(p1);
                return "RequestCompleteListener[" + init3 + "]";
            case 14:
                AtomicReference getter = (AtomicReference) obj;
                getter.set(p1);
                return "SettableFuture hashCode: " + getter.hashCode();
            default:
                ((AtomicReference) obj).set(p1);
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public Task then(Object p0) {
        // The incoming result is ignored. The future always resolves to the captured snapshot.
        Object init = this.target;
        return Tasks.forResult(init);
    }

    @Override
    public Object invoke(Object p1) {
        return ((Function1) this.target).invoke((String) p1);
    }

    @Override
    public void onFailure(Exception p1) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                ((OnFailureListener) obj).onFailure(p1);
                break;
            case 2:
                Log.w((String) obj, p1);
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
        ((MutableLiveData) this.target).setValue(p0);
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
