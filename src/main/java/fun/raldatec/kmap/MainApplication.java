/*
 * Loads the msaoaidsec native library when the application process starts.
 */
package fun.raldatec.kmap;

import android.app.Application;

public class MainApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();

    System.loadLibrary("msaoaidsec");
  }
}
