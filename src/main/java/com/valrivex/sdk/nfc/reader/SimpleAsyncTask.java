// Minimal AsyncTask: onPreExecute on the caller's thread, doInBackground on a worker thread with a Looper, onPostExecute on the main thread.
package com.valrivex.sdk.nfc.reader;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public abstract class SimpleAsyncTask {

    protected void onPreExecute() {
    }

    protected abstract void doInBackground();

    /** Receives null: doInBackground returns nothing. */
    protected void onPostExecute(Object result) {
    }

    public final void execute() {
        onPreExecute();
        // The worker has a Looper so that doInBackground may create a Toast.
        final HandlerThread worker = new HandlerThread("SimpleAsyncTask");
        // Each execute starts a new thread, which quits after its one task.
        worker.start();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Handler(worker.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                doInBackground();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(null);
                    }
                });
                // Stops the worker once doInBackground has returned. If doInBackground throws,
                // neither this line nor the post of onPostExecute is reached.
                worker.quitSafely();
            }
        });
    }
}
