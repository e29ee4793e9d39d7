/*
 * Declares the Retrofit service for the app's backend. Each method maps to one PHP endpoint
 * relative to the base URL of the Retrofit instance and returns a Call, which the caller runs with
 * execute or enqueue; the JSON reply is converted into the declared type by the converter
 * configured on that instance. Most signed-in calls pass the session token as the X_USER_TOKEN
 * header along with a username field. FormUrlEncoded methods turn each Field into a key=value pair
 * in the request body, and Multipart methods send their parts as a multipart body.
 */
package com.belbetra.olegok.ApiInterface;

import com.google.gson.JsonObject;
import com.belbetra.olegok.ApiCallBack.AddToFavouriteSongCallBack;
import com.belbetra.olegok.ApiCallBack.AdvertCallBack;
import com.belbetra.olegok.ApiCallBack.BannerThemeSongListCallBack;
import com.belbetra.olegok.ApiCallBack.BlockListCallBack;
import com.belbetra.olegok.ApiCallBack.BlockUnblockUserCallBack;
import com.belbetra.olegok.ApiCallBack.BuySongCallBack;
import com.belbetra.olegok.ApiCallBack.CategoryCallBack;
import com.belbetra.olegok.ApiCallBack.ChangeProfilePicCallBack;
import com.belbetra.olegok.ApiCallBack.ChatRoomMessageAddCallBack;
import com.belbetra.olegok.ApiCallBack.ChatRoomMessageEditCallBack;
import com.belbetra.olegok.ApiCallBack.ChatRoomMessageList;
import com.belbetra.olegok.ApiCallBack.ChatRoomMusicCallBack;
import com.belbetra.olegok.ApiCallBack.CheckSmartoneCallBack;
import com.belbetra.olegok.ApiCallBack.FacebookLoginCallBack;
import com.belbetra.olegok.ApiCallBack.FacebookRegisterCallBack;
import com.belbetra.olegok.ApiCallBack.ForgetPasswordCallBack;
import com.belbetra.olegok.ApiCallBack.GetChatRoomMessageListCallBack;
import com.belbetra.olegok.ApiCallBack.GetSongDetailCallBack;
import com.belbetra.olegok.ApiCallBack.GetUserProfileCallBack;
import com.belbetra.olegok.ApiCallBack.HeaderValueCallBack;
import com.belbetra.olegok.ApiCallBack.JoinPChatCallBack;
import com.belbetra.olegok.ApiCallBack.JudgeMatchInfoCallBack;
import com.belbetra.olegok.ApiCallBack.JudgeMatchJoinCallBackCopy;
import com.belbetra.olegok.ApiCallBack.JudgeRateCallBack;
import com.belbetra.olegok.ApiCallBack.JudgeSongListCallBack;
import com.belbetra.olegok.ApiCallBack.JudgeSubmitResultCallBack;
import com.belbetra.olegok.ApiCallBack.ListSongBySingerCallBack;
import com.belbetra.olegok.ApiCallBack.LoginCallBack;
import com.belbetra.olegok.ApiCallBack.NoticeCallBack;
import com.belbetra.olegok.ApiCallBack.PasswordResetCallBack;
import com.belbetra.olegok.ApiCallBack.ProfileFavoriteSongListCallBack;
import com.belbetra.olegok.ApiCallBack.QuitPChatCallBack;
import com.belbetra.olegok.ApiCallBack.RankingFilterCallBack;
import com.belbetra.olegok.ApiCallBack.RegisterCallBack;
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiCallBack.RewardCallback;
import com.belbetra.olegok.ApiCallBack.RewardDetailCallBack;
import com.belbetra.olegok.ApiCallBack.RewardJoinCallBack;
import com.belbetra.olegok.ApiCallBack.RewardResultCallBAck;
import com.belbetra.olegok.ApiCallBack.SearchImageGridCallBack;
import com.belbetra.olegok.ApiCallBack.SearchSongCallBack;
import com.belbetra.olegok.ApiCallBack.SettingCallBack;
import com.belbetra.olegok.ApiCallBack.SongDownloadCallBack;
import com.belbetra.olegok.ApiCallBack.ThemeListCallBack;
import com.belbetra.olegok.ApiCallBack.UpdateCallBack;
import com.belbetra.olegok.ApiCallBack.UpdatePushTokenCallBack;
import com.belbetra.olegok.ApiCallBack.UploadAudioVideoCallBack;
import com.belbetra.olegok.ApiCallBack.UploadedRecordCallBack;
import com.belbetra.olegok.ApiCallBack.UserBoughtListCallBack;
import com.belbetra.olegok.ApiCallBack.UserToVipCallBack;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface API {
    /**
     * No token header is sent here, so the call can be made before a session exists. Retrofit
     * leaves out any Field whose value is null, so a null smtId or deviceToken drops that key from
     * the body.
     */
    @FormUrlEncoded
    @POST("user/login.php")
    Call<LoginCallBack>login(
            @Field("email") String email,
            @Field("password") String password,
            @Field("smt_id") String smtId,
            @Field("device_type") String deviceType,
            @Field("device_token") String deviceToken
    );

    /**
     * Sends the same three fields as removeFavourite, so the caller can build both requests from
     * the same values.
     */
    @FormUrlEncoded
    @POST("user/useraddfavor.php")
    Call<AddToFavouriteSongCallBack> addToFavourite(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("songid") String songId,
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST("user/userunfavor.php")
    Call<RemoveFavouriteSongCallBack> removeFavourite(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("songid") String songId,
            @Field("type") String type
    );

    /**
     * The date string is sent exactly as given, so its format is whatever the caller and the
     * endpoint agree on.
     */
    @FormUrlEncoded
    @POST("user/rankingfilter.php")
    Call<RankingFilterCallBack> filter(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("type") String type,
            @Field("date") String date
    );

    /**
     * With no Field parameters and no FormUrlEncoded, the POST carries only the token header and
     * an empty body.
     */
    @POST("user/reward.php")
    Call<RewardCallback> reward(
            @Header("X_USER_TOKEN")String token
    );

    /**
     * Takes no header, so it can be called without a session token.
     */
    @POST("singing/category_list.php")
    Call<CategoryCallBack> getCategoryList();

    /**
     * Retrofit writes the int in decimal, so categoryId 3 is sent as category_id=3.
     */
    @FormUrlEncoded
    @POST("singing/theme_list.php")
    Call<ThemeListCallBack> themeList(
            @Header("X_USER_TOKEN")String token,
            @Field("category_id") int categoryId
    );

    /**
     * Overload that posts to the same endpoint with no category_id field, so the server receives
     * only the header.
     */
    @POST("singing/theme_list.php")
    Call<ThemeListCallBack> themeList(
            @Header("X_USER_TOKEN")String token
    );

    /**
     * Each map entry becomes a URL-encoded query parameter in the map's iteration order. For
     * example, {"a":"1","b":"2"} gives ?a=1&b=2. Retrofit rejects a null key or value in the map
     * with an IllegalArgumentException.
     */
    @GET("singing/list_song_by_theme.php")
    Call<BannerThemeSongListCallBack> bannerThemeSongList(
            @QueryMap Map<String, String> querry
    );

    /**
     * Filled the same way as bannerThemeSongList, with every search criterion supplied by the
     * caller as a map entry.
     */
    @GET("singing/search_song.php")
    Call<SearchSongCallBack> searchSong(
            @QueryMap Map<String, String> querry
    );
    /**
     * Built from a caller-supplied query map, like the other GET listing calls.
     */
    @GET("singing/list_singer.php")
    Call<SearchImageGridCallBack> searchImageGrid(
            @QueryMap Map<String, String> querry
    );

    /**
     * The query map decides which singer is listed; nothing here adds parameters of its own.
     */
    @GET("singing/list_song_by_singer.php")
    Call<ListSongBySingerCallBack> listSongBySinger(
            @QueryMap Map<String, String> querry
    );
    /**
     * Identifies the song by its song name and singer name, not by an id.
     */
    @FormUrlEncoded
    @POST("singing/record.php")
    Call<SongDownloadCallBack> downloadSong(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("song_name") String songName,
            @Field("singer_name") String singerName
    );

    /**
     * The part name embeds a filename, so the Content-Disposition header reads
     * name="image";filename ="image.jpg". The server therefore sees a file upload named image.jpg
     * whatever the source file was. The username and type values must also be wrapped as
     * RequestBody objects by the caller.
     */
    @Multipart
    @POST("user/userimage.php")
    Call<ChangeProfilePicCallBack> userImage(
            @Header("X_USER_TOKEN")String token,
            @Part("username") RequestBody name,
            @Part("type") RequestBody type,
            @Part("image\";filename =\"image.jpg\" ")RequestBody image
    );
    /**
     * Posts only the token header and reads the reply with the same RegisterCallBack shape that
     * register uses.
     */
    @POST("check_token.php")
    Call<RegisterCallBack> userToken(
            @Header("X_USER_TOKEN")String token_id
    );
    /**
     * Sends both the password and npassword values in one request, along with the token and
     * username.
     */
    @FormUrlEncoded
    @POST("user/passwordreset.php")
    Call<PasswordResetCallBack> passwordReset(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("password") String password,
            @Field("npassword") String npassword
            );
    /**
     * Needs only the email address and no token header, so it is usable while signed out.
     */
    @FormUrlEncoded
    @POST("user/passwordrecover.php")
    Call<ForgetPasswordCallBack> forgetPassword(
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("user/userboughtlist.php")
    Call<UserBoughtListCallBack> userBoughtList(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    @POST("user/advert.php")
    Call<AdvertCallBack> advert(
            @Header("X_USER_TOKEN")String token
    );

    @FormUrlEncoded
    @POST("user/setting.php")
    Call<SettingCallBack> setting(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("userpri") String userprivacy
    );

    @FormUrlEncoded
    @POST("user/notice.php")
    Call<NoticeCallBack> notice(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    /**
     * The type field is passed through as given.
     */
    @FormUrlEncoded
    @POST("user/uploadedrecord.php")
    Call<UploadedRecordCallBack> uploadedRecord(
            @Header("X_USER_TOKEN")String token,
            @Field("type") String type,
            @Field("username") String username
    );

    /**
     * The file arrives as a ready-made MultipartBody.Part, so the caller decides its form name,
     * filename and media type, for example through MultipartBody.Part.createFormData. The song_id
     * is a separate RequestBody part.
     */
    @Multipart
    @POST("singing/upload_audio_singing.php")
    Call<UploadAudioVideoCallBack> uploadAudio(
            @Header("X_USER_TOKEN")String token,
            @Part("song_id") RequestBody song_id,
            @Part MultipartBody.Part file
    );

    /**
     * Same parts and response type as uploadAudio; only the endpoint differs.
     */
    @Multipart
    @POST("singing/upload_video_singing.php")
    Call<UploadAudioVideoCallBack> uploadVideo(
            @Header("X_USER_TOKEN")String token,
            @Part("song_id") RequestBody song_id,
            @Part MultipartBody.Part file
    );

    /**
     * Only the Facebook id is sent, with no token header.
     */
    @FormUrlEncoded
    @POST("user/facebook_login.php")
    Call<FacebookLoginCallBack> facebookLogin(
            @Field("facebook_id") String facebookId
    );

    /**
     * Every profile value, including profile_picture, is sent as a plain form string.
     */
    @FormUrlEncoded
    @POST("user/facebook_register.php")
    Call<FacebookRegisterCallBack> facebookRegister(
            @Field("name") String name,
            @Field("gender") String gender,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("facebook_id") String facebookId,
            @Field("profile_picture") String profilePicture
    );

    /**
     * The age value is written as a decimal int in the form body, while the other fields are
     * strings; no token header is sent.
     */
    @FormUrlEncoded
    @POST("user/register.php")
    Call<RegisterCallBack> register(
            @Field("username") String name,
            @Field("password") String password,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("gender") String gender,
            @Field("age") int age,
            @Field("country") String country,
            @Field("smt_id") String smt_id
    );

    /**
     * The chat room is chosen by the int cr_id, sent in decimal.
     */
    @FormUrlEncoded
    @POST("user/chatroommessagelist.php")
    Call<GetChatRoomMessageListCallBack> getMessageList(
            @Header("X_USER_TOKEN")String token,
            @Field("cr_id") int cr_id
    );

    /**
     * Posts to the room chosen by cr_id, with the sender's username and the message text.
     */
    @FormUrlEncoded
    @POST("user/chatroommessageadd.php")
    Call<ChatRoomMessageAddCallBack> addChatRoomMessage(
            @Header("X_USER_TOKEN")String token,
            @Field("cr_id") int cr_id,
            @Field("username") String username,
            @Field("message") String message
    );
    @FormUrlEncoded
    @POST("user/blocklist.php")
    Call<BlockListCallBack> blockList(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    /**
     * Shares its fields and its BlockUnblockUserCallBack reply type with unBlockUser; blockuser
     * names the target user.
     */
    @FormUrlEncoded
    @POST("user/blockuser.php")
    Call<BlockUnblockUserCallBack> blockUser(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("blockuser") String blockuser
    );

    @FormUrlEncoded
    @POST("user/unblockuser.php")
    Call<BlockUnblockUserCallBack> unBlockUser(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("blockuser") String blockuser
    );

    @FormUrlEncoded
    @POST("user/quitpchat.php")
    Call<JoinPChatCallBack> joinpchat(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    @FormUrlEncoded
    @POST("user/quitpchat.php")
    Call<QuitPChatCallBack> quitpchat(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    /**
     * Overload with an amount field. Retrofit binds each overload by its own parameters, so
     * choosing the three-string or four-string variant decides whether amount appears in the body.
     */
    @FormUrlEncoded
    @POST("user/userupgrade.php")
    Call<UserToVipCallBack> userUpgrade(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("upgrade") String upgrade,
            @Field("amount") String amount,
            @Field("day_pass") String day_pass
    );

    /**
     * Overload without amount: the body carries only username, upgrade and day_pass.
     */
    @FormUrlEncoded
    @POST("user/userupgrade.php")
    Call<UserToVipCallBack> userUpgrade(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("upgrade") String upgrade,
            @Field("day_pass") String day_pass
    );

    /**
     * Sends only the token header and no body.
     */
    @POST("chat/50message.php")
    Call<ChatRoomMessageList> chatroomMessageList(
            @Header("X_USER_TOKEN")String token
    );

    @FormUrlEncoded
    @POST("user/chatroommusic.php")
    Call<ChatRoomMusicCallBack> chatRoomMusic(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    /**
     * Deletion and chatRoomMessageEdit both read their reply as ChatRoomMessageEditCallBack; the
     * message is identified by the mid field.
     */
    @FormUrlEncoded
    @POST("user/chatroommessagedel.php")
    Call<ChatRoomMessageEditCallBack> chatRoomMessageDelete(
            @Header("X_USER_TOKEN")String token,
            @Field("mid") String messageid,
            @Field("username") String username
    );
    @FormUrlEncoded
    @POST("user/chatroommessageedit.php")
    Call<ChatRoomMessageEditCallBack> chatRoomMessageEdit(
            @Header("X_USER_TOKEN")String token,
            @Field("mid") String messageid,
            @Field("username") String username,
            @Field("message") String message
    );

    /**
     * Shares the JudgeMatchInfoCallBack reply type with userjoinedmatchinfo, which posts to a
     * different judge endpoint.
     */
    @FormUrlEncoded
    @POST("judge/Judgematchinfo.php")
    Call<JudgeMatchInfoCallBack> judgeMatchInfo(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    @FormUrlEncoded
    @POST("judge/Judgejoined.php")
    Call<JudgeMatchInfoCallBack> userjoinedmatchinfo(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    @POST("judge/judgesonglist.php")
    Call<JudgeSongListCallBack> judgeSongList(
            @Header("X_USER_TOKEN")String token
    );

    @FormUrlEncoded
    @POST("judge/judgerate.php")
    Call<JudgeRateCallBack> judgeRateListResult(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("type") String type
    );

    /**
     * A GET whose smtId becomes the smt_id query parameter; Retrofit leaves out a null Query
     * value.
     */
    @GET("smartone/check_smartone_user.php")
    Call<CheckSmartoneCallBack> checkSmartoneUser(
            @Query("smt_id") String smtId
    );

    @FormUrlEncoded
    @POST("user/getuserprofile.php")
    Call<GetUserProfileCallBack> getUserProfile(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("checkid") String checkid
    );

    @FormUrlEncoded
    @POST("user/checkjudgecount.php")
    Call<HeaderValueCallBack> checkjudgecount(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    /**
     * The reply is kept as a raw Gson JsonObject, so the caller must read its fields itself. The
     * Java parameter named type is sent under the key act.
     */
    @FormUrlEncoded
    @POST("judge/judgesongact.php")
    Call<JsonObject> judgesongact(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("uploadid") String uploadid,
            @Field("act") String type
    );

    @FormUrlEncoded
    @POST("judge/Judgematchjoin.php")
    Call<JudgeMatchJoinCallBackCopy> judgeMatchJoin(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("matchid") String matchid
    );

    /**
     * The diamond count is passed as a string, not a number.
     */
    @FormUrlEncoded
    @POST("user/reward_join.php")
    Call<RewardJoinCallBack> rewardJoin(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("reward_id") String rewardid,
            @Field("diamond") String diamond
    );

    @FormUrlEncoded
    @POST("user/reward_detail.php")
    Call<RewardDetailCallBack> rewardDetail(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("rid") String rid
    );

    @FormUrlEncoded
    @POST("user/reward_result.php")
    Call<RewardResultCallBAck> rewardResult(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    @FormUrlEncoded
    @POST("user/userfavoritelist.php")
    Call<ProfileFavoriteSongListCallBack> getUserFavoriteList(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username
    );

    /**
     * All five identifiers are sent as strings, in the order the parameters are declared.
     */
    @FormUrlEncoded
    @POST("judge/Judgesubmitresult.php")
    Call<JudgeSubmitResultCallBack> judgeSubmitResult(
            @Header("X_USER_TOKEN")String token,
            @Field("fid") String fid,
            @Field("sid") String sid,
            @Field("tid") String tid,
            @Field("username") String username,
            @Field("matchid") String matchid
    );

    @FormUrlEncoded
    @POST("judge/Judgegetsongdetail.php")
    Call<GetSongDetailCallBack> getSongDetails(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("songid") String songid
    );

    /**
     * The token is sent under the header name X-USER-TOKEN, written with hyphens, while the other
     * methods use X_USER_TOKEN.
     */
    @FormUrlEncoded
    @POST("user/update_device_token.php")
    Call<UpdatePushTokenCallBack> updatePushToken(
            @Header("X-USER-TOKEN")String token,
            @Field("device_token") String devicetoken
    );

    @FormUrlEncoded
    @POST("user/buysong.php")
    Call<BuySongCallBack> buySong(
            @Header("X_USER_TOKEN")String token,
            @Field("username") String username,
            @Field("songid") String songid
    );

    /**
     * Sent under the public path with no token header; age is written as a decimal int.
     */
    @FormUrlEncoded
    @POST("public/update.php")
    Call<UpdateCallBack> update(
            @Field("username") String username,
            @Field("gender") String gender,
            @Field("age") int age,
            @Field("phone") String phone
    );

}
