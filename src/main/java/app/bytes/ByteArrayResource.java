/*
 * Wraps a non-null byte array as a Glide resource that reports the array length as its size and
 * does nothing on recycle.
 */
package app.bytes;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} wrapping a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {
  private final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    this.bytes = Preconditions.checkNotNull(bytes);
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    // For example, a 1024-byte array reports a size of 1024.
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
