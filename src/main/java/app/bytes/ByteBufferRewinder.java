package app.bytes;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

/**
 * Rewinds {@link ByteBuffer}s allowing them to be read multiple times.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  private final ByteBuffer buffer;

  /**
   * Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s.
   */
  public static class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
    @NonNull
    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @Override
    @NonNull
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Only the position is reset. Limit and mark are left as they are, so a buffer with a lowered
   * limit stays truncated.
   */
  @NonNull
  @Override
  public ByteBuffer rewindAndGet() {
    buffer.position(0);
    return buffer;
  }

  /**
   * The buffer is not released here.
   */
  @Override
  public void cleanup() {
    // Do nothing.
  }
}
