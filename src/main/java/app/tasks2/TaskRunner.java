/*
 * Runs one of nineteen small jobs chosen by the integer type code, where each job casts target and
 * payload to the classes that case expects and then works on them. run() switches on type and
 * handles every case inline except case 10, which goes to reportAppStatus. The jobs include adding
 * a view to a container, loading a remote logger through a binder, writing a length-prefixed byte
 * array, setting up mediation adapters, placing an ad choices view and media content, starting
 * per-network setup from a settings JSON, and completing a task continuation. If the objects
 * passed in do not match the casts for the chosen type, run() throws ClassCastException.
 */
package app.tasks2;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.tasks.DispatchTask;

import com.google.android.gms.ads.formats.zza;
import com.google.android.gms.internal.ads.ap0;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.bp0;
import com.google.android.gms.internal.ads.cb1;
import com.google.android.gms.internal.ads.db1;
import com.google.android.gms.internal.ads.dv0;
import com.google.android.gms.internal.ads.e62;
import com.google.android.gms.internal.ads.e81;
import com.google.android.gms.internal.ads.eo0;
import com.google.android.gms.internal.ads.fw0;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.ads.gm0;
import com.google.android.gms.internal.ads.h00;
import com.google.android.gms.internal.ads.hk0;
import com.google.android.gms.internal.ads.hm1;
import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.ij0;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.jd;
import com.google.android.gms.internal.ads.jm1;
import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.ads.kj0;
import com.google.android.gms.internal.ads.l00;
import com.google.android.gms.internal.ads.l30;
import com.google.android.gms.internal.ads.l81;
import com.google.android.gms.internal.ads.la0;
import com.google.android.gms.internal.ads.ld;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.m51;
import com.google.android.gms.internal.ads.m81;
import com.google.android.gms.internal.ads.nj0;
import com.google.android.gms.internal.ads.nm1;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.r91;
import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.ads.uj0;
import com.google.android.gms.internal.ads.v91;
import com.google.android.gms.internal.ads.vi;
import com.google.android.gms.internal.ads.vj0;
import com.google.android.gms.internal.ads.vj1;
import com.google.android.gms.internal.ads.wi1;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.x72;
import com.google.android.gms.internal.ads.xa1;
import com.google.android.gms.internal.ads.xf;
import com.google.android.gms.internal.ads.xo0;
import com.google.android.gms.internal.ads.xz;
import com.google.android.gms.internal.ads.yo0;
import com.google.android.gms.internal.ads.yy1;
import com.google.android.gms.internal.ads.yz;
import com.google.android.gms.internal.ads.za1;
import com.google.android.gms.internal.ads.zl1;
import com.google.android.gms.internal.ads.zo0;
import com.google.android.gms.internal.ads.zz;
import com.google.android.gms.internal.ads.zzbfs;
import com.google.android.gms.internal.ads.zzbfw;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbsd;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlo;
import com.google.android.gms.measurement.internal.zzq;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks2.l2_2;
import app.tasks2.r_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q5.a5_2;
import q5.b5_2;
import q5.j4_2;
import q5.t5_2;
import q5.z5_2;

/**
 * The fields are final, so an instance always runs the same job on the same objects, and running
 * it twice repeats the job.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 18 have their own cases, and any other value takes
     * the default branch.
     */
    public final int type;
    /**
     * Usually the object that receives the work, such as a monitor, renderer or stream. Each case
     * decides the real class by casting.
     */
    public final Object target;
    /**
     * The argument for the job, such as a byte array, a view wrapper or a JSON string. Case 12
     * calls a method on it directly, so a null payload there throws NullPointerException.
     */
    public final Object payload;

    /**
     * Takes target before payload. The other constructor sets the same three fields, so callers
     * can pick either argument order.
     */
    public TaskRunner(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The same as the first constructor, but payload comes first. Both constructors leave
     * identical instances for the same values.
     */
    public TaskRunner(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /** Starts the periodic monitor once, then queues an entry built from the status in the payload. */
    private final void reportAppStatus()
    {
        xa1 monitor = (xa1)this.target;
        ta1 status = (ta1)payload;
        // getClass() is called only to fail early with NullPointerException when target is null.
        // The same idiom appears in several cases of run().
        monitor.getClass();
        // The lock on xa1.k together with the flag h lets the monitor be scheduled at most once,
        // even when several runners execute at the same time. Because h is set before xa1.a() is
        // checked, a first run where a() is false also skips scheduling on later runs.
        synchronized(xa1.k)
        {
            if (!monitor.h)
            {
                monitor.h = true;
                if (xa1.a()) {
                    try {
                        l4.k1_2 utilities = j4.q_2.A.c;
                        monitor.d = l4.k1_2.C(monitor.a);
                    } catch (RemoteException e) {
                        j4.q_2 services = j4.q_2.A;
                        services.g.f(e, "CuiMonitor.gettingAppIdFromManifest");
                    }
                    Context context = monitor.a;
                    monitor.e = y4.d_2.a(context);
                    r_2 flags = r_2.d;
                    // The flag value is treated as milliseconds and used both as the first delay
                    // and as the period. For example, 60000 means the first run comes after 60 s
                    // and later runs follow every 60 s.
                    int intervalMs = (Integer) flags.c.a(vi.G7);
                    boolean z = ((Boolean)flags.c.a(vi.Z9));
                    // With fixed delay, each gap is counted from the end of the previous run. With
                    // fixed rate, start times are kept one period apart whatever each run takes,
                    // which is standard ScheduledThreadPoolExecutor behaviour.
                    if (z) {
                        ScheduledThreadPoolExecutor scheduledExecutor =
                            h00.d;
                        long orderedStartTime = intervalMs;
                        scheduledExecutor.scheduleWithFixedDelay(monitor, orderedStartTime, orderedStartTime, TimeUnit.MILLISECONDS);
                    } else {
                        ScheduledThreadPoolExecutor scheduledExecutor2 =
                            h00.d;
                        long orderedStartTime2 = intervalMs;
                        scheduledExecutor2.scheduleAtFixedRate(monitor, orderedStartTime2, orderedStartTime2, TimeUnit.MILLISECONDS);
                    }
                }
            }
        }
        // An entry is queued whenever xa1.a() holds and a status was given, whether or not this
        // call did the scheduling. A null payload only starts the monitor.
        if (xa1.a() && status != null)
        {
            // Queueing uses a different lock, xa1.j, so adding entries does not wait on the
            // one-time start block.
            synchronized(xa1.j)
            {
                r_2 flags = r_2.d;
                // Sets a limit. When the count from x() on the message held in monitor.c is
                // already at or above flag H7, the status is dropped without notice. For example,
                // a limit of 100 with 100 entries already queued adds nothing.
                if (((db1)monitor.c.b).x()< ((Integer)flags.c.a(vi.H7)).intValue())
                {
                    yy1 entryBuilder = za1.x();

                    int l = status.l;
                    // Every field write on entryBuilder comes right after a call to h(). Any new
                    // field should follow the same pattern.
                    entryBuilder.h();
                    za1.R((za1)entryBuilder.b, l);

                    boolean statusFlag = status.b;
                    entryBuilder.h();
                    za1.B((za1)entryBuilder.b, statusFlag);

                    long statusTime = status.a;
                    entryBuilder.h();
                    za1.C((za1)entryBuilder.b, statusTime);
                    entryBuilder.h();
                    // This setter takes no value from the status. It is called the same way on
                    // every entry.
                    za1.S((za1)entryBuilder.b);
                    String monitorKey= monitor.b.a;
                    entryBuilder.h();
                    za1.E((za1)entryBuilder.b, monitorKey);
                    String appId= monitor.d;
                    entryBuilder.h();
                    za1.F((za1)entryBuilder.b, appId);
                    String release= Build.VERSION.RELEASE;
                    entryBuilder.h();
                    za1.G((za1)entryBuilder.b, release);
                    int sdkInt= Build.VERSION.SDK_INT;
                    entryBuilder.h();
                    za1.H((za1)entryBuilder.b, sdkInt);
                    int n = status.n;
                    entryBuilder.h();
                    za1.T((za1)entryBuilder.b, n);
                    int c = status.c;
                    entryBuilder.h();
                    za1.J((za1)entryBuilder.b, c);
                    long monitorValue= monitor.e;
                    entryBuilder.h();
                    za1.K((za1)entryBuilder.b, monitorValue);
                    int m = status.m;
                    entryBuilder.h();
                    za1.U((za1)entryBuilder.b, m);
                    String d = status.d;
                    entryBuilder.h();
                    za1.L((za1)entryBuilder.b, d);
                    String e = status.e;
                    entryBuilder.h();
                    za1.M((za1)entryBuilder.b, e);
                    String f = status.f;
                    entryBuilder.h();
                    za1.N((za1)entryBuilder.b, f);

                    // The lookup is keyed by status.f. The string field stays empty unless both
                    // the lookup result and its info object exist, and otherwise it holds
                    // info.toString().
                    ln0 adapterStatus= monitor.f.a(status.f);
                    String str="";
                    if (adapterStatus != null) {
                        zzbsd info = adapterStatus.b;
                        if (info != null) {
                            str = info.toString();
                        }
                    }
                    entryBuilder.h();
                    za1.O((za1)entryBuilder.b, str);

                    String g = status.g;
                    entryBuilder.h();
                    za1.P((za1)entryBuilder.b, g);
                    String j = status.j;
                    entryBuilder.h();
                    za1.A((za1)entryBuilder.b, j);
                    String h = status.h;
                    entryBuilder.h();
                    za1.Q((za1)entryBuilder.b, h);
                    String i= status.i;
                    entryBuilder.h();
                    za1.z((za1)entryBuilder.b, i);
                    long k = status.k;
                    entryBuilder.h();
                    za1.D((za1)entryBuilder.b, k);
                    // The collection in monitor.g is attached only while flag L7 is on.
                    if(((Boolean)flags.c.a(vi.L7))){
                       AbstractCollection extras=monitor.g;
                        entryBuilder.h();
                        za1.I((za1)entryBuilder.b, extras);
                    }
                    // The finished entry is built with e(), wrapped in a cb1 message, and appended
                    // to the db1 message inside monitor.c. That message is what the count check
                    // above measures.
                    yy1 entries = monitor.c;
                    yy1 wrapperBuilder= cb1.x();
                    wrapperBuilder.h();
                    cb1.z((cb1)wrapperBuilder.b, (za1)entryBuilder.e());
                    entries.h();
                    db1.B((db1)entries.b, (cb1)wrapperBuilder.e());
                }
            }
        }
    }

    @Override
    public final void run() {
        // Each case ends with break, or return in one spot. Nothing runs after the switch, so
        // either way leaves run().
        switch (this.type) {
            case 0: {
                l2_2 container = (l2_2)this.target;
                h5.a_2 viewWrapper =(h5.a_2)this.payload;
                container.getClass();
                // The wrapped object is unwrapped and cast to View. Android's addView throws
                // IllegalStateException if that view already has a parent.
                View view=(View)h5.b_2.z0(viewWrapper);
                container.l.addView(view);
                break;
            }
            case 1: {
                l4.o_2 helper=(l4.o_2)this.target;
                nm1 executor =(nm1)this.payload;
                helper.getClass();
                j4.q_2 services= j4.q_2.A;
                l4.s_2 manager= services.m;
                Context context = helper.a;
                // If manager.f accepts the context and the two helper values, the follow-up work
                // goes to the given executor. Otherwise manager.b runs at once on the current
                // thread with the same arguments.
                if(manager.f(context, helper.d, helper.e)){
                    executor.execute(new l4.f_2(helper,1));
                }
                else {
                    l4.s_2 manager2=services.m;
                    manager2.b(context,helper.d,helper.e);
                }
                break;
            }
            case 2: {
                r4.c_2 loader = (r4.c_2)this.target;
                gm0[] requests= (gm0[])this.payload;
                loader.getClass();
                // Only the first array element is used. A null first element does nothing, and an
                // empty array throws ArrayIndexOutOfBoundsException.
                gm0 request= requests[0];
                if (request != null) {
                    jm1 future= hm1.P(request);
                    m81 queue= loader.e;
                    synchronized(queue)
                    {
                        // The wrapped future goes to the front of queue.a, under the queue's own
                        // lock, so it sits ahead of entries already there.
                        queue.a.addFirst(future);
                    }
                }
                break;
            }
            case 3: {
                boolean booleanValue = (Boolean) r_2.d.c.a(vi.l4);
                xf clearcutHolder = (xf)this.target;
                Context context2 =(Context)this.payload;
                // While flag l4 is off, nothing is loaded and the holder is left as it was.
                if(booleanValue){
                    try {
                        ld clearcut = null;
                        try {
                            // Any failure while looking up the binder is wrapped in yz, so the
                            // outer catch below treats it like the other loading errors.
                            IBinder binder = zz.a(context2).b("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                            int stubState = kd.a;
                            if (binder != null) {
                                // This is the usual Binder pattern: use the local implementation
                                // when the binder lives in this process, and otherwise wrap the
                                // binder in the jd proxy.
                                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                                if (queryLocalInterface instanceof ld) {
                                    clearcut = (ld)queryLocalInterface;
                                } else {
                                    clearcut = new jd(binder);
                                }
                            }
                        } catch (Exception e) {
                            throw new yz(e);
                        }
                        // When no binder was found, a becomes null and the W1 call below throws
                        // NullPointerException. That is caught, so b keeps its old value.
                        clearcutHolder.a=clearcut;
                        h5.b_2<Context> wrappedContext= new h5.b_2<>(context2);
                        clearcutHolder.a.W1(wrappedContext);
                        // b is set only after W1 returns normally, so a true value means the
                        // remote logger took the context.
                        clearcutHolder.b = true;
                    }catch (yz | RemoteException | NullPointerException e) {
                        xz.b("Cannot dynamite load clearcut");
                    }
                }
                break;
            }
            case 4: {
                OutputStream outputStream =(OutputStream) this.target;
                byte[] bytes = (byte[])this.payload;
                DataOutputStream dataOutputStream = null;
                try {
                    // The length goes first as a 4-byte big-endian int, followed by the raw bytes.
                    // For example, a 3-byte array writes 00 00 00 03 and then its three bytes. A
                    // null array throws NullPointerException, which this catch does not handle,
                    // though finally still runs.
                    dataOutputStream = new DataOutputStream(outputStream);
                    dataOutputStream.writeInt(bytes.length);
                    dataOutputStream.write(bytes);
                } catch (IOException e) {
                    // A write failure is logged and reported under the given label. The case still
                    // ends normally.
                    xz.e((Throwable)e, "Error transporting the ad response");
                    j4.q_2.A.g.f(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // The finally block hands f5.d_2.a the wrapper when it was created, and
                    // otherwise the original stream.
                    if (dataOutputStream == null) {
                        f5.d_2.a(outputStream);
                    } else {
                        f5.d_2.a(dataOutputStream);
                    }
                }
                break;
            }
            case 5: {
                x60 initializer = (x60)this.target;
                Runnable runnable=(Runnable)this.payload;
                initializer.getClass();
                b5.g.d("Adapters must be initialized on the main thread.");
                HashMap adapterStatuses=j4.q_2.A.g.b().Y().c;
                // When the status map is empty, nothing runs at all, including the runnable passed
                // in.
                if(!adapterStatuses.isEmpty()){
                    if(runnable !=null){
                        try {
                            runnable.run();
                        } catch (Throwable e) {
                            xz.h(e, "Could not initialize rewarded ads.");
                            break;
                        }
                    }
                    // Adapter setup happens only while the AtomicReference in initializer.c.a.d
                    // holds a value.
                    boolean hasProvider=((AtomicReference)initializer.c.a.d).get() != null;
                    if (hasProvider) {
                        // Builds a map from each key to the g values of the configs that list it.
                        // For example, two configs that both list key "A" with g values "x" and
                        // "y" give A → [x, y]. A key whose configs have a null g still gets an
                        // empty list. Duplicate g values are kept.
                        HashMap adapterConfigs = new HashMap();
                        for (Object adapterStatus : adapterStatuses.values()) {
                            for (hr config : (List<hr>) ((ir) adapterStatus).a) {
                                String g = config.g;
                                for (String key : (List<String>) config.a) {
                                    if (!adapterConfigs.containsKey(key))
                                        adapterConfigs.put(key, new ArrayList());
                                    if (g != null)
                                        ((List<String>)adapterConfigs.get(key)).add(g);
                                }
                            }
                        }
                        // The same empty JSONObject is used for every lookup, so each adapter is
                        // requested with no parameters.
                        JSONObject emptyParams = new JSONObject();
                        Iterator<Map.Entry> entries = adapterConfigs.entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry entry = entries.next();
                            String str = (String)entry.getKey();
                            try {
                                dv0 adapterWrapper = initializer.d.a(str, emptyParams);
                                // A key is skipped without logging when no wrapper comes back,
                                // when adapter.a() is true, or when l() reports false.
                                if (adapterWrapper == null)
                                    continue;
                                l81 adapter = (l81)adapterWrapper.b;
                                if (adapter.a())
                                    continue;
                                pr mediationAdapter = adapter.a;
                                boolean initialized;
                                // Any Throwable from the mediation adapter is wrapped in e81. The
                                // per-key catch logs it and the loop moves on to the next key, so
                                // one failing adapter does not block the rest.
                                try {
                                    initialized=mediationAdapter.l();
                                } catch (Throwable t) {
                                    throw new e81(t);
                                }
                                if (!initialized)
                                    continue;
                                fw0 callback = (fw0)adapterWrapper.c;
                                List<String> list = (List<String>)entry.getValue();
                                Context context = initializer.a;
                                try {
                                    // The adapter gets the wrapped initializer context, the
                                    // wrapper's callback, and the list of g values collected for
                                    // this key.
                                    mediationAdapter.g4(new h5.b_2<>(context), callback, list);
                                } catch (Throwable t) {
                                    throw new e81(t);
                                }
                                String str2 = "Initialized rewarded video mediation adapter ";
                                String str3 = str;
                                xz.b(str2.concat(str3));
                            } catch (e81 e) {
                                String str4 = "Failed to initialize rewarded video mediation adapter \"";
                                String str5 = str;
                                String str6 = "\"";
                                xz.h((Throwable)e, str4.concat(str5).concat(str6));
                            }
                        }
                    }
                }
                break;
            }
            case 6:
                ((gj0)this.target).o((hk0)this.payload);
                break;
            case 7: {
                vj0 renderer = (vj0)this.target;
                hk0 adView = (hk0)this.payload;
                nj0 config = renderer.c;
                ViewGroup viewGroup = null;
                // A host view group is searched for only when config.e() or config.d() is true.
                // The two ids are tried in order, and the first one that resolves to a ViewGroup
                // is used.
                if (config.e() || config.d()){
                    String[] assetIds = { "1098", "3011" };
                    int count = assetIds.length;
                    for (int index=0; index< count; index++){
                        View view = adView.H4(assetIds[index]);
                        if (view != null && view instanceof ViewGroup) {
                            viewGroup = (ViewGroup)view;
                            break;
                        }
                    }
                }
                // W() must return a view here, because a null result throws NullPointerException
                // before anything is placed.
                Context context1 = adView.W().getContext();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                kj0 assets = renderer.d;
                View currentView;
                synchronized (assets) {
                    currentView = assets.d;
                }
                View adChoicesView;
                // When the assets already hold a view, that view is reused. Its layout is adjusted
                // with the option value e only when there is no host group, because otherwise the
                // host group decides where it goes.
                if (currentView != null) {
                    synchronized (assets) {
                        adChoicesView = assets.d;
                    }
                    zzbfw adOptions = renderer.i;
                    if (adOptions != null && viewGroup == null) {
                        vj0.b(layoutParams, adOptions.e);
                        adChoicesView.setLayoutParams(layoutParams);
                    }
                } else {
                    il icon;
                    synchronized (assets) {
                        icon = assets.c;
                    }
                    // With no stored view and an icon that is not a bl, there is no ad choices
                    // view, and only the media part below runs.
                    if (!(icon instanceof bl)) {
                        adChoicesView = null;
                    } else {
                        il currentIcon;
                        synchronized (assets) {
                            currentIcon = assets.c;
                        }
                        bl adChoicesInfo = (bl)currentIcon;
                        if (viewGroup == null)
                            vj0.b(layoutParams, adChoicesInfo.h);
                        // A new zzbfs view is built from the icon info. Its layout params were
                        // adjusted with h only when there is no host group, and its content
                        // description comes from flag l3.
                        adChoicesView = new zzbfs(context1, adChoicesInfo, layoutParams);
                        adChoicesView.setContentDescription((CharSequence) r_2.d.c.a(vi.l3));
                    }
                }
                if (adChoicesView != null) {
                    // The view is detached from any old parent first, because Android's addView
                    // throws IllegalStateException for a view that still has one.
                    if (adChoicesView.getParent() instanceof ViewGroup)
                        ((ViewGroup)adChoicesView.getParent()).removeView(adChoicesView);
                    // A host group is cleared and given only this view. Without a host group, the
                    // view is wrapped in a full-size zza frame, which is added only when
                    // adView.Y() returns a group.
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        viewGroup.addView(adChoicesView);
                    } else {
                        zza frame = new zza(adView.W().getContext());
                        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        frame.addView(adChoicesView);
                        ViewGroup viewGroup2 = adView.Y();
                        if (viewGroup2 != null)
                            viewGroup2.addView((View)frame);
                    }
                    // adView.u0 is told about the placed view together with the value from e0().
                    adView.u0(adView.e0(), adChoicesView);
                }
                // The media container is the first id in uj0.p that resolves to a ViewGroup, and
                // it stays null if none does.
                vj1 containerIds = uj0.p;
                int containerCount = containerIds.d;
                ViewGroup mediaContainer = null;
                for (int index = 0; index < containerCount; index++) {
                    View candidate = adView.H4((String)containerIds.get(index));
                    if (candidate instanceof ViewGroup) {
                        mediaContainer = (ViewGroup)candidate;
                        break;
                    }
                }
                // The type-9 DispatchTask is posted to renderer.h even when mediaContainer is
                // null, so that task must accept a null container.
                DispatchTask dispatchTask = new DispatchTask(renderer, 9, mediaContainer);
                Executor executor = renderer.h;
                executor.execute((Runnable)dispatchTask);
                if (mediaContainer != null) {
                    l30 host;
                    la0 callback;
                    // If c(container, true) accepts the container, assets.k() becomes the host.
                    // When k() is null, the case ends without calling V0.
                    if (renderer.c(mediaContainer, true)) {
                        if (assets.k() == null)
                            break;
                        host = assets.k();
                        callback = new la0(adView, 9, mediaContainer);
                    } else {
                        r_2 flags = r_2.d;
                        boolean z2 = ((Boolean) flags.c.a(vi.F8)).booleanValue();
                        // Flag F8 off, or c(container, false) refusing the container, leads to the
                        // fallback that clears the container and tries to show the main image.
                        // Otherwise the stored asset j becomes the host.
                        if (!z2 || !renderer.c(mediaContainer, false)) {
                            // The container is cleared before anything else is checked. A missing
                            // context, image or drawable therefore leaves it empty.
                            mediaContainer.removeAllViews();
                            View view2 = adView.W();
                            Context context2 = null;
                            if (view2 != null)
                                context2 = view2.getContext();
                            if (context2 != null) {
                                ij0 imageHolder = renderer.j;
                                ll mainImage;
                                synchronized (imageHolder) {
                                    mainImage = imageHolder.a;
                                }
                                if (mainImage != null) {
                                    h5.a_2 image;
                                    try {
                                        // A null image or a RemoteException ends the case with the
                                        // container already cleared.
                                        image = mainImage.X();
                                        if (image == null)
                                            break;
                                    } catch (RemoteException e) {
                                        xz.g("Could not get main image drawable");
                                        break;
                                    }
                                    Drawable drawable = (Drawable)h5.b_2.z0(image);
                                    if (drawable != null) {
                                        ImageView imageView = new ImageView(context2);
                                        imageView.setImageDrawable(drawable);
                                        h5.a_2 scaleTypeWrapper = adView.d0();
                                        ImageView.ScaleType scaleType;
                                        // The scale type comes from adView.d0() only when that
                                        // wrapper exists and flag q5 is on. In every other case
                                        // vj0.k is used.
                                        if (scaleTypeWrapper != null) {
                                            boolean z3 = ((Boolean) flags.c.a(vi.q5));
                                            if (z3) {
                                                scaleType = (ImageView.ScaleType)h5.b_2.z0(scaleTypeWrapper);
                                            } else {
                                                scaleType = vj0.k;
                                            }
                                        } else {
                                            scaleType = vj0.k;
                                        }
                                        imageView.setScaleType(scaleType);
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        mediaContainer.addView((View)imageView);
                                    }
                                }
                            }
                            // The fallback always breaks here, so it never reaches the host.V0
                            // call below.
                            break;
                        }
                        l30 current;
                        synchronized (assets) {
                            current = assets.j;
                        }
                        if (current == null)
                            break;
                        synchronized (assets) {
                            host = assets.j;
                        }
                        callback = new la0(adView, 9, mediaContainer);
                    }
                    // Both host paths end here, giving the host an la0 callback built from adView,
                    // type 9 and the container.
                    host.V0(callback);
                }
                break;
            }
            case 8: {
                bp0 initializer = ((zo0) this.target).a;
                String rspString = (String)this.payload;
                // builder tracks the whole run, while each network below gets its own builder from
                // the same call.
                qa1 builder = a.a_2.O(initializer.f, 5);
                builder.Y();
                try {
                    ArrayList futures = new ArrayList();
                    JSONArray array0;
                    // The response is expected to look like
                    // {"initializer_settings":{"config":{name:{"data":[{"format":f,"data":{k:v}}]}}}}.
                    // A missing initializer_settings or config object throws JSONException, which
                    // the outer catch handles.
                    JSONObject response = new JSONObject(rspString).getJSONObject("initializer_settings");
                    JSONObject responseOrdered = response.getJSONObject("config");
                    Iterator<String> networkKey = responseOrdered.keys();
                    while (networkKey.hasNext()) {
                        String networkName = networkKey.next();
                        qa1 networkBuilder = a.a_2.O(initializer.f, 5);
                        networkBuilder.Y();
                        networkBuilder.w(networkName);
                        Object lock = new Object();
                        l00 initFuture = new l00();
                        // The flag value is passed with TimeUnit.SECONDS, so a value of 30 means
                        // 30 seconds for this network's future.
                        Long timeout = (Long)r_2.d.c.a(vi.B1);
                        TimeUnit unit = TimeUnit.SECONDS;
                        z5.m_2 timeoutTask = hm1.T(initFuture, timeout, unit,
                                initializer.k);
                        // Both l and o receive the network name before the start time is taken.
                        initializer.l.b(networkName);
                        initializer.o.q(networkName);
                        // The start time uses elapsedRealtime, which keeps counting during sleep
                        // and is not changed by wall-clock changes. It is therefore suited to
                        // measuring how long setup takes.
                        long startTime = SystemClock.elapsedRealtime();
                        // The xo0 callback on executor i and the ap0 listener both receive the
                        // same start time, future, builder, lock and network name.
                        timeoutTask.a(new xo0(startTime, initFuture, initializer, networkBuilder, lock, networkName), initializer.i);
                        futures.add(timeoutTask);
                        ap0 listener = new ap0(startTime, initFuture, initializer, networkBuilder, lock, networkName);
                        // response is reused for this network's entry. optJSONObject returns null
                        // when the entry is missing or is not an object, which leaves slots empty.
                        response = responseOrdered.optJSONObject(networkName);
                        ArrayList<zzbmk> slots = new ArrayList<zzbmk>();
                        if (response != null) {
                            try {
                                    array0 = response.getJSONArray("data");
                                    for (int index = 0; index < array0.length(); index++) {
                                        JSONObject adFormatJsonObject = array0.getJSONObject(index);
                                        // The format defaults to "". Slot values are stored as
                                        // strings through optString, so {"id": 5} becomes "5" in
                                        // the bundle.
                                        String adFormatString = adFormatJsonObject.optString("format", "");
                                        JSONObject slotDataJsonObject = adFormatJsonObject.optJSONObject("data");
                                        Bundle slotData = new Bundle();
                                        if (slotDataJsonObject != null) {
                                            Iterator<String> adKey = slotDataJsonObject.keys();
                                            while (adKey.hasNext()) {
                                                String key = adKey.next();
                                                String val = slotDataJsonObject.optString(key, "");
                                                slotData.putString(key, val);
                                            }
                                        }
                                        slots.add(new zzbmk(slotData, adFormatString));
                                    }
                            } catch (JSONException ignored) {
                                // Malformed slot data leaves the slots collected so far.
                            }
                        }
                        // Called once per network before the adapter is created, with 0, an empty
                        // string and false.
                        initializer.d(networkName, 0, "", false);
                        try {
                            // If h.b fails with e81, the listener is told "Failed to create
                            // Adapter." and the loop goes on to the next network. This network's
                            // timeout future was already added to futures.
                            l81 loader = initializer.h.b(networkName, new JSONObject());
                            Executor executor = initializer.j;
                            yo0 task = new yo0(initializer, networkName, listener, loader, slots);
                            executor.execute(task);
                        } catch (e81 ex) {
                            try {
                                // A RemoteException from the listener is logged with an empty
                                // message and not rethrown.
                                listener.i("Failed to create Adapter.");
                            } catch (RemoteException remoteException) {
                                xz.e((Throwable)remoteException, "");
                            }
                        }
                    }
                    // Once every network is started, all the timeout futures are combined. The
                    // d1_2 completion, built with the overall builder, is handed to zl1 together
                    // with executor i.
                    wi1 combined = wi1.z(futures);
                    l4.d1_2 onComplete = new l4.d1_2(initializer, 2, builder);
                    Executor callbackExecutor = initializer.i;
                    new zl1(combined, false, callbackExecutor, onComplete);
                } catch (JSONException e) {
                    l4.z0_2.l(e, "Malformed CLD response");
                    initializer.o.b("MalformedJson");
                    eo0 tracker = initializer.l;
                    // The tracker's own lock guards building its params map and appending it to
                    // tracker.b.
                    synchronized (tracker) {
                        r_2 flags = r_2.d;
                        if ((Boolean) flags.c.a(vi.M1)) {
                            if (!(Boolean) flags.c.a(vi.B7)) {
                                HashMap params = tracker.e();
                                params.put("action", "aaia");
                                params.put("aair", "MalformedJson");
                                tracker.b.add(params);
                            }
                        }
                    }
                    initializer.e.c(e);
                    j4.q_2.A.g.f(e, "AdapterInitializer.updateAdapterStatus");
                    xa1 monitor = initializer.p;
                    builder.A0(e);
                    builder.y0(false);
                    monitor.b(builder.f0());
                }
                break;
            }
            case 9: {
                v91 source = (v91)this.target;
                r91 event = (r91)this.payload;
                // The event is forwarded to z on source.f.c, with no checks made here.
                source.f.c.z(event);
                break;
            }
            case 10:
                reportAppStatus();
                break;
            case 11: {
                x72 message = (x72)this.payload;
                try {
                    synchronized (message) {}
                    try {
                        // c(true) runs in finally, so it happens whether or not delivery throws.
                        message.a.a(message.c, message.d);
                    }
                    finally {
                        message.c(true);
                    }
                }
                catch (e62 e) {
                    // The error is logged and rethrown as an unchecked RuntimeException, which
                    // leaves run() and reaches the executing thread.
                    m51.c("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);}
                break;
            }
            case 12: {
                u5.b_2 handler = (u5.b_2)this.target;
                n5.f1_2 sdkEvent = (n5.f1_2)this.payload;
                // Only the event's j() does any work. The handler is used only for the null check
                // in getClass().
                sdkEvent.j();
                handler.getClass();
                break;
            }
            case 13: {
                q5.s3_2 service = (q5.s3_2)this.payload;
                // service.a.c() runs before anything else in both branches.
                service.a.c();
                zzac conditionalProperty = (zzac)this.target;
                // When c.l() is null the property goes to engine.m, and otherwise to engine.p. The
                // app id must pass b5.g.h, and nothing happens when x() finds no app for it.
                if (conditionalProperty.c.l() == null) {
                    t5_2 engine = service.a;
                    String appId = conditionalProperty.a;
                    b5.g.h(appId);
                    zzq app = engine.x(appId);
                    if (app != null) {
                        engine.m(conditionalProperty, app);
                    }
                } else {
                    t5_2 engine = service.a;
                    String appId = conditionalProperty.a;
                    b5.g.h(appId);
                    zzq app = engine.x(appId);
                    if (app != null) {
                        engine.p(conditionalProperty, app);
                    }
                }
                break;
            }
            case 14: {
                q5.s3_2 service = (q5.s3_2)this.payload;
                service.a.c();
                t5_2 engine = service.a;
                zzq app = (zzq) this.target;
                // The engine calls f().h() and e() come before the app id check and the H call.
                engine.f().h();
                engine.e();
                b5.g.e(app.a);
                engine.H(app);
                break;
            }
            case 15: {
                j4_2 source = (j4_2)this.payload;
                Bundle bundle = (Bundle)this.target;
                // source.h() and source.i() run before the bundle is read. The name must pass
                // b5.g.e before any work starts.
                source.h();
                source.i();
                b5.g.h(bundle);
                String name = bundle.getString("name");
                b5.g.e(name);
                q5.l3_2 main = (q5.l3_2) source.a_5;
                // When main.e() is false, the reason is logged and nothing is stored.
                if (!main.e()) {
                    q5.m2_2 logger = main.i;
                    q5.l3_2.k(logger);
                    logger.n.a("Conditional property not cleared since app measurement is disabled");
                    break;
                }
                zzlo property = new zzlo(0L, null, name, "");
                zzaw expiredEvent;
                try {
                    z5_2 utils = main.l;
                    q5.l3_2.i(utils);
                    // Missing numbers in the bundle read as 0 and missing booleans as false,
                    // following Bundle defaults. An IllegalArgumentException while building the
                    // expired event ends the job without storing anything or logging.
                    expiredEvent = utils.o0(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                // The second argument is an empty string, and the two null arguments are left
                // unset. Everything else comes from the bundle or from the objects built above.
                zzac conditionalProperty = new zzac(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                main.t().m(conditionalProperty);
                break;
            }
            case 16:
                // The job runs while holding the monitor of the target AtomicReference, which is
                // what notify() below requires.
                synchronized ((AtomicReference) this.target) {
                    try {
                        AtomicReference reference = (AtomicReference) this.target;
                        j4_2 source = (j4_2) this.payload;
                        q5.d_2 config = ((q5.l3_2) source.a_5).g_2;
                        String appId = ((q5.l3_2) source.a_5).p().m();
                        q5.y1_2 flag = q5.z1_2.K;
                        // Without an app id the flag resolves to its default.
                        Object stored = null;
                        if (appId != null) {
                            stored = config.c.e(appId, flag.a_5);
                        }
                        // The value returned by flag.a, whether stored or default, is cast to
                        // String and published through the reference.
                        reference.set((String) flag.a(stored));
                    }finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                break;
            case 17: {
                a5_2 connection = (a5_2)this.payload;
                ComponentName componentName=(ComponentName) this.target;
                // Passes the connection's c field and the component name to b5_2.v, with no checks
                // made here.
                b5_2.v(connection.c, componentName);
                break;
            }
            case 18: {
                t5.h_2 task=(t5.h_2)this.target;
                t5.l_2 continuation=(t5.l_2)this.payload;
                // When task.i() is true, the result is marked once under its lock. A second
                // attempt finds c already set and breaks, so result.b.b runs at most once, and
                // outside the lock.
                if (task.i()) {
                    t5.q_2 result = ((t5.q_2)continuation.d);
                    Object resultLock = result.a;
                    synchronized (resultLock) {
                        if (result.c)
                            break;
                        result.c = true;
                        result.d = true;
                    }
                    result.b.b(result);
                    break;
                }
                Object value;
                try {
                    // A t5.g failure is unwrapped when its cause is an Exception, so the result
                    // records that cause. Otherwise the t5.g itself is recorded, and any other
                    // Exception is recorded as is. Errors that are not Exceptions leave run().
                    value = ((t5.a_2)continuation.c).l(task);
                } catch (t5.g ex) {
                    if (ex.getCause() instanceof Exception) {
                        ((t5.q_2) continuation.d).l((Exception) ex.getCause());
                        break;
                    }
                    ((t5.q_2) continuation.d).l((Exception) ex);
                    break;
                } catch (Exception ex) {
                    ((t5.q_2) continuation.d).l(ex);
                    break;
                }
                ((t5.q_2)continuation.d).m(value);
                break;
            }
            default: {
                t5.l_2 dispatcher = (t5.l_2)this.payload;
                // The listener in d is read and called while holding dispatcher.c, so it is called
                // with that lock held. When d is null, nothing happens.
                synchronized (dispatcher.c) {
                    Object listener = dispatcher.d;
                    if (listener != null) {
                        ((t5.d_2)listener).n((t5.h_2)target);
                    }
                }
                break;
            }
        }
    }
}
