/*
 * Makes the app's REST calls and, in the prepare* methods, writes the answers into rows through
 * the ElriRelDB DAOs. getFitService builds one Retrofit service per API URL. Its OkHttp
 * interceptor reads the stored token and user id at every request, so the service does not have to
 * be rebuilt after login. The methods that return a Call leave running it, synchronously or
 * queued, to the caller. Every prepare* method finishes its download before it writes anything, so
 * a failed request leaves the stored rows as they were.
 */
package com.elrirel.service;

import android.content.Context;
import android.net.Uri;

import com.elrirel.api.ElriRelService;
import com.elrirel.api.WorkoutsStatsResponse;
import com.elrirel.ElriRelApplication;
import com.elrirel.model.FavoriteType;
import com.elrirel.model.ZipData;
import com.elrirel.model.onboarding.Answer;
import com.elrirel.model.onboarding.GetOnboardinQuestionResponse;
import com.elrirel.model.onboarding.RegistrationEmailRequest;
import com.elrirel.model.onboarding.SaveOnboardingAnswerResponse;
import com.elrirel.model.onboarding.ValidateEmailExistRequest;
import com.elrirel.model.response.AcceptBillingAgreementResponse;
import com.elrirel.model.response.AddProductResponse;
import com.elrirel.model.response.AdsConfigResponse;
import com.elrirel.model.response.BPMGenresResponse;
import com.elrirel.model.response.BirthdayResponse;
import com.elrirel.model.response.CoachDetailsResponse;
import com.elrirel.model.response.CoachesResponse;
import com.elrirel.model.response.ConnectResponse;
import com.elrirel.model.response.DjInfoResponse;
import com.elrirel.model.response.DjListResponse;
import com.elrirel.model.response.EmailExistsResponse;
import com.elrirel.model.response.FavoriteWorkoutsResponse;
import com.elrirel.model.response.FeaturedGenreResponse;
import com.elrirel.model.response.FeaturedResponse;
import com.elrirel.model.response.ForgotPasswordResponse;
import com.elrirel.model.response.GenericResponse;
import com.elrirel.model.response.GenresResponse;
import com.elrirel.model.response.GetFavoritesResponse;
import com.elrirel.model.response.GetMixesByGenreResponse;
import com.elrirel.model.response.Genre;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.model.response.Mix;
import com.elrirel.model.response.MixDataResponse;
import com.elrirel.model.response.MixResponse;
import com.elrirel.model.response.MixResponse2;
import com.elrirel.model.response.ModalitiesResponse;
import com.elrirel.model.response.NotificationResponse;
import com.elrirel.model.response.ObLoginResponse;
import com.elrirel.model.response.PingResponse;
import com.elrirel.model.response.PurchaseProgramResponse;
import com.elrirel.model.response.RemoveProductResponse;
import com.elrirel.model.response.SaveCoachRateResponse;
import com.elrirel.model.response.SaveMixRateResponse;
import com.elrirel.model.response.SaveWorkoutRateResponse;
import com.elrirel.model.response.SearchResponse;
import com.elrirel.model.response.SimpleExplicitResponse;
import com.elrirel.model.response.StationResponse;
import com.elrirel.model.response.SubscriptionResponse;
import com.elrirel.model.response.UserEmailResponse;
import com.elrirel.model.response.fit_strength.partner_program.GetPartnerProgramDetailsResponse;
import com.elrirel.model.response.fit_strength.partner_program.GetPartnerProgramsResponse;
import com.elrirel.model.response.fit_strength.workout_categories.GetWorkoutCategoriesResponse;
import com.elrirel.model.response.fit_strength.workout_categories.GetWorkoutsByCategoryResponse;
import com.elrirel.model.response.payment.AddStripeSubscriptionResponse;
import com.elrirel.model.response.payment.PaymentIntentResponse;
import com.elrirel.model.response.payment.PaymentSheetResponse;
import com.elrirel.model.response.settings.AccountInfoResponse;
import com.elrirel.model.response.strength.StrengthsResponse;
import com.elrirel.model.response.strength.WorkoutByStrengthResponse;
import com.elrirel.model.response.workout.AddBarcodeResponse;
import com.elrirel.model.response.workout.TrackWorkoutCompleteResponse;
import com.elrirel.model.response.workout.TrackWorkoutStartResponse;
import com.elrirel.model.response.workout.Workout;
import com.elrirel.model.response.workout.WorkoutsResponse;
import com.elrirel.model.response.workout.ZipDataResponse;
import com.elrirel.model.tables.WorkoutHistory;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.util.Constants;
import com.elrirel.util.DeviceInfo;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.google.common.io.ByteStreams;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.joda.time.LocalDate;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The data helper: owns the REST client (Retrofit over OkHttp, Gson) and the calls that fill the
 * local database. Synchronous methods run on job threads and throw IOException when the server
 * cannot be reached or answers with an HTTP error. prepare* methods download a list, store it
 * through the DAO named after it and record the download time the loading jobs check.
 */
public class ElriRelData {

    /**
     * Kinds of item whose plays and views are counted on the server.
     */
    public enum TrackType {
        /**
         * track() sends each constant as its lowercase name, so renaming one changes the value the
         * server receives.
         */
        MIX, DJ, GENRE, STATION
    }

    /**
     * The header names under which the interceptor in getFitService sends the stored session token
     * and user id.
     */
    private static final String TOKEN_HEADER = "X-Token";
    private static final String USER_HEADER = "X-User-Id";

    private final Context context;
    /**
     * The Retrofit converter and saveOnboardingAnswer share this instance, so both read and write
     * dates as year-month-day.
     */
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    /**
     * Built lazily by getFitService; serviceUrl records the API URL it was built for, so a changed
     * Constants.API_URL is seen at the next call.
     */
    private ElriRelService service;
    private String serviceUrl;

    public ElriRelData(Context context) {
        // Keeps the application context when there is one, so this long-lived helper holds on to
        // no Activity; sendLogZip uses it to open the log file.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The REST service for util.Constants.API_URL. The client is built again when the endpoint was
     * changed (EndpointActivity). Every request to that host and port carries the stored session
     * token and user id; a full URL elsewhere (interrupt) goes without them.
     */
    public synchronized ElriRelService getFitService() {
        // The method is synchronized, so two threads cannot both build a client at once, and
        // neither reads service and serviceUrl halfway through an update.
        String url = Constants.API_URL;
        if (service == null || !url.equals(serviceUrl)) {
            // This is the host and port every request is compared with. port() gives the scheme's
            // default when none is written, so an https address with and without :443 match.
            HttpUrl api = HttpUrl.get(url);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        // A request counts as an API request only when both host and port match;
                        // scheme and path are not compared.
                        boolean toApi = chain.request().url().host().equals(api.host()) && chain.request().url().port() == api.port();
                        String token = LocalPreferences.getString("token", "");
                        // An empty or missing token adds no header, rather than an empty one; the
                        // user id below is treated the same way.
                        if (toApi && token != null && !token.isEmpty()) {
                            request.header(TOKEN_HEADER, token);
                        }
                        String userId = LocalPreferences.getString("userID", "");
                        if (toApi && userId != null && !userId.isEmpty()) {
                            request.header(USER_HEADER, userId);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            // Retrofit rejects a base URL without a trailing slash, so one is added: an API URL
            // ending in /api is used as /api/.
            service = new Retrofit.Builder()
                    .baseUrl(url.endsWith("/") ? url : url + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(ElriRelService.class);
            // Recorded only after the build has succeeded, so a build that throws leaves the next
            // call to try again.
            serviceUrl = url;
        }
        return service;
    }

    /**
     * The body of a 2xx answer; anything else is thrown as an IOException.
     */
    private static <T> T body(Call<T> call) throws IOException {
        // execute() blocks the calling thread until the answer arrives, and a connection failure
        // is thrown from here as an IOException.
        Response<T> response = call.execute();
        // A 2xx answer with no body also fails. For example, a 404 becomes "HTTP 404", then the
        // status message, then "for" and the request URL.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + call.request().url());
        }
        return response.body();
    }

    /**
     * Passwords travel as the MD5 hex of the text, as the e-mail login sends them.
     */
    private static String md5(String password) {
        // Hashes the UTF-8 bytes and gives 32 lowercase hex characters; a null password stays
        // null.
        return password == null ? null : Hashing.md5().newHasher().putString(password, Charsets.UTF_8).hash().toString();
    }

    private static void downloadedNow(String key) {
        // Overwrites any earlier value under the key with the current wall-clock time in
        // milliseconds.
        LocalPreferences.set(key, System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- account

    public LoginResponse loginFB(String id, String accessToken) throws IOException {
        // The three social logins share one endpoint, with the provider name as the first
        // argument; only Twitter sends a token secret and an e-mail, and the others pass null
        // there.
        return body(getFitService().loginSocial("facebook", id, accessToken, null, null));
    }

    public LoginResponse loginGooglePlus(String id, String accessToken) throws IOException {
        return body(getFitService().loginSocial("google", id, accessToken, null, null));
    }

    public LoginResponse loginTwitter(String oauthToken, String oauthTokenSecret, String email, String id) throws IOException {
        return body(getFitService().loginSocial("twitter", id, oauthToken, oauthTokenSecret, email));
    }

    public LoginResponse register(String firstName, String lastName, String email, String password, String sex,
                                  String dob, String zip) throws IOException {
        // Only the password is hashed; the other fields are sent as given.
        return body(getFitService().register(firstName, lastName, email, md5(password), sex, dob, zip));
    }

    public Call<LoginResponse> loginOnBoarding(String email, String password) {
        DeviceInfo deviceInfo = new DeviceInfo();
        // Each '+' in the address is sent as the text %2B; the device model, app version, Android
        // version and device nickname go with the login.
        return getFitService().login(email.replace("+", "%2B"), md5(password), deviceInfo.getModel(),
                Constants.APP_VERSION, deviceInfo.getAndroidVersion(), deviceInfo.getNickName());
    }

    public Call<ObLoginResponse> onBoardingRegister(String email, String password, String plan) {
        return getFitService().onBoardingRegister(email, md5(password), plan);
    }

    public Call<LoginResponse> onBoardingSignUp(String email, String password, String isPro, String name, String surname,
                                                String gymName, String city, String state, String zipCode, String phone)
            throws IOException {
        return getFitService().onBoardingSignUp(email, md5(password), isPro, name, surname, gymName, city, state,
                zipCode, phone);
    }

    public Call<EmailExistsResponse> validateEmailExist(ValidateEmailExistRequest request) {
        return getFitService().validateEmailExist(request);
    }

    public Call<EmailExistsResponse> registerEmailWithToken(RegistrationEmailRequest request) {
        return getFitService().registerEmailWithToken(request);
    }

    public ForgotPasswordResponse resendForgottenPassword(String email) throws IOException {
        return body(getFitService().resendForgottenPassword(email));
    }

    public UserEmailResponse getTrackingEmail() throws IOException {
        return body(getFitService().getTrackingEmail());
    }

    /** The settings screen passes the new address, then the signed-in user's id. */
    public Call<LoginResponse> changeEmail(String newEmail, String userId) {
        // The service takes the user id first, so the two arguments are passed in the reverse
        // order.
        return getFitService().changeEmail(userId, newEmail);
    }

    /** The settings screen passes the new password (plain, sent as MD5 like at login), then the user's id. */
    public Call<LoginResponse> changePassword(String newPassword, String userId) {
        return getFitService().changePassword(userId, md5(newPassword));
    }

    public Call<AccountInfoResponse> getAccountInfo() {
        return getFitService().getAccountInfo();
    }

    public Call<GenericResponse> deleteAccountRequest() {
        return getFitService().deleteAccountRequest();
    }

    public Call<LoginResponse> updateUserData(String gender, String userId, String dayOfBirth, String monthOfBirth,
                                              String yearOfBirth, String countryCode, String zip, String fullName) {
        return getFitService().updateUserData(gender, userId, dayOfBirth, monthOfBirth, yearOfBirth, countryCode, zip,
                fullName);
    }

    public Call<LoginResponse> userUpdateProfile(String email, String password, String userId, String birthday,
                                                 String address, String city, String state, String gender, String name,
                                                 String surname, String zipCode) {
        return getFitService().userUpdateProfile(email, md5(password), userId, birthday, address, city, state, gender,
                name, surname, zipCode);
    }

    public Call<LoginResponse> userUpdatePrePro(String tariffKey, String transactionId) {
        return getFitService().userUpdatePrePro(tariffKey, transactionId);
    }

    public BirthdayResponse setBirthday(LocalDate birthday) throws IOException {
        // Joda writes the date as a four-digit year, a two-digit month and a two-digit day joined
        // by hyphens.
        return body(getFitService().setBirthday(birthday.toString("yyyy-MM-dd")));
    }

    public ConnectResponse connectFacebookAccount(String facebookId) throws IOException {
        return body(getFitService().connect("facebook", facebookId, null));
    }

    public ConnectResponse connectGoogleAccount(String userId, String accessToken) throws IOException {
        return body(getFitService().connect("google", userId, accessToken));
    }

    public ConnectResponse connectTwitterAccount(String userName) throws IOException {
        return body(getFitService().connect("twitter", userName, null));
    }

    public void changeExplicitConfiguration(boolean enable) throws IOException {
        // The answer is thrown away; only the IOException from body tells the caller that the
        // change failed.
        body(getFitService().changeExplicitConfiguration(enable));
    }

    public void changeAdsConfiguration(boolean enable, String type) throws IOException {
        body(getFitService().changeAdsConfiguration(enable, type));
    }

    /**
     * Reads the account's explicit-content setting into "settings.explicit", which the mix tables
     * honour.
     */
    public void checkUserProfileExplicitSetting() throws IOException {
        SimpleExplicitResponse response = body(getFitService().getExplicitConfiguration());
        if (response.isSuccess()) {
            // An answer that reports no success leaves the stored setting as it was.
            LocalPreferences.set("settings.explicit", response.explicit.booleanValue());
        }
    }

    public AdsConfigResponse getAdsConfiguration() throws IOException {
        return body(getFitService().getAdsConfiguration());
    }

    /**
     * Registers this device's push token for the signed-in user.
     */
    public void savePushToken(String pushToken) throws IOException {
        body(getFitService().savePushToken(pushToken));
    }

    public void sendAppsFlyerId(String appsFlyerId) throws IOException {
        body(getFitService().sendAppsFlyerId(appsFlyerId));
    }

    public boolean sendAcceptWorkoutDisclaimer() {
        try {
            // Unlike most methods here, this one does not throw: a network or HTTP error returns
            // false.
            return body(getFitService().sendAcceptWorkoutDisclaimer()).isSuccess();
        } catch (IOException e) {
            return false;
        }
    }

    public ZipDataResponse sendLogZip(ZipData zipData) throws IOException {
        Uri uri = zipData.getFileUri();
        byte[] bytes;
        // try-with-resources closes the stream even when the read fails; the whole file is read
        // into memory before it is uploaded.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream becomes an IOException, so the caller sees a single failure type.
            if (in == null) throw new IOException("Cannot read " + uri);
            bytes = ByteStreams.toByteArray(in);
        }
        // The upload takes the URI's last path segment as its name, or logs.zip when the URI has
        // none.
        String name = uri.getLastPathSegment() == null ? "logs.zip" : uri.getLastPathSegment();
        // The bytes go in the multipart form field named file, with type application/zip.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name,
                RequestBody.create(bytes, MediaType.parse("application/zip")));
        return body(getFitService().sendLogZip(part));
    }

    public GetOnboardinQuestionResponse getOnboardingQuestions() throws IOException {
        return body(getFitService().getOnboardingQuestions());
    }

    public SaveOnboardingAnswerResponse saveOnboardingAnswer(int questionId, Set<Answer> answers) throws IOException {
        // The shared Gson turns the set into one JSON string, which is sent next to the question
        // id.
        return body(getFitService().saveOnboardingAnswer(questionId, gson.toJson(answers)));
    }

    // ---------------------------------------------------------------- music catalogue

    public void prepareGenres() throws IOException {
        // Both lists are downloaded before clearGenre runs, so if either request fails the stored
        // genres stay as they were.
        GenresResponse genres = body(getFitService().getGenres());
        FeaturedGenreResponse ordered = body(getFitService().getOrderedGenresOld());
        ElriRelDB.genre().clearGenre();
        // All genres are added first, then the genres of each featured group, so a genre that
        // appears only in a featured group is stored as well.
        ElriRelDB.genre().addToDatabase(genres.getGenres().iterator());
        if (ordered.getFeatured() != null) {
            for (com.elrirel.model.response.FeaturedGenre featured : ordered.getFeatured()) {
                ElriRelDB.genre().addToDatabase(featured.getFeaturedGenres().iterator());
            }
        }
        // The featured ordering is saved last, after every genre it can name has been stored.
        ElriRelDB.genre().setFeatured(ordered);
        downloadedNow("downloadedGenresAt");
    }

    public void prepareBPMGenres() throws IOException {
        BPMGenresResponse response = body(getFitService().getBPMGenres());
        ElriRelDB.bpmGenre().addToDatabase(response);
        downloadedNow("downloadedBPMGenresAt");
    }

    public void prepareFeatured() throws IOException {
        FeaturedResponse response = body(getFitService().getFeatured());
        // The carousel is cleared only after the download has succeeded and is refilled at once,
        // so a failed request never empties it.
        ElriRelDB.carousel().clearAll();
        ElriRelDB.carousel().addToDatabase(response);
        downloadedNow("downloadedFeatueedAt");
    }

    public void prepareStations() throws IOException {
        StationResponse response = body(getFitService().getStations());
        ElriRelDB.station().addToDatabase(response);
        downloadedNow("downloadedStationsAt");
    }

    /**
     * All DJs, grouped by genre; the trainers are among them.
     */
    public void prepareDJs() throws IOException {
        // Sends "1" to the DJ-list endpoint; prepareTrainers sends "0" and stores its answer
        // through the same trainer DAO.
        DjListResponse response = body(getFitService().getDJs("1"));
        ElriRelDB.trainer().addToDatabase(response.getGroups(), response.getFavorites());
        downloadedNow("downloadedDJsAt");
    }

    public void prepareTrainers() throws IOException {
        // Unlike prepareDJs, this records no download time.
        DjListResponse response = body(getFitService().getDJs("0"));
        ElriRelDB.trainer().addToDatabase(response.getGroups(), response.getFavorites());
    }

    public DjInfoResponse getDjInfo(String djId, boolean withMixes) throws IOException {
        return body(getFitService().getDjInfo(djId, withMixes));
    }

    public SearchResponse search(String term) throws IOException {
        return body(getFitService().search(term));
    }

    public void prepareMixesByDJ(String djId) throws IOException {
        // The time is kept per DJ, so DJ id 42 is stored under downloadedDJMixAt:42.
        MixResponse response = body(getFitService().getMixesByDJ(djId));
        storeMixesWithGenres(response.getMixes());
        downloadedNow("downloadedDJMixAt:" + djId);
    }

    /**
     * Stores the mixes, the genres not stored yet (the stored ones keep their featured order) and
     * links each mix to its genres, so lists grouped by genre find them.
     */
    private static void storeMixesWithGenres(List<Mix> mixes) {
        // A null list writes nothing.
        if (mixes == null) return;
        ElriRelDB.mix().addToDatabase(mixes);
        for (Mix mix : mixes) {
            if (mix.getGenres() == null) continue;
            // Positions start again at 0 for each mix: a mix listing genres A then B stores A at 0
            // and B at 1.
            int order = 0;
            for (Genre genre : mix.getGenres()) {
                // A genre that is already stored is not added again, so its stored data and
                // featured order stay unchanged.
                if (ElriRelDB.genre().getGenreById(genre.getId()) == null) {
                    ElriRelDB.genre().addToDatabase(Collections.singletonList(genre).iterator());
                }
                ElriRelDB.mix().setMixGenre(mix.getId(), genre.getId(), order++);
            }
        }
    }

    public MixResponse2 getMix(String mixId) throws IOException {
        return body(getFitService().getMix("id", mixId));
    }

    public Call<MixResponse2> getMixForCustomNotification(String mixId) {
        // Returns the call without running it, for the caller to execute or enqueue.
        return getFitService().getMix("id", mixId);
    }

    public void prepareMix(String mixId) throws IOException {
        MixResponse2 response = getMix(mixId);
        // An answer without a mix writes nothing, but the download time below is still recorded.
        if (response.getMix() != null) {
            List<Mix> mixes = new ArrayList<>();
            mixes.add(response.getMix());
            storeMixesWithGenres(mixes);
        }
        downloadedNow("downloadedMixDetailsAt:" + mixId);
    }

    /**
     * The mix's wave (intensity) values, one per position.
     */
    public void prepareMixDataByMixId(String mixId) throws IOException {
        MixDataResponse response = body(getFitService().getMixData(mixId));
        ElriRelDB.mix().setMixData(mixId, response.getMixWaveData());
    }

    public void prepareMixesByGenre(String genreId) throws IOException {
        GetMixesByGenreResponse response = body(getFitService().getMixesByGenre(genreId, null));
        if (response.mixes != null) {
            ElriRelDB.mix().addToDatabase(response.mixes);
            int order = 0;
            for (Mix mix : response.mixes) {
                // Positions follow the order of the answer, so the third mix listed is linked to
                // genreId at position 2. The genre list inside each mix is not read here.
                ElriRelDB.mix().setMixGenre(mix.getId(), genreId, order++);
            }
        }
        downloadedNow("downloadedGenreMixAt:" + genreId);
    }

    public void prepareMixesByBPM(String bpm) throws IOException {
        // The grouped answer is stored under the bpm value, and the time is kept per value under
        // downloadedBPMMixAt: followed by that value.
        ElriRelDB.category().addToDatabase(body(getFitService().getMixesByBPMGrouped(bpm)), bpm);
        downloadedNow("downloadedBPMMixAt:" + bpm);
    }

    public SaveMixRateResponse saveMixRate(String mixId, int rate) throws IOException {
        return body(getFitService().saveMixRate(mixId, rate));
    }

    public void track(TrackType type, String id) throws IOException {
        // Locale.US keeps the lowercasing independent of the device language; under a Turkish
        // locale, STATION would lose its dotted i. Each event carries the current time in
        // milliseconds.
        body(getFitService().track(type.name().toLowerCase(Locale.US), id, System.currentTimeMillis()));
    }

    // ---------------------------------------------------------------- favorites

    public GetFavoritesResponse getAllFavorites() throws IOException {
        return body(getFitService().getAllFavorites());
    }

    public void toggleFavorite(FavoriteType type, String id, boolean isFavorite) throws IOException {
        // true sends "add" and false sends "delete"; the type goes as its lowercase enum name.
        body(getFitService().toggleFavorite(isFavorite ? "add" : "delete", type.name().toLowerCase(Locale.US), id));
    }

    // ---------------------------------------------------------------- workouts, coaches, programs

    public void prepareModalities() throws IOException {
        ModalitiesResponse response = body(getFitService().getModalities());
        ElriRelDB.modalities().addToDatabase(response);
        downloadedNow("downloadedModalitiesAt");
    }

    /**
     * The coach list is the cardio coaches'.
     */
    public void prepareCoaches() throws IOException {
        CoachesResponse response = body(getFitService().getCoaches());
        ElriRelDB.coaches().addToDatabase(response, true);
        downloadedNow("downloadedCoachesAt");
    }

    public CoachDetailsResponse getCoach(long coachId) throws IOException {
        return body(getFitService().getCoach(coachId));
    }

    public SaveCoachRateResponse saveCoachRate(int coachId, int rate) throws IOException {
        return body(getFitService().saveCoachRate(coachId, rate));
    }

    public void prepareStrenghts() throws IOException {
        StrengthsResponse response = body(getFitService().getStrengths());
        ElriRelDB.strenghts().addToDatabase(response);
        downloadedNow("downloadedStrengthsAt");
    }

    /**
     * Workouts of the weekly choice for one modality; the user's favorite and completed flags
     * come with them.
     */
    public void prepareWorkoutsByModality(long modalityId) throws IOException {
        WorkoutsResponse response = body(getFitService().getWorkoutsByModality(modalityId));
        if (response.getWorkouts() != null) {
            // Stored with no strength id and the flag true, whereas prepareWorkoutsByStrength
            // passes its id and false.
            ElriRelDB.workouts().addToDatabase(response.getWorkouts(), null, true);
        }
        // The flags are applied when either list is present, and the other list then reaches
        // updateWorkouts as null.
        if (response.getFavorites() != null || response.getCompleted() != null) {
            ElriRelDB.workouts().updateWorkouts(response.getFavorites(), response.getCompleted());
        }
        // There is no separator before the id: modality 12 is stored under downloadedWorkoutAt12.
        downloadedNow("downloadedWorkoutAt" + modalityId);
    }

    public void prepareWorkoutsByStrength(long strengthId) throws IOException {
        WorkoutByStrengthResponse response = body(getFitService().getWorkoutsByStrength(strengthId));
        if (response.getWorkouts() != null) {
            ElriRelDB.workouts().addToDatabase(response.getWorkouts(), strengthId, false);
            // Body parts and equipment come from the same answer and are stored only when it
            // carries workouts.
            ElriRelDB.bodyparts().addToDatabase(response);
            ElriRelDB.eqipment().addToDatabase(response);
        }
        if (response.getFavorites() != null || response.getCompleted() != null) {
            ElriRelDB.workouts().updateWorkouts(response.getFavorites(), response.getCompleted());
        }
        downloadedNow("downloadedStrengthWorkoutAt" + strengthId);
    }

    public void prepareFavoriteWorkouts() throws IOException {
        FavoriteWorkoutsResponse response = body(getFitService().getFavoriteWorkouts());
        // A null modality list or workout list is skipped, and this method records no download
        // time.
        if (response.getModalities() != null) {
            for (FavoriteWorkoutsResponse.Modality modality : response.getModalities()) {
                if (modality.getWorkouts() != null) {
                    ElriRelDB.workouts().addToDatabase(modality.getWorkouts(), null, false);
                }
            }
        }
    }

    public GetWorkoutCategoriesResponse getWorkoutCategories() throws IOException {
        return body(getFitService().getWorkoutCategories());
    }

    public void prepareWorkoutsByCategory(long categoryId) throws IOException {
        GetWorkoutsByCategoryResponse response = body(getFitService().getWorkoutsByCategory(categoryId));
        if (response.getCategoryDetails() != null && response.getCategoryDetails().getWorkouts() != null) {
            List<Workout> workouts = response.getCategoryDetails().getWorkouts();
            // The workouts are stored before the category links, because the links resolve to the
            // stored workouts by id.
            ElriRelDB.workouts().addToDatabase(workouts, null, false);
            ElriRelDB.workoutCategoryworkouts().addToDatabase(categoryId, workouts);
        }
        downloadedNow("downloadedWorkoutByCategoryAt" + categoryId);
    }

    /**
     * Replaces the stored history with the days of the period, each day's workouts in order.
     */
    public WorkoutsStatsResponse prepareWorkoutsHistory(int period) throws IOException {
        WorkoutsStatsResponse response = body(getFitService().getWorkoutsHistory(period));
        final com.elrirel.model.tables.WorkoutHistoryDao historyDao = ElriRelApplication.getDaoSession().getWorkoutHistoryDao();
        // The delete and the inserts run in one transaction, so a reader sees either the old
        // history or the whole new one.
        historyDao.getSession().runInTx(() -> {
            historyDao.deleteAll();
            // With no days in the answer the history stays empty, because the delete has already
            // run.
            if (response.daily == null) return;
            for (WorkoutsStatsResponse.Daily daily : response.daily) {
                if (daily.workouts == null) continue;
                int order = 0;
                // Positions start again at 0 for each day: a day listing workouts 7 and 9 gives
                // rows with positions 0 and 1.
                for (Long workoutId : daily.workouts) {
                    WorkoutHistory history = new WorkoutHistory();
                    history.setDate(daily.date);
                    history.setOrderInsideDate(order++);
                    history.setWorkoutId(workoutId);
                    historyDao.insert(history);
                }
            }
        });
        return response;
    }

    public TrackWorkoutStartResponse trackWorkoutStart(int workoutId) throws IOException {
        return body(getFitService().trackWorkoutStart(workoutId));
    }

    public TrackWorkoutCompleteResponse trackWorkoutAdvance(int workoutId, Float distance, int time, Integer calories,
                                                            int completePercent) throws IOException {
        return body(getFitService().trackWorkoutAdvance(workoutId, distance, time, calories, completePercent));
    }

    public SaveWorkoutRateResponse saveWorkoutRate(int workoutId, int rate) throws IOException {
        return body(getFitService().saveWorkoutRate(workoutId, rate));
    }

    public GetPartnerProgramsResponse getPartnerPrograms() throws IOException {
        return body(getFitService().getPartnerPrograms());
    }

    public GetPartnerProgramDetailsResponse getPartnerProgramDetails(long programId) throws IOException {
        return body(getFitService().getPartnerProgramDetails(programId));
    }

    /**
     * Hands a program purchase to the server; a purchase the server does not accept is thrown, so
     * the worker tries again later.
     */
    public void purchaseProgram(String storeIdentifier, String purchaseToken) throws IOException {
        PurchaseProgramResponse response = body(getFitService().purchaseProgram(storeIdentifier, purchaseToken));
        // A 2xx answer can still refuse the purchase, and the server's reason becomes the
        // exception message.
        if (!response.isSuccess()) {
            throw new IOException(response.getReason());
        }
    }

    // ---------------------------------------------------------------- store

    public SubscriptionResponse addSubscription(String upgradeType, String purchaseToken, String orderId) throws IOException {
        return body(getFitService().addSubscription(upgradeType, purchaseToken, orderId));
    }

    /**
     * Marks the account premium on this device after the server has recorded the subscription.
     */
    public void setLocalSubscriptionEnabled() {
        // Only the local preferences change; nothing is sent to the server here.
        LocalPreferences.set("account_type", "2");
        LocalPreferences.set("account_exp", false);
    }

    public Call<com.elrirel.model.response.payment.SubscriptionResponse> getUserSubscriptionInfo(String userId) {
        // The three overloads reach one endpoint, passing null for the event and promo arguments
        // they don't take.
        return getFitService().getUserSubscriptionInfo(userId, null, null, null);
    }

    public Call<com.elrirel.model.response.payment.SubscriptionResponse> getUserSubscriptionInfo(String userId,
                                                                                               String eventName,
                                                                                               String eventValue) {
        return getFitService().getUserSubscriptionInfo(userId, eventName, eventValue, null);
    }

    public Call<com.elrirel.model.response.payment.SubscriptionResponse> getUserSubscriptionInfoPromo(String userId,
                                                                                                    String promoCode) {
        return getFitService().getUserSubscriptionInfo(userId, null, null, promoCode);
    }

    public Call<PaymentSheetResponse> getPaymentSheetDetail(String userId, String email, String isCoach,
                                                            String promoCode, String coachPlanId) {
        return getFitService().getPaymentSheetDetail(userId, email, isCoach, promoCode, coachPlanId);
    }

    public Call<PaymentSheetResponse> getPaymentSheetDetail(String userId, String email, String isCoach,
                                                            String coachPlanId) {
        return getFitService().getPaymentSheetDetail(userId, email, isCoach, null, coachPlanId);
    }

    public Call<PaymentIntentResponse> getNewPaymentSheetDetail(String userId, String email, String isCoach,
                                                                String coachPlanId) {
        return getFitService().getNewPaymentSheetDetail(userId, email, isCoach, coachPlanId);
    }

    public Call<AddStripeSubscriptionResponse> addStripeSubscription(String userId, String email, String name,
                                                                     String token) {
        // This variant sends a name and no payment id; addNewStripeSubscription sends a payment
        // id, a subscribe type and the coach flag instead.
        return getFitService().addStripeSubscription(userId, email, name, null, token, null, null);
    }

    public Call<AddStripeSubscriptionResponse> addNewStripeSubscription(String userId, String email, String paymentId,
                                                                        String token, String subscribeType,
                                                                        String isCoach) {
        return getFitService().addStripeSubscription(userId, email, null, paymentId, token, subscribeType, isCoach);
    }

    public AddProductResponse addProduct() throws IOException {
        return body(getFitService().addProduct());
    }

    public AcceptBillingAgreementResponse acceptBillingAgreement() throws IOException {
        return body(getFitService().acceptBillingAgreement());
    }

    public RemoveProductResponse removeProduct() throws IOException {
        return body(getFitService().removeProduct());
    }

    public AddBarcodeResponse addBarcode(String barcode, Integer gymId) throws IOException {
        return body(getFitService().addBarcode(barcode, gymId, null));
    }

    public AddBarcodeResponse addBarcode(String barcode, Integer gymId, String lastName) throws IOException {
        return body(getFitService().addBarcode(barcode, gymId, lastName));
    }

    public PingResponse preparePing() throws IOException {
        return body(getFitService().ping());
    }

    // ---------------------------------------------------------------- notifications

    public NotificationResponse getExpiredNotification() throws IOException {
        return body(getFitService().getExpiredNotification());
    }

    public void notificationClicked(String messageId, String action) throws IOException {
        body(getFitService().notificationClicked(messageId, action));
    }

    public void sendUserCollectedData(HashMap<String, String> data) throws IOException {
        body(getFitService().sendUserCollectedData(data));
    }

    /**
     * Calls the URL a notification handed over; only the call matters, not its answer.
     */
    public void interrupt(String url) throws IOException {
        ResponseBody ignored = body(getFitService().get(url));
        // Closing the body hands the connection back to OkHttp; its content is never read.
        ignored.close();
    }
}
