/*
 * Holds the backend endpoint URLs as public static strings; because they are not final, any code
 * can reassign them at runtime.
 */
package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

public class MNSTNOKCITSICKS_UrlCollection {


    public static String SocialLogin = "https://videochat-api.example/app/SocialLogin";
    /**
     * Points to the endpoint that updates room data in the database, not one that only reads a
     * room id.
     */
    public static String RoomIdGet = "https://videochat-api.example/app/UpdateRoomDataToDb";
    public static String CancelUser = "https://videochat-api.example/app/UpdateCancelledRoomData";
    public static String Callconnect = "https://videochat-api.example/app/Callconnect";
    public static String ReportUser = "https://videochat-api.example/app/ReportUserApi";
    public static String BlockUser = "https://videochat-api.example/app/BlockUserApi";
    /**
     * Points to the endpoint that serves the server-side ad keys.
     */
    public static String Admobkey = "https://videochat-api.example/app/Admobserverkeysapi";

}
