/*
 * Collects device descriptors and writes them into the shared OpenApi preferences in two batches.
 * initBaseInfo gathers build, screen, network and user-agent data; initPrivacyInfo gathers build
 * id and host, per-slot IMEI, IMSI and operator codes through the dual-SIM helper, the Wi-Fi MAC
 * address and the URL-encoded carrier name. loadOaid starts the miitmdid identifier SDK and, when
 * its callback reports a supported supplier, stores the OAID and asks OpenApi to refresh it. The
 * IMEI and IMSI getters return "" when context is null or, on API 23 and above, READ_PHONE_STATE
 * is not granted.
 */
package sdk.base.hm.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import sdk.base.hm.common.utils.NetworkUtils;
import sdk.base.hm.common.utils.ScreenUtils;
import sdk.base.hm.internal.OpenApi;
import sdk.base.hm.siminfo.DualsimBase;
import sdk.base.hm.siminfo.TelephonyManagement;

public class HeaderInfoManager {

    public void initBaseInfo(Context context) {
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceModel = Build.MODEL;
        String deviceBrand = Build.BRAND;

        String sysVersion = Build.VERSION.RELEASE;

        int sdkVersion = Build.VERSION.SDK_INT;

        ScreenUtils screenUtils = new ScreenUtils(context);
        String resolution = screenUtils.getResolution();
        String density = screenUtils.getDensity();

        String systemArchitecture = Build.CPU_ABI;

        String networkType = NetworkUtils.getNetworkStateStr(context);

        String javaUserAgentRaw = getJavaUserAgent(context);

        String webViewUserAgentRaw = getWebViewUserAgent(context);

        // All eleven values are handed to preferences in one call; nothing is returned to the
        // caller.
        OpenApi.getInstance().getInitPreferences().saveHeaderBaseData(androidId, deviceModel, deviceBrand,
                sysVersion, sdkVersion, resolution, density,
                networkType,systemArchitecture, javaUserAgentRaw, webViewUserAgentRaw);
    }

    public void initPrivacyInfo(Context context) {
        TelephonyManagement telephonyManagement = TelephonyManagement.getInstance();
        // One chip helper serves both SIM slots: index 0 is used for the first slot and index 1
        // for the second.
        DualsimBase telephony = telephonyManagement.getDualSimChip(context);
        String buildId = Build.ID;

        String buildHost = Build.HOST;

        String imei1 = getImei(context, telephony);
        String imsi1 = getImsi(context, telephony);//sim信息
        String plmn1 = getPlmn(context, telephony);//运营商编号

        String imei2 = getImei2(context, telephony);
        String imsi2 = getImsi2(context, telephony);
        String plmn2 = getPlmn2(context, telephony);

        String macAddress = getMac(context);

        // Stays "" if encoding throws; URL encoding turns spaces into plus signs, so an operator
        // name such as "My Carrier" is stored as "My+Carrier".
        String carrierName = "";
        try {
            carrierName = URLEncoder.encode(((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE))
                    .getSimOperatorName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        OpenApi.getInstance().getInitPreferences().saveHeaderPrivateData(buildId, buildHost, carrierName, imei1, imsi1,
                macAddress, imei2, imsi2, plmn1, plmn2);
    }

    private String getMac(Context context) {

        // Chooses by API level: below 23 asks WifiManager, exactly 23 reads the sysfs address
        // file, 24 and above walks the network interfaces; the three branches cover every int, so
        // the final return "" is never reached.
        if (Build.VERSION.SDK_INT < 23){
            return getMacDefault(context);
        }else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24){
            return getMacAddress();
        }else if (Build.VERSION.SDK_INT >= 24){
            return getMacFromHardware();
        }

        return "";
    }
    private String getMacAddress() {
        Process pp = null;
        String strMacaddress = null;
        try {
            // Returns the first line printed by cat, trimmed, or null when the process prints
            // nothing or an IOException is thrown.
            pp = Runtime.getRuntime().exec(new String[]{"cat", "/sys/class/net/wlan0/address"});
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            // Reads the first line; gives up with null when there is none
            do{
                if(line == null){
                    return strMacaddress;
                }
                line = input.readLine();
            }while(line == null);
            strMacaddress = line.trim();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        return strMacaddress;
    }

    private String getMacFromHardware()    {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, compared case-insensitively, is considered; any
                // interface without a hardware address is skipped as well.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two lowercase hex digits and a colon, so bytes 0x0A and
                    // 0xFF give "0a:ff:", and the trailing colon is then removed to leave "0a:ff".
                    res1.append(String.format("%02x:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no usable wlan0 interface exists or the interface enumeration throws.
        return "";
    }

    private String getMacDefault(Context context) {
        String mac = "";
        if (context == null) {
            return mac;
        }

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            // Returns null rather than "" here, unlike the earlier null-context exit.
            return null;
        }
        mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // The address is uppercased with a fixed locale, e.g. "0a:ff" becomes "0A:FF", so the
            // result does not depend on the device language.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    private String getImei(Context context, DualsimBase tmInfo) {
        String imei = "";
        if (context != null){
            // IMEI is requested only below API 29; from 29 on the method returns "" without
            // calling the helper. On 23 to 28 the runtime permission must be granted, while below
            // 23 no check is made.
            if (Build.VERSION.SDK_INT < 29){
                if (Build.VERSION.SDK_INT >= 23) {
                    if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return imei;
                    } else {
                        imei = tmInfo.getImei(0);
                    }
                } else {
                    imei = tmInfo.getImei(0);
                }
            }
        }

        return imei;
    }

    private String getImei2(Context context, DualsimBase tmInfo) {
        String imei = "";
        if (context != null){
            // Same rules as getImei, but reads slot 1.
            if (Build.VERSION.SDK_INT < 29){
                if (Build.VERSION.SDK_INT >= 23) {
                    if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return imei;
                    } else {
                        imei = tmInfo.getImei(1);
                    }
                } else {
                    imei = tmInfo.getImei(1);
                }
            }
        }

        return imei;
    }

    private String getImsi(Context context, DualsimBase tmInfo) {

        String imsi = "";

        if (context == null){
            return imsi;
        }

        // Unlike the IMEI getters, IMSI has no upper API limit; only the runtime permission check
        // from API 23 applies.
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return imsi;
            } else {
                imsi = tmInfo.getImsi(0);
            }
        } else {
            imsi = tmInfo.getImsi(0);
        }
        return imsi;
    }

    private String getImsi2(Context context, DualsimBase tmInfo) {

        String imsi = "";

        if (context == null){
            return imsi;
        }

        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return imsi;
            } else {
                // Slot 1 counterpart of getImsi, with the same permission rules.
                imsi = tmInfo.getImsi(1);
            }
        } else {
            imsi = tmInfo.getImsi(1);
        }
        return imsi;
    }

    private String getPlmn(Context context, DualsimBase tmInfo){
        if (context == null) {
            return "";
        }

        // Operator codes are read without any permission check in this class; slot 0 here, slot 1
        // in getPlmn2.
        return tmInfo.getOperator(0);
    }

    private String getPlmn2(Context context, DualsimBase tmInfo) {
        if (context == null) {
            return "";
        }

        return tmInfo.getOperator(1);
    }

    private String getWebViewUserAgent(Context context) {
        String agent = "";
        // From API 17 the default agent comes from WebSettings without creating a WebView; older
        // levels build a WebView just to read its agent string.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            agent = WebSettings.getDefaultUserAgent(context);
        } else {
            agent = new WebView(context).getSettings().getUserAgentString();
        }
        return agent;
    }

    private String getJavaUserAgent(Context context) {
        // Reads the JVM http.agent system property, which is null when it is not set.
        return System.getProperty("http.agent");
    }

    public void loadOaid(Context context) {
        if (context == null) {
            return ;
        }
        try {
            // The identifier SDK is started only on API 28 and above; on lower levels no OAID is
            // ever stored by this method.
            if (Build.VERSION.SDK_INT >= 28) {
                MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {

                    @Override
                    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                        // Nothing is stored when there is no supplier or it reports no support;
                        // otherwise the OAID is written under the key getOaid reads, and only then
                        // is updateOaid called.
                        if (_supplier == null){
                            return;
                        }
                        if (!_supplier.isSupported()){
                            return;
                        } else {
                            String oaid = _supplier.getOAID();
                            OpenApi.getInstance().getInitPreferences().put("OAID", oaid);
                            OpenApi.getInstance().updateOaid();
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Any exception from starting the SDK is printed and swallowed, leaving the OAID
            // unset.
            e.printStackTrace();
        }
    }

}
