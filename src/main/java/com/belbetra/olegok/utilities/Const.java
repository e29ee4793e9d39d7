/*
 * Shared string constants, mostly preference keys for the "USER_PROFILE" store, plus the API base
 * address, which onServer can redirect through a system property.
 */
package com.belbetra.olegok.utilities;

public class Const {

    public static String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static String USERNAME = "USERNAME";
    public static String USEREMAIL = "USEREMAIL";
    public static String USER_PROFILE_IMG = "USERPROFILE";
    public static String isLoginOnce;
    public static String FBLOGIN ="FBLOGIN";
    public static String isFbLoginSucessFull = "false";
    public static String USER_COIN = "USER_COIN";
    public static String USER_DIAMOND = "USER_DIAMOND";
    public static String USER_JUDGE_COUNT = "USER_JUDGE_COUNT";
    public static String USER_LEVEL = "USER_LEVEL";
    public static String USER_PRIVACY = "USER_PRIVACY";
    public static String SONG_FAVOURITE ="SONG_FAVOURITE";
    public static String FB_ID = "fb_id";
    public static String FB_USERNAME = "fb_Username";
    public static String IS_LOGGEDIN = "is_loggedin";
    /**
     * base_URL1 is computed once, when Const is first loaded, so the property must be set before
     * then; later changes do not affect it.
     */
    public static String base_URL1 = onServer("http://203.0.113.10/karaoke_development/api/");
    public static String uploadImage_URL = "user/userimage.php";

    public static String OLD_PROCESS_ID = "oldProcessId";
    public static String BUY_SONG = "free";
    public static String  PAID_SONG_IDS="PAID_SONG_IDS";
    public static String  PAID_SONG_ID_USER="PAID_SONG_ID_USER";

    /**
     * The server setting: -Dolegok.server=HOST:PORT[:CHATPORT] points the server address that the code names at HOST
     * (plain HTTP at PORT, the chat WebSocket at CHATPORT, else at its own port 9000). Unset, the given address stays.
     */
    public static String onServer(String url) {
        String server = System.getProperty("olegok.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        String[] hostPorts = server.split(":");
        String chat = hostPorts[0] + ":" + (hostPorts.length > 2 ? hostPorts[2] : "9000");
        return url.replace("//203.0.113.10/", "//" + hostPorts[0] + ":" + hostPorts[1] + "/")
                .replace("//203.0.113.10:9000/", "//" + chat + "/");
    }
}
