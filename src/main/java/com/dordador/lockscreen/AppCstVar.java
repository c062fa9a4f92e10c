package com.dordador.lockscreen;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Application class holding the app's shared state: the constants that HttpPoster posts with every
 * request, the wallpaper service URL, the cached online wallpaper list and the wallpaper picked
 * last.
 */
public class AppCstVar extends Application {
    private static AppCstVar instance;

    private final Map constantList = new LinkedHashMap();
    private String serviceUrl = "";
    private ArrayList photos;
    private int selectedPosition = 0;
    private boolean onlineSelected = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static AppCstVar getInstance() {
        return instance;
    }

    /**
     * Starts the constant list afresh; putString then adds to it.
     */
    public void init() {
        constantList.clear();
    }

    public void putString(String key, String value) {
        constantList.put(key, value);
    }

    public Map getConstantList() {
        return constantList;
    }

    /**
     * Name of the field that HttpPoster's type-1 request sends with "2".
     */
    public String getRequestKey() {
        return "reqtype";
    }

    public void setServiceUrl(String url) {
        serviceUrl = url;
    }

    public String getApiUrl() {
        return serviceUrl;
    }

    public String getUrlPath() {
        return "wallpaper/";
    }

    public String getUrlPageName() {
        return "auth.";
    }

    public ArrayList getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList photos) {
        this.photos = photos;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public boolean isOnlineSelected() {
        return onlineSelected;
    }

    public void setOnlineSelected(boolean online) {
        onlineSelected = online;
    }
}
