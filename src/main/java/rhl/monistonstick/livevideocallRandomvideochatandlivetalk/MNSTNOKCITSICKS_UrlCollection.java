package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

public class MNSTNOKCITSICKS_UrlCollection {


    public static String SocialLogin = "http://videochat-api.example/app/SocialLogin";
    public static String RoomIdGet = "http://videochat-api.example/app/UpdateRoomDataToDb";
    public static String CancelUser = "http://videochat-api.example/app/UpdateCancelledRoomData";
    public static String Callconnect = "http://videochat-api.example/app/Callconnect";
    public static String ReportUser = "http://videochat-api.example/app/ReportUserApi";
    public static String BlockUser = "http://videochat-api.example/app/BlockUserApi";
    public static String Admobkey = "http://videochat-api.example/app/Admobserverkeysapi";

}
