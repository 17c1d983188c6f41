/*
 * Builds the Repository network interface with Retrofit, using a base URL read from string
 * resources. Each call creates a new Retrofit instance and a new proxy.
 */
package app.datamodule;

import android.content.Context;

import app.data.Repository;

import com.seltelix.translatoren.R;

import retrofit2.Retrofit;

public final class RepositoryModule {
  private RepositoryModule() {}

  /** The base URL is the translate_server_url setting. */
  public static Repository provideRepository(Context context) {
    return new Retrofit.Builder()
        .baseUrl(context.getString(R.string.translate_server_url))
        .build()
        .create(Repository.class);
  }
}
