/*
 * Adapts calls from many library callback interfaces (map events, camera futures, task
 * continuations, storage critical sections, HTTP event listeners) onto one captured object, so a
 * single small class can serve many call sites. Each instance holds an int kind and a target. Each
 * interface method casts the target to the type that kind implies, then either forwards the call
 * or runs a short inline task. Nothing checks the pairing at construction, so a kind that doesn't
 * match the target's type fails with ClassCastException only when the callback fires. Several
 * methods ignore kind. Checked exceptions leave through rethrow.
 */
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
     * Branch selector; its meaning is local to each method, so the same number picks unrelated
     * behaviour in different methods (0 in apply versus 0 in onComplete), and any unmatched value
     * takes that method's default branch.
     */
    public final int kind;
    /**
     * Captured object whose required type depends on both the method being called and kind; set
     * once in the constructor and never reassigned.
     */
    public final Object target;

    /**
     * Kind 0 reads the input as a Boolean and resolves to an immediate null future unless it is
     * exactly TRUE; every other kind delegates to a Function1 and casts its result to a future.
     */
    @Override
    public ListenableFuture apply(Object input) {
        Object target = this.target;
        switch (kind) {
            case 0:
                CapturePipelineImpl pipelineStep = (CapturePipelineImpl) target;
                Boolean isInBackground = (Boolean) input;
                pipelineStep.getClass();
                // Comparing through Boolean.TRUE.equals lets a null input count as false instead
                // of failing on unboxing.
                if (!Boolean.TRUE.equals(isInBackground)) {
                    return Futures.immediateFuture(null);
                }
                pipelineStep.getClass();
                pipelineStep.getClass();
                throw null;
            default:
                // Fails with a NullPointerException naming "$tmp0" when the target is null, before
                // any call is made.
                Intrinsics.checkNotNullParameter((Function1) target, "$tmp0");
                return (ListenableFuture) ((Function1) target).invoke(input);
        }
    }

    /**
     * Ignores kind, so any instance reaching this method must have been built with a Function0
     * target.
     */
    @Override
    public void run() {
        ((Function0) this.target).invoke();
    }

    /**
     * Kind 3 and the default branch both forward to a CameraChangedCallback; only kind 9 adapts
     * the event to the listener interface.
     */
    @Override
    public void run(CameraChanged event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                ((CameraChangedCallback) target).run(event);
                break;
            case 9:
                ((OnCameraChangeListener) target).onCameraChanged(event);
                break;
            default:
                ((CameraChangedCallback) target).run(event);
                break;
        }
    }

    /**
     * Forwards unconditionally, so the target must be an OnMapIdleListener whatever kind is.
     */
    @Override
    public void run(MapIdle event) {
        ((OnMapIdleListener) this.target).onMapIdle(event);
    }

    @Override
    public void run(MapLoaded event) {
        ((OnMapLoadedListener) this.target).onMapLoaded(event);
    }

    /**
     * Kind 0 forwards to a listener; any other kind holds the receiver weakly, so this callback
     * does not keep it alive, and once it has been collected the event is dropped silently.
     */
    @Override
    public void run(MapLoadingError event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((OnMapLoadErrorListener) target).onMapLoadError(event);
                break;
            default:
                Object snapshotter = ((WeakReference) target).get();
                if (snapshotter != null) ((MapLoadingErrorCallback) snapshotter).run(event);
                break;
        }
    }

    /**
     * Kind 7 adapts to the listener interface; any other kind forwards to another
     * RenderFrameFinishedCallback unchanged.
     */
    @Override
    public void run(RenderFrameFinished event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7:
                ((OnRenderFrameFinishedListener) target).onRenderFrameFinished(event);
                break;
            default:
                ((RenderFrameFinishedCallback) target).run(event);
                break;
        }
    }

    @Override
    public void run(RenderFrameStarted event) {
        ((OnRenderFrameStartedListener) this.target).onRenderFrameStarted(event);
    }

    @Override
    public void run(SourceAdded event) {
        ((OnSourceAddedListener) this.target).onSourceAdded(event);
    }

    @Override
    public void run(SourceDataLoaded event) {
        ((OnSourceDataLoadedListener) this.target).onSourceDataLoaded(event);
    }

    @Override
    public void run(SourceRemoved event) {
        ((OnSourceRemovedListener) this.target).onSourceRemoved(event);
    }

    /**
     * Kind 20 performs the upload request below and returns its HttpResponse; any other kind
     * treats the input as a Cursor, groups rows into the target map, and returns null.
     */
    public Object applyValue(Object input) {
        try {
            Object target = this.target;
            switch (kind) {
                case 20:
                    break;
                default:
                    Map map = (Map) target;
                    Encoding encoding = Encoding.of("proto");
                    // Walks the cursor from its current position to the end, so rows already
                    // passed are not read and the cursor is exhausted afterwards.
                    while (((android.database.Cursor) input).moveToNext()) {
                        android.database.Cursor cursor = (android.database.Cursor) input;
                        long id = cursor.getLong(0);
                        // id is boxed to Long, the same key type the put below uses. A lookup with
                        // any other key type would never find an existing set.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(id), set);
                        }
                        // Column 1 and column 2 become one immutable pair, and pairs compare by
                        // both strings, so a repeated row for the same id adds nothing to its set.
                        set.add(new AbstractMap.SimpleImmutableEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
            // Upload path: POSTs the gzip-compressed encoded batch and turns the outcome into an
            // HttpResponse holding status code, redirect target and next-request wait.
            HttpResponse response;
            TransportBackend backend = (TransportBackend) target;
            HttpRequest requestData = (HttpRequest) input;
            backend.getClass();
            URL url = requestData.url;
            // The platform log checks use the prefixed tag "TRuntime.CctTransportBackend", while
            // the Logging.e and Logging.d calls below get the bare tag.
            StringBuilder tagBuilder = new StringBuilder();
            tagBuilder.append("TRuntime.");
            String tag = "CctTransportBackend";
            tagBuilder.append("CctTransportBackend");
            String fullTag = tagBuilder.toString();
            // The message is only formatted when INFO logging is enabled for this tag.
            if (Log.isLoggable(fullTag, Log.INFO)) {
                Object[] urlArgs = {url};
                Log.i(fullTag, String.format("Making request to: %s", urlArgs));
            }
            HttpURLConnection connection = (HttpURLConnection) requestData.url.openConnection();
            // Connect timeout is fixed at 30000 ms; the read timeout comes from the backend
            // instance.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed here; a 301, 302 or 307 comes back to the caller with its
            // Location so it can decide whether to resend.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = requestData.apiKey;
            // The API key header is sent only when the request carries a key.
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // These nested blocks do the work of try-with-resources: on failure the gzip stream
            // and then the connection stream are closed, any close failure is attached as
            // suppressed, and the first error is the one thrown.
            try {
                OutputStream outputStream = connection.getOutputStream();
                try {
                    OutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        DataEncoder encoder = backend.encoder;
                        BatchedLogRequest body = requestData.body;
                        // The encoder writes through a writer chain into the gzip stream; closing
                        // the gzip stream on the next success path writes the gzip trailer and
                        // closes the connection stream beneath it.
                        encoder.encode(body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (Throwable encodeError) {
                        try {
                            gzipOutputStream.close();
                        } catch (Throwable closeError) {
                            encodeError.addSuppressed(closeError);
                        }
                        throw encodeError;
                    }
                    gzipOutputStream.close();
                } catch (Throwable writeError) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable closeError) {
                            writeError.addSuppressed(closeError);
                        }
                    }
                    throw writeError;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                Logging.e(tag, "Couldn't open connection, returning with 500", e);
                response = new HttpResponse(500, null, 0L);
                return response;
            } catch (EncodingException | IOException e) {
                Logging.e(tag, "Couldn't encode request, returning with 400", e);
                response = new HttpResponse(400, null, 0L);
                return response;
            }
            // Reading the status is where the server reply is awaited; I/O failures from here on
            // are not mapped to a status but propagate through the outer catch.
            int responseCode = connection.getResponseCode();
            StringBuilder statusTagBuilder = new StringBuilder();
            statusTagBuilder.append("TRuntime.");
            Object[] statusArgs = {Integer.valueOf(responseCode)};
            statusTagBuilder.append(tag);
            String statusTag = statusTagBuilder.toString();
            String statusText = String.format("Status Code: %d", statusArgs);
            boolean isLoggable = Log.isLoggable(statusTag, Log.INFO);
            if (isLoggable) {
                Log.i(statusTag, statusText);
            }
            Logging.d(tag, "Content-Type: %s", connection.getHeaderField("Content-Type"));
            Logging.d(tag, "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            // E.g. a 302 with a Location header yields HttpResponse(302, thatUrl, 0); without the
            // header, new URL receives null and throws, and that exception propagates.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                URL location = new URL(connection.getHeaderField("Location"));
                response = new HttpResponse(responseCode, location, 0L);
            } else if (responseCode != 200) {
                response = new HttpResponse(responseCode, null, 0L);
            } else {
                InputStream inputStream = connection.getInputStream();
                try {
                    // The body is decompressed only when the server labels it gzip; otherwise the
                    // raw stream is parsed.
                    InputStream gZIPInputStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                    try {
                        // Only a 200 reply is parsed; the wait comes from the JSON body, so a body
                        // whose next-request wait is 5000 yields HttpResponse(200, null, 5000).
                        long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(gZIPInputStream))).getNextRequestWaitMillis();
                        response = new HttpResponse(responseCode, null, waitMillis);
                    } catch (Throwable parseError) {
                        if (gZIPInputStream != null) {
                            try {
                                gZIPInputStream.close();
                            } catch (Throwable closeError) {
                                parseError.addSuppressed(closeError);
                            }
                        }
                        throw parseError;
                    }
                    if (gZIPInputStream != null) {
                        gZIPInputStream.close();
                    }
                } catch (Throwable readError) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 0 forwards to another callback, kind 1 adapts to the listener interface, and any other
     * kind reaches a weakly held callback and drops the event once it has been collected.
     */
    @Override
    public void run(StyleDataLoaded event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((StyleDataLoadedCallback) target).run(event);
                break;
            case 1:
                ((OnStyleDataLoadedListener) target).onStyleDataLoaded(event);
                break;
            default:
                Object snapshotter = ((WeakReference) target).get();
                if (snapshotter != null) ((StyleDataLoadedCallback) snapshotter).run(event);
                break;
        }
    }

    /**
     * Kind 13 adapts to the listener; any other kind forwards through a weak reference and skips
     * the event if the referent is gone.
     */
    @Override
    public void run(StyleImageMissing event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 13:
                ((OnStyleImageMissingListener) target).onStyleImageMissing(event);
                break;
            default:
                Object snapshotter = ((WeakReference) target).get();
                if (snapshotter != null) ((StyleImageMissingCallback) snapshotter).run(event);
                break;
        }
    }

    /**
     * Forwards to the listener whatever kind is, so the target must implement
     * OnStyleImageUnusedListener.
     */
    @Override
    public void run(StyleImageRemoveUnused event) {
        ((OnStyleImageUnusedListener) this.target).onStyleImageUnused(event);
    }

    /**
     * Kind 0 adapts to the listener; any other kind goes through a weak reference, as in the other
     * style callbacks.
     */
    @Override
    public void run(StyleLoaded event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((OnStyleLoadedListener) target).onStyleLoaded(event);
                break;
            default:
                Object snapshotter = ((WeakReference) target).get();
                if (snapshotter != null) ((StyleLoadedCallback) snapshotter).run(event);
                break;
        }
    }

    /**
     * Stores both values without checking them against each other; the pairing is checked only by
     * the casts when a callback fires.
     */
    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs when the task finishes, whether it succeeded or failed. Kind 0 releases the wake lock
     * held for the captured intent. Kind 1 resolves a TaskCompletionSource with null. Kind 2
     * cancels a scheduled future without interrupting it. Any other kind closes the captured
     * image.
     */
    @Override
    public void onComplete(Task task) {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    WakefulBroadcastReceiver.completeWakefulIntent((android.content.Intent) target);
                    return;
                case 1:
                    ((TaskCompletionSource) target).setResult(null);
                    return;
                case 2:
                    ((java.util.concurrent.ScheduledFuture) target).cancel(false);
                    return;
                default:
                    // Closing the image only after the task completes keeps its buffer valid for
                    // the whole time the task runs.
                    AutoCloseable imageProxy = (ImageProxy) target;
                    Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
                    Intrinsics.checkNotNullParameter(task, "it");
                    imageProxy.close();
                    return;
            }
        } catch (Throwable thrown) {
            // Lets any throwable, checked ones included, leave a method whose signature declares
            // none.
            throw rethrow(thrown);
        }
    }

    /**
     * Ignores kind and hands each drained element to a java.util.function.Consumer.
     */
    @Override
    public void accept(Object element) {
        java.util.function.Consumer consumer = (java.util.function.Consumer) this.target;
        consumer.accept(element);
    }

    /**
     * Kind 0 moves the newest pending image into the ring buffer; any other kind passes the reader
     * on to another listener untouched.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ZslControlImpl zslControl = (ZslControlImpl) target;
                zslControl.getClass();
                try {
                    // May yield null when no image is pending; the null check then skips the
                    // enqueue.
                    ImageProxy imageProxy = imageReader.acquireLatestImage();
                    if (imageProxy != null) {
                        zslControl.getZslRingBuffer$camera_camera2().enqueue(imageProxy);
                    }
                } catch (IllegalStateException e) {
                    String message = "Failed to acquire latest image IllegalStateException = " + e.getMessage();
                    Logger.w("ZslControlImpl", message);
                }
                break;
            default:
                ImageReaderProxy.OnImageAvailableListener imageQueue = (ImageReaderProxy.OnImageAvailableListener) target;
                imageQueue.onImageAvailable(imageReader);
                break;
        }
    }

    /**
     * Runs inside the synchronization guard: 21 returns the clean-up result, 22 resets the client
     * metrics and returns null, 23 returns the loaded metrics, and any other kind makes sure
     * contexts are scheduled and returns null.
     */
    @Override
    public Object execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 21:
                SQLiteEventStore cleanupStore = (SQLiteEventStore) target;
                return cleanupStore.cleanUp();
            case 22:
                ClientHealthMetricsStore maintainedStore = (ClientHealthMetricsStore) target;
                maintainedStore.getClass();
                maintainedStore.resetClientMetrics();
                return null;
            case 23:
                ClientHealthMetricsStore metricsStore = (ClientHealthMetricsStore) target;
                metricsStore.getClass();
                // The store reads the dropped-event counts in one transaction.
                return metricsStore.loadClientMetrics();
            default:
                WorkInitializer contextScheduler = (WorkInitializer) target;
                contextScheduler.ensureContextsScheduled();
                return null;
        }
    }

    /**
     * Returns the same listener for every call, so all calls made through this factory share that
     * listener and its state.
     */
    @Override
    public EventListener create(Call call) {
        Intrinsics.checkNotNullParameter((EventListener) this.target, "$this_asFactory");
        Intrinsics.checkNotNullParameter(call, "it");
        return (EventListener) this.target;
    }

    /**
     * Turns a task that yields a Bundle into a token string. A failed task's IOException is
     * rethrown as is. "registration_id" wins over "unregistered". With neither present, error
     * "RST" becomes INSTANCE_ID_RESET, any other error string is thrown as the message, and a
     * missing error is logged with the whole bundle and reported as SERVICE_NOT_AVAILABLE. A null
     * result is also SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object then(Task task) throws Exception {
        Object rpc = this.target;
        rpc.getClass();
        // Passing IOException.class makes a failure of that type surface as IOException instead of
        // being wrapped in a RuntimeExecutionException.
        Object result = ((Task<?>) task).getResult(IOException.class);
        if (result != null) {
            android.os.Bundle extras = (android.os.Bundle) result;
            String response = extras.getString("registration_id");
            if (response == null) {
                response = extras.getString("unregistered");
            }
            if (response == null) {
                String error = extras.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (error != null) {
                    throw new IOException(error);
                } else {
                    android.util.Log.w("FirebaseMessaging", "Unexpected response: " + extras, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return response;
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * The State is read when the result arrives, not when the launcher was created, so the most
     * recent function held in it receives the result.
     */
    @Override
    public void onActivityResult(Object result) {
        ((Function1) ((State) this.target).getValue()).invoke(result);
    }

    /**
     * Most kinds park the completer in an AtomicReference for another component to complete later,
     * then return a label that appears in the future's description.
     */
    @Override
    public Object attachCompleter(Completer completer) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                AtomicReference cameraControl = (AtomicReference) target;
                cameraControl.getClass();
                // The completer is handed to the control, which completes it once the session
                // config is updated, so the label is returned before the completer is used.
                cameraControl.set(completer);
                return "updateSessionConfigAsync";
            case 3:
                Object pendingOperation = target;
                pendingOperation.getClass();
                throw null;
            case 4:
                Object pendingRequest = target;
                pendingRequest.getClass();
                throw null;
            case 5:
                ((AtomicReference) target).set(completer);
                return "waitFor3AResult";
            case 6:
                AtomicReference flashListener = (AtomicReference) target;
                // Completes the future with null once the stored screen-flash listener is invoked.
                flashListener.set((ImageCapture.ScreenFlashListener) () -> completer.set(null));
                return "OnScreenFlashUiApplied";
            case 7:
                ImageCapture.ScreenFlash screenFlash = (ImageCapture.ScreenFlash) target;
                screenFlash.getClass();
                throw null;
            case 8:
                FocusMeteringControl focusMeteringControl = (FocusMeteringControl) target;
                focusMeteringControl.getClass();
                throw null;
            case 9:
                AtomicReference precaptureControl = (AtomicReference) target;
                precaptureControl.getClass();
                precaptureControl.set(completer);
                return "triggerAePrecapture";
            case 12:
                AtomicReference requestCompleter = (AtomicReference) target;
                requestCompleter.set(completer);
                // The label embeds the reference's string form, which shows the completer just
                // stored.
                return "RequestCompleteListener[" + requestCompleter + "]";
            case 14:
                AtomicReference futureCompleter = (AtomicReference) target;
                futureCompleter.set(completer);
                // AtomicReference does not override hashCode, so this label carries the
                // reference's identity hash and tells separate futures apart.
                return "SettableFuture hashCode: " + futureCompleter.hashCode();
            default:
                ((AtomicReference) target).set(completer);
                return "SurfaceOutputImpl close future complete";
        }
    }

    /**
     * Ignores the previous result and returns an already completed task holding the captured
     * target, so the chain continues with that value.
     */
    @Override
    public Task then(Object result) {
        Object snapshot = this.target;
        return Tasks.forResult(snapshot);
    }

    /**
     * The input must be a String; any other type fails on the cast before the function runs.
     */
    @Override
    public Object invoke(Object text) {
        return ((Function1) this.target).invoke((String) text);
    }

    /**
     * Kind 1 forwards to another listener, and kind 2 logs the exception under the tag held in the
     * target. Any other kind publishes an ErrorState on the scan view model, using the exception
     * message or a fixed fallback when it is null, and then launches a ScanCoroutine in the view
     * model's scope.
     */
    @Override
    public void onFailure(Exception exception) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ((OnFailureListener) target).onFailure(exception);
                break;
            case 2:
                Log.w((String) target, exception);
                break;
            default:
                ScanViewModel scanViewModel = (ScanViewModel) target;
                String message = exception.getMessage();

                if (message == null) {
                    message = "Error al leer la imagen";
                }

                // The error state is published before the coroutine is started, so observers see
                // the failure first.
                scanViewModel.state.setValue(new ErrorState(message));

                OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(scanViewModel), null, 0, new ScanCoroutine(scanViewModel), 3);
                break;
        }
    }

    /**
     * Mirrors each observed value into the target LiveData; setValue requires the main thread,
     * which is where observer callbacks are delivered.
     */
    @Override
    public void onChanged(Object value) {
        ((MutableLiveData) this.target).setValue(value);
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw,
        // while the erased cast lets the original throwable propagate unchanged; the return type
        // lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
