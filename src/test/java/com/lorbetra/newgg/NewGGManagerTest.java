/*
 * Tests the NewGGManager singleton against a local HTTP server. The server decodes each posted
 * form into a map and puts it on a queue. Each test edits the app's live manifest meta-data in
 * place, so the manager picks up the server URL and any overrides the next time it reads them.
 * Uploads are sent from background threads, so the tests wait on the queues with timeouts instead
 * of reading them directly.
 */
package com.lorbetra.newgg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewGGManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final BlockingQueue<Map<String, String>> uploads = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> oaids = new LinkedBlockingQueue<>();
    /**
     * The same singleton serves every test, so state such as mOaid carries over unless setUp
     * resets it.
     */
    private final NewGGManager manager = NewGGManager.getInstance();
    private Application app;
    private Bundle metaData;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This is the live meta-data bundle that MetaDataUtil reads. It is assumed present,
        // because the manifest supplies VXY_NewGG_AppKey, whose value every upload carries.
        metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // Port 0 lets the system pick a free port. A backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> fields = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                // A limit of 2 splits each field at its first '=' only. URLEncoder writes any '='
                // inside a value as %3D, so values still decode whole.
                String[] pair = field.split("=", 2);
                fields.put(pair[0], URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
            }
            uploads.add(fields);
            // A length of -1 means no response body, so the client's getResponseCode gets 200
            // right away.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        metaData.putString("VXY_NewGG_Url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // OaidCallback writes mOaid only on success, so without this reset an OAID from an earlier
        // test would show up in raw_oaid.
        manager.mOaid = "";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Map<String, String> init() throws Exception {
        // Debug is off; metaDataOverridesDebugAndCompany checks that meta-data can turn it on.
        manager.init(app, "company", false, oaids::add);
        return next("active");
    }

    private Map<String, String> next(String cmd) throws Exception {
        // Each poll waits up to 5 seconds and gives null on timeout, which ends the loop. Uploads
        // with other do values, such as a late activation, are skipped.
        Map<String, String> upload = uploads.poll(5, TimeUnit.SECONDS);
        while (upload != null && !cmd.equals(upload.get("do"))) {
            upload = uploads.poll(5, TimeUnit.SECONDS);
        }
        // On a timeout this assertion fails first, expecting cmd and getting null, so the next
        // line never dereferences null.
        assertEquals(cmd, upload == null ? null : upload.get("do"));
        assertEquals("gp2_app_key", upload.get("app_key"));
        return upload;
    }

    /** Installs an APK holding the custom-params asset, with the packer's channel as its comment. */
    private void installApk(String customParams, String channel) throws Exception {
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // With the file added as an asset path, this entry becomes the asset
            // vxy_newad_custom_params.txt that AssetUtil opens.
            zip.putNextEntry(new ZipEntry("assets/vxy_newad_custom_params.txt"));
            zip.write(customParams.getBytes(StandardCharsets.UTF_8));
            // The ZIP comment carries the channel that the channel readers return, trimmed.
            zip.setComment(channel);
        }
        // addAssetPath is hidden, so it is called through reflection to make the new APK's assets
        // visible to app.getAssets().
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(app.getAssets(), apk.getPath());
        // The channel readers open sourceDir, so it must point at the new APK.
        app.getApplicationInfo().sourceDir = apk.getPath();
    }

    @Test
    public void activationCarriesTheDeviceAndItsOaid() throws Exception {
        Settings.Global.putString(app.getContentResolver(), "pps_oaid", "oaid-1");
        Settings.Secure.putString(app.getContentResolver(), "android_id", "abc");
        Map<String, String> active = init();
        assertEquals("oaid-1", oaids.poll());
        assertEquals("oaid-1", active.get("raw_oaid"));
        assertEquals("gp2_official", active.get("package_mark"));
        // The os and agent values come from the manager; the test pins them to "2" and to
        // "android" plus the release.
        assertEquals("2", active.get("os"));
        assertEquals("android" + Build.VERSION.RELEASE, active.get("agent"));
        assertEquals(Build.MODEL, active.get("machine_version"));
        assertEquals("abc", active.get("raw_android_id"));
        // android_id is the MD5 of the raw value "abc", as computed by HashUtil.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", active.get("android_id"));
    }

    @Test
    public void activationIsSentWithoutAnOaid() throws Exception {
        // With no pps_oaid set, the activation still goes out, raw_oaid is empty, and the listener
        // gets "".
        assertEquals("", init().get("raw_oaid"));
        assertEquals("", oaids.poll());
    }

    @Test
    public void initStopsWithoutAppKeyOrOutsideTheMainProcess() throws Exception {
        // Both init calls run with the current pid listed as a :push process, and the second also
        // lacks the app key. Within one second no upload may arrive, not even the register, and
        // the listener must not be called.
        ActivityManager.RunningAppProcessInfo push = new ActivityManager.RunningAppProcessInfo();
        push.pid = Process.myPid();
        push.processName = app.getPackageName() + ":push";
        List<ActivityManager.RunningAppProcessInfo> processes = Collections.singletonList(push);
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
        manager.init(app, "company", false, oaids::add);
        metaData.remove("VXY_NewGG_AppKey");
        manager.init(app, "company", false, oaids::add);
        manager.uploadRegister(app, "user", 1);
        assertNull(uploads.poll(1, TimeUnit.SECONDS));
        assertTrue(oaids.isEmpty());
    }

    @Test
    public void metaDataOverridesDebugAndCompany() throws Exception {
        init();
        assertFalse(manager.isDebug());
        assertEquals("company", manager.getCompanyBelongs());
        // Meta-data takes priority over the arguments given to init, which here are false and
        // "company".
        metaData.putBoolean("VXY_NewGG_DeBug", true);
        metaData.putString("VXY_NewGG_Belongs", "belongs");
        init();
        assertTrue(manager.isDebug());
        assertEquals("belongs", manager.getCompanyBelongs());
    }

    @Test
    public void customParamsPickTheChannelReader() throws Exception {
        // Each asset names a different channel key. The channel comes from the APK comment, padded
        // and numbered by the asset's length, for example channel24, channel21 and channel22, so
        // trimming is checked and every value differs.
        String[] params = {"{\"TouTiaoLog_AppId\":\"1\"}", "{\"Gdt_Action_ID\":\"2\"}", "{\"KuaiShou_AppId\":\"3\"}"};
        for (String param : params) {
            installApk(param, " channel" + param.length() + " ");
            assertEquals("channel" + param.length(), init().get("package_mark"));
        }
        // An empty channel falls back to gp2_official even though a known key is present.
        installApk("{\"TouTiaoLog_AppId\":\"1\"}", "");
        assertEquals("gp2_official", init().get("package_mark"));
        // Custom params that are not valid JSON also fall back to gp2_official.
        installApk("{\"KuaiShou_AppId\":", "channel");
        assertEquals("gp2_official", init().get("package_mark"));
    }

    @Test
    public void uploadRegister() throws Exception {
        init();
        manager.uploadRegister(app, "user", 1);
        Map<String, String> upload = next("reg");
        assertEquals("user", upload.get("user_id"));
        assertEquals("1", upload.get("time"));
    }

    @Test
    public void uploadLogin() throws Exception {
        init();
        manager.uploadLogin(app, "user", "role", 2);
        Map<String, String> upload = next("login");
        assertEquals("role", upload.get("role_id"));
        assertEquals("2", upload.get("time"));
    }

    @Test
    public void uploadRoleCreate() throws Exception {
        init();
        // A non-ASCII role name checks that the UTF-8 encoding survives the form round trip.
        manager.uploadRoleCreate(app, "user", "role", "名字", "s1", 3);
        Map<String, String> upload = next("create");
        assertEquals("名字", upload.get("role_name"));
        assertEquals("s1", upload.get("server_id"));
    }

    @Test
    public void uploadRoleUpgrade() throws Exception {
        init();
        manager.uploadRoleUpgrade(app, "user", "role", "10", "s1", 4);
        Map<String, String> upload = next("level");
        assertEquals("10", upload.get("level"));
        assertEquals("role", upload.get("role_id"));
    }

    @Test
    public void uploadCharge() throws Exception {
        init();
        manager.uploadCharge(app, "user", "role", "order", 600, 5);
        Map<String, String> upload = next("pay");
        assertEquals("order", upload.get("order_id"));
        // Numeric arguments arrive as decimal strings.
        assertEquals("600", upload.get("amount"));
        assertEquals("5", upload.get("pay_time"));
    }

    @Test
    public void uploadEvent() throws Exception {
        init();
        manager.uploadEvent(app, "tutorial", 6);
        assertEquals("tutorial", next("event").get("event_id"));
    }
}
