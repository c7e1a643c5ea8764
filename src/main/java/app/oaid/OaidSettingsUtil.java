/*
 * Mirrors an OAID and its limit-tracking value into Android global settings, together with two
 * signatures over them, and can send a reset broadcast inside the app's own package.
 * writeOaidToSettings is the entry point: after an optional user-id check it hands a Runnable to
 * q_2.m. That Runnable compares the stored values with the new ones and rewrites every field when
 * either value differs; otherwise it refreshes only the digests that don't match what ci.a
 * returns. It then optionally calls sendOaidResetBroadcast. generateSignature signs through
 * rsaPssSign, while generatePssSignature signs through uh.a and reports the outcome to ug.a(3).
 * The broadcast method keeps a reset flag and a last-send time in PpsOaidManager's preferences,
 * which limits sends to one per minute.
 */
package app.oaid;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.openalliance.ad.ppskit.ji;
import com.huawei.openalliance.ad.ppskit.ug;
import com.huawei.openalliance.ad.ppskit.uh;
import com.huawei.openalliance.ad.ppskit.utils.aq;
import com.huawei.openalliance.ad.ppskit.utils.ci;
import com.huawei.openalliance.ad.ppskit.utils.cm;
import com.huawei.openalliance.ad.ppskit.utils.cq;
import com.huawei.openalliance.ad.ppskit.utils.ct;
import com.huawei.openalliance.ad.ppskit.utils.da;
import com.huawei.opendevice.open.PpsOaidManager;

import java.io.UnsupportedEncodingException;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

public abstract class OaidSettingsUtil {
    private static final String TAG = "OaidSettingsUtil";
    private static final String OAID_SETTING_KEY = "pps_oaid";
    private static final String OAID_SETTING_EXTRA_KEY = "pps_track_limit";
    private static final String OAID_SETTING_DIGEST_KEY = "pps_oaid_digest";
    private static final String OAID_SETTING_DIGEST_PSS_KEY = "pps_oaid_digest_pss";

    /**
     * 生成 OAID 数字签名
     *
     * @param context Context
     * @param oaid OAID
     * @param limitTracking LAT
     * @return OAID 数字签名
     */
    public static String generateSignature(Context context, String oaid, String limitTracking) {
        // Returned as is when either input is empty, so callers get an empty string rather than
        // null.
        String digest = "";

        if (!TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(limitTracking)) {
            if (ji.a()) {
                ji.a(TAG, "generateRSASign");
            }
            // The signed text is cm.a applied to the plain concatenation; for example, oaid "abc"
            // with limit "0" signs cm.a("abc0").
            String content = cm.a(oaid + limitTracking);
            RSAPrivateKey privateKey = ci.c(context);
            try {
                // rsaPssSign yields an empty array on a null key or a failure, which encodes to an
                // empty string. Base64.DEFAULT wraps long output and ends with a newline, so the
                // stored digest contains line breaks.
                digest = Base64.encodeToString(rsaPssSign(content.getBytes("UTF-8"), privateKey),
                        Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                ji.d(TAG, "sign UnsupportedEncodingException: ".concat(e.getClass().getSimpleName()));
            }
            // Runs even when the digest is empty, and uses the same false flag as the
            // ci.a(context, false) lookup that writeOaidToSettings compares stored digests
            // against.
            ci.a(context, digest, false);
        }
        return digest;
    }

    /**
     * 发送OAID重置广播
     *
     * @param context 上下文
     */
    public static void sendOaidResetBroadcast(Context context) {
        // The whole method is a no-op unless aq.c(context) is true.
        if (aq.c(context)) {
            PpsOaidManager manager = PpsOaidManager.getInstance(context);
            // The reset flag is set before the rate check, so a throttled call leaves it true; it
            // is cleared only on the path that actually sends.
            synchronized (manager.b) {
                SharedPreferences.Editor editor = manager.a.c().edit();
                editor.putBoolean("oaid_key_reset_oaid", true).apply();
            }
            PpsOaidManager box = PpsOaidManager.getInstance(context);
            long lastSendTime;
            synchronized (box.b) {
                lastSendTime = box.a.c().getLong("oaid_key_last_send_time", 0L);
            }
            ji.b(TAG, "LastSendTime is %s", lastSendTime);
            // For example, a last send at 1,000,000 ms and now 1,030,000 ms gives 30,000 < 60,000,
            // so the method returns. The default of 0 lets the first send through.
            if (System.currentTimeMillis() - lastSendTime < 60L * 1000L) {
                ji.b(TAG, "oaidchanged Broadcast send too frequently!");
                return;
            }
            PpsOaidManager timeManager = PpsOaidManager.getInstance(context);
            long currentTime = System.currentTimeMillis();
            synchronized (timeManager.b) {
                // The send time is stored before the flag is cleared and the intent goes out, so
                // the next minute stays blocked even if sending throws.
                timeManager.a.c().edit().putLong("oaid_key_last_send_time", currentTime).apply();
            }

            PpsOaidManager flagManager = PpsOaidManager.getInstance(context);
            synchronized (flagManager.b) {
                flagManager.a.c().edit().putBoolean("oaid_key_reset_oaid", false).apply();
            }

            Intent intent = new Intent("com.huawei.opendevice.open.action.OAID_RESET");
            // Limiting the intent to this package and passing a receiver permission means only
            // this app's receivers that hold that permission get it.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent, "com.huawei.hms.permission.signatureOrSystem");
            ji.b(TAG, "oaidchanged sendBroadcast successfully!");
        }
    }

    /**
     * 将 OAID 写入 Settings
     *
     * @param context Context
     * @param params OaidParams
     * @param sendBroadcast Send broadcast
     * @param ignoreUser Ignore user id, if set false, current application user will be checked, and only the application user can write oaid
     */
    public static void writeOaidToSettings(final Context context, final OaidParams params, final Boolean sendBroadcast, boolean ignoreUser) {
        // The user check runs on the calling thread, and -999 from either side counts as a pass.
        // For example, current 10 and caller 0 returns early, while current -999 and caller 0
        // proceeds.
        if (!ignoreUser) {
            int currentUserId = ct.E(context);
            int callerUserId = ct.m();
            boolean userCheckPassed = currentUserId == -999
                    || callerUserId == -999
                    || currentUserId == callerUserId;
            if (!userCheckPassed) {
                ji.b(TAG, "Current Used UserId is different from Current Process UserId.");
                return;
            }
        }
        // 在异步线程中写入 settings
        com.huawei.openalliance.ad.ppskit.utils.q_2.m(new Runnable() {
            @Override
            public void run() {
                // This body runs later inside the Runnable given to q_2.m, so the method returns
                // before anything is written, and any Throwable is only logged.
                if (context == null) {
                    return;
                }
                try {
                    ContentResolver resolver = context.getContentResolver();
                    if (resolver == null) {
                        return;
                    }
                    String oaid = params.getOaid();
                    String extra = String.valueOf(params.getLimitTracking());
                    if (TextUtils.isEmpty(oaid) || TextUtils.isEmpty(extra)) {
                        ji.b(TAG, "oaid or limitTracking is empty");
                        return;
                    }

                    String settingsId = Settings.Global.getString(resolver, OAID_SETTING_KEY);
                    String settingsExtra = Settings.Global.getString(resolver, OAID_SETTING_EXTRA_KEY);
                    String settingsDigest = Settings.Global.getString(resolver, OAID_SETTING_DIGEST_KEY);
                    String settingsDigestPss = Settings.Global.getString(resolver, OAID_SETTING_DIGEST_PSS_KEY);
                    // Flag false fetches the expected plain digest and true the PSS one; both are
                    // compared with what settings currently hold.
                    String newDigest = ci.a(context, false);
                    String newDigestPss = ci.a(context, true);
                    // A change in either value rewrites the id, the limit and the digest. For
                    // example, the same oaid with limit "0" turning into "1" rewrites all three.
                    if (!TextUtils.equals(oaid, settingsId) || !TextUtils.equals(extra, settingsExtra)) {
                        if (ji.a()) {
                            ji.a(TAG, "rewrite oaid: %s limit: %s", da.a(oaid), extra);
                        }
                        Settings.Global.putString(resolver, OAID_SETTING_KEY, oaid);
                        Settings.Global.putString(resolver, OAID_SETTING_EXTRA_KEY, extra);
                        Settings.Global.putString(resolver, OAID_SETTING_DIGEST_KEY, generateSignature(context, oaid, extra));
                        // The PSS digest is written only when ug.a(3).c() is true; otherwise the
                        // previous PSS entry is left untouched.
                        if (ug.a(3).c()) {
                            Settings.Global.putString(resolver, OAID_SETTING_DIGEST_PSS_KEY, generatePssSignature(context, oaid, extra));
                        }
                    } else {
                        // With unchanged values, each digest is regenerated only when cq.c reports
                        // a mismatch. Regenerating also passes the new digest to ci.a, which the
                        // next run compares against.
                        if (!cq.c(settingsDigest, newDigest)) {
                            Settings.Global.putString(resolver, OAID_SETTING_DIGEST_KEY, generateSignature(context, oaid, extra));
                        }
                        // cq.c is evaluated first, so ug.a(3).c() is consulted only when the PSS
                        // digest mismatches.
                        if (!cq.c(settingsDigestPss, newDigestPss)
                                && ug.a(3).c()) {
                            Settings.Global.putString(resolver, OAID_SETTING_DIGEST_PSS_KEY, generatePssSignature(context, oaid, extra));
                        }
                    }

                    // Broadcasts only after the settings writes, and only for a non-null true;
                    // null is treated as false.
                    if (null != sendBroadcast && sendBroadcast) {
                        sendOaidResetBroadcast(context);
                    }
                } catch (Throwable e) {
                    ji.c(TAG, "exception happen ".concat(e.getClass().getSimpleName()));
                }
            }
        });
    }

    /**
     * Never returns null: an empty array comes back when either input is null or signing throws.
     */
    public static byte[] rsaPssSign(byte[] content, RSAPrivateKey privateKey) {
        byte[] data = new byte[0];
        if (content == null || privateKey == null) {
            ji.c(TAG, "content or privateKey is null , or length is too short");
            return data;
        }

        try {
            Signature pss = Signature.getInstance("SHA256WithRSA/PSS");
            // Uses SHA-256 with MGF1 over SHA-256, a 32-byte salt equal to the hash length, and
            // trailer field 1.
            pss.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
            pss.initSign(privateKey);
            pss.update(content);
            data = pss.sign();
        } catch (Throwable e) {
            ji.c(TAG, "sign Exception: ".concat(e.getClass().getSimpleName()));
        }
        return data;
    }

    /**
     * Same empty-input rule and same cm.a(oaid + limitTracking) content as generateSignature, but
     * signing goes through uh.a under "PPSRSAEncrypt" instead of rsaPssSign.
     */
    public static String generatePssSignature(Context context, String oaid, String limitTracking) {
        String digest = "";
        if (!TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(limitTracking)) {
            if (ji.a()) {
                ji.a(TAG, "generateRSASignPSSPadding");
            }
            String content = cm.a(oaid + limitTracking);
            // 1. 签名数据
            digest = uh.a("PPSRSAEncrypt", content);
            // 2. 签名失败时记录失败，否则保存签名
            if (TextUtils.isEmpty(digest)) {
                // Outcomes are reported to ug.a(3), the same call whose c() writeOaidToSettings
                // checks before writing the PSS digest.
                ug.a(3).a("PPSRSAEncrypt");
            } else {
                ug.a(3).b();
                // Flag true pairs with the ci.a(context, true) lookup that writeOaidToSettings
                // compares the stored PSS digest against.
                ci.a(context, digest, true);
            }
        }
        return digest;
    }
}
