/*
 * Declares the Retrofit GET request that fetches the station list as a JSON array of Radio
 * objects.
 */
package mk.radiobubamara.network;

import java.util.List;

import mk.radiobubamara.models.Radio;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiEndpoints {

    @GET("/stations.json")
    Call<List<Radio>> getStations();


}
