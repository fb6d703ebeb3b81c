/*
 * Declares a Retrofit POST to a caller-given URL whose response body is discarded.
 */
package app.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadService {
    @POST
    Call<Void> upload(@Url String url, @Body RequestBody body);
}
