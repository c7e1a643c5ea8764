/*
 * Runs one of many unrelated deferred actions against two untyped objects captured at
 * construction, with the action chosen by an integer kind. run() switches on taskKind, casts
 * payload and target to the types its branch expects, performs one step and returns. Kinds 0 to 16
 * each have their own branch, and any other value, including negatives, falls to the default,
 * which installs a bound service on a client. Most branches read or change only the two captured
 * objects and static singletons such as j4.q_2.A and k4.r_2.d.
 */
package app.tasks;

import a5.f0_2;
import a5.g0_2;
import a5.x_2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import b5.g;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.b80;
import com.google.android.gms.internal.ads.d40;
import com.google.android.gms.internal.ads.d81;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.h00;
import com.google.android.gms.internal.ads.kj0;
import com.google.android.gms.internal.ads.l00;
import com.google.android.gms.internal.ads.lf1;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.pi;
import com.google.android.gms.internal.ads.qp0;
import com.google.android.gms.internal.ads.t62;
import com.google.android.gms.internal.ads.tp0;
import com.google.android.gms.internal.ads.u82;
import com.google.android.gms.internal.ads.uz;
import com.google.android.gms.internal.ads.vi;
import com.google.android.gms.internal.ads.vj0;
import com.google.android.gms.internal.ads.wd;
import com.google.android.gms.internal.ads.x00;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.internal.ads.xz;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.ads.zzcdk;
import com.google.android.gms.internal.ads.zzceo;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlo;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

import app.tasks2.d0_2;
import app.tasks2.i2_2;
import app.tasks2.j2_2;
import app.tasks2.r3_2;

import l4.b1_2;
import l4.s_2;

import n5.f1_2;

import org.json.JSONException;
import org.json.JSONObject;

import q5.a5_2;
import q5.b5_2;
import q5.c2_2;
import q5.j4_2;
import q5.l3_2;
import q5.m2_2;
import q5.p4_2;
import q5.s3_2;
import q5.z5_2;

/**
 * Instances carry no behaviour of their own beyond run(), so the meaning of payload and target is
 * fixed entirely by taskKind, and a caller must pass objects of the types the matching branch
 * casts to, or run() throws ClassCastException.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run(): 0 to 16 have dedicated cases and every other value
     * reaches the default case.
     */
    public final int taskKind;
    /**
     * Cast inside run() to a type that depends on taskKind, for example d_2 for kind 0 or a Bundle
     * for kind 14.
     */
    public final Object payload;
    /**
     * Also cast per kind; in the default case it is the monitor run() synchronizes on, so it must
     * not be null there.
     */
    public final Object target;

    /**
     * The two constructors differ only in argument order, (payload, kind, target) here and
     * (target, payload, kind) below, and both fill all three final fields identically.
     */
    public DispatchTask(Object p, int k, Object t) {
        this.taskKind = k;
        this.payload = p;
        this.target = t;
    }

    /**
     * Overload resolution picks this one when the int comes last, so a call site's argument order
     * decides which object becomes the target.
     */
    public DispatchTask(Object t, Object p, int k) {
        this.taskKind = k;
        this.target = t;
        this.payload = p;
    }

    @Override
    public final void run() {
        int k = this.taskKind;
        // Stays null unless the tracker in case 3 holds an application, which then enables the
        // view-tag check.
        Application application = null;
        com.google.android.gms.common.internal.b_2 connectionAccount = null;
        // Reused as scratch by cases 1, 3, 9 and 11, each of which assigns it before reading it.
        boolean flag = false;
        switch (k) {
            case 0:
                d_2 loader = (d_2) this.payload;
                i2_2 adRequest = (i2_2) this.target;

                // Both the conversion and the R2 call sit in the try, so a RemoteException from R2
                // ends the task after passing the exception to xz.e.
                try {
                    d0_2 manager = loader.c;
                    r3_2 converter = loader.a;
                    Context context = loader.b;
                    // getClass() throws NullPointerException on a null reference, so this fails
                    // fast if loader.a is null, even though r3_2.a is then called statically.
                    converter.getClass();
                    manager.R2(r3_2.a(context, adRequest));
                    return;
                } catch (RemoteException e) {
                    xz.e(e, "Failed to load ad.");
                    return;
                }
            case 1:
                g0_2 coordinator = (g0_2) this.target;
                zak signInResponse = (zak) this.payload;

                r5.b_2 clientBuilder = g0_2.h;
                ConnectionResult connectionResult = signInResponse.b;
                // Only a status field b equal to 0 continues to the account checks; any other
                // value is handed unchanged to the callbacks' b method.
                flag = connectionResult.b == 0;

                if (flag) {
                    zav accountResponse = signInResponse.c;
                    g.h(accountResponse);
                    ConnectionResult accountResult = accountResponse.c;
                    // A second, separate status on the account response; the log text below treats
                    // a nonzero value here as the account failing after the sign-in itself got
                    // through.
                    flag = accountResult.b == 0;

                    if (flag) {
                        f0_2 callbacks = coordinator.g;
                        IBinder accountBinder = accountResponse.b;
                        // A null binder leaves connectionAccount null, which sends control to the
                        // null-response branch below.
                        if (accountBinder != null) {
                            int stubCode = com.google.android.gms.common.internal.b_2.a_2.a;
                            // A local interface of the accessor type is used directly; otherwise
                            // the raw binder is wrapped in c_2.
                            IInterface iInterface = accountBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            connectionAccount = iInterface instanceof com.google.android.gms.common.internal.b_2
                                    ? (com.google.android.gms.common.internal.b_2) iInterface
                                    : new com.google.android.gms.common.internal.c_2(accountBinder);
                        }
                        x_2 connection = (x_2) callbacks;
                        connection.getClass();
                        Set<Scope> scopes;
                        // Both the accessor and the coordinator's scopes must be present; the
                        // assignment inside the condition only runs when the accessor is non-null.
                        if (connectionAccount != null && (scopes = coordinator.d) != null) {
                            connection.c = connectionAccount;
                            connection.d = scopes;
                            // The account and scopes are stored either way, but are forwarded to
                            // connection.a.b only when connection.e is already set.
                            if (connection.e) {
                                connection.a.b(connectionAccount, scopes);
                            }
                        } else {
                            // Both missing-account cases report a new ConnectionResult built with
                            // code 4 instead of the original result.
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connection.b(new ConnectionResult(4));
                        }
                    } else {
                        String message = "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(accountResult));

                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", message, exception);
                        ((x_2) coordinator.g).b(accountResult);
                    }
                } else {
                    ((x_2) coordinator.g).b(connectionResult);
                }
                // Reached by every path through case 1, so coordinator.f.f() runs after success
                // and after either failure.
                coordinator.f.f();
                return;
            case 2:
                com.google.android.gms.internal.ads.q_2 playerEvents = (com.google.android.gms.internal.ads.q_2) this.payload;
                playerEvents.getClass();
                int sdkInt = lf1.a;
                u82 analyticsCollector = ((t62) playerEvents.b).a.p;
                // Passes the collector's own I() value, the constant 1019 and a fresh aj(1) to E,
                // with no argument taken from playerEvents beyond the collector it leads to.
                analyticsCollector.E(analyticsCollector.I(), 1019, new aj(1));
                return;
            case 3:
                ee fetchTask = (ee) this.target;
                View view = (View) this.payload;
                fetchTask.getClass();
                try {
                    // The snapshot is built from eight of the task's fields before any check, so
                    // it exists even when the tag check below returns early.
                    wd content = new wd(fetchTask.f, fetchTask.g, fetchTask.h, fetchTask.i, fetchTask.j, fetchTask.k, fetchTask.l, fetchTask.o);
                    // The application is read under the tracker's lock field a, because the
                    // tracker reference b can be replaced by other threads.
                    ae activityTracker = j4.q_2.A.f;
                    synchronized (activityTracker.a) {
                        yd tracker = activityTracker.b;
                        if (tracker != null) {
                            application = tracker.b;
                        }
                    }
                    // A view already tagged with this task's marker is skipped.
                    if (application != null && !TextUtils.isEmpty(fetchTask.m)) {
                        Resources resources = application.getResources();
                        pi tagIdFlag = vi.P;
                        // The tag id is looked up by name through the flag value vi.P, so
                        // getIdentifier returns 0 when no id of that name exists in the app's
                        // package.
                        String tagIdName = (String) k4.r_2.d.c.a(tagIdFlag);
                        String packageName = application.getPackageName();
                        String tag = (String) view.getTag(resources.getIdentifier(tagIdName, "id", packageName));
                        if (tag != null && tag.equals(fetchTask.m)) {
                            return;
                        }
                    }
                    // The fetch fills content, and content.b() is called afterwards, before the
                    // result fields are inspected.
                    de fetchResult = fetchTask.a(view, content);
                    content.b();
                    // With both a and b equal to 0 nothing is queued; otherwise a nonzero b always
                    // queues.
                    if (fetchResult.a != 0 || fetchResult.b != 0) {
                        // When only a is nonzero, the content is queued only if content.k is
                        // nonzero and the queue does not already hold it. Example: a=1, b=0, k=3
                        // and not yet queued gives a call to d.a; a=0, b=2 queues without these
                        // checks.
                        if (fetchResult.b == 0) {
                            if (content.k == 0) {
                                return;
                            }
                            xd contentQueue = fetchTask.d;
                            synchronized (contentQueue.a) {
                                // The membership test runs under the queue's lock a, but the lock
                                // is released before d.a adds the content, so the check and the
                                // add are not one atomic step.
                                flag = contentQueue.c.contains(content);
                            }
                            if (flag) {
                                return;
                            }
                        }
                        fetchTask.d.a(content);
                        return;
                    }
                } catch (Exception e2) {
                    // Any exception, from the fetch or the tag lookup, is passed both to xz.e and
                    // to j4.q_2.A.g.f with the label "ContentFetchTask.fetchContent"; nothing is
                    // rethrown.
                    xz.e(e2, "Exception in fetchContentOnUIThread");
                    j4.q_2.A.g.f(e2, "ContentFetchTask.fetchContent");
                    return;
                }
                return;
            case 4:
                eq urlLoader = (eq) this.payload;
                // The target must be a String, which is loaded as a URL on urlLoader.a.a.
                urlLoader.a.a.loadUrl((String) this.target);
                return;
            case 5:
                zzceo player = (zzceo) this.payload;
                String extra = (String) this.target;
                x00 playerListener = player.f;
                // With no listener set the error string is dropped; otherwise it goes out with the
                // fixed keys "what" and "extra".
                if (playerListener != null) {
                    ((zzcdk) playerListener).c("error", "what", "ExoPlayerAdapter error", "extra", extra);
                    return;
                }
                return;
            case 6:
                ((d40) this.payload).a((String) this.target);
                return;
            case 7:
                // Does not run the target itself; it wraps the payload and the target Runnable in
                // a j2_2 with kind 5 and hands that to h00.e.execute.
                h00.e.execute(new j2_2((x60) this.payload, 5, (Runnable) this.target));
                return;
            case 8:
                b80 reporter = (b80) this.payload;
                Throwable error = (Throwable) this.target;
                Context appContext = reporter.a;
                // Replaces reporter.h with a new dv.a(context) on every run before reporting, so
                // an earlier h is not reused.
                reporter.h = dv.a(appContext);
                reporter.h.b(error, "AttributionReporting");
                return;
            case 9:
                vj0 viewBinder = (vj0) this.payload;
                ViewGroup container = (ViewGroup) this.target;
                kj0 nativeAd = viewBinder.d;
                View adView;
                // Only the read of o is done under the native ad's lock; the later f() calls are
                // made outside it.
                synchronized (nativeAd) {
                    adView = nativeAd.o;
                }
                // Without an ad view nothing is logged, whatever the container.
                if (adView != null) {
                    // flag records whether a container was supplied and is passed through to every
                    // m call.
                    if (container != null) {
                        flag = true;
                    }
                    int templateId = nativeAd.f();
                    d81 adConfig = viewBinder.b;
                    b1_2 impressionLogger = viewBinder.a;
                    // Kinds 1 and 2 log their own number as a string, kind 6 logs "2" and then
                    // "1", and any other value logs nothing. Example: f() returning 6 gives two m
                    // calls with the same adConfig.f and flag.
                    if (templateId == 2 || nativeAd.f() == 1) {
                        impressionLogger.m(adConfig.f, String.valueOf(nativeAd.f()), flag);
                        return;
                    } else if (nativeAd.f() == 6) {
                        impressionLogger.m(adConfig.f, "2", flag);
                        impressionLogger.m(adConfig.f, "1", flag);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                String cld = j4.q_2.A.g.b().Y().e;
                // An empty or null value completes the target through c with a fresh Exception;
                // otherwise b receives the string.
                if (TextUtils.isEmpty(cld)) {
                    ((l00) this.target).c(new Exception());
                    return;
                } else {
                    ((l00) this.target).b(cld);
                    return;
                }
            case 11:
                tp0 inspector = (tp0) this.payload;
                String redirectUrl = (String) this.target;
                qp0 inspectorData = inspector.c;
                JSONObject inspectorInfo;
                // The whole JSON object is built while holding the inspector data's lock, so its
                // fields are read as one consistent set.
                synchronized (inspectorData) {
                    inspectorInfo = new JSONObject();
                    try {
                        inspectorInfo.put("platform", "ANDROID");
                        // The "sdkVersion" key is left out entirely when h is empty.
                        if (!TextUtils.isEmpty(inspectorData.h)) {
                            inspectorInfo.put("sdkVersion", "afma-sdk-a-v" + inspectorData.h);
                        }
                        inspectorInfo.put("internalSdkVersion", inspectorData.g);
                        inspectorInfo.put("osVersion", Build.VERSION.RELEASE);
                        inspectorInfo.put("adapters", inspectorData.d.a());
                        li pluginFlag = vi.p8;
                        k4.r_2 flags = k4.r_2.d;
                        if (((Boolean) flags.c.a(pluginFlag)).booleanValue()) {
                            String plugin = j4.q_2.A.g.g;
                            if (!TextUtils.isEmpty(plugin)) {
                                inspectorInfo.put("plugin", plugin);
                            }
                        }
                        // n is compared in seconds against the current time. Example: n=1000 and a
                        // clock of 1,001,500 ms gives 1001 s, so 1000 < 1001 and l is reset to
                        // "{}" before being written.
                        if (inspectorData.n < System.currentTimeMillis() / 1000) {
                            inspectorData.l = "{}";
                        }
                        inspectorInfo.put("networkExtras", inspectorData.l);
                        inspectorInfo.put("adSlots", inspectorData.g());
                        inspectorInfo.put("appInfo", inspectorData.e.a());
                        String cldJson = j4.q_2.A.g.b().Y().e;
                        // A non-empty cld string is parsed as JSON, so malformed text throws
                        // JSONException into the catch below.
                        if (!TextUtils.isEmpty(cldJson)) {
                            inspectorInfo.put("cld", new JSONObject(cldJson));
                        }
                        li serverDataFlag = vi.f8;
                        JSONObject serverData;
                        // Needs both the vi.f8 flag and non-null server data; the data is also
                        // passed to xz.b before being added.
                        if (((Boolean) flags.c.a(serverDataFlag)).booleanValue() && (serverData = inspectorData.m) != null) {
                            xz.b("Server data: " + serverData.toString());
                            inspectorInfo.put("serverData", inspectorData.m);
                        }
                        li openActionFlag = vi.e8;
                        if (((Boolean) flags.c.a(openActionFlag)).booleanValue()) {
                            inspectorInfo.put("openAction", inspectorData.s);
                            inspectorInfo.put("gesture", inspectorData.o);
                        }
                        // The test-device state is read under its own lock a, nested inside the
                        // inspector data's lock.
                        s_2 testDeviceState = j4.q_2.A.m;
                        synchronized (testDeviceState.a) {
                            flag = testDeviceState.e;
                        }
                        inspectorInfo.put("isGamRegisteredTestDevice", flag);
                        uz environment = k4.p_2.f.a;
                        inspectorInfo.put("isSimulator", uz.i());
                    } catch (JSONException e3) {
                        // A JSON failure stops adding keys, but the partly filled object is still
                        // sent below.
                        j4.q_2.A.g.e(e3, "Inspector.toJson");
                        xz.h(e3, "Ad inspector encountered an error");
                    }
                }
                // The redirect URL is added outside the lock, and a JSONException from it is
                // ignored.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    try {
                        inspectorInfo.put("redirectUrl", redirectUrl);
                    } catch (JSONException unused) {
                    }
                }
                // The JSON is passed as a string to inspector.d.a under the name
                // "window.inspectorInfo".
                inspector.d.a("window.inspectorInfo", inspectorInfo.toString());
                return;
            case 12:
                u5.b_2 callback = (u5.b_2) this.payload;
                ((f1_2) this.target).j();
                callback.getClass();
                return;
            case 13:
                s3_2 serviceTask = (s3_2) this.target;
                // c() is called on serviceTask.a before o receives the payload, and both calls go
                // to the same object.
                serviceTask.a.c();
                serviceTask.a.o((zzq) this.payload);
                return;
            case 14:
                j4_2 component = (j4_2) this.target;
                Bundle bundle = (Bundle) this.payload;
                component.h();
                component.i();
                // Bundle, name, origin and value all pass through g.h or g.e before any
                // measurement state is touched.
                g.h(bundle);
                String propertyName = bundle.getString("name");
                String origin = bundle.getString("origin");
                g.e(propertyName);
                g.e(origin);
                g.h(bundle.get("value"));
                l3_2 measurement = (l3_2) component.a_5;
                // When e() returns false, the message is written through measurement.i.n and no
                // property is built.
                if (!measurement.e()) {
                    m2_2 disabledLog = measurement.i;
                    l3_2.k(disabledLog);
                    disabledLog.n.a("Conditional property not set since app measurement is disabled");
                    return;
                }
                // The value is read from the bundle a second time here and stored with the
                // triggered timestamp.
                zzlo property = new zzlo(bundle.getLong("triggered_timestamp"), bundle.get("value"), propertyName, origin);
                zzaw triggeredEvent;
                zzaw timedOutEvent;
                zzaw expiredEvent;
                // Three events are built through o0 from the same app id and origin, each from its
                // own name and params keys.
                try {
                    z5_2 utils = measurement.l;
                    l3_2.i(utils);
                    triggeredEvent = utils.o0(bundle.getString("app_id"), bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0, true);
                    z5_2 utils2 = measurement.l;
                    l3_2.i(utils2);
                    timedOutEvent = utils2.o0(bundle.getString("app_id"), bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0, true);
                    z5_2 utils3 = measurement.l;
                    l3_2.i(utils3);
                    expiredEvent = utils3.o0(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0, true);
                } catch (IllegalArgumentException unused2) {
                    // An IllegalArgumentException from any of the three o0 calls drops the whole
                    // property silently, so none is passed to m.
                    return;
                }
                // The boolean argument is always false here, and the three events fill their fixed
                // slots in the zzac.
                zzac conditionalProperty = new zzac(bundle.getString("app_id"), origin, property, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                measurement.t().m(conditionalProperty);
                return;
            case 15:
                b5_2 screenClient = (b5_2) this.target;
                c2_2 screenService = screenClient.d;
                // With no service set, the failure is logged through i.f and s() is not called.
                if (screenService == null) {
                    l3_2 screenHost = (l3_2) screenClient.a_5;
                    l3_2.k(screenHost.i);
                    screenHost.i.f.a("Failed to send current screen to service");
                    return;
                }
                try {
                    p4_2 screen = (p4_2) this.payload;
                    // A null screen still sends the package name, with nulls and 0 in the other
                    // slots.
                    if (screen == null) {
                        screenService.G0(null, null, ((l3_2) screenClient.a_5).a_5.getPackageName(), 0);
                    } else {
                        screenService.G0(screen.a, screen.b, ((l3_2) screenClient.a_5).a_5.getPackageName(), screen.c);
                    }
                    ((b5_2) this.target).s();
                    return;
                } catch (RemoteException e4) {
                    // s() is skipped when G0 throws, because it follows the call inside the try.
                    l3_2 screenErrorHost = (l3_2) screenClient.a_5;
                    l3_2.k(screenErrorHost.i);
                    screenErrorHost.i.f.b(e4, "Failed to send current screen to the service");
                    return;
                }
            case 16:
                b5_2 consentClient = (b5_2) this.target;
                c2_2 consentService = consentClient.d;
                // Mirrors case 15: without a service only a log line is written.
                if (consentService == null) {
                    l3_2 consentHost = (l3_2) consentClient.a_5;
                    l3_2.k(consentHost.i);
                    consentHost.i.f.a("Failed to send consent settings to service");
                    return;
                }
                try {
                    // g.h is applied to the payload before t4, then s() follows only when t4 does
                    // not throw.
                    g.h((zzq) this.payload);
                    consentService.t4((zzq) this.payload);
                    ((b5_2) this.target).s();
                    return;
                } catch (RemoteException e5) {
                    l3_2 consentErrorHost = (l3_2) consentClient.a_5;
                    l3_2.k(consentErrorHost.i);
                    consentErrorHost.i.f.b(e5, "Failed to send consent settings to the service");
                    return;
                }
            default:
                // Holds the target's monitor for the whole step, so a stays false and the binding
                // is installed without interleaving with other code locked on the same object.
                synchronized (this.target) {
                    a5_2 serviceConnection = (a5_2) this.target;
                    // a is cleared before the check, so it is false on both the bound and the
                    // skipped paths.
                    serviceConnection.a = false;
                    // The service is installed only when n() on the client returns false;
                    // otherwise the payload is ignored.
                    if (!serviceConnection.c.n()) {
                        l3_2 connectedHost = (l3_2) ((a5_2) this.target).c.a_5;
                        l3_2.k(connectedHost.i);
                        connectedHost.i.n.a("Connected to service");
                        b5_2 boundClient = ((a5_2) this.target).c;
                        c2_2 boundService = (c2_2) this.payload;
                        // h() is called before d is assigned, and s() then r() run only after the
                        // new service is stored.
                        boundClient.h();
                        g.h(boundService);
                        boundClient.d = boundService;
                        boundClient.s();
                        boundClient.r();
                    }
                }
                return;
        }
    }
}
