package app.tracking.location;

import text.Strings;

import camera.ImageReaderProxy;

import policy.RejectReasonList;

import android.content.Context;
import android.os.Build;

import app.notification.NotificationKey;
import app.notification.NotificationListener;
import app.notification.NotificationParams;

import http.CacheControl;
import http.CipherSuite;
import http.Handshake;
import http.Headers;
import http.Protocol;

import internal.Util;

import provider.Deferred;

import sdk.Sdk;

import pipeline.Pipeline;
import pipeline.Scheduler;

import platform.Features;
import platform.Platform;

import support.CleanupRunnable;
import support.Container;

import lang.Checks;

import components.Factory;
import components.Qualifiers;

import storage.Storage;

import collect.Constants;

import common.Bootstrap;
import common.Cache;
import common.CleanupReference;
import common.ContextHolder;
import common.ReferenceRegistry;
import common.RegistryWrapper;
import common.Settings;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Each kind picks one branch of create. Kinds 1 to 9 have their own branches, and every other kind
 * falls to the default branch, which builds the Pipeline.
 */
public final class ComponentFactory implements Factory {
    public int kind;

    public ComponentFactory(int i) {
        this.kind = i;
    }

    public ComponentFactory(int kind, int ignored) {
        // Kinds outside 1..16 fall back to 0.
        this(kind >= 1 && kind <= 16 ? kind : 0);
    }

    @Override
    public Object create(Container container) {
        // Negative kinds and kinds of 10 or more all reach the default branch. It resolves the
        // Scheduler, Cache and Settings from the container.
        switch (this.kind) {
            case 0:
                Object sdkInstance = Sdk.INSTANCE;
                Settings sdkSettings = (Settings) container.get(Settings.class);
                return new Sdk();
            case 1:
                return new Bootstrap();
            case 2:
                Set listeners = container.getSet(Qualifiers.of(NotificationListener.class));
                NotificationParams notificationParams = new NotificationParams();
                notificationParams.value = new HashMap<>();
                // Every listener's delegate is stored under the same NotificationKey key. With
                // several listeners only the last one iterated is kept, so the set's iteration
                // order decides which.
                for (NotificationListener listener : (Set<NotificationListener>) listeners) {
                    Map values = (Map) notificationParams.value;
                    values.put(NotificationKey.class, listener.delegate);
                }
                return notificationParams;
            case 3:
                // Cache gets a Deferred handle from the container, not an instance from
                // container.get, so Bootstrap is not resolved here.
                Deferred deferred = container.getDeferred(Bootstrap.class);
                return new Cache(deferred);
            case 4:
                ReferenceRegistry referenceRegistry = new ReferenceRegistry();
                RejectReasonList rejectReasonList = new RejectReasonList(2);
                ReferenceQueue referenceQueue = referenceRegistry.queue;
                Set references = referenceRegistry.references;
                // The registry holds a cleanup reference to itself before the cleaner thread
                // starts, so that reference is queued and watched from the start.
                references.add(new CleanupReference(referenceRegistry, referenceQueue, references, rejectReasonList));
                CleanupRunnable cleanupRunnable = new CleanupRunnable(referenceQueue, references, 21);
                Thread thread = new Thread(cleanupRunnable, "MlKitCleaner");
                // As a daemon, this thread alone never keeps the process from exiting. Each create
                // call for kind 4 starts one more such thread.
                thread.setDaemon(true);
                thread.start();
                return referenceRegistry;
            case 5:
                ReferenceRegistry registry = (ReferenceRegistry) container.get(ReferenceRegistry.class);
                return new RegistryWrapper(registry);
            case 6:
                Settings storageSettings = (Settings) container.get(Settings.class);
                return new Storage(storageSettings);
            case 7:
                Deferred storageDeferred = container.getDeferred(Storage.class);
                return new NotificationListener(storageDeferred);
            case 8:
                Object defaultHolder = ContextHolder.DEFAULT;
                Context context = (Context) container.get(Context.class);
                return new ContextHolder(context);
            case 9:
                Settings schedulerSettings = (Settings) container.get(Settings.class);
                return new Scheduler(schedulerSettings);
            default:
                Scheduler scheduler = (Scheduler) container.get(Scheduler.class);
                Cache cache = (Cache) container.get(Cache.class);
                Settings pipelineSettings = (Settings) container.get(Settings.class);
                return new Pipeline(scheduler, cache, pipelineSettings);
        }
    }

    /**
     * For kind 12 this returns Features.isSupported. For every other kind it is true only on a VM
     * that reports "Dalvik" and runs API level 29 or newer.
     */
    public boolean getKind() {
        switch (this.kind) {
            case 12:
                return Features.isSupported;
            default:
                Platform platform = Platform.INSTANCE;
                return Checks.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29;
        }
    }

    /**
     * Builds a Handshake from an established session. A missing cipher suite or protocol throws
     * IllegalStateException; a NULL suite or protocol "NONE" throws IOException.
     */
    public static Handshake get(SSLSession session) throws IOException {
        List emptyList = Constants.EMPTY_LIST;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null".toString());
        }
        // These suite names mean no cipher was agreed, so the session is treated as an I/O
        // failure, not a usable handshake.
        if (Checks.areEqual(cipherSuite, "TLS_NULL_WITH_NULL_NULL") || Checks.areEqual(cipherSuite, "SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null".toString());
        }
        if (Checks.areEqual("NONE", protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        Protocol tlsVersion = ProtocolLookup.get(protocol);
        List peerCertificateList;
        // An unverified peer is not an error here. It yields an empty peer certificate list, the
        // same as a null array.
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                // The copy keeps the handshake's list independent of the array the session
                // returned.
                peerCertificateList = Util.toImmutableList(Arrays.copyOf(peerCertificates, peerCertificates.length));
            } else {
                peerCertificateList = emptyList;
            }
        } catch (SSLPeerUnverifiedException ignored) {
            peerCertificateList = emptyList;
        }
        Certificate[] localCertificates = session.getLocalCertificates();
        List localCertificateList = localCertificates != null
                ? Util.toImmutableList(Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList;
        return new Handshake(tlsVersion, suite, localCertificateList, new ImageReaderProxy(14, peerCertificateList));
    }

    public static CacheControl parse(Headers headers) {
        int size = headers.size();
        int useHeaderValue = 1;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        // -1 marks a numeric directive that was absent.
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        for (int index = 0; index < size; index++) {
            String name = headers.name(index);
            String value = headers.value(index);
            if (!Strings.equalsIgnoreCase(name, "Cache-Control")) {
                if (!Strings.equalsIgnoreCase(name, "Pragma")) {
                    continue;
                }
                useHeaderValue = 0;
            } else if (headerValue == null) {
                headerValue = value;
            } else {
                // More than one Cache-Control header: the raw value can't be reused.
                useHeaderValue = 0;
            }
            int pos = 0;
            // Each pass reads one directive up to '=', ',' or ';', plus its optional parameter. It
            // then leaves pos past the separator.
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (Strings.containsChar("=,;", value.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd++;
                }
                String directive = Strings.trim(value.substring(pos, tokenEnd)).toString();
                String parameter;
                // A directive with no '=' has a null parameter, and pos skips the separator.
                if (tokenEnd == value.length() || value.charAt(tokenEnd) == ',' || value.charAt(tokenEnd) == ';') {
                    pos = tokenEnd + 1;
                    parameter = null;
                } else {
                    int paramStart = tokenEnd + 1;
                    byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                    int length2 = value.length();
                    while (true) {
                        if (paramStart >= length2) {
                            paramStart = value.length();
                            break;
                        }
                        char c = value.charAt(paramStart);
                        if (c != ' ' && c != '\t') {
                            break;
                        }
                        paramStart++;
                    }
                    // A quoted parameter is taken as written, without trimming. For example,
                    // max-age="60" gives "60", and pos resumes after the closing quote.
                    if (paramStart < value.length() && value.charAt(paramStart) == '\"') {
                        int quotedStart = paramStart + 1;
                        int closeQuote = Strings.indexOfChar(value, '\"', quotedStart, false, 4);
                        parameter = value.substring(quotedStart, closeQuote);
                        pos = closeQuote + 1;
                    } else {
                        // An unquoted parameter runs to the next ',' or ';' and is trimmed. For
                        // example, "max-age = 60 , private" gives directive "max-age" with
                        // parameter "60".
                        int length3 = value.length();
                        pos = paramStart;
                        while (true) {
                            if (pos >= length3) {
                                pos = value.length();
                                break;
                            }
                            if (Strings.containsChar(",;", value.charAt(pos))) {
                                break;
                            } else {
                                pos++;
                            }
                        }
                        parameter = Strings.trim(value.substring(paramStart, pos)).toString();
                    }
                }
                if (Strings.equalsIgnoreCase("no-cache", directive)) {
                    noCache = true;
                } else if (Strings.equalsIgnoreCase("no-store", directive)) {
                    noStore = true;
                } else if (Strings.equalsIgnoreCase("max-age", directive)) {
                    maxAgeSeconds = Util.parseSeconds(-1, parameter);
                } else if (Strings.equalsIgnoreCase("s-maxage", directive)) {
                    sMaxAgeSeconds = Util.parseSeconds(-1, parameter);
                } else if (Strings.equalsIgnoreCase("private", directive)) {
                    isPrivate = true;
                } else if (Strings.equalsIgnoreCase("public", directive)) {
                    isPublic = true;
                } else if (Strings.equalsIgnoreCase("must-revalidate", directive)) {
                    mustRevalidate = true;
                } else if (Strings.equalsIgnoreCase("max-stale", directive)) {
                    // max-stale passes Integer.MAX_VALUE where the other numeric directives pass
                    // -1.
                    maxStaleSeconds = Util.parseSeconds(Integer.MAX_VALUE, parameter);
                } else if (Strings.equalsIgnoreCase("min-fresh", directive)) {
                    minFreshSeconds = Util.parseSeconds(-1, parameter);
                } else if (Strings.equalsIgnoreCase("only-if-cached", directive)) {
                    onlyIfCached = true;
                } else if (Strings.equalsIgnoreCase("no-transform", directive)) {
                    noTransform = true;
                } else if (Strings.equalsIgnoreCase("immutable", directive)) {
                    immutable = true;
                }
            }
        }
        if (useHeaderValue == 0) {
            headerValue = null;
        }
        return new CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue);
    }
}
