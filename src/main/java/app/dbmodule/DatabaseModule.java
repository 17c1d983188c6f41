/*
 * Creates a new TranslatorDB for the given context on every call.
 */
package app.dbmodule;

import android.content.Context;

import com.seltelix.spt.core.database.TranslatorDB;

public final class DatabaseModule {
  private DatabaseModule() {}

  public static TranslatorDB provideDatabase(Context context) {
    return new TranslatorDB(context);
  }
}
