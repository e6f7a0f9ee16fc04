package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A transformation that performs no transformation on resource.
 *
 * @param <T> Type of transformed resource data.
 */
public final class NoTransformation<T> implements Transformation<T> {
  /**
   * One shared instance serves every T because the class has no state and never reads T.
   */
  private static final Transformation<?> EMPTY_INSTANCE = new NoTransformation<>();

  /**
   * Returns an instance of this transformation for all types.
   *
   * @param <T> Type of transformed resource data.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> NoTransformation<T> getInstance() {
    return (NoTransformation<T>) EMPTY_INSTANCE;
  }

  /**
   * Returns the same resource object, unchanged, whatever the requested size.
   */
  @Override
  @NonNull
  public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Adds nothing to the key, so results cache the same as untransformed ones.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  private NoTransformation() {
  }
}
