package app.tracking.location;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import camera.CapturedValueLambda;

import android.content.Context;
import android.os.Build;

import com.google.mlkit.common.internal.model.zzg;
import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import okhttp3.CacheControl;
import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.TlsVersion;
import okhttp3.internal._UtilCommonKt;
import okhttp3.internal._UtilJvmKt;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Provider;

import com.google.mlkit.vision.barcode.internal.BarcodeSdk;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory;
import com.google.mlkit.vision.barcode.internal.BarcodeTaskFactory;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.Platform;


import java.io.IOException;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Each kind picks one branch of create. Kinds 1 to 9 have their own branches, and every other kind
 * falls to the default branch, which builds the BarcodeScannerFactory.
 */
public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {
    /**
     * Picks the branch in both create and isSupported; it is public and not final, so assigning it
     * after construction changes what later calls build.
     */
    public int kind;

    /**
     * Stores kind unchecked, so any int is accepted and the switch in create decides where it
     * lands.
     */
    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is never read. Through this constructor, a kind of 0 or any value the
     * range check rejects selects the BarcodeSdk branch of create.
     */
    public ComponentFactory(int kind, int ignored) {
        // Kinds outside 1..16 fall back to 0.
        this(kind >= 1 && kind <= 16 ? kind : 0);
    }

    @Override
    public Object create(ComponentContainer container) {
        // Negative kinds and kinds of 10 or more all reach the default branch. It resolves the
        // BarcodeTaskFactory, ExecutorSelector and MlKitContext from the container.
        switch (this.kind) {
            // Kind 0 has its own branch even though the class comment groups it with the default;
            // it still asks the container for MlKitContext before returning a new BarcodeSdk.
            case 0:
                Object sdkInstance = BarcodeSdk.INSTANCE;
                MlKitContext mlKitContext = container.get(MlKitContext.class);
                return new BarcodeSdk();
            case 1:
                return new MlKitThreadPool();
            case 2:
                // Collects every RemoteModelManagerRegistration in the container as a set, which
                // may be empty; kind 7 is the branch that builds one such registration, for
                // CustomRemoteModel.
                Set registrations = container.setOf(Qualified.unqualified(RemoteModelManagerRegistration.class));
                return new RemoteModelManager(registrations);
            case 3:
                // The selector gets a Provider handle from the container, not an instance from
                // container.get, so the thread pool is not resolved here.
                Provider threadPool = container.getProvider(MlKitThreadPool.class);
                return new ExecutorSelector(threadPool);
            case 4:
                return Cleaner.create();
            case 5:
                // Depends on the Cleaner that kind 4 creates being available from the container.
                Cleaner cleaner = container.get(Cleaner.class);
                return new CloseGuard.Factory(cleaner);
            case 6:
                MlKitContext modelContext = container.get(MlKitContext.class);
                return new zzg(modelContext);
            case 7:
                // Like kind 3, this passes a Provider rather than an instance, so the zzg built by
                // kind 6 is not resolved here.
                Provider modelManager = container.getProvider(zzg.class);
                return new RemoteModelManagerRegistration(CustomRemoteModel.class, modelManager);
            case 8:
                Object defaultHolder = SharedPrefManager.COMPONENT;
                Context context = container.get(Context.class);
                return new SharedPrefManager(context);
            case 9:
                MlKitContext taskContext = container.get(MlKitContext.class);
                return new BarcodeTaskFactory(taskContext);
            default:
                // Needs the BarcodeTaskFactory from kind 9 and the ExecutorSelector from kind 3,
                // so those components must be resolvable from the container first.
                BarcodeTaskFactory taskFactory = container.get(BarcodeTaskFactory.class);
                ExecutorSelector executorSelector = container.get(ExecutorSelector.class);
                MlKitContext scannerContext = container.get(MlKitContext.class);
                return new BarcodeScannerFactory(taskFactory, executorSelector, scannerContext);
        }
    }

    /**
     * For kind 12 this returns ConscryptPlatform.isSupported. For every other kind it is true only on a VM
     * that reports "Dalvik" and runs API level 29 or newer.
     */
    public boolean isSupported() {
        switch (this.kind) {
            case 12:
                return ConscryptPlatform.Companion.isSupported();
            default:
                Platform.Companion platform = Platform.Companion;
                return Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29;
        }
    }

    /**
     * Reads the negotiated cipher suite, protocol and both certificate chains from session. It
     * rejects sessions where TLS settled on nothing: a null value throws IllegalStateException,
     * while the null cipher suites and the protocol NONE throw IOException.
     */
    public static Handshake get(SSLSession session) throws IOException {
        List emptyList = CollectionsKt.emptyList();
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null".toString());
        }
        if (Intrinsics.areEqual(cipherSuite, "TLS_NULL_WITH_NULL_NULL") || Intrinsics.areEqual(cipherSuite, "SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        // The name is mapped to a CipherSuite only after the two null-suite names have been
        // rejected.
        CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null".toString());
        }
        if (Intrinsics.areEqual("NONE", protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsVersion tlsVersion = TlsVersion.Companion.forJavaName(protocol);
        List peerCertificateList;
        try {
            // An unverified peer throws SSLPeerUnverifiedException here; that case and a null
            // array both give an empty peer list instead of failing.
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                // Arrays.copyOf makes a fresh array before wrapping, so later changes to the
                // session's array do not reach the list.
                peerCertificateList = _UtilJvmKt.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
            } else {
                peerCertificateList = emptyList;
            }
        } catch (SSLPeerUnverifiedException ignored) {
            peerCertificateList = emptyList;
        }
        Certificate[] localCertificates = session.getLocalCertificates();
        List localCertificateList = localCertificates != null
                ? _UtilJvmKt.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList;
        // The local list goes to Handshake directly, while the peer list is passed wrapped in a
        // CapturedValueLambda with tag 14.
        return new Handshake(tlsVersion, suite, localCertificateList, new CapturedValueLambda(14, peerCertificateList));
    }

    public static CacheControl parse(Headers headers) {
        int size = headers.size();
        int useHeaderValue = 1;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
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
            if (!StringsKt.equals(name, "Cache-Control", true)) {
                if (!StringsKt.equals(name, "Pragma", true)) {
                    continue;
                }
                useHeaderValue = 0;
            } else if (headerValue == null) {
                headerValue = value;
            } else {
                // More than one Cache-Control header: the raw value can't be reused.
                useHeaderValue = 0;
            }
            // Walks value token by token. For "max-age=60, private", the directive stops at '='
            // (index 7) and the parameter scan stops at ',' (index 10), giving "60". The next pass
            // starts on that ',' and yields an empty directive that matches nothing. The last pass
            // reads " private" to the end and trims it to "private".
            int pos = 0;
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    // A directive ends at '=', ',' or ';', or at the end of the value.
                    if (StringsKt.contains("=,;", value.charAt(tokenEnd), false)) {
                        break;
                    }
                    tokenEnd++;
                }
                String directive = StringsKt.trim(value.substring(pos, tokenEnd)).toString();
                String parameter;
                // Without '=', the directive has no parameter and pos skips the separator. With
                // '=', the parameter starts after any leading spaces and tabs.
                if (tokenEnd == value.length() || value.charAt(tokenEnd) == ',' || value.charAt(tokenEnd) == ';') {
                    pos = tokenEnd + 1;
                    parameter = null;
                } else {
                    int paramStart = tokenEnd + 1;
                    byte[] emptyBytes = _UtilCommonKt.EMPTY_BYTE_ARRAY;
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
                    // max-age="60" gives "60", and pos resumes after the closing quote; an
                    // unclosed quote runs to the end of the value.
                    if (paramStart < value.length() && value.charAt(paramStart) == '\"') {
                        int quotedStart = paramStart + 1;
                        int closeQuote = StringsKt.indexOf(value, '\"', quotedStart, false);
                        if (closeQuote == -1) {
                            closeQuote = value.length();
                        }
                        parameter = value.substring(quotedStart, closeQuote);
                        pos = closeQuote + 1;
                    } else {
                        // An unquoted parameter runs up to the next ',' or ';', which pos is left
                        // on, and is then trimmed.
                        int length3 = value.length();
                        pos = paramStart;
                        while (true) {
                            if (pos >= length3) {
                                pos = value.length();
                                break;
                            }
                            if (StringsKt.contains(",;", value.charAt(pos), false)) {
                                break;
                            } else {
                                pos++;
                            }
                        }
                        parameter = StringsKt.trim(value.substring(paramStart, pos)).toString();
                    }
                }
                // Directive names match without regard to case; unknown ones, including the empty
                // directive between two separators, are ignored.
                if (StringsKt.equals("no-cache", directive, true)) {
                    noCache = true;
                } else if (StringsKt.equals("no-store", directive, true)) {
                    noStore = true;
                } else if (StringsKt.equals("max-age", directive, true)) {
                    // The second argument of toNonNegativeInt is the fallback when the parameter
                    // is missing or not a number, so max-age with no value stays -1.
                    maxAgeSeconds = _UtilCommonKt.toNonNegativeInt(parameter, -1);
                } else if (StringsKt.equals("s-maxage", directive, true)) {
                    sMaxAgeSeconds = _UtilCommonKt.toNonNegativeInt(parameter, -1);
                } else if (StringsKt.equals("private", directive, true)) {
                    isPrivate = true;
                } else if (StringsKt.equals("public", directive, true)) {
                    isPublic = true;
                } else if (StringsKt.equals("must-revalidate", directive, true)) {
                    mustRevalidate = true;
                } else if (StringsKt.equals("max-stale", directive, true)) {
                    // Unlike the other numeric directives, max-stale without a usable number
                    // becomes Integer.MAX_VALUE rather than -1.
                    maxStaleSeconds = _UtilCommonKt.toNonNegativeInt(parameter, Integer.MAX_VALUE);
                } else if (StringsKt.equals("min-fresh", directive, true)) {
                    minFreshSeconds = _UtilCommonKt.toNonNegativeInt(parameter, -1);
                } else if (StringsKt.equals("only-if-cached", directive, true)) {
                    onlyIfCached = true;
                } else if (StringsKt.equals("no-transform", directive, true)) {
                    noTransform = true;
                } else if (StringsKt.equals("immutable", directive, true)) {
                    immutable = true;
                }
            }
        }
        if (useHeaderValue == 0) {
            headerValue = null;
        }
        // Arguments follow the CacheControl constructor's order; headerValue is the single
        // Cache-Control text, or null.
        return new CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue);
    }
}
