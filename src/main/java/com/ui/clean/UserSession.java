/*
 * Holds the signed-in user's info and the server session, created once as a shared instance. The
 * constructor restores the saved user info, then rebuilds the cookie string and session id from
 * the stored cookie set; setCookie later replaces both from a new cookie string. The session id is
 * the text after SHAREJSESSIONID= in a semicolon-separated cookie string.
 */
package com.ui.clean;

import android.text.TextUtils;

import com.daltarel.clean.bean.response.UserInfo;
import com.ui.api.ApiService;
import com.ui.cache.AppPrefs;
import com.ui.cleaner.SharedPrefs;
import com.ui.http.HttpClientHolder;
import com.ui.listener.UserSessionContract;

import java.util.HashSet;
import java.util.Iterator;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserSession implements UserSessionContract {
    /**
     * volatile lets the double-checked getInstance hand other threads a fully constructed object.
     */
    private static volatile UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null)
                    instance = new UserSession();
            }
        }
        return instance;
    }

    private UserInfo userInfo;

    private String cookieString = "";
    private String sessionId = "";

    public UserSession() {
        // Passing false saves the loaded info back without touching the auto-login flag.
        setUserInfo(AppPrefs.getUserInfo(), false);
        SharedPrefs.getGlobal().getBoolean("canautoLogin", true);

        restoreSessionFromCookies();
        initApiService();
    }

    /**
     * Null or empty input is ignored and both fields keep their values. For example,
     * "a=1;SHAREJSESSIONID=abc" gives sessionId "abc"; with no such part, the previous session id
     * is kept.
     */
    public void setCookie(String cookierString) {
        if (TextUtils.isEmpty(cookierString)) {
            return;
        }
        this.cookieString = cookierString;
        String tempTokenId = sessionId;

        String[] cookieSplit = cookierString.split(";");
        if (cookieSplit.length > 0) {
            for (String temp : cookieSplit) {
                if (temp.contains("SHAREJSESSIONID=")) {
                    // replace removes only the key, so a space after the semicolon stays at the
                    // front of the id.
                    tempTokenId = temp.replace("SHAREJSESSIONID=", "");
                    break;
                }
            }
        }
        sessionId = tempTokenId;
    }

    public void initApiService() {
        OkHttpClient client = HttpClientHolder.getInstance().getClient();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.baseUrl(HttpClientHolder.baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService service = builder.build().create(ApiService.class);
    }

    private void restoreSessionFromCookies() {
        // The cast assumes the stored set is a HashSet; its iteration order is unspecified, so the
        // cookies are joined in no fixed order and with no separator between them.
        HashSet<String> hashSet = (HashSet<String>) AppPrefs.getCookies();
        String tempTokenID = "";

        if (hashSet != null) {
            String tempCookieStr = "";
            Iterator<String> iterator = hashSet.iterator();
            while (iterator.hasNext()) {
                tempCookieStr += iterator.next();
            }

            cookieString = tempCookieStr;
            // without a session cookie the whole cookie string is kept as the session id
            tempTokenID = tempCookieStr;

            String[] cookieSplit = tempCookieStr.split(";");

            if (cookieSplit.length > 0) {
                for (String temp : cookieSplit) {
                    if (temp.contains("SHAREJSESSIONID=")) {
                        tempTokenID = temp.replace("SHAREJSESSIONID=",
                                "");
                        break;
                    }
                }
            }
        }
        // Empty when no cookie set is stored.
        sessionId = tempTokenID;
    }

    @Override
    public void clearSession() {
    }

    @Override
    public String getCookie() {
        return cookieString;
    }

    /**
     * The info is saved even when it is null; this method only ever sets the auto-login flag and
     * never clears it.
     */
    public void setUserInfo(UserInfo userInfo, boolean canAutoLogin) {
        this.userInfo = userInfo;
        AppPrefs.setUserInfo(this.userInfo);
        if (userInfo != null) {

            userInfo.getRoleId();

            if (canAutoLogin)
                SharedPrefs.getGlobal().putBoolean("canautoLogin",
                        true);
        }
    }
}
