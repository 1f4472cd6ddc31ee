/*
 * Declares the backend calls as a Retrofit interface, so each method only builds a Call and
 * nothing goes over the network until the caller runs it with execute or enqueue. A Call runs
 * once; a retry needs clone(). Retrofit fills path placeholders, query parameters, headers, form
 * fields and bodies from the arguments, and decodes each response into the declared class. Paths
 * have no leading slash, so each one is resolved under the path of the base URL. The calls fall
 * into groups by path prefix: account and onboarding, music catalogue, favourites and custom
 * lists, workouts and programs, store, and notifications.
 */
package com.elrirel.api;

import com.elrirel.model.GetPersonalTabResponse;
import com.elrirel.model.onboarding.GetOnboardinQuestionResponse;
import com.elrirel.model.onboarding.RegistrationEmailRequest;
import com.elrirel.model.onboarding.SaveOnboardingAnswerResponse;
import com.elrirel.model.onboarding.ValidateEmailExistRequest;
import com.elrirel.model.response.AcceptBillingAgreementResponse;
import com.elrirel.model.response.AcceptWorkoutDisclaimerResponse;
import com.elrirel.model.response.AddProductResponse;
import com.elrirel.model.response.AdsConfigResponse;
import com.elrirel.model.response.AppsFlyerIdResponse;
import com.elrirel.model.response.BPMGenresResponse;
import com.elrirel.model.response.BirthdayResponse;
import com.elrirel.model.response.CategoriesResponse;
import com.elrirel.model.response.ChangeAdsConfigurationResponse;
import com.elrirel.model.response.CoachDetailsResponse;
import com.elrirel.model.response.CoachesResponse;
import com.elrirel.model.response.ConnectResponse;
import com.elrirel.model.response.DjInfoResponse;
import com.elrirel.model.response.DjListResponse;
import com.elrirel.model.response.EmailExistsResponse;
import com.elrirel.model.response.ExplicitConfigurationResponse;
import com.elrirel.model.response.FavoriteToggleResponse;
import com.elrirel.model.response.FavoriteWorkoutsResponse;
import com.elrirel.model.response.FeaturedGenreResponse;
import com.elrirel.model.response.FeaturedResponse;
import com.elrirel.model.response.ForgotPasswordResponse;
import com.elrirel.model.response.GenericResponse;
import com.elrirel.model.response.GenresResponse;
import com.elrirel.model.response.GetFavoritesResponse;
import com.elrirel.model.response.GetMixesByGenreResponse;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.model.response.MixDataResponse;
import com.elrirel.model.response.MixResponse;
import com.elrirel.model.response.MixResponse2;
import com.elrirel.model.response.ModalitiesResponse;
import com.elrirel.model.response.NotificationClickResponse;
import com.elrirel.model.response.NotificationResponse;
import com.elrirel.model.response.ObLoginResponse;
import com.elrirel.model.response.PingResponse;
import com.elrirel.model.response.PurchaseProgramResponse;
import com.elrirel.model.response.PushTokenSaveResponse;
import com.elrirel.model.response.RemoveProductResponse;
import com.elrirel.model.response.SaveCoachRateResponse;
import com.elrirel.model.response.SaveMixRateResponse;
import com.elrirel.model.response.SaveWorkoutRateResponse;
import com.elrirel.model.response.SearchResponse;
import com.elrirel.model.response.SimpleExplicitResponse;
import com.elrirel.model.response.StationResponse;
import com.elrirel.model.response.SubscriptionResponse;
import com.elrirel.model.response.TrackResponse;
import com.elrirel.model.response.UserEmailResponse;
import com.elrirel.model.response.fit_strength.partner_program.GetPartnerProgramDetailsResponse;
import com.elrirel.model.response.fit_strength.partner_program.GetPartnerProgramsResponse;
import com.elrirel.model.response.fit_strength.workout_categories.GetWorkoutCategoriesResponse;
import com.elrirel.model.response.fit_strength.workout_categories.GetWorkoutsByCategoryResponse;
import com.elrirel.model.response.musicrow.GetMusicrowItemsResponse;
import com.elrirel.model.response.musicrow.GetMusicrowListResponse;
import com.elrirel.model.response.musicrow.GetMusicrowUserItemsResponse;
import com.elrirel.model.response.musicrow.MusicRowItemGenre;
import com.elrirel.model.response.musicrow.MusicRowItemMix;
import com.elrirel.model.response.musicrow.MusicrowItemBannerOne;
import com.elrirel.model.response.payment.AddStripeSubscriptionResponse;
import com.elrirel.model.response.payment.IndividualStoreProductResponse;
import com.elrirel.model.response.payment.PaymentIntentResponse;
import com.elrirel.model.response.payment.PaymentSheetResponse;
import com.elrirel.model.response.payment.StripeCheckoutResponse;
import com.elrirel.model.response.royalty.RoyaltyLogRequest;
import com.elrirel.model.response.settings.AccountInfoResponse;
import com.elrirel.model.response.strength.StrengthsResponse;
import com.elrirel.model.response.strength.WorkoutByStrengthResponse;
import com.elrirel.model.response.user.GetUserVipResponse;
import com.elrirel.model.response.user.SetUserVipResponse;
import com.elrirel.model.response.workout.AddBarcodeResponse;
import com.elrirel.model.response.workout.TrackWorkoutCompleteResponse;
import com.elrirel.model.response.workout.TrackWorkoutStartResponse;
import com.elrirel.model.response.workout.WorkoutsResponse;
import com.elrirel.model.response.workout.ZipDataResponse;
import com.elrirel.model.response.workout.getgenresbymodality.GetGenresByModalityResponse;
import com.elrirel.ui.organize_favorites.model.AddMixToFavoriteListRequestBody;
import com.elrirel.ui.organize_favorites.model.CreateFavoriteListRequestBody;
import com.elrirel.ui.organize_favorites.model.CreateFavoriteListResponse;
import com.elrirel.ui.organize_favorites.model.FollowListRequestBody;
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse;
import com.elrirel.ui.organize_favorites.model.GetShareLinkResponse;
import com.elrirel.ui.organize_favorites.model.GetSharedListResponse;
import com.elrirel.ui.organize_favorites.model.MoveAllMixesToRequestBody;
import com.elrirel.ui.organize_favorites.model.MoveCopyMixToRequestBody;
import com.elrirel.ui.organize_favorites.model.ReOrderCustomListRequestBody;
import com.elrirel.ui.organize_favorites.model.ReOrderMixListRequestBody;
import com.elrirel.ui.organize_favorites.model.RemoveAllMixesRequestBody;
import com.elrirel.ui.organize_favorites.model.RemoveFavoriteRequestBody;
import com.elrirel.ui.organize_favorites.model.RemoveMixRequestBody;
import com.elrirel.ui.organize_favorites.model.RemoveMixResponse;
import com.elrirel.ui.organize_favorites.model.RenameListRequestBody;
import com.elrirel.ui.organize_favorites.model.SaveSharedListRequestBody;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's REST API. Paths are relative to util.Constants.API_URL. Reads are GETs, changes are
 * POSTs (form fields, or a JSON body for the request-body classes). The session token goes with
 * every request in the "X-Token" header (see ElriRelData); the custom-list calls also carry it
 * themselves, as the callers pass it: in that header for reads, in the body for changes.
 */
public interface ElriRelService {

    // ---------------------------------------------------------------- account

    /**
     * The caller already turns "+" in the e-mail into "%2B", so the field is sent as it is.
     * password is the MD5 hex of the password.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<LoginResponse> login(@Field(value = "email", encoded = true) String email,
                              @Field("password") String passwordMd5,
                              @Field("device_model") String deviceModel,
                              @Field("app_version") String appVersion,
                              @Field("android_version") String androidVersion,
                              @Field("device_name") String deviceName);

    /**
     * The network name becomes its own path segment and Retrofit URL-encodes it; a null network
     * throws when the call is built. A null token_secret or email is left out of the form, while
     * an empty string is sent as an empty field.
     */
    @FormUrlEncoded
    @POST("user/login/{network}")
    Call<LoginResponse> loginSocial(@Path("network") String network,
                                    @Field("id") String id,
                                    @Field("access_token") String accessToken,
                                    @Field("token_secret") String tokenSecret,
                                    @Field("email") String email);

    /**
     * Returns the same LoginResponse class as login, so both results can be read by the same code.
     * The gender field is filled from the parameter named sex.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<LoginResponse> register(@Field("first_name") String firstName,
                                 @Field("last_name") String lastName,
                                 @Field("email") String email,
                                 @Field("password") String passwordMd5,
                                 @Field("gender") String sex,
                                 @Field("day_of_birth") String dob,
                                 @Field("zip") String zip);

    /**
     * Answers with ObLoginResponse rather than the LoginResponse of onBoardingSignUp. A null plan
     * is dropped from the form instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("user/onboarding/register")
    Call<ObLoginResponse> onBoardingRegister(@Field("email") String email,
                                             @Field("password") String passwordMd5,
                                             @Field("plan") String plan);

    /**
     * All ten values are strings. Any null one is omitted from the form body, and an empty string
     * is sent as an empty field, so callers must pick between the two on purpose.
     */
    @FormUrlEncoded
    @POST("user/onboarding/signup")
    Call<LoginResponse> onBoardingSignUp(@Field("email") String email,
                                         @Field("password") String passwordMd5,
                                         @Field("is_pro") String isPro,
                                         @Field("name") String name,
                                         @Field("surname") String surname,
                                         @Field("gym_name") String gymName,
                                         @Field("city") String city,
                                         @Field("state") String state,
                                         @Field("zip") String zipCode,
                                         @Field("phone") String phone);

    /**
     * The request object is turned into the body by the converter set on the Retrofit instance, so
     * none of the form-field rules above apply.
     */
    @POST("user/email/check")
    Call<EmailExistsResponse> validateEmailExist(@Body ValidateEmailExistRequest request);

    /**
     * Uses the same body style and the same EmailExistsResponse class as validateEmailExist, but
     * posts to the verify path.
     */
    @POST("user/email/verify")
    Call<EmailExistsResponse> registerEmailWithToken(@Body RegistrationEmailRequest request);

    /**
     * Takes no arguments, so the session header is the only thing that tells the server which user
     * is asked.
     */
    @GET("user/email")
    Call<UserEmailResponse> getTrackingEmail();

    /**
     * Unlike login, new_email is form-encoded by Retrofit, so the caller must pass the raw
     * address. A pre-encoded "%2B" would go out as "%252B".
     */
    @FormUrlEncoded
    @POST("user/email/change")
    Call<LoginResponse> changeEmail(@Field("user_id") String userId, @Field("new_email") String newEmail);

    /**
     * Answers with LoginResponse, as login does. userId and the new value are the only fields.
     */
    @FormUrlEncoded
    @POST("user/password/change")
    Call<LoginResponse> changePassword(@Field("user_id") String userId,
                                       @Field("new_password") String newPasswordMd5);

    /**
     * The e-mail is form-encoded here, so a "+" in it goes out as "%2B" without help from the
     * caller.
     */
    @FormUrlEncoded
    @POST("user/password/reset")
    Call<ForgotPasswordResponse> resendForgottenPassword(@Field("email") String email);

    /**
     * Plain GET with no parameters; the account comes from the session header.
     */
    @GET("user/account")
    Call<AccountInfoResponse> getAccountInfo();

    /**
     * A bare POST: Retrofit sends an empty body, and only the session header names the account.
     */
    @POST("user/delete")
    Call<GenericResponse> deleteAccountRequest();

    /**
     * The birth date goes as three separate fields (day, month, year), unlike the single birthday
     * string of setBirthday and userUpdateProfile. The name field takes the full name as one
     * value.
     */
    @FormUrlEncoded
    @POST("user/update")
    Call<LoginResponse> updateUserData(@Field("gender") String gender,
                                       @Field("user_id") String userId,
                                       @Field("day") String dayOfBirth,
                                       @Field("month") String monthOfBirth,
                                       @Field("year") String yearOfBirth,
                                       @Field("country") String countryCode,
                                       @Field("zip") String zip,
                                       @Field("name") String fullName);

    /**
     * Sends the whole profile in one request. A null argument leaves its field out of the body,
     * whereas an empty string is sent as an empty value.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<LoginResponse> userUpdateProfile(@Field("email") String email,
                                          @Field("password") String passwordMd5,
                                          @Field("user_id") String userId,
                                          @Field("birthday") String birthday,
                                          @Field("address") String address,
                                          @Field("city") String city,
                                          @Field("state") String state,
                                          @Field("gender") String gender,
                                          @Field("name") String name,
                                          @Field("surname") String surname,
                                          @Field("zip") String zipCode);

    /**
     * Two form fields; a null transaction id is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user/prepro")
    Call<LoginResponse> userUpdatePrePro(@Field("tariff_key") String tariffKey,
                                         @Field("transaction_id") String transactionId);

    /**
     * Sends one birthday string whose format is up to the caller; Retrofit adds only form
     * encoding.
     */
    @FormUrlEncoded
    @POST("user/birthday")
    Call<BirthdayResponse> setBirthday(@Field("birthday") String birthday);

    /**
     * Same path shape as loginSocial, but under connect, and it sends only id and access_token,
     * without token_secret and email.
     */
    @FormUrlEncoded
    @POST("user/connect/{network}")
    Call<ConnectResponse> connect(@Path("network") String network,
                                  @Field("id") String id,
                                  @Field("access_token") String accessToken);

    /**
     * GET on the same path that changeExplicitConfiguration POSTs to; the two return different
     * response classes.
     */
    @GET("user/settings/explicit")
    Call<SimpleExplicitResponse> getExplicitConfiguration();

    /**
     * Retrofit turns the primitive boolean into the text "true" or "false", so the field is always
     * present.
     */
    @FormUrlEncoded
    @POST("user/settings/explicit")
    Call<ExplicitConfigurationResponse> changeExplicitConfiguration(@Field("explicit") boolean enable);

    /**
     * The read side of changeAdsConfiguration, at the same path.
     */
    @GET("user/settings/ads")
    Call<AdsConfigResponse> getAdsConfiguration();

    /**
     * enable is always sent as "true" or "false"; type is left out when it is null.
     */
    @FormUrlEncoded
    @POST("user/settings/ads")
    Call<ChangeAdsConfigurationResponse> changeAdsConfiguration(@Field("enable") boolean enable,
                                                                @Field("type") String type);

    /**
     * One form field; the session header ties it to the user.
     */
    @FormUrlEncoded
    @POST("user/appsflyer")
    Call<AppsFlyerIdResponse> sendAppsFlyerId(@Field("appsflyer_id") String appsFlyerId);

    /**
     * One form field; a null token sends a form with no fields.
     */
    @FormUrlEncoded
    @POST("user/push_token")
    Call<PushTokenSaveResponse> savePushToken(@Field("push_token") String pushToken);

    /**
     * Bare POST with an empty body; the request itself is the acceptance.
     */
    @POST("user/disclaimer")
    Call<AcceptWorkoutDisclaimerResponse> sendAcceptWorkoutDisclaimer();

    @Multipart
    @POST("user/logs")
    Call<ZipDataResponse> sendLogZip(@Part MultipartBody.Part file);

    /**
     * Read side of setUserVip, at the same path.
     */
    @GET("user/vip")
    Call<GetUserVipResponse> getUserVip();

    /**
     * genres and stations each hold several ids in one string. Retrofit only form-encodes them, so
     * the separator inside is whatever the caller uses.
     */
    @FormUrlEncoded
    @POST("user/vip")
    Call<SetUserVipResponse> setUserVip(@Field("user_id") String userId,
                                        @Field("genres") String genreIds,
                                        @Field("stations") String stationIds);

    /**
     * Plain GET; the questions come back in GetOnboardinQuestionResponse.
     */
    @GET("onboarding/questions")
    Call<GetOnboardinQuestionResponse> getOnboardingQuestions();

    /**
     * answers is JSON text sent inside a form field, not a JSON body, so its braces and quotes are
     * form-encoded. The int question_id is always sent.
     */
    @FormUrlEncoded
    @POST("onboarding/answers")
    Call<SaveOnboardingAnswerResponse> saveOnboardingAnswer(@Field("question_id") int questionId,
                                                            @Field("answers") String answersJson);

    // ---------------------------------------------------------------- music catalogue

    @GET("genres")
    Call<GenresResponse> getGenres();

    /**
     * Plain GET returning FeaturedGenreResponse.
     */
    @GET("genres/ordered")
    Call<FeaturedGenreResponse> getOrderedGenres();

    /**
     * Returns the same response class as getOrderedGenres from a sibling path, so one parser
     * serves both.
     */
    @GET("genres/ordered/old")
    Call<FeaturedGenreResponse> getOrderedGenresOld();

    /**
     * A null previousMixId drops the query: genreId "7" with null gives genres/7/mixes, and with
     * "42" gives genres/7/mixes?previous=42.
     */
    @GET("genres/{id}/mixes")
    Call<GetMixesByGenreResponse> getMixesByGenre(@Path("id") String genreId, @Query("previous") String previousMixId);

    /**
     * Plain GET; the BPM ranges come back as BPMGenresResponse.
     */
    @GET("bpm")
    Call<BPMGenresResponse> getBPMGenres();

    /**
     * The bpm string is one URL-encoded path segment, and the mixes come back grouped in a
     * CategoriesResponse.
     */
    @GET("bpm/{bpm}/mixes")
    Call<CategoriesResponse> getMixesByBPMGrouped(@Path("bpm") String bpm);

    /**
     * Plain GET with no parameters.
     */
    @GET("featured")
    Call<FeaturedResponse> getFeatured();

    /**
     * Mixes whose title, DJ, genre or tags hold the term, grouped by genre.
     */
    @GET("search")
    Call<SearchResponse> search(@Query("term") String term);

    /**
     * Plain GET with no parameters.
     */
    @GET("stations")
    Call<StationResponse> getStations();

    /**
     * all: "1" lists every DJ, "0" only the trainers.
     */
    @GET("djs")
    Call<DjListResponse> getDJs(@Query("all") String all);

    /**
     * withMixes is a primitive, so the query is always present as mixes=true or mixes=false, never
     * omitted.
     */
    @GET("djs/{id}")
    Call<DjInfoResponse> getDjInfo(@Path("id") String djId, @Query("mixes") boolean withMixes);

    /**
     * The DJ id is one path segment; a null id throws when the call is built.
     */
    @GET("djs/{id}/mixes")
    Call<MixResponse> getMixesByDJ(@Path("id") String djId);

    /**
     * type "id": the mix with this id. type "genre", "station", "workout", "modality" or "bpm":
     * the first mix of that genre, station, workout, modality or BPM range.
     */
    @GET("mix/{type}/{id}")
    Call<MixResponse2> getMix(@Path("type") String type, @Path("id") String id);

    /**
     * The mix after previousMixId in that genre, station, workout or modality.
     */
    @GET("mix/{type}/{id}/next")
    Call<MixResponse2> getNextMix(@Path("type") String type, @Path("id") String id,
                                  @Query("previous") String previousMixId);

    /**
     * Builds the same URL as getMix("bpm", bpm): both give mix/bpm/{bpm}.
     */
    @GET("mix/bpm/{bpm}")
    Call<MixResponse2> getFirstMixByBpm(@Path("bpm") String bpm);

    /**
     * Builds the same URL as getNextMix("bpm", bpm, previous): for example
     * mix/bpm/120/next?previous=42.
     */
    @GET("mix/bpm/{bpm}/next")
    Call<MixResponse2> getNextMixByBpm(@Path("bpm") String bpm, @Query("previous") String previousMixId);

    /**
     * Same path shape as getMix with type "id", plus a trailing data segment.
     */
    @GET("mix/id/{id}/data")
    Call<MixDataResponse> getMixData(@Path("id") String mixId);

    /**
     * rate is a primitive int, so it is always sent; the mix id fills the path.
     */
    @FormUrlEncoded
    @POST("mix/id/{id}/rate")
    Call<SaveMixRateResponse> saveMixRate(@Path("id") String mixId, @Field("rate") int rate);

    /**
     * The int tab is printed into the path, so tabId 2 gives musicrow/list/2.
     */
    @GET("musicrow/list/{tab}")
    Call<GetMusicrowListResponse> getMusicrowList(@Path("tab") int tabId);

    /**
     * The same getitems path is declared three times with different item types. The method chosen
     * decides how the items are decoded, so it must match the kind of row that the id refers to.
     */
    @GET("musicrow/getitems/{id}")
    Call<GetMusicrowItemsResponse<MusicRowItemMix>> getMusicrowMixItems(@Path("id") int musicrowId);

    /**
     * Separate getuseritems path, decoded as mix items inside a user-items response.
     */
    @GET("musicrow/getuseritems/{id}")
    Call<GetMusicrowUserItemsResponse<MusicRowItemMix>> getMusicrowMixUserItems(@Path("id") int musicrowId);

    /**
     * Shared getitems path, decoded as banner items.
     */
    @GET("musicrow/getitems/{id}")
    Call<GetMusicrowItemsResponse<MusicrowItemBannerOne>> getMusicrowUsageItems(@Path("id") int musicrowId);

    /**
     * Shared getitems path, decoded as genre items.
     */
    @GET("musicrow/getitems/{id}")
    Call<GetMusicrowItemsResponse<MusicRowItemGenre>> getMusicrowGenreItems(@Path("id") int musicrowId);

    /**
     * Plain GET with no parameters.
     */
    @GET("musicrow/personal")
    Call<GetPersonalTabResponse> getPersonalTab();

    /**
     * One played track, for the royalty report.
     */
    @POST("royalty/log")
    Call<GenericResponse> sendRoyaltyLog(@Body RoyaltyLogRequest request);

    /**
     * type and id fill two path segments, and the long at is sent as its decimal digits in the
     * form.
     */
    @FormUrlEncoded
    @POST("track/{type}/{id}")
    Call<TrackResponse> track(@Path("type") String type, @Path("id") String id, @Field("at") long at);

    // ---------------------------------------------------------------- favorites and custom lists

    @GET("favorites")
    Call<GetFavoritesResponse> getAllFavorites();

    /**
     * action "add" or "delete"; type "mix", "dj", "workout", ...
     */
    @POST("favorites/{action}/{type}/{id}")
    Call<FavoriteToggleResponse> toggleFavorite(@Path("action") String action, @Path("type") String type,
                                                @Path("id") String id);

    /**
     * The token given here becomes this request's X-Token header; if it is null, Retrofit leaves
     * the header out.
     */
    @GET("lists")
    Call<GetOrganizeFavoriteListResponse> getOrganizeFavoriteLists(@Header("X-Token") String token);

    /**
     * Uses the same response class as getOrganizeFavoriteLists, so one parser handles own and
     * followed lists.
     */
    @GET("lists/followed")
    Call<GetOrganizeFavoriteListResponse> getFollowedLists(@Header("X-Token") String token);

    /**
     * custom_lists holds the user's lists that contain the mix.
     */
    @GET("lists/mix/{mixId}")
    Call<GetOrganizeFavoriteListResponse> getListsOfMix(@Header("X-Token") String token, @Path("mixId") String mixId);

    /**
     * Per the interface rule, the token for a change travels inside the body object, which is
     * converted as a whole.
     */
    @POST("lists/create")
    Call<CreateFavoriteListResponse> createOrganizeFavoriteList(@Body CreateFavoriteListRequestBody body);

    /**
     * Answers with the same response class as createOrganizeFavoriteList.
     */
    @POST("lists/add")
    Call<CreateFavoriteListResponse> addMixToFavoriteList(@Body AddMixToFavoriteListRequestBody body);

    /**
     * Removes the mix from the favorites and from every list.
     */
    @POST("lists/remove_favorite")
    Call<RemoveMixResponse> removeMixFromFavorite(@Body RemoveFavoriteRequestBody body);

    /**
     * Takes its own body class, unlike the clear and delete calls below.
     */
    @POST("lists/remove")
    Call<RemoveMixResponse> removeMix(@Body RemoveMixRequestBody body);

    /**
     * Takes the same body class as deleteList; only the path decides whether the list is emptied
     * or removed.
     */
    @POST("lists/clear")
    Call<RemoveMixResponse> removeAllMixes(@Body RemoveAllMixesRequestBody body);

    /**
     * Same body class as removeAllMixes; this path removes the list itself.
     */
    @POST("lists/delete")
    Call<RemoveMixResponse> deleteList(@Body RemoveAllMixesRequestBody body);

    /**
     * JSON body; answers with the shared RemoveMixResponse.
     */
    @POST("lists/rename")
    Call<RemoveMixResponse> renameList(@Body RenameListRequestBody body);

    /**
     * Moves every mix at once, while moveCopyMixTo handles one mix.
     */
    @POST("lists/move_all")
    Call<RemoveMixResponse> moveAllMixesTo(@Body MoveAllMixesToRequestBody body);

    /**
     * action "move" moves the mix, anything else copies it.
     */
    @POST("lists/move_copy")
    Call<RemoveMixResponse> moveCopyMixTo(@Body MoveCopyMixToRequestBody body);

    /**
     * Reorders the lists; reOrderMixes uses a different body class for the mixes inside one list.
     */
    @POST("lists/reorder")
    Call<RemoveMixResponse> reOrderCustomLists(@Body ReOrderCustomListRequestBody body);

    /**
     * The mix order is carried in the body; answers with RemoveMixResponse.
     */
    @POST("lists/reorder_mixes")
    Call<RemoveMixResponse> reOrderMixes(@Body ReOrderMixListRequestBody body);

    /**
     * Same path as getMixesFromFollowedList, but it never sends the followed query; the other
     * always sends followed=true or followed=false.
     */
    @GET("lists/{id}/mixes")
    Call<MixResponse> getMixesFromFavoriteList(@Header("X-Token") String token, @Path("id") String listId);

    /**
     * followed is primitive, so the query is always present.
     */
    @GET("lists/{id}/mixes")
    Call<MixResponse> getMixesFromFollowedList(@Header("X-Token") String token, @Path("id") String listId,
                                               @Query("followed") boolean followed);

    /**
     * The list id is one path segment; the token goes in the header.
     */
    @GET("lists/{id}/share")
    Call<GetShareLinkResponse> getShareLink(@Header("X-Token") String token, @Path("id") String listId);

    /**
     * The share code is URL-encoded into the path; the mixes query is always sent.
     */
    @GET("lists/shared/{code}")
    Call<GetSharedListResponse> getSharedList(@Header("X-Token") String token, @Path("code") String shareCode,
                                              @Query("mixes") boolean withMixes);

    /**
     * JSON body; answers with the shared RemoveMixResponse.
     */
    @POST("lists/shared/save")
    Call<RemoveMixResponse> saveSharedList(@Body SaveSharedListRequestBody body);

    /**
     * Shares its body class with unFollowList; only the path decides the direction.
     */
    @POST("lists/follow")
    Call<RemoveMixResponse> followList(@Body FollowListRequestBody body);

    /**
     * Same body class as followList.
     */
    @POST("lists/unfollow")
    Call<RemoveMixResponse> unFollowList(@Body FollowListRequestBody body);

    // ---------------------------------------------------------------- workouts, coaches, programs

    @GET("modalities")
    Call<ModalitiesResponse> getModalities();

    /**
     * The id is a String here but a long in getWorkoutsByModality. Both end up as the same digits
     * in the path.
     */
    @GET("modalities/{id}/genres")
    Call<GetGenresByModalityResponse> getGenresByModality(@Path("id") String modalityId);

    /**
     * The long id is printed into the path, e.g. modalities/3/workouts.
     */
    @GET("modalities/{id}/workouts")
    Call<WorkoutsResponse> getWorkoutsByModality(@Path("id") long modalityId);

    /**
     * Plain GET with no parameters.
     */
    @GET("coaches")
    Call<CoachesResponse> getCoaches();

    /**
     * Takes a long id, while saveCoachRate takes an int; both give the same path text.
     */
    @GET("coaches/{id}")
    Call<CoachDetailsResponse> getCoach(@Path("id") long coachId);

    /**
     * Both ints are always sent, rate as a form field.
     */
    @FormUrlEncoded
    @POST("coaches/{id}/rate")
    Call<SaveCoachRateResponse> saveCoachRate(@Path("id") int coachId, @Field("rate") int rate);

    /**
     * Plain GET with no parameters.
     */
    @GET("strengths")
    Call<StrengthsResponse> getStrengths();

    /**
     * The long id is printed into the path.
     */
    @GET("strengths/{id}/workouts")
    Call<WorkoutByStrengthResponse> getWorkoutsByStrength(@Path("id") long strengthId);

    /**
     * Plain GET with no parameters.
     */
    @GET("categories")
    Call<GetWorkoutCategoriesResponse> getWorkoutCategories();

    /**
     * The long id is printed into the path.
     */
    @GET("categories/{id}/workouts")
    Call<GetWorkoutsByCategoryResponse> getWorkoutsByCategory(@Path("id") long categoryId);

    /**
     * Plain GET; the session header selects the user.
     */
    @GET("workouts/favorites")
    Call<FavoriteWorkoutsResponse> getFavoriteWorkouts();

    /**
     * The int period is always sent, e.g. workouts/history?period=30.
     */
    @GET("workouts/history")
    Call<WorkoutsStatsResponse> getWorkoutsHistory(@Query("period") int period);

    /**
     * Bare POST with an empty body; the id in the path is all that is sent.
     */
    @POST("workouts/{id}/start")
    Call<TrackWorkoutStartResponse> trackWorkoutStart(@Path("id") int workoutId);

    /**
     * distance and calories are boxed, so null drops those fields, while time and complete are
     * primitives and always sent. For example, (5, null, 1800, null, 100) posts only
     * time=1800&complete=100.
     */
    @FormUrlEncoded
    @POST("workouts/{id}/advance")
    Call<TrackWorkoutCompleteResponse> trackWorkoutAdvance(@Path("id") int workoutId,
                                                           @Field("distance") Float distance,
                                                           @Field("time") int time,
                                                           @Field("calories") Integer calories,
                                                           @Field("complete") int completePercent);

    /**
     * The int rate is always sent.
     */
    @FormUrlEncoded
    @POST("workouts/{id}/rate")
    Call<SaveWorkoutRateResponse> saveWorkoutRate(@Path("id") int workoutId, @Field("rate") int rate);

    /**
     * Plain GET with no parameters.
     */
    @GET("programs")
    Call<GetPartnerProgramsResponse> getPartnerPrograms();

    /**
     * The long id is printed into the path.
     */
    @GET("programs/{id}")
    Call<GetPartnerProgramDetailsResponse> getPartnerProgramDetails(@Path("id") long programId);

    /**
     * Two form fields; a null token is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("programs/purchase")
    Call<PurchaseProgramResponse> purchaseProgram(@Field("product_id") String storeIdentifier,
                                                  @Field("purchase_token") String purchaseToken);

    // ---------------------------------------------------------------- store

    @GET("store/products")
    Call<IndividualStoreProductResponse> getStoreProducts(@Query("user_id") String userId,
                                                          @Query("promo_code") String promoCode,
                                                          @Query("country") String countryCode);

    /**
     * This overload adds force_pro. The three-argument form never sends it, and here a null value
     * omits it too. A null promo_code or country is left out in both.
     */
    @GET("store/products")
    Call<IndividualStoreProductResponse> getStoreProducts(@Query("user_id") String userId,
                                                          @Query("promo_code") String promoCode,
                                                          @Query("country") String countryCode,
                                                          @Query("force_pro") String forcePro);

    /**
     * Seven form fields; any null one is dropped from the form.
     */
    @FormUrlEncoded
    @POST("store/stripe/checkout")
    Call<StripeCheckoutResponse> getStripeCheckout(@Field("token") String token,
                                                   @Field("user_id") String userId,
                                                   @Field("stripe_account") String stripeAccount,
                                                   @Field("stripe_plan") String stripePlan,
                                                   @Field("setup_intent") String setupIntent,
                                                   @Field("country") String country,
                                                   @Field("promo_code") String promoCode);

    /**
     * Takes the same SubscriptionResponse class that appears in the imports, unlike
     * getUserSubscriptionInfo, which names the payment package's class in full.
     */
    @FormUrlEncoded
    @POST("store/subscription")
    Call<SubscriptionResponse> addSubscription(@Field("upgrade_type") String upgradeType,
                                               @Field("purchase_token") String purchaseToken,
                                               @Field("order_id") String orderId);

    /**
     * The subscription offer for the user; event and promo code are optional.
     */
    @GET("store/subscription")
    Call<com.elrirel.model.response.payment.SubscriptionResponse> getUserSubscriptionInfo(
            @Query("user_id") String userId, @Query("event_name") String eventName,
            @Query("event_value") String eventValue, @Query("promo_code") String promoCode);

    /**
     * Any null field, such as an absent promo code, is left out of the form.
     */
    @FormUrlEncoded
    @POST("store/stripe/payment_sheet")
    Call<PaymentSheetResponse> getPaymentSheetDetail(@Field("user_id") String userId,
                                                     @Field("email") String email,
                                                     @Field("is_coach") String isCoach,
                                                     @Field("promo_code") String promoCode,
                                                     @Field("coach_plan_id") String coachPlanId);

    /**
     * Like getPaymentSheetDetail, but with no promo_code field, at the payment_intent path and
     * with its own response class.
     */
    @FormUrlEncoded
    @POST("store/stripe/payment_intent")
    Call<PaymentIntentResponse> getNewPaymentSheetDetail(@Field("user_id") String userId,
                                                         @Field("email") String email,
                                                         @Field("is_coach") String isCoach,
                                                         @Field("coach_plan_id") String coachPlanId);

    /**
     * Seven string fields; null ones are omitted.
     */
    @FormUrlEncoded
    @POST("store/stripe/subscription")
    Call<AddStripeSubscriptionResponse> addStripeSubscription(@Field("user_id") String userId,
                                                              @Field("email") String email,
                                                              @Field("name") String name,
                                                              @Field("payment_id") String paymentId,
                                                              @Field("stripe_token") String token,
                                                              @Field("subscribe_type") String subscribeType,
                                                              @Field("is_coach") String isCoach);

    /**
     * Bare POST with no parameters; Retrofit sends an empty body.
     */
    @POST("store/product/add")
    Call<AddProductResponse> addProduct();

    /**
     * Bare POST, the opposite path to addProduct.
     */
    @POST("store/product/remove")
    Call<RemoveProductResponse> removeProduct();

    /**
     * Bare POST with an empty body.
     */
    @POST("store/billing_agreement")
    Call<AcceptBillingAgreementResponse> acceptBillingAgreement();

    /**
     * gymId is boxed, so null leaves gym_id out of the form.
     */
    @FormUrlEncoded
    @POST("store/barcode")
    Call<AddBarcodeResponse> addBarcode(@Field("barcode") String barcode, @Field("gym_id") Integer gymId,
                                        @Field("last_name") String lastName);

    /**
     * Plain GET with no parameters.
     */
    @GET("ping")
    Call<PingResponse> ping();

    // ---------------------------------------------------------------- notifications

    @GET("notifications/expired")
    Call<NotificationResponse> getExpiredNotification();

    /**
     * The message id is URL-encoded into the path; a null action is omitted.
     */
    @FormUrlEncoded
    @POST("notifications/{id}/click")
    Call<NotificationClickResponse> notificationClicked(@Path("id") String messageId, @Field("action") String action);

    /**
     * Each map entry becomes one form field. A null key or value makes Retrofit throw
     * IllegalArgumentException instead of skipping that entry.
     */
    @FormUrlEncoded
    @POST("notifications/collected")
    Call<GenericResponse> sendUserCollectedData(@FieldMap Map<String, String> data);

    /**
     * Calls a URL a notification handed over ("interrupt and listen here"). A full URL on another
     * host goes without the session token and user id (see ElriRelData).
     */
    @GET
    Call<ResponseBody> get(@Url String url);
}
