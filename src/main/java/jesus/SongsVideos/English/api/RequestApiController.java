/*
 * The constructor stores its arguments, shows a progress dialog only when requestLoading is set,
 * and starts the task at once, so it must be built on the main thread, as AsyncTask requires.
 * doInBackground turns every map entry except "url" into a form-encoded body, sends it with the
 * given method and reads the whole reply as one string, keeping any exception in error rather than
 * throwing. onPostExecute closes the dialog and calls exactly one listener method, passing back
 * requestLoading and requestCode so one listener can tell several requests apart.
 */
package jesus.SongsVideos.English.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import jesus.SongsVideos.English.R;

// Sends the map's form fields to its "url" as soon as it is made; the reply or the failure comes back on the main thread.
public class RequestApiController extends AsyncTask<Void, Void, String> {

    public interface AsyncTaskCompleteListener {
        void onTaskCompleted(String response, boolean requestLoading, int requestCode);

        void onError(Object object, boolean requestLoading, int requestCode);
    }

    private final Map<String, String> map;
    private final boolean requestLoading;
    private final int requestCode;
    private final String method;
    private final AsyncTaskCompleteListener listener;
    private ProgressDialog progressDialog;
    /**
     * Only doInBackground sets this, and only on failure, when response is null; onPostExecute
     * checks it, not the response, to choose onError.
     */
    private Exception error;

    public RequestApiController(Context context, Map<String, String> map, boolean requestLoading, int requestCode,
                                String method, AsyncTaskCompleteListener listener) {
        this.map = map;
        this.requestLoading = requestLoading;
        this.requestCode = requestCode;
        this.method = method;
        this.listener = listener;
        if (requestLoading) {
            progressDialog = ProgressDialog.show(context, null, context.getString(R.string.loading));
        }
        execute();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            Uri.Builder form = new Uri.Builder();
            for (Map.Entry<String, String> field : map.entrySet()) {
                if (!field.getKey().equals("url")) {
                    form.appendQueryParameter(field.getKey(), field.getValue());
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(map.get("url")).openConnection();
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            // getEncodedQuery is null when no field was added, and Objects.toString turns that
            // into an empty body.
            out.write(Objects.toString(form.build().getEncodedQuery(), "").getBytes("UTF-8"));
            out.close();
            // The \A delimiter makes the whole stream one token; an empty reply has no token and
            // gives "".
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (error != null) {
            listener.onError(error, requestLoading, requestCode);
        } else {
            listener.onTaskCompleted(response, requestLoading, requestCode);
        }
    }
}
