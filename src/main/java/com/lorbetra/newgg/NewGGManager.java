/*
 * Reads an app key and settings from manifest meta-data and asset files, collects device
 * identifiers, and sends event records to NewGG_Service.upload. init must run first, in the main
 * process. Every upload method checks the app key through isInited and silently returns when it is
 * empty. Each upload builds a fresh HashMap, stamps the shared fields with addSameParams under a
 * "do" command name, then adds its own fields. The OAID lookup is handed an OaidCallback built
 * with this instance, and uploadActive reports mOaid to the listener and sends the "active"
 * record.
 */
package com.lorbetra.newgg;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.Stack;
import com.bytedance.hume.readapk.HumeSDK;
import com.kwai.monitor.payload.TurboHelper;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.lorbetra.device_info.oaid.DeviceID;
import com.lorbetra.newgg.b.AssetUtil;
import com.lorbetra.newgg.b.HashUtil;
import com.lorbetra.newgg.b.ImeiUtil;
import com.lorbetra.newgg.b.Logger;
import com.lorbetra.newgg.b.MacUtil;
import com.lorbetra.newgg.b.MetaDataUtil;
import com.lorbetra.newgg.b.ProcessUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewGGManager {
    private String mAndroidID;
    private String mAppKey;
    private String mCompanyBelongs;
    private boolean mDebug = false;
    private String mImei;
    private NewGGInitListener mListener;
    private String mMacAddr;
    /**
     * Package-visible and starts as an empty string, so addSameParams sends an empty raw_oaid
     * until something assigns it.
     */
    String mOaid = "";
    private String mOsVer;
    private String mPhoneType;
    private String mPkgMark;

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first loaded on the first
     * getInstance call, and the JVM's class initialization makes that creation happen once even
     * with concurrent callers.
     */
    public static NewGGManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Package-private, so code outside this package can only reach the shared instance through
     * getInstance.
     */
    NewGGManager() {
    }

    private static class InstanceHolder {
        static final NewGGManager INSTANCE = new NewGGManager();
    }

    /**
     * The asset text is parsed as JSON in init, which reads only the TouTiaoLog_AppId,
     * Gdt_Action_ID and KuaiShou_AppId keys.
     */
    private String getNewAdCustomParams(Context context) {
        return AssetUtil.readAsset("vxy_newad_custom_params.txt", context);
    }

    public void init(Context context, String company, boolean debug) {
        init(context, company, debug, null);
    }

    /**
     * Order matters: the app key is resolved and checked first, then the process check runs, and
     * only after both does init store the listener and the other fields. An early return therefore
     * leaves mListener unset, so uploadActive notifies nobody. Meta-data "VXY_NewGG_DeBug"
     * overrides the debug argument, which serves only as its default. "VXY_NewGG_Belongs" replaces
     * company only when it is non-empty.
     */
    public void init(Context context, String company, boolean debug, NewGGInitListener listener) {
        this.mAppKey = MetaDataUtil.getMetaData(context, "VXY_NewGG_AppKey", null);
        // Checked again after the fallback lookup, so the fallback key is consulted only when the
        // primary meta-data entry is missing or empty.
        if (TextUtils.isEmpty(this.mAppKey)) {
            // fallback meta-data key, assembled at runtime
            String str = "VXY_New#@_AppKey".replace("#", "A");
            str = str.replace("@", "d");
            Logger.log("metaName:" + str);
            this.mAppKey = MetaDataUtil.getMetaData(context, str, null);
        }
        if (TextUtils.isEmpty(this.mAppKey)) {
            Logger.log("The NewGG init failed, because the appKey is null");
            return;
        }
        String processName = ProcessUtil.getProcessName(context);
        Logger.log("currProcessName:" + processName);
        // A null process name is treated like the main process. Any other name that differs from
        // the package name returns here. mAppKey is already stored at this point, so in those
        // processes isInited returns true while the device fields stay null.
        if (processName != null && !processName.equals(context.getPackageName())) {
            return;
        }
        Logger.log("call init");
        this.mListener = listener;
        this.mDebug = MetaDataUtil.getMetaData(context, "VXY_NewGG_DeBug", debug);
        this.mCompanyBelongs = company;
        String belongs = MetaDataUtil.getMetaData(context, "VXY_NewGG_Belongs", "");
        if (!TextUtils.isEmpty(belongs)) {
            this.mCompanyBelongs = belongs;
        }
        this.mPkgMark = AssetUtil.readAsset("vxy_newad_pkg_mark.txt", context);
        String customParams = getNewAdCustomParams(context);
        // Only the first non-empty id in the order TouTiao, Gdt, KuaiShou picks a channel source.
        // For example, JSON with both TouTiaoLog_AppId and Gdt_Action_ID consults only HumeSDK. A
        // source that returns an empty channel leaves the asset's package mark in place.
        if (!TextUtils.isEmpty(customParams)) {
            try {
                JSONObject customParamsJson = new JSONObject(customParams);
                String touTiaoAppId = customParamsJson.optString("TouTiaoLog_AppId");
                String gdtActionId = customParamsJson.optString("Gdt_Action_ID");
                String kuaiShouAppId = customParamsJson.optString("KuaiShou_AppId");
                if (!TextUtils.isEmpty(touTiaoAppId)) {
                    Logger.info("头条sdk初始化，原始渠道号为" + this.mPkgMark);
                    String channel = HumeSDK.getChannel(context);
                    if (!TextUtils.isEmpty(channel)) {
                        this.mPkgMark = channel;
                        Logger.info("头条道号为" + this.mPkgMark);
                    }
                } else if (!TextUtils.isEmpty(gdtActionId)) {
                    Logger.info("广点通sdk初始化，原始渠道号为" + this.mPkgMark);
                    String channel = ChannelReaderUtil.getChannel(context.getApplicationContext());
                    if (!TextUtils.isEmpty(channel)) {
                        this.mPkgMark = channel;
                        Logger.info("广点通渠道号为" + this.mPkgMark);
                    }
                } else if (!TextUtils.isEmpty(kuaiShouAppId)) {
                    Logger.info("快手sdk初始化，原始渠道号为" + this.mPkgMark);
                    String channel = TurboHelper.getChannel(context);
                    if (!TextUtils.isEmpty(channel)) {
                        this.mPkgMark = channel;
                        Logger.info("快手渠道号为" + this.mPkgMark);
                    }
                }
            } catch (Exception e) {
                // Malformed JSON lands here, which keeps mPkgMark at the asset value and lets
                // device collection below still run.
                e.printStackTrace();
            }
        }
        this.mMacAddr = MacUtil.getMacAddress(context);
        this.mImei = ImeiUtil.getImei(context);
        this.mAndroidID = Stack.systemGetString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // For example, a RELEASE of "10" gives "android10", which addSameParams sends as "agent".
        this.mOsVer = "android" + Build.VERSION.RELEASE;
        this.mPhoneType = Build.MODEL;
        // Wrapped so that a failing OAID provider leaves mOaid as it was and does not abort init.
        // OaidCallback receives both this manager and the context.
        try {
            Logger.log("" + DeviceID.supportedOAID(context));
            DeviceID.getOAID(context, new OaidCallback(this, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDebug() {
        return this.mDebug;
    }

    public String getCompanyBelongs() {
        return this.mCompanyBelongs;
    }

    /**
     * The only readiness test used by the upload methods is a non-empty app key. It does not check
     * that device fields were filled.
     */
    private boolean isInited() {
        if (TextUtils.isEmpty(this.mAppKey)) {
            Logger.log("The NewGG is not init, because the appKey is null");
            return false;
        }
        return true;
    }

    /**
     * The listener hears first and always gets a non-null value, "" when mOaid is null or empty.
     * It is notified even when isInited then stops the upload.
     */
    final void uploadActive(Context context) {
        if (this.mListener != null) {
            if (!TextUtils.isEmpty(this.mOaid)) {
                this.mListener.onGetOaid(this.mOaid);
            } else {
                this.mListener.onGetOaid("");
            }
        }
        if (!isInited())
            return;
        HashMap<String, String> dataMap = new HashMap<>();
        addSameParams(dataMap, "active");
        NewGG_Service.upload(context, dataMap);
    }

    /**
     * The time argument is sent as its decimal string. For example, 1700000000 becomes
     * "1700000000". No conversion or validation happens here.
     */
    public void uploadRegister(Context context, String userId, int time) {
        Logger.log("call register");
        if (!isInited())
            return;
        HashMap<String, String> dataMap = new HashMap<>();
        addSameParams(dataMap, "reg");
        dataMap.put("user_id", userId);
        dataMap.put("time", String.valueOf(time));
        NewGG_Service.upload(context, dataMap);
    }

    /**
     * Private, and the serverId argument is accepted but never put into the map.
     */
    private void uploadOnline(Context context, String userId, String roleId, String serverId, int time) {
        if (!isInited()) {
            return;
        }
        HashMap<String, String> dataMap = new HashMap<>();
        addSameParams(dataMap, "online");
        dataMap.put("user_id", userId);
        dataMap.put("role_id", roleId);
        dataMap.put("time", String.valueOf(time));
        NewGG_Service.upload(context, dataMap);
    }

    public void uploadLogin(Context context, String userId, String roleId, int time) {
        Logger.log("call login");
        if (!isInited())
            return;
        HashMap<String, String> dataMap = new HashMap<>();
        addSameParams(dataMap, "login");
        dataMap.put("user_id", userId);
        dataMap.put("role_id", roleId);
        dataMap.put("time", String.valueOf(time));
        NewGG_Service.upload(context, dataMap);
    }

    public void uploadRoleCreate(Context context, String userId, String roleId, String roleName, String serverId, int time) {
        Logger.log("call role create");
        if (!isInited()) {
            return;
        }
        HashMap<String, String> dataMap = new HashMap<>();
        addSameParams(dataMap, "create");
        dataMap.put("user_id", userId);
        dataMap.put("role_id", roleId);
        dataMap.put("role_name", roleName);
        dataMap.put("server_id", serverId);
        dataMap.put("time", String.valueOf(time));
        NewGG_Service.upload(context, dataMap);
    }

    public void uploadRoleUpgrade(Context context, String userId, String roleId, String level, String serverId, int time) {
        Logger.log("call role upgrade");
        if (!isInited()) {
            return;
        }
        HashMap<String, String> dataMap = new HashMap<>();
        addSameParams(dataMap, "level");
        dataMap.put("user_id", userId);
        dataMap.put("role_id", roleId);
        dataMap.put("level", level);
        dataMap.put("server_id", serverId);
        dataMap.put("time", String.valueOf(time));
        NewGG_Service.upload(context, dataMap);
    }

    /**
     * amount and payTime go out as plain integer strings. For example, amount 600 is sent as
     * "600", with no unit conversion in this method.
     */
    public void uploadCharge(Context context, String userId, String roleId, String orderId, int amount, int payTime) {
        Logger.log("call charge");
        if (!isInited()) {
            return;
        }
        HashMap<String, String> dataMap = new HashMap<>();
        addSameParams(dataMap, "pay");
        dataMap.put("user_id", userId);
        dataMap.put("role_id", roleId);
        dataMap.put("order_id", orderId);
        dataMap.put("amount", String.valueOf(amount));
        dataMap.put("pay_time", String.valueOf(payTime));
        NewGG_Service.upload(context, dataMap);
    }

    /**
     * eventId is sent unchanged, and an empty or null id is not filtered out.
     */
    public void uploadEvent(Context context, String eventId, int time) {
        Logger.log("call event");
        if (!isInited())
            return;
        HashMap<String, String> dataMap = new HashMap<>();
        addSameParams(dataMap, "event");
        dataMap.put("event_id", eventId);
        dataMap.put("time", String.valueOf(time));
        NewGG_Service.upload(context, dataMap);
    }

    /**
     * Fields shared by every record. Caller-added keys are put after this runs, so none of them
     * collide with these. "os" is the constant "2". The Android ID goes out twice, as
     * HashUtil.hash's value in "android_id" and unchanged in "raw_android_id". HashMap accepts
     * null values, so fields never set by init are stored as null rather than failing.
     */
    private void addSameParams(Map<String, String> dataMap, String cmd) {
        dataMap.put("do", cmd);
        dataMap.put("app_key", this.mAppKey);
        dataMap.put("package_mark", this.mPkgMark);
        dataMap.put("os", "2");
        dataMap.put("mac", this.mMacAddr);
        dataMap.put("imei", this.mImei);
        dataMap.put("android_id", HashUtil.hash(this.mAndroidID));
        dataMap.put("raw_android_id", this.mAndroidID);
        dataMap.put("raw_oaid", this.mOaid);
        dataMap.put("agent", this.mOsVer);
        dataMap.put("machine_version", this.mPhoneType);
    }
}
