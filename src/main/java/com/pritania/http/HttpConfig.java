/*
 * These are mutable statics, so requests built after a switch use the new host. MainViewModel
 * reads BASE_URL on every call.
 */
package com.pritania.http;

/**
 * Where the backend is. BASE_URL is the setting that points the app at it; SplashActivity switches
 * it to the fallback host when the first call fails.
 */
public class HttpConfig {
    public static String BASE_URL = "https://api.miniapp.example/miniapp/";
    public static String HOST_PROMISUS = "https://promisus.example/";
    public static String HOST_EMERGENT_PROMISUS = "https://promisus-backup.example/";
}
