/*
 * Reports a program purchase, a store identifier plus a purchase token, to the server in the
 * background through WorkManager. enqueueWork() packs both values into input Data under fixed
 * keys, requires a network connection and sets exponential backoff; doWork() reads them back and
 * calls the data helper. An IOException asks WorkManager to retry later, and a normal return
 * counts as success.
 */
package com.elrirel.ui.main.strength.program;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elrirel.ElriRelApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class PurchaseProgramWorker extends Worker {
    private static final String KEY_STORE_IDENTIFIER = "storeIdentifier";
    private static final String KEY_PURCHASE_TOKEN = "purchasetoken";
    private static final String UNIQUE_WORK_NAME = "PurchaseProgramWorker";

    public PurchaseProgramWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    /**
     * The keys written here are the same constants doWork() reads, so both sides must keep using
     * them.
     */
    public static Data getInputData(String storeIdentifier, String purchaseToken) {
        return new Data.Builder()
                .putString(KEY_STORE_IDENTIFIER, storeIdentifier)
                .putString(KEY_PURCHASE_TOKEN, purchaseToken)
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.i("Send purchase data to the server");
        // A value missing from the input comes back as null and is passed on unchanged.
        String storeIdentifier = getInputData().getString(KEY_STORE_IDENTIFIER);
        String purchaseToken = getInputData().getString(KEY_PURCHASE_TOKEN);
        try {
            ElriRelApplication.Instance().getDataHelper().purchaseProgram(storeIdentifier, purchaseToken);
            return Result.success();
        } catch (IOException e) {
            Timber.w(e);
            return Result.retry();
        }
    }

    public static void enqueueWork(String storeIdentifier, String purchaseToken) {
        OneTimeWorkRequest purchaseProgramWorkRequest =
                new OneTimeWorkRequest.Builder(PurchaseProgramWorker.class)
                        .setInputData(getInputData(storeIdentifier, purchaseToken))
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000, TimeUnit.MILLISECONDS)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build();
        // Under this single unique name, REPLACE cancels any pending or running request, so only
        // the most recently queued purchase report is kept.
        WorkManager.getInstance().enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                purchaseProgramWorkRequest);
    }
}
